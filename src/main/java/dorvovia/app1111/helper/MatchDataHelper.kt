/*
 * Turns a saved job search into a CustomMatchData record and hands it to a callback. setMatchData
 * reads a SearchData and, for each filter group that has content, stores a code string (built by
 * getCodeList, getNoData, getBoonData or taken as-is) and a display string (built by getApiText,
 * getDesText or getWorkText). The helpers are pure functions over the lists they are given and
 * share no state. The only outside state is the weakly held activity, which is used just to format
 * the match name from a string resource. The callback is invoked synchronously before setMatchData
 * returns.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.R
import java.lang.ref.WeakReference

/**
 * Holds the activity only through a WeakReference, so the helper never keeps a finished activity
 * alive; setMatchData checks it on every call.
 */
class MatchDataHelper private constructor(private val activity: WeakReference<BaseActivity>) {
    companion object {
        /**
         * Construction goes only through this factory, which wraps the given activity in a new
         * WeakReference.
         */
        fun init(activity: BaseActivity): MatchDataHelper {
            return MatchDataHelper(WeakReference<BaseActivity>(activity))
        }
    }

    /**
     * Always invokes the callback exactly once. With a null searchJobData, only matchName can be
     * set and every other field keeps its CustomMatchData default. Any optional group that is
     * absent or empty also leaves its fields at their defaults.
     */
    fun setMatchData(searchJobData: SearchData?, pairArray: ArrayList<ResumeData>, callback: ((matchData: CustomMatchData) -> Unit)) {
        val matchData = CustomMatchData()
        // If the activity has already been collected, matchName is left unset. Otherwise the
        // number passed to the resource is the pair count plus one, capped at 6: 2 pairs give 3,
        // while 5 or more pairs give 6.
        activity?.get()?.let { baseActivity ->
            if (pairArray.size < 6) {
                matchData.matchName = baseActivity.getString(R.string.number_match, pairArray.size + 1)
            } else
                matchData.matchName = baseActivity.getString(R.string.number_match, 6)
        }

        if (searchJobData != null) {
            // Types 0, 23 and 19 map to a null role; any other type is stored as its decimal text,
            // so 7 becomes "7".
            matchData.role =
                if (searchJobData.type == 0 || searchJobData.type == 23 || searchJobData.type == 19) null else {
                    (searchJobData.type).toString()
                }
            // An empty keyword is stored as null rather than "".
            matchData.keyword = if (searchJobData.keyword.isEmpty()) null else {
                searchJobData.keyword
            }
            matchData.jobtype = if (searchJobData.jobtype == 0) {
                0
            } else {
                searchJobData.jobtype
            }
            // Each code string is paired with a display string from getApiText, which adds "全部" to
            // names at layer 1.
            if (searchJobData.dutyList.isNotEmpty()) {
                matchData.duty = getCodeList(searchJobData.dutyList)
                matchData.dutyN = getApiText(searchJobData.dutyList)
            }
            if (searchJobData.tradeList.isNotEmpty()) {
                matchData.trade = getCodeList(searchJobData.tradeList)
                matchData.tradeN = getApiText(searchJobData.tradeList)
            }
            if (searchJobData.areaList.isNotEmpty()) {
                matchData.city = getCodeList(searchJobData.areaList)
                matchData.cityN = getApiText(searchJobData.areaList)
            }
            // A null list is treated as empty, so worktime is 0 in that case and otherwise is the
            // sum of the selected items' no values, for example 1 + 4 = 5.
            matchData.worktime = getNoData(searchJobData.advancedData.workTimeTypeList ?: arrayListOf())
            // worktimeN stays unset when the list is null or empty, so getDesText's "不拘" fallback
            // never reaches this field.
            if (searchJobData.advancedData.workTimeTypeList != null && searchJobData.advancedData.workTimeTypeList!!.isNotEmpty()) {
                matchData.worktimeN = getDesText(searchJobData.advancedData.workTimeTypeList)
            }
            // Unlike worktime, the sum is stored as text, so an absent list gives "0".
            matchData.vacation = getNoData(searchJobData.advancedData.vacationTypeList ?: arrayListOf()).toString()
            // Assigned without a guard: a null list gives "" and an empty list gives "不拘".
            matchData.vacationN = getDesText(searchJobData.advancedData.vacationTypeList)
            if (searchJobData.advancedData.salaryType.isNotEmpty()) {
                matchData.salaryType = searchJobData.advancedData.salaryType
                matchData.salaryTypeN = searchJobData.advancedData.salaryData.des
            }
            // A salary range is copied only when both ends are non-empty. Setting salary_filter to
            // 0 happens only together with the range.
            if (searchJobData.advancedData.salaryRangeStart.isNotEmpty() && searchJobData.advancedData.salaryRangeEnd.isNotEmpty()) {
                matchData.salary0 = searchJobData.advancedData.salaryRangeStart
                matchData.salary1 = searchJobData.advancedData.salaryRangeEnd
                matchData.salary_filter = 0
            }
            if (searchJobData.advancedData.experienceCode.isNotEmpty()) {
                matchData.experience = searchJobData.advancedData.experienceCode
                matchData.experienceN = searchJobData.advancedData.experienceName
                matchData.exp0 = searchJobData.advancedData.jobExp0
                matchData.exp1 = searchJobData.advancedData.jobExp1
            }
            if (searchJobData.advancedData.educationCode.isNotEmpty()) {
                matchData.education = searchJobData.advancedData.educationCode
                matchData.educationN = searchJobData.advancedData.educationName
            }
            if (searchJobData.majorList.isNotEmpty()) {
                matchData.majors = getCodeList(searchJobData.majorList)
                matchData.majorsN = getWorkText(searchJobData.majorList)
            }
            if (searchJobData.compSkillList.isNotEmpty()) {
                matchData.compskill = getCodeList(searchJobData.compSkillList)
                matchData.compskillN = getWorkText(searchJobData.compSkillList)
            }
            if (searchJobData.certifyList.isNotEmpty()) {
                matchData.certification = getCodeList(searchJobData.certifyList)
                matchData.certificationN = getWorkText(searchJobData.certifyList)
            }
            if (searchJobData.advancedData.langCode.isNotEmpty()) {
                matchData.lang = searchJobData.advancedData.langCode
                matchData.langN = getDesText(searchJobData.advancedData.langList)
            }
            // The condition reduces to "list is non-null and non-empty". The code string comes
            // from attributeCode, while the text comes from the list.
            if (searchJobData.advancedData.attributeList != null && !(searchJobData.advancedData.attributeList != null && searchJobData.advancedData.attributeList!!.size == 0)) {
                matchData.attribute = searchJobData.advancedData.attributeCode
                matchData.attributeN = getDesText(searchJobData.advancedData.attributeList)
            }
            if (searchJobData.advancedData.workFromHomeCode.isNotEmpty()) {
                matchData.workFromHome = searchJobData.advancedData.workFromHomeCode
            }
            if (searchJobData.advanceCompanyData.staffTypeList.isNotEmpty()) {
                matchData.managementN = getDesText(searchJobData.advanceCompanyData.staffTypeList)
            }
            // management is set even when the staff list is empty, and then holds "0". managementN
            // is set only for a non-empty list.
            matchData.management = getNoData(searchJobData.advanceCompanyData.staffTypeList).toString()
            if (searchJobData.advancedData.featureCodeListString.isNotEmpty()) {
                matchData.efeature = getBoonData(searchJobData.advancedData.featureCodeListString)
            }
            if (searchJobData.advancedData.arrSpecial.isNotEmpty()) {
                matchData.special = searchJobData.advancedData.specialCodeListString
                matchData.specialN = getDesText(searchJobData.advancedData.arrSpecial)
            }
            // Both branches give the stored string or "", so avoidcorp is never null here.
            matchData.avoidcorp = if (searchJobData.excludeCompanyString.isNotEmpty()) {
                searchJobData.excludeCompanyString
            } else {
                ""
            }
            if (searchJobData.advancedData.arrCar.isNotEmpty()) {
                // toInt throws NumberFormatException when carListString is not plain integer text.
                // The exception propagates out of setMatchData, and the callback is then not
                // invoked.
                matchData.car = searchJobData.advancedData.carListString.toInt()
                matchData.carN = getDesText(searchJobData.advancedData.arrCar)
            }

            // Same non-null and non-empty test as for attributes, applied to the character list.
            if (searchJobData.advancedData.characterList != null && !(searchJobData.advancedData.characterList != null && searchJobData.advancedData.characterList!!.size == 0)) {
                matchData.character = searchJobData.advancedData.characterCode
                matchData.characterN = getDesText(searchJobData.advancedData.characterList)
            }
        }

        callback.invoke(matchData)
    }

    /**
     * Joins each item's no with commas and no trailing separator: items with no 3 and 8 give
     * "3,8", and an empty list gives "".
     */
    private fun getCodeList(arrayList: ArrayList<BaseOptionType>): String {
        var codeList = StringBuilder()
        arrayList.forEach {
            if (codeList.isNotEmpty()) {
                codeList.append(",")
            }
            codeList.append(it.no)
        }
        return codeList.toString()
    }

    /**
     * A null list gives "" and an empty list gives "不拘". Otherwise the des values are joined with
     * commas, so one item has no comma at all.
     */
    private fun getDesText(list: ArrayList<BaseMenuType>?): String {
        var text = ""

        if (list != null) {
            if (list.isEmpty()) {
                return "不拘"
            }
            for (i in 0 until list.size) {
                text += list[i].des
                if (list.size > 1 && i != list.size - 1) {
                    text += ","
                }
            }
        }
        return text
    }

    /**
     * Joins nameA values with commas and appends "全部" directly to any name whose layer is 1. For
     * example, a layer-1 name A followed by a layer-2 name B gives "A全部,B". An empty list gives
     * "".
     */
    private fun getApiText(arrayList: ArrayList<BaseOptionType>): String {
        var apiName = ""
        if (arrayList.isNotEmpty()) {
            for (i in arrayList.indices) {
                apiName += arrayList[i].nameA
                if (arrayList[i].layer == 1) {
                    apiName += "全部"
                }
                if (i != arrayList.size - 1) {
                    apiName += ","
                }
            }
        }
        return apiName
    }

    /**
     * Same as getApiText but joined with newlines. An empty list gives "不拘", while null gives "".
     */
    private fun getWorkText(arrayList: ArrayList<BaseOptionType>?): String {
        if (arrayList != null && arrayList.size == 0) {
            return "不拘"
        }
        var apiName = ""
        arrayList?.let {
            for (i in it.indices) {
                apiName += it[i].nameA
                if (arrayList[i].layer == 1) {
                    apiName += "全部"
                }
                if (i != arrayList.size - 1) {
                    apiName += "\n"
                }
            }
        }
        return apiName
    }

    /**
     * Splits the comma-separated feature codes and expands each one into a fixed list of codes,
     * then removes duplicates. For example, "1,64" expands to 1005, 1005, 1010, which dedupes to
     * "1005,1010".
     */
    private fun getBoonData(featureCodeListString: String): String {
        val boonList: ArrayList<String> = arrayListOf()
        val boonString = StringBuilder()
        val featureArray = featureCodeListString.split(",")
        featureArray.forEach {
            // Tokens that match no branch, including any with spaces around them, add nothing. An
            // empty input therefore gives "".
            when (it) {
                "1" -> {
                    boonList.add("1005")
                }
                "2" -> {
                    boonList.add("1021")
                }
                "4" -> {
                    boonList.add("1012")
                }
                "8" -> {
                    boonList.add("1024")
                    boonList.add("1014")
                    boonList.add("1025")
                    boonList.add("1015")
                    boonList.add("1022")
                    boonList.add("1008")
                    boonList.add("1020")
                }
                "16" -> {
                    boonList.add("1003")
                    boonList.add("1022")
                }
                "32" -> {
                    boonList.add("1004")
                    boonList.add("1018")
                }
                "64" -> {
                    boonList.add("1005")
                    boonList.add("1010")
                }
                "128" -> {
                    boonList.add("1001")
                }
                "256" -> {
                    boonList.add("1006")
                    boonList.add("1004")
                    boonList.add("1019")
                }
                "512" -> {
                    boonList.add("1024")
                    boonList.add("1017")
                }
            }
        }
        // Deduplication keeps the first occurrence of each code, so output order follows the input
        // tokens, not numeric order.
        val filterBoons: ArrayList<String> = arrayListOf()
        for (i in boonList.indices) {
            if (!filterBoons.contains(boonList[i])) {
                filterBoons.add(boonList[i])
            }
        }
        filterBoons.forEach {
            if (boonString.isNotEmpty()) {
                boonString.append(",$it")
            } else {
                boonString.append(it)
            }
        }
        return boonString.toString()
    }

    /**
     * Sums the no field of every entry, so an empty list gives 0. The sum is not checked for
     * overflow.
     */
    private fun getNoData(advancedDataList: ArrayList<BaseMenuType>): Int {
        var totalNo = 0
        if (advancedDataList.isNotEmpty()) {
            for (i in advancedDataList) {
                totalNo += i.no
            }
        }
        return totalNo
    }
}
