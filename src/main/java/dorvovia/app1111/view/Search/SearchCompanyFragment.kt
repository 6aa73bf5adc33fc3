/*
 * Runs a company search form around one SearchData object. DataManager shares that object with
 * other screens under SEARCH_DATA_COMPANY. The form fills it from area, industry,
 * company-attribute and keyword pickers, and opens CompanySearchListFragment when at least one of
 * keyword, area, industry or attribute is set. Each assignment to mSearchData stores a copy tied
 * to a 100 ms debounced count query, whose total shows on the search button. A keyword overlay in
 * the same binding sends a company request on every non-blank edit, shows the matches from
 * onResult as related keywords, and offers history and hot-keyword chips. Views are bound in
 * onCreateView, the overlay is wired in onViewCreated, and the binding is released in
 * onDestroyView, so every view access goes through nullable references.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import dorvovia.app1111.R
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.Data.toRelatedKeywordDataList
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.KeywordSearchCallback
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.HotKeywordChipLayoutBinding
import dorvovia.app1111.databinding.KeyChipLayoutBinding
import dorvovia.app1111.databinding.SearchCompanyBinding
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchParamHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.holder.HotKeywordDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment

import org.koin.android.ext.android.getKoinScope

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchCompanyFragment : SearchBaseFragment(),KeyWordListener {
    /**
     * Resolved from the Koin scope on first use only.
     */
    private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get()}
    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires. Any single granted permission counts, so granting only
     * part of the requested set still triggers the location lookup; refusing all of them opens the
     * permission dialog instead.
     */
    private val companyLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val isGranted = permissions.values.any { it }
        if (isGranted) {
            updateAreaFromCurrentLocation()
        } else {
            displayLocationPermissionDialog()
        }
    }
    /**
     * Built on first use, when initKeywordSearch attaches it to the suggestion list. Tapping a
     * suggestion commits its name as the keyword and closes the overlay through
     * updateSearchKeywordView.
     */
    private val keywordAdapter: RelatedKeywordAdapter by lazy {
        RelatedKeywordAdapter(
            R.drawable.search_gray_16,
            dorvovia.app1111.R.color.core_search_text_secondary,
            dorvovia.app1111.R.color.blue_color,
            { name -> updateSearchKeywordView(name) }
        )
    }

    override val shouldEnableBackCallback: Boolean = true // 開啟 handleOnBackPressed

    /**
     * Non-null only between onCreateView and onDestroyView; binding exposes it as nullable, so any
     * view access after the view is gone does nothing instead of crashing.
     */
    private var _binding: SearchCompanyBinding? = null
    private val binding get() = _binding
    companion object {
        /**
         * The same string is passed to SearchKeywordRecordFragment in onViewCreated and used by
         * the result listener registered in onCreate, so both sides must keep it identical.
         */
        const val SEARCH_COMPANY_FRAGMENT_RESULT_REQUEST_KEY = "search_company_fragment_result_request_key"
    }
    /**
     * Held by the fragment rather than the view, so onViewCreated can reopen the overlay in the
     * same state after the view is recreated; handleOnBackPressed reads it to close the overlay
     * before leaving.
     */
    private var isShowKeyword: Boolean = false // 是否開啟關鍵字搜尋畫面
    private var topKeywordData: TopKeywordData? = null
    private var callback: KeywordSearchCallback? = null
    private var keyWordListener: KeyWordListener? = null

    private var history: LinearLayout? = null
    private var searchText: TextView? = null
    private var btConfirm: TextView? = null
    private var tvArea: TextView? = null
    private var tvIndustryCategory: TextView? = null
    private var tvcompanyType: TextView? = null
    private var searchCondition: RelativeLayout? = null
    /**
     * Bound in initKeywordSearch; clearFocus force-unwraps it, so that method must only be called
     * after onViewCreated.
     */
    private var keywordSearchBar: EditText? = null
    private var searchBarLayout: ConstraintLayout? = null
    private var hotKeyChip: ChipGroup? = null
    /**
     * First bound to the form's clear icon in onCreateView, then replaced by the overlay's clear
     * icon in initKeywordSearch. The form icon keeps its click listener, but later visibility
     * changes reach only the overlay icon.
     */
    private var removeKeyword: ImageView? = null
    private var keywordDataList: ArrayList<KeywordData>? = null
    private var keywordResultList: RecyclerView? = null

    private var keyChip: ChipGroup? = null

    private var scrollView: HorizontalScrollView? = null

    private val keywordLayout get() = binding?.keywordLayout
    private val rootView get() = binding?.root

    // 創建 Chip
    private fun createChip(): Chip {
        // 從試圖實例中綁定 Chip 的資料
        val chip = LayoutInflater.from(baseActivity).inflate(
            R.layout.key_chip_layout, null, false
        ) as Chip
        chip.setChipBackgroundColorResource(R.color.chip_gray) // 設置 chip 的底色
        chip.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green)) // 設置 chip 的文字的顏色
        return chip
    }

    /**
     * Live text of the overlay search bar, rewritten by its TextWatcher on every change.
     * setCurrentKeyword commits it to mSearchData, and updateKeywordResults checks it to hide
     * suggestions for an emptied bar.
     */
    private var keyword: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = SearchCompanyBinding.inflate(inflater, container, false)
        keyWordListener = this
        // The conditions live in DataManager so pages handed SEARCH_DATA_COMPANY, such as the area
        // picker, see the same data. A fresh SearchData is created and stored only when none
        // exists yet.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA_COMPANY) != null) {
            // Goes through the mSearchData setter, so the field holds a copy with the count
            // callback attached, not the stored object itself.
            mSearchData = DataManager.getInstance(baseActivity).getData(
                DataManagerKey.SEARCH_DATA_COMPANY
            ) as SearchData
        } else {
            mSearchData = SearchData()
            DataManager.getInstance(baseActivity)
                .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
        }
        mSearchData.historyType = SearchData.Group.COMPANY
        val industryCategoryLayout = binding?.industryCategoryLayout//行業類別
        val searchAreaLayout = binding?.searchAreaLayout//工作地區
        val companyTypeLayout = binding?.companyTypeLayout//公司屬性
        searchCondition = binding?.searchCondition
        val keywordLayout: RelativeLayout? = binding?.searchKeyword//關鍵字
        val imageArea = binding?.imageArea
        imageArea?.setOnClickListener(onClickListener)
        searchText = binding?.searchText

        removeKeyword = binding?.removeKeyword
        removeKeyword?.setOnClickListener(onClickListener)
        val searchBarImg = binding?.searchBarImg
        setSearchTextChange(searchText, removeKeyword, searchBarImg, keywordLayout)
        val buttonClear = binding?.searchButtonClear//清除按鈕
        val searchButton = binding?.searchButton//搜尋按鈕
        buttonClear?.setOnClickListener(onClickListener)
        searchButton?.setOnClickListener(onClickListener)
        val moreJobLayout = binding?.moreJobLayout//進階搜尋
        history = binding?.searchHistory
        history?.setOnClickListener(onClickListener)
        tvArea = binding?.searchBarArea
        tvIndustryCategory = binding?.industryCategoryText
        tvcompanyType = binding?.companyTypeText
        moreJobLayout?.setOnClickListener(onClickListener)
        searchAreaLayout?.setOnClickListener(onClickListener)
        industryCategoryLayout?.setOnClickListener(onClickListener)
        companyTypeLayout?.setOnClickListener(onClickListener)
        keywordLayout?.setOnClickListener(onClickListener)
        // The area map is loaded only when DataManager has none. In that case listDataHashMap
        // keeps its empty default for this view.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap = DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_AREA_HASHMAP) as java.util.HashMap<String, MultiListData>
        }
        // Takes hot keywords already cached by another screen; the chips themselves are filled
        // from HotKeywordDataHolder in onViewCreated.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.HOT_KEYWORD) != null) {
            topKeywordData = DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.HOT_KEYWORD) as TopKeywordData
        }
        hotKeyChip = binding?.hotKeyKeywordChip

        return binding?.root
    }

    /**
     * Posted by showKeyBoard with a delay rather than run directly.
     */
    private val runnableShow: Runnable = Runnable {
        Utils.showKeyboard(baseActivity)
    }

    private var listDataHashMap: java.util.HashMap<String, MultiListData> =
        java.util.HashMap<String, MultiListData>()
    /**
     * lifecycleScope belongs to the fragment, not its view, so a pending count job is cancelled
     * here before the binding is dropped; otherwise a late total would reach a released view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
    }

    /**
     * The keyword history can change while another page is on top (a search saves its keyword), so
     * the chips are rebuilt whenever this fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getRecordData()
        }
    }

    /**
     * The initializer writes the backing field directly, so this first SearchData has no count
     * callback until onCreateView assigns through the setter.
     */
    private var mSearchData = SearchData()
        set(value) {
            // Detaches the callback from the object being replaced, so edits through another
            // reference to it, such as the one stored in DataManager, no longer start counts here.
            field.onValueUpdated = null
            // Keeps a copy, so later edits through the caller's reference do not reach this field
            // and do not fire its callback.
            val data = value.copy()
            // Any property change reported by SearchData reruns the debounced count with this
            // copy; the property name is ignored.
            data.onValueUpdated = { propertyName ->
                TAG
                debounceGetTotalSearchCount(data)
            }
            field = data
        }
    private var searchDebounceJob: Job? = null
    /**
     * Each call cancels the previous job, so a burst of changes yields one query: edits at 0, 40
     * and 80 ms leave only the last job, which queries at about 180 ms. With all four conditions
     * empty, no query runs and the button falls back to its plain label.
     */
    private fun debounceGetTotalSearchCount(data: SearchData) {
        if (data.keyword.isNotEmpty() ||
            data.areaCodeListString.isNotEmpty() ||
            data.tradeCodeListString.isNotEmpty() ||
            data.advancedData.attributeCodeListString.isNotEmpty()
        ) {
            // 取消之前的 Job
            searchDebounceJob?.cancel()
            // 創建新的 Job
            searchDebounceJob = lifecycleScope.launch {
                try {
                    // 防抖延遲
                    delay(100)
                    // The fragment may have been detached during the delay; skipping the query
                    // then avoids touching resources of a detached fragment.
                    if (isAdded) {
                        SearchHelper.isInputCompanySearch = true
                        SearchHelper.getCompanySearchTotalCount(data) { total ->
                            TAG
                            // -1 stands for no usable total, and the label then drops the count.
                            // Any other value is appended in parentheses after the search label,
                            // formatted by toCountDisplayText.
                            if (total != -1) {
                                binding?.searchButton?.let { searchButton ->
                                    searchButton.text = String.format(
                                        Locale.getDefault(), "%s (%s)",
                                        getTranslatedText(core_lib.R.string.search_search),
                                        total.toCountDisplayText()
                                    )
                                }
                            } else {
                                binding?.searchButton?.text =
                                    getTranslatedText(core_lib.R.string.search_search)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Cancellation is how a newer change, the clear button or onDestroyView stops
                    // this job, so only real failures are sent to Crashlytics.
                    if (e !is CancellationException) {
                        val ex =
                            Exception("debounceGetTotalSearchCount 記錄錯誤\n${e.message}\n${e.cause}")
                        TAG
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }

                }
            }
        } else {
            binding?.searchButton?.text = getTranslatedText(core_lib.R.string.search_search)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the parent fragment's result store, where SearchKeywordRecordFragment
        // posts under the same request key. A bundle without "on_item_click" is ignored; one with
        // it applies that keyword through setKeyword.
        parentFragment?.setFragmentResultListener(
            SEARCH_COMPANY_FRAGMENT_RESULT_REQUEST_KEY
        ) { _, bundle ->
            if (bundle.containsKey("on_item_click")) {
                val keyword = bundle.getString("on_item_click", "")
                setKeyword(keyword)
            }
        }
    }

    // 按鈕監聽
    private val onClickListener = View.OnClickListener { view ->
        if (Utils.canClickAgain()) {

            // Every branch runs only when Utils.canClickAgain() returns true. view!! assumes the
            // listener is never called with a null view.
            when (view!!.id) {

                R.id.search_area_layout -> {
                    // The area picker works on the shared SEARCH_DATA_COMPANY entry and reports
                    // back through searchCallback with type 2; 10 is the maximum count passed to
                    // it.
                    val fragment =
                        SearchJobAreaFragment.newInstanceWithMaxCount(
                            searchCallback,
                            DataManagerKey.SEARCH_DATA_COMPANY,
                            10,
                        )!!
                    hideAndGoToNextPage(fragment)
                }

                R.id.image_area -> {
                    // The outcome arrives in companyLocationPermissionLauncher's callback.
                    companyLocationPermissionLauncher.launch(locationPermissions)
                }

                // Industry choices come back through searchCallback with type 3.
                R.id.industry_category_layout -> searchTypeAndTrade(
                    PreferenceHelper.getTradeList(), mSearchData.tradeList, searchCallback, 3, 6
                )

                R.id.company_type_layout -> {
                    // The option list is rebuilt on every tap from allSearchConditionTypeData,
                    // with a "no matter" entry of id 0 inserted at index 0. Nothing opens while
                    // that data or its attribute list is missing.
                    var attributeOptions = ArrayList<BaseMenuType>()
                    var selectedAttributes = ArrayList<BaseMenuType>()
                    if (allSearchConditionTypeData != null && allSearchConditionTypeData.getArrAttribute() != null) {
                        selectedAttributes.clear()
                        selectedAttributes.addAll(mSearchData.advancedData
                            .attributeList ?: ArrayList())
                        attributeOptions.clear()
                        attributeOptions.addAll(allSearchConditionTypeData.getArrAttribute())
                        attributeOptions.add(
                            0, BaseMenuType(
                                0, getTranslatedText(core_lib.R.string.resume_nomatter)
                            )
                        )

                        setCustomBottomSheet(attributeOptions, selectedAttributes, false, 1)
                        var bottomSheet = getCustomBottomSheet()
                        bottomSheet.setBottomSheetTitle(
                            getTranslatedText(core_lib.R.string.search_companyNature)
                        )// 設定自訂標題
                        // Confirm writes the picked attributes into advancedData, assigns it back
                        // to mSearchData and stores the data in DataManager, so other pages see
                        // the choice before the sheet closes.
                        bottomSheet.getCheckButton().setOnClickListener {
                            setTvDesList(tvcompanyType)
                            // 傳值改變
                            val advancedData = mSearchData.advancedData
                            advancedData.attributeList = getDes()
                            mSearchData.advancedData = advancedData
                            DataManager.getInstance(baseActivity)
                                .setData(
                                    DataManagerKey.SEARCH_DATA_COMPANY, mSearchData
                                )
                            bottomSheet.dismiss()
                        }
                        bottomSheet.show()
                    }
                }

                R.id.more_job_layout -> {
                    var event = getString(R.string.search_job_company_more)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                    gotoNextPage(SearchCompanyMoreFragment())
                }

                R.id.search_button -> {
                    searchCompany()
                }

                R.id.remove_keyword -> {
                    // Clearing the keyword is stored at once, so the shared entry matches the
                    // form.
                    mSearchData.keyword = ""
                    DataManager.getInstance(baseActivity)
                        .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                    searchText?.text = ""
                    setKeywordSearchBarText("")
                }

                R.id.search_button_clear -> {
                    // Installs a fresh SearchData through the setter and stores it. It then resets
                    // every label and cancels any pending count, so a late result cannot put a
                    // count back on the cleared button.
                    mSearchData = SearchData()
                    mSearchData.historyType = SearchData.Group.COMPANY
                    DataManager.getInstance(baseActivity)
                        .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                    val message = getTranslatedText(core_lib.R.string.resume_nomatter)
                    searchText?.text = ""
                    setKeywordSearchBarText("")
                    tvArea?.text = message
                    tvIndustryCategory?.text = message
                    tvcompanyType?.text = getTranslatedText(core_lib.R.string.g_pleaseSelect)
                    SearchHelper.isInputCompanySearch = false
                    binding?.searchButton?.text =
                        getTranslatedText(core_lib.R.string.search_search)
                    searchDebounceJob?.cancel()
                }

                // Opening sends code 51, the same code the back press and trend chips send when
                // they close the overlay; committing a keyword sends 53 instead.
                R.id.search_keyword -> {// 搜尋關鍵字
                    showKeywordLayout(true)
                    showKeyBoard()
                    callback?.callBack(true, 51)
                }

                R.id.search_history -> {
                    hideAndGoToNextPage(
                        HistoricalRecordFragment.newInstance(
                            PreferenceHelper.SearchRecordType.Company, 2
                        )
                    )
                }
            }
        }
    }

    /**
     * Type 2 carries areas and type 3 carries industries, and datas must be non-null for both. Any
     * other type changes nothing but still stores mSearchData in DataManager.
     */
    private val searchCallback = SearchCallback() { type, datas ->
        when (type) {
            2 ->                     // 城市
            {
                mSearchData.areaList = datas!!
                if (tvArea != null) {
                    tvArea!!.text = getIndustryList(datas, null, true) ?: ""
                }
            }

            3 ->                     // 行業
            {
                mSearchData.tradeList = datas!!
                if (tvIndustryCategory != null) {
                    tvIndustryCategory!!.text = getIndustryList(datas) ?: ""
                }
            }
        }
        DataManager.getInstance(
            baseActivity
        ).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
    }

    /**
     * Keeps the form label and the data in step; a null key becomes an empty keyword.
     */
    override fun KeyWordListener(key: String?) {
        searchText?.text = key
        mSearchData.keyword = key ?: ""
    }

    /**
     * Needs at least one of keyword, area, industry or attribute. Otherwise a "too few conditions"
     * dialog opens and nothing is saved or logged.
     */
    private fun searchCompany() {
        if (mSearchData.keyword.isNotEmpty() ||
            mSearchData.areaCodeListString.isNotEmpty() ||
            mSearchData.tradeCodeListString.isNotEmpty() ||
            mSearchData.advancedData.attributeCodeListString.isNotEmpty()
        ) {
            SearchKeywordManager.saveSearchKeyword(
                PreferenceHelper.KeywordRecordType.Company, mSearchData.keyword
            )
            val searchRecordType = PreferenceHelper.SearchRecordType.Company
            SearchHistoryManager.saveSearchRecord(searchRecordType, mSearchData)
            // Reads the history back after saving and sends its last entry, at index size - 1,
            // with the analytics event.
            val dataList = SearchHistoryManager.getSearchHistory(searchRecordType)
            val repeat = dataList.size - 1
            val event = getString(R.string.event_job_search_company_title)
            sendFirebaseSearch(event, dataList.get(repeat), true)
            // The results page receives the current mSearchData object itself.
            val companySearchListFragment = CompanySearchListFragment()
            companySearchListFragment.setData(mSearchData, false)
            SearchHelper.isInputCompanySearch = true
            gotoNextPage(companySearchListFragment)
        } else {
            showCustomDialog(
                getTranslatedText(core_lib.R.string.search_tooFewConditions),
                getTranslatedText(core_lib.R.string.search_pleaseSelectAnotherCondition),
                null
            )
        }
    }

    fun clearFocus() {
        keywordSearchBar!!.clearFocus()
    }

    /**
     * Back first closes an open keyword overlay and reports code 51; only when the overlay is
     * closed does the base class handle back.
     */
    override fun handleOnBackPressed() {
        if (isShowKeyword) {
            showKeywordLayout(false)
            callback?.callBack(false, 51)
        } else {
            super.handleOnBackPressed()
        }
    }

    /**
     * Rebuilds the history chips from scratch on each call, so repeated calls never duplicate
     * them; an empty history hides the whole history group.
     */
    private fun getRecordData() {
        val dataList = SearchKeywordManager.getKeywordHistory(
            PreferenceHelper.KeywordRecordType.Company
        )
        if (dataList.isNotEmpty()) {
            keywordRecordLayoutGroup?.visibility = View.VISIBLE
            keyChip?.apply {
                removeAllViews()
                visibility = View.VISIBLE
                dataList.forEachIndexed { index, searchKeywordRecord ->
                    baseActivity?.let {
                        // hotKeyChip is passed only as the parent for layout parameters, since
                        // attachToParent is false; the chip is added to keyChip by addView below.
                        val view = KeyChipLayoutBinding.inflate(
                            LayoutInflater.from(baseActivity), hotKeyChip, false
                        )
                        val keyChip = view.chip
                        keyChip.setChipBackgroundColorResource(R.color.chip_gray) // 設置 chip 的底色
                        keyChip.text = searchKeywordRecord ?: ""
                        this.addView(keyChip)
                        keyChip.setOnClickListener {
                            // The chip's zero-based position in the history becomes part of the
                            // event name.
                            val event = getString(R.string.event_search_keyword_index_home, index)
                            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                            FirebaseAnalyticsManager.sendGAEvent(event)
                            setKeyword(searchKeywordRecord ?: "")
                        }
                        // Sets the group's minimum height to its current height each time a chip
                        // is added.
                        minimumHeight = height
                    }
                }
            }
        } else {
            keywordRecordLayoutGroup?.visibility = View.GONE
        }
    }

    private fun initKeywordSearch() {
        // Must run after onCreateView, because every view used here comes from
        // binding.keywordLayout.
        keywordSearchBar = keywordLayout?.etSearchBar
        // Fires for IME actions, where event is null, and for a hardware Enter only on key down,
        // so one press searches once. Returning true consumes both.
        keywordSearchBar?.setOnEditorActionListener { v, actionId, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                setCurrentKeyword()
                searchCompany()
            }
            true
        }

        /* 設定內容改變時的監聽 */
        keywordSearchBar?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Each non-blank change starts a company list request at once, with no debounce.
                // The response returns to onResult, since this fragment is the listener, and is
                // recognised by the API_JOB_ACTION_SEARCH_COMPANY tag. Programmatic setText calls
                // through setKeywordSearchBarText take this path too.
                keyword = text.toString()
                if (keyword.trim() != "") {
                    removeKeyword?.visibility = View.VISIBLE
                    val data = SearchData()
                    data.historyType = SearchData.Group.COMPANY
                    data.fieldSort = 1
                    data.keyword = keyword
                    ApiManager.getInstance().getCompanyDataList(
                        ApiAction.API_JOB_ACTION_SEARCH_COMPANY, data, 1, getUserData(), this@SearchCompanyFragment
                    )
                } else {
                    // A response to an earlier request that arrives after the bar was emptied
                    // stays hidden, because updateKeywordResults requires a non-empty keyword.
                    removeKeyword?.visibility = View.GONE
                    keywordResultList?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(
                s: Editable
            ) {
            }
        })
        // From here on, removeKeyword refers to the overlay's clear icon instead of the form's.
        removeKeyword = keywordLayout?.ivSearchBarClear
        removeKeyword?.setOnClickListener { view ->
            setKeywordSearchBarText("")
            removeKeyword?.visibility = View.GONE
        }
        searchBarLayout = keywordLayout?.searchBarContainer
        keywordSearchBar?.onFocusChangeListener = onFocusChangeListener
        keyChip = keywordLayout?.keywordRecordChip
        btConfirm = keywordLayout?.confirmSearchButton
        // Commits the typed keyword and closes the overlay without starting a search, unlike the
        // editor action.
        btConfirm?.setOnClickListener {
            setCurrentKeyword()
        }
        // Clears the stored history and hides both the group and the chips; getRecordData shows
        // them again once history exists.
        keywordLayout?.tvKeywordHistoryClear?.setOnClickListener {
            SearchKeywordManager.clearKeywordHistory(
                PreferenceHelper.KeywordRecordType.Company
            )
            keywordRecordLayoutGroup?.visibility = View.GONE
            keyChip?.visibility = View.GONE
        }
        scrollView = keywordLayout?.scrollView
        keywordResultList = keywordLayout?.rvKeywordSearchResult
        keywordResultList?.layoutManager = LinearLayoutManager(baseActivity)
        keywordResultList?.itemAnimator = DefaultItemAnimator()
        keywordResultList?.adapter = keywordAdapter
        // Fills the history chips as soon as the overlay views are bound.
        getRecordData()
    }

    /**
     * Focus only swaps the bar's background, since both branches set the same text colour; losing
     * focus also hides the keyboard.
     */
    private val onFocusChangeListener = form@View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            searchBarLayout?.background = ContextCompat.getDrawable(
                baseActivity, R.drawable.search_hotkey_edit_background
            )
            keywordSearchBar?.setTextColor(
                ContextCompat.getColor(
                    baseActivity, R.color.black_text_color
                )
            )
        } else {
            searchBarLayout?.background = ContextCompat.getDrawable(
                baseActivity, R.drawable.item_border_gray_40
            )
            keywordSearchBar?.setTextColor(
                ContextCompat.getColor(
                    baseActivity, R.color.black_text_color
                )
            )
            Utils.hideKeyboard(baseActivity, rootView)
        }
    }

    private val checkKeywordRecordButton: TextView? get() = keywordLayout?.checkKeywordRecordButton

    /**
     * The order matters: texts are translated first, then initKeywordSearch binds the overlay
     * views that showKeywordLayout uses to restore the overlay state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        initKeywordSearch()
        showKeywordLayout(isShowKeyword)
        checkKeywordRecordButton?.setOnClickListener { v ->
            val fragment = SearchKeywordRecordFragment.newInstance(
                SearchKeywordRecordViewData(
                    SEARCH_COMPANY_FRAGMENT_RESULT_REQUEST_KEY,
                    PreferenceHelper.KeywordRecordType.Company
                )
            )
            hideAndGoToNextPage(fragment)
        }
        // The progress view stays up until hot keywords arrive. The same list, with null entries
        // dropped, fills the hot chips on the form and the trend chips in the overlay.
        showProgressView()
        HotKeywordDataHolder.INSTANCE.getCompanyHotKeywords { it ->
            dismissProgressView()
            setHotKeyChip(it.filterNotNull())
            setKeywordRecordSearchTrends(it.filterNotNull())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setHotKeyChip(topKeyList: List<TopKeywordData.Result.TopKey>) {
        // Only entries with a non-empty params list get a chip, but index still counts every
        // entry. For [a without params, b with params], only b shows, and it reports index 1.
        topKeyList.forEachIndexed { index, topKey ->
            baseActivity?.let {
                val view = HotKeywordChipLayoutBinding.inflate(
                    LayoutInflater.from(baseActivity), hotKeyChip, false
                )
                val keyChip = view.chip
                keyChip.text = topKey.msg
                keyChip.setOnClickListener {
                    onHotKeywordChipClick(index, topKey)
                }
                if (topKey.params != null) {
                    if (topKey.params.size > 0) {
                        hotKeyChip?.addView(keyChip)
                    }
                }
            }
        }
    }

    private val keywordRecordLayoutGroup get() = binding?.keywordLayout?.keywordRecordLayoutGroup
    private val searchTrendsChipGroup get() = binding?.keywordLayout?.searchTrendsChipGroup
    /**
     * Unlike setHotKeyChip, every entry gets a trend chip. Tapping one closes the overlay, reports
     * code 51 and runs the same hot-keyword search.
     */
    private fun setKeywordRecordSearchTrends(topKeyList: List<TopKeywordData.Result.TopKey>) {
        topKeyList.forEachIndexed { index, topKey ->
            val chip = createChip()
            // 從試圖實例中綁定 Chip 的資料
            chip.text = topKey.msg
            chip.setOnClickListener {
                showKeywordLayout(false)
                callback?.callBack(false, 51)
                onHotKeywordChipClick(index, topKey)
            }
            searchTrendsChipGroup?.addView(chip)
        }
    }

    /**
     * Writes the keyword to the overlay bar, the form label and mSearchData. Updating the bar also
     * fires the TextWatcher and so sends a suggestion request.
     */
    private fun setKeyword(keyword: String) {
        setKeywordSearchBarText(keyword)
        searchText?.text = keyword
        mSearchData.keyword = keyword
        showKeywordLayout(false)
        callback?.callBack(false, 53)
    }

    fun setListener(callback: KeywordSearchCallback?)
            : Unit {
        this.callback = callback
    }

    /**
     * Opening copies the form's keyword into the bar, puts the cursor at its end and refreshes the
     * history chips. Closing leaves the bar text unchanged.
     */
    fun showKeywordLayout(isShow: Boolean) {
        this@SearchCompanyFragment.isShowKeyword = isShow
        keywordLayout?.root?.visibility = if (isShow) View.VISIBLE else View.GONE

        if (isShow) {
            keywordSearchBar?.requestFocus()
            val keyword = searchText?.text ?: ""
            setKeywordSearchBarText(keyword)
            getRecordData()
        }
    }

    /**
     * Commits the overlay's live keyword, which may be empty, as the search keyword.
     */
    private fun setCurrentKeyword() {
        showKeywordLayout(false)
        mSearchData.keyword = keyword
        searchText?.text = keyword
        callback?.callBack(false, 53)
    }

    /**
     * Puts the cursor at the end of the new text; an empty text clears the bar and hides
     * suggestions through the TextWatcher.
     */
    private fun setKeywordSearchBarText(text: CharSequence) {
        keywordSearchBar?.setText(text)
        keywordSearchBar?.setSelection(text.length)
    }

    /**
     * Labels are restored from mSearchData only once allSearchConditionTypeData is available;
     * until then they keep whatever was last set.
     */
    override fun onResume() {
        super.onResume()
        if (allSearchConditionTypeData != null) {
            if (mSearchData.areaList != null) {
                tvArea?.text = getIndustryList(mSearchData.areaList, null, true)
            }
            if (mSearchData.tradeList != null) {
                tvIndustryCategory?.text = getIndustryList(mSearchData.tradeList)
            }
            if (mSearchData.advancedData.attributeList != null) {
                tvcompanyType?.text =
                    getDesText(mSearchData.advancedData.attributeList)
            }
            if (mSearchData.keyword != null) {
                searchText?.text = mSearchData.keyword
                setKeywordSearchBarText(mSearchData.keyword)
                keywordSearchBar?.setSelection(mSearchData.keyword.length)
            }
        }
    }

    private fun showKeyBoard() {
        // showKeywordLayout has already requested focus; the keyboard follows 100 ms later through
        // runnableShow.
        Handler(Looper.getMainLooper()).postDelayed(runnableShow, 100)
    }

    private fun translatedTextOnView() {
        binding?.apply {
            binding?.searchText?.apply {
                hint = getTranslatedText(core_lib.R.string.home_keywordHint)
            }
            binding?.tvHistory?.apply {
                text = getTranslatedText(core_lib.R.string.search_historyRecords)
                return@apply
            }
            binding?.searchArea?.apply {
                text = getTranslatedText(core_lib.R.string.search_companyLocation)
                return@apply
            }

            binding?.searchBarArea?.apply {
                hint = getTranslatedText(core_lib.R.string.resume_nomatter)
                text = getTranslatedText(core_lib.R.string.resume_nomatter)
            }

            binding?.industryCategory?.apply {
                text = getTranslatedText(core_lib.R.string.search_companyIndustry)
            }

            binding?.industryCategoryText?.apply {
                hint = getTranslatedText(core_lib.R.string.resume_nomatter)
                text = getTranslatedText(core_lib.R.string.resume_nomatter)
            }

            binding?.companyType?.apply {
                text = getTranslatedText(core_lib.R.string.search_companyNature)
            }

            binding?.companyTypeText?.apply {
                text = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            }

            binding?.searchButtonClear?.apply {
                text = getTranslatedText(core_lib.R.string.resume_clean)
            }

            binding?.searchButton?.apply {
                text = getTranslatedText(core_lib.R.string.search_search)
            }

            binding?.moreJob?.apply {
                text = getTranslatedText(core_lib.R.string.searchResult_advancedSearch)
            }
            binding?.hotKeyword?.apply {
                text = getTranslatedText(core_lib.R.string.search_popularSearch)
            }

            binding?.keywordLayout?.apply {
                etSearchBar.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
                confirmSearchButton.text = getTranslatedText(core_lib.R.string.g_sure)
                keywordRecord.text = getTranslatedText(core_lib.R.string.search_keywordHistory)
                tvKeywordHistoryClear.text = getTranslatedText(core_lib.R.string.resume_clean)
                checkKeywordRecordButton.text =
                    getTranslatedText(core_lib.R.string.home_viewKeywordHistory)
                searchTrendsList.text = getTranslatedText(core_lib.R.string.home_popularSearchList)
            }
        }
    }

    /**
     * Only successful company-search responses are used. The company list is turned into
     * related-keyword rows against the current keyword.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null) {
            return
        }
        if (data.rtnCode == 200 && data.tag == ApiAction.API_JOB_ACTION_SEARCH_COMPANY) {
            if (data.rtnCode == 200) {
                if (data.rtnData != null) {
                    val companyListData = data.rtnData as CompanyListData
                    val datagson = gson.toJson(companyListData)
                    updateKeywordResults(companyListData.toRelatedKeywordDataList(keyword))
                }
            } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                showResultFailDialog(data.rtnCode)
            }
        }
    }

    /**
     * The adapter always receives the list, but the list view shows only when both the current
     * keyword and the list are non-empty.
     */
    private fun updateKeywordResults(
        keywordList: List<RelatedKeywordData>,
    ) = binding?.keywordLayout?.let {
        keywordAdapter.submitList(keywordList)
        it.rvKeywordSearchResult.isVisible =
            keyword.isNotEmpty() && keywordList.isNotEmpty()
    }

    /**
     * The location lookup replaces any area selection with the single current area, stores it and
     * updates the area label; nothing runs while the binding is null.
     */
    private fun updateAreaFromCurrentLocation() = binding?.apply {
        getCurrentLocation({ area ->
            mSearchData.areaList = arrayListOf(area)
            DataManager.getInstance(baseActivity)
                .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
            //更新區域爲當前位置
            updateCompanyLocationState(arrayListOf(area))
        })
    }

    private fun updateCompanyLocationState(cityList: MutableList<BaseOptionType>) {
        if (tvArea != null) {
            tvArea!!.text =
                getIndustryList(ArrayList(cityList), null, true) ?: ""
        }
    }

    private fun updateSearchKeywordView(name: String) {
        //更新搜尋資訊
        mSearchData.keyword = name
        searchText?.text = name
        setKeywordSearchBarText(name)
        showKeywordLayout(false)
        //回調
        callback?.callBack(false, 53)
    }

    /**
     * Starts a fresh search from a hot keyword: earlier conditions are discarded, the area and
     * industry labels reset, and the keyword's params fill the new SearchData.
     */
    private fun onHotKeywordChipClick(
        index: Int,
        topKey: TopKeywordData.Result.TopKey,
    ) {
        val event = getString(R.string.search_job_hot_word, (index))
        FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
        mSearchData = SearchData()
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
        val areaText = getTranslatedText(core_lib.R.string.resume_nomatter)
        tvArea?.text = areaText
        tvIndustryCategory?.text = areaText
        if (topKey.params != null && topKey.params.size > 0) {
            for (i in topKey.params.indices) {
                SearchParamHelper.setKeySearchData(
                    baseActivity, topKey.params, mSearchData
                )
            }
        } else {
            // An entry without params is searched as a plain keyword, using its displayed text.
            val param = TopKeywordData.Result.TopKey.Param("keyword", topKey.msg)
            val params: ArrayList<TopKeywordData.Result.TopKey.Param> =
                ArrayList<TopKeywordData.Result.TopKey.Param>()
            params.add(param)
            SearchParamHelper.setKeySearchData(
                baseActivity, params, mSearchData
            )
        }

        // Saved to the company search history before the results page opens; the results page
        // receives true as the extra third argument to setData.
        SearchHistoryManager.saveSearchRecord(
            PreferenceHelper.SearchRecordType.Company, mSearchData
        )
        val fragment = CompanySearchListFragment()
        fragment.setData(mSearchData, false, true)
        gotoNextPage(fragment)
    }
}
