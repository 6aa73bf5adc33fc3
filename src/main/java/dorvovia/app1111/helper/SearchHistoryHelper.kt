/*
 * Builds a single readable line that summarises one saved search record, for showing in search
 * history. The constructor keeps the activity from a weak reference, parses the cached
 * search-condition lists from preferences and gets a DataManager. checkSearchDataNotMatter then
 * walks the record's fields in a fixed order and appends each label into one StringBuilder. Most
 * labels go through check, which adds the space separators and can drop the "no matter"
 * placeholder. City names and job-experience ranges are looked up from preference data by helper
 * methods.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.view.Search.Data.SearchRecordData
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Created only through the companion init; the private constructor takes the activity already
 * wrapped in a WeakReference.
 */
class SearchHistoryHelper private constructor(activity: WeakReference<BaseActivity>): KoinComponent {

    /**
     * Gson is injected lazily through Koin, so it is resolved on first use inside init rather than
     * at construction of the field.
     */
    private val gson by inject<Gson>()

    /**
     * Stays null when the weak reference was empty at construction; every resource lookup then
     * yields null or an empty string.
     */
    private var baseActivity: BaseActivity? = null

    /**
     * Holds the last parsed condition lists; jobExpText and the job-type filter read it and treat
     * null as no lists.
     */
    private var allSearchConditionTypeData: AllSearchConditionTypeData? = null

    private var dataManager: DataManager? = null

    // Appends the text separated by a space; optionally skips the "no matter" placeholder.
    private fun check(sb: StringBuilder, name: String, noMatter: Boolean) {
        // When baseActivity is null, getString gives null, which never equals a String, so nothing
        // is skipped.
        if(noMatter && name == baseActivity?.getString(R.string.job_no_matter)){
            return
        }
        // A separator is added only when both sides have text. For example, sb "Java" with name ""
        // stays "Java", and sb "" with name "Taipei" becomes "Taipei".
        if (sb.isNotEmpty() && name.isNotEmpty()) {
            sb.append(" ")
        }
        sb.append(name)
    }

    /**
     * Parses again on each call; an empty preference string leaves the previously stored value,
     * which starts as null.
     */
    private fun getAllSearchCondition(): AllSearchConditionTypeData? {
        if (PreferenceHelper.searchConditionTypeList.isNotEmpty()) {
            allSearchConditionTypeData = gson.fromJson(
                PreferenceHelper.searchConditionTypeList,
                AllSearchConditionTypeData::class.java
            )
        }
        return allSearchConditionTypeData
    }


    /**
     * The fields above are declared before this block, so their = null initializers run first; if
     * they were moved below it they would reset what this block sets.
     */
    init {
        activity.get()?.let {
            this.baseActivity = it
            getAllSearchCondition()
            dataManager = DataManager.getInstance(baseActivity)
        }
    }

    /**
     * Parses the cached city list on every call and indexes it by no. Codes with no match are
     * dropped. For codes [5, 9] where only 5 exists, the result is just city 5's text, and several
     * hits are joined with commas.
     */
    private fun getCityNameText(codeList: List<Int>): String {
        val cityData: List<BaseOptionType> = gson.fromJson<List<BaseOptionType>>(
            PreferenceHelper.cityList,
            object : TypeToken<List<BaseOptionType?>?>() {}.type
        )
        val cityMap = cityData.associateBy { it.no }
        return codeList.mapNotNull { code ->
            cityMap[code]?.let {
                // Layer-3 entries are prefixed with nameB, giving "nameB/name".
                if (it.layer == 3) "${it.nameB}/${it.name}" else it.name
            }
        }
            .joinToString(",")
    }

    /**
     * Returns the no_jobexp text when no1 is 1. Otherwise it looks up no0 in arrJobExp0 and no1 in
     * arrJobExp1 and joins the found des values with "~": both found gives "low~high", only one
     * found gives that one alone. When neither is found it returns the no_stick text, and "" if
     * there is no activity.
     */
    private fun jobExpText(no0 : Int, no1 : Int) : String {
        if (no1 == 1) {
            return baseActivity?.getString(R.string.no_jobexp) ?: ""
        }
        val jobExp0: ArrayList<BaseMenuType> = arrayListOf()
        allSearchConditionTypeData?.arrJobExp0?.let { jobExp0.addAll(it) }
        val jobExp1: ArrayList<BaseMenuType> = arrayListOf()
        allSearchConditionTypeData?.arrJobExp1?.let { jobExp1.addAll(it) }
        var result = ""
        jobExp0.find { it.no == no0 }?.let {
            result += it.des
        }
        jobExp1.find { it.no == no1 }?.let {
            if(result.isNotEmpty()){
                result += "~"
            }
            result += it.des
        }
        if(result.isNotEmpty()){
            return result
        }
        return baseActivity?.getString(R.string.no_stick) ?: ""
    }

    /**
     * Summary order is keyword, job type, duty, hotkeys, locations, area, school, advanced
     * filters, salary, dates, company filters, exclusions, then replies.
     */
    fun checkSearchDataNotMatter(type: PreferenceHelper.SearchRecordType?, searchRecordData: SearchRecordData?): String {
        val sb = StringBuilder()
        val searchData = searchRecordData?.searchData

        sb.append(searchData?.keyword)

        // The job-type label is added only for the Job, Work and FastOnJob record types.
        if (type == PreferenceHelper.SearchRecordType.Job || type == PreferenceHelper.SearchRecordType.Work || type == PreferenceHelper.SearchRecordType.FastOnJob) {
            var typeString = ""
            baseActivity?.let { typeString = searchData?.getTypeString(it) ?: "" }

            if (searchData?.xjt == "0") {
                val all = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.searchResult_all)
                typeString += "($all)"
            } else {
                // xjt is split on commas with blanks removed, so "2,,5" becomes {"2","5"}; arrXJT
                // entries whose no matches are translated and listed in parentheses.
                val jobTypes = allSearchConditionTypeData?.arrXJT.takeIf { it?.isNotEmpty() == true }
                jobTypes?.let { jobTypes ->
                    val s = searchData?.xjt?.split(",")?.filter { it.isNotBlank() }?.toSet() ?: emptySet()
                    val filterJob = ArrayList(jobTypes.filter { it.no.toString() in s })
                    val translateFilterJob = filterJob.menuTranslate()
                    if(translateFilterJob.isNotEmpty()){
                        val jobs = translateFilterJob.joinToString(",") { it.des ?: ""  }
                        typeString += "($jobs)"
                    }
                }
            }
            check(sb, typeString, false)
        }

        // From here searchData is smart-cast to non-null because of the !! on this line.
        check(sb, searchData!!.getDutyNameListString(","), false)
        if (searchData.searchRecommendHotkeyList?.isNotEmpty() == true) {
            searchData.searchRecommendHotkeyList?.let {
                val text = it.joinToString(",") { LanguageHelper.INSTANCE.getTranslatedTextByStrId(it.localized) }
                sb.append(" $text")
            }
        }
        // Only selected locations are used. CITY resolves its codes through getCityNameText, and a
        // CustomLabel with no data is dropped by mapNotNull. The results are joined with spaces.
        searchData.searchRecommendLocations
            ?.filter {it.selected == true}
            ?.mapNotNull {
                when (SearchRecommendLocationType.fromCode(it.type)) {
                SearchRecommendLocationType.CITY -> getCityNameText(it.data.map{it.code.toInt()})
                SearchRecommendLocationType.CustomLabel -> it.data.getOrNull(0)?.name
                SearchRecommendLocationType.School -> LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.search_schoolLabel)
                SearchRecommendLocationType.CurrentLocation -> LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.search_currentLocation)
            } }
            ?.let {
                sb.append(" "+ it.joinToString(" "))
            }

        check(sb, searchData.getAreaNameListString(","), false)
        check(sb, searchData.schoolNameString, false)

        val jobExpName = jobExpText(searchData.advancedData.jobExp0, searchData.advancedData.jobExp1)

        // From here on the noMatter flag is true, so a value equal to the job_no_matter text is
        // omitted; the no_stick fallback from jobExpText is a different resource and still
        // appears.
        check(sb, jobExpName, true)
        check(sb, searchData.advancedData.educationName, true)
        // The salary text needs an activity, so it is left out when none was kept.
        baseActivity?.let {
            check(sb, SearchHelper.getHistoryRecordWorkTreatmentText(
                it,
                searchData.advancedData.salaryName,
                searchData.advancedData.salaryRangeStart,
                searchData.advancedData.salaryRangeEnd
            ), true)
        }

        // joinToString with no arguments uses ", " as its separator, unlike the "," used
        // elsewhere.
        val fastOnJobSalaryType = searchData.fastOnJobSalaryType.mapNotNull { it.des }.filter { it.isNotBlank() }
        fastOnJobSalaryType.let{
            val text = it.joinToString()
            sb.append(" $text")
        }

        searchData.salaryItem.mapNotNull { it.des }.filter { it.isNotBlank() }.let{
            val text = it.joinToString()
            sb.append(" $text")
        }

        // A date or time range is written only when both ends are non-empty.
        if(!searchData.fastOnJobSDate.isNullOrEmpty() && !searchData.fastOnJobEDate.isNullOrEmpty()){
            sb.append(" ${searchData.fastOnJobSDate}\uff5e${searchData.fastOnJobEDate}")
        }

        if(!searchData.fastOnJobSTime.isNullOrEmpty() && !searchData.fastOnJobETime.isNullOrEmpty()){
            sb.append(" ${searchData.fastOnJobSTime}至${searchData.fastOnJobETime}")
        }

        check(sb, searchData.advancedData.getWorkTimeNameList(","), true)
        check(sb, searchData.advancedData.getVacationNameList(","), true)
        check(sb, searchData.getTradeListString(","), true)
        check(sb, searchData.advancedData.getLangNameList(","), true)
        check(sb, searchData.advancedData.getWorkFromHomeList(","), true)
        check(sb, searchData.advancedData.interviewFromHomeName, true)
        check(sb, searchData.advancedData.getFeatureNameList(","), true)
        check(sb, searchData.advancedData.getCharacterNameList(","), true)
        check(sb, searchData.advancedData.getMajorNameListString(","), true)
        check(sb, searchData.advancedData.getAttributeNameList(","), true)

        // Capital descriptions are appended only for a non-empty list; a null des becomes "".
        searchData.advancedData.companyCapitalList?.let {
            if (it.isNotEmpty()) {
                val capital = it.joinToString(",") { it.des ?: "" }
                sb.append(" $capital")
            }
        }

        check(sb, searchData.advanceCompanyData.getStaffNameList(","), true)
        check(sb, searchData.advanceCompanyData.getBenefitNameListString(","), true)


        // Only the exact value "1" adds the accept-resume checkbox text.
        if (searchData.otherFilterType == "1") {
            sb.append(" ${baseActivity?.getString(R.string.accept_resume_checkbox_text)}")
        }

        // The exclude_job label is added only when earlier text exists and the exclusion is
        // non-empty; the exclusion text then follows the label directly, with no space.
        if ((searchData.excludeJob) != null) {
            if (sb.isNotEmpty() && searchData.excludeJob?.isNotEmpty() == true) {
                sb.append(" ${baseActivity?.getString(R.string.exclude_job)}")
            }
            sb.append(searchData.excludeJob)
        }


        searchData.let {
            if ((it.excludeCompany) != null) {
                if (sb.isNotEmpty() && it.excludeCompany?.isNotEmpty() == true) {
                    sb.append(" ${baseActivity?.getString(R.string.exclude)}")
                }
                sb.append(it.excludeCompany)
            }

            // A trade exclusion equal to the job_no_matter text is left out entirely.
            if (it.excludeTradeNameString != baseActivity?.getString(R.string.job_no_matter)) {
                if (sb.isNotEmpty() && it.excludeTradeNameString?.isNotEmpty() == true) {
                    sb.append(" ${baseActivity?.getString(R.string.exclude)}")
                }
                sb.append(it.excludeTradeNameString)
            }
        }

        searchData.advancedData.companyReplyList?.let {
            if (it.isNotEmpty()) {
                val replyList = it.joinToString(",") { it.des ?: "" }
                sb.append(" $replyList")
            }
        }

        return sb.toString()
    }


    companion object {
        /**
         * A null activity is accepted; the resulting helper has no activity or DataManager.
         */
        fun init(activity: BaseActivity?): SearchHistoryHelper {
            return SearchHistoryHelper(WeakReference(activity))
        }

    }

}
