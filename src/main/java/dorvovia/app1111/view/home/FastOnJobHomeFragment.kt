/*
 * Drives the fast-on-job home tab: a header with switches to the full-time and part-time homes, a
 * search bar that opens a keyword-mode overlay, four filter buttons (category, region, salary,
 * time slot) that open dialogs, and a paged job list. User actions change the search data held in
 * FastOnJobHomeViewModel, persist it through saveSearchRecord, then call fetchJobList. Three
 * view-model flows, collected while the view is STARTED, feed handleUIState, handleKeywordState
 * and handleResultHttpData, which redraw the screen. The binding exists only from onCreateView to
 * onDestroyView, and onViewCreated must finish its setup steps in order before the observers first
 * render state.
 */
package dorvovia.app1111.view.home

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.DP
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.search.JobVacanciesType
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import dorvovia.app1111.Data.HomeAdBannerViewData
import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.domain.model.SearchRecommendModel
import dorvovia.app1111.core_lib.domain.model.isFastOnJobEmptySettings
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.scrollChildToStart
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentFastOnJobHomeBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.CustomThemeHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.PartTimeHomeWorkTimeHelper
import dorvovia.app1111.helper.getLocationSelectedCount
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.holder.HomeAdBannerDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.view.Search.HistoricalRecordFragment
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchKeywordRecordFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.filterDialog.salaryType.SalaryTypeDialog
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.PageType
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog
import dorvovia.app1111.view.home.HomeTab.HomeCustomTabType
import dorvovia.app1111.view.home.HomeTab.HomeJobAdapter
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FastOnJobHomeFragment : HomeBaseFragment(), BelongsToHomeTab {

    companion object {
        @JvmStatic
        fun newInstance() = FastOnJobHomeFragment().apply {
            arguments = bundleOf()
        }

        /**
         * Used both to listen for the keyword-history result and as the request key handed to
         * SearchKeywordRecordFragment, so both uses must keep the same value for a picked keyword
         * to come back.
         */
        private const val REQUEST_KEY_KEYWORD_HISTORY = "request_key_keyword_history"
    }

    override val tabBarType: TabBarType = TabBarType.HOME
    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    /**
     * Reads the current keyword state on each query, so the bottom tab bar is reported hidden
     * while the keyword overlay is shown.
     */
    override val tabBarVisible: Boolean
        get() = !viewModel.keywordState.value.isKeywordMode

    private var _binding: FragmentFastOnJobHomeBinding? = null
    /**
     * Throws a NullPointerException outside the onCreateView to onDestroyView window, so callbacks
     * that can outlive the view must not touch it after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * The fragment's own view model; all search data, job list pages and keyword state are read
     * from its state flows rather than kept in fields here.
     */
    val viewModel: FastOnJobHomeViewModel by viewModel()
    val gson: Gson by inject()

    /**
     * Kept so onDestroyView can dismiss the last shown recommend dialog; each new dialog
     * overwrites it.
     */
    private var searchRecommendDialog: SearchRecommendDialog? = null
    /**
     * Survives view recreation because onDestroyView does not clear it, so setupRecyclerView
     * reattaches the same adapter and its loaded rows.
     */
    private var jobListAdapter: HomeJobAdapter? = null
    private var relatedKeywordAdapter: RelatedKeywordAdapter? = null

    /**
     * Set by updateKeywordPage just before it fills the search box. That setText fires
     * afterTextChanged at once, and the flag makes the watcher skip that single call so a
     * prefilled keyword does not start a related-keyword request.
     */
    private var setKeywordFlag = false

    /**
     * Requests the next page on a downward scroll once the last item is on screen. Example: 5
     * attached children, first visible position 15 and 20 items give 5 + 15 == 20, so
     * fetchJobList(true) runs.
     */
    private val jobListScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    // childCount counts views attached to the RecyclerView, which here stands in
                    // for the number of visible rows.
                    val visibleCount: Int = recyclerView.childCount
                    val totalCount: Int = recyclerView.adapter?.itemCount ?: 0
                    val firstVisiblePosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if ((visibleCount + firstVisiblePosition) == totalCount) {
                        fetchJobList(true)
                    }
                }
            }
        }
    }

    /**
     * Reacts only to whole-list changes: notifyItemChanged reaches onItemRangeChanged instead, so
     * the lazy-load footer updates below do not trigger it.
     */
    private val jobListAdapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // With exactly one item in the adapter the area under the list shows the no-data
                // image; any other count restores the plain background colour.
                if (jobListAdapter?.itemCount == 1) {
                    binding.ivJobListBottomBackground.setBackgroundResource(R.drawable.job_no_data)
                } else {
                    binding.ivJobListBottomBackground.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.back_ground)
                    )
                }
            }
        }
    }

    /*--------------- life cycle start ---------------*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the fragment's own layoutInflater and hands the root to provideMainView
        // before the base class builds the view it returns.
        _binding = FragmentFastOnJobHomeBinding.inflate(layoutInflater)
        provideMainView(binding.root)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses only a dialog still attached, and allows state loss because the view may be
        // torn down after the instance state was saved.
        searchRecommendDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        searchRecommendDialog = null

        // setupRecyclerView registers this observer every time a view is created, so it must be
        // removed here or the kept adapter would collect duplicate observers.
        jobListAdapter?.unregisterAdapterDataObserver(jobListAdapterDataObserver)

        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Hide and show transactions do not recreate the view, so the keyword record list is
            // reloaded each time the tab is shown again.
            viewModel.updateSearchKeywordRecord()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: addOnScrollListener accepts duplicates, so without the removal
        // each resume would add another listener and fire page loads several times.
        binding.rvJobList.removeOnScrollListener(jobListScrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.rvJobList.addOnScrollListener(jobListScrollListener)
    }

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        // Pushes the header below the status bar using the top system-bar inset, with 20dp on each
        // side; the IME inset is not used.
        binding.clHeader.setPadding(20.DP, systemBars.top, 20.DP, 0)
    }
    /*--------------- life cycle end   ---------------*/

    /*--------------- set up start   ---------------*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: texts and widgets are prepared and a first fetch may start before the
        // observers attach, and listeners attach last so no click reaches a half-built screen.
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        doInitialized()
        setObserver()
        setListener()
        setFragmentResultListener()
    }

    private fun translatedTextOnView() {
        binding.tvFullTimeBtn.text = getTranslatedText(core_lib.R.string.g_fullTime)
        binding.tvPartTimeBtn.text = getTranslatedText(core_lib.R.string.home_partTimeWork)
        binding.tvFastOnJobBtn.text = getTranslatedText(core_lib.R.string.home_doJobNow)
        binding.tvSearchText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
        // Appends " >" to the translated record label as a visual hint that it opens another page.
        binding.tvHistorySearch.text = "${getTranslatedText(core_lib.R.string.home_searchRecord)} >"

        binding.sovCategory.text = getTranslatedText(core_lib.R.string.home_job_category)
        binding.sovRegion.text = getTranslatedText(core_lib.R.string.home_place)
        binding.sovSalary.text = getTranslatedText(core_lib.R.string.home_treatment)
        binding.sovTime.text = getTranslatedText(core_lib.R.string.home_timeSlot)

        binding.tvNoJobList.text = getTranslatedText(core_lib.R.string.home_resetConditionsTryAgain)

        binding.searchLayout.searchBar.searchText.hint =
            getTranslatedText(core_lib.R.string.home_keywordHint)
        binding.searchLayout.cancelButton.text = getTranslatedText(core_lib.R.string.g_cancel)
        binding.searchLayout.keywordRecordHeader.text =
            getTranslatedText(core_lib.R.string.home_keywordHistoryTip)
        binding.searchLayout.checkSearchKeywordRecordButton.text =
            getTranslatedText(core_lib.R.string.home_viewKeywordHistory)
    }

    private fun doInitialized() {
        // Posted so the horizontal switch has been laid out before it is scrolled to show the
        // fast-on-job tab at its start.
        binding.hsHomeSwitch.post {
            binding.hsHomeSwitch.scrollChildToStart(
                binding.tvFastOnJobBtn,
                true
            )
        }

        binding.searchLayout.searchBar.searchBarImg.imageTintList =
            ContextCompat.getColorStateList(
                requireContext(), R.color.core_fast_on_job_home_search_icon
            )

        setAIAssistantView(binding.aiAssistantView)

        setFunctionVisible()

        setFestivalStyle()

        setHomeAdBanner()

        setupRecyclerView()
        setApplicationBoxCount()
        // Loads the job ids already in the application box, used when drawing application-box
        // buttons on list rows.
        callApiGetApplicationBoxJobIds()

        // Fetches only while the view model is still in IS_REFRESH, such as on the first view; a
        // recreated view whose state already holds results reuses them without a new request.
        if (viewModel.state.value.jobListState.searchState == FastOnJobHomeViewModel.SearchState.IS_REFRESH) {
            fetchJobList()
        }
    }

    private fun setFestivalStyle() {
        with(binding) {
            // Applies the festival theme only when a theme resource exists; colours that
            // Method.parseColorOrNull cannot parse leave the default styling in place.
            CustomThemeHelper.getAppResource()?.let { resource ->
                resource.homeHeaderImage?.url?.let {
                    // The header image is shown only when the theme gives a URL; otherwise the
                    // view is hidden.
                    topBackground.isVisible = true
                    Glide.with(baseActivity)
                        .load(it)
                        .into(topBackground) ?: run { topBackground.isVisible = false }
                } ?: run { topBackground.isVisible = false }

                resource.roleTypeTabTextColor?.let { Method.parseColorOrNull(it) }?.let {
                    tvFullTimeBtn.setTextColor(it)
                    tvPartTimeBtn.setTextColor(it)
                    // The fast-on-job tab is the selected one, so it also gets a background built
                    // from the theme's tab text colour.
                    tvFastOnJobBtn.background = createRoleTypeTabBackground(it)
                    tvFastOnJobBtn.setTextColor(it)
                }

                resource.searchHistoryTextColor?.let { Method.parseColorOrNull(it) }
                    ?.let {
                        imgMapFindJob.imageTintList = ColorStateList.valueOf(it)
                        tvHistorySearch.setTextColor(it)
                        searchLayout.cancelButton.setTextColor(it)
                        TextViewCompat.setCompoundDrawableTintList(tvHistorySearch, ColorStateList.valueOf(it))
                    }
            }
        }
    }

    private fun setFunctionVisible() {
        with(binding) {
            imgSpeechSearchIcon.isVisible = needToShowSpeechBtn()
            // Server-side function switches can hide the salary and time-slot filters;
            // updateFilterItem still sets their texts even when hidden.
            sovSalary.isVisible = !FunSwitchDataHolder.INSTANCE.hideFastOnJobSearchSalaryFilters()
            sovTime.isVisible = !FunSwitchDataHolder.INSTANCE.hideFastOnJobSearchDateFilters()
        }
    }

    private fun setHomeAdBanner() = with(binding) {
        // The banner callback maps null banners to id 0 and empty strings, so a null entry still
        // takes a page in the pager.
        HomeAdBannerDataHolder.INSTANCE.getPartTimeJobAdBanners(lifecycleScope) {
            val adapter = HomeAdBannerAdapter(FastOnJobHomeFragmentSetHomeAdBanner11Adapter1(it, this@FastOnJobHomeFragment))
            val list = it.map { banner ->
                HomeAdBannerViewData(
                    banner?.adId ?: 0,
                    banner?.imageUrl ?: "",
                    banner?.linkUrl ?: "",
                )
            }
            adapter.submitList(list)
            // The page indicator appears only with two or more banners; one banner alone shows no
            // dots.
            indicatorAd.isVisible = list.size > 1
            vpHomeAd.adapter = adapter
            binding.indicatorAd.setViewPager(binding.vpHomeAd)
            // Registering the indicator's observer keeps its dots in step if the banner list is
            // later resubmitted.
            adapter.registerAdapterDataObserver(binding.indicatorAd.adapterDataObserver)
        }
    }

    private fun setFragmentResultListener() {
        // 上方關鍵字歷史
        setFragmentResultListener(REQUEST_KEY_KEYWORD_HISTORY) { _, bundle ->
            bundle.takeIf { it.containsKey("on_item_click") }?.apply {
                getString("on_item_click", "").run {
                    handleSearchKeyword(this)
                }
            }
        }

        // Routes the collect-folder result events through JobCollectHelper, with the progress view
        // and favourite snackbar supplied by this fragment.
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            fragment = this,
            moveFolder = { folder ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this@FastOnJobHomeFragment,
                    movedFolderInfo = folder,
                    showLoading = { isProgress ->
                        if (isProgress) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    showFavoriteSnackbar = { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            },
            showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this@FastOnJobHomeFragment)
            },
            createFolder = { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this@FastOnJobHomeFragment,
                    folderName = folderName,
                    showLoading = { isProgress ->
                        if (isProgress) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    showFavoriteSnackbar = { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            }
        )

    }
    /*--------------- set up end   ---------------*/

    /*--------------- event listener start ---------------*/
    private fun setListener() {
        // 全時職務
        binding.tvFullTimeBtn.setOnClickListener {
            // Logs the click to both the catch log and analytics before the page is replaced.
            callApiCatchLog(itemName = R.string.event_job_home_switch_full_time)
            FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_change_to_ft_mode), CatchLogEvent.CLICK)

            replacePage(HomeFragment())

            // The app mode is set after the page swap, and the bottom tab bar is passed only when
            // the host activity is MainActivity, otherwise null.
            AppModeHelper.setAppMode(AppMode.FULL_TIME, (activity as? MainActivity)?.bottomTabBar)
        }

        // 兼職工作
        binding.tvPartTimeBtn.setOnClickListener {
            callApiCatchLog(itemName = R.string.event_job_home_switch_part_time)
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_change_to_pt_mode), CatchLogEvent.CLICK)

            replacePage(PartTimeHomeFragment())

            AppModeHelper.setAppMode(AppMode.PART_TIME, (activity as? MainActivity)?.bottomTabBar)
        }

        // 地圖找工作
        binding.imgMapFindJob.setOnClickListener {
            callApiCatchLog(itemName = R.string.event_job_home_map_find_job)
            gotoNextPage(MapJobFragment.newInstance())
        }

        // 搜尋工作
        binding.clSearchBar.setOnClickListener {
            callApiCatchLog(itemName = R.string.event_job_home_search_condition_keyword)
            // Only flips the mode in the view model; the overlay appears when keywordState emits
            // and updateKeywordPage runs.
            viewModel.switchKeywordMode(true)
        }

        // 取消關鍵字搜尋
        binding.searchLayout.cancelButton.setOnClickListener {
            // The keyboard is hidden and focus cleared before leaving keyword mode, so the
            // keyboard does not stay over the restored home view.
            Utils.hideKeyboard(requireActivity())
            binding.searchLayout.searchBar.searchText.clearFocus()
            viewModel.switchKeywordMode(false)
        }

        binding.searchLayout.searchBar.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, including the empty text left by the clear button;
            // updateRelatedKeywordListState later hides the list for an empty keyword.
            override fun afterTextChanged(s: Editable?) {
                if (setKeywordFlag) {
                    setKeywordFlag = false
                    return
                }
                val keyword = s.toString()
                binding.searchLayout.searchBar.clearButton.isVisible = keyword.isNotEmpty()
                viewModel.searchRelatedKeywordList(userId, keyword)
            }
        })

        binding.searchLayout.searchBar.clearButton.setOnClickListener {
            // Clearing goes through the watcher, which hides this button and sends an empty
            // related-keyword query.
            binding.searchLayout.searchBar.searchText.setText("")
        }

        // 搜尋紀錄
        binding.searchLayout.checkSearchKeywordRecordButton.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
            // The record page sends a picked keyword back under REQUEST_KEY_KEYWORD_HISTORY,
            // handled in setFragmentResultListener.
            val viewData = SearchKeywordRecordViewData(
                REQUEST_KEY_KEYWORD_HISTORY,
                PreferenceHelper.KeywordRecordType.FastOnJob
            )
            hideAndGoToNextPage(SearchKeywordRecordFragment.newInstance(viewData))
        }

        // The keyboard's search action submits the typed text through the same path as chip and
        // suggestion clicks.
        setEditTextSearchActionListener(binding.searchLayout.searchBar.searchText) { submitKeyword ->
            handleSearchKeyword(submitKeyword)
        }

        // 語音搜尋
        with(binding.imgSpeechSearchIcon) {
            setOnClickListener(onSpeechBtnClick)
        }

        binding.tvHistorySearch.setOnClickListener {
            callApiCatchLog(itemName = R.string.event_job_home_search_record)
            gotoNextPage(
                HistoricalRecordFragment.newInstance(
                    recordType = PreferenceHelper.SearchRecordType.FastOnJob,
                    type = 10
                )
            )
        }

        // 工作類別
        binding.sovCategory.setOnClickListener {
            // Category and region share the recommend dialog: a result is saved without a keyword,
            // pushed into the view model, and then the first page is fetched again.
            displaySearchRecommendDialog(PageType.JobRecommend(viewModel.state.value.searchData)) { searchRecord ->
                saveSearchRecord(searchRecord, movedKeyword = "")
                viewModel.updateSearchRecommendData(getUserData(), searchRecord)
                fetchJobList()
            }
        }

        // 工作地區
        binding.sovRegion.setOnClickListener {
            displaySearchRecommendDialog(PageType.WorkArea(viewModel.state.value.searchData)) { searchRecord ->
                saveSearchRecord(searchRecord, movedKeyword = "")
                viewModel.updateSearchRecommendData(getUserData(), searchRecord)
                fetchJobList()
            }
        }

        // 工作待遇
        binding.sovSalary.setOnClickListener {
            // The salary dialog is shown on the child fragment manager with the current search
            // data, and its result comes back through the callback object built with this
            // fragment.
            SalaryTypeDialog.newInstance(
                colorMode = AppModeHelper.getAppMode(),
                searchData = viewModel.state.value.searchData,
                isPreviewJobCount = true
            ).setCallback(FastOnJobHomeFragmentSetListener131(this@FastOnJobHomeFragment)).show(childFragmentManager)
        }

        // 時段
        binding.sovTime.setOnClickListener {
            // Takes a snapshot of the search data at click time, used for the preselected time
            // slots and passed to the selection listener.
            val searchData = viewModel.state.value.searchData
            PartTimeHomeWorkTimeHelper()
                .apply {
                    setOnWorkTimeSelectedListener(FastOnJobHomeFragmentSetListener1411(searchData, this@FastOnJobHomeFragment))
                }
                .showWorkTimeDialog(
                    baseFragment = this@FastOnJobHomeFragment,
                    selectedWorkLTimeList = searchData.advancedData.workTimeTypeList.orEmpty()
                )
        }
    }

    /**
     * Shown on the parent fragment manager with fast-on-job colours and data; the reference is
     * kept so onDestroyView can dismiss it.
     */
    private fun displaySearchRecommendDialog(page: PageType, onResult: (SearchData) -> Unit) {
        searchRecommendDialog = SearchRecommendDialog.newInstance(
            colorMode = AppMode.FAST_ON_JOB,
            dataMode = AppMode.FAST_ON_JOB,
            pageType = page,
            isPreviewJobCount = true,
        ).setCallback(object : SearchRecommendDialog.Callback {
            override fun onResult(item: SearchData) = onResult(item)
        })
        searchRecommendDialog?.show(parentFragmentManager)
    }

    /**
     * Order matters: the overlay is closed first, the keyword is copied into the current search
     * data and persisted, and the view model is updated before fetchJobList, which reads its
     * search data from the view model state.
     */
    private fun handleSearchKeyword(keyword: String) {
        Utils.hideKeyboard(requireActivity())
        viewModel.switchKeywordMode(false)
        val searchData = viewModel.state.value.searchData.copy(_keyword = keyword)
        saveSearchRecord(searchData, movedKeyword = keyword)
        viewModel.updateSearchData(searchData)
        fetchJobList()
    }

    /**
     * Tags the record with the fast-on-job vacancy type before storing. The keyword list is
     * written only for a non-empty keyword, while the filter history and the home filter setting
     * are written every time.
     */
    fun saveSearchRecord(searchData: SearchData, movedKeyword: String = "") {
        val record = searchData.copy(_type = JobVacanciesType.FAST_ON_JOB.code)

        if (movedKeyword.isNotEmpty()) {
            // 儲存搜尋關鍵字資料
            SearchKeywordManager.saveSearchKeyword(
                PreferenceHelper.KeywordRecordType.FastOnJob,
                movedKeyword
            )
        }

        // 儲存 Filter 資料
        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.FastOnJob, record)

        // Any failure to serialise or store the filter setting is swallowed, so the search and
        // fetch still go ahead.
        runCatching {
            PreferenceHelper.setFastOnJobHomeFilterSetting(gson.toJson(record))
        }
    }

    private fun setObserver() {
        // Each block restarts whenever the view lifecycle reaches STARTED again, so the latest
        // state is redrawn after the screen returns.
        launchAndRepeatStarted(
            { viewModel.state.collect { handleUIState(it) } },
            { viewModel.keywordState.collect { handleKeywordState(it) } },
            { viewModel.resultHttpData.collect { handleResultHttpData(it) } }
        )
    }

    fun handleUIState(uiState: FastOnJobHomeViewModel.UiState) {
        val binding = binding
        // Once local data has loaded, the first-use recommend dialog is queued through
        // popupManager until it reports completion; showFirstUseSearchRecommendDialog decides
        // whether anything is shown.
        if (!popupManager.isCompleted() && uiState.isLoadedLocalData) {
            popupManager.show {
                showFirstUseSearchRecommendDialog(uiState.searchData, uiState.localSearchRecommend)
            }
        }
        binding.run {
            // Every state emission redraws the keyword text, filter labels and job list together.
            tvSearchText.text = uiState.searchData.keyword
            updateFilterItem(uiState.searchData)
            updateJobListState(uiState.jobList, uiState.jobListState)
        }
    }

    fun handleKeywordState(keywordState: FastOnJobHomeViewModel.KeywordUiState) {
        with(keywordState) {
            updateKeywordPage(this)

            // Rebuilds the keyword record chips on every keyword state emission, not only when the
            // overlay opens.
            updateSearchKeywordRecord(searchRecordList)
        }
    }

    fun handleResultHttpData(resultHttpData: ResultHttpData?) {
        resultHttpData?.let {
            // Every non-null result first goes through the base handling; only a 200 reply tagged
            // with the corp-and-job action is then parsed for collect data.
            super.onResult(it)
        }
        if (resultHttpData?.rtnCode == 200 && resultHttpData.tag == ApiAction.API_JOB_ACTION_CORP_AND_JOB) {
            parseCollectData(resultHttpData)
        }
    }

    /**
     * Builds each adapter once per fragment instance and reattaches it to a new view; the spacing
     * decoration is added only when none exists, so recreated views do not stack the spacing.
     */
    private fun setupRecyclerView() {
        val binding = binding
        with(binding.rvJobList) {
            if (adapter == null) {
                if (jobListAdapter == null) {
                    val list = mutableListOf<HomeJobViewData>()

                    jobListAdapter = HomeJobAdapter(
                        populateViews = listOf(),
                        pixelConvertor = HomeJobAdapter.PixelConvertor { dp -> dp.DP.roundToInt() },
                        todayConvertor = HomeJobAdapter.TodayConvertor { dateString ->
                            Utils.getUtils(requireContext())
                                .getToday(dateString, requireContext())
                        },
                        corpAndJobStatusProvider = HomeJobAdapter.CorpAndJobStatusProvider {
                            // Read from the data manager when a row asks for it, so the latest
                            // corp-and-job status is used; a missing or other-typed value gives
                            // null.
                            mDataManager.getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData
                        },
                        salaryColor = ContextCompat.getColor(
                            baseActivity,
                            R.color.black_text_color_2
                        ),
                        noticeBarColor = ContextCompat.getColor(
                            baseActivity,
                            R.color.list_background
                        ),
                        readBGColor = ContextCompat.getColor(
                            baseActivity,
                            R.color.list_read_background
                        ),
                        filledHeartDrawable = ContextCompat.getDrawable(
                            baseActivity,
                            R.drawable.list_heart_selected
                        ),
                        outlinedHeartDrawable = ContextCompat.getDrawable(
                            baseActivity,
                            R.drawable.list_heart
                        ),
                        replyDayText = getTranslatedText(core_lib.R.string.home_instantReply),
                        emergencyNeedText = getTranslatedText(core_lib.R.string.home_urgent),
                        scaleAnimation = (AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.collect_click
                        ) as ScaleAnimation),
                        homeCustomTabType = HomeCustomTabType.PART_TIME_HOME_TYPE
                    ).apply {
                        setOnJobEventHandle(getOnJobEventHandle(this))
                        // Tapping the footer after a failed page load retries the next page.
                        setOnLoadMoreErrorClick { fetchJobList(isNextPage = true) }
                        setOnApplicationBoxButtonClickListener(getOnApplicationBoxEventHandle(this))
                    }
                }

                this.adapter = jobListAdapter
            }

            // Registered on each view creation; the matching unregister is in onDestroyView.
            jobListAdapter?.registerAdapterDataObserver(jobListAdapterDataObserver)

            if (this.itemDecorationCount <= 0) {
                addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, 8.DP))
            }
        }

        with(binding.searchLayout.relatedKeywordRecyclerView) {
            val context = requireContext()
            // A fresh layout manager and animator are set on every call, since a new view brings a
            // new RecyclerView.
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()

            if (adapter == null) {
                if (relatedKeywordAdapter == null) {
                    relatedKeywordAdapter = RelatedKeywordAdapter(
                        startIconRes = R.drawable.search_gray_16,
                        textColorRes = R.color.gray,
                        highlightTextColorRes = R.color.core_fast_on_job_home_list_item,
                        onItemClick = { handleSearchKeyword(it) },
                    )
                }
                adapter = relatedKeywordAdapter
            }
        }
    }

    /*--------------- event listener end   ---------------*/

    private fun updateKeywordPage(state: FastOnJobHomeViewModel.KeywordUiState) {
        val binding = binding

        // Reads visibility before it changes, so the keyword is prefilled only on the move into
        // keyword mode; later emissions while the overlay is open keep what the user typed.
        val isShow = binding.searchLayout.root.isVisible

        if (state.isKeywordMode && !isShow) {
            setKeywordFlag = true
            val keyword = viewModel.state.value.searchData.keyword
            with(binding.searchLayout.searchBar.searchText) {
                setText(keyword)
                // Puts the caret after the prefilled keyword, for example at 5 for a five-letter
                // keyword.
                setSelection(keyword.length)
                requestFocus()
                Utils.showKeyboard(requireActivity(), this)
            }
        }

        // The header search bar and body are hidden exactly when the overlay is shown, so only one
        // of the two search views is ever visible.
        binding.clSearchKeyword.isVisible = state.isKeywordMode.not()
        binding.clBody.isVisible = state.isKeywordMode.not()
        binding.searchLayout.root.isVisible = state.isKeywordMode

        if (state.isKeywordMode) {
            updateRelatedKeywordListState(state.relatedKeyword, state.relatedKeywordList)
        }

        // The bottom tab bar is hidden through the shared view model during keyword mode, in step
        // with tabBarVisible.
        sharedViewModel.updateBottomTabBarVisible(state.isKeywordMode.not())
    }

    private fun updateFilterItem(searchData: SearchData) {
        val binding = binding

        // Labels show the selection count after the title. Example: 3 selected hotkeys give the
        // category label plus " 3" and mark it selected; 0 leaves the bare title and unselected.
        searchData.searchRecommendHotkeyList.orEmpty().size.let { count ->
            binding.sovCategory.text = "${getTranslatedText(core_lib.R.string.home_job_category)}".plus(
                if (count > 0) " $count" else ""
            )
            binding.sovCategory.isSelected = count > 0
        }

        searchData.getLocationSelectedCount().let { count ->
            binding.sovRegion.text = "${getTranslatedText(core_lib.R.string.home_place)}".plus(
                if (count > 0) " $count" else ""
            )
            binding.sovRegion.isSelected = count > 0
        }

        // Salary counts both lists together, so one salary type and two salary items show 3.
        val salaryCount = searchData.fastOnJobSalaryType.size + searchData.salaryItem.size

        binding.sovSalary.text = "${getTranslatedText(core_lib.R.string.home_treatment)}".plus(
            if (salaryCount > 0) " $salaryCount" else ""
        )
        binding.sovSalary.isSelected = salaryCount > 0

        // Time slots with no equal to 0 are left out of the count, so entries numbered 0, 2 and 5
        // show 2.
        searchData.advancedData.workTimeTypeList.orEmpty().filter { it.no != 0 }.size.let { size ->
            binding.sovTime.text = "${getTranslatedText(core_lib.R.string.home_timeSlot)}".plus(
                if (size > 0) " $size" else ""
            )
            binding.sovTime.isSelected = size > 0
        }
    }

    private fun updateJobListState(
        jobList: List<HomeJobViewData>,
        jobListState: FastOnJobHomeViewModel.JobListState,
    ) {
        when (jobListState.searchState) {
            // A refresh hides both the list and the empty view and runs the shimmer placeholder
            // until results arrive.
            FastOnJobHomeViewModel.SearchState.IS_REFRESH -> {
                binding.rvJobList.isVisible = false
                binding.clNoJobList.isVisible = false

                binding.shimmerJobList.isVisible = true
                binding.shimmerJobList.startShimmer()
            }

            FastOnJobHomeViewModel.SearchState.IS_SEARCHED_RESULT, FastOnJobHomeViewModel.SearchState.IS_FINISHED -> {
                binding.rvJobList.isVisible = true
                binding.clNoJobList.isVisible = false

                binding.shimmerJobList.isVisible = false
                binding.shimmerJobList.stopShimmer()

                // The lazy-load footer is closed before the new rows are given to the adapter
                // together with the current collected job ids.
                closeLazyLoad()
                jobListAdapter?.updateList(
                    jobList.toMutableList(),
                    JobCollectHelper.INSTANCE.collectJobIds

                )
            }

            FastOnJobHomeViewModel.SearchState.IS_LOADING_MORE -> {
                binding.rvJobList.isVisible = true
                binding.clNoJobList.isVisible = false

                binding.shimmerJobList.isVisible = false
                binding.shimmerJobList.stopShimmer()

                // The loading footer is shown only when the list holds at least a full page.
                // Example: pageSize 20 with 20 rows shows it; 12 rows do not.
                if (jobList.size >= jobListState.pageSize) {
                    startLazyLoad()
                }
            }

            // Only an empty first page shows the no-result view; an empty later page keeps the
            // list and shows the retry footer instead.
            FastOnJobHomeViewModel.SearchState.IS_FIRST_NO_SEARCH_RESULT -> {
                binding.rvJobList.isVisible = false
                binding.clNoJobList.isVisible = true

                binding.shimmerJobList.isVisible = false
                binding.shimmerJobList.stopShimmer()
            }

            FastOnJobHomeViewModel.SearchState.IS_NO_SEARCH_RESULT -> {
                binding.rvJobList.isVisible = true
                binding.clNoJobList.isVisible = false

                binding.shimmerJobList.isVisible = false
                binding.shimmerJobList.stopShimmer()

                // Marks the footer as a load-more error, whose click handler set in
                // setupRecyclerView fetches the next page again.
                failedLazyLoad()
            }
        }
    }

    private fun updateRelatedKeywordListState(
        keyword: String,
        list: List<KeywordData>,
    ) {
        with(binding.searchLayout) {
            // Suggestions show only while this fragment is visible and both the typed keyword and
            // the result list are non-empty; otherwise the list is hidden.
            if (this@FastOnJobHomeFragment.isVisible && list.isNotEmpty() && keyword.isNotEmpty()) {
                relatedKeywordAdapter?.submitList(
                    list.map { RelatedKeywordData(it.keyword, keyword) }
                )
                relatedKeywordRecyclerView.isVisible = true
            } else {
                relatedKeywordRecyclerView.isVisible = false
            }
        }
    }

    private fun showFirstUseSearchRecommendDialog(
        searchData: SearchData,
        local: SearchRecommendModel?,
    ) {
        // 未登入且尚未顯示過時顯示 Dialog
        if (isLogin().not() && !PreferenceHelper.isShowFastOnJobSearchRecommendPopup()) {
            displaySearchRecommendDialog(PageType.FirstUse(searchData)) { searchRecord ->
                // 保存狀態
                PreferenceHelper.setShowFastOnJobSearchRecommendPopup(true)
                viewModel.updateSearchRecommendData(getUserData(), searchRecord)
                fetchJobList()
            }
        } else if (isLogin() && local?.isFastOnJobEmptySettings() ?: true) {
            displaySearchRecommendDialog(PageType.FirstUse(searchData)) { searchRecord ->
                saveSearchRecord(searchRecord, movedKeyword = "")
                viewModel.updateSearchRecommendData(getUserData(), searchRecord)
                fetchJobList()
            }
        }
    }

    private fun updateSearchKeywordRecord(records: List<String>): ChipGroup {
        val chipGroup = binding.searchLayout.keywordRecordChipGroup
        // The chips are rebuilt from scratch each time, and the whole record group is hidden when
        // there are no records.
        chipGroup.removeAllViews()
        binding.searchLayout.keywordViewGroup.isVisible = records.isNotEmpty()
        records.forEach { record ->
            val chip = layoutInflater.inflate(
                R.layout.key_chip_layout,
                chipGroup,
                false
            ) as Chip
            chip.text = record
            chip.setOnClickListener {
                // A chip click runs the same search path as a typed keyword, so the keyword is
                // also saved again to the record list.
                handleSearchKeyword(record)
            }
            chipGroup.addView(chip)
        }
        return chipGroup
    }

    /**
     * Turns the lazy-load footer off. Any error from the adapter update is swallowed, so a bad
     * notify position cannot crash the screen.
     */
    fun closeLazyLoad() {
        try {
            jobListAdapter?.run {
                this.setCanLazyLoad(false)
                notifyItemChanged(itemCount)
            }
        } catch (ignore: Throwable) {
        }
    }

    private fun startLazyLoad() {
        try {
            jobListAdapter?.run {
                this.setCanLazyLoad(true)
                this.setIsLoadMoreError(false)
                // Notifies the last position, where the adapter draws the lazy-load footer, so it
                // redraws in its loading form.
                notifyItemChanged(itemCount - 1)
            }
        } catch (ignore: Throwable) {
        }
    }

    private fun failedLazyLoad() {
        try {
            jobListAdapter?.run {
                this.setCanLazyLoad(true)
                // Same footer update as startLazyLoad but in the error form, which the retry click
                // handles.
                this.setIsLoadMoreError(true)
                notifyItemChanged(itemCount - 1)
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Sends a catch-log entry holding the search data as JSON plus page size, page and user id
     * before asking the view model to fetch. The logged page values are those in the state before
     * this fetch.
     */
    fun fetchJobList(isNextPage: Boolean = false) {
        val searchData = viewModel.state.value.searchData

        val jobState = viewModel.state.value.jobListState
        callApiCatchLog(
            CatchLogEvent.API,
            R.string.event_job_home_api_find_job,
            searchData.toJSONObject().apply {
                put("pageSize", jobState.pageSize)
                put("page", jobState.page)
                put("userID", userId)
            }.toString()
        )

        // The view model receives the raw job data and converts it through ConvertUtils into the
        // rows the adapter shows.
        viewModel.fetchJobList(getUserData(), isNextPage) { jobs ->
            ConvertUtils.INSTANCE.convertJobDataList(jobs)
        }
    }
}
