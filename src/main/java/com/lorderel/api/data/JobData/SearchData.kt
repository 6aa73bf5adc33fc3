/*
 * Holds the filters a job search carries and turns them into the fields of a search request. Each
 * public property mirrors a private constructor parameter. Its setter writes both copies and then
 * passes the property name to onValueUpdated, so copy(), equality and the serialized form match
 * what callers set. Derived getters join the selected option lists into comma-separated codes or
 * display names, and the sort getters also write col as they run. The toJSONObject extension reads
 * these getters in a fixed order and adds only the keys that have values. The small extensions
 * split recommended locations into one city entry and the other sites.
 */
package com.lorderel.api.data.JobData

import android.content.Context
import com.lorderel.R
import com.lorderel.api.data.JobPost.AdvancedCompanyType
import com.lorderel.api.data.JobPost.AdvancedType
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.LocationBy
import com.lorderel.newapi.model.searchRecommend.GetMarketingListResponse
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import java.io.Serializable
import android.net.Uri
import android.text.TextUtils
import com.lorderel.newapi.element.SearchRecommendLocationType
import org.json.JSONArray
import org.json.JSONObject

data class SearchData(
    private var _type: Int = 0,
    private var _jobtype: Int = 0,
    private var _xjt: String? = "-1",
    private var _historyType: Group? = null, //紀錄選單
    private var _keyword: String = "",
    private var _schoolData: BaseOptionType? = null,
    private var _advancedData: AdvancedType = AdvancedType(),
    private var _advanceCompanyData: AdvancedCompanyType = AdvancedCompanyType(),
    private var _tradeList: ArrayList<BaseOptionType> = arrayListOf(),
    private var _dutyList: ArrayList<BaseOptionType> = arrayListOf(),
    private var _excludeCompanyString: String = "",
    private var _excludeTradeList: ArrayList<BaseOptionType> = arrayListOf(),
    private var _excludeCompany: String? = "",
    private var _excludeCompanyN: String? = "",
    private var _excludeJob: String = "",
    private var _excludeTradeResetList: ArrayList<BaseOptionType> = arrayListOf(),
    private var _majorList: ArrayList<BaseOptionType> = arrayListOf(),
    private var _compSkillList: ArrayList<BaseOptionType> = arrayListOf(),
    private var _certifyList: ArrayList<BaseOptionType> = arrayListOf(),
    //證照
    private var _mrtList: ArrayList<BaseOptionType> = arrayListOf(),
    //捷運站
    private var _schoolList: ArrayList<BaseOptionType> = arrayListOf(),
    //科系
    private var _trainList: ArrayList<BaseOptionType> = arrayListOf(),
    //訓練
    private var _businList: ArrayList<BaseOptionType> = arrayListOf(),
    //商圈
    private var _areaList: ArrayList<BaseOptionType> = arrayListOf(),
    //區域
    private var _searchRange: Int = 0,
    //搜尋範圍
    private var _userId: String? = "",
    private var _isFromMapFilter: Boolean = false,
    //是否由地圖過濾對話框設定，若否，即由首頁對話框按確定設定
    private var _isExcludeSend: Boolean = false,
    //是否排除已投遞
    private var _excludeSaw: String = "",
    //排除瀏覽公司
    private var _otherFilterType: String = "",
    //其他條件
    private var _workToMRTDistance: String? = "",
    //工作地點到大眾運輸站距離
    private var _locationBy: LocationBy = LocationBy.AREA,
    //區域或商圈
    private var _searchRecommendHotkeyList: List<GetMarketingListResponse.Item>? = null,
    //搜尋推薦Hotkey
    private var _searchRecommendLocations: List<SearchRecommendLocation>? = null,
    private var _fastOnJobSDate: String? = "",
    private var _fastOnJobEDate: String? = "",
    private var _fastOnJobSTime: String? = "",
    private var _fastOnJobETime: String? = "",
    private var _fastOnJobSalaryType: ArrayList<BaseMenuType> = arrayListOf(),
    private var _salaryItem: ArrayList<BaseMenuType> = arrayListOf(),
    @Transient
    var onValueUpdated: ((String) -> Unit)? = null
): Serializable {

    /**
     * 工作類別
     */
    var type: Int = _type
        set(value) {
            // Each setter in the class follows these same three steps. The underscore twin has to
            // change too, because copy() builds the new instance from those constructor values,
            // and the public property reads its start value from them. Without this step a copy
            // would lose every change made through the setters.
            field = value // 設置 value
            _type = value // 更新 _type
            // The callback runs after both writes, so a listener that reads the object sees the
            // new value. The setter does not compare against the old value, so it fires even when
            // the same value is assigned again.
            onValueUpdated?.invoke("type") // 自動通知更新
        }

    /**
     * 工作型態
     */
    var jobtype: Int = _jobtype
        set(value) {
            field = value // 設置 value
            _jobtype = value // 更新 _jobtype
            onValueUpdated?.invoke("jobtype") // 自動通知更新
        }

    /**
     * 搜尋教科系用ID
     */
    var xjt: String? = _xjt
        set(value) {
            // The default of "-1" and a value of "0" both reach the request as an empty "xjt" in
            // toJSONObject.
            field = value // 設置 value
            _xjt = value // 更新 _xjt
            onValueUpdated?.invoke("xjt") // 自動通知更新
        }

    /**
     * 紀錄選單
     */
    var historyType: Group? = _historyType
        set(value) {
            field = value // 設置 value
            _historyType = value // 更新 _historyType
            onValueUpdated?.invoke("historyType") // 自動通知更新
        }

    /**
     * 關鍵字搜尋
     */
    var keyword: String = _keyword
        set(value) {
            field = value // 設置 value
            _keyword = value // 更新 _keyword
            onValueUpdated?.invoke("keyword") // 自動通知更新
        }

    /**
     * 教育程度
     */
    var schoolData: BaseOptionType? = _schoolData
        set(value) {
            field = value // 設置 value
            _schoolData = value // 更新 _schoolData
            onValueUpdated?.invoke("schoolData") // 自動通知更新
        }

    /**
     * 其餘篩選條件
     */
    var advancedData: AdvancedType = _advancedData
        set(value) {
            field = value // 設置 value
            _advancedData = value // 更新 _advancedData
            onValueUpdated?.invoke("advancedData") // 自動通知更新
        }

    /**
     * 公司篩選條件
     */
    var advanceCompanyData: AdvancedCompanyType = _advanceCompanyData
        set(value) {
            field = value // 設置 value
            _advanceCompanyData = value // 更新 _advanceCompanyData
            onValueUpdated?.invoke("advanceCompanyData") // 自動通知更新
        }

    /**
     * 工作類型
     */
    var tradeList: ArrayList<BaseOptionType> = _tradeList
        set(value) {
            // The list is stored by reference, so adding to or removing from it in place changes
            // the search without firing onValueUpdated. Only assigning a new list notifies. The
            // same holds for every ArrayList property here.
            field = value // 設置 value
            _tradeList = value // 更新 _tradeList
            onValueUpdated?.invoke("tradeList") // 自動通知更新
        }

    /**
     * 職位類型
     */
    var dutyList: ArrayList<BaseOptionType> = _dutyList
        set(value) {
            field = value // 設置 value
            _dutyList = value // 更新 _dutyList
            onValueUpdated?.invoke("dutyList") // 自動通知更新
        }

    /**
     * 排除公司
     */
    var excludeCompanyString: String = _excludeCompanyString
        set(value) {
            field = value // 設置 value
            _excludeCompanyString = value // 更新 _excludeCompanyString
            onValueUpdated?.invoke("excludeCompanyString") // 自動通知更新
        }

    /**
     * 排除產業類別
     */
    var excludeTradeList: ArrayList<BaseOptionType> = _excludeTradeList
        set(value) {
            field = value // 設置 value
            _excludeTradeList = value // 更新 _excludeTradeList
            onValueUpdated?.invoke("excludeTradeList") // 自動通知更新
        }

    /**
     * 排除職缺ID
     */
    var excludeCompany: String? = _excludeCompany
        set(value) {
            field = value // 設置 value
            _excludeCompany = value // 更新 _excludeCompany
            onValueUpdated?.invoke("excludeCompany") // 自動通知更新
        }

    /**
     * 排除公司ID
     */
    var excludeCompanyN: String? = _excludeCompanyN
        set(value) {
            field = value // 設置 value
            _excludeCompanyN = value // 更新 _excludeCompanyN
            onValueUpdated?.invoke("excludeCompanyN") // 自動通知更新
        }

    /**
     * 排除公司職缺名稱
     */
    var excludeJob: String = _excludeJob
        set(value) {
            field = value // 設置 value
            _excludeJob = value // 更新 _excludeJob
            onValueUpdated?.invoke("excludeJob") // 自動通知更新
        }

    /**
     * 排除產業顯示狀態列表
     */
    var excludeTradeResetList: ArrayList<BaseOptionType> = _excludeTradeResetList
        set(value) {
            field = value // 設置 value
            _excludeTradeResetList = value // 更新 _excludeTradeResetList
            onValueUpdated?.invoke("excludeTradeResetList") // 自動通知更新
        }

    /**
     * 科系
     */
    var majorList: ArrayList<BaseOptionType> = _majorList
        set(value) {
            field = value // 設置 value
            _majorList = value // 更新 _majorList
            onValueUpdated?.invoke("majorList") // 自動通知更新
        }

    /**
     * 工作技能
     */
    var compSkillList: ArrayList<BaseOptionType> = _compSkillList
        set(value) {
            field = value // 設置 value
            _compSkillList = value // 更新 _compSkillList
            onValueUpdated?.invoke("compSkillList") // 自動通知更新
        }

    /**
     * 證照
     */
    var certifyList: ArrayList<BaseOptionType> = _certifyList
        set(value) {
            field = value // 設置 value
            _certifyList = value // 更新 _certifyList
            onValueUpdated?.invoke("certifyList") // 自動通知更新
        }

    /**
     * 捷運站
     */
    var mrtList: ArrayList<BaseOptionType> = _mrtList
        set(value) {
            field = value // 設置 value
            _mrtList = value // 更新 _mrtList
            onValueUpdated?.invoke("mrtList") // 自動通知更新
        }

    /**
     * 科系
     */
    var schoolList: ArrayList<BaseOptionType> = _schoolList
        set(value) {
            field = value // 設置 value
            _schoolList = value // 更新 _schoolList
            onValueUpdated?.invoke("schoolList") // 自動通知更新
        }

    /**
     * 訓練
     */
    var trainList: ArrayList<BaseOptionType> = _trainList
        set(value) {
            field = value // 設置 value
            _trainList = value // 更新 _trainList
            onValueUpdated?.invoke("trainList") // 自動通知更新
        }

    /**
     * 商圈
     */
    var businList: ArrayList<BaseOptionType> = _businList
        set(value) {
            field = value // 設置 value
            _businList = value // 更新 _businList
            onValueUpdated?.invoke("businList") // 自動通知更新
        }

    /**
     * 工作地區
     */
    var areaList: ArrayList<BaseOptionType> = _areaList
        set(value) {
            field = value // 設置 value
            _areaList = value // 更新 _areaList
            onValueUpdated?.invoke("areaList") // 自動通知更新
        }

    /**
     * 搜尋空間
     */
    var searchRange: Int = _searchRange
        set(value) {
            // Stored and reported like the other filters, but toJSONObject does not read it.
            field = value // 設置 value
            _searchRange = value // 更新 _searchRange
            onValueUpdated?.invoke("searchRange") // 自動通知更新
        }

    var userId: String? = _userId
        set(value) {
            // Changes to the user id are reported through the same callback as the search filters.
            field = value // 設置 value
            _userId = value // 更新 _userId
            onValueUpdated?.invoke("userId") // 自動通知更新
        }

    /**
     * 是否由地圖過濾對話框設定，若否，即由首頁對話框按確定設定
     */
    var isFromMapFilter: Boolean = _isFromMapFilter
        set(value) {
            field = value // 設置 value
            _isFromMapFilter = value // 更新 _isFromMapFilter
            onValueUpdated?.invoke("isFromMapFilter") // 自動通知更新
        }

    /**
     * 是否排除已投遞
     */
    var isExcludeSend: Boolean = _isExcludeSend
        set(value) {
            field = value // 設置 value
            _isExcludeSend = value // 更新 _isExcludeSend
            onValueUpdated?.invoke("isExcludeSend") // 自動通知更新
        }

    /**
     * 排除瀏覽公司
     */
    var excludeSaw: String = _excludeSaw
        set(value) {
            field = value // 設置 value
            _excludeSaw = value // 更新 _excludeSaw
            onValueUpdated?.invoke("excludeSaw") // 自動通知更新
        }

    /**
     * 其他條件
     */
    var otherFilterType: String = _otherFilterType
        set(value) {
            field = value // 設置 value
            _otherFilterType = value // 更新 _otherFilterType
            onValueUpdated?.invoke("otherFilterType") // 自動通知更新
        }

    /**
     * 工作地點到大眾運輸站距離
     */
    var workToMRTDistance: String? = _workToMRTDistance
        set(value) {
            field = value // 設置 value
            _workToMRTDistance = value // 更新 _workToMRTDistance
            onValueUpdated?.invoke("workToMRTDistance") // 自動通知更新
        }

    /**
     * 區域或商圈
     */
    var locationBy: LocationBy = _locationBy
        set(value) {
            field = value // 設置 value
            _locationBy = value // 更新 _locationBy
            onValueUpdated?.invoke("locationBy") // 自動通知更新
        }

    /**
     * Hotkey
     */
    var searchRecommendHotkeyList: List<GetMarketingListResponse.Item>? = _searchRecommendHotkeyList
        set(value) {
            field = value // 設置 value
            _searchRecommendHotkeyList = value // 更新 _searchRecommendHotkeyList
            onValueUpdated?.invoke("searchRecommendHotkeyList") // 自動通知更新
        }

    /**
     * 區域商圈
     */
    var searchRecommendLocations: List<SearchRecommendLocation>? = _searchRecommendLocations
        set(value) {
            // This single list holds both the city entry and individual sites. workAreaCount and
            // toJSONObject separate them with the filterToSearchRecommendCity and
            // filterToSearchRecommendLocations extensions.
            field = value // 設置 value
            _searchRecommendLocations = value // 更新 _searchRecommendLocations
            onValueUpdated?.invoke("searchRecommendLocations") // 自動通知更新
        }

    var fastOnJobSDate : String? = _fastOnJobSDate
        set(value) {
            // The four fastOnJob date and time strings are sent as-is, and only when non-null and
            // non-empty.
            field = value
            _fastOnJobSDate = value
            onValueUpdated?.invoke("fastOnJobSDate")
        }

    var fastOnJobEDate: String? = _fastOnJobEDate
        set(value) {
            field = value
            _fastOnJobEDate = value
            onValueUpdated?.invoke("fastOnJobEDate")
        }

    var fastOnJobSTime: String? = _fastOnJobSTime
        set(value) {
            field = value
            _fastOnJobSTime = value
            onValueUpdated?.invoke("fastOnJobSTime")
        }

    var fastOnJobETime: String? = _fastOnJobETime
        set(value) {
            field = value
            _fastOnJobETime = value
            onValueUpdated?.invoke("fastOnJobETime")
        }

    /**
     * 薪資區間
     */
    var fastOnJobSalaryType: ArrayList<BaseMenuType> = _fastOnJobSalaryType
        set(value) {
            // When non-empty, the joined option numbers replace any "st" value set from
            // advancedData in toJSONObject.
            field = value
            _fastOnJobSalaryType = value
            onValueUpdated?.invoke("fastOnJobSalaryType")
        }

    /**
     * 薪水
     */
    var salaryItem: ArrayList<BaseMenuType> = _salaryItem
        set(value) {
            field = value // 設置 value
            _salaryItem = value // 更新 _salaryItem
            onValueUpdated?.invoke("salaryItem") // 自動通知更新
        }



    // -1 means no sort order. Both sort getters return "" for it, and so for any number they do
    // not list.
    var fieldSort = -1
    // Written only by coFieldSortString and jobFieldSortString. It holds the column for the most
    // recent non-empty sort that was read, so it must be read after one of those getters.
    var col: String? = ""
    val typeString: String
        get() = when (this.type) {
            1 -> "1"
            2 -> "2"
            4 -> "4"
            6 -> "2,4"
            16 -> "16"
            32 -> "32"
            19, 23 -> "1,2,4,6,16"
            else -> ""
        }

    val workAreaCount: Int
        get() {
            // Returns null when the location list is null or has no city-type entry.
            val selectedCity = searchRecommendLocations?.filterToSearchRecommendCity()

            // A selected city counts all of its data entries, for example a city with 3 entries
            // gives 3. An unselected or missing city falls through to counting the selected
            // non-city entries. With no location list at all, the result is 0.
            return selectedCity?.takeIf { it.selected }?.let { city ->
                city.data.size
            } ?: searchRecommendLocations.filterToSearchRecommendLocations()?.count { it.selected } ?: 0
        }

    fun getTypeString(context: Context): String {
        // Uses the same type codes as typeString, but returns localized labels. 19 and 23 share
        // one label, and unknown codes give "".
        return when (this.type) {
            1 -> context.getString(R.string.jobcategory_full)
            2 -> context.getString(R.string.jobcategory_parttime)
            4 -> context.getString(R.string.jobcategory_workread)
            6 -> context.getString(R.string.jobcategory_workread_parttime)
            16 -> context.getString(R.string.jobcategory_highorder)
            32 -> context.getString(R.string.jobcategory_fastonjob)
            19, 23 -> context.getString(R.string.jobcategory_all)
            else -> ""
        }
    }

    // The kind of history menu kept in historyType. It has four values.
    enum class Group {
        JOB,
        COMPANY,
        WORK,
        EASY
    }

    val coFieldSortString: String
        get() {
            // Reading this getter also writes col when the sort is 1, 2 or 3. All three sort
            // descending and differ only in the column. For any other fieldSort, col keeps its
            // previous value.
            when (this.fieldSort) {
                1 -> {
                    col = "ab"
                    return "desc"
                }
                2 -> {
                    col = "ca"
                    return "desc"
                }
                3 -> {
                    col = "pe"
                    return "desc"
                }
            }
            return ""
        }

    val jobFieldSortString: String
        get() {
            // Reading this getter also writes col, so toJSONObject puts "col" only after calling
            // it. Pairs of numbers share a column and differ in direction: 5 and 6 both use "ex",
            // descending and ascending. Number 4 has no entry and gives "".
            when (this.fieldSort) {
                1 -> {
                    col = "ab"
                    return "desc"
                }
                2 -> {
                    col = "wc"
                    return "asc"
                }
                3 -> {
                    col = "da"
                    return "desc"
                }
                5 -> {
                    col = "ex"
                    return "desc"
                }
                6 -> {
                    col = "ex"
                    return "asc"
                }
                7 -> {
                    col = "gr"
                    return "desc"
                }
                8 -> {
                    col = "gr"
                    return "asc"
                }
                9 -> {
                    col = "sa"
                    return "desc"
                }
                10 -> {
                    col = "sa"
                    return "asc"
                }
            }
            return ""
        }

    val areaCodeListString: String
        get() = getCodeListString(areaList)

    fun getAreaNameListString(separation: String): String {
        // An empty list becomes null so that the elvis return below handles it.
        val areaList: ArrayList<BaseOptionType>? = this.areaList.takeIf { it.isNotEmpty() }

        areaList ?: return ""

        var nameListString = ""

        for (areaData in areaList) {
            if (nameListString.isNotEmpty()) {
                nameListString += separation
            }

            // Entries on layer 3 show their parent's name first. For example, nameB "Taipei" and
            // name "Da'an" give "Taipei/Da'an". Other layers show only their own name.
            val value = if (areaData.layer == 3) "${areaData.nameB}/${areaData.name}" else areaData.name
            // The separator goes between names only. Two areas joined with ", " give "A, B", with
            // no trailing separator.
            nameListString += value
        }

        return nameListString
    }

    val tradeCodeListString: String
        get() = getCodeListString(tradeList)


    fun getTradeListString(separation: String): String {
        // Builds the text the same way as getAreaNameListString, including the nameB/name form for
        // entries on layer 3.
        val tradeList: ArrayList<BaseOptionType>? = this.tradeList.takeIf { it.isNotEmpty() }


        tradeList ?: return ""

        var nameListString = ""

        for (tradeData in tradeList) {
            if (nameListString.isNotEmpty()) {
                nameListString += separation
            }

            val value = if (tradeData.layer == 3) "${tradeData.nameB}/${tradeData.name}" else tradeData.name
            nameListString += value
        }

        return nameListString
    }

    val dutyCodeListString: String
        get() = getCodeListString(dutyList)

    fun getDutyNameListString(separation: String): String {

        // Unlike the area and trade versions, this uses plain names only and never adds the nameB
        // prefix.
        return getNameListString(dutyList, separation)
    }

    val excludeTradeListString: String
        get() = getCodeListString(excludeTradeList)

    val excludeTradeNameString: String
        get() = getNameListString(excludeTradeList, ",")

    val excludeTradeResetListString: String
        get() = getCodeListString(excludeTradeResetList)

    // Joins the "no" of each option in list order. For example, options numbered 3, 12 and 7 give
    // "3,12,7". Null and empty lists both give "". Duplicates are kept.
    private fun getCodeListString(arrayList: ArrayList<BaseOptionType>?): String {
        var nameString = ""
        if (arrayList.isNullOrEmpty()) {
            return nameString
        }
        arrayList.forEach { companyDuty ->
            if (nameString.isNotEmpty()) nameString += ","
            nameString += companyDuty.no
        }
        return nameString
    }

    // Same joining rule as getCodeListString, but uses each option's name and a separator chosen
    // by the caller.
    private fun getNameListString(arrayList: ArrayList<BaseOptionType>?, separation: String?): String {
        var nameString = ""
        if (arrayList.isNullOrEmpty()) {
            return nameString
        }
        arrayList.forEach { companyDuty ->
            if (nameString.isNotEmpty()) nameString += separation
            nameString += companyDuty.name
        }
        return nameString
    }


    private fun hasSchoolData(): Boolean {
        return schoolData != null
    }

    val schoolNameString: String
        get() = if (hasSchoolData()) {
            schoolData?.name ?: ""
        } else ""

    val schoolCodeString: String
        get() = if (hasSchoolData()) {
            // Gives "" when no school is chosen. toJSONObject also treats a result of "0" as no
            // school.
            schoolData?.no.toString()
        } else ""
}

/**
 * Always returns a Data instead of null. A null receiver, null data or empty data gives a
 * placeholder with blank name and code and 0.0 coordinates.
 */
fun SearchRecommendLocation?.dataFirst(): SearchRecommendLocation.Data {
    return this?.data?.
    firstOrNull() ?: SearchRecommendLocation.Data(name = "", code = "", lat = 0.0, lon = 0.0)
}

/**
 * Picks the first entry whose type code maps to CITY. A null list, or a list with no city entry,
 * gives null.
 */
fun List<SearchRecommendLocation>?.filterToSearchRecommendCity(): SearchRecommendLocation? {
    return  this?.firstOrNull { SearchRecommendLocationType.fromCode(it.type) == SearchRecommendLocationType.CITY }
}

/**
 * Keeps every entry that is not a city, in order. A null list gives null, and a list with only
 * cities gives an empty list.
 */
fun List<SearchRecommendLocation>?.filterToSearchRecommendLocations(): List<SearchRecommendLocation>? {
    return this?.filter { SearchRecommendLocationType.fromCode(it.type) != SearchRecommendLocationType.CITY }
}

fun getDutyCodeStringFromUrl(url: String): String? {
    return try {
        // getQueryParameter throws for URIs that are not hierarchical, and the catch turns that,
        // like any other failure, into null.
        val uri = Uri.parse(url)
        // Returns the first "d0" query value. It is null when the URL has no such parameter.
        uri.getQueryParameter("d0")
    } catch (e: Exception) {
        null
    }
}

/**
 * Wrap search argument to JSONObject.
 */
fun SearchData?.toJSONObject(): JSONObject {
    // A null receiver gets an empty object. Any exception thrown during the build is printed and
    // the partly filled object is returned, so callers always get a JSONObject.
    val result = JSONObject()
    if (this == null) return result
    try {
        var text = ""

        //过滤字符
        if (this.keyword.isNotEmpty()) {
            text += this.keyword
        }
        val characterList = advancedData.characterList
        if (!characterList.isNullOrEmpty()) {
            characterList.forEach {
                // Each character option numbered -1 adds ",<des>" to the keyword. For example,
                // keyword "java" and one such option with des "remote" give "java,remote". With an
                // empty keyword, the text starts with the comma.
                if (it.no == -1) text += "," + it.des
            }
        }
        result.put("ks", text)
        // Search Recommend Locations
        val searchRecommendCity: SearchRecommendLocation? = searchRecommendLocations.filterToSearchRecommendCity()
        // The right-hand side still refers to the class property, because the local name is not in
        // scope until this declaration ends. Below this line, searchRecommendLocations means only
        // the non-city entries.
        val searchRecommendLocations: List<SearchRecommendLocation>? = searchRecommendLocations.filterToSearchRecommendLocations()
        // Location filters are sent in priority order, and at most one form is used. Selected
        // non-city sites go out as "gps", otherwise a selected city goes out as "c0", otherwise
        // the area list goes out as "c0".
        if (!searchRecommendLocations.isNullOrEmpty() && searchRecommendLocations.any { it.selected }) {
            val jsonArray = searchRecommendLocations.asSequence()
                .filter { it.selected == true }
                .map { site ->
                JSONObject().apply {
                    // Each selected site sends the coordinates of its first data entry. For a site
                    // with no data, put receives null, which removes the key, so that object stays
                    // empty.
                    put("lat", site.data.getOrNull(0)?.lat)
                    put("lon", site.data.getOrNull(0)?.lon)
                }
            }.toList().let { JSONArray(it) }
            result.put("gps", jsonArray)
        } else if (searchRecommendCity?.selected == true && searchRecommendCity.data.isNotEmpty()) {
            // A selected city sends every one of its data codes, for example "A,B,C" for three
            // entries, and the areaList codes are not used.
            val c0 = searchRecommendCity.data.joinToString(separator = ",") {
                it.code
            }
            result.put("c0", c0)
        }
        else if (this.areaCodeListString.isNotEmpty()) {
                result.put("c0", areaCodeListString)
        }

        if (schoolCodeString.isNotEmpty() && schoolCodeString != "0") {
            result.put("schoolNo", schoolCodeString)
        }
        // Here and below, a code of "0" is skipped in the same way as an empty one.
        if (advancedData.workFromHomeCode.isNotEmpty() && advancedData.workFromHomeCode != "0") {
            result.put("uld", advancedData.workFromHomeCode)
        }
        if (advancedData.interviewFromHomeCode.isNotEmpty() && advancedData.interviewFromHomeCode != "0") {
            result.put("ts", advancedData.interviewFromHomeCode)
        }
        // A non-empty hotkey list takes the place of dutyList entirely. Duty codes come from the
        // "d0" query value of each hotkey URL, and URLs without one are dropped. If none of the
        // URLs yield a code, "d0" is left out, and dutyList is still ignored.
        if (!searchRecommendHotkeyList.isNullOrEmpty()) {
            val dutyCodeString = searchRecommendHotkeyList
                ?.mapNotNull { getDutyCodeStringFromUrl(it.url) }
                ?.joinToString(",")
            if (!dutyCodeString.isNullOrBlank()) result.put("d0", dutyCodeString)
        } else if (dutyCodeListString.isNotEmpty()) result.put("d0", dutyCodeListString)	// 工作類別Code列表字串

        if (typeString.isNotEmpty()) result.put("tt", typeString)					// 工作性質Code列表字串
        // A null xjt passed to put removes the key, so "xjt" is missing in that case rather than
        // empty.
        result.put("xjt", if (xjt == "0" || xjt == "-1") "" else xjt)		// 特殊工作外補性質

        // "sa0" and "sa1" are sent only together with a salary type, so bounds without a type are
        // dropped.
        if (advancedData.salaryType.isNotEmpty() && advancedData.salaryType != "0") {
            result.put("st", advancedData.salaryType) // 計薪方式
            if (advancedData.salaryCode.isNotEmpty()) result.put("sa0", advancedData.salaryCode)       //薪水下限
            if (advancedData.salaryRangeEnd.isNotEmpty()) result.put("sa1", advancedData.salaryRangeEnd)    //薪水上限
        }
        if (fastOnJobSalaryType.isNotEmpty()) {
            // Runs after the advancedData block and so overwrites its "st". Any "sa0" and "sa1"
            // already set stay in place. For example, options numbered 1 and 3 give "st" = "1,3".
            result.put("st", fastOnJobSalaryType.map { it.no }.joinToString(","))
        }
        if (salaryItem.isNotEmpty()) {
            result.put("salaryItem", salaryItem.map { it.no }.joinToString(","))
        }

        // ex.*1 基本要求: 無經驗, 1~*: 有經驗(需要年資), *1: 有經驗(不限制年資)
        var jobExp = ""
        // With experienceCode "2", the range is built from jobExp0 and jobExp1. For example, 3 and
        // 5 give "3~5", and 3 with jobExp1 = 0 gives "3*".
        if (advancedData.experienceCode.isNotEmpty() && advancedData.experienceCode == "2") jobExp += advancedData.jobExp0 //自訂年資下限
        if (advancedData.experienceCode.isNotEmpty() && advancedData.experienceCode == "2") {     //自訂年資上限
            if (jobExp.isEmpty()) {
                jobExp += "*" + advancedData.jobExp1
            } else {
                jobExp += if (advancedData.jobExp1 == 0) {
                    "*"
                } else {
                    "~" + advancedData.jobExp1
                }
            }
        }
        // experienceCode "1" replaces any range built above with "*1".
        if (advancedData.experienceCode.isNotEmpty() && advancedData.experienceCode == "1") jobExp = "*1"          //經驗

        // Checked last, so jobExp0 = 0 with jobExp1 = 1 always sends "*1", whatever the experience
        // code is.
        if (advancedData.jobExp0 == 0 && advancedData.jobExp1 == 1) jobExp = "*1"           //沒限制-> 無限制

        // predict ex param
        if (jobExp.isNotEmpty()) result.put("ex", jobExp)

        if (advancedData.educationCode.isNotEmpty() && advancedData.educationCode != "0") result.put("gr", advancedData.educationCode)   //學歷

        if (advancedData.workTimeCode.isNotEmpty() && advancedData.workTimeCode != "0") result.put("wk", advancedData.workTimeCode)   //上班時間

        if (advancedData.vacationCode.isNotEmpty() && advancedData.vacationCode != "0") result.put("va", advancedData.vacationCode)   //工作假日

        if (tradeCodeListString.isNotEmpty()) result.put("t0", tradeCodeListString)

        // The getter is read once for each check and once more for the value.
        if (advancedData.attributeCodeListString.isNotEmpty() && advancedData.attributeCodeListString != "0") result.put(
            "at",
            advancedData.attributeCodeListString
        )//條件列表

        if (advancedData.featureCodeListString.isNotEmpty()) result.put(
            "xft",
            advancedData.featureCodeListString
        )

        if (advancedData.langCode.isNotEmpty() && advancedData.langCode != "0") result.put("lang0", advancedData.langCode)

        // 男女不拘
        val chBuilder = StringBuilder()
        val mndBuilder = StringBuilder()
        val characterTypes = advancedData.characterList
        if (!characterTypes.isNullOrEmpty()) {
            // Character options are split by number. 2 and 64 go to "mnd", 0 and -1 are skipped,
            // and any other number goes to "ch". For example, the numbers 2, 8, -1, 64, 16 give
            // mnd "2,64" and ch "8,16".
            for (type in characterTypes) {
                if (type.no.toInt() == 2 || type.no.toInt() == 64) {
                    if (mndBuilder.isEmpty()) {
                        mndBuilder.append(type.no)
                    } else {
                        mndBuilder.append(",").append(type.no)
                    }
                    continue
                }
                if (type.no.toInt() == 0 || type.no.toInt() == -1) continue
                if (chBuilder.isEmpty()) {
                    chBuilder.append(type.no)
                } else {
                    chBuilder.append(",").append(type.no)
                }
            }
        }
        // Both "ch" and "mnd" are always put, and may be empty strings.
        result.put("ch", chBuilder.toString())
        result.put("mnd", mndBuilder.toString())

        if (excludeJob.isNotEmpty()) result.put("nk", excludeJob)
        if (excludeCompanyString.isNotEmpty()) result.put("nko", excludeCompanyString) //排除公司 Code 引數清單字串
        //無法投遞指定公司
        val excludeCompanyN = excludeCompanyN
        if (!excludeCompanyN.isNullOrEmpty()) result.put("nkn", excludeCompanyN)

        // The excluded trades and the reset list are merged into one "nt" value. For example, "3"
        // and "7" give "3,7". If only one list has codes, it is sent alone, and if neither has
        // any, "nt" is left out.
        if (excludeTradeListString.isNotEmpty()) {
            if (excludeTradeResetListString.isNotEmpty()) result.put(
                "nt",
                excludeTradeListString + "," + excludeTradeResetListString
            ) else result.put("nt", excludeTradeListString)
        } else if (excludeTradeResetListString.isNotEmpty()) {
            result.put(
                "nt",
                excludeTradeResetListString
            )
        }

        // The flag sends a fixed "nosf" value when set and nothing when clear.
        if (isExcludeSend) result.put("nosf", "8") //排除己投遞黑名單工作
        if (advancedData.companyReplyCode.isNotEmpty() && advancedData.companyReplyCode != "0") result.put("ri", advancedData.companyReplyCode)   //徵才回應
        // The getter must run before col is read, because it is the getter that sets col for the
        // current fieldSort.
        if (jobFieldSortString.isNotEmpty()) {
            result.put("sort", jobFieldSortString)
            result.put("col", col)
        }
        if (advancedData.majorListString.isNotEmpty()) result.put("m0", advancedData.majorListString)

        if (excludeSaw.isNotEmpty()) result.put("nvd", excludeSaw)

        // "sf" and "benefit" are always put, even when their values are empty.
        result.put("sf", advanceCompanyData.staffString)

        if (!TextUtils.isEmpty(advancedData.companyCapitalCode)) result.put("ca", advancedData.companyCapitalCode)

        result.put("benefit", advanceCompanyData.benefitCodeListString)
        if (otherFilterType.isNotEmpty()) result.put("otherFilterType", otherFilterType)

        // TextUtils.isEmpty accepts null, so a null distance is skipped along with an empty one.
        if (!TextUtils.isEmpty(workToMRTDistance)) result.put("mrn", workToMRTDistance)

        fastOnJobSDate?.takeIf { it.isNotEmpty() }?.let {
            result.put("fastOnJobSDate", it)
        }
        fastOnJobEDate?.takeIf { it.isNotEmpty() }?.let {
            result.put("fastOnJobEDate", it)
        }

        fastOnJobSTime?.takeIf { it.isNotEmpty() }?.let {
            result.put("fastOnJobSTime", it)
        }
        fastOnJobETime?.takeIf { it.isNotEmpty() }?.let {
            result.put("fastOnJobETime", it)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    return result
}

fun SearchParam.toSearchData(): SearchData {
    // Starts from a default SearchData, whose listener is null, so the assignments here notify no
    // one.
    return SearchData().apply {
        // An empty or null combineWord leaves the keyword at its default.
        this@toSearchData.combineWord?.takeIf { it.isNotEmpty() }
            ?.let { this.keyword = it }
        // A fieldSort of 0 is not copied, so the result keeps -1 and no sort is sent.
        if (this@toSearchData.fieldSort != 0) this.fieldSort = this@toSearchData.fieldSort
    }
}
