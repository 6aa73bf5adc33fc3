/*
 * Runs the part-time job home screen: a header with condition pickers (category, region, salary,
 * work time, advanced), a keyword overlay with related-keyword suggestions and history chips,
 * hot-keyword chips, an ad banner pager and a paged job list. Every condition change writes into
 * the shared searchData, is saved through saveSearchRecord or updateSearchRecommend, and ends in
 * reFetchAllList, which resets paging and fires the search, collect-status and change-condition
 * requests together. All results pass through parseApiData, which dispatches on the ApiAction tag
 * and appends each page to jobDataList. Once the original results run out and a change condition
 * has a positive count, parseApiData switches to an extended search under a subtitle row. Paging
 * state, the loading flag, the tab chips and the scroll position live in the companion object and
 * outlive the view.
 */
package dorvovia.app1111.view.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.android.designsystem.extension.DP
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.search.JobVacanciesType
import com.lorderel.newapi.model.OtherAdBannerResponse
import com.lorderel.newapi.model.ChangeConditionResponse
import com.lorderel.newapi.model.findMatchCondition
import com.lorderel.newapi.model.convertToSearchMap
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.google.gson.Gson

import core_lib.Repository.SearchRecommendRepository

import dorvovia.app1111.R
import dorvovia.app1111.Data.ChangeConditionData
import dorvovia.app1111.Data.HomeAdBannerViewData
import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.Data.HomePTChip
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.Data.SearchPage
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.MainActivity
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.domain.model.SearchRecommendModel
import dorvovia.app1111.core_lib.domain.model.isPartTimeEmptySettings
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.scrollChildToStart
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper.KeywordRecordType
import dorvovia.app1111.core_lib.helper.PreferenceHelper.SearchRecordType
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.databinding.LayoutPtHomeBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.CustomThemeHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.PartTimeHomeWorkTimeHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchParamHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.getLocationSelectedCount
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.helper.toGpsLocation
import dorvovia.app1111.helper.toSearchRecommendLocationsCity
import dorvovia.app1111.holder.HomeAdBannerDataHolder
import dorvovia.app1111.holder.MarketingListDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.view.CustomView.PartTreatBottomSheet
import dorvovia.app1111.view.Search.HistoricalRecordFragment
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchKeywordRecordFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchWorkMoreFragment
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.PageType
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog
import dorvovia.app1111.view.home.HomeTab.HomeCustomTabType
import dorvovia.app1111.view.home.HomeTab.HomeJobAdapter

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.relex.circleindicator.CircleIndicator3

import org.koin.android.ext.android.inject

/**
 * Reports the HOME tab bar type. View-bound references are dropped in onDestroyView, while
 * partTimeAdapter, jobDataList and the companion state survive, so a recreated view can redraw the
 * old list without a new request.
 */
class PartTimeHomeFragment : HomeBaseFragment(), BelongsToHomeTab {

    /**
     * Set in onCreateView and nulled in onDestroyView. Every access goes through the nullable
     * binding, so API callbacks that arrive after the view is gone do nothing instead of touching
     * dead views.
     */
    private var _binding: LayoutPtHomeBinding? = null

    private val binding get() = _binding
    /**
     * Not cleared in onDestroyView, so setupView can tell a recreated view (adapter present,
     * jobDataList redrawn) from a first start (adapter created, popup and fetch started).
     */
    private var partTimeAdapter: HomeJobAdapter? = null
    /**
     * Holds the single observer registered by setAdapterUpdateListener; being non-null stops a
     * second observer from being attached to the same adapter when the view is recreated.
     */
    private var adapterUpdateObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Built in setupView with a guarded onLayoutChildren; memorizeLastRecyclerviewScrollingState
     * and recoverScrollingState read the scroll position through it.
     */
    private var linearLayoutManager: LinearLayoutManager? = null //取得子類別的linearLayoutManager

    /**
     * Created in onViewCreated and fed by setRelatedKeywordView; tapping a suggestion goes through
     * updateSearchLayoutKeyword like a typed search.
     */
    private var relatedKeywordAdapter: RelatedKeywordAdapter? = null

    /**
     * Set true when the home popup finishes and kept across recreation through the saved-state
     * bundle; setupView reads it to skip the popup when the adapter already exists.
     */
    private var popupIsCompleted = false

    /**
     * The dialog most recently shown from the category, region or first-use paths; onDestroyView
     * dismisses it if it is still added so it does not outlive the view.
     */
    private var searchRecommendDialog: SearchRecommendDialog? = null

    //region api
    private val apiRepository: ApiRepository by inject()
    /**
     * Used to store SearchData as JSON in PreferenceHelper, to read it back, and to serialize
     * chips and banners for catch-log events.
     */
    private val gson: Gson by inject()
    /**
     * Supplies the unwatched filter tutorials and records which ones were shown.
     */
    private val tutorialHelper: TutorialHelper by inject()
    /**
     * Stores and loads the part-time search recommendation model on the IO dispatcher.
     */
    private val searchRecommendRepository: SearchRecommendRepository by inject<SearchRecommendRepository>()
    //endregion

    //原伺服器回傳之工作總數
    private var originTotalCount: Int = Int.MIN_VALUE

    //延伸查詢後工作總數
    private var totalCount: Int = Int.MIN_VALUE

    //加上 isExtraSearchStart 來判斷是否已開始延伸查詢，若否，則 getNextPage 會正當查詢
    var isExtraSearchStart = false

    //更動條件後取得之結果
    var changeConditionData = ChangeConditionData("", mapOf(), 0)


    /**
     * 工作資料
     */
    private var jobDataList: MutableList<HomeJobViewData> = arrayListOf()

    /**
     * Keeps the bottom bar on the home tab while this page is shown.
     */
    override val tabBarType: TabBarType = TabBarType.HOME

    /**
     * Header padding for system bars is applied in onSystemBarsChanged.
     */
    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    /**
     * The binding root is handed to provideMainView before super.onCreateView runs, and the value
     * super returns is what this method returns.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = LayoutPtHomeBinding.inflate(inflater, container, false)
        this.provideMainView(binding?.root)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Merges a stored recommendation model into searchData. The hotkeys become the category list,
     * and the locations become every custom GPS address followed by one city entry. A null model
     * clears both lists. Then the salary range, salary item and work-time list saved by
     * saveSearchRecord are read back from preferences and laid over searchData.
     */
    private fun loadPartTimeSearchRecommendToSearchData(model: SearchRecommendModel?) {
        // This local refers to the same SearchData object, so the field writes below change the
        // fragment's shared search state.
        val searchData = searchData
        if (model != null) {
            searchData.searchRecommendHotkeyList =
                MarketingListDataHolder.INSTANCE.getHotListData(model.hotkeys)
            val searchRecommendLocations = mutableListOf<SearchRecommendLocation>()
            // Example: two custom addresses give a list of three, with two GPS locations first and
            // the city entry last.
            searchRecommendLocations.addAll(model.customAddresses.map { it.toGpsLocation() })
            searchRecommendLocations.add(model.cities.toSearchRecommendLocationsCity())
            searchData.searchRecommendLocations = searchRecommendLocations
        } else {
            searchData.searchRecommendHotkeyList = listOf()
            searchData.searchRecommendLocations = listOf()
        }
        val json = PreferenceHelper.partTimeHomeFilterSetting
        // Malformed JSON makes runCatching return null, and the salary and work-time overlay below
        // is skipped.
        val partTimeHomeSearchData = runCatching {
            gson.fromJson(json, SearchData::class.java)
        }.getOrNull()
        // Only these four advanced fields are restored; every other field keeps the value it had
        // before this call.
        partTimeHomeSearchData?.let {
            searchData.advancedData.salaryRangeStart =
                partTimeHomeSearchData.advancedData.salaryRangeStart
            searchData.advancedData.salaryRangeEnd =
                partTimeHomeSearchData.advancedData.salaryRangeEnd
            searchData.advancedData.salaryData =
                partTimeHomeSearchData.advancedData.salaryData
            searchData.advancedData.workTimeTypeList =
                partTimeHomeSearchData.advancedData.workTimeTypeList
        }
    }

    /**
     * Replaces searchData and persists it as the part-time recommendation on IO. Only after the
     * save finishes does it refresh the condition labels and refetch the list on the main thread.
     * It uses the view lifecycle scope, so it must be called while the view exists; the work is
     * cancelled when the view is destroyed.
     */
    fun updateSearchRecommend(searchData: SearchData) {
        this.searchData = searchData
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                searchRecommendRepository.savePartTimeSearchRecommend(searchData)
            }
            setupConditionText()
            reFetchAllList()
        }
    }

    /**
     * Decides whether to show the first-use recommendation dialog. A guest sees it until the
     * preference flag is set. A logged-in user sees it whenever the stored model is missing or its
     * part-time settings are empty. In both cases a submitted result runs updateSearchRecommend
     * and then the filter tutorial.
     */
    private fun showPartTimeSearchRecommendDialog(model: SearchRecommendModel?) {
        if (!isLogin()) {
            val isShow = PreferenceHelper.isShowPartTimeSearchRecommendPopup
            if (!isShow) {
                val page = AppMode.PART_TIME
                val dialog = SearchRecommendDialog.newInstance(
                            page,
                            page,
                            PageType.FirstUse(searchData),
                            true
                        )
                        .setCallback(object : SearchRecommendDialog.Callback {
                            override fun onResult(item: SearchData) {
                                // The flag is written only when a result comes back, so closing
                                // the dialog without choosing leaves it false and the dialog
                                // appears again on the next sync.
                                PreferenceHelper.isShowPartTimeSearchRecommendPopup = true
                                updateSearchRecommend(item)
                                showSearchFilterGuide()
                            }
                        })
                this.searchRecommendDialog = dialog
                if (dialog != null) {
                    dialog.show(parentFragmentManager)
                }
            }
        } else {
            // A logged-in user who already has non-empty part-time settings never sees the
            // first-use dialog.
            if (model != null && !model.isPartTimeEmptySettings()) {
                return
            }
            val page = AppMode.PART_TIME
            val dialog = SearchRecommendDialog.newInstance(
                        page,
                        page,
                        PageType.FirstUse(searchData),
                        true
                    )
                    .setCallback(object : SearchRecommendDialog.Callback {
                        override fun onResult(item: SearchData) {
                            updateSearchRecommend(item)
                            showSearchFilterGuide()
                        }
                    })
            this.searchRecommendDialog = dialog
            if (dialog != null) {
                dialog.show(parentFragmentManager)
            }
        }
    }


    /**
     * Loads the stored recommendation on IO, merges it into searchData and may open the first-use
     * dialog. It then refreshes the labels and refetches without waiting for the dialog. The first
     * list therefore uses the stored conditions, and a later dialog result triggers a second fetch
     * through updateSearchRecommend.
     */
    private fun syncSearchRecommendDataAndSearch() {
        viewLifecycleOwner.lifecycleScope.launch {
            val model = withContext(Dispatchers.IO) {
                searchRecommendRepository.getPartTimeSearchRecommend()
            }
            loadPartTimeSearchRecommendToSearchData(model)
            showPartTimeSearchRecommendDialog(model)
            gson.toJson(searchData)
            setupConditionText()
            reFetchAllList()
        }
    }

    /**
     * Runs when the page is shown again with show/hide rather than recreated. The history chips
     * are rebuilt from SearchKeywordManager, so keywords saved on other pages appear.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setViewBackground()
            setKeywordRecordChipGroup()
        }
    }

    /**
     * Paired with onResume: the scroll listener is removed here and added there, so only one
     * listener is registered at a time. The scroll position goes into the companion fields for
     * recoverScrollingState.
     */
    override fun onPause() {
        super.onPause()
        binding?.jobRecyclerview?.removeOnScrollListener(scrollListener)
        stopShimmerAnimation()
        memorizeLastRecyclerviewScrollingState()
    }

    /**
     * The saved scroll position is applied before the listener is re-added. The IME search action
     * on the overlay field runs the same path as tapping a suggestion.
     */
    override fun onResume() {
        super.onResume()
        recoverScrollingState()
        setEditTextSearchActionListener(searchLayoutEditText) {
            updateSearchLayoutKeyword(it)
        }
        binding?.jobRecyclerview?.addOnScrollListener(scrollListener)
        startShimmerAnimation()
        setViewBackground()
        // Posted so the snap runs after the view has been measured and placed.
        binding?.aiAssistantView?.post {
            binding?.aiAssistantView?.setAIAssistantSnapToEdge()
        }
    }

    /**
     * dismissAllowingStateLoss avoids the exception a normal dismiss throws when state is already
     * saved. The dialog and binding references are cleared so nothing holds the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (searchRecommendDialog?.isAdded == true) {
            searchRecommendDialog?.dismissAllowingStateLoss()
        }
        searchRecommendDialog = null
        _binding = null
    }

    /**
     * Only the popup flag is saved; paging and scroll state already live in the companion object.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_STATE_POPUP_IS_COMPLETED, popupIsCompleted)
    }

    /**
     * Restores the popup flag before setupView reads it, then wires texts, pickers, list, festival
     * colors, result listeners and the search overlay in that order. setFestivalStyle runs after
     * setupView, so its colors override the default ones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            popupIsCompleted = it.getBoolean(SAVED_STATE_POPUP_IS_COMPLETED, false)
        }

        translatedTextOnView()

        scrollHomeSwitchItemToStart()

        setupView()
        setAIAssistantView(binding?.aiAssistantView)
        setFestivalStyle()
        setFragmentResultListener()

        // Opens the keyword overlay pre-filled with the current keyword. The text watcher is
        // detached while setText runs, so filling the field does not send a related-keyword
        // request; it is attached again afterwards so that typing does.
        binding?.searchBar?.setOnClickListener {
            callApiCatchLog(itemName = R.string.event_job_home_search_condition_keyword)
            val curKeyword = searchData.keyword
            // An empty list hides the suggestion list until the watcher gets results for new
            // input.
            setRelatedKeywordView(listOf(), curKeyword)
            showSearchLayout(true)
            binding?.searchLayout?.searchBar?.clearButton?.isVisible = curKeyword.isNotEmpty()
            searchLayoutEditText?.apply {
                removeTextChangedListener(searchLayoutTextWatcher)
                setText(curKeyword)
                requestFocus()

                // The keyboard is requested only after requestFocus, since showSoftInput needs the
                // view to have focus.
                val imm = ContextCompat.getSystemService(
                    baseActivity,
                    InputMethodManager::class.java
                )
                imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

                addTextChangedListener(searchLayoutTextWatcher)
            }
        }

        searchLayout?.cancelButton?.setOnClickListener {
            Utils.hideKeyboard(baseActivity)
            searchLayoutEditText?.clearFocus()
            showSearchLayout(false)
        }

        // Clearing the text fires the watcher, which hides the clear button and requests
        // suggestions for the now-blank field.
        searchLayout?.searchBar?.clearButton?.setOnClickListener {
            searchLayoutEditText?.setText("")
        }

        // The history page gets this fragment's result key, so a chosen keyword comes back through
        // the listener in setFragmentResultListener.
        searchLayout?.checkSearchKeywordRecordButton?.setOnClickListener {
            Utils.hideKeyboard(baseActivity)
            searchLayoutEditText?.clearFocus()
            hideAndGoToNextPage(
                SearchKeywordRecordFragment.newInstance(
                    SearchKeywordRecordViewData(
                        fragmentResultRequestKey = PART_TIME_HOME_FRAGMENT_RESULT_REQUEST_KEY,
                        KeywordRecordType.Work
                    )
                )
            )
        }

        searchLayout?.relatedKeywordRecyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        searchLayout?.relatedKeywordRecyclerView?.itemAnimator = DefaultItemAnimator()
        // Returning false leaves the touch to the RecyclerView, so the list still scrolls; the
        // keyboard is only hidden.
        searchLayout?.relatedKeywordRecyclerView?.setOnTouchListener { _, _ ->
            Utils.hideKeyboard(baseActivity)
            false
        }
        // Suggestions are drawn with a search icon, with the typed part highlighted in the
        // part-time blue.
        relatedKeywordAdapter = RelatedKeywordAdapter(
            startIconRes = R.drawable.search_gray_16,
            textColorRes = R.color.gray,
            highlightTextColorRes = R.color.part_time_blue_color
        ) {
            updateSearchLayoutKeyword(it)
        }
        searchLayout?.relatedKeywordRecyclerView?.adapter = relatedKeywordAdapter

        // Shows the application box count and loads the applied job ids.
        setApplicationBoxCount()
        callApiGetApplicationBoxJobIds()

    }

    /**
     * The single handler for tab, collect-status and search results. Any non-null result goes to
     * super.onResult first. A result with rtnCode 200 is then handled by its tag. A failed search
     * result goes to listApiErrorHandle; other failed tags and a null result get no further
     * handling here.
     */
    private fun parseApiData(data: ResultHttpData?){
        data?.let {
            super.onResult(it)
        }
        if (data?.rtnCode == 200) {
            when (data.tag) {
                ApiAction.API_JOB_ACTION_SEARCH_JOB -> {
                    // A successful search whose payload is not a JobListData is handled like a
                    // failed request.
                    val getData = data.rtnData as? JobListData ?: run {
                        listApiErrorHandle()
                        return
                    }

                    // Written on every search page, extended pages too; once isExtraSearchStart is
                    // true, isMax compares against totalCount instead.
                    originTotalCount = getData.totalCount()

                    //將原始清單轉為撈出之單個資料
                    val newList = ConvertUtils.INSTANCE.convertJobDataList(getData)
                    val newItemList = newList.map { HomeJobViewData.PartJob(jobData = it) }

                    // The page just received; searchPage.pageIndex is only advanced further down,
                    // after a success.
                    val (pageIndex, _) = searchPage

                    // A new list made of the earlier rows plus this page; jobDataList is replaced
                    // by it, never changed in place.
                    val totalResult = arrayListOf<HomeJobViewData>()
                    totalResult.addAll(jobDataList)
                    totalResult.addAll(newItemList)

                    //第一頁
                    if (pageIndex == 1) {
                        //全部
                        if (originTotalCount <= newList.size) {
                            // Example: a total of 12 with 12 rows on page one leaves nothing to
                            // load, so the load-more footer is turned off.
                            closeLazyLoad()
                        } else {
                            partTimeAdapter?.setCanLazyLoad(true)
                        }
                    }

                    //沒有任何找到
                    if (totalResult.isNullOrEmpty()) {
                        // A single Empty row stands in for a result with no jobs.
                        totalResult.add(HomeJobViewData.Empty)
                    }

                    //推上下一頁
                    ++searchPage.pageIndex
                    //如果達到極限，有延伸資料繼續搜尋
                    if (isMax(totalResult.size) && !isExtraSearchStart && changeConditionData.let { it.count > 0 }) {
                        // Starts the extended search. Example: originTotalCount 35, pages of 20
                        // and 15 give 35 rows, and a change count of 10 makes totalCount 45.
                        // Paging restarts at page 1 with size 20, a subtitle row is added, and the
                        // extended first page is requested. The adapter is not updated on this
                        // path; the rows and subtitle appear when that page returns. The subtitle
                        // counts as a row, so 10 extended jobs give 46 rows, which reaches 45.
                        isExtraSearchStart = true
                        totalCount = originTotalCount + changeConditionData.count
                        searchPage.pageIndex = 1
                        searchPage.pageSize = 20
                        //塞個延伸資料標題
                        changeConditionData.title.let {
                            totalResult.add(
                                HomeJobViewData.Subtitle(title = it)
                            )
                        }

                        // Must be assigned before getNextPage so the extended page is appended
                        // after the subtitle.
                        jobDataList = totalResult

                        getNextPage()
                    } else {
                        // Normal path: the combined rows are shown with the current collect ids,
                        // so heart icons match the collect state.
                        showWholeListView(true)
                        partTimeAdapter?.apply {
                            updateList(
                                totalResult,
                                JobCollectHelper.INSTANCE.collectJobIds
                            )
                        }
                        jobDataList = totalResult
                        // Clearing the flag lets the scroll listener ask for the next page when
                        // the list hits the bottom.
                        isLoadingMore = false
                    }
                }
                // The collect status is handled by the shared base-class parser; reFetchAllList
                // feeds it before the search result.
                ApiAction.API_JOB_ACTION_CORP_AND_JOB -> {
                    parseCollectData(data)
                }
                // Builds the hot-keyword chips. Each entry's image URL, message and params become
                // one HomePTChip, and a missing result gives no chips.
                ApiAction.API_JOB_ACTION_TOP_KEYWORD ->{
                    val top = data.rtnData as? TopKeywordData
                    val parttime = top?.result?.parttime ?: emptyList()
                    val tabList = parttime.map { it ->
                        val url = it.imageURL
                        val title = it.msg
                        val param = it.params
                        HomePTChip(url, title, param)
                    }
                    // Kept in the companion object, so a recreated view redraws the chips in
                    // setupView without another request.
                    homeTabList = tabList
                    createRecommendSelectionView(tabList, baseActivity)
                    showTabView()
                }
            }
        } else if (data?.tag == ApiAction.API_JOB_ACTION_SEARCH_JOB) {
            listApiErrorHandle()
        }
    }

    /**
     * Sets every static label from the translation table; the search-record label gets a trailing
     * " >" appended.
     */
    private fun translatedTextOnView() {
        binding?.run {
            tvFullTimeBtn.text = getTranslatedText(core_lib.R.string.g_fullTime)
            tvPartTimeBtn.text = getTranslatedText(core_lib.R.string.home_partTimeWork)
            tvFastOnJobBtn.text = getTranslatedText(core_lib.R.string.home_doJobNow)
            searchText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
            searchRecordText.text = getTranslatedText(core_lib.R.string.home_searchRecord) + " >"
            pickCategoryText.text = getTranslatedText(core_lib.R.string.home_category)
            pickRegionText.text = getTranslatedText(core_lib.R.string.home_place)
            pickTreatmentText.text = getTranslatedText(core_lib.R.string.home_treatment)
            pickTimeText.text = getTranslatedText(core_lib.R.string.home_timeSlot)
            moreText.text = getTranslatedText(core_lib.R.string.searchResult_advancedSearch)
            searchNullText.text = getTranslatedText(core_lib.R.string.home_resetConditionsTryAgain)
            searchLayout.run {
                //搜尋鍵盤與頁面
                searchBar.searchText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
                cancelButton.text = getTranslatedText(core_lib.R.string.g_cancel)
                keywordRecordHeader.text =
                    getTranslatedText(core_lib.R.string.home_keywordHistoryTip)
                checkSearchKeywordRecordButton.text =
                    getTranslatedText(core_lib.R.string.home_viewKeywordHistory)
            }
        }
    }

    /**
     * Wires the pickers and the list. An existing adapter with a logged-in user whose collect data
     * is not initialized only shows the popup, whose callback refetches. An existing adapter
     * otherwise redraws the kept jobDataList and shows the popup only if it has not completed.
     * With no adapter, one is created and the popup is shown. Chips come from homeTabList or a
     * request, and the ad banner is loaded last.
     */
    private fun setupView() {
        setupConditionText()

        // Logs the switch, replaces this page with the full-time home, then changes the app mode
        // and the bottom tab bar.
        binding?.tvFullTimeBtn?.setOnClickListener {
            callApiCatchLog(itemName = R.string.event_job_home_switch_full_time)
            FirebaseAnalyticsManager.sendEvent(
                getBaseActivity().getString(
                    R.string.event_change_to_ft_mode
                ), CatchLogEvent.CLICK
            )
            replacePage(HomeFragment())
            AppModeHelper.setAppMode(
                mode = AppMode.FULL_TIME,
                bottomTabBar = (activity as? MainActivity)?.bottomTabBar
            )
        }

        // Same flow as the full-time switch, but targets the fast-on-job home and mode.
        binding?.tvFastOnJobBtn?.setOnClickListener {
            callApiCatchLog(itemName = R.string.event_job_home_switch_fast_on_job)
            FirebaseAnalyticsManager.sendEvent(
                this.getString(
                    R.string.event_change_to_fast_on_job_mode
                ), CatchLogEvent.CLICK
            )
            replacePage(FastOnJobHomeFragment.newInstance())
            AppModeHelper.setAppMode(
                mode = AppMode.FAST_ON_JOB,
                bottomTabBar = (activity as? MainActivity)?.bottomTabBar
            )
        }

        binding?.imgMapFindJob?.setOnClickListener {
            callApiCatchLog(itemName = R.string.event_job_home_map_find_job)
            gotoNextPage(MapJobFragment.newInstance())
        }

        // On focus the cursor goes to the end of the text and the history chips are rebuilt.
        searchLayoutEditText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val length = searchLayoutEditText?.text?.length ?: 0
                searchLayoutEditText?.setSelection(length)
                setKeywordRecordChipGroup()
            }
        }

        binding?.pickCategory?.setOnClickListener(categoryClickListener)
        binding?.pickRegion?.setOnClickListener(regionClickListener)

        binding?.pickTreatment?.setOnClickListener(treatmentClickListener)
        binding?.pickTime?.setOnClickListener(workTimeClickListener)

        binding?.moreButton?.setOnClickListener(editIconClickListener)

        if (partTimeAdapter != null) {
            // A logged-in user with uninitialized collect data gets no redraw here, so hearts are
            // not drawn from missing collect state; the popup's sync refetches both.
            if (isLogin() && !JobCollectHelper.INSTANCE.isInitialized) {
                showHomePopup()
            } else {
                partTimeAdapter?.updateList(
                    jobDataList,
                    JobCollectHelper.INSTANCE.collectJobIds
                )
                showWholeListView(true)
                if (!popupIsCompleted)
                    showHomePopup()
            }
        } else {
            partTimeAdapter = provideAdapter()
            showHomePopup()
        }

        // An empty cache means the chips have never loaded in this process, so the tab shimmer is
        // shown while they are fetched.
        if (homeTabList.isEmpty()) {
            tabViewLoading()
            getOnlyTab()
        } else {
            createRecommendSelectionView(homeTabList, baseActivity)
            showTabView()
        }

        // Registered before the adapter is attached, so the first insert already triggers the
        // scroll to top.
        setAdapterUpdateListener()

        binding?.run {
            jobRecyclerview.run {
                adapter = partTimeAdapter
                // 資料更新時避免版面配置越界而崩潰
                linearLayoutManager = object : LinearLayoutManager(baseActivity) {
                    // On an IndexOutOfBoundsException the layout pass for that frame is dropped
                    // and the exception is only printed.
                    override fun onLayoutChildren(
                        recycler: RecyclerView.Recycler?,
                        state: RecyclerView.State?
                    ) {
                        try {
                            super.onLayoutChildren(recycler, state)
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }
                layoutManager = linearLayoutManager
                addItemDecoration(
                    CustomItemDecoration(
                        baseActivity,
                        ContextCompat.getColor(baseActivity, R.color.transparent),
                        8
                    )
                )
            }

            // Opens the search history for work records.
            searchRecordText.setOnClickListener {
                callApiCatchLog(itemName = R.string.event_job_home_search_record)
                gotoNextPage(
                    HistoricalRecordFragment.newInstance(
                        SearchRecordType.Work,
                        7
                    )
                )
            }
        }

        setHomeAdBanner()
    }

    /**
     * Posted so the horizontal switch bar has been laid out before it scrolls the part-time tab to
     * its start.
     */
    private fun scrollHomeSwitchItemToStart() {
        binding?.run {
            hsHomeSwitch.post {
                hsHomeSwitch.scrollChildToStart(tvPartTimeBtn, animate = true)
            }
        }
    }

    /**
     * Keeps the header label and the overlay field in step. Once the text watcher has been
     * attached by the first search-bar click, the overlay setText also fires a related-keyword
     * request.
     */
    private fun setSearchEditText(keyword: String) {
        searchText?.text = keyword
        searchLayoutEditText?.setText(keyword)
    }

    /**
     * Shared by the IME search action, suggestion taps and history chips. It closes the overlay,
     * writes the keyword into both fields and searchData, records it, and refetches from page 1.
     */
    private fun updateSearchLayoutKeyword(keyword: String) {
        Utils.hideKeyboard(baseActivity)
        showSearchLayout(false)
        searchLayoutEditText?.clearFocus()

        setSearchEditText(keyword)

        searchData.keyword = keyword
        saveSearchRecord(searchData, keyword)

        reFetchAllList()
    }

    /**
     * Redraws every condition label from searchData. The time label is redrawn only when
     * workTimeTypeList is non-null; otherwise it keeps its last text and color. The
     * advanced-search label turns blue whenever isEmpty finds any advanced condition set.
     */
    private fun setupConditionText() {
        setPickCategoryText()
        setPickRegionText()
        searchData.advancedData.workTimeTypeList?.let {
            setPickTimeText(
                binding?.pickTimeText,
                binding?.pickTimeArrow,
                it
            )
        }
        setPickTreatmentText(
            binding?.pickTreatmentText,
            binding?.pickTreatmentArrow,
            searchData.advancedData.salaryData
        )
        if (isEmpty(searchData)) {
            setConditionColor(
                binding?.moreText,
                binding?.moreIcon,
                R.color.black
            )
        } else {
            setConditionColor(
                binding?.moreText,
                binding?.moreIcon,
                R.color.home_part_time_blue_color
            )
        }

        setSearchEditText(searchData.keyword)
    }

    /**
     * Example: three hotkeys give the category label followed by the translated count for 3, drawn
     * in blue; no hotkeys give the plain label in black.
     */
    private fun setPickCategoryText(): LayoutPtHomeBinding? {
        return binding?.apply {
            val size = searchData.searchRecommendHotkeyList.orEmpty().size
            var categoryText = getTranslatedText(core_lib.R.string.home_category)
            if (size > 0) {
                categoryText += getTranslatedText(core_lib.R.string.home_count, size)
                setConditionColor(
                    pickCategoryText,
                    pickCategoryArrow,
                    R.color.home_part_time_blue_color
                )
            } else {
                setConditionColor(
                    pickCategoryText,
                    pickCategoryArrow,
                    R.color.black
                )
            }
            pickCategoryText.text = categoryText
        }
    }

    /**
     * Same rule as the category label, but the count comes from getLocationSelectedCount on
     * searchData.
     */
    private fun setPickRegionText(): LayoutPtHomeBinding? {
        return binding?.apply {
            val size = searchData.getLocationSelectedCount()
            var regionText = getTranslatedText(core_lib.R.string.home_place)
            if (size > 0) {
                regionText += getTranslatedText(core_lib.R.string.home_count, size)
                setConditionColor(
                    pickRegionText,
                    pickRegionArrow,
                    R.color.home_part_time_blue_color
                )
            } else {
                setConditionColor(
                    pickRegionText,
                    pickRegionArrow,
                    R.color.black
                )
            }
            pickRegionText.text = regionText
        }
    }

    /**
     * The salary label never shows a count above 1. A set salary item whose no is not 0 adds the
     * count and turns it blue; a null item or no 0 leaves the plain black label.
     */
    private fun setPickTreatmentText(view: TextView?, icon: ImageView?, workSalary: BaseMenuType?) {
        var str = getTranslatedText(core_lib.R.string.home_treatment)
        val size = 1
        if (workSalary != null && workSalary.no != 0) {
            str += getTranslatedText(core_lib.R.string.home_count, size)
            setConditionColor(view, icon, R.color.home_part_time_blue_color)
        } else {
            setConditionColor(view, icon, R.color.black)
        }
        view?.text = str
    }

    /**
     * Opens the recommendation dialog on its job-recommend page with the current searchData; a
     * result goes through updateSearchRecommend, which saves, relabels and refetches.
     */
    private val categoryClickListener = View.OnClickListener {
        val x = AppMode.PART_TIME
        val searchRecommendDialog = SearchRecommendDialog.newInstance(
            x,
            x,
            PageType.JobRecommend(searchData),
            true
        )
            .setCallback(object : SearchRecommendDialog.Callback {
                override fun onResult(item: SearchData) {
                    updateSearchRecommend(item)
                }
            })
        this.searchRecommendDialog = searchRecommendDialog
        if (searchRecommendDialog != null) {
            searchRecommendDialog.show(parentFragmentManager)
        }
    }

    /**
     * Same as the category picker, but opens the work-area page of the dialog.
     */
    private val regionClickListener = View.OnClickListener {
        val x = AppMode.PART_TIME
        val searchRecommendDialog = SearchRecommendDialog.newInstance(
            x, x, PageType.WorkArea(searchData), true
        )
            .setCallback(object : SearchRecommendDialog.Callback {
                override fun onResult(item: SearchData) {
                    updateSearchRecommend(item)
                }
            })
        this.searchRecommendDialog = searchRecommendDialog
        searchRecommendDialog?.show(parentFragmentManager)
    }

    /**
     * Resolves the color once per call and applies it to both the text and the arrow icon, so they
     * always match.
     */
    private fun setConditionColor(view: TextView?, icon: ImageView?, @ColorRes colorRes: Int) {
        view?.setTextColor(ContextCompat.getColor(baseActivity, colorRes))
        icon?.setColorFilter(ContextCompat.getColor(baseActivity, colorRes))
    }

    /**
     * True only while the overlay root is GONE. With no binding, null never equals GONE, so the
     * bar counts as hidden.
     */
    override val tabBarVisible: Boolean
        get() = searchLayout?.root?.visibility == View.GONE

    /**
     * The salary sheet writes its result straight into searchData. Example: start 200 and end -1
     * store "200" and an empty end. It then relabels, saves the record without a keyword and
     * refetches. Unlike the category and region pickers, this does not update the stored
     * recommendation.
     */
    private val treatmentClickListener = View.OnClickListener {
        callApiCatchLog(itemName = R.string.event_job_home_search_condition_work_salary)
        PartTreatBottomSheet.show(
            childFragmentManager,
            searchData
        ) { start, end, data ->
            searchData.advancedData.salaryRangeStart = start.toString()
            searchData.advancedData.salaryRangeEnd = if (end < 0) {
                ""
            } else {
                end.toString()
            }
            searchData.advancedData.salaryData = data

            setPickTreatmentText(
                binding?.pickTreatmentText,
                binding?.pickTreatmentArrow,
                searchData.advancedData.salaryData
            )
            saveSearchRecord(searchData)

            reFetchAllList()
        }
    }

    /**
     * A new helper is built on each tap; its dialog starts from the current work-time list, or an
     * empty list when that is null.
     */
    private val workTimeClickListener = View.OnClickListener {
        callApiCatchLog(itemName = R.string.event_job_home_search_condition_work_time)
        PartTimeHomeWorkTimeHelper().apply {
            setOnWorkTimeSelectedListener(workTimeSelectedListener)
        }.showWorkTimeDialog(
            this,
            searchData.advancedData.workTimeTypeList.orEmpty()
        )
    }

    private val workTimeSelectedListener =
        object : PartTimeHomeWorkTimeHelper.OnWorkTimeSelectedListener {
            override fun onSelected(workTimeData: List<BaseMenuType>) {
                // The spread copies the selection into a new ArrayList, so searchData does not
                // share the list passed in by the helper.
                searchData.advancedData.workTimeTypeList = arrayListOf(*workTimeData.toTypedArray())
                setPickTimeText(
                    binding?.pickTimeText,
                    binding?.pickTimeArrow,
                    workTimeData
                )
                saveSearchRecord(searchData)
                reFetchAllList()
            }
        }

    /**
     * Example: [0, 3, 5] has entries other than 0, so the count shown is the full size 3; [0] or
     * an empty list gives the plain label in black.
     */
    private fun setPickTimeText(
        view: TextView?,
        icon: ImageView?,
        selectedWorkTimeList: List<BaseMenuType>
    ) {
        var str = getTranslatedText(core_lib.R.string.home_timeSlot)
        if (selectedWorkTimeList.filter { it.no != 0 }.isNotEmpty()) {
            val size = selectedWorkTimeList.size
            val count = getTranslatedText(core_lib.R.string.home_count, size)
            str += count
            setConditionColor(view, icon, R.color.home_part_time_blue_color)
        } else {
            setConditionColor(view, icon, R.color.black)
        }
        view?.text = str
    }

    /**
     * The advanced page gets the current searchData; its result comes back as JSON under
     * SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY.
     */
    private val editIconClickListener = View.OnClickListener {
        callApiCatchLog(itemName = R.string.event_job_home_search_condition_advanced_search)
        val fragment = SearchWorkMoreFragment.newInstance(7, searchData)
        hideAndGoToNextPage(fragment)
    }

    // 關鍵字
    private val searchLayoutTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Each change shows or hides the clear button and sends a related-keyword request for the
        // whole text. A payload that is not an array, or holds no KeywordData, gives an empty
        // list, which hides the suggestions.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val keyword = s.toString()
            if (s.toString().isNotEmpty()) {
                searchLayout?.searchBar?.clearButton?.visibility = View.VISIBLE
            } else {
                searchLayout?.searchBar?.clearButton?.visibility = View.GONE
            }
            ApiManager.getInstance()
                .getKeywordsList(
                    ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST,
                    keyword,
                    userId
                ) { data ->
                    val keywordDataList = data.rtnData as? Array<*>
                    val array = keywordDataList?.filterIsInstance<KeywordData>() ?: listOf()
                    setRelatedKeywordView(array, keyword)
                }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Each suggestion carries the typed keyword next to its own text so the adapter can highlight
     * the match; an empty list hides the suggestion view.
     */
    private fun setRelatedKeywordView(keywordDataArrayList: List<KeywordData>, keyword: String) {
        if (keywordDataArrayList.isNotEmpty()) {
            relatedKeywordAdapter?.submitList(
                keywordDataArrayList.map { RelatedKeywordData(it.keyword, keyword) }
            )
            searchLayout?.relatedKeywordRecyclerView?.visibility = View.VISIBLE
        } else {
            searchLayout?.relatedKeywordRecyclerView?.visibility = View.GONE
        }
    }

    /**
     * Re-applied on every resume and on every return from hidden, so the page background stays
     * part-time blue.
     */
    private fun setViewBackground() {
        view?.background = ColorDrawable(
            ContextCompat.getColor(
                baseActivity,
                R.color.home_part_time_blue_color
            )
        )
    }

    /**
     * Applies the optional theme resource. With a header image URL the top image is shown and
     * loaded, and without one it is hidden. A tab color sets the switch texts and the part-time
     * tab background. A history color tints the map button, the record text and the cancel button.
     * A color string that parseColorOrNull rejects skips its block.
     */
    private fun setFestivalStyle() {
        val appResource = CustomThemeHelper.getAppResource()
        binding?.let { binding ->
            appResource?.homeHeaderImage?.url?.let { url ->
                binding.topBackground.visibility = View.VISIBLE
                Glide.with(baseActivity).load(url).into(binding.topBackground)
            } ?: run {
                binding.topBackground.visibility = View.GONE
            }

            appResource?.roleTypeTabTextColor?.let { Method.parseColorOrNull(it) }?.let { color ->
                binding.tvFullTimeBtn.setTextColor(color)
                binding.tvFastOnJobBtn.setTextColor(color)
                binding.tvPartTimeBtn.background = createRoleTypeTabBackground(color)
                binding.tvPartTimeBtn.setTextColor(color)
            }

            appResource?.searchHistoryTextColor?.let { Method.parseColorOrNull(it) }?.let { color ->
                binding.imgMapFindJob.imageTintList = ColorStateList.valueOf(color)
                binding.searchRecordText.setTextColor(color)
                binding.searchRecordText.compoundDrawableTintList = ColorStateList.valueOf(color)
                binding.searchLayout.cancelButton.setTextColor(color)
            }
        }
    }

    /**
     * Runs in the fragment's lifecycle scope, not the view's, and feeds the result to
     * parseApiData's top-keyword branch. The async is awaited at once, so this behaves like a
     * plain sequential call.
     */
    private fun getOnlyTab(){
        lifecycleScope.launch {
            val tabDeffer = async {
                getTabData()
            }

            val tabResult = tabDeffer.await()

            parseApiData(tabResult)
        }
    }

    /**
     * Bridges the callback API into a suspend call by resuming the continuation with whatever the
     * callback delivers.
     */
    suspend fun getTabData(): ResultHttpData? =
        suspendCoroutine {
            ApiManager.getInstance().getTopKeywordData(ApiAction.API_JOB_ACTION_TOP_KEYWORD, true) { result ->
                it.resume(result)
            }
        }

    /**
     * Fetches the collect status for userId the same way; reFetchAllList parses it before the
     * search result.
     */
    suspend fun getCollectData(): ResultHttpData? =
        suspendCoroutine {
            ApiManager.getInstance().getCropAndJobStatusData(ApiAction.API_JOB_ACTION_CORP_AND_JOB, userId, true) { result ->
                it.resume(result)
            }
        }

    /**
     * Sends the current conditions to the change-condition API and keeps only the matching
     * condition of the first data entry. It returns the topic title, the converted search map and
     * the count, with a missing count taken as 0. It returns null when the call fails, nothing
     * matches or no map can be built.
     */
    suspend fun getChangeCondition(): ChangeConditionData? {
        val result = apiRepository.changeCondition(with(SearchHelper) { searchData.convertToChangeConditionBody() })
        val response = result.rtnData as? ChangeConditionResponse
        if (response?.isSuccess == true) {
            val matchCondition = response.data?.getOrNull(0)?.findMatchCondition()
            if (matchCondition != null) {
                val searchMap = matchCondition.item?.convertToSearchMap()
                val topicMessage = matchCondition.topicMessage ?: ""
                if (searchMap != null) {
                    return ChangeConditionData(topicMessage, searchMap as Map<String, Any>, matchCondition.count ?: 0)
                }
            }
        }
        return null
    }

    /**
     * Runs on IO and reads the shared searchPage. isFirst resets paging to page 1 with size 20.
     * isExtraSearchStart chooses between the extended request, built from
     * changeConditionData.searchParams, and the normal one.
     */
    suspend fun getSearchData(isFirst: Boolean): ResultHttpData? =
        withContext(Dispatchers.IO) {
            // The part-time home asks for part-time jobs: the vacancy type goes into the shared search data.
            searchData.type = JobVacanciesType.PART_TIME.code
            if (isFirst) {
                searchPage.pageIndex = 1
                searchPage.pageSize = 20
            }
            if (isExtraSearchStart) {
                getSearchMoreData(changeConditionData.searchParams, searchPage.pageIndex, searchPage.pageSize)
            } else {
                getSearchData(searchData, searchPage.pageIndex, searchPage.pageSize, getUserData())
            }
        }

    /**
     * The normal search with the full SearchData and user data; the result is tagged as a search
     * so parseApiData handles it.
     */
    suspend fun getSearchData(
        searchData: SearchData,
        pageIndex: Int,
        pageSize: Int,
        userData: UserData?
    ): ResultHttpData? =
        suspendCoroutine {
            ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchData, pageIndex, pageSize, userData, true) { result ->
                it.resume(result)
            }
        }

    /**
     * The extended search sends only the params map but uses the same search tag, so parseApiData
     * appends its pages like normal ones.
     */
    suspend fun getSearchMoreData(
        searchParams: Map<String, Any>,
        pageIndex: Int,
        pageSize: Int
    ): ResultHttpData? =
        suspendCoroutine {
            ApiManager.getInstance().getJobDataListNew(ApiAction.API_JOB_ACTION_SEARCH_JOB, getUserData(), searchParams, pageIndex, pageSize, true) { result ->
                it.resume(result)
            }
        }

    /**
     * Shows the loading footer and sets isLoadingMore before the request, so the scroll listener
     * cannot start a second request for the same page. The adapter's load-more error click calls
     * this again as a retry.
     */
    fun getNextPage() {
        startLazyLoad()
        isLoadingMore = true
        lifecycleScope.launch {
            val searchDeffer = async {
                getSearchData(false)
            }

            val searchResult = searchDeffer.await()

            parseApiData(searchResult)
        }
    }

    /**
     * This restarts the whole list: it clears rows, totals and the extended-search flag, then
     * fires three requests in parallel. The change-condition result is awaited first, so
     * changeConditionData is current before the first page is parsed and can decide on the
     * extended search. Collect status is parsed before the search result so the list is drawn with
     * up-to-date collect data. When change-condition returns null, changeConditionData is reset
     * to an empty condition.
     */
    private fun reFetchAllList() {
        wholeListViewLoading()
        // Until the first page is parsed, isMax is true for any row count because every Int is at
        // least Int.MIN_VALUE, so the scroll listener cannot ask for page 2 during a reload.
        originTotalCount = Int.MIN_VALUE
        jobDataList.clear()
        isExtraSearchStart = false
        // The adapter is emptied at once so old rows are gone while the shimmer is shown.
        partTimeAdapter?.updateList(arrayListOf(), null)
        lifecycleScope.launch(Dispatchers.Main) {
            val collectDeffer = async { getCollectData() }
            val changeConditionDeffer = async { getChangeCondition() }
            val searchDeffer = async { getSearchData(true) }

            changeConditionData = changeConditionDeffer.await()
                ?: ChangeConditionData("", mapOf(), 0)

            val (searchResult, collectResult) = awaitAll(searchDeffer, collectDeffer)
            parseApiData(collectResult)
            parseApiData(searchResult)
        }
    }

    /**
     * Builds the list adapter with converters, colors, heart drawables, translated tags and the
     * collect animation. The collect-status provider reads mDataManager on each call, so it always
     * sees the latest parsed collect data.
     */
    private fun provideAdapter(): HomeJobAdapter {
        val activity = baseActivity
        return HomeJobAdapter(
            arrayListOf(),
            HomeJobAdapter.PixelConvertor { Utils.getdp(activity, it) },
            HomeJobAdapter.TodayConvertor { Utils.getUtils(activity).getToday(it, activity) },
            HomeJobAdapter.CorpAndJobStatusProvider {
                mDataManager.getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData
            },
            ContextCompat.getColor(baseActivity, R.color.black_text_color_2),
            ContextCompat.getColor(baseActivity, R.color.list_background),
            ContextCompat.getColor(baseActivity, R.color.list_read_background),
            ContextCompat.getDrawable(baseActivity, R.drawable.list_heart_selected),
            ContextCompat.getDrawable(baseActivity, R.drawable.list_heart),
            getTranslatedText(core_lib.R.string.home_instantReply),
            getTranslatedText(core_lib.R.string.home_urgent),
            AnimationUtils.loadAnimation(activity, R.anim.collect_click) as ScaleAnimation,
            HomeCustomTabType.PART_TIME_HOME_TYPE
        ).apply {
            setOnJobEventHandle(getOnJobEventHandle(this))
            setOnLoadMoreErrorClick(this@PartTimeHomeFragment::getNextPage)
            setOnApplicationBoxButtonClickListener(getOnApplicationBoxEventHandle(this))
        }
    }

    /**
     * Turns the footer into its loading state and clears any error, then redraws the last
     * position, where the footer sits; exceptions from the notify are caught.
     */
    private fun startLazyLoad() {
        partTimeAdapter?.let {
            it.setCanLazyLoad(true)
            it.setIsLoadMoreError(false)
            try {
                it.notifyItemChanged(it.itemCount - 1)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Turns the footer off; the notify is wrapped in the same catch as the other footer helpers.
     */
    private fun closeLazyLoad() {
        partTimeAdapter?.let {
            it.setCanLazyLoad(false)
            try {
                it.notifyItemChanged(it.itemCount)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * Keeps lazy load on but flags an error, so the footer offers the retry that calls
     * getNextPage.
     */
    private fun failLazyLoad() {
        partTimeAdapter?.let {
            it.setCanLazyLoad(true)
            it.setIsLoadMoreError(true)
            try {
                it.notifyItemChanged(it.itemCount - 1)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * pageIndex only advances after a success, so it still names the page that failed. A failure
     * on page 1 replaces the list with the empty-result layout. Example: page 3 failing keeps the
     * rows and shows the retry footer, and the retry requests page 3 again.
     */
    private fun listApiErrorHandle() {
        //第一頁停止
        if (searchPage.pageIndex == 1) {
            showWholeListView(false)
            isLoadingMore = false
        } else {
            showWholeListView(true)
            //從第二頁以上失敗則提供再次讀取之功能
            failLazyLoad()
        }
    }

    /**
     * Both outcomes hide the list shimmer. INVISIBLE rather than GONE keeps the layout size stable
     * when switching.
     */
    private fun showWholeListView(isSuccess: Boolean) {
        binding?.run {
            if (!isSuccess) {
                jobRecyclerview.visibility = View.INVISIBLE
                searchNullLayout.visibility = View.VISIBLE
            } else {
                jobRecyclerview.visibility = View.VISIBLE
                searchNullLayout.visibility = View.INVISIBLE
            }
            shimmerHomeListContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows only the list shimmer while a full reload runs.
     */
    private fun wholeListViewLoading() {
        binding?.run {
            jobRecyclerview.visibility = View.INVISIBLE
            searchNullLayout.visibility = View.INVISIBLE
            shimmerHomeListContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the chip row behind its shimmer while the top keywords load.
     */
    private fun tabViewLoading() {
        binding?.run {
            recommendConditionsScrollView.visibility = View.INVISIBLE
            shimmerHomeTabContainer.visibility = View.VISIBLE
        }
    }

    private fun showTabView() {
        binding?.run {
            recommendConditionsScrollView.visibility = View.VISIBLE
            shimmerHomeTabContainer.visibility = View.INVISIBLE
            shimmerHomeTabContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Started on resume and stopped on pause, so the shimmers do not animate while the page is
     * paused.
     */
    private fun startShimmerAnimation() {
        binding?.run {
            shimmerHomeListContainer.startShimmer()
            shimmerHomeTabContainer.startShimmer()
        }
    }

    private fun stopShimmerAnimation() {
        binding?.run {
            shimmerHomeListContainer.stopShimmer()
            shimmerHomeTabContainer.stopShimmer()
        }
    }

    /**
     * Decides whether the advanced-search label stays black. It returns true only when the base
     * filters are unset (no MRT distance, xjt "-1", no vacation, trade or other filter) and
     * education and major are empty. Experience, language and character count as set only when
     * every item has a no other than 0. Example: experience [2, 0] does not count, but [2] makes
     * the result false.
     */
    private fun isEmpty(searchData: SearchData): Boolean {

        //advancedData 進階搜尋
        val experienceList = searchData.advancedData.experienceTypeList
        val languageList = searchData.advancedData.langList
        val characterTypeList = searchData.advancedData.characterList
        if (searchData.workToMRTDistance.isNullOrEmpty() && searchData.xjt == "-1" && searchData.advancedData.vacationTypeList.isNullOrEmpty() && searchData.tradeList.isEmpty() && searchData.otherFilterType.isEmpty()) {
            if (experienceList.isNullOrEmpty()) {
            } else {
                if (experienceList.all { it.no != 0 }) {
                    return false
                }
            }
            if (searchData.advancedData.educationTypeList.isNullOrEmpty()) {
            } else {
                return false
            }
            if (languageList.isNullOrEmpty()) {
            } else {
                if (languageList.all { it.no != 0 }) {
                    return false
                }
            }
            if (characterTypeList.isNullOrEmpty()) {
            } else {
                if (characterTypeList.all { it.no != 0 }) {
                    return false
                }
            }
            if (searchData.advancedData.majorList.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Shortcuts that are null whenever the binding is gone.
     */
    private val searchText get() = binding?.searchText
    private val searchLayout get() = binding?.searchLayout
    private val searchLayoutEditText get() = searchLayout?.searchBar?.searchText

    /**
     * Runs the callback only when the receiver is 0.
     */
    private fun Int.callOnInitial(callback: () -> Unit) {
        if (this == 0) {
            callback()
        }
    }

    /**
     * An insert reported at position 0, as happens when the list is filled from empty, scrolls to
     * the top. An insert starting at 20, as with an appended page, leaves the position alone. It
     * returns early when there is no adapter or an observer already exists.
     */
    private fun setAdapterUpdateListener() {
        val adapter = partTimeAdapter ?: return
        if (adapterUpdateObserver != null) return
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                //只有建立清單時才上移
                positionStart.callOnInitial {
                    goToTop()
                }
            }
        }.also { adapterUpdateObserver = it })
    }

    /**
     * Adds one chip per entry to the recommendation row. The first chip gets a 35 margin on both
     * sides and the others only on the right, so the spacing stays even. Chip icons load
     * asynchronously and are set when ready.
     */
    private fun createRecommendSelectionView(
        homePTChips: List<HomePTChip>,
        context: Context
    ) {
        val largeMargin = 35

        //item layoutparams
        val lpCItem = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lpCItem.setMargins(largeMargin, 0, largeMargin, 0);

        val lpCItem2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lpCItem2.setMargins(0, 0, largeMargin, 0);

        homePTChips.forEachIndexed { index: Int, chip: HomePTChip ->
            //chip view
            val chipView = Chip(context).apply {

                // The custom target sets the icon whenever Glide delivers it; clearing the load
                // leaves the icon as it is.
                Glide.with(context)
                    .load(chip.chipIconUrl)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            this@apply.chipIcon = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })

                setChipStrokeColorResource(R.color.pt_chip_border)
                chipStrokeWidth = 1f
                chipBackgroundColor =
                    ContextCompat.getColorStateList(context, R.color.notice_bar_color)
                text = chip.chipText
                elevation = 10f
                iconStartPadding = 20f
                layoutParams = if (index == 0) lpCItem else lpCItem2
                // Logs the chip as JSON, then runs the chip's search.
                setOnClickListener {
                    callApiCatchLog(itemName = R.string.event_job_home_hot_keyword, otd = gson.toJson(chip))
                    onHotKeywordChipClick(chip, index)
                }
            }

            //set new view in layout
            binding?.recommendConditionsCollection?.addView(chipView)
        }
    }

    /**
     * 記錄所點的廣告並開啟 linkUrl
     */
    private fun onHomeAdBannerClick(banner: OtherAdBannerResponse.Data.Data) {
        // A missing link is passed on as an empty string.
        callApiCatchLog(R.string.event_job_home_top_banner, gson.toJson(banner))
        onAdBottomSheetClick(banner.linkUrl ?: "")
    }

    /**
     * The holder delivers the part-time banners asynchronously within the lifecycle scope. Each
     * delivery builds a new adapter and maps null entries to id 0 with empty URLs. The indicator
     * shows only for more than one banner and follows the adapter through its data observer. A tap
     * finds the first original banner with the same adId.
     */
    private fun setHomeAdBanner() {

        HomeAdBannerDataHolder.INSTANCE.getPartTimeJobAdBanners(
            lifecycleScope
        ) { list ->
            val callback = object : HomeAdBannerAdapter.OnItemClickListener {
                override fun onItemClick(data: HomeAdBannerViewData) {
                    list.firstOrNull { it?.adId == data.adId }?.let { onHomeAdBannerClick(it) }
                }
            }
            val homeAdBannerAdapter = HomeAdBannerAdapter(callback)
            list.map { bannerData ->
                HomeAdBannerViewData(
                    adId = bannerData?.adId ?: 0,
                    imageUrl = bannerData?.imageUrl ?: "",
                    linkUrl = bannerData?.linkUrl ?: ""
                )
            }.let { resultList ->
                homeAdBannerAdapter.submitList(resultList)
                homeAdIndicator?.isVisible = resultList.size > 1
                homeAdViewPager?.adapter = homeAdBannerAdapter

                homeAdIndicator?.let { indicator ->
                    indicator.setViewPager(homeAdViewPager)
                    homeAdBannerAdapter.registerAdapterDataObserver(indicator.adapterDataObserver)
                }
            }
        }
    }

    private val homeAdViewPager: ViewPager2?
        get() = binding?.homeAdViewPager
    private val homeAdIndicator: CircleIndicator3?
        get() = binding?.homeAdIndicator

    /**
     * Stores the first visible position and its top offset in the companion fields. Example: a
     * first child top of 40 with a padding of 16 gives an offset of 24; a child partly scrolled
     * off gives a negative value.
     */
    private fun memorizeLastRecyclerviewScrollingState() {
        //RecyclerView 原點頂部
        recyclerPosition = linearLayoutManager?.findFirstVisibleItemPosition()
        binding?.jobRecyclerview?.run {
            //第一個可見位置
            val firstChild = getChildAt(0)
            //可見偏移：第一個可見 item 上邊緣～頂部間距，負值表示有些看不到
            recyclerTopOffset = if (firstChild != null) firstChild.top - paddingTop else 0
        }
    }

    /**
     * Skips the restore when nothing was saved or the list had no visible item (NO_POSITION);
     * otherwise it scrolls back to the same item at the same offset.
     */
    private fun recoverScrollingState() {
        if (recyclerPosition != null && recyclerPosition != RecyclerView.NO_POSITION && recyclerTopOffset != null) {
            linearLayoutManager?.scrollToPositionWithOffset(
                recyclerPosition!!,
                recyclerTopOffset!!
            )
        }
    }

    /**
     * Starts from a new SearchData, so all earlier conditions are dropped, and fills it from the
     * chip's params. The keyword is recorded and the list refetched. reFetchAllList only launches
     * the requests, so the labels below update before the results arrive. The analytics event name
     * is the hotkey event string plus "_" and the chip text.
     */
    private fun onHotKeywordChipClick(homePTChip: HomePTChip, index: Int) {
        searchData = SearchData()

        SearchParamHelper.setKeySearchData(
            baseActivity,
            homePTChip.param,
            searchData
        )

        saveSearchRecord(searchData, searchData.keyword)

        reFetchAllList()

        setupConditionText()

        //FirebaseAnalytics 兼職首頁搜尋關鍵字
        val event =
            getBaseActivity().getString(R.string.event_part_time_home_click_hotkey) + "_${homePTChip.chipText}"
        FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)

        //欄位帶入條件
        setSearchEditText(searchData.keyword)
    }

    /**
     * The header gets 20dp on both sides and the status-bar inset on top; the IME inset is not
     * used.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.clHeader?.setPadding(
            20.DP,
            systemBars.top,
            20.DP,
            0
        )
    }

    /**
     * Called by the adapter observer when the list is rebuilt from position 0.
     */
    private fun goToTop() {
        binding?.run {
            jobRecyclerview.scrollToPosition(0)
        }
    }

    /**
     * Example: with originTotalCount 45, 40 rows give false and 45 rows give true. Subtitle and
     * Empty rows count as rows.
     */
    private fun isMax(currListCount: Int): Boolean {
        //不管是第一次還是加上改變條件後的狀態皆可由 isExtraSearchStart 調整來判定
        return currListCount >= if (isExtraSearchStart) totalCount else originTotalCount
    }

    /**
     * Registers three result listeners. A keyword picked on the history page runs the same steps
     * as updateSearchLayoutKeyword. The advanced-search page returns searchData as JSON. The
     * collect-folder actions are wired to the progress view and the favorite snackbar.
     */
    private fun setFragmentResultListener() {
        // 關鍵字點擊回復事件
        setFragmentResultListener(PART_TIME_HOME_FRAGMENT_RESULT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey("on_item_click")) {
                bundle.getString("on_item_click", "")
                    .let { searchKeyword ->
                        Utils.hideKeyboard(baseActivity)
                        showSearchLayout(false)
                        searchLayoutEditText?.clearFocus()

                        setSearchEditText(searchKeyword)

                        searchData.keyword = searchKeyword
                        saveSearchRecord(searchData, searchKeyword)
                        reFetchAllList()
                    }
            }
        }

        setFragmentResultListener("SEARCH_WORK_MORE_FRAGMENT_REQUEST_KEY") { requestKey, bundle ->
            val updatedSearchData = bundle.getString("UPDATED_SEARCH_DATA")
            // Only a non-empty JSON string is parsed; the new object replaces searchData, is
            // recorded, and then saved, relabelled and refetched through updateSearchRecommend.
            if (updatedSearchData != null && updatedSearchData.isNotEmpty()) {
                val updatedSearchDataObject = gson.fromJson(
                    updatedSearchData,
                    SearchData::class.java
                ) as SearchData
                searchData = updatedSearchDataObject
                saveSearchRecord(searchData)
                updateSearchRecommend(searchData)
            }
        }

        JobCollectHelper.INSTANCE.setFragmentResultListener(
            fragment = this,
            moveFolder = { folderData ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this@PartTimeHomeFragment,
                    movedFolderInfo = folderData,
                    showLoading = { loading ->
                        if (loading) showProgressView() else dismissProgressView()
                    },
                    showFavoriteSnackbar = { message ->
                        showFavoriteSnackbar(message = message)
                    }
                )
            },
            showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(
                    fragment = this@PartTimeHomeFragment
                )
            },
            createFolder = { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this@PartTimeHomeFragment,
                    folderName = folderName,
                    showLoading = { loading ->
                        if (loading) showProgressView() else dismissProgressView()
                    },
                    showFavoriteSnackbar = { message ->

                        showFavoriteSnackbar(message = message)
                    }
                )
            }
        )
    }

    /**
     * Dragging or settling embeds the assistant view; when scrolling stops it is told to leave
     * embedded mode automatically.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // dragging
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                    // 進入內嵌模式
                    binding?.aiAssistantView?.setEnterEmbeddedMode()
                }

                // idle
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // 退出內嵌模式
                    binding?.aiAssistantView?.setAutoExitEmbeddedMode(1)
                }

                else -> {
                }
            }
        }

        // Acts only when the list cannot scroll further down. Example: originTotalCount 45 with 40
        // rows and no load in flight requests the next page; at 45 rows the footer is turned off
        // instead.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            //lazy load
            if (!recyclerView.canScrollVertically(1)) {
                val listCount = jobDataList.size
                //已達總數，關閉 LazyLoad
                if (isMax(listCount)) {
                    closeLazyLoad()
                }
                //若可再繼續搜尋，則預先 LazyLoad 聯網
                if (!isMax(listCount) && !isLoadingMore)
                    getNextPage()
            }
        }
    }

    /**
     * The keyword joins the keyword history only when it is not empty. The full search record is
     * always saved, and the JSON stored in preferences is what
     * loadPartTimeSearchRecommendToSearchData reads back for salary and work time. A serialization
     * failure is swallowed by runCatching.
     */
    fun saveSearchRecord(searchData: SearchData, keyword: String = "") {
        if (keyword.isNotEmpty()) {
            SearchKeywordManager.saveSearchKeyword(KeywordRecordType.Work, keyword)
        }
        SearchHistoryManager.saveSearchRecord(
            type = SearchRecordType.Work,
            searchData = searchData
        )
        runCatching {
            val json = gson.toJson(searchData)
            PreferenceHelper.partTimeHomeFilterSetting = json
        }
    }

    /**
     * The sync and first fetch start only from the popup manager's completion callback, which also
     * marks the popup as done.
     */
    private fun showHomePopup() {
        popupManager.show {
            popupIsCompleted = true
            syncSearchRecommendDataAndSearch()
        }
    }

    /**
     * The bottom tab bar is shown exactly when the overlay is hidden; the header keyword row goes
     * INVISIBLE, not GONE, so the header keeps its height.
     */
    private fun showSearchLayout(show: Boolean) {
        val vis = show
        val binding = binding
        sharedViewModel.updateBottomTabBarVisible(!vis)
        if (vis) {
            searchLayout?.root?.visibility = View.VISIBLE
            binding?.searchKeywordLayout?.visibility = View.INVISIBLE
        } else {
            searchLayout?.root?.visibility = View.GONE
            binding?.searchKeywordLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the history chips from scratch each time; an empty history hides the whole group. A
     * tap on a chip searches that keyword through updateSearchLayoutKeyword.
     */
    private fun setKeywordRecordChipGroup() {
        val chipGroup = searchLayout?.keywordRecordChipGroup ?: return
        chipGroup.removeAllViews()

        val keywordHistory = SearchKeywordManager.getKeywordHistory(KeywordRecordType.Work)

        if (keywordHistory.isEmpty()) {
            searchLayout?.keywordViewGroup?.visibility = View.GONE
            return
        }
        searchLayout?.keywordViewGroup?.visibility = View.VISIBLE

        for (historyKeyword in keywordHistory) {
            val chip = LayoutInflater.from(baseActivity)
                .inflate(R.layout.key_chip_layout, chipGroup, false) as Chip
            chip.text = historyKeyword
            chipGroup.addView(chip)
            chip.setOnClickListener {
                updateSearchLayoutKeyword(historyKeyword)
            }
        }
    }

    /**
     * Fetches the unwatched part-time filter tutorials and marks them watched before showing them,
     * so each one appears only once. All pages go into a single image section. The coroutine uses
     * the view lifecycle scope and needs an attached context.
     */
    private fun showSearchFilterGuide() {
        viewLifecycleOwner.lifecycleScope.launch {
            val list = tutorialHelper.getUnwatchedTutorials(
                requireContext(),
                Page.HOME_PART_TIME_FILTER
            )

            if (list.isEmpty()) {
                return@launch
            }

            tutorialHelper.saveWatchedDrawableIds(
                context = requireContext(),
                drawableIds = list.toDrawableIds()
            )

            // 顯示教學頁面
            tutorialUIUseCase.showTutorial(
                sections = listOf(
                    TutorialSection.Image(
                        pages = list.map {
                            TutorialSection.Page.WithCustomButton(
                                imageResId = it.drawableResId
                            )
                        }
                    ),
                )
            )
        }
    }

    /**
     * Companion fields are shared by every instance in the process, so paging, the loading flag,
     * the chips and the scroll position carry over to a new fragment.
     */
    companion object {
        private const val SAVED_STATE_POPUP_IS_COMPLETED = "popupIsCompleted"
        /**
         * Written in onPause and read in onResume.
         */
        private var recyclerPosition: Int? = null
        private var recyclerTopOffset: Int? = null

        /**
         * Result key handed to the keyword history page; the listener for it is registered in
         * setFragmentResultListener.
         */
        const val PART_TIME_HOME_FRAGMENT_RESULT_REQUEST_KEY =
            "part_time_home_fragment_result_request_key"

        /**
         * Mutable paging state for the current search. getSearchData(true) and the switch to
         * extended search set it to page 1 with size 20, and each parsed page advances pageIndex.
         */
        val searchPage = SearchPage(1, 20)

        /**
         * 職務標籤清單
         */
        private var homeTabList: List<HomePTChip> = listOf()

        /**
         * Starts true, so the scroll listener requests nothing until a successful page or a page-1
         * error sets it to false.
         */
        private var isLoadingMore = true

        /**
         * Stores the deep link under "DEEPLINK_KEY" in the arguments.
         */
        fun newInstance(deepLink: String?): PartTimeHomeFragment {
            return PartTimeHomeFragment().apply {
                arguments = Bundle().apply { putString("DEEPLINK_KEY", deepLink) }
            }
        }
    }
}
