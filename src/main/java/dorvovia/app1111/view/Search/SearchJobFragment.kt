/*
 * Runs the job search form: the user picks a keyword, a job type, job categories and work areas, a
 * live result count is shown on the search button, and the search opens a result page. The working
 * criteria live in mSearchData, and each change is written back to the shared DataManager entry
 * under SEARCH_DATA, which child pickers and onResume read again. An overlay keyword panel handles
 * typing: text changes call the keyword-list API, replies arrive in onResult and fill a suggestion
 * list, and a committed keyword returns to the form. Keyword history, hot keywords and trend chips
 * all fill mSearchData and either update the form or start a search at once. Views are only
 * reachable between onCreateView and onDestroyView, so every binding access is null-safe.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.Data.toRelatedKeywordDataList
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.KeywordSearchCallback
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.SearchJobBinding
import dorvovia.app1111.databinding.ViewSearchKeywordBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchParamHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.holder.HotKeywordDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * Serves as its own search, keyword, record and dialog callback. When isNeedFocus is true, the
 * first onResume opens the keyword panel, then clears the flag so later resumes do not open it
 * again.
 */
class SearchJobFragment(var isNeedFocus: Boolean = false) : SearchBaseFragment(), SearchCallback, KeyWordListener, SearchRecordCallback, CustomDialogCallBack {
    override val shouldEnableBackCallback: Boolean = true
    override fun dataCallBack() {
    }

    override fun dataCallBack(editstr: String?) {
    }

    private var _binding: SearchJobBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView. The getters below read
     * through it on every access, so they also become null once the view is gone.
     */
    private val binding get() = _binding
    private var isShowKeyword = false
    private var customDialogCallBack: CustomDialogCallBack? = null
    private var searchCallback: SearchCallback? = null
    private var searchText: TextView? = null
    private var searchBarLayout: ConstraintLayout? = null
    private var hotKeyChip: ChipGroup? = null
    private var keyChip: ChipGroup? = null
    private var keywordSearchBar: EditText? = null
    /**
     * Mirrors the keyword panel's text, updated by the TextWatcher on every edit.
     * setCurrentKeyword commits this value, not the text of searchText.
     */
    private var keyword: String = ""
    private var btConfirm: TextView? = null
    private var keyWordListener: KeyWordListener? = null
    private var keywordDataList: ArrayList<KeywordData>? = null
    private var keywordResultList: RecyclerView? = null
    private val searchTrendsChipGroup: ChipGroup? get() = binding?.keywordLayout?.searchTrendsChipGroup
    private val keywordRecordLayoutGroup: Group? get() = binding?.keywordLayout?.keywordRecordLayoutGroup
    private val checkKeywordRecordButton: TextView? get() = binding?.keywordLayout?.checkKeywordRecordButton
    private val keywordLayout: ViewSearchKeywordBinding? get() = binding?.keywordLayout
    private var scrollView: HorizontalScrollView? = null
    private var tvType: TextView? = null
    private var tvPosition: TextView? = null
    private var tvArea: TextView? = null
    private var callback: KeywordSearchCallback? = null
    private var history: LinearLayout? = null
    private var removeKeyword: ImageView? = null
    /**
     * Filled from the cached SEARCH_AREA_HASHMAP entry in onCreateView when one exists; otherwise
     * the area list is requested from SearchConditionManager.
     */
    private var listDataHashMap = HashMap<String, MultiListData>()
    private val rootView: RelativeLayout? get() = binding?.root
    private val gson: Gson by inject()
    /**
     * Registered as a field initializer because the Activity Result API must be registered before
     * the fragment reaches the created state. If any one location permission is granted, the
     * current location is used.
     */
    private val workAreaPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
            if (permissions.values.any { it == true }) {
                // 至少有一個權限被允許
                updateAreaFromCurrentLocation()
            } else {
                // Runs only when every requested location permission was denied.
                displayLocationPermissionDialog()
            }
        }
    /**
     * Created lazily so the adapter exists only once the keyword list needs it. Tapping a
     * suggestion applies its text through updateSearchKeywordView.
     */
    private val keywordAdapter by lazy {
        RelatedKeywordAdapter(
            R.drawable.search_gray_16,
            R.color.core_search_text_secondary,
            R.color.blue_color
        ) { text: String ->
            updateSearchKeywordView(text)
        }
    }
    /**
     * Holds the pending result-count request so that a newer change can cancel it. Cleared in
     * onDestroyView.
     */
    private var searchDebounceJob: Job? = null

    private var mSearchData: SearchData? = null
        set(value) {
            // Detaches the listener from the previous object so that later edits to it no longer
            // trigger count requests.
            field?.onValueUpdated = null

            // 產生副本並監聽 mSearchData 的變化
            val searchData: SearchData? = value?.copy()
            searchData?.onValueUpdated = onValueUpdated@{ propertyName ->
                if (propertyName == "isFromMapFilter") return@onValueUpdated
                // No count is requested while DataManager holds no shared search data, for example
                // before onCreateView has stored one.
                if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA) == null) return@onValueUpdated
                searchData?.let { newSearchData ->
                    debounceGetTotalSearchCount(newSearchData)
                }
            }
            field = searchData
        }

    private fun debounceGetTotalSearchCount(newSearchData: SearchData) {
        // A count is only requested when at least one criterion is set. A non-zero type alone is
        // enough, so the type 23 set for fresh data in onCreateView already triggers a request.
        if (newSearchData.keyword.isNotEmpty() ||
            newSearchData.type != 0 ||
            newSearchData.areaCodeListString.isNotEmpty() ||
            newSearchData.dutyCodeListString.isNotEmpty()
        ) {
            // Debounce: each change cancels the waiting job. If three fields change within 100 ms,
            // only the last launch survives the delay and queries the server.
            searchDebounceJob?.cancel()
            searchDebounceJob = lifecycleScope.launch {
                try {
                    delay(100)
                    // The fragment may have been detached during the delay; no request is made
                    // then.
                    if (!isAdded) return@launch

                    SearchHelper.isInputJobSearch = true
                    SearchHelper.getJobSearchTotalCount(newSearchData) { totalCount: Int ->
                        if (totalCount != -1) {
                            binding?.searchButton?.text = String.format(
                                Locale.getDefault(),
                                "%s (%s)",
                                getTranslatedText(core_lib.R.string.search_search),
                                totalCount.toCountDisplayText()
                            )
                        } else {
                            binding?.searchButton?.text = getTranslatedText(core_lib.R.string.search_search)
                        }
                    }
                } catch (throwable: Throwable) {
                    // Cancellation comes from the debounce itself or from onDestroyView and is not
                    // reported. Any other throwable goes to Crashlytics with its message and
                    // cause.
                    if (throwable is CancellationException) return@launch
                    val exception = Exception(
                        "debounceGetTotalSearchCount 記錄錯誤\n${throwable.message}\n${throwable.cause}"
                    )
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        } else {
            // With every criterion empty, any pending count is dropped and the button falls back
            // to its plain label.
            searchDebounceJob?.cancel()
            binding?.searchButton?.text = getTranslatedText(core_lib.R.string.search_search)
        }
    }

    companion object {
        const val SEARCH_JOB_FRAGMENT_RESULT_REQUEST_KEY = "search_job_fragment_result_request_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the parent fragment under the same request key that the keyword-record page
        // opened in onViewCreated is given. A bundle holding "on_item_click" applies that keyword
        // to the form.
        parentFragment?.setFragmentResultListener(SEARCH_JOB_FRAGMENT_RESULT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey("on_item_click")) {
                val keyword = bundle.getString("on_item_click", "")!!
                setKeyword(keyword)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = SearchJobBinding.inflate(inflater, container, false)
        customDialogCallBack = this
        keyWordListener = this
        // Must run after the binding is inflated, because every keyword panel view comes from
        // binding.keywordLayout.
        initKeywordSearch()
        searchCallback = this

        // 初始化 mSearchData，設置監聽器並觸發初始查詢
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA) != null) {
            mSearchData = DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA) as SearchData
        } else {
            mSearchData = SearchData()
            mSearchData?.type = 23
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
        }
        // Requests the initial count at once, so a restored search shows its number without any
        // further edit.
        debounceGetTotalSearchCount(mSearchData!!)

        val searchType: View? = binding?.searchTypeLayout
        val searchWork: View? = binding?.searchWorkLayout
        val searchArea: View? = binding?.searchAreaLayout
        tvType = binding?.searchBarType
        tvPosition = binding?.searchBarWork
        tvArea = binding?.searchBarArea
        val searchKeyword = binding?.searchKeyword
        searchText = binding?.searchText
        val removeKeywordView = binding?.removeKeyword
        removeKeywordView?.setOnClickListener(onClickListener)
        // The shared helper links the summary text, the clear icon, the bar image and the keyword
        // row for the form's keyword field.
        setSearchTextChange(searchText, removeKeywordView, binding?.searchBarImg, searchKeyword)
        binding?.imageArea?.setOnClickListener(onClickListener)
        val moreJob = binding?.moreJobLayout
        val clearSearch: View? = binding?.searchButtonClear
        val search: View? = binding?.searchButton
        clearSearch?.setOnClickListener(onClickListener)
        search?.setOnClickListener(onClickListener)
        history = binding?.searchHistory
        history?.setOnClickListener(onClickListener)
        moreJob?.setOnClickListener(onClickListener)
        searchType?.setOnClickListener(onClickListener)
        searchWork?.setOnClickListener(onClickListener)
        searchArea?.setOnClickListener(onClickListener)
        searchKeyword?.setOnClickListener(onClickListener)

        // The area map is loaded once and cached under SEARCH_AREA_HASHMAP; later views take the
        // cached map.
        if (null == DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP)) {
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap = DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>
        }

        return binding?.root
    }

    /**
     * Detaching the listener and cancelling the job keeps a late count reply from writing to a
     * view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mSearchData?.onValueUpdated = null
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
    }

    /**
     * Replaces any chosen areas with the single option derived from the current location, stores
     * it and refreshes the area label.
     */
    private fun updateAreaFromCurrentLocation() = binding?.apply {
        getCurrentLocation({ selectedOption: BaseOptionType ->
            val areaList = arrayListOf(selectedOption)
            mSearchData?.areaList = areaList
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
            updateWorkAreaState(listOf(selectedOption))
        })
    }

    private fun searchJob() {
        // Blocks a search when the keyword, job type (0), areas and categories are all empty, and
        // shows the too-few-conditions dialog instead.
        if ((mSearchData?.keyword!!.isEmpty()) && ((mSearchData?.type == 0) && (mSearchData?.areaCodeListString!!.isEmpty()) && (mSearchData?.dutyCodeListString!!.isEmpty()))) {
            showCustomDialog(
                getTranslatedText(core_lib.R.string.search_tooFewConditions),
                getTranslatedText(core_lib.R.string.search_pleaseSelectAnotherCondition), customDialogCallBack, true
            )
        } else {
            // The keyword and the full criteria are saved to history before navigation. The
            // keyword is passed as an empty string when mSearchData is null.
            SearchKeywordManager.saveSearchKeyword(
                PreferenceHelper.KeywordRecordType.Job, mSearchData?.keyword ?: ""
            )
            SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, mSearchData)
            val searchHistoryData = SearchHistoryManager.getSearchHistory(PreferenceHelper.SearchRecordType.Job)
            // Uses the last entry of the history list as the record that was just saved, and sends
            // it to analytics.
            val position = searchHistoryData.size - 1
            sendFirebaseSearch(getString(R.string.event_job_search_job_title), searchHistoryData[position], false)
            // Sets the same flag that the count request sets, so the result page starts from typed
            // input.
            SearchHelper.isInputJobSearch = true
            gotoNextPage(JobSearchResultFragment.newInstance(mSearchData))
        }
    }

    private fun searchKeyword() {
        // Opens the keyword panel, then raises the keyboard after a delay and notifies the host
        // listener that the panel is shown.
        showKeywordLayout(true)
        showKeyBoard()
        callback?.callBack(true, 51)
    }

    private fun setCurrentKeyword() {
        // Commits the keyword panel text to the criteria and the summary row, then closes the
        // panel.
        showKeywordLayout(false)
        mSearchData?.keyword = keyword
        searchText?.text = keyword
        callback?.callBack(false, 51)
    }

    /**
     * A null key clears the stored keyword to an empty string but shows null in the summary text.
     */
    override fun KeyWordListener(key: String?) {
        searchText?.text = key
        mSearchData?.keyword = key ?: ""
    }

    /**
     * Opening a saved record replaces the shared criteria with the record's own SearchData before
     * the results open, so a later return to the form shows that record.
     */
    override fun SearchRecordCallback(pos: Int) {
        val searchHistoryData = SearchHistoryManager.getSearchHistory(PreferenceHelper.SearchRecordType.Job)
        if (searchHistoryData.isEmpty()) return
        searchHistoryData.sortedWith { first, second -> second!!.time.compareTo(first!!.time) }
        sendFirebaseSearch(getString(R.string.event_job_search_job_title), searchHistoryData[pos], false)
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, searchHistoryData[pos]?.searchData)
        gotoNextPage(JobSearchResultFragment.newInstance(searchHistoryData[pos].searchData))
    }

    override fun SearchRecordDeleteCallback(pos: Int) {}

    private fun createChip(): Chip {
        // Inflated with no parent, so layout params come only from the chip layout itself.
        return (LayoutInflater.from(baseActivity).inflate(R.layout.key_chip_layout, null, false) as Chip)
            .apply {
                setChipBackgroundColorResource(R.color.chip_gray)
                setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
            }
    }

    override fun handleOnBackPressed() {
        // Back closes an open keyword panel first; only with the panel closed does it leave the
        // page.
        if (isShowKeyword) {
            showKeywordLayout(false)
            callback?.callBack(false, 51)
        } else {
            super.handleOnBackPressed()
        }
    }

    /**
     * Receives picker results: type 1 carries job categories and type 2 carries work areas. A null
     * list leaves the criteria unchanged but the label is still rewritten, with an empty string
     * when getIndustryList returns null.
     */
    override fun searchPosition(type: Int, list: ArrayList<BaseOptionType>?) {
        when (type) {
            1 -> {
                list?.let { mSearchData?.dutyList = it }
                tvPosition?.let { it.text = getIndustryList(list) ?: "" }
            }

            2 -> {
                list?.let { mSearchData?.areaList = it }

                tvArea?.let {
                    it.text = getIndustryList(list, isNameType = true) ?: ""
                }
            }
        }
        callback?.callBack(false, 51)
        // The shared entry is updated after either branch so that onResume and later pickers see
        // the new selection.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
    }

    fun setListener(callback: KeywordSearchCallback?) {
        this.callback = callback
    }

    /**
     * Swaps the search bar border on focus change, and hides the keyboard when focus leaves the
     * field.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            searchBarLayout?.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.search_hotkey_edit_background)
            keywordSearchBar?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.black_text_color
                )
            )
        } else {
            searchBarLayout?.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.item_border_gray_40)
            keywordSearchBar?.setTextColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.black_text_color
                )
            )
            Utils.hideKeyboard(baseActivity, rootView)
        }
    }

    private val runnableShow = Runnable {
        // Posted with a delay by showKeyBoard so that the keyboard opens after the keyword panel
        // has become visible.
        Utils.showKeyboard(baseActivity)
    }

    private fun setKeywordSearchBarText(text: CharSequence) {
        keywordSearchBar?.setText(text)
        // Places the cursor at the end of the new text.
        keywordSearchBar?.setSelection(text.length)
    }

    private fun updateWorkAreaState(cityList: List<BaseOptionType>) = tvArea?.let {
        val result = getIndustryList(ArrayList(cityList), isNameType = true) ?: ""
        it.text = result
    }

    private fun showKeyBoard() {
        // A 200 ms delay gives the panel time to appear and take focus before the keyboard is
        // shown.
        Handler(Looper.getMainLooper()).postDelayed(runnableShow, 200)

    }

    private fun initKeywordSearch() {
        keywordSearchBar = keywordLayout?.etSearchBar
        keywordSearchBar?.setOnEditorActionListener { _, _, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                setCurrentKeyword()
                searchJob()
            }
            true
        }
        keywordSearchBar?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each non-blank edit sends a keyword-list request with this fragment as the result
            // callback. Blank text hides the clear icon and the suggestion list, and sends no
            // request.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                keyword = s.toString()
                if (keyword.trim() != "") {
                    removeKeyword?.visibility = View.VISIBLE
                    ApiManager.getInstance().getKeywordsList(ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST, keyword, userId, this@SearchJobFragment)
                } else {
                    removeKeyword?.visibility = View.GONE
                    keywordResultList?.visibility = View.GONE
                }
            }
        })
        removeKeyword = keywordLayout?.ivSearchBarClear
        // Clearing the panel text also fires the TextWatcher with empty text, which hides the
        // suggestion list.
        removeKeyword?.setOnClickListener {
            setKeywordSearchBarText("")
            removeKeyword?.visibility = View.GONE
        }
        searchBarLayout = keywordLayout?.searchBarContainer
        keywordSearchBar?.onFocusChangeListener = onFocusChangeListener
        keyChip = keywordLayout?.keywordRecordChip
        scrollView = keywordLayout?.scrollView
        btConfirm = keywordLayout?.confirmSearchButton
        btConfirm?.setOnClickListener {
            setCurrentKeyword()
        }
        // Deletes the stored job keyword history and hides its section and chips at once.
        keywordLayout?.tvKeywordHistoryClear?.setOnClickListener {
            SearchKeywordManager.clearKeywordHistory(PreferenceHelper.KeywordRecordType.Job)
            keywordRecordLayoutGroup?.visibility = View.GONE
            keyChip?.visibility = View.GONE
        }
        keywordResultList = keywordLayout?.rvKeywordSearchResult
        keywordResultList?.layoutManager = LinearLayoutManager(baseActivity)
        keywordResultList?.itemAnimator = DefaultItemAnimator()
        keywordResultList?.adapter = keywordAdapter
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Only successful replies are handled; among them only the keyword-list action is used.
        if (data != null && data.rtnCode == 200) {
            when (data.action) {
                ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST -> {
                    if (data.rtnCode == 200) {
                        // Elements that are not KeywordData are dropped. A missing or non-array
                        // payload becomes an empty list, which hides the suggestion list.
                        val resultList = (data.rtnData as? Array<*>)?.filterIsInstance<KeywordData>()
                        // Suggestions are built against the current keyword, which may already be
                        // newer than the text this reply was for.
                        val list = (resultList ?: emptyList()).toRelatedKeywordDataList(keyword)
                        updateKeywordResults(list)
                    } else {
                        if (data.rtnCode != -2)
                            showResultFailDialog(data.rtnCode)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isNeedFocus) {
            isNeedFocus = false
            searchKeyword()
        }
        // Sets the shared fragment index to 1 while this page is in front.
        JobBaseFragment.mFragmentInt = 1
        if (allSearchConditionTypeData != null && mSearchData != null) {
            val listType = ArrayList<BaseMenuType>()
            // Type 23 is shown as the single "all" entry. Any other type is a bit mask: a role is
            // listed when item.no and type share a bit, for example no 4 with type 5 gives 4 and 5
            // = 4 > 0.
            if (mSearchData?.type == 23) {
                listType.add(
                    BaseMenuType(
                        mSearchData!!.type,
                        getTranslatedText(core_lib.R.string.searchResult_all)
                    )
                )
            } else {
                for (item in allSearchConditionTypeData.arrRole) {
                    if (item.no and mSearchData!!.type > 0) listType.add(item)
                }
            }

            var searchType = getTypeDesText(listType.menuTranslate(), false).toString()
            // Appends the part-time detail to the type text: "0" shows "(all)". Otherwise the
            // comma string is split into codes, so "1,3," gives {"1","3"}, and the translated
            // names of arrXJT entries with those numbers are joined, as in "(A,B)".
            if (mSearchData?.xjt == "0") {
                searchType += "(" + getTranslatedText(core_lib.R.string.searchResult_all) + ")"
            } else if (allSearchConditionTypeData.arrXJT != null && allSearchConditionTypeData.arrXJT.isNotEmpty()) {
                val itemNoList = mSearchData?.xjt?.split(",")?.filter { !it.isBlank() }?.toSet() ?: emptySet()
                val includeItem = allSearchConditionTypeData.arrXJT.filter { it.no.toString() in itemNoList }
                val result = ArrayList(includeItem).menuTranslate()
                if (result.isNotEmpty()) {
                    val xjtString = result.joinToString(",") { "${it.des}" }
                    searchType += "($xjtString)"
                }
            }
            // An empty role list shows "no matter" instead of the built text.
            tvType?.text = if (listType.isEmpty()) getTranslatedText(core_lib.R.string.resume_nomatter) else searchType
            if (mSearchData?.dutyList != null) tvPosition?.text = getIndustryList(mSearchData?.dutyList)
            if (mSearchData?.areaList != null) tvArea?.text = getIndustryList(mSearchData?.areaList, isNameType = true)
            // Copies the stored keyword into both the summary row and the panel field, which also
            // fires the TextWatcher and its suggestion request.
            if (mSearchData?.keyword != null) {
                searchText?.text = mSearchData?.keyword
                keywordSearchBar!!.setText(mSearchData?.keyword ?: null)
            }
        }
    }

    private fun updateKeywordResults(
        keywordList: List<RelatedKeywordData>,
    ) = keywordLayout?.apply {
        // The suggestion list is shown only when the submitted list has entries.
        keywordAdapter.submitList(keywordList)
        rvKeywordSearchResult.isVisible = keywordList.isNotEmpty()
    }

    private fun updateSearchKeywordView(value: String) {
        // Applies a chosen suggestion to the criteria, the summary row and the panel field, then
        // closes the panel and tells the host.
        mSearchData?.keyword = value
        searchText?.text = value
        setKeywordSearchBarText(value)
        showKeywordLayout(false)
        callback?.callBack(false, 51)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the layout's static strings with translated text before any state is shown.
        translatedTextOnView()
        hotKeyChip = binding?.hotKeyKeywordChip
        // Re-applies the panel state, since isShowKeyword may already be true when the view is
        // rebuilt.
        showKeywordLayout(isShowKeyword)
        checkKeywordRecordButton?.setOnClickListener {
            // Opens keyword history with this fragment's result key; a chosen entry comes back
            // through the listener set in onCreate.
            hideAndGoToNextPage(
                SearchKeywordRecordFragment.newInstance(
                    SearchKeywordRecordViewData(
                        SEARCH_JOB_FRAGMENT_RESULT_REQUEST_KEY,
                        PreferenceHelper.KeywordRecordType.Job
                    )
                )
            )
        }
        // The progress view stays up until the hot keywords arrive. The same list then fills both
        // the hot keyword chips and the trend chips, with null entries removed.
        showProgressView()
        HotKeywordDataHolder.INSTANCE.getJobHotKeywords { topKeys ->
            dismissProgressView()
            setHotKeyChip(topKeys.filterNotNull())
            setKeywordRecordSearchTrends(topKeys.filterNotNull())
        }
    }

    private val onClickListener = View.OnClickListener {
        // Utils.canClickAgain gates every click handled by this listener.
        if (Utils.canClickAgain()) {
            when (it.id) {
                R.id.search_type_layout -> {
                    // Marks the type selection as coming from this form before the type picker
                    // opens.
                    mSearchData?.isFromMapFilter = false
                    setJobTypeSelectClick(mSearchData, tvType, 0, false)
                }

                R.id.search_work_layout -> {
                    // Category options are read from preferences as JSON and parsed with Gson. An
                    // empty stored list, or JSON that parses to null, opens nothing.
                    if (PreferenceHelper.getWorkTypeList(1).isNotEmpty()) {
                        val arrayType = object : TypeToken<ArrayList<BaseOptionType>>() {
                        }.type
                        val data: ArrayList<BaseOptionType> = gson.fromJson<ArrayList<BaseOptionType>>(
                            PreferenceHelper.getWorkTypeList(1),
                            arrayType
                        ) ?: return@OnClickListener
                        val searchJobPositionFragment = SearchJobPositionFragment()
                        // Type 1 here matches the category branch of searchPosition, where the
                        // picker's result returns.
                        searchJobPositionFragment.setData(data, mSearchData?.dutyList ?: null, searchCallback, 1, 10)
                        hideAndGoToNextPage(searchJobPositionFragment)
                    } else {
                        return@OnClickListener
                    }
                }

                R.id.search_area_layout -> {
                    // The area picker gets this fragment as its callback and the SEARCH_DATA key,
                    // and returns through searchPosition with type 2.
                    val searchJobAreaFragment = SearchJobAreaFragment.newInstanceWithMaxCount(
                        searchCallback,
                        DataManagerKey.SEARCH_DATA,
                        10
                    )
                    hideAndGoToNextPage(searchJobAreaFragment!!)
                }

                R.id.image_area -> {
                    // Any granted permission leads to updateAreaFromCurrentLocation; a full denial
                    // shows the permission dialog.
                    val permissions = locationPermissions
                    workAreaPermissionLauncher.launch(permissions)
                }

                R.id.more_job_layout -> {
                    FirebaseAnalyticsManager.sendEvent(
                        this@SearchJobFragment.getString(R.string.search_job_job_more),
                        CatchLogEvent.CLICK
                    )
                    // The current criteria are stored before the advanced search page opens.
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
                    val searchJobMoreFragment = SearchJobMoreFragment()
                    searchJobMoreFragment.setData(0)
                    gotoNextPage(searchJobMoreFragment)
                }

                R.id.search_button -> {
                    searchJob()
                }

                R.id.remove_keyword -> {
                    // Clears only the keyword and keeps the other criteria, then stores the
                    // result.
                    mSearchData?.let {
                        mSearchData?.keyword = ""
                        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
                    }
                    searchText?.text = ""
                    setKeywordSearchBarText("")
                }

                R.id.search_button_clear -> {
                    // Replaces the criteria with a new SearchData through the setter, so the
                    // listener moves to the new object. Resetting the labels and cancelling the
                    // pending count stops an earlier reply from overwriting the plain button text.
                    mSearchData = SearchData()
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
                    val nomatterStr = getTranslatedText(core_lib.R.string.resume_nomatter)
                    searchText?.text = ""
                    setKeywordSearchBarText("")
                    tvType?.text = nomatterStr
                    tvPosition?.text = nomatterStr
                    tvArea?.text = nomatterStr
                    SearchHelper.isInputJobSearch = false
                    binding?.searchButton?.text = getTranslatedText(core_lib.R.string.search_search)
                    searchDebounceJob?.cancel()
                }

                R.id.search_keyword -> {
                    searchKeyword()
                }

                R.id.search_history -> {
                    hideAndGoToNextPage(
                        HistoricalRecordFragment.newInstance(
                            PreferenceHelper.SearchRecordType.Job, 1
                        )
                    )
                }
            }
        }
    }

    fun showKeywordLayout(isShow: Boolean) {
        // The flag is kept even when the view is absent, so onViewCreated can restore the panel
        // state.
        isShowKeyword = isShow
        if (keywordLayout?.root != null) keywordLayout?.root!!.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            keywordSearchBar?.let { searchBar ->
                searchBar.post {
                    searchBar.requestFocus()
                }
            }
            // The panel opens with the summary row's current keyword and refreshes the history
            // chips.
            setKeywordSearchBarText(searchText?.text ?: "")
            getRecordData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Rebuilds the history chips whenever the fragment becomes visible again, since
            // another page may have changed the history.
            getRecordData()
        }
    }

    private fun getRecordData() {
        // All history chips are rebuilt from storage each time; removeAllViews stops chips from
        // doubling on repeated calls.
        val recordListData = SearchKeywordManager.getKeywordHistory(PreferenceHelper.KeywordRecordType.Job)
        if (recordListData.isNotEmpty()) {
            keywordRecordLayoutGroup?.visibility = View.VISIBLE
            keyChip?.removeAllViews()
            keyChip?.visibility = View.VISIBLE
            for (i in recordListData.indices) {
                val chip =
                    (LayoutInflater.from(baseActivity).inflate(R.layout.key_chip_layout, hotKeyChip, false) as Chip)
                        .apply {
                            setChipBackgroundColorResource(R.color.chip_gray)
                        }
                val keyWord = recordListData[i] ?: ""
                chip.text = keyWord
                keyChip?.addView(chip)
                chip.setOnClickListener {
                    // The chip position i is formatted into the analytics event name, so the first
                    // chip reports index 0.
                    val event = String.format(baseActivity.getString(R.string.event_search_keyword_index_home), i)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                    FirebaseAnalyticsManager.sendGAEvent(event)
                    setKeyword(keyWord)
                }
                // Sets the group's minimum height to its current measured height, which is 0
                // before the first layout pass.
                keyChip?.minimumHeight = keyChip?.height ?: 0
            }
        } else {
            keywordRecordLayoutGroup?.visibility = View.GONE
        }
    }

    private fun setHotKeyChip(topKeyList: List<TopKeywordData.Result.TopKey>) {
        // Only topics with at least one param become hot keyword chips, but every index is
        // counted, so a skipped topic leaves a gap in the reported indexes.
        topKeyList.forEachIndexed { index: Int, topKey: TopKeywordData.Result.TopKey ->
            val chip = LayoutInflater.from(baseActivity).inflate(R.layout.hot_keyword_chip_layout, hotKeyChip, false) as Chip
            chip.text = topKey.msg
            chip.setOnClickListener {
                onHotKeywordChipClick(index, topKey)
            }
            if (!topKey.params.isNullOrEmpty() && (topKey.params.size ?: -1) > 0) {
                hotKeyChip?.addView(chip)
            }
        }
    }

    private fun setKeywordRecordSearchTrends(topKeyList: List<TopKeywordData.Result.TopKey>) {
        // Every topic becomes a trend chip whether or not it has params. A tap closes the keyword
        // panel before starting the hot keyword search.
        topKeyList.forEachIndexed { index: Int, topKey: TopKeywordData.Result.TopKey ->
            val chip = createChip()
            chip.text = topKey.msg
            chip.setOnClickListener {
                showKeywordLayout(false)
                callback?.callBack(false, 51)
                onHotKeywordChipClick(index, topKey)
            }
            searchTrendsChipGroup?.addView(chip)
        }
    }

    private fun setKeyword(keyword: String) {
        // Applies a keyword from history or from the result listener to the panel, the summary row
        // and the criteria, then closes the panel.
        setKeywordSearchBarText(keyword)
        searchText?.text = keyword
        mSearchData?.keyword = keyword
        showKeywordLayout(false)
        callback?.callBack(false, 51)
    }

    private fun onHotKeywordChipClick(index: Int, topKey: TopKeywordData.Result.TopKey) {
        // Logs the chip index, then discards all current criteria and resets the three labels to
        // "no matter", because a hot keyword starts a search from scratch.
        FirebaseAnalyticsManager.sendEvent(
            baseActivity.getString(R.string.search_job_hot_word, index),
            CatchLogEvent.CLICK
        )
        mSearchData = SearchData()
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
        val nomatterStr = getTranslatedText(core_lib.R.string.resume_nomatter)
        tvType?.text = nomatterStr
        tvPosition?.text = nomatterStr
        tvArea?.text = nomatterStr
        // Topics with params apply them to the new criteria. Topics without params are applied as
        // a single "keyword" param holding the topic text.
        if ((topKey.params?.size ?: -1) > 0) {
            for (item in topKey.params) {
                mSearchData?.let { searchData ->
                    SearchParamHelper.setKeySearchData(baseActivity, topKey.params, searchData)
                }
            }
        } else {
            val param = arrayListOf(TopKeywordData.Result.TopKey.Param("keyword", topKey.msg))
            mSearchData?.let { searchData ->
                SearchParamHelper.setKeySearchData(baseActivity, param, searchData)
            }
        }
        SearchKeywordManager.saveSearchKeyword(
            PreferenceHelper.KeywordRecordType.Job, searchData.keyword
        )
        // The search record is saved and the results open at once, without a stop at the form.
        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, mSearchData)
        gotoNextPage(JobSearchResultFragment.newInstance(mSearchData))
    }

    // Translated
    private fun translatedTextOnView() = binding?.apply {
        // Every label is set through getTranslatedText, so the UI language follows the app's
        // translation tables rather than the layout strings.
        searchText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
        tvHistory.text = getTranslatedText(core_lib.R.string.search_historyRecords)
        searchType.text = getTranslatedText(core_lib.R.string.g_jobCategoryType)
        searchBarType.text = getTranslatedText(core_lib.R.string.resume_nomatter)
        searchWork.text = getTranslatedText(core_lib.R.string.resume_jobCategory)
        searchBarWork.text = getTranslatedText(core_lib.R.string.resume_nomatter)
        searchArea.text = getTranslatedText(core_lib.R.string.search_workRegion)
        searchBarArea.text = getTranslatedText(core_lib.R.string.resume_nomatter)
        searchButtonClear.text = getTranslatedText(core_lib.R.string.resume_clean)
        searchButton.text = getTranslatedText(core_lib.R.string.search_search)
        moreJob.text = getTranslatedText(core_lib.R.string.searchResult_advancedSearch)
        hotKeyword.text = getTranslatedText(core_lib.R.string.search_popularSearch)
        // The keyword panel's labels are translated here too, so the panel is ready even if it
        // opens before any other text change.
        keywordLayout.apply {
            etSearchBar.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
            confirmSearchButton.text = getTranslatedText(core_lib.R.string.g_sure)
            keywordRecord.text = getTranslatedText(core_lib.R.string.search_keywordHistory)
            tvKeywordHistoryClear.text = getTranslatedText(core_lib.R.string.resume_clean)
            checkKeywordRecordButton.text = getTranslatedText(core_lib.R.string.home_viewKeywordHistory)
            searchTrendsList.text = getTranslatedText(core_lib.R.string.home_popularSearchList)
        }
    }
}
