/*
 * Turns saved search conditions, given as code-to-value pairs, into a SearchData that the search
 * screens read. There are three entry points: convertCodeToSearchDataInfo handles job-search
 * codes, convertCompanyCodeToSearchDataInfo handles a smaller company-search set, and
 * setKeySearchData fills a caller-supplied SearchData from named params. Each entry point reads
 * its lookup data from JSON strings cached in PreferenceHelper, parsing them with Gson on every
 * call. Each then hands values to one of three private matchers: getBaseMenuType for checkbox
 * lists with a "no matter" entry at code 0, getBaseOptionType for dropdown lists, and
 * getBaseMenuConvertTypes for range codes. Some branches first replace a category of the parsed
 * data with a list from ConvertUtils.INSTANCE, and that change lasts only for the current call.
 */
package dorvovia.app1111.helper

import android.content.Context
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SalaryTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

object SearchParamHelper {
    // 選單類資料處理
    private fun getBaseMenuConvertTypes(codeString: String, allSearchConditionTypeList: ArrayList<BaseMenuType>): ArrayList<BaseMenuType> {
        // Returns at most one entry. A code starting with "*" (for example "*10", an open lower
        // end) picks the first list entry, and a code ending with "*" (for example "500*") picks
        // the last. The checks run in that order, so a bare "*" takes the first entry.
        val convertTypeList = ArrayList<BaseMenuType>()
        when {
            // 至***
            codeString.startsWith("*") -> {
                // first() on an empty list throws NoSuchElementException, and nothing in this
                // method catches it; the same holds for last() below.
                convertTypeList.add(allSearchConditionTypeList.first())
                return convertTypeList
            }
            // ***至
            codeString.endsWith("*") -> {
                convertTypeList.add(allSearchConditionTypeList.last())
                return convertTypeList
            }
        }

        // Other codes count only if they hold "~". For example, "10~29" becomes "10-29", and the
        // first entry whose des contains that text is returned. An entry with a null des never
        // matches, and a code without "~" or with no match gives an empty list.
        if (codeString.contains("~")) {
            val newString = codeString.replace("~", "-")
            val matchedType = allSearchConditionTypeList.firstOrNull { it.des?.contains(newString) == true }
            matchedType?.let { convertTypeList.add(it) }
        }
        return convertTypeList
    }

    // 勾選類資料處理
    private fun getBaseMenuType(context: Context, apiKey: String, keySearchData: TopKeywordData.Result.TopKey.Param?, allSearchConditionTypeData: AllSearchConditionTypeData): ArrayList<BaseMenuType> {
        // baseMenuList collects the result, while finishMenuList holds every candidate of the
        // chosen category plus the "no matter" entry.
        val baseMenuList = ArrayList<BaseMenuType>()
        val finishMenuList = ArrayList<BaseMenuType>()
        finishMenuList.clear()
        try {
            // apiKey picks which list of allSearchConditionTypeData to copy. An unknown key copies
            // nothing, so only code 0 (the "no matter" entry added below) can match.
            when (apiKey) {
                "arrExperience" -> finishMenuList.addAll(allSearchConditionTypeData.arrExperience)
                "arrXJT" -> finishMenuList.addAll(allSearchConditionTypeData.arrXJT)
                "arrStaff" -> finishMenuList.addAll(allSearchConditionTypeData.arrStaff)
                "arrLang" -> finishMenuList.addAll(allSearchConditionTypeData.arrLang)
                "arrCharacter" -> finishMenuList.addAll(allSearchConditionTypeData.arrCharacter)
                "arrVacation" -> finishMenuList.addAll(allSearchConditionTypeData.arrVacation)
                "arrFeature" -> finishMenuList.addAll(allSearchConditionTypeData.arrFeature)
                "arrBenefit" -> finishMenuList.addAll(allSearchConditionTypeData.arrBenefit)
                "arrWorktime" -> finishMenuList.addAll(allSearchConditionTypeData.arrWorktime)
                "arrCapital" -> finishMenuList.addAll(allSearchConditionTypeData.arrCapital)
                "arrEducation" -> finishMenuList.addAll(allSearchConditionTypeData.arrEducation)
                "arrAttribute" -> finishMenuList.addAll(allSearchConditionTypeData.arrAttribute)
                "arrWorkFromHome" -> finishMenuList.addAll(allSearchConditionTypeData.arrWorkFromHome)
            }
            // 先把 不拘插到第一個
            val convertedTypeMatchedByKeySearchData = context.getString(R.string.job_no_matter)
            // Putting "no matter" at index 0 with no 0 lets a code of "0" match it, so a saved "no
            // matter" choice survives the conversion.
            finishMenuList.add(0, BaseMenuType(0, convertedTypeMatchedByKeySearchData))
            // 判斷keySearchData.value是否為空
            if (keySearchData?.value != null && keySearchData.value.isNotEmpty() && finishMenuList.size > 0) {
                // Results follow the order of finishMenuList, not the order of the codes. For
                // example, "3,1" against entries 0..3 gives [1, 3], and a code listed twice adds
                // its entry twice. A piece that is not an integer makes toInt() throw
                // NumberFormatException. Every piece is parsed while entry 0 is checked, so that
                // throw ends the loop early, and at most the "no matter" entry is returned.
                val keySearchDataRange = keySearchData.value.split(",".toRegex()).toTypedArray()//切割出item
                // 跑迴圈比對finishMenuList裡符合的no
                finishMenuList.forEach { menu ->
                    keySearchDataRange.forEach { range ->
                        if (range.toInt() == menu.no) {
                            baseMenuList.add(menu)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is swallowed here, and the list built so far is returned to the
            // caller.
            e.stackTrace
        }
        return baseMenuList
    }

    // 下拉類資料處理
    private fun getBaseOptionType(apiString: String, keySearchData: TopKeywordData.Result.TopKey.Param): ArrayList<BaseOptionType> {
        // The cached JSON text is parsed into a fresh list on each call. Unlike getBaseMenuType,
        // nothing here catches exceptions, so a malformed JSON string or a bad code goes up to the
        // caller.
        val allSearchConditionTypeList = Gson().fromJson<ArrayList<BaseOptionType>>(apiString, object : TypeToken<ArrayList<BaseOptionType>>() {}.type)
        val convertTypeList = ArrayList<BaseOptionType>()
        // Each comma-separated piece is compared by integer value with each entry's no, and
        // matches keep list order. For example, "200,100" gives the entries with no 100 and 200 in
        // the order they sit in the list. An empty value splits into one empty piece, whose
        // toInt() throws NumberFormatException.
        val keySearchDataRange = keySearchData.value.split(",".toRegex()).toTypedArray()//切割出item
        // 跑迴圈比對allSearchConditionTypeList裡符合的no
        allSearchConditionTypeList.forEach { menu ->
            keySearchDataRange.forEach { range ->
                if (range.toInt() == menu.no) {
                    convertTypeList.add(menu)
                }
            }
        }
        return convertTypeList
    }

    // topKeyword 轉成 SearchData
    fun convertCodeToSearchDataInfo(context: Context, codeMap: MutableMap<String, String>, callbacks: ((SearchData) -> Unit)) {
        // A new SearchData is filled on every call, so fields whose keys are absent from codeMap
        // keep the defaults of SearchData.
        val searchData = SearchData()
        // The condition lists are parsed from the cached JSON on each call. Later branches that
        // reassign arrFeature, arrEducation and the others change only this local copy, not the
        // stored preference.
        val allSearchConditionTypeData = Gson().fromJson(PreferenceHelper.searchConditionTypeList, AllSearchConditionTypeData::class.java)
        // 特殊處理

        val chDefaultValue = codeMap["ch"]
        // The ch and mnd values are joined into a new "ch&mnd" entry of the caller's map: ch "1,2"
        // and mnd "5" give "1,2,5", and with neither key the value is an empty string. Because the
        // map is the caller's, the extra key is still there after this method returns. The plain
        // "ch" and "mnd" keys fall through to the empty else branch.
        val mmdDefaultValue = codeMap["mnd"]

        // 性格有ch和mnd兩種值 合併成ch&mnd再做下面的轉換
        codeMap["ch&mnd"] = listOfNotNull(chDefaultValue, mmdDefaultValue).joinToString(",")

        // 以下這部分 key在codeMap裡就轉 不在就不轉
        codeMap.filter { codeMap.containsKey(it.key) }.keys.forEach { key ->

            val keyValue = codeMap[key] ?: ""

            // The filter keeps every entry, so each key in the map is visited once, in the map's
            // own iteration order. That order decides which key wins where two keys write the same
            // field, such as "otherFilterType" and "otherfiltertype".
            when (key) {
                // 6. 關鍵字 ks
                // 7. 排除關鍵字 (inputTypeString) (有) nk (ts.putExtra("nk", 關鍵字))
                "ks" -> searchData.keyword = keyValue;
                "nk" -> searchData.excludeJob = keyValue;
                // 排除公司
                "nko" -> searchData.excludeCompanyString = keyValue
                // 17. 其他條件 (multipleTypeString) (有) otherFilterType (ts.putExtra("otherFilterType", code))
                // XX. 其他類型 otherFilterType (ts.putExtra("otherfiltertype", code))
                "otherFilterType" -> searchData.otherFilterType = keyValue
                "otherfiltertype" -> searchData.otherFilterType = keyValue
                // 5. 工作地點 (selectTypeString) (有) c0 (ts.putExtra("c0", 代號))
                "c0" -> searchData.areaList = getBaseOptionType(PreferenceHelper.cityList, TopKeywordData.Result.TopKey.Param(key, keyValue))

                // 15. 工作經驗 (InfNoEditValue) (有) ex (ts.putExtra("ex", code))
                "ex" -> {

                    // baseMenuList => [0:選擇條件,1:不需經驗,2:滿幾年以上]
                    // 選擇條件固定加在第一個
                    val topKeyNormalExperienceData = arrayListOf(context.getString(R.string.no_stick),
                        context.getString(R.string.no_jobexp),
                        context.getString(R.string.chose_workyear))

                    // The three fixed choices get no 0, 1 and 2, so each entry's index equals its
                    // no, and the indexes used below pick by meaning.
                    val baseMenuList = ArrayList<BaseMenuType>()
                    baseMenuList.add(0, BaseMenuType(0, topKeyNormalExperienceData[0]))
                    baseMenuList.add(1, BaseMenuType(1, topKeyNormalExperienceData[1]))
                    baseMenuList.add(2, BaseMenuType(2, topKeyNormalExperienceData[2]))

                    // This list ends up holding at most one entry. A value with neither "*" nor
                    // "~" leaves jobExp0 and jobExp1 untouched and stores an empty list.
                    val convertTypeList = ArrayList<BaseMenuType>()
                    // 判斷是否有星星
                    if (keyValue.contains("*")) {
                        // With "*", the number picks the form: "1*" gives no experience (jobExp0
                        // 0, jobExp1 1), and "3*" gives at least 3 years (jobExp0 3, jobExp1 0).
                        // Zero or a negative number adds no entry. A non-numeric value throws
                        // here, and this method has no catch, so the exception leaves the method
                        // and the callback is not called.
                        val integer = keyValue.replace("*", "").toInt()
                        // 值為1就是 不需經驗
                        if (integer == 1) {
                            convertTypeList.add(0, baseMenuList[1])
                            searchData.advancedData.jobExp0 = 0
                            searchData.advancedData.jobExp1 = integer
                        }
                        // 值大於1就是 滿幾年以上
                        else if (integer > 1) {
                            convertTypeList.add(0, baseMenuList[2])
                            searchData.advancedData.jobExp0 = integer
                            searchData.advancedData.jobExp1 = 0
                        }
                    } else if (keyValue.contains("~")) {
                        // A range such as "2~5" sets jobExp0 to 2 and jobExp1 to 5 with the years
                        // entry. split.first() and split.last() take the two ends, so "2~" would
                        // try to parse an empty string and throw.
                        val split = keyValue.split("~")
                        // 選擇條件
                        convertTypeList.add(0, baseMenuList[2])
                        searchData.advancedData.jobExp0 = split.first().toInt()
                        searchData.advancedData.jobExp1 = split.last().toInt()
                    }
                    // The list is stored even when empty, which replaces any earlier experience
                    // list on this SearchData.
                    searchData.advancedData.experienceTypeList = convertTypeList
                }

                // 薪資類型
                "st" -> {
                    // 先把 不拘插到第一個
                    val convertedTypeMatchedByKeySearchData = context.getString(R.string.job_no_matter)
                    // The salary types are copied into a new list, so inserting "no matter" at
                    // index 0 (no 0) does not touch the parsed data. A value of "0" then maps to
                    // "no matter".
                    val list = ArrayList(allSearchConditionTypeData.arrSalaryType)
                    list.add(0, SalaryTypeData(0, convertedTypeMatchedByKeySearchData))
                    // 跟接收過來的資料比對
                    list.forEach {
                        // keyValue.toInt() runs once per element, so a non-numeric value throws on
                        // the first comparison. If several entries share the no, the last one
                        // wins. With no match, salaryData is left as it was.
                        if (it.no == keyValue.toInt()) {
                            val baseMenuType = BaseMenuType(no = it.no, des = it.des)
                            searchData.advancedData.salaryData = baseMenuType
                        }
                    }
                }

                // 25. 擅長工具
                "xft" -> {
                    // The feature list is replaced with the result of getSearchJobEmpInfo for
                    // "FIND_XFT", so codes are matched against that list rather than the cached
                    // one.
                    allSearchConditionTypeData.arrFeature = ConvertUtils.INSTANCE.getSearchJobEmpInfo(context, "FIND_XFT")

                    val baseMenuData = getBaseMenuType(context, "arrFeature", TopKeywordData.Result.TopKey.Param(key, keyValue), allSearchConditionTypeData!!)
                    searchData.advancedData.featureList = baseMenuData
                }
                // 26. 大類別類別 (BtnBtnMenuResultSet) (無付value抓ConvertTitle) 首頁換工作
                "xjt" -> {
                    // xjt is stored as text, not as a list.
                    val baseMenuData = getBaseMenuType(context, "arrXJT", TopKeywordData.Result.TopKey.Param(key, keyValue), allSearchConditionTypeData!!)
                    // No match gives "0". Otherwise duplicate numbers are dropped, keeping the
                    // first of each: matches [3, 3, 5] become "3,5".
                    val joinArr = if (baseMenuData.isEmpty()) {
                        "0"
                    } else {
                        val uniqueSet = HashSet<Int>()
                        val uniqueList = ArrayList<BaseMenuType>()
                        baseMenuData.forEach {
                            if (uniqueSet.add(it.no)) {
                                uniqueList.add(it)
                            }
                        }
                        uniqueList.joinToString(separator = ",") { it.no.toString() }
                    }
                    searchData.xjt = joinArr
                }

                // 35. 薪資範圍 (InfNoEditValue) (有) sa0
                "sa0" -> searchData.advancedData.salaryRangeStart = keyValue.replace("*", "")
                // 35. 薪資範圍 (InfNoEditValue) (有) sa1
                "sa1" -> searchData.advancedData.salaryRangeEnd = keyValue.replace("*", "")
                // 16. 學歷要求 (InfNoEditValue) (有) gr
                "gr" -> {
                    allSearchConditionTypeData.arrEducation = ConvertUtils.INSTANCE.getSearchJobEmpInfo(context, "FIND_GR")

                    val baseMenuData = getBaseMenuType(context, "arrEducation", TopKeywordData.Result.TopKey.Param(key, keyValue), allSearchConditionTypeData!!)
                    searchData.advancedData.educationTypeList = baseMenuData
                }
                // 11. 需求人數
                "sf" -> {
                    // Staff size uses the range matcher, so the value is a "*" or "~" code, not a
                    // comma list of numbers.
                    val baseMenuData = getBaseMenuConvertTypes(keyValue, allSearchConditionTypeData.arrStaff)
                    searchData.advanceCompanyData.staffTypeList = baseMenuData
                }
                // 22. 識別類別 (BtnBtnMenuResultSet) (無付value抓ConvertTitle)
                "at" -> {
                    // As with features, the attribute list is rebuilt from ConvertUtils before the
                    // codes are matched.
                    allSearchConditionTypeData.arrAttribute = ConvertUtils.INSTANCE.getSearchJobEmpInfo(context, "FIND_AT")

                    val baseMenuData = getBaseMenuType(context, "arrAttribute", TopKeywordData.Result.TopKey.Param(key, keyValue), allSearchConditionTypeData!!)
                    searchData.advancedData.attributeList = baseMenuData
                }
                // 排除挑往工作
                "nosf" -> searchData.isExcludeSend = keyValue.toInt() == 8
                // 排除產業別
                "nt" -> {
                    // This is the same matching as getBaseOptionType, written inline. The
                    // difference is that an empty value or an empty trade list gives an empty
                    // exclusion list instead of parsing an empty piece.
                    val arrayType = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                    val allSearchConditionTypeList: ArrayList<BaseOptionType> = Gson().fromJson(PreferenceHelper.tradeList, arrayType)
                    val convertTypeList = ArrayList<BaseOptionType>()
                    if (keyValue.isNotEmpty() && allSearchConditionTypeList.size > 0) {
                        val keySearchDataRange = keyValue.split(",".toRegex()).toTypedArray()//切割出item
                        // 跑迴圈比對allSearchConditionTypeList裡符合的no
                        allSearchConditionTypeList.forEach { menu ->
                            keySearchDataRange.forEach { range ->
                                if (range.toInt() == menu.no) {
                                    convertTypeList.add(menu)
                                }
                            }
                        }
                    }
                    // The exclusion list keeps trade-list order, and it is assigned even when
                    // empty.
                    searchData.excludeTradeList = convertTypeList
                }
                // 產業別
                "t0" -> searchData.tradeList = getBaseOptionType(PreferenceHelper.tradeList, TopKeywordData.Result.TopKey.Param(key, keyValue))
                // 性格
                "ch&mnd" -> {
                    // Character picks are collected in a new list, which is then stored on
                    // advancedData.
                    val baseMenuList = ArrayList<BaseMenuType>()
                    // 定義好array資料
                    allSearchConditionTypeData.arrCharacter = ConvertUtils.INSTANCE.getArrCharacterArray(context, "FIND_CH", "FIND_MND")

                    // The merged "ch,mnd" codes are matched against a character list rebuilt from
                    // both groups, so one chip list holds picks from both. A missing key adds no
                    // half, and with neither the list is empty.
                    getBaseMenuType(context, "arrCharacter", TopKeywordData.Result.TopKey.Param(key, keyValue), allSearchConditionTypeData!!).forEach {
                        // Each matched entry is copied one by one, in the order getBaseMenuType
                        // returned them.
                        baseMenuList.add(it)
                    }
                    searchData.advancedData.characterList = baseMenuList
                }
                // type => 傳進來是陣列 加總成一個值
                "tt" -> {
                    // The comma-separated values are added up, so "1,2,4" stores 7. An empty value
                    // or any non-numeric piece throws NumberFormatException.
                    var sum = 0
                    val lists = keyValue.split(",")
                    for (str in lists) {
                        sum += str.toInt()
                    }
                    searchData.type = sum
                }

                // 在家工作
                "uld" -> {
                    // Unlike most checkbox branches, work-from-home uses the cached
                    // arrWorkFromHome list directly, without a ConvertUtils refresh.
                    val baseMenuData = getBaseMenuType(context, "arrWorkFromHome",
                        TopKeywordData.Result.TopKey.Param(key, keyValue),
                        allSearchConditionTypeData!!)
                    searchData.advancedData.workFromHomeList = baseMenuData
                }
                // 27. 休假制度 (BtnBtnMenuResultSet) (無付value抓ConvertTitle)
                "va" -> {
                    // The vacation list is rebuilt from ConvertUtils for "FIND_VA" before
                    // matching.
                    allSearchConditionTypeData.arrVacation = ConvertUtils.INSTANCE.getSearchJobEmpInfo(context, "FIND_VA")

                    val baseMenuData = getBaseMenuType(context, "arrVacation", TopKeywordData.Result.TopKey.Param(key, keyValue), allSearchConditionTypeData!!)
                    searchData.advancedData.vacationTypeList = baseMenuData
                }
                // 28. 工作時間 (BtnBtnMenuResultSet) (無付value抓ConvertTitle)
                "wk" -> {
                    // The work-time list is rebuilt from ConvertUtils for "FIND_WK" before
                    // matching.
                    allSearchConditionTypeData.arrWorktime = ConvertUtils.INSTANCE.getSearchJobEmpInfo(context, "FIND_WK")

                    val baseMenuData = getBaseMenuType(context, "arrWorktime", TopKeywordData.Result.TopKey.Param(key, keyValue), allSearchConditionTypeData!!)
                    searchData.advancedData.workTimeTypeList = baseMenuData
                }
                //  公司規模
                "ca" -> {
                    // 公司規模
                    allSearchConditionTypeData.arrCapital = ConvertUtils.INSTANCE.getArrCapitalArray(context, "FIND_CA")
                    // Capital uses the range matcher against the list from getArrCapitalArray. In
                    // this job path the result goes to advancedData.companyCapitalList.
                    val baseMenuData = getBaseMenuConvertTypes(keyValue, allSearchConditionTypeData.arrCapital)
                    searchData.advancedData.companyCapitalList = baseMenuData
                }
                // 科系
                "m0" -> {
                    // Majors come from the cached major list JSON, and the same throwing rules as
                    // getBaseOptionType apply.
                    val baseMenuData = getBaseOptionType(PreferenceHelper.majorList, TopKeywordData.Result.TopKey.Param(key, keyValue))
                    searchData.advancedData.majorList = baseMenuData
                }
                // 大類工種
                "d0" -> {
                    // Duty codes are matched against the list PreferenceHelper.getWorkTypeList(1)
                    // returns.
                    val baseMenuData = getBaseOptionType(PreferenceHelper.getWorkTypeList(1), TopKeywordData.Result.TopKey.Param(key, keyValue))
                    searchData.dutyList = baseMenuData
                }

                // 語言能力
                "lang0" -> {
                    allSearchConditionTypeData.arrLang = ConvertUtils.INSTANCE.getSearchJobEmpInfo(context, "FIND_LANG0")

                    val baseMenuData = getBaseMenuType(context, "arrLang", TopKeywordData.Result.TopKey.Param(key, keyValue), allSearchConditionTypeData!!)
                    searchData.advancedData.langList = baseMenuData
                }
                else -> {
                }
            }
        }
        // The callback runs once, on the calling thread, and only when every branch above finished
        // without throwing.
        callbacks(searchData)
    }

    // topKeyword 轉成 公司搜尋的 SearchData
    fun convertCompanyCodeToSearchDataInfo(context: Context, codeMap: MutableMap<String, String>, callbacks: ((SearchData) -> Unit)) {
        // A smaller key set is handled here. There is no ch/mnd merge, and keys not listed below
        // are ignored.
        val searchData = SearchData()
        // The parsed conditions are local, so the arrCapital reassignment below lasts only for
        // this call.
        val allSearchConditionTypeData = Gson().fromJson(PreferenceHelper.searchConditionTypeList, AllSearchConditionTypeData::class.java)

        // 以下這部分 key在codeMap裡就轉 不在就不轉
        codeMap.filter { codeMap.containsKey(it.key) }.keys.forEach { key ->

            val keyValue = codeMap[key] ?: ""

            // No else branch is needed, because the when is used as a statement and unmatched keys
            // do nothing.
            when (key) {

                // 排除產業別
                "nt" -> {
                    val arrayType = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                    val allSearchConditionTypeList: ArrayList<BaseOptionType> = Gson().fromJson(PreferenceHelper.tradeList, arrayType)
                    val convertTypeList = ArrayList<BaseOptionType>()
                    if (keyValue.isNotEmpty() && allSearchConditionTypeList.size > 0) {
                        val keySearchDataRange = keyValue.split(",".toRegex()).toTypedArray()//切割出item
                        // 跑迴圈比對allSearchConditionTypeList裡符合的no
                        allSearchConditionTypeList.forEach { menu ->
                            keySearchDataRange.forEach { range ->
                                if (range.toInt() == menu.no) {
                                    convertTypeList.add(menu)
                                }
                            }
                        }
                    }
                    searchData.excludeTradeList = convertTypeList
                }
                // 產業別代碼
                "t0" -> {
                    // Trade codes go through getBaseOptionType, so an empty value throws, unlike
                    // the "nt" branch above.
                    val baseOptionData = getBaseOptionType(PreferenceHelper.tradeList, TopKeywordData.Result.TopKey.Param(key, keyValue))
                    searchData.tradeList = baseOptionData
                }
                // 4.工作地區
                "co" -> {
                    // In this path, area codes come under the key "co" and are matched against the
                    // cached city list.
                    val baseOptionData = getBaseOptionType(PreferenceHelper.cityList, TopKeywordData.Result.TopKey.Param(key, keyValue))
                    searchData.areaList = baseOptionData
                }

                // 6. 關鍵字 (inputTypeString) (有) ks (ts.putExtra("ks", 關鍵字))
                "ks" -> searchData.keyword = keyValue

                // 11. 需求人數
                "sf" -> {

                    // Staff size uses the range matcher, the same as in the job path.
                    val baseMenuData = getBaseMenuConvertTypes(keyValue, allSearchConditionTypeData.arrStaff)
                    searchData.advanceCompanyData.staffTypeList = baseMenuData
                }
                //  公司規模
                "ca" -> {
                    // 公司規模
                    allSearchConditionTypeData.arrCapital = ConvertUtils.INSTANCE.getArrCapitalArray(context, "FIND_CA")
                    // In the company path, the capital result goes to
                    // advanceCompanyData.capitalTypeList instead of advancedData.
                    val baseMenuData = getBaseMenuConvertTypes(keyValue, allSearchConditionTypeData.arrCapital)
                    searchData.advanceCompanyData.capitalTypeList = baseMenuData
                }

                // 36. 健全福利 (多選) (BtnMenuResultSet)
                "bf" -> {
                    // Benefits use the cached arrBenefit list without a ConvertUtils refresh, and
                    // they are stored through setBenefitTypeList.
                    val baseMenuData = getBaseMenuType(context, "arrBenefit", TopKeywordData.Result.TopKey.Param(key, keyValue), allSearchConditionTypeData!!)
                    searchData.advanceCompanyData.setBenefitTypeList(baseMenuData)
                }

            }
        }
        // As in the job path, the callback is reached only if no branch threw.
        callbacks(searchData)
    }

    // 中文設值(param -> SearchData)
    fun setKeySearchData(context: Context, param: List<TopKeywordData.Result.TopKey.Param>?, searchData: SearchData) {
        // This method writes into the caller's searchData and returns nothing, so fields set
        // before a failure stay set.
        val arrayAllSearchConditionType = Gson().fromJson(PreferenceHelper.searchConditionTypeList, AllSearchConditionTypeData::class.java)
        try {
            // The whole loop sits inside one try. A null param list, or any param that throws (a
            // null value reaching !!, a non-numeric toInt()), stops the params after it from being
            // applied.
            for (i in 0 until param!!.size) {
                if (!(param[i].name == null && param[i].name!!.isEmpty() && param[i].value == null && param[i].value!!.isEmpty())) {
                    when (param[i].name) {
                        // 大分類
                        "xjt" -> {
                            // This is the same lookup and dedupe as the "xjt" code branch: no
                            // match stores "0", and repeated numbers keep their first occurrence.
                            val baseMenuData = getBaseMenuType(context, "arrXJT", param[i], arrayAllSearchConditionType!!)
                            val joinArr = if (baseMenuData.isEmpty()) {
                                "0"
                            } else {
                                val uniqueSet = HashSet<Int>()
                                val uniqueList = ArrayList<BaseMenuType>()
                                baseMenuData.forEach {
                                    if (uniqueSet.add(it.no)) {
                                        uniqueList.add(it)
                                    }
                                }
                                uniqueList.joinToString(separator = ",") { it.no.toString() }
                            }
                            searchData.xjt = joinArr
                        }
                        // 薪資型態
                        "salaryType" -> {
                            val convertedTypeMatchedByKeySearchData = context.getString(R.string.job_no_matter)
                            // This repeats the salary-type matching of the "st" branch, with the
                            // value read from the param.
                            val list = ArrayList(arrayAllSearchConditionType.arrSalaryType)
                            list.add(0, SalaryTypeData(0, convertedTypeMatchedByKeySearchData))
                            // 跟接收過來的資料比對
                            list.forEach {
                                if (it.no == param[i].value!!.toInt()) {
                                    val baseMenuType = BaseMenuType(no = it.no, des = it.des)
                                    searchData.advancedData.salaryData = baseMenuType
                                }
                            }
                        }
                        "type" -> {
                            // 逗號分隔的值加總
                            val value = param[i].value!!
                            // The comma-separated numbers are summed, so "2,8" stores 10. A
                            // non-numeric piece throws, which ends the loop through the catch.
                            var sum = 0
                            val lists = value.split(",".toRegex()).toTypedArray()
                            for (str in lists) {
                                sum += str.toInt()
                            }
                            searchData.type = sum
                        }

                        // 經驗年分
                        "experience" -> {
                            // Here experience is matched as a code list against the cached
                            // arrExperience, not through the "*" and "~" parsing of the "ex"
                            // branch.
                            val baseMenuData = getBaseMenuType(context, "arrExperience", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.experienceTypeList = baseMenuData
                        }
                        // 語言
                        "lang" -> {
                            val baseMenuData = getBaseMenuType(context, "arrLang", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.langList = baseMenuData
                        }
                        // 識別類別
                        "attribute" -> {
                            val baseMenuData = getBaseMenuType(context, "arrAttribute", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.attributeList = baseMenuData
                        }
                        // 擅長工具
                        "feature" -> {
                            val baseMenuData = getBaseMenuType(context, "arrFeature", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.featureList = baseMenuData
                        }
                        // 工作經驗
                        "jobExp0" -> searchData.advancedData.jobExp0 = param[i].value!!.toInt()
                        // 工作經驗
                        "jobExp1" -> {
                            // jobExp1 is stored first. Only the exact text "1" also replaces
                            // experienceTypeList, with one entry whose no is 0 and whose label is
                            // the no-experience text. That overwrites any list an earlier
                            // "experience" param set, so param order matters.
                            searchData.advancedData.jobExp1 = param[i].value!!.toInt()
                            if (param[i].value == "1") {
                                val baseMenuList = ArrayList<BaseMenuType>()
                                baseMenuList.add(BaseMenuType(0, context.getString(R.string.no_jobexp)))
                                searchData.advancedData.experienceTypeList = baseMenuList
                            }
                        }
                        // 上班時間
                        "worktime" -> {
                            // Work time is matched against the cached list, with no ConvertUtils
                            // refresh in this path.
                            val baseMenuData = getBaseMenuType(context, "arrWorktime", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.workTimeTypeList = baseMenuData
                        }
                        // 休假制度
                        "vacation" -> {
                            val baseMenuData = getBaseMenuType(context, "arrVacation", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.vacationTypeList = baseMenuData
                        }
                        // 地區
                        "district" -> {
                            // Any exception from getBaseOptionType, such as an empty value, is
                            // caught by the outer catch and ends the loop.
                            val baseOptionData = getBaseOptionType(PreferenceHelper.cityList, param[i])
                            searchData.areaList = baseOptionData
                        }
                        // 大類別工種
                        "jobCategory" -> {
                            // Duty codes use the same work-type list as the "d0" branch.
                            val baseOptionData = getBaseOptionType(PreferenceHelper.getWorkTypeList(1), param[i])
                            searchData.dutyList = baseOptionData
                        }
                        // 產業別
                        "trade" -> {
                            // Trade codes are matched against the cached trade list, the same as
                            // in the code paths.
                            val baseOptionData = getBaseOptionType(PreferenceHelper.tradeList, param[i])
                            searchData.tradeList = baseOptionData
                        }
                        // 排除產業別
                        "nt" -> {
                            // This guards the value for null or empty before splitting, so a blank
                            // exclusion leaves an empty list instead of throwing.
                            val allSearchConditionTypeList = Gson().fromJson<ArrayList<BaseOptionType>>(PreferenceHelper.tradeList, object : TypeToken<ArrayList<BaseOptionType>>() {}.type)
                            val convertTypeList = ArrayList<BaseOptionType>()
                            if (param[i].value != null && param[i].value!!.isNotEmpty() && allSearchConditionTypeList.size > 0) {
                                val keySearchDataRange = param[i].value!!.split(",".toRegex()).toTypedArray()//切割出item
                                // 跑迴圈比對allSearchConditionTypeList裡符合的no
                                allSearchConditionTypeList.forEach { menu ->
                                    keySearchDataRange.forEach { range ->
                                        if (range.toInt() == menu.no) {
                                            convertTypeList.add(menu)
                                        }
                                    }
                                }
                            }
                            searchData.excludeTradeList = convertTypeList
                        }

                        // 排除關鍵字
                        "nk" -> searchData.excludeJob = param[i].value!!
                        // 學歷
                        "education" -> {
                            // Education uses the cached list here, while the "gr" branch first
                            // rebuilds it from ConvertUtils.
                            val baseMenuData = getBaseMenuType(context, "arrEducation", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.educationTypeList = baseMenuData
                        }
                        // 性格
                        "character" -> {
                            // Character is matched against the cached arrCharacter only, without
                            // merging the two groups.
                            val baseMenuData = getBaseMenuType(context, "arrCharacter", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.characterList = baseMenuData
                        }
                        // 公司規模
                        "capital" -> {
                            // "capital" matches a code list and fills the company-search field,
                            // while "ca" below matches the same list into the job-search field.
                            val baseMenuData = getBaseMenuType(context, "arrCapital", param[i], arrayAllSearchConditionType!!)
                            searchData.advanceCompanyData.capitalTypeList = baseMenuData
                        }
                        "ca" -> {
                            // Unlike the code paths, "ca" here is a comma list of numbers, not a
                            // range code.
                            val baseMenuData = getBaseMenuType(context, "arrCapital", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.companyCapitalList = baseMenuData
                        }
                        // 公司福利
                        "benefit" -> {
                            // Benefits are stored through setBenefitTypeList, the same as in the
                            // company code path.
                            val baseMenuData = getBaseMenuType(context, "arrBenefit", param[i], arrayAllSearchConditionType!!)
                            searchData.advanceCompanyData.setBenefitTypeList(baseMenuData)
                        }
                        // 需求人數
                        "staff" -> {
                            // Staff is matched as a code list here, while the "sf" code branches
                            // use the range matcher.
                            val baseMenuData = getBaseMenuType(context, "arrStaff", param[i], arrayAllSearchConditionType!!)
                            searchData.advanceCompanyData.staffTypeList = baseMenuData
                        }
                        // 工作待遇
                        "salary" -> searchData.advancedData.salaryRangeStart = param[i].value!!
                        "salary1" -> searchData.advancedData.salaryRangeEnd = param[i].value!!
                        "uld" -> {
                            // Work-from-home matching is the same as in the "uld" code branch.
                            val baseMenuData = getBaseMenuType(context, "arrWorkFromHome", param[i], arrayAllSearchConditionType!!)
                            searchData.advancedData.workFromHomeList = baseMenuData
                        }
                        // 其他條件
                        "otherFilterType" -> searchData.otherFilterType = param[i].value!!
                        "otherfiltertype" -> searchData.otherFilterType = param[i].value!!
                        // 排序方式
                        "fieldSort" -> searchData.fieldSort = param[i].value!!.toInt()
                        // 學校
                        "schoolNo" -> {
                            // The school codes are looked up in the school list cache, and every
                            // code that matches a school no becomes an entry.
                            searchData.schoolList = getBaseOptionType(PreferenceHelper.schoolList, param[i])
                            // Element 0 of a fresh match is taken as the single school; a value
                            // that matches nothing leaves no school.
                            searchData.schoolData = getBaseOptionType(PreferenceHelper.schoolList, param[i]).firstOrNull()
                        }

                        // 公司主動回覆
                        "ri" -> {
                            // The two labels come from string resources, and index 1 is used only
                            // when the value is 1.
                            val topKeyNormalReplyData = arrayListOf(context.getString(R.string.job_no_matter),
                                context.getString(R.string.rinitiative))
                            val convertTypeList = ArrayList<BaseMenuType>()
                            // A value of 1 gives the reply entry with no 1, and any other integer
                            // gives the "no matter" entry with no 0.
                            if (param[i].value!!.toInt() == 1) {
                                convertTypeList.add(BaseMenuType(1, topKeyNormalReplyData[1]))
                            } else {
                                convertTypeList.add(BaseMenuType(0, topKeyNormalReplyData[0]))
                            }
                            searchData.advancedData.companyReplyList = convertTypeList
                        }
                        // 可在家面試
                        "ts" -> {
                            // Two labels are built the same way as in the reply branch above.
                            val topKeyInterviewData = arrayListOf(context.getString(R.string.job_no_matter),
                                context.getString(R.string.can_interview_from_home))
                            val convertTypeList = ArrayList<BaseMenuType>()
                            // Only the value 288667 selects the interview-from-home entry, which
                            // keeps that number as its no. Any other integer gives "no matter"
                            // with no 0.
                            if (param[i].value!!.toInt() == 288667) {
                                convertTypeList.add(BaseMenuType(288667, topKeyInterviewData[1]))
                            } else {
                                convertTypeList.add(BaseMenuType(0, topKeyInterviewData[0]))
                            }
                            searchData.advancedData.interviewFromHomeList = convertTypeList
                        }
                        // 排除公司
                        "nko" -> searchData.excludeCompanyString = param[i].value!!
                        // 排除特定的已讀已轉
                        "nvd" -> searchData.excludeSaw = param[i].value!!
                        // 排除特定公司
                        "nkn" -> searchData.excludeCompanyN = param[i].value
                        // 排除已投遞
                        "nosf" -> searchData.isExcludeSend = true
                        else -> {
                            // Any unrecognised param name stores its value as the keyword, so
                            // several unknown names leave the last value in the list.
                            searchData.keyword = param[i].value!!
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is swallowed, and searchData keeps whatever the earlier params set.
            e.stackTrace
        }
    }
}
