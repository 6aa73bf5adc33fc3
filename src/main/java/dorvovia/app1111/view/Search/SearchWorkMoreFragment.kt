/*
 * Shows the part-time job search condition screen and keeps every condition the user sets in one
 * SearchData, mSearchData. Each picker's confirm handler writes into mSearchData, refreshes its
 * label and persists the data: into the fragment arguments when the screen was opened from the
 * part-time home page, otherwise into DataManager. onResume reloads from the same place and
 * redraws the labels. Condition changes feed a 100 ms debounced count request whose result is
 * shown on the search button. The search button ends in one of three ways: in filter mode it hands
 * the data to a FilterSearchListener, from the part-time home page it returns JSON through a
 * fragment result, and otherwise it opens JobSearchResultFragment.
 */
package dorvovia.app1111.view.Search

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.AdvancedType
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.WorkToMrtDistanceType
import com.lorderel.newapi.model.searchRecommend.GetMarketingListResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SalaryDialogListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.MoreWorkLayoutBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.CustomView.CustomRangePicker
import dorvovia.app1111.view.CustomView.PartTreatBottomSheet
import dorvovia.app1111.view.Search.Exclude.ExcludeFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.PageType
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Acts as its own SearchCallback, KeyWordListener and SalaryDialogListener. onCreateView hands
 * these roles to the pickers, so the results of the industry/major, keyword and salary screens
 * come back into this instance.
 */
class SearchWorkMoreFragment
@JvmOverloads
constructor() : SearchBaseFragment(), SearchCallback, KeyWordListener, SalaryDialogListener {

    // The companion is a KoinComponent so that it can inject the shared Gson used both to build
    // arguments and to read or write the condition JSON in the instance methods.
    companion object : KoinComponent {
        const val SEARCH_DATA = "SEARCH_DATA"
        private const val SEARCH_PAGE_CODE = "SEARCH_PAGE_CODE"

        /**
         * Type code that is written into mSearchData.type before searching, saving a history
         * record or requesting a count, so every request from this screen is tagged as part-time.
         */
        private const val PART_TIME_WORK_TYPE = 6

        /**
         * 從 SearchWorkMoreFragment 回傳的更新後搜尋條件，對應 setFragmentResult 的 requestKey
         */
        const val SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY =
            "SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY"

        /**
         * 從 SearchWorkMoreFragment 回傳的更新後搜尋條件，對應 Bundle 中的 key
         */
        const val UPDATED_SEARCH_DATA = "UPDATED_SEARCH_DATA"

        private val gson by inject<Gson>()

        /**
         * Builds the fragment with optional arguments. The page code is stored only when it is
         * non-null, and the SearchData only when it is non-null, as JSON under SEARCH_DATA.
         * onCreateView and onResume check containsKey(SEARCH_DATA) to decide whether the arguments
         * or DataManager is the data source.
         */
        fun newInstance(searchPageCode: Int?, searchData: SearchData?): SearchWorkMoreFragment {
            val fragment = SearchWorkMoreFragment()
            val bundle = Bundle()

            searchPageCode?.let {
                bundle.putInt(SEARCH_PAGE_CODE, it)
            }

            searchData?.let {
                bundle.putString(SEARCH_DATA, gson.toJson(it))
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    // Set in onCreateView and cleared in onDestroyView. Every view access goes through the
    // nullable binding getter, so late callbacks such as the debounced count become no-ops after
    // the view is gone.
    private var _binding: MoreWorkLayoutBinding? = null

    // Filter mode, set through setFilter. It changes the search button to deliver results through
    // filterSearchListener, keeps the exclude-industry block visible, and enables exclusion
    // syncing in onResume.
    private var isfilter = false
    private var searchText: TextView? = null
    private var mCheckSaw: CheckBox? = null
    private var mCheckSend: CheckBox? = null
    private var checkBoxAcceptResume: CheckBox? = null
    private var tvWorkTime: TextView? = null
    private var tvHoliday: TextView? = null
    private var tvWorkExperience: TextView? = null
    private var tvEducationText: TextView? = null
    private var tvLanguage: TextView? = null
    private var tvMajor: TextView? = null
    private var tvIdentityCategory: TextView? = null
    private var tvIndustryCategory: TextView? = null
    private var tvWorkTreatment: TextView? = null
    private var keyWordListener: KeyWordListener? = null
    private var salaryDialogListener: SalaryDialogListener? = null
    private var excludeCompanyTextNew: TextView? = null
    private var excludeIndustryTextNew: TextView? = null
    // isFromExclude and isCompany record which ExcludeFragment was opened, so onResume knows
    // whether to refresh company or industry exclusions when the user comes back.
    private var isFromExclude = false
    private var isCompany = false
    // The single working copy of the conditions. Replace it only through setMSearchDataValue so
    // the change callback stays attached to the current instance.
    internal var mSearchData = SearchData()
    private var filterSearchListener: FilterSearchListener? = null
    private var searchCallback: SearchCallback? = null
    // Filled from DataManager's SEARCH_AREA_HASHMAP when that entry exists; otherwise
    // SearchConditionManager.loadarealist is started and this map stays empty.
    private var listDataHashMap = HashMap<String, MultiListData>()
    // Only read in onCreateView to hide the keyword row, so setFromReset must be called before the
    // view is created.
    private var isFromReset = false
    // The pending delayed count request. Kept so that each new change can cancel the previous one,
    // and so that onDestroyView can cancel it.
    private var searchDebounceJob: Job? = null

    private val binding
        get() = _binding

    private val nearMRTLayout
        get() = binding?.nearMrtLayout

    private val nearMrtSwitch
        get() = nearMRTLayout?.nearMrtSwitch

    private val partTimePeriodText
        get() = binding?.partTimePeriodText

    // Detaches the change callback from the outgoing instance, then installs a copy whose
    // onValueUpdated triggers the debounced count for that copy. Without the first step, anything
    // still holding the old object could keep firing count requests for stale conditions.
    private fun setMSearchDataValue(value: SearchData) {
        // 先清空舊的 callback（重要：即使 value 還是同一個 instance）
        mSearchData.onValueUpdated = null
        // 用 copy 建立新的 instance
        val newValue = value.copy().apply {
            // 這裡 value 變更 → 就代表「搜尋條件變更」
            onValueUpdated = { _ ->
                debounceGetTotalSearchCount(this)
            }
        }
        // From here on, mSearchData is the copy, so edits made to the passed-in value no longer
        // reach this screen.
        mSearchData = newValue
    }

    /**
     * 檢查 SearchData 中的條件：
     * - 條件齊全：使用 Fragment Result 把 mSearchData 回傳給上一層並返回
     * - 條件不足：跳出提示 Dialog
     */
    private fun checkSearchDataFromPartTimeHome() {
        // Both flags are true when the corresponding list is null or empty, that is, when no
        // location or no job category has been chosen.
        val hasLocation = (mSearchData.searchRecommendLocations?: arrayListOf()).isEmpty()
        val hasHotkey = (mSearchData.searchRecommendHotkeyList?: arrayListOf()).isEmpty()

        // 3. 根據缺少的資料組合文字訊息
        val promptMessage = when {
            // Picks the prompt for whatever is missing. Both empty gives the combined message, one
            // empty gives its own message, and when neither is empty the message is "", which
            // means the conditions are complete.
            hasLocation && hasHotkey -> {
                getTranslatedText(core_lib.R.string.search_needSelectJobCategoryAndLocation)
            }

            hasLocation -> {
                getTranslatedText(core_lib.R.string.search_needSelectLocation)
            }

            hasHotkey -> {
                getTranslatedText(core_lib.R.string.search_needSelectJobCategory)
            }

            else -> {
                ""
            }
        }

        // 4. 根據 promptMessage 的內容決定後續流程
        if (promptMessage.isEmpty()) {
            // 1) 使用 Fragment Result 將 mSearchData 回傳給上一層
            val updatedSearchDataJson = gson.toJson(mSearchData)
            // The parent listens on SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY and reads the JSON under
            // UPDATED_SEARCH_DATA. The result is set before gotoBack so that it is waiting when
            // the previous screen resumes.
            setFragmentResult(
                SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY,
                bundleOf(UPDATED_SEARCH_DATA to updatedSearchDataJson)
            )
            // 2) 回到上一頁
            gotoBack()
        } else {
            // 缺少必要設定，跳出 Dialog 提示使用者
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(core_lib.R.string.search_tooFewConditions),
                promptMessage,
                "",
                "",
                getTranslatedText(core_lib.R.string.g_sure),
                isCancelable = true
            ).show(childFragmentManager)
        }
    }

    // Handles the search button. The filter-mode branch is checked first, then the part-time home
    // branch; the normal branch runs only when neither applies. A search is rejected when the
    // keyword is empty and checkWorkData returns 0.
    private fun checkViewRequiredFieldAndGoToBack() {
        if (isfilter && filterSearchListener != null) {
            // In filter mode the search needs either a keyword or at least one work condition
            // counted by checkWorkData; with neither, a dialog is shown and nothing is sent.
            if (mSearchData.keyword.isEmpty() && checkWorkData(mSearchData) == 0) {//兩個都沒填才要提示
                showCustomDialog(
                    getTranslatedText(core_lib.R.string.search_tooFewConditions),
                    getTranslatedText(core_lib.R.string.search_pleaseSelectAnotherCondition),
                    null
                )
                return
            }
            // When "exclude recently viewed" is ticked, the ids of read jobs are turned into a
            // comma-separated excludeSaw string; otherwise excludeSaw is cleared so that an
            // earlier exclusion does not carry over.
            if (mCheckSaw!!.isChecked) {
                val resultList = localSQLiteManager.loadReadData("DBJob")
                if (resultList.isNotEmpty()) {
                    val data = StringBuilder()
                    // Caps the list at 100 entries: 250 read records give maxCount 100, and 7
                    // records give 7.
                    val maxCount = if (resultList.size >= 100) {
                        100
                    } else {
                        resultList.size
                    }
                    // Appends a comma after every index except the last, so 3 records with ids 11,
                    // 22 and 33 produce "11,22,33". A record with an empty readId still gets its
                    // separator.
                    for (i in 0 until maxCount) {
                        if (!TextUtils.isEmpty(resultList[i].readId)) {
                            data.append(resultList[i].readId)
                        }
                        if (i != maxCount - 1) {
                            data.append(",")
                        }
                    }
                    mSearchData.excludeSaw = data.toString()
                } else {
                    mSearchData.excludeSaw = ""
                }
            } else {
                mSearchData.excludeSaw = ""
            }
            // Leaves filter mode before publishing. The data is saved to search history, to the
            // now-search slot and to DataManager under SEARCH_DATA, and only then handed to the
            // listener, before the screen closes.
            isfilter = false
            mSearchData.type = PART_TIME_WORK_TYPE
            SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, mSearchData)
            saveNowSearchData(mSearchData)
            dataManager.setData(DataManagerKey.SEARCH_DATA, mSearchData)
            filterSearchListener?.onFilterSearch(mSearchData)
            gotoBack()
            return
        }

        //從兼職首頁進入時，檢查必要條件
        if (this.isFromPartTimeHomePage) {
            // From the part-time home page the search is not run here; the conditions are
            // validated and returned to the caller instead.
            checkSearchDataFromPartTimeHome()
            return
        }

        // Same keyword-or-condition rule as in filter mode, but with the "required field" wording.
        if (mSearchData.keyword.isEmpty() && checkWorkData(mSearchData) == 0) {//兩個都沒填才要提示
            showCustomDialog(
                getTranslatedText(core_lib.R.string.search_tooFewConditions),
                getTranslatedText(core_lib.R.string.search_enterRequiredFieldForSearch),
                null
            )
            return
        }

        val typeWork = PreferenceHelper.SearchRecordType.Work
        SearchHistoryManager.saveSearchRecord(typeWork, mSearchData)

        // Saves the record first, then reads the history back and sends the last entry of the
        // returned list as the Firebase search event.
        val resultList = SearchHistoryManager.getSearchHistory(typeWork)
        val position = resultList.size.minus(1)
        val eventName = this.getString(dorvovia.app1111.R.string.event_job_search_work_title)
        sendFirebaseSearch(eventName, resultList[position], false)
        mSearchData.type = PART_TIME_WORK_TYPE
        // Flag on SearchHelper that the count request in debounceGetTotalSearchCount also sets;
        // the clear button resets it to false.
        SearchHelper.isInputWorkSearch = true
        // The normal path opens the result page with the conditions and searchType 4, instead of
        // returning to the previous screen.
        gotoNextPage(
            JobSearchResultFragment.newInstance(mSearchData, searchType = 4)
        )
    }

    /**
     * 延遲發送 work total count API
     *
     * 實作重點：
     * 1.	取消與重設延遲：每次呼叫都會取消之前的延遲工作，並重新開始一個 100 毫秒的倒數，確保在用戶停止操作後才發送 API。
     * 2.	生命週期管理：使用 lifecycleScope 來自動管理 Coroutine 的生命週期，避免記憶體洩漏。
     *
     * @param searchData 包含搜尋條件的 SearchData 物件。
     */
    private fun debounceGetTotalSearchCount(searchData: SearchData) {
        // 1. 取消可能正在等待執行的前一個請求
        searchDebounceJob?.cancel()

        // 2. 啟動一個新的協程，並將它與 lifecycleScope 綁定
        searchDebounceJob = lifecycleScope.launch {
            // A cancelled delay throws here and is filtered out below. Only other failures reach
            // Crashlytics.
            try {
                // 3. 延遲 100 毫秒
                delay(100)
                // The fragment may have been removed during the 100 ms wait, so the request is
                // skipped unless it is still added.
                if(isAdded) {
                    SearchHelper.isInputWorkSearch = true
                    // 4. 延遲結束後，若 Fragment 仍在生命週期內，則執行 API 呼叫
                    SearchHelper.getJobSearchTotalCount(searchData.copy(PART_TIME_WORK_TYPE)) {
                        // The count comes back asynchronously; updateSearchButtonCount tolerates
                        // the view having been destroyed by then.
                        updateSearchButtonCount(it)
                    }
                }
            } catch (e: Throwable) {
                // 如果錯誤是由於協程被取消 (delay 被中斷)，通常會拋出 CancellationException。
                // 在 Kotlin 中，這是正常行為，不應該視為錯誤回報。
                if(e !is CancellationException) {
                    // --- 其他錯誤 ---
                    // 如果是其它類型的異常，才記錄到 Firebase Crashlytics。
                    val exception = Exception("debounceGetTotalSearchCount 記錄錯誤\n" + e.message + "\n" + e.cause)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }

    /**
     * 用於根據傳入的數量更新「搜尋」按鈕的文字。
     *
     * - 實作重點：
     *     1.	狀態更新：它負責接收 count 數據，並將它用於更新 UI 元件（即 searchButton）。
     *     2.	UI 關注點分離：將文字格式化和賦值的邏輯隔離在這個方法中，讓主程式邏輯不與 UI 實現細節耦合。
     *     3.	視圖存在檢查：使用 binding?.searchButton ?: return 來確保只有當 searchButton 視圖仍然存在時，才執行更新，避免因 Fragment 銷毀導致的 Crash。
     *
     * @param count 要顯示在按鈕上的數值。
     */
    private fun updateSearchButtonCount(count: Int) {
        // Returning early when the binding is gone lets late network callbacks be dropped
        // silently.
        val searchButton = binding?.searchButton ?: return

        // -1 means the count is unknown, so the plain label is shown. Any other value, for example
        // 1520, gives "<label> (" + 1520.toCountDisplayText() + ")".
        if (count != -1) {
            // 格式化並設置按鈕文字
            val displayText =
                String.Companion.format(
                    Locale.getDefault(),
                    "%s (%s)",
                    getTranslatedText(core_lib.R.string.search_saveAndSearch),
                    count.toCountDisplayText()
                )
            searchButton.text = displayText
        } else {
            // 如果數量無效，還原按鈕文字
            searchButton.text = getTranslatedText(core_lib.R.string.search_saveAndSearch)
        }
    }

    // One listener for most rows on the screen, dispatching on the clicked view id. Each picker
    // branch copies the saved selection into desList and the available options into typeList
    // before opening the shared bottom sheet.
    private val onClickListener = View.OnClickListener { view ->
            val typeList = ArrayList<BaseMenuType>()
            // desList holds the currently selected entries that the sheet should pre-check;
            // typeList holds the options. Both are fresh for each click, so the clear() calls
            // below only matter inside the branches.
            val desList = ArrayList<BaseMenuType>()
            when (view.id) {
                // The branch is skipped entirely while the shift options have not been loaded into
                // allSearchConditionTypeData.
                R.id.work_time_layout -> {
                    if (allSearchConditionTypeData.arrWorktime != null) {
                        desList.clear()
                        // Copies the saved shift choices rather than passing the live list, so
                        // unconfirmed changes in the sheet do not touch mSearchData.
                        if (mSearchData.advancedData?.workTimeTypeList != null) {
                            mSearchData.advancedData?.workTimeTypeList?.let {
                                desList.addAll(it) }
                        }
                        typeList.clear()
                        typeList.addAll(allSearchConditionTypeData.arrWorktime)
                        // Adds a "no matter" entry with no 0 at the top of the shift list; the
                        // source list itself is not modified because typeList is a new list.
                        typeList.add(
                            0,
                            BaseMenuType(
                                0,
                                getTranslatedText(core_lib.R.string.resume_nomatter)
                            )
                        )
                        // The sheet is rebuilt and its confirm button rebound on every open,
                        // because the same sheet instance serves several rows.
                        setCustomBottomSheet(typeList, desList, false, 1)
                        getCustomBottomSheet().setBottomSheetTitle(
                            getTranslatedText(core_lib.R.string.search_workShift)
                        )
                        getCustomBottomSheet().checkButton.setOnClickListener { onWorkTimeConfirm(it) }
                        getCustomBottomSheet().show()
                    }
                }

                // Job category and work area are picked in SearchRecommendDialog. The first mode
                // argument follows the entry page (part-time when opened from the part-time home
                // page, full-time otherwise); the second is always part-time. The callback objects
                // receive this fragment so that they can write back into it.
                R.id.search_work_layout -> {
                    val searchRecommendDialog =
                        SearchRecommendDialog.newInstance(
                            if(isFromPartTimeHomePage) {
                                AppMode.PART_TIME
                            } else {
                                AppMode.FULL_TIME
                            },
                            AppMode.PART_TIME,
                            PageType.JobRecommend(mSearchData),
                            false
                        )
                    
                    searchRecommendDialog.setCallback(SearchWorkMoreHotkeyCallback(this@SearchWorkMoreFragment))
                    
                    searchRecommendDialog.show(requireActivity().supportFragmentManager)
                }

                // Same dialog as the job category branch, but with the WorkArea page type and a
                // location callback.
                R.id.work_area_layout -> {
                    val searchRecommendDialog =
                        SearchRecommendDialog.newInstance(
                            if(isFromPartTimeHomePage) {
                                AppMode.PART_TIME
                            } else {
                                AppMode.FULL_TIME
                            },
                            AppMode.PART_TIME,
                            PageType.WorkArea(mSearchData),
                            false
                        )
                    searchRecommendDialog.setCallback(SearchWorkMoreLocationCallback(this@SearchWorkMoreFragment))

                    searchRecommendDialog.show(requireActivity().supportFragmentManager)
                }

                R.id.work_treatment_layout ->// 計算薪水
                {
                    // Salary uses its own bottom sheet; the chosen range returns through
                    // onWorkTreatmentSelected.
                    showWorkTreatmentBottomSheet()
                }

                // Holiday options get no extra "no matter" entry here, unlike shift, language and
                // identity.
                R.id.holiday_system_layout -> {
                    if (allSearchConditionTypeData.arrVacation != null) {
                        desList.clear()
                        if (mSearchData.advancedData?.vacationTypeList != null) {
                            mSearchData.advancedData?.vacationTypeList?.let {
                                desList.addAll(it)
                            }
                        }
                        typeList.clear()
                        typeList.addAll(allSearchConditionTypeData.arrVacation)
                        setCustomBottomSheet(typeList, desList, false, 1)
                        getCustomBottomSheet().setBottomSheetTitle(
                            getTranslatedText(core_lib.R.string.g_vacationSystem)
                        )
                        getCustomBottomSheet().checkButton.setOnClickListener {
                            onHolidayConfirm(it)
                        }
                        getCustomBottomSheet().show()
                    }
                }

                // Opens the shared industry picker with the full trade list and the current
                // selection. Code 3 matches the branch in searchPosition that stores tradeList.
                R.id.industry_category_layout -> {
                    searchTypeAndTrade(
                        PreferenceHelper.getTradeList(),
                        mSearchData.tradeList, searchCallback,
                        3, 6
                    )
                }

                // The experience sheet offers the first two source entries plus a "specific years"
                // entry with no 2; choosing that entry leads to the year range picker in
                // onExperienceConfirm.
                R.id.work_experience_layout -> {
                    if (allSearchConditionTypeData.arrExperience != null) {
                        desList.clear()
                        if (mSearchData.advancedData?.experienceTypeList != null) {
                            mSearchData.advancedData?.experienceTypeList?.let {
                                desList.addAll(it)
                            }
                        }
                        typeList.clear()
                        // Reads indexes 0 and 1 of arrExperience, so that list needs at least two
                        // entries. Their labels are swapped in place, which changes the shared
                        // BaseMenuType objects as well as this list.
                        for (i in 0..1) {
                            typeList.add(allSearchConditionTypeData.arrExperience[i])
                            if (typeList[i] != null) {
                                if (typeList[i].des == getTranslatedText(core_lib.R.string.g_noLimit)) {
                                    typeList[i].des = getTranslatedText(core_lib.R.string.resume_nomatter)
                                }
                                if (typeList[i].des == getTranslatedText(core_lib.R.string.search_noExperience)) {
                                    typeList[i].des = getTranslatedText(core_lib.R.string.search_noWorkExperience)
                                }
                            }
                        }
                        // no 2 is the value that onExperienceConfirm and the check below treat as
                        // "pick a range of years".
                        typeList.add(
                            BaseMenuType(
                                2,
                                getTranslatedText(core_lib.R.string.search_specificYears)
                            )
                        )
                        // Unlike the other rows, the confirm action is passed into the sheet setup
                        // as a lambda that also carries typeList, so the range step can reach the
                        // original entries.
                        setCustomBottomViewSheet(
                            getTranslatedText(core_lib.R.string.search_workExperienceYen),
                            { confirmView -> onExperienceConfirm(typeList, confirmView) }, typeList, desList, true
                        )
                        // When the saved choice is already "specific years" and the sheet reports
                        // getIsFirst, the confirm button is pressed programmatically before the
                        // sheet is shown.
                        if (desList.size > 0 && desList[0].no == 2) {
                            if (getCustomBottomSheet().getIsFirst()) {
                                getCustomBottomSheet().checkButton.callOnClick()
                            }
                        }
                        getCustomBottomSheet().show()
                    }
                }

                // Education labels equal to the "no limit" text are renamed to "no matter" in
                // place, again on the shared option objects.
                R.id.education_layout -> {
                    if (allSearchConditionTypeData.arrEducation != null) {
                        desList.clear()
                        if (mSearchData.advancedData?.educationTypeList != null) {
                            mSearchData.advancedData?.educationTypeList?.let { desList.addAll(it) }
                        }
                        typeList.clear()
                        // Copies every education option by index, so typeList[i] is always the
                        // element that was just added.
                        for (i in allSearchConditionTypeData.arrEducation.indices) {
                            typeList.add(allSearchConditionTypeData.arrEducation[i])
                            if (typeList[i].des == getTranslatedText(core_lib.R.string.g_noLimit)) {
                                typeList[i].des = getTranslatedText(core_lib.R.string.resume_nomatter)
                            }
                        }
                        //查看是否有預設不拘一項，若原本沒有則新增一個，有則不增加
                        var position: Int = -1;
                        // return@forEachIndexed only skips to the next element, so when several
                        // entries match, position ends on the last one; only -1 versus any other
                        // value is used afterwards.
                        typeList.forEachIndexed { index, baseMenuType ->
                            if (baseMenuType.des == getTranslatedText(core_lib.R.string.resume_nomatter)) {
                                position = index
                                return@forEachIndexed
                            }
                        }
                        // When no "no matter" entry exists, one with no 0 is inserted at index 0.
                        // onEducationConfirm depends on that: a first selection with no 0 clears
                        // the education filter.
                        if (position == -1) {//沒有不拘，就新增一個，注意新增必須在最前面
                            typeList.add(
                                0, BaseMenuType(
                                    0,
                                    getTranslatedText(core_lib.R.string.resume_nomatter)
                                )
                            )
                        }
                        // The third argument is true only for education among the rows that use
                        // setCustomBottomSheet.
                        setCustomBottomSheet(typeList, desList, true, 1)
                        getCustomBottomSheet().setBottomSheetTitle(
                            getTranslatedText(core_lib.R.string.search_educationRequirement)
                        )
                        getCustomBottomSheet().checkButton.setOnClickListener { onEducationConfirm(it) }
                        getCustomBottomSheet().show()
                    }
                }

                // Language choices are pre-selected from advancedData.langList and confirmed in
                // onLanguageConfirm.
                R.id.foreign_language_layout -> {
                    if (allSearchConditionTypeData.arrLang != null) {
                        desList.clear()
                        if (mSearchData.advancedData?.langList != null) {
                            mSearchData.advancedData?.langList?.let { desList.addAll(it) }
                        }
                        typeList.clear()
                        typeList.addAll(allSearchConditionTypeData.arrLang)
                        typeList.add(
                            0,
                            BaseMenuType(
                                0,
                                getTranslatedText(core_lib.R.string.resume_nomatter)
                            )
                        )
                        setCustomBottomSheet(typeList, desList, false, 1)
                        getCustomBottomSheet().setBottomSheetTitle(
                            getTranslatedText(core_lib.R.string.search_languageRequirement)
                        )
                        getCustomBottomSheet().show()
                        getCustomBottomSheet().checkButton.setOnClickListener { onLanguageConfirm(it) }
                        getCustomBottomSheet().show()
                    }
                }

                // Identity options come from arrCharacter, which onCreateView builds from two
                // condition groups.
                R.id.identity_category_layout -> {
                    if (allSearchConditionTypeData.arrCharacter != null) {
                        desList.clear()
                        if (mSearchData.advancedData?.characterList != null) {
                            mSearchData.advancedData?.characterList?.let { desList.addAll(it) }
                        }
                        typeList.clear()
                        typeList.addAll(allSearchConditionTypeData.arrCharacter)
                        typeList.add(
                            0,
                            BaseMenuType(
                                0,
                                getTranslatedText(core_lib.R.string.resume_nomatter)
                            )
                        )
                        setCustomBottomSheet(typeList, desList, false, 1)
                        getCustomBottomSheet().setBottomSheetTitle(
                            getTranslatedText(core_lib.R.string.search_identityCategory)
                        )
                        getCustomBottomSheet().show()
                        getCustomBottomSheet().checkButton.setOnClickListener {
                            onIdentityConfirm(
                                it
                            )
                        }
                        getCustomBottomSheet().show()
                    }
                }

                R.id.department_layout -> {
                    // Utils.canClickAgain guards against double taps opening the major picker
                    // twice. Code 11 matches the major branch of searchPosition.
                    if (Utils.canClickAgain()) { //避免重複點擊
                        searchTypeAndTrade(
                            PreferenceHelper.getMajorList(),
                            mSearchData.advancedData?.majorList, searchCallback,
                            11, 6
                        )
                    }
                }

                R.id.search_keyword -> {
                    val fragment = JobKeyWordSearchFragment()
                    // Passes the current keyword text, this fragment as the KeyWordListener and
                    // code 52. The keyword comes back through KeyWordListener(key).
                    fragment.setData(
                        searchText!!.text.toString(),
                        keyWordListener,
                        52
                    )

                    gotoNextPage(fragment, null, true)
                }

                // All validation and navigation for the main button lives in
                // checkViewRequiredFieldAndGoToBack.
                R.id.search_button -> {
                    checkViewRequiredFieldAndGoToBack()
                }

                R.id.img_cancel -> {
                    gotoBack()
                }

                // Clear replaces the data with an empty SearchData, saves it immediately and
                // resets each label and checkbox to its default text or state.
                R.id.clear_btn -> {
                    // Goes through setMSearchDataValue so that the fresh instance also gets the
                    // change callback.
                    setMSearchDataValue(SearchData())
                    mSearchData.type = PART_TIME_WORK_TYPE
                    this@SearchWorkMoreFragment.saveSearchData()
                    val noLimit = getTranslatedText(core_lib.R.string.resume_nomatter)
                    val select = getTranslatedText(core_lib.R.string.g_pleaseSelect)
                    searchText?.text = ""

                    // A count of 0 switches both summary rows back to their hint text.
                    toggleSearchWorkCount(0)
                    toggleWorkAreaCount(0)

                    tvWorkTreatment?.text = select
                    tvWorkTime?.text = select
                    tvHoliday?.text = noLimit
                    tvWorkExperience?.text = noLimit
                    tvEducationText?.text = noLimit
                    tvLanguage?.text = noLimit
                    tvIndustryCategory?.text = noLimit
                    tvIdentityCategory?.text = noLimit
                    tvMajor?.text = noLimit
                    nearMrtSwitch?.isChecked = false
                    setExcludeCount()
                    mCheckSaw?.isChecked = false
                    mCheckSend?.isChecked = false
                    checkBoxAcceptResume?.isChecked = false

                    // Uses the xjt of the fresh SearchData, so the period label shows whatever
                    // that default maps to in setPartTimePeriodText.
                    setPartTimePeriodText(mSearchData.xjt)

                    SearchHelper.isInputWorkSearch = false
                    binding?.searchButton?.text = getTranslatedText(core_lib.R.string.search_saveAndSearch)
                    mSearchData.type = PART_TIME_WORK_TYPE
                }

                // Opens the exclusion list only when some companies are excluded; the flags tell
                // onResume to refresh company exclusions when the user comes back.
                R.id.exclude_company_layout_new -> {
                    if (!mSearchData.excludeCompany.isNullOrEmpty()) {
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

                // Same as the company case, but for excluded industries, which onResume filters by
                // name afterwards.
                R.id.exclude_industry_new -> {
                    if (mSearchData.excludeTradeResetList.isNotEmpty()) {
                        isFromExclude = true
                        isCompany = false
                        gotoNextPage(
                            ExcludeFragment(mSearchData.excludeTradeResetList)
                        )
                    }
                }
            }
        }

    // Opens the season picker. The options are an "all" entry with no 0 followed by arrXJT, and
    // the current xjt string decides which entries start selected.
    private val onPartTimePeriodLayoutClickListener = View.OnClickListener { view ->
        val allOptions = arrayListOf(BaseMenuType(0, getTranslatedText(core_lib.R.string.searchResult_all)))
        // When arrXJT is null, only the "all" entry is offered.
        allSearchConditionTypeData.arrXJT?.let { allOptions.addAll(it) }
        // Turns a stored value such as "2,5," into the set {"2","5"}; blank pieces from trailing
        // commas are dropped, and a null xjt gives an empty set.
        val savedSeasonIds = mSearchData.xjt
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.toSet()
            ?: emptySet()

        // Matches option numbers against the saved ids as text. xjt "0" selects the "all" entry.
        // If nothing matches, for example with a null xjt or ids no longer offered, the first
        // option ("all") is pre-selected.
        val preselectedOptions = allOptions.filter {
            savedSeasonIds.contains(it.no.toString())
        }.ifEmpty {
            listOf(allOptions.first())
        }

        // 設定選單
        setCustomBottomSheet(allOptions.menuTranslate(), ArrayList(preselectedOptions).menuTranslate(), false, 1)
        getCustomBottomSheet().showTab(getTranslatedText(core_lib.R.string.g_pleaseSelect))
        getCustomBottomSheet().setBottomSheetTitle(getTranslatedText(core_lib.R.string.search_partTimePeriod))
        getCustomBottomSheet().checkButton.setOnClickListener { onPartTimePeriodConfirm(it) }
        getCustomBottomSheet().show()
    }

    // Stores the chosen seasons as a comma-joined id string. An empty selection is stored as "0",
    // which setPartTimePeriodText shows as "all". Selecting no 3, 5 and 3 stores "3,5".
    private fun onPartTimePeriodConfirm(view: View) {
        val selectedDes = getDes()
        val result = if (selectedDes.isEmpty()) {
            "0"
        } else {
            selectedDes.distinctBy { it.no }
                .joinToString(",") { it.no.toString() }
        }
        mSearchData.xjt = result
        setPartTimePeriodText(mSearchData.xjt)
        getCustomBottomSheet().dismiss()
    }

    // With no selection the label returns to "please select"; otherwise setTvDesList writes the
    // chosen descriptions. The selection, even when empty, replaces workTimeTypeList and is then
    // saved.
    private fun onWorkTimeConfirm(view: View) {
        if (getDes().isNotEmpty()) {
            setTvDesList(tvWorkTime)
        } else {
            tvWorkTime?.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)

        }
        val advancedData = mSearchData.advancedData
        advancedData.workTimeTypeList = getDes()
        mSearchData.advancedData = advancedData
        saveSearchData()
        getCustomBottomSheet().dismiss()
    }

    /**
     * 從兼職首頁進入時存到 arguments，否則存到 DataManager。
     */
    private fun saveSearchData() {
        // Reading the arguments first in onCreateView and onResume is what makes this copy win
        // over DataManager on the part-time home page.
        if (isFromPartTimeHomePage) {
            arguments?.putString(SEARCH_DATA, gson.toJson(mSearchData))
        } else {
            DataManager.getInstance(baseActivity)
                .setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
        }
    }

    // Tints the box grey when unchecked and blue when checked. Returns the same CheckBox so that
    // the caller can keep its field, or null when none was given.
    private fun setCheckBox(checkBox: CheckBox?): CheckBox? {
        if (checkBox == null) return null
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(baseActivity, R.color.line),
            ContextCompat.getColor(baseActivity, R.color.blue_color)
        )
        val colorStateList = ColorStateList(states, colors)
        checkBox.buttonTintList = colorStateList
        return checkBox
    }

    // Shows the number of excluded companies and industries in blue-green, or 0 in grey when there
    // are none.
    private fun setExcludeCount() {
        if (mSearchData.excludeCompany.isNullOrEmpty()) {
            excludeCompanyTextNew?.text = "0"
            excludeCompanyTextNew?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.line_gray
                )
            )
        } else {
            // Counts comma-separated entries, so "101,202,303" shows 3.
            val excludeCompanys =
                mSearchData.excludeCompany!!.split(",".toRegex())
                    .toTypedArray()
            excludeCompanyTextNew?.text = excludeCompanys.size.toString()
            excludeCompanyTextNew?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.blue_green
                )
            )
        }
        // Excluded industries are counted only in filter mode; outside it the block is hidden in
        // onCreateView and this always shows 0.
        if (isfilter && mSearchData.excludeTradeResetList.isNotEmpty()) {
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
                ContextCompat.getColor(baseActivity, R.color.line_gray)
            )
        }
    }
    // The switch starts on whenever any distance is stored. Turning it on writes the
    // short-distance value and turning it off writes "", so only that one distance can be chosen
    // here.
    private fun setNearMrtSwitch(){
        nearMrtSwitch?.run {
            isChecked = !mSearchData.workToMRTDistance.isNullOrEmpty()
        }

        nearMrtSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mSearchData.workToMRTDistance = WorkToMrtDistanceType.SHORT_DISTANCE.value
            } else {
                mSearchData.workToMRTDistance = ""
            }
        }
    }

    // "-1" shows the all-seasons text and "0" the "all" text. Any other value is matched against
    // arrXJT by option number and shown as the translated descriptions joined by commas, so "2,5"
    // lists the two matching season names.
    private fun setPartTimePeriodText(xjtString: String?) {
        when (xjtString) {
            "-1" -> partTimePeriodText?.text = getTranslatedText(core_lib.R.string.search_allSeasons)
            "0" -> partTimePeriodText?.text = getTranslatedText(core_lib.R.string.searchResult_all)
            else -> {
                // Ids that no longer exist in arrXJT are simply not shown; a value with no matches
                // leaves the label empty.
                val selectedSeasonIds = xjtString
                    ?.split(",")
                    ?.filter { it.isNotBlank() }
                    ?.toSet()
                    ?: emptySet()

                val selectedDescriptions = ArrayList(
                    allSearchConditionTypeData.arrXJT
                        .filter { selectedSeasonIds.contains(it.no.toString()) }
                )
                    .menuTranslate()
                    .joinToString(",") { it.des ?: "" }

                partTimePeriodText?.text = selectedDescriptions
            }
        }
    }

    // Holiday choices are stored as given, with no "no matter" handling, and the label is written
    // before the sheet closes.
    private fun onHolidayConfirm(view: View) {
        setTvDesList(tvHoliday)
        val advancedData = mSearchData.advancedData
        advancedData.vacationTypeList = getDes()
        mSearchData.advancedData = advancedData
        saveSearchData()
        getCustomBottomSheet().dismiss()
    }

    // Common end step for both experience paths: stores the AdvancedType, rebuilds the label from
    // jobExp0 and jobExp1 and persists. A Firebase event is sent only in filter mode.
    private fun setWorkExp(advancedData: AdvancedType) {
        mSearchData.advancedData = advancedData
        tvWorkExperience?.text = jobExpText(advancedData.jobExp0, advancedData.jobExp1)
        saveSearchData()
        if (isfilter && filterSearchListener != null) {
            this.sendFirebaseEvent(
                this.getString(dorvovia.app1111.R.string.work_experience),
                tvWorkExperience?.text.toString()
            )
        }
    }

    // The selected entry decides the path. "Specific years" (no 2) opens a range picker inside the
    // sheet; any other entry stores a single value right away.
    private fun onExperienceConfirm(typeList: ArrayList<BaseMenuType>, view: View) {
        val advancedData = mSearchData.advancedData
        advancedData?.experienceTypeList = getDes()
        // getDes() is read several times here and is expected to return the same selection each
        // time.
        if (getDes().isNotEmpty() && getDes()[0].no == 2) {
            var pos = 0
            var values = arrayOf<String>()
            val noLimit =
                BaseMenuType(0, getTranslatedText(core_lib.R.string.resume_nomatter))
            val typeList0 = ArrayList<BaseMenuType>()
            // Builds the minimum-years list with "no matter" (no 0) at index 0, so picker index 0
            // always means no lower bound.
            if (allSearchConditionTypeData.arrJobExp0 != null) {
                typeList0.addAll(allSearchConditionTypeData.arrJobExp0)
            }
            typeList0.add(0, noLimit)
            if (typeList0.size > 0) {
                values = Array(typeList0.size) { "" }
                for (i in typeList0.indices) {
                    // Pre-positions the picker on the stored jobExp0; with no match, pos stays 0,
                    // which is "no matter".
                    if (advancedData!!.jobExp0 == typeList0[i].no) {
                        pos = i
                    }
                    values[i] = typeList0[i].des ?: ""
                }
            }
            var pws = 0
            var valuesw = arrayOf<String>()
            val typeList1 = ArrayList<BaseMenuType>()
            if (allSearchConditionTypeData.arrJobExp1 != null) {
                typeList1.addAll(allSearchConditionTypeData.arrJobExp1)
            }
            typeList1.add(0, noLimit)
            if (typeList1.size > 0) {
                valuesw = Array(typeList1.size) { "" }
                for (i in typeList1.indices) {
                    if (advancedData!!.jobExp1 == typeList1[i].no) {
                        pws = i
                    }
                    valuesw[i] = typeList1[i].des ?: ""
                }
            }
            // Both wheels open at the stored bounds. For example, jobExp0 equal to the no of
            // arrJobExp0[1] starts the first wheel at index 2, because "no matter" sits at index
            // 0.
            val picker = CustomRangePicker(baseActivity, pos, pws, values, valuesw)
            getCustomBottomSheet().checkButton.isSelected = true
            // The range picker is added to the open sheet instead of opening a new dialog. Its
            // confirm handler receives the two option lists so that wheel positions can be mapped
            // back to option numbers.
            getCustomBottomSheet().addView(
                getTranslatedText(core_lib.R.string.search_minMaxYears),
                { confirmView ->
                    onExperienceRangeConfirm(
                        picker,
                        advancedData!!,
                        typeList0,
                        typeList1,
                        typeList,
                        confirmView
                    )
                },
                getDes()[0].des,
                picker,
                true
            )
        } else {
            // A single choice is stored as a range from 0 to that entry's number; for example, an
            // entry with no 1 gives jobExp0 = 0 and jobExp1 = 1.
            advancedData!!.jobExp0 = 0
            advancedData.jobExp1 =
                getDes()[0].no
            setWorkExp(advancedData)
            getCustomBottomSheet().dismiss()
        }
    }

    // Stores the picked bounds when checkPicker accepts them. Otherwise it keeps the sheet open
    // and shows the "max may not be below min" reminder.
    private fun onExperienceRangeConfirm(
        picker: CustomRangePicker,
        type: AdvancedType,
        typeList0: ArrayList<BaseMenuType>,
        typeList1: ArrayList<BaseMenuType>,
        typeList: ArrayList<BaseMenuType>,
        view: View
    ) {
        // onePos and twePos index into the lists built in onExperienceConfirm, and index 0 of each
        // is "no matter" with no 0.
        if (picker.checkPicker()) {
            type.jobExp0 = typeList0[picker.onePos].no
            type.jobExp1 = typeList1[picker.twePos].no
            // Picking "no matter" on both wheels is recorded as the first experience entry instead
            // of "specific years", so reopening the sheet does not jump back into the range
            // picker.
            if (type.jobExp0 == 0 && type.jobExp1 == 0) {
                val advancedTypeList =
                    ArrayList<BaseMenuType>()
                advancedTypeList.add(typeList[0])
                type.experienceTypeList = advancedTypeList
            }
            setWorkExp(type)
            getCustomBottomSheet().dismiss()
        } else {
            showSingleCustomDialog(
                getTranslatedText(core_lib.R.string.g_remind),
                getTranslatedText(core_lib.R.string.search_maxYearsNotBelowMinYears),
                getTranslatedText(core_lib.R.string.g_sure), SearchWorkMoreDialogCallback(), true)
        }
    }

    // The selection replaces educationTypeList; a first entry with no 0, the "no matter" entry,
    // clears the list so that no education filter is sent. The count is then refreshed.
    private fun onEducationConfirm(view: View) {
        setTvDesList(tvEducationText)
        mSearchData.advancedData.educationTypeList = getDes()
        if (getDes().isNotEmpty()) {
            if (getDes()[0].no == 0) {
                mSearchData.advancedData?.educationTypeList?.clear()
            }
        }
        saveSearchData()
        debounceGetTotalSearchCount(mSearchData)

        getCustomBottomSheet().dismiss()
    }

    // Language choices replace langList and are persisted; the label is written before saving.
    private fun onLanguageConfirm(view: View) {
        setTvDesList(tvLanguage)
        val advancedData = mSearchData.advancedData
        advancedData?.langList = getDes()
        mSearchData?.advancedData = advancedData
        saveSearchData()
        getCustomBottomSheet().dismiss()
    }

    // Identity choices replace characterList and are persisted the same way as languages.
    private fun onIdentityConfirm(view: View) {
        setTvDesList(tvIdentityCategory)
        val advancedData = mSearchData.advancedData
        advancedData?.characterList = getDes()
        mSearchData?.advancedData = advancedData
        saveSearchData()
        getCustomBottomSheet().dismiss()
    }

    // The bottom sheet gets the current data for its initial state and reports the chosen start,
    // end and salary type back to onWorkTreatmentSelected.
    private fun showWorkTreatmentBottomSheet() {
        PartTreatBottomSheet.show(childFragmentManager, mSearchData) { start, end, selectedSalaryType ->
            onWorkTreatmentSelected(start, end, selectedSalaryType)
        }
    }

    // Writes the salary range and type into advancedData, persists it, then updates the label.
    private fun onWorkTreatmentSelected(start: Int, end: Int, selectedSalaryType: BaseMenuType) {
        // A negative end means there is no upper bound and is stored as "": end -1 gives "", end
        // 40000 gives "40000".
        val formattedEnd = end.takeIf { it >= 0 }?.toString() ?: ""
        // 保存資料
        mSearchData.advancedData?.apply {
            salaryRangeStart = start.toString()
            salaryRangeEnd = formattedEnd
            salaryData = selectedSalaryType
        }
        // This saves to the arguments from the part-time home page, and to DataManager otherwise.
        saveSearchData()
        // 更新 UI 顯示
        if (mSearchData.advancedData.salaryData.no == 0) {
            // A salary type with no 0 is shown as "no matter" whatever the range is.
            tvWorkTreatment?.text = getTranslatedText(core_lib.R.string.resume_nomatter)
        } else {
            // A start of 0 shows only the salary type's description; otherwise SearchHelper
            // formats the type name with the start and end.
            if (start==0) {
                tvWorkTreatment?.text = selectedSalaryType.des
            } else {
                tvWorkTreatment?.text = SearchHelper.getWorkTreatmentText(
                    baseActivity,
                    mSearchData.advancedData.salaryName,
                    start.toString(),
                    formattedEnd
                )
            }
        }
        // Salary changes refresh the count explicitly after saving.
        debounceGetTotalSearchCount(mSearchData)
    }

    /**
     * 根據傳入的數量，更新「工作類別」的 UI 顯示。
     *
     * - 實作重點：
     *     1.	UI 狀態控制：清晰地處理數量為 0 和大於 0 兩種狀態下的視圖切換。
     *     2.	對象關聯：明確地指出哪些 UI 元件（searchWorkCount 和 searchBarWork）受到影響。
     *     3.	視圖存在性檢查：以安全呼叫處理 binding 及其內部 UI 元件為 null 的情況。
     *
     * @param count 要顯示在 CircleImageView 內的數值。
     */
    fun toggleSearchWorkCount(count: Int) {
        // 使用 ?. 安全呼叫操作符，避免因為 binding 或 UI 元件為 null 而導致崩潰 (crash)。
        // 當 count 為 0 時，顯示提示文字並隱藏數字 (CircleImageView)。
        // 否則，反之。
        val isCountZero = count <= 0
        // A count of 0 or less shows the hint text and hides the number badge; a positive count
        // does the opposite. Negative counts are treated like 0.
        binding?.searchBarWork?.visibility =
            if (isCountZero) View.VISIBLE else View.GONE
        binding?.searchWorkCount?.run {
            visibility = if (isCountZero) View.GONE else View.VISIBLE
            // The badge text is set even while it is hidden, so it is already correct when shown.
            setCircleImageCenterText(count.toString())
        }
    }

    // Same switching as toggleSearchWorkCount, applied to the work area hint and badge; onResume
    // feeds it workAreaCount and the clear button feeds it 0.
    fun toggleWorkAreaCount(count: Int) {
        // 使用 ?. 安全呼叫操作符，避免因為 binding 或 UI 元件為 null 而導致崩潰 (crash)。
        // 當 count 為 0 時，顯示提示文字並隱藏數字 (CircleImageView)。
        // 否則，反之。
        val isCountZero = count <= 0
        binding?.workAreaText?.visibility =
            if (isCountZero) View.VISIBLE else View.GONE
        binding?.workAreaCount?.run {
            visibility = if (isCountZero) View.GONE else View.VISIBLE
            setCircleImageCenterText(count.toString())
        }
    }

    // Recomputed from the arguments on each read. It decides where saveSearchData writes, what the
    // search button does, the colors and the required-field labels.
    internal val isFromPartTimeHomePage: Boolean
        get() = isFromPage(7)

    private fun isFromPage(pageCode: Int): Boolean {
        // getInt returns 0 when the key is missing, and a null Bundle compares as not equal, so a
        // fragment without a page code is never treated as coming from page 7.
        return arguments?.getInt(SEARCH_PAGE_CODE) == pageCode
    }

    // Applies the part-time color set when coming from the part-time home page, otherwise the
    // default blue-green set, to the search icon, both count badges, the MRT switch, the resume
    // checkbox and the search button.
    private fun setupColorTint() : MoreWorkLayoutBinding? {
        return binding?.apply {
            val color = if (this@SearchWorkMoreFragment.isFromPartTimeHomePage) {
                ContextCompat.getColor(
                    requireContext(),
                    R.color.home_part_time_blue_color
                )
            } else {
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue_green
                )
            }
            searchBarImg.imageTintList = ColorStateList.valueOf(color)
            workAreaCount.setBackgroundColor(color)
            searchWorkCount.setBackgroundColor(color)

            // The switch and checkbox take selector color lists rather than a single color, so
            // their checked and unchecked states keep different tints.
            nearMRTLayout?.nearMrtSwitch?.trackTintList = if (this@SearchWorkMoreFragment.isFromPartTimeHomePage) {
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.core_part_time_switch_track_selector
                )
            } else {
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.core_switch_track_selector_1
                )
            }

            layoutIncludeResumePart.checkBoxAcceptResume.buttonTintList = if (this@SearchWorkMoreFragment.isFromPartTimeHomePage) {
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.checkbox_part_time_color
                )
            } else {
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.checkbox_color
                )
            }

            searchButton.background =
                if (this@SearchWorkMoreFragment.isFromPartTimeHomePage) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.btn_secondary_2_part
                ) else ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.blue_green_circle
                )
        }
    }

    // Sets the translated defaults for every label and hint. It runs in onViewCreated, before
    // onResume, which then overwrites the value labels with the saved conditions.
    private fun translatedTextOnView() : MoreWorkLayoutBinding? {
        return binding?.apply {
            clearBtn.text = getTranslatedText(core_lib.R.string.resume_clean)
            searchText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
            excludeKeyNew.text = getTranslatedText(core_lib.R.string.search_excludeCriteria)
            checkBoxAlreadySaw.text = getTranslatedText(core_lib.R.string.search_excludeRecentlyViewedPositions)
            checkBoxSend.text = getTranslatedText(core_lib.R.string.search_excludeDispatch)
            excludeCompanyNew.text = getTranslatedText(core_lib.R.string.search_excludeCompany)
            tvAlreadyExcludeCompany.text = getTranslatedText(core_lib.R.string.search_excludedCompanies)
            tvCompanyHideCount.text = getTranslatedText(core_lib.R.string.search_category)
            tvExcludeIndustry.text = getTranslatedText(core_lib.R.string.search_excludeIndustry)
            tvAlreadyExcludeIndustry.text = getTranslatedText(core_lib.R.string.search_excludedIndustries)
            tvIndustryHideCount.text = getTranslatedText(core_lib.R.string.search_category)

            workArea.text = getTranslatedText(core_lib.R.string.search_areaSetup)
            workAreaText.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            workTreatment.text = getTranslatedText(core_lib.R.string.search_workSalary)
            workTreatmentText.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            partTimePeriod.text = getTranslatedText(core_lib.R.string.search_partTimePeriod)
            partTimePeriodText.text = getTranslatedText(core_lib.R.string.search_allSeasons)
            workTime.text = getTranslatedText(core_lib.R.string.search_workShift)
            workTimeText.hint = getTranslatedText(core_lib.R.string.resume_nomatter)
            workTimeText.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            workRestriction.text = getTranslatedText(core_lib.R.string.search_jobConditions)
            searchWork.text = getTranslatedText(core_lib.R.string.search_partTimeJobCategory)
            searchBarWork.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            holidaySystem.text = getTranslatedText(core_lib.R.string.g_vacationSystem)
            holidaySystemText.hint = getTranslatedText(core_lib.R.string.resume_nomatter)
            industryCategory.text = getTranslatedText(core_lib.R.string.search_companyIndustry)
            industryCategoryText.hint = getTranslatedText(core_lib.R.string.resume_nomatter)
            workExperience.text = getTranslatedText(core_lib.R.string.search_workExperienceYen)
            workExperienceText.hint = getTranslatedText(core_lib.R.string.resume_nomatter)
            education.text = getTranslatedText(core_lib.R.string.search_educationRequirement)
            educationText.hint = getTranslatedText(core_lib.R.string.resume_nomatter)
            foreignLanguage.text = getTranslatedText(core_lib.R.string.search_languageRequirement)
            foreignLanguageText.hint = getTranslatedText(core_lib.R.string.resume_nomatter)
            identityCategory.text = getTranslatedText(core_lib.R.string.search_identityCategory)
            identityCategoryText.hint = getTranslatedText(core_lib.R.string.resume_nomatter)

            department.text = getTranslatedText(core_lib.R.string.search_departmentRequirement)
            departmentText.hint = getTranslatedText(core_lib.R.string.resume_nomatter)
            searchButton.text = getTranslatedText(core_lib.R.string.search_saveAndSearch)

            nearMrtLayout.nearMrt.text = getTranslatedText(core_lib.R.string.search_nearMRTStation)

            layoutIncludeResumePart.apply {
                tvAcceptResume.text = getTranslatedText(core_lib.R.string.search_resumeAccepted)
                checkBoxAcceptResume.text = getTranslatedText(core_lib.R.string.search_resumeSubmittable)
            }
        }
    }

    // Receives the keyword chosen in JobKeyWordSearchFragment; null is stored as "". The keyword
    // is not saved here, it is only held in mSearchData.
    override fun KeyWordListener(key: String?) {
        searchText?.text = key
        mSearchData.keyword = key ?: ""
    }

    // Builds the view, loads the conditions, wires the listeners and prepares the option lists
    // used by the pickers.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MoreWorkLayoutBinding.inflate(
            inflater,
            container,
            false
        )

        // These assignments make this fragment the receiver for keyword, salary and industry/major
        // picker results.
        keyWordListener = this
        salaryDialogListener = this
        isMore = true
        searchCallback = this

        // nowSearchData is loaded first and then replaced by the arguments copy or the DataManager
        // copy when either exists, so the stored work conditions take priority.
        nowSearchData?.run {
            setMSearchDataValue(this)
        }

        if (arguments?.containsKey(SEARCH_DATA) == true) {
            val data = gson.fromJson(arguments?.getString(SEARCH_DATA), SearchData::class.java)
            setMSearchDataValue(data)
        } else if (dataManager.getData(DataManagerKey.SEARCH_DATA_WORK) != null) {
            val data = dataManager.getData(DataManagerKey.SEARCH_DATA_WORK) as SearchData
            setMSearchDataValue(data)
        }

        val workTimeLayout = binding?.workTimeLayout
        val searchWorkLayout = binding?.searchWorkLayout
        val workAreaLayout = binding?.workAreaLayout
        val searchKeyword = binding?.searchKeyword
        val workTreatmentLayout = binding?.workTreatmentLayout
        val holidaySystemLayout = binding?.holidaySystemLayout
        val industryCategoryLayout = binding?.industryCategoryLayout
        val workExperienceLayout = binding?.workExperienceLayout
        val educationLayout = binding?.educationLayout
        val foreignLanguageLayout = binding?.foreignLanguageLayout
        val identityCategoryLayout = binding?.identityCategoryLayout
        val departmentLayout = binding?.departmentLayout
        tvIndustryCategory = binding?.industryCategoryText
        // The listener is attached before isChecked is set, so setting the initial state runs it
        // once and writes "1" or "" back into otherFilterType.
        checkBoxAcceptResume = binding?.layoutIncludeResumePart?.checkBoxAcceptResume
        checkBoxAcceptResume?.run {
            this.setOnCheckedChangeListener { _, isChecked ->
                mSearchData.otherFilterType =
                    if (isChecked)
                        "1"
                    else
                        ""
            }
            // Only "1" counts as checked; any other stored value is normalised to "" by the
            // listener above.
            isChecked = mSearchData.otherFilterType == "1"
        }
        // In reset mode the keyword row is hidden.
        searchKeyword?.visibility = if (isFromReset) View.GONE else View.VISIBLE
        searchText = binding?.searchText
        tvWorkTime = binding?.workTimeText
        tvWorkTreatment = binding?.workTreatmentText
        tvHoliday = binding?.holidaySystemText
        tvWorkExperience = binding?.workExperienceText
        tvEducationText = binding?.educationText
        tvLanguage = binding?.foreignLanguageText
        val imgCancel = binding?.imgCancel
        val clearBtn = binding?.clearBtn
        tvIdentityCategory = binding?.identityCategoryText
        tvMajor = binding?.departmentText
        val basicOnditions = binding?.basicOnditions
        val location = binding?.location

        // Outside the part-time home page, the required marker is appended to the section titles
        // and colored orange. On the part-time home page the plain titles are used.
        if (!this.isFromPartTimeHomePage) {
            val orangeString = SpannableString(getTranslatedText(core_lib.R.string.resume_requiredWithBrackets))
            //basicOnditions括號內的內容修改顏色
            val baseOnditions = SpannableString(("${getTranslatedText(core_lib.R.string.search_basicRequirements)}\t${SpannableString(orangeString)}"))
            // The span covers the marker text: with a 4-character title, a tab and a 4-character
            // marker, indexOf gives 5 and the span runs from 5 to 9.
            val basicOnditionsStartIndex = baseOnditions.indexOf(orangeString.toString())
            val basicOnditionsEndIndex = orangeString.length + basicOnditionsStartIndex

            baseOnditions.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.orange
                    )
                ),
                basicOnditionsStartIndex, basicOnditionsEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            basicOnditions?.text = baseOnditions

            //location括號內的內容修改顏色
            val locationString = SpannableString("${getTranslatedText(core_lib.R.string.search_locationBasedOn)}${SpannableString(orangeString)}")
            val locationStartIndex = locationString.indexOf(orangeString.toString())
            val locationEndIndex = orangeString.length + locationStartIndex

            locationString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        baseActivity,
                        R.color.orange
                    )
                ),
                locationStartIndex, locationEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            location?.text = locationString
        } else {
            location?.text = getTranslatedText(core_lib.R.string.search_locationBasedOn)
            basicOnditions?.text = getTranslatedText(core_lib.R.string.search_basicRequirements)
        }

        val searchButton = binding?.searchButton
        searchButton?.setOnClickListener(onClickListener)

        val excludeIndustryNewBlock = binding?.excludeIndustryLayoutNew
        // The exclude-industry block is only used in filter mode.
        if (!isfilter && excludeIndustryNewBlock != null) {
            excludeIndustryNewBlock.visibility = View.GONE
        }

        excludeCompanyTextNew = binding?.excludeCompanyCountNew
        val excludeCompanyLayout = binding?.excludeCompanyLayoutNew

        excludeIndustryTextNew = binding?.excludeIndustryCountNew
        val excludeIndustry = binding?.excludeIndustryNew
        excludeCompanyLayout?.setOnClickListener(onClickListener)
        excludeIndustry?.setOnClickListener(onClickListener)
        
        // Counts are drawn here from the loaded data and again in onResume after any reload.
        setExcludeCount()

        mCheckSaw = binding?.checkBoxAlreadySaw
        mCheckSend = binding?.checkBoxSend
        // Replaces the fields with the tinted boxes returned by setCheckBox, which are the same
        // views.
        mCheckSaw = setCheckBox(mCheckSaw)
        mCheckSend = setCheckBox(mCheckSend)

        mCheckSend?.setOnCheckedChangeListener { _, isChecked ->
            mSearchData.isExcludeSend = isChecked
        }
        workTimeLayout?.setOnClickListener(onClickListener)
        searchWorkLayout?.setOnClickListener(onClickListener)
        workAreaLayout?.setOnClickListener(onClickListener)
        searchKeyword?.setOnClickListener(onClickListener)
        workTreatmentLayout?.setOnClickListener(onClickListener)
        holidaySystemLayout?.setOnClickListener(onClickListener)
        industryCategoryLayout?.setOnClickListener(onClickListener)
        workExperienceLayout?.setOnClickListener(onClickListener)
        educationLayout?.setOnClickListener(onClickListener)
        foreignLanguageLayout?.setOnClickListener(onClickListener)
        identityCategoryLayout?.setOnClickListener(onClickListener)
        departmentLayout?.setOnClickListener(onClickListener)
        imgCancel?.setOnClickListener(onClickListener)
        clearBtn?.setOnClickListener(onClickListener)
        binding?.partTimePeriodLayout?.setOnClickListener(onPartTimePeriodLayoutClickListener)
        // The area map is loaded through SearchConditionManager only when DataManager does not
        // hold it yet; otherwise the cached map is reused.
        if (DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null
        ) {
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap = DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>
        }

        // Restores the condition option lists from the JSON in preferences when none are loaded
        // yet. The setters below then replace several lists with the ones from ConvertUtils.
        if (allSearchConditionTypeData == null && PreferenceHelper.getSearchConditionTypeList().isNotEmpty()) {
            allSearchConditionTypeData = (
                gson.fromJson(
                    PreferenceHelper.getSearchConditionTypeList(),
                    AllSearchConditionTypeData::class.java
                )
            )
        }
        // Each option list is rebuilt from a condition group code; when the context is null the
        // list is set to null, and the matching click branch is then skipped.
        allSearchConditionTypeData.setArrWorktime(
            context?.let {
                ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                    it,
                    "FIND_WK"
                )
            }
        )
        allSearchConditionTypeData.setArrVacation(
            context?.let {
                ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                    it,
                    "FIND_VA"
                )
            }
        )
        // The salary types are passed in and the converted list replaces them.
        allSearchConditionTypeData.arrSalaryType =
            context?.let {
                ConvertUtils.INSTANCE.getSalaryItemEmpInfo(it, allSearchConditionTypeData.arrSalaryType)
            }
        allSearchConditionTypeData.setArrEducation(
            context?.let {
                ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                    it,
                    "FIND_GR"
                )
            }
        )
        allSearchConditionTypeData.setArrLang(
            context?.let {
                ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                    it,
                    "FIND_LANG0"
                )
            }
        )
        allSearchConditionTypeData.setArrAttribute(
            context?.let {
                ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                    it,
                    "FIND_AT"
                )
            }
        )
        allSearchConditionTypeData.setArrFeature(
            context?.let {
                ConvertUtils.INSTANCE.getSearchJobEmpInfo(
                    it,
                    "FIND_XFT"
                )
            }
        )
        allSearchConditionTypeData.setArrCharacter(
            context?.let {
                ConvertUtils.INSTANCE.getArrCharacterArray(
                    it,
                    "FIND_CH",
                    "FIND_MND"
                )
            }
        )
        return binding?.root
    }

    // Cancels the pending count request and drops the binding so that no callback touches a
    // destroyed view, then clears the screen flag.
    override fun onDestroyView() {
        super.onDestroyView()
        // 記得在 onDestroyView 中取消任務，避免記憶體洩漏
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
        isMore = false
        // The exclude-change flag is removed only when it is true; a stored false stays in
        // DataManager.
        if (DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA) != null
        ) {
            val isNeedRefresh = DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA) as Boolean
            if (isNeedRefresh) {
                DataManager.getInstance(baseActivity)
                    .removeData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA)
            }
        }
    }

    // Reloads the conditions on every resume, so changes saved by child screens or pickers are
    // picked up when the user comes back, and then redraws the labels and counts.
    override fun onResume() {
        super.onResume()
        // Same source order as onCreateView: the arguments first, then DataManager. When neither
        // has data, the current mSearchData is kept.
        if (arguments?.containsKey(SEARCH_DATA) == true) {
            val data = gson.fromJson(arguments?.getString(SEARCH_DATA), SearchData::class.java)
            setMSearchDataValue(data)
        } else if (dataManager.getData(DataManagerKey.SEARCH_DATA_WORK) != null) {
            val data = dataManager.getData(DataManagerKey.SEARCH_DATA_WORK) as SearchData
            setMSearchDataValue(data)
        }
        // advancedData is read once after the reload, so the labels below reflect the freshly
        // loaded copy.
        val advancedData = mSearchData.advancedData
        if (advancedData.workTimeTypeList.isNullOrEmpty()) {
            tvWorkTime?.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)

        } else {
            tvWorkTime?.text = getDesText(advancedData.workTimeTypeList)
        }
        searchText?.text = mSearchData.keyword
        // The job category badge shows the number of chosen hotkeys, 0 when the list is null.
        toggleSearchWorkCount(mSearchData.searchRecommendHotkeyList?.size?: 0)
        toggleWorkAreaCount(mSearchData.workAreaCount)

        // The salary label is changed only when a salary type is stored; otherwise it keeps the
        // text set in translatedTextOnView.
        if (advancedData.salaryData != null) {
            if (advancedData?.salaryData?.no == 0) {
                tvWorkTreatment?.text = getTranslatedText(core_lib.R.string.resume_nomatter)
            } else {
                // A stored start of "0" shows just the salary name; any other start is formatted
                // with the stored range.
                if (advancedData?.salaryRangeStart == "0") {
                    tvWorkTreatment?.text = advancedData.salaryName
                } else {
                    tvWorkTreatment?.text = SearchHelper.getWorkTreatmentText(
                        baseActivity,
                        advancedData.salaryName,
                        advancedData.salaryRangeStart,
                        advancedData.salaryRangeEnd
                    )
                }
            }
        }

        tvHoliday?.text = getDesText(advancedData.vacationTypeList)
        tvWorkExperience?.text = jobExpText(advancedData.jobExp0, advancedData.jobExp1)
        tvEducationText?.text = getDesText(advancedData.educationTypeList)
        tvLanguage?.text = getDesText(advancedData.langList)
        tvIdentityCategory?.text = getDesText(advancedData.characterList)
        tvMajor?.text = getIndustryList(mSearchData.advancedData.majorList)
        if (mSearchData.tradeList != null) {
            tvIndustryCategory?.text = getIndustryList(mSearchData.tradeList)
        }
        // The "exclude viewed" box is ticked whenever an excludeSaw string is stored; the ids
        // themselves are rebuilt from the database at search time.
        mCheckSaw?.isChecked = mSearchData.excludeSaw.isNotEmpty()
        mCheckSend?.isChecked = mSearchData.isExcludeSend
        setExcludeCount()
        setPartTimePeriodText(mSearchData.xjt)
        // Each resume requests a fresh count for the loaded conditions.
        debounceGetTotalSearchCount(mSearchData)
        // Runs once after returning from ExcludeFragment in filter mode; the flag is cleared first
        // so that later resumes skip this step.
        if (isfilter && isFromExclude) {
            isFromExclude = false
            // Without an EXCLUDE_LIST the exclusions stay as loaded, and only the MRT switch is
            // set before leaving.
            if (dataManager.getData(DataManagerKey.EXCLUDE_LIST) == null) {
                setNearMrtSwitch()
                return
            }
            val excludeList =
                dataManager.getData(DataManagerKey.EXCLUDE_LIST) as ArrayList<String>
            if (isCompany) {
                nowSearchData?.let {
                    mSearchData.excludeCompany = it.excludeCompany
                    mSearchData.excludeCompanyN = it.excludeCompanyN
                }
            } else {
                // Keeps only the industries whose name is still in the returned list. For example,
                // [A, B, C] with ["A", "C"] leaves [A, C], in the order of the original list.
                val newexculude = mSearchData.excludeTradeResetList
                val excludeListFinal = ArrayList<BaseOptionType>()
                // The nested loop adds an entry once for each matching name, so a name listed
                // twice in EXCLUDE_LIST keeps that industry twice.
                for (i in newexculude.indices) {
                    for (j in excludeList.indices) {
                        if (newexculude[i].name == excludeList[j]) {
                            excludeListFinal.add(newexculude[i])
                        }
                    }
                }
                mSearchData.excludeTradeResetList = excludeListFinal
            }
            setExcludeCount()
        }
        // Runs after each reload so that the switch matches the stored distance of the current
        // mSearchData.
        setNearMrtSwitch()
    }

    // Texts and tints are applied after the view exists, and before onResume fills in the saved
    // values.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        setupColorTint()
    }

    // Shows the salary message passed by the salary dialog as a tip, handled by
    // SearchWorkMoreSalaryDialogCallback.
    override fun salaryDialogListener(text: String?) {
        showCustomDialog(getTranslatedText(core_lib.R.string.g_tips), text, SearchWorkMoreSalaryDialogCallback())
    }

    // Result from the industry or major picker, selected by the code passed when it was opened: 3
    // for industry, 11 for major. The data is saved after either branch.
    override fun searchPosition(searchType: Int, typeList: ArrayList<BaseOptionType>?) {
        when (searchType) {
            // A null industry result keeps the stored tradeList but still rewrites the label from
            // the null list.
            3 -> {
                if (typeList != null) {
                    mSearchData.tradeList = typeList
                }
                tvIndustryCategory?.text = getIndustryList(typeList)

            }

            // A major result always replaces majorList, null included, and refreshes the count.
            11 -> {
                mSearchData.advancedData.majorList = typeList
                tvMajor?.text = getIndustryList(typeList)
                debounceGetTotalSearchCount(mSearchData)
            }
        }
        saveSearchData()
    }

    // Switches the screen into filter mode and sets the listener that receives the conditions when
    // the search button is pressed. isfilter is also read in onCreateView and setExcludeCount, so
    // this should be set before the view is created.
    fun setFilter(
        filter: Boolean,
        filterSearchListener: FilterSearchListener?
    ) {
        isfilter = filter
        this.filterSearchListener = filterSearchListener
    }

    // Only the keyword row visibility depends on this flag, and it is read in onCreateView.
    fun setFromReset(isFromReset: Boolean) {
        this.isFromReset = isFromReset
    }

}
