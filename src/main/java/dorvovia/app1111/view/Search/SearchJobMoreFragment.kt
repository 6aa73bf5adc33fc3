/*
 * Builds and edits a full set of job-search conditions on one scrolling form, keeping them in the
 * SearchData held by mSearchData. Every row click goes through onClickListener, which opens a
 * bottom sheet, a dialog or a child page. The result comes back through a sheet's check button,
 * searchCallback, the dialog callbacks, or the keyword and salary listeners. It is written into
 * mSearchData, shown on the row's label and in most cases stored in DataManager under key. Any
 * change to mSearchData schedules a debounced total-count request that rewrites the search
 * button's caption. The search button checks the conditions and then either hands them to a filter
 * listener and goes back, or saves history and opens the result page.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.AdvancedType
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.WorkToMrtDistanceType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core_lib.R as CoreLibR
import dorvovia.app1111.R
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.MoreJobLayoutBinding
import dorvovia.app1111.databinding.ViewNearMrtBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.CustomView.CustomRangePicker
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.Exclude.ExcludeFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The fragment is its own KeyWordListener for the keyword page and its own CustomDialogCallBack
 * for the exclude-company dialog, so those results land directly in the overrides further down.
 */
class SearchJobMoreFragment : SearchBaseFragment(),
    KeyWordListener, CustomDialogCallBack {
    /**
     * Non-null only between onCreateView and onDestroyView. binding reads it as nullable, so every
     * view access after destruction becomes a no-op through ?. instead of a crash.
     */
    private var _binding: MoreJobLayoutBinding? = null
    private val binding get() = _binding
    /**
     * DataManager slot where this form's SearchData is stored and read back. setData chooses
     * SEARCH_DATA, or QUICKLY_SEARCH_DATA for page 5, so setData must run before onCreateView for
     * the data to load from the intended slot.
     */
    private var key: String = ""
    /**
     * Set by setFilter. When true, submission calls filterSearchListener and goes back instead of
     * opening results, each picked condition sends an analytics event, and the exclude-industry
     * row uses its newer layout. A filter submission resets it to false.
     */
    private var isfilter = false
    private var searchButton: TextView? = null
    /**
     * mSelectArray collects the label of each condition row the user opened, without duplicates.
     * On filter submission the labels are joined with commas into mSelectString, so ["Region",
     * "Industry"] gives "Region,Industry".
     */
    private var mSelectString: String = ""
    private var mSelectArray = ArrayList<String>()
    private var mCheckSaw: CheckBox? = null
    private var mCheckSend: CheckBox? = null
    private var containText: TextView? = null
    private var noContainText: TextView? = null
    private var tvType: TextView? = null
    private var tvWorkTime: TextView? = null
    private var tvWorkTreatment: TextView? = null
    private var tvHoliday: TextView? = null
    private var tvIdentityCategory: TextView? = null
    private var tvWorkExperience: TextView? = null
    private var tvPosition: TextView? = null
    private var tvArea: TextView? = null
    private var tvWorkWelfare: TextView? = null
    private var tvEducationText: TextView? = null
    private var tvLanguage: TextView? = null
    private var tvCertify: TextView? = null
    private var tvIndustryCategory: TextView? = null
    private var tvIndustryCategoryMatch: TextView? = null
    private var excludeCompanyText: TextView? = null
    private var excludeCompanyTextNew: TextView? = null
    private var excludeIndustryText: TextView? = null
    private var excludeIndustryTextNew: TextView? = null
    private var tvMajor: TextView? = null
    private var tvCompSkill: TextView? = null
    private var tvWorkFromHome: TextView? = null
    private var tvInterviewFromHome: TextView? = null
    private var searchText: TextView? = null
    private var searchKey: RelativeLayout? = null
    private var tvcompanyType: TextView? = null
    private var tvManagement: TextView? = null
    private var tvCompanyReply: TextView? = null
    private var tvCompanyCapital: TextView? = null
    private var filterSearchListener: FilterSearchListener? = null
    private var haveKeywordLayout: RelativeLayout? = null
    private var noHaveKeywordLayout: RelativeLayout? = null
    private var guideLayout: RelativeLayout? = null
    private var checkBoxAcceptResume: CheckBox? = null
    /**
     * Decides which keyword label containCallback writes to: true for the include row, false for
     * the exclude row. Each row click sets it just before its dialog opens.
     */
    private var isContain = false
    private var keyWordListener: KeyWordListener? = null
    /**
     * Page code from setData or SEARCH_PAGE_CODE. On 5, type, area and position are required and
     * the quick-search key is used. On 8, search opens results with code 8. On 9, search only goes
     * back and the button reads "sure". Both 8 and 9 clear stored data on destroy; any other value
     * follows the default flow.
     */
    private var mTypePage = 0
    /**
     * When true, setupView hides the keyword row and shows the company-reply row.
     */
    private var isFromReset = false
    /**
     * isFromExclude and isCompany are set when an ExcludeFragment opens. The next onResume reads
     * them to know whether the returned exclude list holds companies or industries, and clears
     * isFromExclude there.
     */
    private var isFromExclude = false
    private var isCompany = false
    /**
     * Replaced by the map stored under SEARCH_AREA_HASHMAP when DataManager has one. Otherwise
     * SearchConditionManager loads the areas and this map stays empty.
     */
    private var listDataHashMap = HashMap<String?, MultiListData?>()
    private var allSearchTypeLayout: LinearLayout? = null
    /**
     * Every assignment goes through the setter below. A SearchData from the arguments, from
     * DataManager or from the clear button therefore always gets the count-refresh hook.
     */
    private var mSearchData = SearchData()
        set(value) {
            // Detach the hook from the outgoing object so later edits to it no longer start count
            // requests for this form.
            field.onValueUpdated = null
            // Work on a copy so that every property change refreshes the result count
            val data = value.copy()
            data.onValueUpdated = { propertyName: String ->
                if (propertyName != "isFromMapFilter") {
                    // The hook passes the stored copy itself, so the count is always computed from
                    // the object now held in mSearchData.
                    debounceGetTotalSearchCount(data)
                }
            }
            field = data
        }
    private var customDialogCallBack: CustomDialogCallBack? = null
    /**
     * Created on the first salary-row click and reused for every later one.
     */
    private val searchWorkTreatmentHelper: SearchWorkTreatmentHelper by lazy { SearchWorkTreatmentHelper() }


    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment starts. The area row's location icon launches it with
     * locationPermissions. One granted permission is enough: with two requested and one granted,
     * the current location is still read, and only when none is granted does the explanation
     * dialog appear.
     */
    private val workAreaPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val isGranted = permissions.values.any { it }
        if (isGranted) {
            updateAreaFromCurrentLocation()
        } else {
            displayLocationPermissionDialog()
        }
    }

    /**
     * Handle to the pending count request. At most one is alive, because every new request cancels
     * the previous one; onDestroyView and the clear button also cancel it.
     */
    private var searchDebounceJob: Job? = null

    /**
     * Debounces total-count requests. Each call cancels the pending job and starts one that waits
     * 100 ms, so five edits within 100 ms produce a single request made with the last data. With
     * no keyword, a checkData count of 0 and type 0, no request is made at all.
     */
    private fun debounceGetTotalSearchCount(data: SearchData) {
        // 如果有條件開啟的話才 call getTotal
        if (data.keyword.isEmpty()
            && checkData(data) == 0
            && data.type == 0)
        {
            searchDebounceJob?.cancel()
            // Restore the plain caption so a count from an earlier condition set is not left on
            // the button.
            searchButton?.text = getTranslatedText(CoreLibR.string.search_saveAndSearch)
            return
        }
        searchDebounceJob?.cancel()
        searchDebounceJob = lifecycleScope.launch {
            try {
                // The delay is the cancellation point: a job cancelled during the wait throws here
                // and never reaches the request.
                delay(100)
                val thisFragment = this@SearchJobMoreFragment
                // The fragment can be detached during the wait, and getTranslatedText and the
                // button need it attached.
                if (thisFragment.isAdded.not()) return@launch
                // Shared flag in SearchHelper, set before every count request. The clear button
                // sets it back to false.
                SearchHelper.isInputJobSearch = true
                SearchHelper.getJobSearchTotalCount(data) { totalCount ->
                    if (totalCount != -1) {
                        searchButton?.let { textView ->
                            val text = String.format(
                                Locale.getDefault(),
                                "%s (%s)",
                                getTranslatedText(CoreLibR.string.search_saveAndSearch),
                                totalCount.toCountDisplayText()
                            )
                            textView.text = text
                        }
                    } else {
                        searchButton?.text = getTranslatedText(CoreLibR.string.search_saveAndSearch)
                    }
                }
            } catch (e: Throwable) {
                // Cancellation by a newer request or by onDestroyView is expected and not
                // reported. Any other failure is wrapped with its message and cause and recorded
                // in Crashlytics instead of crashing the form.
                if (e is CancellationException) return@launch

                val t = Exception("debounceGetTotalSearchCount 記錄錯誤\n${e.message}\n${e.cause}")
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

    /**
     * Receives picks from the list pickers opened by searchTypeAndTrade and from
     * SearchJobAreaFragment. The type code names the field: 1 position, 2 area, 3 industry, 10
     * exclude industry, 11 major, 12 computer skills, 13 certificates. These codes must match the
     * ones passed where each picker is opened.
     */
    private val searchCallback = SearchCallback { type, selectList ->
        when (type) {
            // position
            1 -> {
                // Every case except 11 asserts the list is non-null, so a picker returning null
                // for those codes throws here.
                mSearchData.dutyList = selectList!!
                tvPosition?.text = getIndustryList(selectList)
                // Analytics events are sent only in filter mode with a listener present. An empty
                // label is sent as "".
                if (isfilter && filterSearchListener != null) {
                    val name = getString(R.string.search_job_position)
                    val value = getIndustryList(selectList)
                    sendFirebaseEvent(name, if (value.isNullOrEmpty()) "" else value)
                }
            }
            // computer skills
            12 -> {
                mSearchData.compSkillList = selectList!!
                tvCompSkill!!.text = getWorkText(selectList)
            }
            // area
            2 -> {
                mSearchData.areaList = selectList!!
                // The area label uses both getIndustryList flags, the same form used by
                // setRecordData and the current-location path, so the label reads alike on all
                // three routes.
                tvArea?.text = getIndustryList(selectList, true, true)
                if (isfilter && filterSearchListener != null) {
                    val name = getString(R.string.job_area)
                    val value = getIndustryList(selectList)
                    sendFirebaseEvent(name, if (value.isNullOrEmpty()) "" else value)
                }
            }
            // industry
            3 -> {
                mSearchData.tradeList = selectList!!
                tvIndustryCategory?.text = getIndustryList(selectList)
                // Both industry rows show one selection, because both edit tradeList.
                tvIndustryCategoryMatch?.text = getIndustryList(selectList)
                if (isfilter && filterSearchListener != null) {
                    val name = getString(R.string.job_industry_category)
                    val value = getIndustryList(selectList)
                    sendFirebaseEvent(name, if (value.isNullOrEmpty()) "" else value)
                }
            }
            // certify
            13 -> {
                mSearchData.certifyList = selectList!!
                tvCertify!!.text = getWorkText(selectList)
            }
            // exclude industry
            10 -> {
                mSearchData.excludeTradeList = selectList!!
                excludeIndustryText!!.text = getExcludeIndustryText(selectList)
                if (isfilter && filterSearchListener != null) {
                    val name = baseActivity.getString(R.string.exclude_trade)
                    // The label text is asserted non-null before it is used as the event value.
                    val value = getExcludeIndustryText(selectList)!!
                    sendFirebaseEvent(name, value)
                }
            }
            //major
            11 -> {
                // Major accepts a null list, unlike the other cases; the label then shows an empty
                // string.
                mSearchData.advancedData.majorList = selectList
                tvMajor?.let { textView ->
                    val text = getIndustryList(selectList)
                    textView.text = text.orEmpty()
                }

                // Unlike the other cases, the major pick requests a new count directly; majorList
                // sits inside advancedData rather than on mSearchData itself.
                debounceGetTotalSearchCount(mSearchData)
            }
        }
        // Persist after every pick so the form, rebuilt from DataManager under key, shows the
        // selection again.
        DataManager.getInstance(baseActivity).setData(key, mSearchData)
    }

    /**
     * Shared by the include and exclude keyword dialogs; isContain, set by the row click, picks
     * the target label. The no-argument callback empties that label and the string callback fills
     * it. Only the labels change; mSearchData is left as it is.
     */
    private val containCallback: CustomDialogCallBack = object : CustomDialogCallBack {
        override fun dataCallBack() {
            if (isContain) {
                if (containText != null) {
                    containText!!.text = ""
                }
            } else {
                if (noContainText != null) {
                    noContainText!!.text = ""
                }
            }
        }

        override fun dataCallBack(editstr: String) {
            if (isContain) {
                if (containText != null) {
                    containText!!.text = editstr
                }
            } else {
                if (noContainText != null) {
                    noContainText!!.text = editstr
                }
            }
        }
    }

    /**
     * A dialog result with no text is ignored.
     */
    override fun dataCallBack() {
    }

    /**
     * Result of the exclude-company dialog. Null becomes "" and is stored as excludeCompanyString.
     * The label shows that text, or the no-matter text when empty. In filter mode the shown label
     * text is also sent as the analytics value.
     */
    override fun dataCallBack(editstr: String?) {
        mSearchData.excludeCompanyString = editstr ?: ""

        if (!TextUtils.isEmpty(mSearchData.excludeCompanyString)) {
            excludeCompanyText?.text = mSearchData.excludeCompanyString
        } else {
            excludeCompanyText?.text = getTranslatedText(CoreLibR.string.resume_nomatter)
        }
        if (isfilter && filterSearchListener != null) {
            val name = getString(R.string.exclude_company)
            val value = excludeCompanyText!!.text.toString()
            sendFirebaseEvent(name, value)
        }
    }

    /**
     * Keyword page result: shown in the search box and stored in mSearchData, with null stored as
     * "".
     */
    override fun KeyWordListener(s: String?) {
        searchText?.text = s
        mSearchData.keyword = s.orEmpty()
    }

    /**
     * Appends a row label only if it is not already present, keeping first-seen order: opening
     * Region, Industry, Region leaves [Region, Industry]. The empty-list branch gives the same
     * result the scan would.
     */
    private fun addSelectString(selectString: String) {
        if (mSelectArray.size == 0) {
            mSelectArray.add(selectString)
        } else {
            var isfg = false
            for (i in mSelectArray.indices) {
                if (mSelectArray[i] == selectString) {
                    isfg = true
                }
            }
            if (!isfg) {
                mSelectArray.add(selectString)
            }
        }
    }

    /**
     * Handles the search button, and the order of checks matters. The page-5 required fields come
     * first, then the filter path, which returns before the general check, then the general path
     * that picks a destination by page code. Each failed check shows a dialog and returns with
     * nothing changed.
     */
    private fun checkViewRequiredFieldAndGoToBack() {
        // The quick-search page needs all three basic conditions: a shown type, area codes and
        // position codes.
        if (mTypePage == 5) {
            if (tvType!!.text.toString().isEmpty() || mSearchData.areaCodeListString.isEmpty() || mSearchData.dutyCodeListString.isEmpty()) {
                showSingleCustomDialog(
                    getTranslatedText(CoreLibR.string.g_remind),
                    getTranslatedText(
                        CoreLibR.string.search_missingRequiredFields
                    ),
                    getTranslatedText(CoreLibR.string.g_sure),
                    customDialogCallBack,
                    true
                )
                return
            }
        }
        if (isfilter && filterSearchListener != null) {
            // At least one condition must be set: a keyword, a non-zero checkData count or a type.
            // This is the same test the debounce uses to skip counting.
            if ((mSearchData.keyword.isEmpty() && checkData(mSearchData) == 0
                    && mSearchData.type == 0)
            ) {
                showCustomDialog(
                    getTranslatedText(CoreLibR.string.search_tooFewConditions),
                    getTranslatedText(CoreLibR.string.search_pleaseSelectAnotherCondition),
                    customDialogCallBack
                )
                return
            }
            if (mSelectArray.size != 0) {
                for (i in mSelectArray.indices) {
                    if (i != 0) {
                        mSelectString = "$mSelectString,"
                    }
                    mSelectString = mSelectString + mSelectArray[i] + ""
                }
            }
            // When "already seen" is ticked, the first 100 job ids at most from the local read
            // history are joined with commas into excludeSaw; 250 records give 100 ids. An
            // unticked box or an empty history stores "".
            if (mCheckSaw!!.isChecked) {
                val readDataList = localSQLiteManager.loadReadData("DBJob")
                if (!readDataList.isEmpty()) {
                    val idStringBuilder = StringBuilder()
                    val count = if (readDataList.size < 100) readDataList.size else 100
                    for (i in 0 until count) {
                        val jobId = readDataList[i].readId
                        if (!TextUtils.isEmpty(jobId)) {
                            idStringBuilder.append(jobId)
                        }
                        if (i != count - 1) {
                            idStringBuilder.append(",")
                        }
                    }
                    mSearchData.excludeSaw = idStringBuilder.toString()
                } else {
                    mSearchData.excludeSaw = ""
                }
            } else {
                mSearchData.excludeSaw = ""
            }
            // In filter mode, pages 5, 8 and 9 record no search history.
            if (mTypePage != 5 && mTypePage != 8 && mTypePage != 9) {
                SearchHistoryManager.saveSearchRecord(
                    PreferenceHelper.SearchRecordType.Job,
                    mSearchData
                )
            }
            // The listener receives the data before isfilter is reset. The data is then saved as
            // the current search and under SEARCH_DATA, followed by analytics and back navigation.
            filterSearchListener?.onFilterSearch(mSearchData)
            isfilter = false
            saveNowSearchData(mSearchData)
            dataManager.setData(DataManagerKey.SEARCH_DATA, mSearchData)
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_job_search_select_keyword_submit),
                CatchLogEvent.CLICK
            )
            FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_job_search_select_keyword_submit))
            gotoBack()
            return
        }

        // Outside filter mode the same at-least-one-condition rule applies, with a different
        // message.
        if (mSearchData.keyword.isEmpty() && checkData(mSearchData) == 0
            && mSearchData.type == 0
        ) {
            showCustomDialog(
                getTranslatedText(CoreLibR.string.search_tooFewConditions),
                getTranslatedText(CoreLibR.string.search_enterRequiredFieldForSearch),
                customDialogCallBack,
                true
            )
            return
        }
        // Page 8 opens results with code 8 and saves no history, and page 9 only goes back. Every
        // other page saves a history record, sends analytics with the newest record and opens
        // results.
        when (mTypePage) {
            8 -> {
                val fragment = JobSearchResultFragment.newInstance(mSearchData, null, 8)
                gotoNextPage(fragment)
            }
            9 -> {
                gotoBack()
            }
            else -> {
                val recordType = PreferenceHelper.SearchRecordType.Job
                SearchHistoryManager.saveSearchRecord(
                    recordType,
                    mSearchData
                )
                val recordList: List<SearchRecordData> =
                    SearchHistoryManager.getSearchHistory(recordType)
                // The record just saved is expected to be last in the history, so lastIndex is
                // size - 1; three records give index 2.
                val lastIndex = recordList.size - 1
                val content = getString(R.string.event_job_search_job_title)
                sendFirebaseSearch(content, recordList[lastIndex], false)
                val fragment = JobSearchResultFragment.newInstance(mSearchData)
                gotoNextPage(fragment)
            }
        }
    }

    /**
     * One listener serves every row. searchTypeList and selectTypeData are new on each click, and
     * selectTypeData is filled from the stored selection so the sheet opens with the current
     * choices ticked.
     */
    private var onClickListener = View.OnClickListener { v: View ->
        val searchTypeList: ArrayList<BaseMenuType> = ArrayList()
        val selectTypeData = ArrayList<BaseMenuType>()
        when (v.id) {
            R.id.search_keyword -> {
                if (isfilter) {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_job_search_select_keyword),
                        CatchLogEvent.CLICK
                    )
                }
                val jobKeyWordSearchFragment = JobKeyWordSearchFragment()
                // The keyword page gets the current search text, this fragment as listener and
                // code 51; its result returns through KeyWordListener.
                jobKeyWordSearchFragment.setData(searchText!!.text.toString(), keyWordListener, 51)
                gotoNextPage(jobKeyWordSearchFragment, null, true)
            }
            R.id.search_type_layout -> {
                addSelectString(getTranslatedText(CoreLibR.string.g_jobCategoryType))
                mSearchData.isFromMapFilter = false
                // Page 5 passes its own code to setJobTypeSelectClick and every other page passes
                // 0. The last argument turns on filter analytics.
                if (mTypePage == 5) {
                    setJobTypeSelectClick(
                        mSearchData,
                        tvType,
                        5,
                        isfilter && filterSearchListener != null
                    )
                } else {
                    setJobTypeSelectClick(
                        mSearchData,
                        tvType,
                        0,
                        isfilter && filterSearchListener != null
                    )
                }
            }
            R.id.image_area -> {
                workAreaPermissionLauncher.launch(locationPermissions)
            }
            R.id.search_work_layout -> {
                addSelectString(getTranslatedText(CoreLibR.string.resume_position))
                // Position picker: work-type list 1 from preferences, the current dutyList, and
                // callback code 1, with 10 as the last argument where the other pickers pass 6.
                searchTypeAndTrade(
                    PreferenceHelper.getWorkTypeList(1),
                    mSearchData.dutyList,
                    searchCallback,
                    1,
                    10
                )
            }
            R.id.search_area_layout -> {
                addSelectString(getTranslatedText(CoreLibR.string.search_region))
                // The area page reports back through searchCallback with code 2. Its newInstance
                // result is asserted non-null.
                val searchJobAreaFragment = SearchJobAreaFragment.newInstance(mSearchData.areaList, 10, searchCallback)
                gotoNextPage(searchJobAreaFragment!!, null, true)
            }
            R.id.work_treatment_layout -> {
                // 工作待遇
                showWorkTreatmentBottomSheet()
            }
            // Most option rows share one pattern. The row opens only if the condition data has
            // that array, and a "no matter" entry numbered 0 goes first. On check, setTvDesList
            // writes the label, getDes() supplies the chosen entries that replace the list in
            // advancedData, the data is persisted, and in filter mode the label text is sent to
            // analytics. Without the array the click does nothing.
            R.id.work_time_layout -> {
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrWorktime != null) {
                    addSelectString(getTranslatedText(CoreLibR.string.search_workShift))
                    selectTypeData.clear()
                    if (mSearchData.advancedData.workTimeTypeList != null) {
                        selectTypeData.addAll(mSearchData.advancedData.workTimeTypeList!!)
                    }
                    searchTypeList.clear()
                    searchTypeList.addAll(allSearchConditionTypeData!!.arrWorktime)
                    // The "no matter" entry is inserted at index 0 after the source entries are
                    // copied, so it always leads the list.
                    searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                    setCustomBottomSheet(searchTypeList, selectTypeData, false, 1)
                    val customBottomSheet = getCustomBottomSheet()
                    customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_workShift))
                    val checkButton = customBottomSheet.checkButton
                    checkButton.setOnClickListener {
                        setTvDesList(tvWorkTime)
                        val type = mSearchData.advancedData
                        type.workTimeTypeList = getDes()
                        mSearchData.advancedData = type
                        DataManager.getInstance(baseActivity).setData(key, mSearchData)
                        if (isfilter && filterSearchListener != null) {
                            val name = getString(R.string.work_time)
                            val value = tvWorkTime!!.text.toString()
                            sendFirebaseEvent(name, value)
                        }
                        customBottomSheet.dismiss()
                    }
                    customBottomSheet.show()
                    return@OnClickListener
                }
            }
            R.id.holiday_system_layout -> {
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrVacation != null) {
                    addSelectString(getTranslatedText(CoreLibR.string.g_vacationSystem))
                    selectTypeData.clear()
                    if (mSearchData.advancedData.vacationTypeList != null) {
                        selectTypeData.addAll(mSearchData.advancedData.vacationTypeList!!)
                    }
                    searchTypeList.clear()
                    // Unlike work shift, the vacation list gets no added "no matter" entry; the
                    // sheet shows arrVacation as it is.
                    searchTypeList.addAll(allSearchConditionTypeData!!.arrVacation)
                    setCustomBottomSheet(searchTypeList, selectTypeData, false, 1)
                    val customBottomSheet = getCustomBottomSheet()
                    customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.g_vacationSystem))
                    val checkButton = customBottomSheet.checkButton
                    checkButton.setOnClickListener {
                        setTvDesList(tvHoliday)
                        val type = mSearchData.advancedData
                        type.vacationTypeList = getDes()
                        mSearchData.advancedData = type
                        DataManager.getInstance(baseActivity).setData(key, mSearchData)
                        if (isfilter && filterSearchListener != null) {
                            val name = getString(R.string.holiday_system)
                            val value = tvHoliday!!.text.toString()
                            sendFirebaseEvent(name, value)
                        }
                        customBottomSheet.dismiss()
                    }
                    customBottomSheet.show()
                    return@OnClickListener
                }
            }
            R.id.wfh_type_layout -> {
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrWorkFromHome != null) {
                    // Remote work stores and persists its list like the other rows but sends no
                    // analytics event, and it does not clear selectTypeData first, which is
                    // already empty on a new click.
                    if (mSearchData.advancedData.workFromHomeList != null) {
                        selectTypeData.addAll(mSearchData.advancedData.workFromHomeList!!)
                    }
                    searchTypeList.clear()
                    searchTypeList.addAll(allSearchConditionTypeData!!.arrWorkFromHome)
                    searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                    setCustomBottomSheet(searchTypeList, selectTypeData, true, 1)
                    val customBottomSheet = getCustomBottomSheet()
                    customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_remoteWork))
                    val checkButton = customBottomSheet.checkButton
                    checkButton.setOnClickListener {
                        setTvDesList(tvWorkFromHome)
                        val type = mSearchData.advancedData
                        type.workFromHomeList = getDes()
                        mSearchData.advancedData = type
                        DataManager.getInstance(baseActivity).setData(key, mSearchData)
                        customBottomSheet.dismiss()
                    }
                    customBottomSheet.show()
                    return@OnClickListener
                }
            }
            R.id.interview_from_home_layout -> {
                if (mSearchData.advancedData.interviewFromHomeList != null) {
                    selectTypeData.addAll(mSearchData.advancedData.interviewFromHomeList!!)
                }
                searchTypeList.clear()
                searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                // Remote interview offers a fixed two-entry list not taken from the condition
                // data: "no matter" numbered 0 and an available option numbered 288667.
                searchTypeList.add(1, BaseMenuType(288667, getTranslatedText(CoreLibR.string.search_remoteAvailable)))

                setCustomBottomSheet(searchTypeList, selectTypeData, true, 1)
                val customBottomSheet = getCustomBottomSheet()
                customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_remoteInterview))
                val checkButton = customBottomSheet.checkButton
                checkButton.setOnClickListener { v1: View ->
                    setTvDesList(tvInterviewFromHome)
                    val type = mSearchData.advancedData
                    type.interviewFromHomeList = getDes()
                    mSearchData.advancedData = type
                    DataManager.getInstance(baseActivity).setData(key, mSearchData)
                    customBottomSheet.dismiss()
                }
                customBottomSheet.show()
                return@OnClickListener
            }
            R.id.company_type_layout -> {
                if (allSearchConditionTypeData != null
                    && allSearchConditionTypeData!!.arrAttribute != null
                ) {
                    selectTypeData.clear()
                    if (mSearchData.advancedData.attributeList != null) {
                        selectTypeData.addAll(mSearchData.advancedData.attributeList!!)
                    }
                    searchTypeList.clear()
                    searchTypeList.addAll(allSearchConditionTypeData!!.arrAttribute)
                    searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                    setCustomBottomSheet(searchTypeList, selectTypeData, false, 1)
                    val customBottomSheet = getCustomBottomSheet()
                    customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_companyNature))
                    val checkButton = customBottomSheet.checkButton
                    checkButton.setOnClickListener {
                        setTvDesList(tvcompanyType)
                        val type = mSearchData.advancedData
                        // After the chosen list is assigned, an attributeCode of "0" makes the
                        // stored list empty. The company-type choice is kept in mSearchData here
                        // but not written to DataManager.
                        if (getDes() != null) {
                            type.attributeList = getDes()
                            if (type.attributeCode == "0") {
                                type.attributeList = ArrayList()
                            }
                        }
                        mSearchData.advancedData = type
                        customBottomSheet.dismiss()
                    }
                    customBottomSheet.show()
                    return@OnClickListener
                }
            }
            R.id.company_capital_layout -> {
                selectTypeData.clear()
                if (mSearchData.advancedData.companyCapitalList != null) {
                    selectTypeData.addAll(mSearchData.advancedData.companyCapitalList!!)
                }
                searchTypeList.clear()
                // The capital list comes from arrCapital, which onCreateView fills from
                // ConvertUtils, and the row opens without checking the array first.
                searchTypeList.addAll(allSearchConditionTypeData!!.arrCapital)
                searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                setCustomBottomSheet(searchTypeList, selectTypeData, true, 1)
                val customBottomSheet = getCustomBottomSheet()
                customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_capitalAmount))
                val checkButton = customBottomSheet.checkButton
                checkButton.setOnClickListener {
                    setTvDesList(tvCompanyCapital)
                    val type = mSearchData.advancedData
                    type.companyCapitalList = getDes()
                    mSearchData.advancedData = type
                    DataManager.getInstance(baseActivity).setData(key, mSearchData)
                    getCustomBottomSheet().dismiss()
                }
                customBottomSheet.show()
                return@OnClickListener
            }
            R.id.company_reply_layout -> {
                selectTypeData.clear()
                if (mSearchData.advancedData.companyReplyList != null) {
                    selectTypeData.addAll(mSearchData.advancedData.companyReplyList!!)
                }
                searchTypeList.clear()
                searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                // Company reply uses a fixed list: "no matter" numbered 0 and limited-time
                // response numbered 1.
                searchTypeList.add(1, BaseMenuType(1, getTranslatedText(CoreLibR.string.search_limitedTimeResponse)))
                setCustomBottomSheet(searchTypeList, selectTypeData, false, 1)
                val customBottomSheet = getCustomBottomSheet()
                customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_companyReply))
                val checkButton = customBottomSheet.checkButton
                checkButton.setOnClickListener {
                    setTvDesList(tvCompanyReply)
                    val type = mSearchData.advancedData
                    type.companyReplyList = getDes()
                    mSearchData.advancedData = type
                    DataManager.getInstance(baseActivity).setData(key, mSearchData)
                    getCustomBottomSheet().dismiss()
                }
                customBottomSheet.show()
                return@OnClickListener
            }
            R.id.management_layout -> {
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrStaff != null) {
                    addSelectString(getTranslatedText(CoreLibR.string.resume_employeeCount))
                    // Employee count lives in advanceCompanyData rather than advancedData, and its
                    // stored list is asserted non-null.
                    selectTypeData.addAll(mSearchData.advanceCompanyData.staffTypeList!!)
                    searchTypeList.clear()
                    searchTypeList.addAll(allSearchConditionTypeData!!.arrStaff)
                    searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                    setCustomBottomSheet(searchTypeList, selectTypeData, true, 1)
                    val customBottomSheet = getCustomBottomSheet()
                    customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.resume_employeeCount))
                    val checkButton = customBottomSheet.checkButton
                    checkButton.setOnClickListener {
                        setTvDesList(tvManagement)
                        val type = mSearchData.advanceCompanyData
                        type.staffTypeList = getDes()
                        mSearchData.advanceCompanyData = type
                        DataManager.getInstance(baseActivity).setData(key, mSearchData)
                        if (isfilter && filterSearchListener != null) {
                            val name = getString(R.string.employee_count)
                            val value = tvManagement!!.text.toString()
                            sendFirebaseEvent(name, value)
                        }
                        customBottomSheet.dismiss()
                    }
                    customBottomSheet.show()
                    return@OnClickListener
                }
            }
            R.id.work_welfare_layout -> {
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrFeature != null) {
                    addSelectString(getTranslatedText(CoreLibR.string.search_workBenefits))
                    selectTypeData.clear()
                    if (mSearchData.advancedData.featureList != null) {
                        selectTypeData.addAll(mSearchData.advancedData.featureList!!)
                    }
                    searchTypeList.clear()
                    searchTypeList.addAll(allSearchConditionTypeData!!.arrFeature)
                    searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                    setCustomBottomSheet(searchTypeList, selectTypeData, false, 1)
                    val customBottomSheet = getCustomBottomSheet()
                    customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_workBenefits))
                    val checkButton = customBottomSheet.checkButton
                    checkButton.setOnClickListener {
                        setTvDesList(tvWorkWelfare)
                        val type = mSearchData.advancedData
                        type.featureList = getDes()
                        mSearchData.advancedData = type
                        DataManager.getInstance(baseActivity).setData(key, mSearchData)
                        if (isfilter && filterSearchListener != null) {
                            val name = getString(R.string.work_welfare)
                            val value = tvWorkWelfare!!.text.toString()
                            sendFirebaseEvent(name, value)
                        }
                        customBottomSheet.dismiss()
                    }
                    customBottomSheet.show()
                    return@OnClickListener
                }
            }
            R.id.identity_category_layout -> {
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrCharacter != null) {
                    selectTypeData.clear()
                    if (mSearchData.advancedData.characterList != null) {
                        selectTypeData.addAll(mSearchData.advancedData.characterList!!)
                    }
                    searchTypeList.clear()
                    searchTypeList.addAll(allSearchConditionTypeData!!.arrCharacter)
                    searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                    setCustomBottomSheet(searchTypeList, selectTypeData, false, 1)
                    val customBottomSheet = getCustomBottomSheet()
                    customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_identityCategory))
                    // The sheet is shown before its check listener is set; the second show call
                    // below repeats the request.
                    customBottomSheet.show()
                    val checkButton = customBottomSheet.checkButton
                    checkButton.setOnClickListener {
                        setTvDesList(tvIdentityCategory)
                        val type = mSearchData.advancedData
                        type.characterList = getDes()
                        mSearchData.advancedData = type
                        customBottomSheet.dismiss()
                    }
                    customBottomSheet.show()
                    return@OnClickListener
                }
            }
            R.id.work_experience_layout -> {
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrExperience != null) {
                    addSelectString(getTranslatedText(CoreLibR.string.search_workExperienceYen))
                    selectTypeData.clear()
                    if (mSearchData.advancedData.experienceTypeList != null) {
                        selectTypeData.addAll(mSearchData.advancedData.experienceTypeList!!)
                    }
                    searchTypeList.clear()
                    // Only the first two entries of arrExperience are used, so it must hold at
                    // least two. Their "no limit" and "no experience" labels are renamed, and a
                    // third entry numbered 2 is added for a year range.
                    for (i in 0..1) {
                        searchTypeList.add(allSearchConditionTypeData!!.arrExperience[i])
                        if (searchTypeList[i] != null) {
                            if (searchTypeList[i]!!.des == getTranslatedText(CoreLibR.string.g_noLimit)) {
                                searchTypeList[i]!!.des = getTranslatedText(CoreLibR.string.resume_nomatter)
                            }
                            if (searchTypeList[i]!!.des == getTranslatedText(CoreLibR.string.search_noExperience)) {
                                searchTypeList[i]!!.des = getTranslatedText(CoreLibR.string.search_noWorkExperience)
                            }
                        }
                    }
                    searchTypeList.add(BaseMenuType(2, getTranslatedText(CoreLibR.string.search_specificYears)))
                    setCustomBottomViewSheet(
                        getTranslatedText(CoreLibR.string.search_workExperienceYen),
                        {
                            // Check handler. The chosen list is stored first. Entry 2 then opens a
                            // range picker and leaves the sheet open. Any other choice sets
                            // jobExp0 to 0 and jobExp1 to the chosen number, so entry 1 gives 0
                            // and 1.
                            val type = mSearchData.advancedData
                            type.experienceTypeList = getDes()

                            // "Specific years" opens a min/max range picker
                            if (getDes() != null && getDes()!!.size > 0 && getDes()!![0].no == 2) {
                                // Both picker columns start with the shared "no matter" entry
                                // numbered 0, followed by arrJobExp0 or arrJobExp1 when present.
                                val noMatterOption = BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter))

                                val workExpOneList = ArrayList<BaseMenuType>()
                                if (allSearchConditionTypeData!!.arrJobExp0 != null) {
                                    workExpOneList.addAll(allSearchConditionTypeData!!.arrJobExp0)
                                }
                                workExpOneList.add(0, noMatterOption)
                                val one = if (workExpOneList.size > 0) arrayOfNulls<String>(workExpOneList.size) else arrayOfNulls(0)
                                var firstPos = 0
                                for (i in workExpOneList.indices) {
                                    // The start position is the index whose number equals the
                                    // stored jobExp0, or 0 if none matches. A stored 3 found at
                                    // index 2 opens the first column on index 2. secondPos is
                                    // found the same way.
                                    if (type.jobExp0 == workExpOneList[i].no) firstPos = i
                                    one[i] = workExpOneList[i].des
                                }

                                val workExpTwoList = ArrayList<BaseMenuType>()

                                if (allSearchConditionTypeData!!.arrJobExp1 != null) {
                                    workExpTwoList.addAll(allSearchConditionTypeData!!.arrJobExp1)
                                }
                                workExpTwoList.add(0, noMatterOption)

                                val two = if (workExpTwoList.size > 0) arrayOfNulls<String>(workExpTwoList.size) else arrayOfNulls(0)
                                var secondPos = 0
                                for (i in workExpTwoList.indices) {
                                    if (type.jobExp1 == workExpTwoList[i].no) secondPos = i
                                    two[i] = workExpTwoList[i].des
                                }

                                val view = CustomRangePicker(baseActivity, firstPos, secondPos, one, two)
                                getCustomBottomSheet().checkButton.isSelected = true
                                val customBottomSheet = getCustomBottomSheet()
                                val title = getTranslatedText(CoreLibR.string.search_minMaxYears)
                                customBottomSheet.addView(title, View.OnClickListener {
                                    // When checkPicker passes, both chosen numbers are stored. If
                                    // both are 0, the experience list collapses to the sheet's
                                    // first entry so the label reads "no matter". A failing check
                                    // shows a reminder dialog, and the sheet stays open for
                                    // another try.
                                    if (view.checkPicker()) {
                                        type.jobExp0 = workExpOneList[view.onePos].no
                                        type.jobExp1 = workExpTwoList[view.twePos].no

                                        if (type.jobExp0 == 0 && type.jobExp1 == 0) {
                                            val tempList = ArrayList<BaseMenuType>()
                                            tempList.add(searchTypeList[0])
                                            type.experienceTypeList = tempList
                                        }

                                        setWorkExp(type)
                                        getCustomBottomSheet().dismiss()
                                    } else {
                                        showSingleCustomDialog(
                                            getTranslatedText(CoreLibR.string.g_remind),
                                            getTranslatedText(CoreLibR.string.search_maxYearsNotBelowMinYears),
                                            getTranslatedText(CoreLibR.string.g_sure),
                                            object : CustomDialogCallBack {
                                                override fun dataCallBack() {
                                                }

                                                override fun dataCallBack(editstr: String?) {
                                                }
                                            },
                                            true
                                        )
                                    }
                                }, getDes()!![0].des, view, true)
                            } else {
                                // Non-range choice: the lower bound is cleared and the chosen
                                // entry's number becomes the upper bound, then the sheet closes.
                                type.jobExp0 = 0
                                type.jobExp1 = getDes()!![0].no

                                setWorkExp(type)
                                getCustomBottomSheet().dismiss()
                            }
                        },
                        searchTypeList,
                        selectTypeData,
                        true
                    )
                    // If the stored choice is the year range and the sheet is showing for the
                    // first time, check is clicked automatically, so the range picker opens at
                    // once with the stored years.
                    if (selectTypeData.size > 0 && selectTypeData[0].no == 2 && getCustomBottomSheet().isFirst) {
                        getCustomBottomSheet().checkButton.callOnClick()
                    }
                    getCustomBottomSheet().show()
                    return@OnClickListener
                }
            }
            R.id.education_layout -> {
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrEducation != null) {
                    addSelectString(getTranslatedText(CoreLibR.string.search_educationRequirement))
                    selectTypeData.clear()
                    if (mSearchData.advancedData.educationTypeList != null) {
                        selectTypeData.addAll(mSearchData.advancedData.educationTypeList!!)
                    }
                    searchTypeList.clear()
                    // Education uses every entry, renaming "no limit" to "no matter". A "no
                    // matter" entry is prepended only when none is found, so the list never shows
                    // two of them.
                    for (i in 0 until allSearchConditionTypeData!!.arrEducation.size) {
                        searchTypeList.add(allSearchConditionTypeData!!.arrEducation[i])
                        if (searchTypeList[i] != null) {
                            if (searchTypeList[i]!!.des == getTranslatedText(CoreLibR.string.g_noLimit)) {
                                searchTypeList[i]!!.des = getTranslatedText(CoreLibR.string.resume_nomatter)
                            }
                        }
                    }
                    var findx = -1
                    for (i in searchTypeList.indices) {
                        if (searchTypeList[i].des == getTranslatedText(CoreLibR.string.resume_nomatter)) {
                            findx = i
                            break
                        }
                    }
                    if (findx == -1) searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                    setCustomBottomSheet(searchTypeList, selectTypeData, true, 1)
                    val customBottomSheet = getCustomBottomSheet()
                    customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_educationRequirement))
                    val checkButton = customBottomSheet.checkButton
                    checkButton.setOnClickListener { v1: View? ->
                        setTvDesList(tvEducationText)
                        mSearchData.advancedData.educationTypeList = getDes()
                        if (getDes() != null && !getDes()!!.isEmpty()) {
                            if (getDes()!![0].no == 0) {
                                searchData.advancedData.educationTypeList?.clear()
                            }
                        }
                        DataManager.getInstance(baseActivity).setData(key, mSearchData)
                        if (isfilter && filterSearchListener != null) {
                            val name = getString(R.string.education)
                            val value = tvEducationText!!.text.toString()
                            sendFirebaseEvent(name, value)
                        }
                        // Education requests a new count directly after persisting.
                        debounceGetTotalSearchCount(mSearchData)
                        customBottomSheet.dismiss()
                    }
                    customBottomSheet.show()
                    return@OnClickListener
                }
            }
            R.id.department_layout -> {
                // Utils.canClickAgain stops a quick second tap, so the major picker opens once.
                if (!Utils.canClickAgain()) return@OnClickListener
                addSelectString(getTranslatedText(CoreLibR.string.search_departmentRequirement))
                searchTypeAndTrade(
                    PreferenceHelper.getMajorList(),
                    mSearchData.advancedData.majorList,
                    searchCallback,
                    11,
                    6
                )
            }
            R.id.comp_skill_layout -> {
                addSelectString(getTranslatedText(CoreLibR.string.resume_computerSkills))
                searchTypeAndTrade(
                    PreferenceHelper.getComputerSkillList(),
                    mSearchData.compSkillList,
                    searchCallback,
                    12,
                    6
                )
            }
            R.id.profession_certify_layout -> {
                addSelectString(getTranslatedText(CoreLibR.string.resume_professionalLicense))
                searchTypeAndTrade(
                    PreferenceHelper.getCertifyList(),
                    mSearchData.certifyList,
                    searchCallback,
                    13,
                    6
                )
            }
            R.id.foreign_language_layout -> {
                if (allSearchConditionTypeData != null && allSearchConditionTypeData!!.arrLang != null) {
                    addSelectString(getTranslatedText(CoreLibR.string.search_languageRequirement))
                    selectTypeData.clear()
                    if (mSearchData.advancedData.langList != null) {
                        selectTypeData.addAll(mSearchData.advancedData.langList!!)
                    }
                    searchTypeList.clear()
                    searchTypeList.addAll(allSearchConditionTypeData!!.arrLang)
                    searchTypeList.add(0, BaseMenuType(0, getTranslatedText(CoreLibR.string.resume_nomatter)))
                    setCustomBottomSheet(searchTypeList, selectTypeData, false, 1)
                    val customBottomSheet = getCustomBottomSheet()
                    customBottomSheet.setBottomSheetTitle(getTranslatedText(CoreLibR.string.search_languageRequirement))
                    val checkButton = customBottomSheet.checkButton
                    checkButton.setOnClickListener {
                        setTvDesList(tvLanguage)
                        val type = mSearchData.advancedData
                        type.langList = getDes()
                        mSearchData.advancedData = type
                        DataManager.getInstance(baseActivity).setData(key, mSearchData)
                        if (isfilter && filterSearchListener != null) {
                            val name = getString(R.string.foreign_language)
                            val value = tvLanguage!!.text.toString()
                            sendFirebaseEvent(name, value)
                        }
                        customBottomSheet.dismiss()
                    }
                    customBottomSheet.show()
                    return@OnClickListener
                }
            }
            // Both industry rows open the same picker on tradeList with code 3.
            R.id.industry_category_layout, R.id.industry_category_match_layout -> {
                addSelectString(getTranslatedText(CoreLibR.string.search_industry))
                searchTypeAndTrade(
                    PreferenceHelper.getTradeList(),
                    mSearchData.tradeList,
                    searchCallback,
                    3,
                    6
                )
            }

            R.id.search_button -> {
                checkViewRequiredFieldAndGoToBack()
            }
            R.id.exclude_company_layout -> {
                addSelectString(getTranslatedText(CoreLibR.string.search_excludeCompany))
                // Builds a hint whose half-width-comma phrase is coloured blue. The dialog is
                // prefilled with the current exclude string, and its result arrives in
                // dataCallBack(String).
                val hint = TextMethod.changeColorFromText(getTranslatedText(CoreLibR.string.search_multiKeywordsCommaSeparated), getTranslatedText(CoreLibR.string.search_halfWidthComma), ContextCompat.getColor(baseActivity, R.color.blue))
                showCustomDialogCloseCount(
                    getTranslatedText(CoreLibR.string.search_excludeCompany),
                    hint,
                    true,
                    mSearchData.excludeCompanyString.let{ if (it.isNullOrEmpty()) "" else mSearchData.excludeCompanyString},
                    null,
                    customDialogCallBack
                )
            }
            R.id.exclude_trade_layout -> {
                addSelectString(getTranslatedText(CoreLibR.string.search_excludeIndustry))
                searchTypeAndTrade(
                    PreferenceHelper.getTradeList(),
                    mSearchData.excludeTradeList,
                    searchCallback,
                    10,
                    6
                )
            }
            R.id.img_cancel -> {
                gotoBack()
            }
            // Clear replaces mSearchData with a new SearchData through the setter and persists it.
            // Basic rows go back to "please select" and the rest to "no matter". Unticking the
            // switch and checkboxes runs their listeners, which clear workToMRTDistance,
            // isExcludeSend and otherFilterType on the new data. Cancelling last drops any count
            // request those writes queued, and the caption returns to plain.
            R.id.clear_btn -> {
                mSearchData = SearchData()
                DataManager.getInstance(baseActivity).setData(key, mSearchData)
                val noLimit = getTranslatedText(CoreLibR.string.resume_nomatter)
                val select = getTranslatedText(CoreLibR.string.g_pleaseSelect)
                searchText?.text = ""
                tvType?.text = select
                tvPosition?.text = select
                tvArea?.text = select
                tvWorkTreatment?.text = noLimit
                tvWorkTime?.text = noLimit
                tvHoliday?.text = noLimit
                tvWorkWelfare?.text = noLimit
                tvIdentityCategory?.text = noLimit
                tvMajor?.text = noLimit
                tvWorkExperience?.text = noLimit
                tvEducationText?.text = noLimit
                tvLanguage?.text = noLimit
                tvManagement?.text = noLimit
                tvIndustryCategory?.text = noLimit
                tvIndustryCategoryMatch?.text = noLimit
                excludeCompanyText?.text = noLimit
                excludeIndustryText?.text = noLimit
                tvWorkFromHome?.text = noLimit
                tvInterviewFromHome?.text = noLimit
                tvcompanyType?.text = noLimit
                tvCompanyReply?.text = noLimit
                tvCompanyCapital?.text = noLimit
                getNearMrtSwitch()?.isChecked = false
                setExcludeCount()
                mCheckSaw?.isChecked = false
                mCheckSend?.isChecked = false
                checkBoxAcceptResume?.isChecked = false
                SearchHelper.isInputJobSearch = false
                searchButton?.text = getTranslatedText(CoreLibR.string.search_saveAndSearch)
                searchDebounceJob?.cancel()
            }
            R.id.work_keyword_layout -> {
                // Set before the dialog opens so containCallback writes to the include label.
                isContain = true
                showCustomDialog(
                    getTranslatedText(CoreLibR.string.search_addJobKeywords),
                    getTranslatedText(CoreLibR.string.search_enterIncludedJobKeywords),
                    true,
                    containCallback
                )
            }
            R.id.work_not_keyword_layout -> {
                isContain = false
                showCustomDialog(
                    getTranslatedText(CoreLibR.string.search_addJobKeywords),
                    getTranslatedText(CoreLibR.string.search_enterExcludedJobKeywords),
                    true,
                    containCallback
                )
            }
            R.id.guide_button -> {
                guideLayout!!.visibility = View.GONE
            }
            // The excluded-companies page opens only when excludeCompany is non-empty. The flags
            // set here are read by the next onResume.
            R.id.exclude_company_layout_new -> {
                if (mSearchData.excludeCompany != null
                    && mSearchData.excludeCompany!!
                        .length != 0
                ) {
                    isFromExclude = true
                    isCompany = true
                    gotoNextPage(
                        ExcludeFragment(
                            mSearchData.excludeCompany,
                            mSearchData.excludeCompanyN
                        )
                    )
                }
            }
            // The excluded-industries page opens only when the reset list has entries, and
            // onResume then filters that list by what the page returns.
            R.id.exclude_industry_new -> {
                if ((mSearchData.excludeTradeResetList != null
                            && mSearchData.excludeTradeResetList.size != 0)
                ) {
                    isFromExclude = true
                    isCompany = false
                    gotoNextPage(
                        ExcludeFragment(mSearchData.excludeTradeResetList)
                    )
                }
            }
        }
    }

    /**
     * Shared end step of both experience branches: store the range, label it with jobExpText,
     * persist it and, in filter mode, send the label to analytics.
     */
    private fun setWorkExp(type: AdvancedType) {
        mSearchData.advancedData = type
        tvWorkExperience?.text =
            jobExpText(type.jobExp0, type.jobExp1)
        DataManager.getInstance(baseActivity).setData(key, mSearchData)
        if (isfilter && filterSearchListener != null) {
            val name = getString(R.string.work_experience)
            val value = tvWorkExperience!!.text.toString()
            sendFirebaseEvent(name, value)
        }
    }

    /**
     * Runs only after a permission grant and only while the view exists; it returns the binding,
     * or null after destruction. The location callback replaces the area list with the single
     * option it gets and relabels the row.
     */
    private fun updateAreaFromCurrentLocation(): MoreJobLayoutBinding? {
        return binding?.apply {
            val onSelectedLocation = { selectedOption: BaseOptionType ->
                mSearchData.areaList = arrayListOf(selectedOption)
                this@SearchJobMoreFragment.tvArea?.text = getIndustryList(mSearchData.areaList, true, true)
            }

            this@SearchJobMoreFragment.getCurrentLocation(onSelectedLocation)
        }
    }

    /**
     * Parses the city list JSON kept in preferences into BaseOptionType entries.
     */
    private fun getCityList(): ArrayList<BaseOptionType> {
        val optionTypeList = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
        return Gson().fromJson(PreferenceHelper.getCityList(), optionTypeList)
    }

    /**
     * Maps stored area picks to display entries. It keeps each city whose number is in the
     * selection, in city-list order, copies it with newBaseOptionType, and adds the "all" suffix
     * on layer-2 entries. Picks B then A, where A comes first in the city list, give [A, B]; a
     * pick missing from the city list is dropped.
     */
    private fun getDisplayAreaList(selectedAreaList: ArrayList<BaseOptionType>): ArrayList<BaseOptionType> {
        val selectedNoList = selectedAreaList.map { it.no }
        val displayList = getCityList()
            .filter { selectedNoList.contains(it.no) }
            .map { option ->
                val displayOption = newBaseOptionType(option)
                // A whole city gets the "all" suffix
                if (option.layer == 2) {
                    displayOption.name = displayOption.name + getTranslatedText(CoreLibR.string.searchResult_all)
                }
                displayOption
            }
            .toList()
        return ArrayList(displayList)
    }

    /**
     * The near-MRT switch is in an included layout; null once the view is destroyed.
     */
    private val nearMRTLayout: ViewNearMrtBinding?
        get() {
            return binding?.nearMrtLayout
        }

    private fun getNearMrtSwitch(): SwitchCompat? {
        return nearMRTLayout?.nearMrtSwitch
    }

    /**
     * Two-state tint for the already-seen and dispatch checkboxes: the negated state_checked set
     * matches unticked boxes and gets the line colour, while ticked boxes get blue_green.
     */
    @RequiresApi(21)
    private fun setCheckBox() {
        val state = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val color = intArrayOf(
            ContextCompat.getColor(baseActivity, R.color.line),
            ContextCompat.getColor(baseActivity, R.color.blue_green)
        )
        val colorStateList = ColorStateList(state, color)
        mCheckSaw?.buttonTintList = colorStateList
        mCheckSend?.buttonTintList = colorStateList
    }

    /**
     * Refreshes the exclude rows. The company row shows the exclude string or "no matter". The
     * newer company count is the number of comma pieces in excludeCompany, so "a,b,c" shows 3 in
     * blue_green, and an empty value shows a grey "0". Industries use excludeTradeList outside
     * filter mode and excludeTradeResetList in it, with the same colouring.
     */
    private fun setExcludeCount() {
        if (!TextUtils.isEmpty(mSearchData.excludeCompanyString)) {
            excludeCompanyText?.text = mSearchData.excludeCompanyString
        } else {
            excludeCompanyText?.text = getTranslatedText(CoreLibR.string.resume_nomatter)
        }

        // 排除公司
        if (mSearchData.excludeCompany == null
            || mSearchData.excludeCompany!!.length == 0
        ) {
            excludeCompanyTextNew?.text = "0"
            excludeCompanyTextNew?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.line_gray
                )
            )
        } else {
            val excludeCompanyList =
                if (mSearchData.excludeCompany == null) null else mSearchData.excludeCompany!!
                    .split(",".toRegex())
                    .toTypedArray()
            excludeCompanyTextNew?.text = if (excludeCompanyList == null) "null" else excludeCompanyList.size
                .toString()
            excludeCompanyTextNew?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.blue_green
                )
            )
        }

        if (!isfilter && mSearchData.excludeTradeList != null
            && mSearchData.excludeTradeList.size != 0
        ) {
            excludeIndustryText?.text = getExcludeIndustryText(mSearchData.excludeTradeList)
            excludeIndustryTextNew?.text = mSearchData.excludeTradeList.size.toString()
            excludeIndustryTextNew?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.blue_green
                )
            )
        } else if (isfilter && mSearchData.excludeTradeResetList != null
            && mSearchData.excludeTradeResetList.size != 0
        ) {
            excludeIndustryText?.text =
                getExcludeIndustryText(mSearchData.excludeTradeResetList)
            excludeIndustryTextNew?.text = mSearchData.excludeTradeResetList.size.toString()
            excludeIndustryTextNew?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.blue_green
                )
            )
        } else {
            excludeIndustryTextNew?.text = "0"
            excludeIndustryTextNew?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.line_gray
                )
            )
        }
    }

    /**
     * The switch is ticked when workToMRTDistance is non-empty. The state is set before this call
     * attaches its listener; the listener then writes the short-distance value when ticked and ""
     * when not.
     */
    private fun setNearMrtSwitch() {
        getNearMrtSwitch()?.apply {
            isChecked = mSearchData.workToMRTDistance.isNullOrEmpty().not()
        }

        getNearMrtSwitch()?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    mSearchData.workToMRTDistance = WorkToMrtDistanceType.SHORT_DISTANCE.value
                } else {
                    mSearchData.workToMRTDistance = ""
                }
            }
    }

    /**
     * Rebuilds every label from mSearchData. It runs in onResume, so values changed on child pages
     * or loaded in onCreateView appear when the form shows. An exception stops it part-way, leaves
     * later labels as they were, and is caught here.
     */
    @SuppressLint("SetTextI18n")
    private fun setRecordData() {
        try {
            val item = ArrayList<BaseMenuType>()
            // Type 23 is shown as a single entry ("no matter" on page 5, "all" elsewhere). Any
            // other type is read as a bit set, and every role whose number shares a bit is listed:
            // type 6 with roles 2 and 4 lists both.
            if (mTypePage == 5) {
                if (mSearchData.type == 23) item.add(
                    BaseMenuType(mSearchData.type, getTranslatedText(CoreLibR.string.resume_nomatter))
                ) else {
                    for (temp in allSearchConditionTypeData!!.arrRole) {
                        if ((temp.no and mSearchData.type) > 0) item.add(temp)
                    }
                }
            } else {
                if (mSearchData.type == 23) {
                    val typeText = getTranslatedText(CoreLibR.string.searchResult_all)
                    item.add(BaseMenuType(mSearchData.type, typeText))
                } else {
                    for (temp in allSearchConditionTypeData!!.arrRole) {
                        if ((temp.no and mSearchData.type) > 0) item.add(temp)
                    }
                }
            }
            val translatedItem = item.menuTranslate()
            var typeText = getTypeDesText(translatedItem, false).toString()

            val xjtData = allSearchConditionTypeData?.arrXJT?.takeIf { it.isNotEmpty() }
            if (xjtData != null) {
                // xjt holds comma-separated codes matched against arrXJT numbers as text. "7, ,9"
                // gives codes {7, 9}; blanks are skipped and repeats collapse. The matched names
                // are appended in parentheses to the type label.
                val xjtCodeSet = mSearchData.xjt?.split(",")?.filter { it.isNotBlank() }?.toSet() ?: emptySet()
                val xjtList = ArrayList(
                    allSearchConditionTypeData!!.arrXJT
                        .filter { xjtCodeSet.contains(it.no.toString()) }
                ).menuTranslate()

                if (xjtList.isNotEmpty()) {
                    typeText += "(${xjtList.joinToString(",") { it.des ?: "" }})"
                }
            }

            tvType?.text = typeText
            val advancedType = mSearchData.advancedData
            val advancedCompanyType = mSearchData.advanceCompanyData
            searchText?.text = mSearchData.keyword
            tvPosition?.text = getIndustryList(mSearchData.dutyList, true)
            if (mSearchData.areaList.isNotEmpty()) {
                // When non-empty, areaList is replaced by its display form, so stored names carry
                // the "all" suffix from here on.
                mSearchData.areaList =
                    getDisplayAreaList(mSearchData.areaList)

                tvArea?.text = getIndustryList(mSearchData.areaList, true, true)
            }
            // 工作待遇
            if (advancedType.salaryData.no == 0
                || advancedType.salaryData.des
                    .equals(getTranslatedText(CoreLibR.string.resume_nomatter))
            ) {
                tvWorkTreatment?.text = getTranslatedText(CoreLibR.string.resume_nomatter)
            } else {
                tvWorkTreatment?.text =
                    SearchHelper.getWorkTreatmentText(
                        baseActivity,
                        advancedType.salaryName,
                        advancedType.salaryRangeStart,
                        advancedType.salaryRangeEnd
                    )
            }
            tvWorkTime?.text = getDesText(advancedType.workTimeTypeList)
            tvHoliday?.text = getDesText(advancedType.vacationTypeList)
            tvWorkWelfare?.text = getDesText(advancedType.featureList)
            tvIdentityCategory?.text = getDesText(advancedType.characterList)
            tvMajor?.text = getIndustryList(mSearchData.advancedData.majorList)
            tvWorkExperience?.text = jobExpText(advancedType.jobExp0, advancedType.jobExp1)
            tvEducationText?.text = getDesText(advancedType.educationTypeList)
            tvLanguage?.text = getDesText(advancedType.langList)
            // The remote work and remote interview labels change only when a name is stored,
            // otherwise keeping the "no matter" text from translatedTextOnView.
            if (advancedType.workFromHomeName.isNotEmpty()) {
                tvWorkFromHome?.text = advancedType.workFromHomeName
            }
            if (advancedType.interviewFromHomeName.isNotEmpty()) {
                tvInterviewFromHome?.text =
                    advancedType.interviewFromHomeName
            }
            if (advancedType.attributeList != null) {
                tvcompanyType?.text = getDesText(advancedType.attributeList)
            }
            if (advancedType.companyReplyList != null) {
                tvCompanyReply?.text = getDesText(advancedType.companyReplyList)
            }
            tvManagement?.text = getDesText(advancedCompanyType.staffTypeList)
            tvIndustryCategory?.text = getIndustryList(mSearchData.tradeList)
            tvIndustryCategoryMatch?.text = getIndustryList(mSearchData.tradeList)
            tvCompanyCapital?.text = getDesText(advancedType.companyCapitalList)
            mCheckSaw?.isChecked = mSearchData.excludeSaw.isNotEmpty()
            mCheckSend?.isChecked = mSearchData.isExcludeSend
            setExcludeCount()
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Binds view fields and attaches onClickListener to every row. It runs in onCreateView, so
     * isfilter and isFromReset must already be set.
     */
    private fun setupView() {
        val searchTypeLayout = binding?.searchTypeLayout
        val searchWorkLayout = binding?.searchWorkLayout
        val searchAreaLayout = binding?.searchAreaLayout
        val workTreatmentLayout = binding?.workTreatmentLayout
        val workTimeLayout = binding?.workTimeLayout
        val holidaySystemLayout = binding?.holidaySystemLayout
        val workWelfareLayout = binding?.workWelfareLayout
        val identityCategoryLayout = binding?.identityCategoryLayout
        val workExperienceLayout = binding?.workExperienceLayout
        val educationLayout = binding?.educationLayout
        val foreignLanguageLayout = binding?.foreignLanguageLayout
        val industryCategoryLayout = binding?.industryCategoryLayout
        val industryCategoryMatchLayout = binding?.industryCategoryMatchLayout
        val excludeCompanyLayout = binding?.excludeCompanyLayout
        val excludeIndustryLayout = binding?.excludeIndustryLayout
        val departmentLayout = binding?.departmentLayout
        val compSkillLayout = binding?.compSkillLayout
        val professionCertifyLayout = binding?.professionCertifyLayout
        val wfhTypeLayout = binding?.wfhTypeLayout
        val interviewFromHomeLayout = binding?.interviewFromHomeLayout
        val companyTypeLayout = binding?.companyTypeLayout
        val companyReplyLayout = binding?.companyReplyLayout
        val managementLayout = binding?.managementLayout
        val excludeIndustryLayoutNew = binding?.excludeIndustryLayoutNew


        val excludeTradeLayout = binding?.excludeTradeLayout
        val checkBoxLayout = binding?.layoutIncludeResumeWork
        checkBoxAcceptResume = checkBoxLayout?.checkBoxAcceptResume
        // The listener is attached before isChecked is assigned, so setting the initial state runs
        // it and writes the same "1" or "" back.
        checkBoxAcceptResume?.apply {
            setOnCheckedChangeListener { _, isChecked: Boolean ->
                mSearchData.otherFilterType = if (isChecked) "1" else ""
            }
            isChecked = mSearchData.otherFilterType == "1"
        }
        val workKeywordLayout = binding?.workKeywordLayout
        val workNotKeywordLayout = binding?.workNotKeywordLayout
        haveKeywordLayout = workKeywordLayout
        noHaveKeywordLayout = workNotKeywordLayout
        containText = binding?.workKeywordText
        noContainText = binding?.workNotKeywordText
        val moreType = binding?.matchMoreLayout
        allSearchTypeLayout = binding?.allSearchTypeLayout
        searchText = binding?.searchText
        searchKey = binding?.searchKeyword
        // In filter mode the older exclude-industry row is hidden; otherwise the newer one is.
        if (isfilter) { //It's filter
            excludeIndustryLayout?.visibility = View.GONE
        } else {
            excludeIndustryLayoutNew?.visibility = View.GONE
        }
        searchKey?.visibility = if (isFromReset) View.GONE else View.VISIBLE
        companyReplyLayout?.visibility =
            if (isFromReset) View.VISIBLE else View.GONE
        allSearchTypeLayout?.visibility = View.VISIBLE
        moreType?.visibility = View.GONE
        val imageArea = binding?.imageArea
        tvType = binding?.searchBarType
        tvPosition = binding?.searchBarWork
        tvArea = binding?.searchBarArea
        tvWorkTreatment = binding?.workTreatmentText
        tvWorkTime = binding?.workTimeText
        tvHoliday = binding?.holidaySystemText
        tvWorkWelfare = binding?.workWelfareText
        tvIdentityCategory = binding?.identityCategoryText
        tvWorkExperience = binding?.workExperienceText
        tvEducationText = binding?.educationText
        tvLanguage = binding?.foreignLanguageText
        tvIndustryCategory = binding?.industryCategoryText
        tvIndustryCategoryMatch = binding?.industryCategoryMatchText
        excludeCompanyText = binding?.excludeCompanyCount
        excludeCompanyTextNew = binding?.excludeCompanyCountNew
        val exCompanyTextNew = binding?.excludeCompanyLayoutNew
        excludeIndustryText = binding?.excludeIndustryCount
        excludeIndustryTextNew = binding?.excludeIndustryCountNew
        val exIndustryNew = binding?.excludeIndustryNew
        tvMajor = binding?.departmentText
        tvCompSkill = binding?.compSkillText
        tvCertify = binding?.professionCertifyText
        tvWorkFromHome = binding?.wfhTypeText
        tvInterviewFromHome = binding?.interviewFromHomeText
        tvCompanyReply = binding?.companyReplyText
        tvcompanyType = binding?.companyTypeText
        tvManagement = binding?.managementText
        tvCompanyCapital = binding?.companyCapitalText
        val imgCancel = binding?.imgCancel
        val clearBtn = binding?.clearBtn
        imageArea?.setOnClickListener(onClickListener)
        imgCancel?.setOnClickListener(onClickListener)
        clearBtn?.setOnClickListener(onClickListener)
        searchKey?.setOnClickListener(onClickListener)
        exCompanyTextNew?.setOnClickListener(onClickListener)
        exIndustryNew?.setOnClickListener(onClickListener)
        mCheckSaw = binding?.checkBoxAlreadySaw
        mCheckSend = binding?.checkBoxSend
        setCheckBox()
        // The dispatch box writes isExcludeSend on each toggle. The already-seen box has no
        // listener; its state is read only on submission.
        mCheckSend?.apply {
            setOnCheckedChangeListener { buttonView, isChecked: Boolean ->
                mSearchData.isExcludeSend = isChecked
            }
        }
        searchButton = binding?.searchButton
        searchButton?.setOnClickListener(onClickListener)
        searchTypeLayout?.setOnClickListener(onClickListener)
        searchWorkLayout?.setOnClickListener(onClickListener)
        searchAreaLayout?.setOnClickListener(onClickListener)
        workTreatmentLayout?.setOnClickListener(onClickListener)
        workTimeLayout?.setOnClickListener(onClickListener)
        holidaySystemLayout?.setOnClickListener(onClickListener)
        workWelfareLayout?.setOnClickListener(onClickListener)
        identityCategoryLayout?.setOnClickListener(onClickListener)
        workExperienceLayout?.setOnClickListener(onClickListener)
        educationLayout?.setOnClickListener(onClickListener)
        foreignLanguageLayout?.setOnClickListener(onClickListener)
        industryCategoryLayout?.setOnClickListener(onClickListener)
        industryCategoryMatchLayout?.setOnClickListener(onClickListener)
        excludeCompanyLayout?.setOnClickListener(onClickListener)
        excludeIndustryLayout?.setOnClickListener(onClickListener)
        departmentLayout?.setOnClickListener(onClickListener)
        compSkillLayout?.setOnClickListener(onClickListener)
        professionCertifyLayout?.setOnClickListener(onClickListener)
        managementLayout?.setOnClickListener(onClickListener)
        wfhTypeLayout?.setOnClickListener(onClickListener)
        interviewFromHomeLayout?.setOnClickListener(onClickListener)
        companyTypeLayout?.setOnClickListener(onClickListener)
        companyReplyLayout?.setOnClickListener(onClickListener)
        haveKeywordLayout?.setOnClickListener(onClickListener)
        noHaveKeywordLayout?.setOnClickListener(onClickListener)
        excludeTradeLayout?.setOnClickListener(onClickListener)
        binding?.companyCapitalLayout?.setOnClickListener(onClickListener)

        // 基本條件(必填)上色
        binding?.basicOnditions?.text = Html.fromHtml(
            "${getTranslatedText(CoreLibR.string.search_basicRequirements)}<font color=\"#FA941D\">${getTranslatedText(CoreLibR.string.resume_requiredWithBrackets)}</font>",
            Html.FROM_HTML_MODE_COMPACT
        )

    }

    /**
     * Hands the current salary range and type to the helper. The result returns through
     * workTreatmentSelectedListener.
     */
    private fun showWorkTreatmentBottomSheet() {
        val minSalary = mSearchData.advancedData?.salaryRangeStart
        val maxSalary = mSearchData.advancedData?.salaryRangeEnd
        val salaryType = mSearchData.advancedData?.salaryData

        searchWorkTreatmentHelper.showWorkTreatmentBottomSheet(
            this,
            minSalary,
            maxSalary,
            salaryType,
            workTreatmentSelectedListener()
        )
    }

    /**
     * Runs in onViewCreated, after setupView, and sets default labels and hints. onResume then
     * runs setRecordData, so stored values replace these defaults on the rows it fills.
     */
    private fun translatedTextOnView(): MoreJobLayoutBinding? {
        return binding?.apply {
            clearBtn.text = getTranslatedText(CoreLibR.string.resume_clean)
            searchText.hint = getTranslatedText(CoreLibR.string.home_keywordHint)
            excludeKeyNew.text = getTranslatedText(CoreLibR.string.search_excludeCriteria)
            checkBoxAlreadySaw.text = getTranslatedText(CoreLibR.string.search_excludeRecentlyViewedPositions)
            checkBoxSend.text = getTranslatedText(CoreLibR.string.search_excludeDispatch)
            excludeCompanyNew.text = getTranslatedText(CoreLibR.string.search_excludeCompany)
            tvAlreadyHideCompany.text = getTranslatedText(CoreLibR.string.search_excludedCompanies)
            tvCompanyHideCount.text = getTranslatedText(CoreLibR.string.search_category)
            tvExcludeIndustry.text = getTranslatedText(CoreLibR.string.search_excludeIndustry)
            tvAlreadyHideCount.text = getTranslatedText(CoreLibR.string.search_excludedIndustries)
            tvIndustryHideCount.text = getTranslatedText(CoreLibR.string.search_category)

            // 基本條件(必填)字　但另外做Html的樣式 改顏色
            basicOnditions.text = getTranslatedText(CoreLibR.string.search_basicRequirements)
            searchType.text = getTranslatedText(CoreLibR.string.g_jobCategoryType)
            searchBarType.text = getTranslatedText(CoreLibR.string.g_pleaseSelect)

            searchWork.text = getTranslatedText(CoreLibR.string.resume_jobCategory)
            searchBarWork.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            searchBarWork.text = getTranslatedText(CoreLibR.string.g_pleaseSelect)
            industryCategoryMatch.text = getTranslatedText(CoreLibR.string.search_companyIndustry)
            industryCategoryMatchText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            searchArea.text = getTranslatedText(CoreLibR.string.search_workRegion)
            searchBarArea.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            searchBarArea.text = getTranslatedText(CoreLibR.string.g_pleaseSelect)

            keywordTitleText.text = getTranslatedText(CoreLibR.string.search_jobKeywords)
            workKeyword.text = getTranslatedText(CoreLibR.string.search_include)
            workKeywordText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            workNotKeyword.text = getTranslatedText(CoreLibR.string.search_exclude)
            workNotKeywordText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            companySystem.text = getTranslatedText(CoreLibR.string.search_companyPolicy)
            industryCategory.text = getTranslatedText(CoreLibR.string.search_companyIndustry)
            industryCategoryText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            workTime.text = getTranslatedText(CoreLibR.string.search_workShift)
            workTimeText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            holidaySystem.text = getTranslatedText(CoreLibR.string.g_vacationSystem)
            holidaySystemText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            workTreatment.text = getTranslatedText(CoreLibR.string.search_workSalary)
            workTreatmentText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            personalCondition.text = getTranslatedText(CoreLibR.string.search_jobRequirements)
            workExperience.text = getTranslatedText(CoreLibR.string.search_workExperienceYen)
            workExperienceText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            education.text = getTranslatedText(CoreLibR.string.search_educationRequirement)
            educationText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            compSkill.text = getTranslatedText(CoreLibR.string.resume_computerSkills)
            compSkillText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            professionCertify.text = getTranslatedText(CoreLibR.string.resume_professionalLicense)
            professionCertifyText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            foreignLanguage.text = getTranslatedText(CoreLibR.string.search_languageRequirement)
            foreignLanguageText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            companyCondition.text = getTranslatedText(CoreLibR.string.search_advancedRequirements)
            wfhType.text = getTranslatedText(CoreLibR.string.search_remoteWork)
            wfhTypeText.text = getTranslatedText(CoreLibR.string.resume_nomatter)
            interviewTitleText.text = getTranslatedText(CoreLibR.string.search_remoteInterview)
            interviewFromHomeText.text = getTranslatedText(CoreLibR.string.resume_nomatter)
            companyType.text = getTranslatedText(CoreLibR.string.search_companyNature)
            companyTypeText.text = getTranslatedText(CoreLibR.string.resume_nomatter)
            companyCapital.text = getTranslatedText(CoreLibR.string.search_capitalAmount)
            companyCapitalText.text = getTranslatedText(CoreLibR.string.resume_nomatter)
            companyReply.text = getTranslatedText(CoreLibR.string.search_companyReply)
            companyReplyText.text = getTranslatedText(CoreLibR.string.resume_nomatter)
            management.text = getTranslatedText(CoreLibR.string.resume_employeeCount)
            managementText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            specialCondition.text = getTranslatedText(CoreLibR.string.search_specialConditions)
            specialConditionText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            workWelfare.text = getTranslatedText(CoreLibR.string.search_workBenefits)
            workWelfareText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            identityCategory.text = getTranslatedText(CoreLibR.string.search_identityCategory)
            identityCategoryText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            department.text = getTranslatedText(CoreLibR.string.search_departmentRequirement)
            departmentText.hint = getTranslatedText(CoreLibR.string.resume_nomatter)
            excludeKey.text = getTranslatedText(CoreLibR.string.search_excludeKeywords)
            excludeCompany.text = getTranslatedText(CoreLibR.string.search_excludeCompany)
            excludeIndustry.text = getTranslatedText(CoreLibR.string.search_excludeIndustry)
            searchButton.text = getTranslatedText(CoreLibR.string.search_saveAndSearch)
            guideButton.text = getTranslatedText(CoreLibR.string.resume_iGotIt)
            nearMrtLayout.nearMrt.text = getTranslatedText(CoreLibR.string.search_nearMRTStation)
            layoutIncludeResumeWork.apply {
                tvAcceptResume.text = getTranslatedText(CoreLibR.string.search_resumeAccepted)
                checkBoxAcceptResume.text = getTranslatedText(CoreLibR.string.search_resumeSubmittable)
            }
        }
    }


    /**
     * A new listener object is made for each opening of the salary sheet. It stores the range and
     * type in advancedData, labels type 0 as "no matter", and requests a count directly.
     */
    private fun workTreatmentSelectedListener() = object : SearchWorkTreatmentHelper.OnWorkTreatmentSelectedListener  {
        override fun onSelected(
            salaryRangeStart: String,
            salaryRangeEnd: String,
            salaryTypeData: BaseMenuType
        ) {
            mSearchData.advancedData.salaryRangeStart = salaryRangeStart
            mSearchData.advancedData.salaryRangeEnd = salaryRangeEnd
            mSearchData.advancedData.salaryData = salaryTypeData
            if (mSearchData.advancedData.salaryData.no == 0) {
                tvWorkTreatment?.text = getTranslatedText(CoreLibR.string.resume_nomatter)
            } else {
                tvWorkTreatment?.text = SearchHelper.getWorkTreatmentText(baseActivity, mSearchData.advancedData.salaryName, salaryRangeStart, salaryRangeEnd)
            }

            debounceGetTotalSearchCount(mSearchData)
        }
    }

    /**
     * A page code from the arguments replaces mTypePage only when non-zero, so a page set by
     * setData survives a bundle without one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val pageCode = it.getInt(SEARCH_PAGE_CODE)
            if (pageCode != 0) {
                mTypePage = pageCode
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MoreJobLayoutBinding.inflate(
            inflater, container, false
        )
        // Flag kept true while this view exists; onDestroyView clears it.
        isMore = true
        keyWordListener = this
        customDialogCallBack = this

        // The initial data comes from the SEARCH_DATA JSON argument first, then from DataManager
        // under key, then from a new SearchData.
        val data = if (arguments != null && requireArguments().containsKey(SEARCH_DATA)) {
            gson.fromJson(arguments?.getString(SEARCH_DATA), SearchData::class.java)!!
        } else {
            if (dataManager.getData(key) != null) {
                dataManager.getData(key) as SearchData
            } else {
                SearchData()
            }
        }
        // Assigning through the setter attaches the hook; the explicit call then counts the
        // initial conditions once.
        mSearchData = data
        debounceGetTotalSearchCount(mSearchData)

        // Excluded companies are taken from nowSearchData when present, replacing the loaded
        // values.
        nowSearchData?.let {
            mSearchData.excludeCompany = it.excludeCompany
            mSearchData.excludeCompanyN = it.excludeCompanyN
        }
        setupView()
        if (dataManager.getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap =
                dataManager.getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String?, MultiListData?>
        }
        // Condition data is parsed from the preferences JSON only when it is not already loaded
        // and the stored string is non-empty.
        if (allSearchConditionTypeData == null) {
            if (PreferenceHelper.getSearchConditionTypeList().length > 0) {
                allSearchConditionTypeData = gson.fromJson<AllSearchConditionTypeData>(PreferenceHelper.getSearchConditionTypeList(), AllSearchConditionTypeData::class.java)
            }
        }


        // On every view creation, several option arrays are rebuilt by ConvertUtils from fixed
        // keys and replace the parsed values. Identity category combines two keys, and salary type
        // converts the existing array.
        allSearchConditionTypeData.arrWorktime = context?.let { ConvertUtils.INSTANCE.getSearchJobEmpInfo(it, "FIND_WK") }
        allSearchConditionTypeData.arrVacation = context?.let { ConvertUtils.INSTANCE.getSearchJobEmpInfo(it, "FIND_VA") }

        allSearchConditionTypeData.arrSalaryType = context?.let {
            ConvertUtils.INSTANCE.getSalaryItemEmpInfo(it, allSearchConditionTypeData.arrSalaryType)
        }

        allSearchConditionTypeData.arrEducation = context?.let {
            ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                it,
                "FIND_GR"
            )
        }
        allSearchConditionTypeData.arrLang = context?.let {
            ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                it,
                "FIND_LANG0"
            )
        }
        allSearchConditionTypeData.arrAttribute = context?.let {
            ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                it,
                "FIND_AT"
            )
        }
        allSearchConditionTypeData.arrFeature = context?.let {
            ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                it,
                "FIND_XFT"
            )
        }
        allSearchConditionTypeData.arrCharacter = context?.let {
            ConvertUtils.INSTANCE.getArrCharacterArray(
                it,
                "FIND_CH",
                "FIND_MND"
            )
        }
        allSearchConditionTypeData.arrCapital = context?.let {
            ConvertUtils.INSTANCE.getArrCapitalArray(
                it,
                "FIND_CA"
            )
        }


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()

        // Page 9 labels the button "sure", because its search only returns.
        searchButton?.text = getTranslatedText(if (mTypePage == 9) CoreLibR.string.g_sure else CoreLibR.string.search_saveAndSearch)
    }

    /**
     * Detach the hook and cancel the pending count before dropping the binding, so no late result
     * touches a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mSearchData.onValueUpdated = null
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
        isMore = false
        // HAVE_CHANGE_EXCLUDE_DATA is removed only when it holds true.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA) != null) {
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA) as Boolean) {
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA)
            }
        }

        // Pages 8 and 9 leave no stored conditions behind, under either SEARCH_DATA or key.
        if (mTypePage == 8 || mTypePage == 9) {
            DataManager.getInstance(baseActivity).removeData(DataManagerKey.SEARCH_DATA)
            DataManager.getInstance(baseActivity).removeData(key)
        }
    }

    override fun onResume() {
        super.onResume()
        setRecordData()

        // Only after returning from an ExcludeFragment in filter mode. The flag is cleared first,
        // and nothing more happens if the page left no EXCLUDE_LIST.
        if (isfilter && isFromExclude) {
            isFromExclude = false
            if (dataManager.getData(DataManagerKey.EXCLUDE_LIST) == null) return
            val excludeDataList =
                dataManager.getData(DataManagerKey.EXCLUDE_LIST) as ArrayList<String>
            val comps = excludeDataList

            if (isCompany) {
                nowSearchData?.let {
                    mSearchData.excludeCompany = it.excludeCompany
                    mSearchData.excludeCompanyN = it.excludeCompanyN
                }
            } else {
                // Keeps every reset entry whose name appears in the returned list: reset [A, B, C]
                // with returned [A, C] gives [A, C]. A name returned twice adds its entry twice.
                val industryListNew = mSearchData.excludeTradeResetList
                val tempList = ArrayList<BaseOptionType>()
                for (i in industryListNew.indices) {
                    for (j in comps.indices) {
                        if (industryListNew[i].name == comps[j]) tempList.add(industryListNew[i])
                    }
                }
                mSearchData.excludeTradeResetList = tempList
            }
            setExcludeCount()
        }
        // Runs on every resume, so the switch follows the current workToMRTDistance.
        setNearMrtSwitch()
    }

    /**
     * Passes results straight to the base class.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
    }

    /**
     * Sets the page code and storage key; page 5 stores under QUICKLY_SEARCH_DATA and every other
     * page under SEARCH_DATA.
     */
    fun setData(page: Int) {
        key = DataManagerKey.SEARCH_DATA
        mTypePage = page

        if (page == 5) {
            key = DataManagerKey.QUICKLY_SEARCH_DATA
        }
    }

    /**
     * Must be called before the view is created, since setupView and setExcludeCount read
     * isfilter.
     */
    fun setFilter(filter: Boolean, filterSearchListener: FilterSearchListener?) {
        isfilter = filter
        this.filterSearchListener = filterSearchListener
    }

    /**
     * Read by setupView to choose which rows are visible.
     */
    fun setFromReset(isFromReset: Boolean) {
        this.isFromReset = isFromReset
    }

    /**
     * gson is resolved through Koin and shared by newInstance and onCreateView.
     */
    companion object : KoinComponent {
        const val SEARCH_DATA = "SEARCH_DATA"
        const val UPDATED_SEARCH_DATA = "UPDATED_SEARCH_DATA"
        private const val SEARCH_PAGE_CODE = "SEARCH_PAGE_CODE"
        private val gson: Gson by inject()

        /**
         * Null arguments are left out of the bundle. Then onCreate keeps the default page, and
         * onCreateView falls back to DataManager for the search data.
         */
        fun newInstance(searchPageCode: Int?, searchData: SearchData?): SearchJobMoreFragment {
            val fragment = SearchJobMoreFragment()
            val bundle = Bundle()
            searchPageCode?.let { bundle.putInt(SEARCH_PAGE_CODE, it) }
            searchData?.let { bundle.putString(SEARCH_DATA, gson.toJson(searchData)) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
