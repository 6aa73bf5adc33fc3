/*
 * Runs the part-time work search screen. It keeps one SearchData, lets the user edit the keyword,
 * shift, salary and area, and stores each edit in DataManager under SEARCH_DATA_WORK. A debounced
 * count query shows the number of matching jobs on the search button. A keyword overlay offers API
 * suggestions, keyword history chips and trend chips; choosing any of them writes the keyword,
 * closes the overlay and reports 52 to the registered callback. Running a search saves a history
 * record and the keyword, then opens JobSearchResultFragment with searchType 4. onCreateView wires
 * the views, onViewCreated loads translations and hot keywords, and onResume reloads the stored
 * conditions.
 */
package dorvovia.app1111.view.Search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.api.data.JobData.TopKeywordData.Result.TopKey
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dorvovia.app1111.R
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.Data.toRelatedKeywordDataList
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.KeywordSearchCallback
import dorvovia.app1111.InterViewCallback.SalaryDialogListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper.KeywordRecordType
import dorvovia.app1111.core_lib.helper.PreferenceHelper.SearchRecordType
import dorvovia.app1111.databinding.SearchWorkBinding
import dorvovia.app1111.databinding.ViewSearchKeywordBinding
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchParamHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.holder.HotKeywordDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.view.CustomView.PartTreatBottomSheet
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.PageType
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own SearchCallback, SearchRecordCallback, KeyWordListener and SalaryDialogListener,
 * so picker, record and salary events from the base class all return to the methods below.
 */
class SearchWorkFragment : SearchBaseFragment(), SearchCallback, SearchRecordCallback, KeyWordListener, SalaryDialogListener {
    /**
     * Set only between onCreateView and onDestroyView. Every view access goes through the nullable
     * binding, so calls that arrive after the view is gone do nothing.
     */
    private var _binding: SearchWorkBinding? = null

    //搜尋上方條件
    private var searchText: TextView? = null
    /**
     * This is the EditText inside the keyword overlay. Its text watcher copies each change into
     * keyword and requests suggestions.
     */
    private var keywordSearchBar: EditText? = null
    /**
     * Shows the salary selection summary, or the "no matter" text when no salary is chosen.
     */
    private var tvWorkTreatment: TextView? = null
    /**
     * Shows the chosen shifts, or the "no matter" text when the shift list is null or empty.
     */
    private var tvWorkTime: TextView? = null

    //遊覽關鍵字
    private var hotKeyChip: ChipGroup? = null
    /**
     * Holds the keyword history chips. getRecordData rebuilds them each time it runs.
     */
    private var keyChip: ChipGroup? = null
    /**
     * initKeywordSearch points this at the overlay's clear icon. onCreateView declares a local
     * with the same name for the main screen's remove button, so the two refer to different views.
     */
    private var removeKeyword: ImageView? = null

    //搜尋歷史
    private var history: LinearLayout? = null

    /**
     * Filled from the DataManager area cache when one exists. Otherwise loadarealist is called and
     * the map stays empty.
     */
    private var listDataHashMap = HashMap<String, MultiListData>()
    /**
     * Created lazily on first use. Tapping a suggestion routes the chosen text to
     * updateSearchKeywordView.
     */
    private val keywordAdapter by lazy {
        RelatedKeywordAdapter(
            R.drawable.search_gray_16,
            R.color.core_search_text_secondary,
            R.color.blue_color,
        ) { selectedKeyword ->
            updateSearchKeywordView(selectedKeyword)
        }
    }
    /**
     * Set through setListener. It is told true with 51 when the overlay opens, false with 51 when
     * back closes it, and false with 52 when a keyword is committed.
     */
    private var callback: KeywordSearchCallback? = null
    /**
     * At most one pending count job exists at a time. It is cancelled by each new debounce call
     * and in onDestroyView.
     */
    private var searchDebounceJob: Job? = null

    private val binding: SearchWorkBinding?
        get() = _binding

    private val keywordLayout: ViewSearchKeywordBinding?
        get() = binding?.keywordLayout
    /**
     * Its background is swapped by onFocusChangeListener to show whether the search bar has focus.
     */
    private var searchBarLayout: ConstraintLayout? = null
    private val searchTrendsChipGroup: ChipGroup?
        get() = binding?.keywordLayout?.searchTrendsChipGroup
    private val keywordRecordLayoutGroup: Group?
        get() = binding?.keywordLayout?.keywordRecordLayoutGroup
    private var keywordResultList: RecyclerView? = null
    private var scrollView: HorizontalScrollView? = null
    private var btConfirm: TextView? = null

    // Every change on the copied search data refreshes the result count on the search button
    private var mSearchData: SearchData = SearchData()
        /**
         * Clears the hook on the outgoing object so it stops triggering counts. Then it stores
         * value.copy() rather than value itself, so the object passed in never carries the hook;
         * only the stored copy does.
         */
        private set(value) {
            field.onValueUpdated = null
            field = value.copy().apply {
                onValueUpdated = { debounceGetTotalSearchCount(this) }
            }
        }

    /**
     * Cancels any pending job and waits 100 ms before querying, so only the last of several quick
     * edits sends a request. For example, three field updates within 30 ms produce one count
     * query. The query uses a copy of the data with _type 6.
     */
    private fun debounceGetTotalSearchCount(searchData: SearchData) {
        searchDebounceJob?.cancel()
        searchDebounceJob = lifecycleScope.launch {
            try {
                delay(100)
                // The fragment may be detached during the delay. Without this check, the count
                // request would run for a screen that is no longer shown.
                if (!isAdded) return@launch

                SearchHelper.isInputWorkSearch = true
                SearchHelper.getJobSearchTotalCount(
                    searchData.copy(_type = PART_TIME_WORK_TYPE)
                ) { totalCount ->
                    if (totalCount != -1) {
                        // A count other than -1 is shown as "label (count)", formatted by
                        // toCountDisplayText in the default locale.
                        binding?.searchButton?.text = String.format(
                            Locale.getDefault(),
                            "%s (%s)",
                            getTranslatedText(core_lib.R.string.search_search),
                            totalCount.toCountDisplayText(),
                        )
                    } else {
                        // A count of -1 leaves the plain search label with no number.
                        binding?.searchButton?.text = getTranslatedText(core_lib.R.string.search_search)
                    }
                }
            } catch (cause: Throwable) {
                // Cancellation comes from a newer call or from onDestroyView and is expected, so
                // only other failures are sent to Crashlytics with their message and cause.
                if (cause !is CancellationException) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("debounceGetTotalSearchCount 記錄錯誤\n" + cause.message + "\n" + cause.cause)
                    )
                }
            }
        }
    }

    private var salaryDialogListener: SalaryDialogListener? = null
    private var searchCallback: SearchCallback? = null
    private val workAreaLayout: RelativeLayout?
        get() = binding?.workAreaLayout
    override val shouldEnableBackCallback = true

    /**
     * While the overlay is open, back closes it and reports false with 51 instead of leaving the
     * screen. callback is read with !!, so setListener must run before the overlay can be opened
     * and back pressed.
     */
    override fun handleOnBackPressed() {
        if (isShowKeyword) {
            showKeywordLayout(false)
            callback!!.callBack(false, 51)
            return
        }
        super.handleOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the parent fragment for results under
        // SEARCH_WORK_FRAGMENT_RESULT_REQUEST_KEY. A bundle with "on_item_click" carries a keyword
        // picked on SearchKeywordRecordFragment, and setKeyword applies it.
        parentFragment?.setFragmentResultListener(SEARCH_WORK_FRAGMENT_RESULT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey("on_item_click")) {
                setKeyword(bundle.getString("on_item_click", "")!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored conditions each time the screen resumes, so changes saved by other
        // screens appear here. The assignment goes through the setter, so the copy gets the count
        // hook. A new SearchData is used when nothing is stored.
        mSearchData =
            if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA_WORK) != null) {
                DataManager.getInstance(baseActivity)
                    .getData(DataManagerKey.SEARCH_DATA_WORK) as SearchData
            } else {
                SearchData()
            }

        // A null list and an empty list both fall through to the "no matter" text.
        if (mSearchData.advancedData.workTimeTypeList != null && (mSearchData.advancedData.workTimeTypeList?.size ?: 0) > 0) {
            tvWorkTime?.text = getDesText(mSearchData.advancedData.workTimeTypeList)
        } else {
            tvWorkTime?.text = getTranslatedText(core_lib.R.string.resume_nomatter)
        }
        searchText?.text = mSearchData.keyword
        toggleWorkAreaCount(mSearchData.workAreaCount)
        // The keyword is also pushed into the overlay's bar, which updates keyword through the
        // text watcher.
        if (mSearchData.keyword != null) {
            searchText?.text = mSearchData.keyword
            setKeywordSearchBarText(mSearchData.keyword)
        }

        // Applies only when salaryData is set; otherwise the label keeps its current text. Item no
        // 0 shows "no matter". A range start of "0" shows the salary name alone. Any other start
        // shows a range text built by getWorkTreatmentText.
        if (mSearchData.advancedData.salaryData != null) {
            if (mSearchData.advancedData.salaryData.no == 0) {
                tvWorkTreatment?.text = getTranslatedText(core_lib.R.string.resume_nomatter)
            } else if (mSearchData.advancedData.salaryRangeStart == "0") {
                tvWorkTreatment?.text = mSearchData.advancedData.salaryName
            } else {
                tvWorkTreatment?.text = SearchHelper.getWorkTreatmentText(
                    baseActivity,
                    mSearchData.advancedData.salaryName,
                    mSearchData.advancedData.salaryRangeStart,
                    mSearchData.advancedData.salaryRangeEnd,
                )
            }
        }
        // Refreshes the button count once per resume, using the data just loaded.
        debounceGetTotalSearchCount(mSearchData)
    }

    /**
     * Gaining focus switches the bar to its highlighted background. Losing focus restores the gray
     * border and hides the soft keyboard.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener{ v, hasFocus ->
        if (hasFocus) {
            searchBarLayout?.background =  ContextCompat.getDrawable(baseActivity, R.drawable.search_hotkey_edit_background)
            keywordSearchBar?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black_text_color))
        } else {
            searchBarLayout?.background =  ContextCompat.getDrawable(baseActivity, R.drawable.item_border_gray_40)
            keywordSearchBar?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black_text_color))
            Utils.hideKeyboard(baseActivity, getRootView())
        }
    }

    /**
     * canClickAgain rejects taps that come too close together. Each remaining tap is dispatched by
     * view id.
     */
    private val onClickListener = View.OnClickListener { v ->
        if (!Utils.canClickAgain()) return@OnClickListener
        val desList = ArrayList<BaseMenuType>()
        val tempDesList = ArrayList<BaseMenuType>()
        when (v.id) {
            // Opens only if shift options are already loaded. The options are read again, and "no
            // matter" is added with id 0 at index 0. tempDesList carries the current choice so the
            // sheet opens with it preselected.
            R.id.work_time_layout -> if (allSearchConditionTypeData.arrWorktime != null) {
                tempDesList.clear()
                if (mSearchData.advancedData.workTimeTypeList != null) {
                    mSearchData.advancedData.workTimeTypeList?.let { tempDesList.addAll(it) }
                }
                allSearchConditionTypeData.arrWorktime =
                    context?.let { ConvertUtils.INSTANCE.getSearchJobEmpInfo(it, "FIND_WK") }
                desList.clear()
                desList.addAll(allSearchConditionTypeData.arrWorktime)
                desList.add(0, BaseMenuType(0, getTranslatedText(core_lib.R.string.resume_nomatter)))

                setCustomBottomSheet(desList, tempDesList, false, 1)
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(core_lib.R.string.search_workShift))
                // On confirm, an empty selection shows "no matter". The selection is written to
                // advancedData.workTimeTypeList and saved before the sheet closes.
                bottomSheet.checkButton.setOnClickListener { v1: View? ->
                    if (getDes().isNotEmpty()) {
                        setTvDesList(tvWorkTime)
                    } else {
                        tvWorkTime?.text = getTranslatedText(core_lib.R.string.resume_nomatter)
                    }
                    val advancedData = mSearchData.advancedData
                    advancedData.workTimeTypeList = getDes()
                    mSearchData.advancedData = advancedData

                    DataManager.getInstance(baseActivity).setData(
                        DataManagerKey.SEARCH_DATA_WORK,
                        mSearchData,
                    )
                    bottomSheet.dismiss()
                }
                bottomSheet.show()
            }

            R.id.work_treatment_layout -> showWorkTreatmentBottomSheet()
            R.id.work_area_layout -> {
                // Opens the area picker with the current data. Only searchRecommendLocations is
                // copied back from the result, then saved, and the area badge is refreshed from
                // workAreaCount.
                SearchRecommendDialog.newInstance(
                    AppMode.FULL_TIME,
                    AppMode.PART_TIME,
                    PageType.WorkArea(mSearchData),
                    false,
                ).setCallback(object : SearchRecommendDialog.Callback {
                    override fun onResult(item: SearchData) {
                        mSearchData.searchRecommendLocations = item.searchRecommendLocations
                        DataManager.getInstance(baseActivity).setData(
                            DataManagerKey.SEARCH_DATA_WORK,
                            mSearchData,
                        )
                        toggleWorkAreaCount(mSearchData.workAreaCount)
                    }
                }).show(requireActivity().supportFragmentManager)
            }
            R.id.more_job_layout -> {
                // The current data is stored both through saveNowSearchData and in DataManager
                // before SearchWorkMoreFragment opens, so onResume finds any edits stored there
                // when this screen returns.
                saveNowSearchData(mSearchData)
                DataManager.getInstance(baseActivity).setData(
                    DataManagerKey.SEARCH_DATA_WORK,
                    mSearchData,
                )
                val searchMore = getString(R.string.search_job_work_more)
                FirebaseAnalyticsManager.sendEvent(searchMore, CatchLogEvent.CLICK)
                gotoNextPage(SearchWorkMoreFragment())
            }

            R.id.search_button -> searchWork()
            // Empties the keyword in the data, the stored copy, the label and the overlay's bar.
            R.id.remove_keyword -> {
                mSearchData.keyword = ""
                DataManager.getInstance(baseActivity).setData(
                    DataManagerKey.SEARCH_DATA_WORK,
                    mSearchData,
                )
                searchText?.text = ""
                keywordSearchBar!!.setText("")
            }
            R.id.search_button_clear -> {
                // Assigning a new SearchData goes through the setter, so the hook moves to the new
                // copy. All labels return to their defaults, the area badge is hidden, and the
                // button loses its count. Type 6 is set last, after the data has been stored.
                mSearchData = SearchData()
                DataManager.getInstance(baseActivity).setData(
                    DataManagerKey.SEARCH_DATA_WORK,
                    mSearchData,
                )
                val noMatterStr = getTranslatedText(core_lib.R.string.resume_nomatter)
                searchText?.text = ""
                setKeywordSearchBarText("")
                tvWorkTreatment?.text = noMatterStr
                toggleWorkAreaCount(0)
                tvWorkTime?.text = noMatterStr
                SearchHelper.isInputWorkSearch = false
                binding?.searchButton?.text = getTranslatedText(core_lib.R.string.search_search)
                mSearchData.type = PART_TIME_WORK_TYPE
            }

            // The keyboard opens 100 ms later through showKeyBoard, after the overlay has become
            // visible and requested focus.
            R.id.search_keyword -> {
                showKeywordLayout(true)
                showKeyBoard()
                if (callback != null) {
                    callback!!.callBack(true, 51)
                }
            }
            R.id.search_history -> {
                hideAndGoToNextPage(HistoricalRecordFragment.newInstance(SearchRecordType.Work, 4))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must be inflated before initKeywordSearch and the view lookups below,
        // because they all read from it.
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = SearchWorkBinding.inflate(inflater, container, false)
        keyWordListener = this
        salaryDialogListener = this
        initKeywordSearch()
        searchCallback = this
        // Seeds the data from the base class's nowSearchData through the hooked setter. onResume
        // later replaces it with the DataManager copy if one is stored.
        mSearchData = nowSearchData ?: SearchData()

        val workTimeLayout = binding?.workTimeLayout
        val workTreatmentLayout = binding?.workTreatmentLayout
        tvWorkTreatment = binding?.workTreatmentText
        val keywordLayout = binding?.searchKeyword
        searchText = binding?.searchText
        tvWorkTime = binding?.workTimeText
        // This local shadows the removeKeyword field and refers to the main screen's remove
        // button.
        val removeKeyword = binding?.removeKeyword
        removeKeyword?.setOnClickListener(onClickListener)
        val searchBarImg = binding?.searchBarImg
        // Hands the keyword label and its icons to the base class's text-change handling.
        setSearchTextChange(searchText, removeKeyword, searchBarImg, keywordLayout)
        val moreJob = binding?.moreJobLayout
        val clearButton = binding?.searchButtonClear
        val searchButton = binding?.searchButton
        clearButton?.setOnClickListener(onClickListener)
        searchButton?.setOnClickListener(onClickListener)
        history = binding?.searchHistory
        history?.setOnClickListener(onClickListener)
        moreJob?.setOnClickListener(onClickListener)
        workTimeLayout?.setOnClickListener(onClickListener)
        workTreatmentLayout?.setOnClickListener(onClickListener)
        workAreaLayout?.setOnClickListener(onClickListener)
        keywordLayout?.setOnClickListener(onClickListener)
        // Area options come from the DataManager cache when present; otherwise they are requested
        // through SearchConditionManager.
        if (DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null
        ) {
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap = DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>
        }
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.HOT_KEYWORD) != null) {
            topKeywordData =
                DataManager.getInstance(baseActivity)
                    .getData(DataManagerKey.HOT_KEYWORD) as TopKeywordData
        }
        hotKeyChip = binding?.hotKeyKeywordChip
        // Salary and shift options are converted with the current context. With no context
        // attached, both stay null, and the shift sheet then does not open.
        allSearchConditionTypeData.arrSalaryType = context?.let {
            ConvertUtils.INSTANCE.getSalaryItemEmpInfo(it, allSearchConditionTypeData.arrSalaryType)
        }
        allSearchConditionTypeData.arrWorktime = context?.let {
            ConvertUtils.INSTANCE.getSearchJobEmpInfo(it, "FIND_WK")
        }
        return getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Translations are applied first. Then the overlay's visibility is restored from
        // isShowKeyword, which survives view recreation because it is a field.
        translatedTextOnView()
        showKeywordLayout(isShowKeyword)
        getCheckKeywordRecordButton()?.setOnClickListener {
            // The record screen receives the same request key that onCreate listens on, so a
            // record tapped there returns here as a keyword.
            hideAndGoToNextPage(
                SearchKeywordRecordFragment.newInstance(
                    SearchKeywordRecordViewData(
                        SEARCH_WORK_FRAGMENT_RESULT_REQUEST_KEY,
                        KeywordRecordType.Work,
                    )
                )
            )
        }
        // The progress view stays up until the hot keywords arrive. Null entries are dropped
        // before both chip groups are built from the same list.
        showProgressView()
        HotKeywordDataHolder.INSTANCE.getPartTimeHotKeywords { topKeys ->
            dismissProgressView()
            setHotKeyChip(topKeys.filterNotNull())
            setKeywordRecordSearchTrends(topKeys.filterNotNull())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before dropping the binding stops a pending count from writing to a view that
        // no longer exists.
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
    }

    /**
     * When the fragment becomes visible again after being hidden, the keyword history chips are
     * rebuilt so new records appear.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getRecordData()
        }
    }

    /**
     * Needs a non-empty keyword or a nonzero checkWorkData result. For example, an empty keyword
     * with no conditions shows the "too few conditions" dialog instead. On success, the type is
     * set to 6, a history record, the keyword and the stored data are saved, analytics are sent,
     * and the result page opens.
     */
    private fun searchWork() {
        if (mSearchData.keyword.isNotEmpty() || checkWorkData(mSearchData) != 0) {
            mSearchData.type = PART_TIME_WORK_TYPE
            val type = SearchRecordType.Work
            SearchHistoryManager.saveSearchRecord(type, mSearchData)
            SearchKeywordManager.saveSearchKeyword(KeywordRecordType.Work, mSearchData.keyword)
            DataManager.getInstance(baseActivity).setData(
                DataManagerKey.SEARCH_DATA_WORK,
                mSearchData
            )
            // The entry at the end of the stored history list is the one reported to analytics.
            val searchDataLists = SearchHistoryManager.getSearchHistory(type)
            val position = searchDataLists.size - 1
            val searchPartJob = getString(R.string.event_job_search_work_title)
            sendFirebaseSearch(searchPartJob, searchDataLists[position], false)
            SearchHelper.isInputWorkSearch = true
            gotoNextPage(JobSearchResultFragment.newInstance(mSearchData, searchType = 4))
        } else {
            showCustomDialog(
                getTranslatedText(core_lib.R.string.search_tooFewConditions),
                getTranslatedText(core_lib.R.string.search_pleaseSelectAnotherCondition),
                null)
        }
    }

    /**
     * A null key is stored as an empty string, while the label receives the key unchanged.
     */
    override fun KeyWordListener(key: String?) {
        searchText?.text = key
        mSearchData.keyword = key ?: ""
    }

    private fun initKeywordSearch() {
        keywordSearchBar = keywordLayout?.etSearchBar
        // An IME action arrives with a null event and a hardware Enter key arrives as ACTION_DOWN.
        // Both commit the typed keyword and run the search. Returning true consumes the action in
        // every case.
        keywordSearchBar?.setOnEditorActionListener { _: TextView?, _: Int, event: KeyEvent? ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                setCurrentKeyword()
                searchWork()
            }
            true
        }
        keywordSearchBar?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // keyword mirrors the bar's text on every change. Text that is blank after trimming,
            // such as "  ", hides the clear icon and the suggestion list and sends no request. Any
            // other text requests suggestions, which come back in onResult.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                keyword = s.toString()
                if (keyword.trim() != "") {
                    removeKeyword?.visibility = View.VISIBLE
                    ApiManager.getInstance().getKeywordsList(
                        ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST,
                        keyword,
                        userId,
                        this@SearchWorkFragment,
                    )
                } else {
                    removeKeyword?.visibility = View.GONE
                    keywordResultList?.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        removeKeyword = keywordLayout?.ivSearchBarClear
        // Emptying the bar also runs the watcher, which sets keyword to "" and hides the
        // suggestion list.
        removeKeyword?.setOnClickListener {
            setKeywordSearchBarText("")
            removeKeyword?.visibility = View.GONE
        }

        searchBarLayout = keywordLayout?.searchBarContainer
        keywordSearchBar?.onFocusChangeListener = onFocusChangeListener
        keyChip = binding?.keywordLayout?.keywordRecordChip
        scrollView = binding?.keywordLayout?.scrollView
        btConfirm = binding?.keywordLayout?.confirmSearchButton
        // Confirm commits the keyword and closes the overlay without starting a search.
        btConfirm?.setOnClickListener { setCurrentKeyword() }
        // Clears the stored keyword history and hides its section.
        binding?.keywordLayout?.tvKeywordHistoryClear?.setOnClickListener {
            SearchKeywordManager.clearKeywordHistory(KeywordRecordType.Work)
            keywordRecordLayoutGroup?.visibility = View.GONE
            keyChip?.visibility = View.GONE
        }
        keywordResultList = binding?.keywordLayout?.rvKeywordSearchResult
        keywordResultList?.layoutManager = LinearLayoutManager(baseActivity)
        keywordResultList?.setItemAnimator(DefaultItemAnimator())
        keywordResultList?.adapter = keywordAdapter
    }

    /**
     * Rebuilds the history chips from stored records. removeAllViews runs first so repeated calls
     * do not stack duplicate chips. A null record becomes an empty chip. Each chip's index i is
     * included in the analytics event text, and tapping the chip applies its keyword through
     * setKeyword.
     */
    private fun getRecordData() {
        val recordList = SearchKeywordManager.getKeywordHistory(KeywordRecordType.Work)
        if (recordList.isNotEmpty()) {
            keywordRecordLayoutGroup?.visibility = View.VISIBLE
            keyChip?.visibility = View.VISIBLE
            keyChip?.removeAllViews()
            for (i in recordList.indices) {
                val chip = LayoutInflater.from(baseActivity)
                    ?.inflate(R.layout.key_chip_layout, hotKeyChip, false) as Chip
                chip.setChipBackgroundColorResource(R.color.chip_gray)
                val chipRecord = recordList[i] ?: ""
                chip.text = chipRecord
                keyChip?.addView(chip)
                chip.setOnClickListener {
                    FirebaseAnalyticsManager.sendEvent(
                        String.format(
                            getBaseActivity().getString(R.string.event_search_keyword_index_home),
                            i,
                        ),
                        CatchLogEvent.CLICK,
                    )
                    FirebaseAnalyticsManager.sendGAEvent(
                        String.format(
                            getBaseActivity().getString(R.string.event_search_keyword_index_home),
                            i
                        ),
                    )
                    setKeyword(chipRecord)
                }
                keyChip?.let {
                    // Each pass pins the group's minimum height to its current measured height.
                    it.minimumHeight = it.height
                }
            }
        } else {
            keywordRecordLayoutGroup?.visibility = View.GONE
        }
    }

    override fun SearchRecordCallback(pos: Int) {
        // pos indexes the history list as stored. The chosen record's searchData is saved and
        // reused for the result page.
        val searchDataList = SearchHistoryManager.getSearchHistory(SearchRecordType.Work)
        // The sorted copy is not used; the records below are read in stored order
        searchDataList.sortedWith { bean1, bean2 ->
            bean2!!.time.compareTo(bean1!!.time)
        }
        val searchPartJob = getString(R.string.event_job_search_work_title)
        sendFirebaseSearch(searchPartJob, searchDataList[pos], false)
        DataManager.getInstance(baseActivity).setData(
            DataManagerKey.SEARCH_DATA_WORK,
            searchDataList[pos]?.searchData,
        )
        gotoNextPage(JobSearchResultFragment.newInstance(searchDataList[pos]?.searchData, searchType = 4))
    }

    override fun SearchRecordDeleteCallback(pos: Int) {}

    /**
     * Sets all visible texts from translated strings. It returns null without changes when the
     * view is gone.
     */
    private fun translatedTextOnView(): SearchWorkBinding? {
        val binding = binding ?: return null
        binding.searchText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
        binding.tvHistory.text = getTranslatedText(core_lib.R.string.search_historyRecords)
        binding.workArea.text = getTranslatedText(core_lib.R.string.search_areaSetup)
        binding.workAreaText.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)
        binding.workTreatment.text = getTranslatedText(core_lib.R.string.search_workSalary)
        binding.workTreatmentText.text = getTranslatedText(core_lib.R.string.resume_nomatter)
        binding.workTime.text = getTranslatedText(core_lib.R.string.search_workShift)
        binding.workTimeText.text = getTranslatedText(core_lib.R.string.resume_nomatter)
        binding.searchButtonClear.text = getTranslatedText(core_lib.R.string.resume_clean)
        binding.searchButton.text = getTranslatedText(core_lib.R.string.search_search)
        binding.moreJob.text = getTranslatedText(core_lib.R.string.searchResult_advancedSearch)
        binding.hotKeyword.text = getTranslatedText(core_lib.R.string.search_popularSearch)
        val keywordLayout = binding.keywordLayout
        keywordLayout.etSearchBar.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
        keywordLayout.confirmSearchButton.text = getTranslatedText(core_lib.R.string.g_sure)
        keywordLayout.keywordRecord.text = getTranslatedText(core_lib.R.string.search_keywordHistory)
        keywordLayout.tvKeywordHistoryClear.text = getTranslatedText(core_lib.R.string.resume_clean)
        keywordLayout.checkKeywordRecordButton.text = getTranslatedText(core_lib.R.string.home_viewKeywordHistory)
        keywordLayout.searchTrendsList.text = getTranslatedText(core_lib.R.string.home_popularSearchList)
        return binding
    }


    /**
     * Position 2 replaces areaList when the list is non-null. Position 8 takes the first item as
     * schoolData and keeps the whole list; a null or empty list clears both. Every position,
     * including others, stores the data afterwards.
     */
    override fun searchPosition(pos: Int, list: ArrayList<BaseOptionType>?) {
        when (pos) {
            2 -> {
                if (list != null) {
                    mSearchData.areaList = list
                }
            }
            8 -> {
                if ((list?.size ?: 0) > 0) {
                    mSearchData.schoolData = list?.get(0)
                    if (list != null) {
                        mSearchData.schoolList = list
                    }
                } else {
                    mSearchData.schoolData = null
                    mSearchData.schoolList = ArrayList()
                }
            }
        }
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
    }

    /**
     * Shows the message in a tips dialog. Both callbacks are empty, so the dialog only informs.
     */
    override fun salaryDialogListener(str: String?) {
        showCustomDialog(
            getTranslatedText(core_lib.R.string.g_tips),
            str,
            object :CustomDialogCallBack{
                override fun dataCallBack() {}

                override fun dataCallBack(editstr: String) {}
            },
            true,
        )
    }

    private fun showWorkTreatmentBottomSheet() {
        // A negative end means no upper bound and is stored as "". For example, start 200 with end
        // -1 gives a range start of "200" and an empty range end. The label follows the same three
        // cases as onResume, but it checks start as an integer and uses selected.des.
        PartTreatBottomSheet.show(
            childFragmentManager,
            mSearchData,
        ) { start, end, selected ->
            val newEnd = if (end < 0) "" else end.toString()
            mSearchData.advancedData?.salaryRangeStart = start.toString()
            mSearchData.advancedData?.salaryRangeEnd = newEnd
            mSearchData.advancedData?.salaryData = selected

            DataManager.getInstance(baseActivity).setData(
                DataManagerKey.SEARCH_DATA_WORK, mSearchData
            )

            if (mSearchData.advancedData?.salaryData?.no == 0) {
                tvWorkTreatment?.text = getTranslatedText(core_lib.R.string.resume_nomatter)
            } else if (start == 0) {
                tvWorkTreatment?.text = selected.des
            } else {
                tvWorkTreatment?.text = SearchHelper.getWorkTreatmentText(
                    baseActivity, mSearchData.advancedData.salaryName, start.toString(), newEnd
                )
            }
            // The count is refreshed explicitly once the salary fields are updated.
            debounceGetTotalSearchCount(mSearchData)
        }
    }

    /**
     * A count of zero or less shows the placeholder text and hides the badge. For example, a count
     * of 3 hides the placeholder and shows a badge reading "3".
     */
    internal fun toggleWorkAreaCount(count: Int) {
        binding?.workAreaText?.visibility = if (count <= 0) View.VISIBLE else View.GONE
        binding?.workAreaCount?.visibility = if (count <= 0) View.GONE else View.VISIBLE
        binding?.workAreaCount?.setCircleImageCenterText("$count")
    }

    /**
     * Submits the suggestions to the adapter and shows the list only when it has entries. It
     * returns null when the overlay binding is gone.
     */
    private fun updateKeywordResults(keywordList: List<RelatedKeywordData>): ViewSearchKeywordBinding? {
        val binding = keywordLayout ?: return null
        keywordAdapter.submitList(keywordList)
        binding.rvKeywordSearchResult.visibility =
            when {
                keywordList.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            }
        return binding
    }

    /**
     * Handles only successful keyword-list responses and returns early on null, non-200 codes or
     * other actions. Array entries that are not KeywordData are dropped, and the rest are
     * converted against the keyword current when the response arrives.
     */
    override fun onResult(resultHttpData: ResultHttpData?) {
        super.onResult(resultHttpData)
        if (resultHttpData == null) return
        if (resultHttpData.rtnCode != 200 || resultHttpData.action != ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST) return
        when (resultHttpData.rtnCode) {
            200 -> updateKeywordResults(
                (resultHttpData.rtnData as? Array<*>)?.filterIsInstance<KeywordData>().orEmpty()
                    .toRelatedKeywordDataList(keyword)
            )
            -2 -> Unit
            else -> showResultFailDialog(resultHttpData.rtnCode)
        }
    }

    private fun getRootView(): RelativeLayout? {
        return binding?.root
    }

    private var topKeywordData: TopKeywordData? = null
    /**
     * A chip is added only when its entry has params. The index i still counts every entry,
     * including skipped ones, and is passed to the click handler.
     */
    private fun setHotKeyChip(topKeys: List<TopKey>) {
        topKeys.forEachIndexed { i, topKey ->
            val chip = LayoutInflater.from(baseActivity)
                .inflate(R.layout.hot_keyword_chip_layout, hotKeyChip, false) as Chip
            chip.text = topKey.msg
            if (topKey.params != null && topKey.params.size > 0) {
                hotKeyChip?.addView(chip)
            }
            chip.setOnClickListener {
                onHotKeywordChipClick(i, topKey)
            }
        }
    }

    /**
     * Every trend entry gets a chip. Tapping one closes the overlay, reports false with 52, then
     * runs the same search as a hot keyword chip.
     */
    private fun setKeywordRecordSearchTrends(topKeys: List<TopKey>) {
        topKeys.forEachIndexed { i, topKey ->
            val searchTrendsChip = createChip()
            searchTrendsChip.text = topKey.msg
            searchTrendsChip.setOnClickListener {
                showKeywordLayout(false)
                callback?.callBack(false, 52)
                onHotKeywordChipClick(i, topKey)
            }
            searchTrendsChipGroup?.addView(searchTrendsChip)
        }
    }

    private var isShowKeyword: Boolean = false
    /**
     * Opening the overlay copies the label's text into the bar, which updates keyword through the
     * watcher and may request suggestions. It also rebuilds the history chips.
     */
    fun showKeywordLayout(isShow: Boolean) {
        isShowKeyword = isShow
        keywordLayout?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            keywordSearchBar?.requestFocus()
            val str = searchText?.text ?: ""
            setKeywordSearchBarText(str)
            getRecordData()
        }
    }

    private fun getCheckKeywordRecordButton(): TextView? {
        return keywordLayout?.checkKeywordRecordButton
    }

    /**
     * Commits whatever is typed in the bar as the keyword, then closes the overlay.
     */
    private fun setCurrentKeyword() {
        showKeywordLayout(false)
        mSearchData.keyword = keyword
        searchText?.text = keyword
        callback?.callBack(false, 52)
    }

    /**
     * Starts a fresh search from a hot or trend keyword. It sends an analytics event with the
     * index, then resets the data, stored copy and labels. The entry's params are applied through
     * SearchParamHelper. Without params, a single "keyword" param built from the chip text is
     * used. The keyword and history record are saved before the result page opens.
     */
    private fun onHotKeywordChipClick(index: Int, topKey: TopKey) {
        val hotWordPrefix = getBaseActivity().getString(R.string.search_job_hot_word, index)
        FirebaseAnalyticsManager.sendEvent(hotWordPrefix, CatchLogEvent.CLICK)
        mSearchData = SearchData()
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)

        val noMatterStr = getTranslatedText(core_lib.R.string.resume_nomatter)
        tvWorkTreatment?.text = noMatterStr
        toggleWorkAreaCount(0)
        tvWorkTime?.text = noMatterStr
        if (topKey.params != null && topKey.params.size > 0) {
            for (i in 0 until topKey.params.size) {
                SearchParamHelper.setKeySearchData(getBaseActivity(), topKey.params, mSearchData)
            }
        } else {
            val mTopKey = TopKey.Param("keyword", topKey.msg)
            val params = arrayListOf<TopKey.Param>(mTopKey)
            SearchParamHelper.setKeySearchData(getBaseActivity(), params, mSearchData)
        }
        val type = SearchRecordType.Work
        SearchKeywordManager.saveSearchKeyword(KeywordRecordType.Work, mSearchData.keyword)
        SearchHistoryManager.saveSearchRecord(type, mSearchData)
        gotoNextPage(JobSearchResultFragment.newInstance(mSearchData, searchType = 4))
    }

    private fun createChip(): Chip {
        // Inflated with no parent, so the chip gets layout parameters only when a group adds it.
        // It uses a gray background and blue-green text.
        val chip =
            LayoutInflater.from(getBaseActivity()).inflate(R.layout.key_chip_layout, null, false) as Chip
        chip.setChipBackgroundColorResource(R.color.chip_gray)
        chip.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_green))
        return chip
    }


    // Setting the search bar text updates [keyword] through its text watcher
    private fun setKeyword(keyword: String) {
        // setText must run before this.keyword is read below. Reading this.keyword earlier would
        // return the previous text, because the watcher updates it during setText.
        setKeywordSearchBarText(keyword)
        searchText?.text = this.keyword
        mSearchData.keyword = this.keyword
        showKeywordLayout(false)
        callback?.callBack(false, 52)
    }

    /**
     * Puts the cursor after the new text. For example, "abc" leaves the selection at 3.
     */
    private fun setKeywordSearchBarText(str: CharSequence) {
        keywordSearchBar?.setText(str)
        keywordSearchBar?.setSelection(str.length)
    }
    private var keyWordListener: KeyWordListener? = null

    fun setListener(callback: KeywordSearchCallback?) {
        this.callback = callback
    }

    /**
     * Mirrors the overlay bar's text. It is written by the text watcher and read when a keyword is
     * committed or suggestions are converted.
     */
    private var keyword = ""

    /**
     * Applies a tapped suggestion to the data, label and bar, then closes the overlay with code
     * 52.
     */
    private fun updateSearchKeywordView(text: String) {
        mSearchData.keyword = text
        searchText?.text = text
        setKeywordSearchBarText(text)
        showKeywordLayout(false)
        callback?.callBack(false, 52)
    }

    private fun showKeyBoard() {
        // The 100 ms delay on the main looper lets the overlay become visible and focused before
        // the keyboard is requested.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnableShow, 100)
    }

    private val runnableShow = Runnable {
        Utils.showKeyboard(baseActivity)
    }

    companion object {
        /**
         * Shared by the fragment result listener in onCreate and the SearchKeywordRecordViewData
         * built in onViewCreated, so a record tapped on that screen comes back here.
         */
        const val SEARCH_WORK_FRAGMENT_RESULT_REQUEST_KEY = "search_work_fragment_result_request_key"

        /**
         * This is the job type sent for count queries. searchWork and the clear button also write
         * it into SearchData.type.
         */
        private const val PART_TIME_WORK_TYPE = 6
    }
}
