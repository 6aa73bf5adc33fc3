/*
 * Shows one home tab's paged job list, built either from a résumé's matching conditions or from a
 * stored search record, and keeps each row's favourite and application-box state in sync.
 * setupView picks the source from pageType, and reFetchAllList then runs the collect-status,
 * changed-condition and first-page requests concurrently before handing each result to
 * parseApiData. parseApiData merges every page into jobDataList and pushes it to the adapter,
 * while the scroll listener asks getNextPage for more pages once the bottom is reached. When the
 * user's own results run out and a changed condition has a positive count, paging restarts on the
 * changed-condition search behind a Subtitle row. searchPage, jobDataList, isLoadingMore,
 * isExtraSearchStart and the two totals form the shared paging state, and the refresh handler
 * resets them.
 */
package dorvovia.app1111.view.home.HomeTab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.ChangeConditionResponse
import com.lorderel.newapi.model.convertToSearchMap
import com.lorderel.newapi.model.findMatchCondition
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import dorvovia.app1111.Data.ChangeConditionData
import dorvovia.app1111.Data.HomeJobPairReadData
import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.Data.SearchPage
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.OnApplicationBoxButtonClickListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Type.LabelType
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.FragmentHomeSearchBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.HomeJobPairReadDataHelper
import dorvovia.app1111.helper.HomePageAdCampaignsHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.labelSource.HomeLabelSourceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The adapter calls back into onClickCollect and onClickJobItem through OnJobEventHandle, which is
 * registered in provideAdapter.
 */
class HomeSearchFragment : JobBaseFragment(), HomeJobAdapter.OnJobEventHandle {

    /**
     * This is null between onDestroyView and the next onCreateView, and every view accessor goes
     * through it with safe calls, so callbacks that arrive after the view is gone touch nothing.
     */
    private var _binding: FragmentHomeSearchBinding? = null
    private val binding get() = _binding
    /**
     * Set through setCallback and told when the list starts and stops scrolling; null means nobody
     * listens.
     */
    private var callback: Callback? = null

    /**
     * keyName is only formatted into the job-card click log, while pageType is compared with
     * HomeCustomTabType values to choose the data source.
     */
    private var keyName: String? = null
    private var pageType: String? = null

    private val apiRepository: ApiRepository by inject()

    private var homeListAdapter: HomeJobAdapter? = null

    /**
     * Starts true so the scroll listener cannot request a page before the first page is parsed; a
     * parsed page or a first-page error sets it back to false.
     */
    private var isLoadingMore = true
    /**
     * Once true, getSearchData(false) pages through changeConditionData.searchParams instead of
     * mSearchData; the refresh handler sets it back to false.
     */
    private var isExtraSearchStart = false

    /**
     * pageIndex is the next page to request: parseApiData increments it after each search page,
     * and refresh or the start of the extra search resets it to 1 with size 20.
     */
    private val searchPage = SearchPage(
        pageIndex = 1,
        pageSize = 20
    )

    private var mSearchData = SearchData()
    /**
     * Every row shown so far, including Subtitle and Empty rows; setupView hands it back to the
     * adapter when the view is recreated.
     */
    private var jobDataList: MutableList<HomeJobViewData> = mutableListOf()
    /**
     * Total reported by the latest search response. At MIN_VALUE, isMax is true for any size
     * before the extra search, and listApiErrorHandle sets MAX_VALUE so isMax stays false.
     */
    private var originTotalCount = Int.MIN_VALUE

    /**
     * Suggested alternative search from getChangeCondition; a count above zero is what allows the
     * extra search to start.
     */
    private var changeConditionData = ChangeConditionData(
        title = "",
        searchParams = mapOf(),
        count = 0
    )

    /**
     * Set once when the extra search begins, as originTotalCount (own total) plus
     * changeConditionData.count. Later responses overwrite originTotalCount, so this keeps the
     * combined bound for isMax.
     */
    private var totalCount = Int.MIN_VALUE
    private var adapterUpdateObserver: RecyclerView.AdapterDataObserver? = null


    companion object {
        private const val TAB_TYPE_KEY = "TAB_TYPE_KEY"
        private const val TAB_KEY_NAME = "TAB_KEY_NAME"

        /**
         * Both values go into the arguments bundle and are read back in onCreate, so they survive
         * when the system re-creates the fragment.
         */
        @JvmStatic
        fun newInstance(
            pageType: String,
            keyName: String
        ) = HomeSearchFragment().apply {
            arguments = bundleOf(
                TAB_TYPE_KEY to pageType,
                TAB_KEY_NAME to keyName
            )
        }
    }

    private val homePageAdCampaignsHelper by lazy { HomePageAdCampaignsHelper() }

    private val jobRecyclerview: RecyclerView?
        get() = binding?.jobRecyclerview

    private val shimmerHomeListContainer: ShimmerFrameLayout?
        get() = binding?.shimmerHomeListContainer

    private val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.swipeRefreshLayout

    /**
     * Height of the bottom tab bar when hosted by MainActivity, otherwise 0, so snackbars are
     * placed above that bar.
     */
    private val snackbarBottomMargin: Int
        get() = ((baseActivity as? MainActivity)?.getBottomTabBarHeight() ?: 0)

    /**
     * Returns this so it can be chained onto newInstance.
     */
    fun setCallback(callback: Callback?): HomeSearchFragment {
        this.callback = callback
        return this
    }

    /**
     * Handles the results of the collect-folder dialogs: moving a job to a folder, asking for a
     * folder name, and creating the folder. Each action toggles the progress view while it runs
     * and ends with the favourite snackbar. It is called from every onViewCreated.
     */
    private fun setFragmentResultListener() {
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            fragment = this,
            moveFolder = {
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this,
                    movedFolderInfo = it,
                    showLoading = {
                        if(it){
                            showProgressView()
                        }else{
                            dismissProgressView()
                        }
                    },
                    showFavoriteSnackbar = {
                        showFavoriteSnackbar(it)
                    }
                )
            }, showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this@HomeSearchFragment)
            }, createFolder = {
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this@HomeSearchFragment,
                    folderName = it,
                    showLoading = {
                        if(it){
                            showProgressView()
                        }else{
                            dismissProgressView()
                        }
                    },
                    showFavoriteSnackbar = {
                        showFavoriteSnackbar(it)
                    }
                )
            }
        )
    }

    /**
     * Attached in onResume and removed in onPause, so only the visible tab loads pages.
     * canScrollVertically(1) being false means the list sits at its bottom. Example:
     * originTotalCount 45, 40 rows and isLoadingMore false calls getNextPage; at 45 rows,
     * closeLazyLoad runs instead.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!recyclerView.canScrollVertically(1)) {
                val currListSize = jobDataList.size

                if (isMax(currListSize)) {
                    closeLazyLoad()
                }

                if (!isMax(currListSize) && !isLoadingMore) {
                    getNextPage()
                }
            }
        }

        // Forwards drag and settle as scroll-begin and idle as scroll-stop to the callback, so the
        // host can react.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                    callback?.onScrollBegin()
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    callback?.onScrollStop()
                }
            }
        }
    }

    /**
     * Copies the tab type and key from the arguments before any view exists, because setupView
     * reads pageType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            pageType = bundle.getString(TAB_TYPE_KEY)
            keyName = bundle.getString(TAB_KEY_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentHomeSearchBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * Only the binding is dropped here: the adapter and jobDataList are kept, so setupView can
     * rebuild the list without a new request.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setFragmentResultListener()
    }

    /**
     * onResume undoes this pair, so the shimmer and scroll paging run only while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        stopShimmerAnimation()
        jobRecyclerview?.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        startShimmerAnimation()
        jobRecyclerview?.addOnScrollListener(scrollListener)
    }

    /**
     * On the first call the adapter is built and a load starts: the résumé type loads only when
     * logged in, and the search-record type always loads. Later calls reuse the kept adapter and
     * refill it from jobDataList with the current collected ids, making no request.
     */
    private fun setupView() {

        val currAdapter = homeListAdapter

        if (currAdapter == null) {

            homeListAdapter = provideAdapter()
            when {
                pageType == HomeCustomTabType.HOME_RESUME_PAIR_TYPE.type && isLogin() -> {
                    loadResumePairData()
                }
                pageType == HomeCustomTabType.HOME_SEARCH_RECORD_TYPE.type -> {
                    loadSearchRecordData()
                }
            }

        } else {
            homeListAdapter?.updateList(
                jobDataList,
                JobCollectHelper.INSTANCE.collectJobIds
            )
            showWholeListView()
        }

        setAdapterUpdateListener()
        setUpRecyclerView()
    }

    /**
     * The snackbar's action loads the user's collect folders and then opens the bottom sheet for
     * choosing one.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = parentFragment?.view,
            bottomMargin = snackbarBottomMargin,
            message = message
        ) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                fragment = this@HomeSearchFragment,
                showLoading = {
                    if (it) {
                        showProgressView()
                    } else {
                        dismissProgressView()
                    }
                }, showChooseFolderBottomSheet = { data ->
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(
                        fragment = this@HomeSearchFragment,
                        folderResultItems = data
                    )
                })
        }
    }

    /**
     * Any pageType other than the résumé type is treated as the search-record tab. Each `{ ...
     * }.invoke()` builds a converter or provider on the spot, wrapping helpers that need the
     * activity. The corp-and-job provider reads DataManager at call time, so it sees whatever
     * parseCollectData last stored.
     */
    private fun provideAdapter(): HomeJobAdapter {
        val baseActivity = baseActivity
        val homeTabType =
            if (pageType == HomeCustomTabType.HOME_RESUME_PAIR_TYPE.type) HomeCustomTabType.HOME_RESUME_PAIR_TYPE
            else HomeCustomTabType.HOME_SEARCH_RECORD_TYPE

        return HomeJobAdapter(populateViews = homePageAdCampaignsHelper.getCommercialAdCampaigns(this),
            pixelConvertor = {
                HomeJobAdapter.PixelConvertor { pixel ->
                    Utils.getdp(baseActivity, pixel)
                }
            }.invoke(),
            todayConvertor = {
                HomeJobAdapter.TodayConvertor { str ->
                    Utils.getUtils(baseActivity).getToday(str, baseActivity)
                }
            }.invoke(),
            corpAndJobStatusProvider = {
                HomeJobAdapter.CorpAndJobStatusProvider {
                    DataManager.getInstance(baseActivity)
                        .getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData
                }
            }.invoke(),
            salaryColor = ContextCompat.getColor(baseActivity, R.color.black_text_color_2),
            noticeBarColor = ContextCompat.getColor(baseActivity, R.color.list_background),
            readBGColor = ContextCompat.getColor(
                baseActivity,
                R.color.list_read_background
            ),
            filledHeartDrawable = ContextCompat.getDrawable(
                baseActivity,
                R.drawable.list_heart_selected
            ),
            outlinedHeartDrawable = ContextCompat.getDrawable(baseActivity, R.drawable.list_heart),
            replyDayText = baseActivity.getString(R.string.job_top_day),
            emergencyNeedText = baseActivity.getString(R.string.job_top_quick),
            scaleAnimation = AnimationUtils.loadAnimation(
                baseActivity,
                R.anim.collect_click
            ) as ScaleAnimation,
            homeCustomTabType = homeTabType,
            onEmptyButtonClick = {
                openLabelFragment(homeTabType)
            }).apply {
            // A click on the load-more error row retries through getNextPage, and application-box
            // clicks go to callApiChangeApplicationBoxState.
            setOnJobEventHandle(this@HomeSearchFragment)
            setOnLoadMoreErrorClick { getNextPage() }
            setOnApplicationBoxButtonClickListener(onApplicationBoxButtonClickListener())
        }
    }

    /**
     * Each home tab type opens the label page for its own label type, and the part-time type opens
     * nothing.
     */
    private fun openLabelFragment(currType: HomeCustomTabType) {
        when (currType) {
            HomeCustomTabType.HOME_RESUME_PAIR_TYPE -> {
                val nextPage = HomeLabelSourceFragment.newInstance(
                    labelType = LabelType.RESUME_MATCH
                )
                hideAndGoToNextPage(nextPage)
            }
            HomeCustomTabType.HOME_SEARCH_RECORD_TYPE -> {
                val nextPage = HomeLabelSourceFragment.newInstance(
                    labelType = LabelType.SEARCH_HISTORICAL
                )
                hideAndGoToNextPage(nextPage)
            }
            HomeCustomTabType.PART_TIME_HOME_TYPE -> Unit
        }
    }

    private fun onApplicationBoxButtonClickListener() = OnApplicationBoxButtonClickListener { position, data ->
        callApiChangeApplicationBoxState(data, position)
    }

    /**
     * Logs the click, then asks ApplicationBoxDataHolder to toggle; isAdded is the job's current
     * state, so an added job is removed. On success, either path flips isDeliverFolder, updates
     * the holder's id set, redraws the row and posts a result under the home request key so the
     * parent can refresh its count. A failure with an empty message shows nothing.
     */
    private fun callApiChangeApplicationBoxState(data: JobData, position: Int) {
        val positionID = data.positionID.toInt()
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_HOME, CatchLogEvent.CLICK,
            if (data.isDeliverFolder) getString(R.string.event_job_home_job_remove_application_box)
            else getString(R.string.event_job_home_job_add_application_box),
            JSONObject().apply {
                put("positionID", positionID)
            }.toString()
        )

        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity = baseActivity,
            jobId = positionID,
            isAdded = data.isDeliverFolder,
            addSuccess = { isSuccess, errorMessage ->
                if (isSuccess) {
                    showBaseSnackBar(errorMessage, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.addJobId(positionID)
                    data.isDeliverFolder = !data.isDeliverFolder
                    homeListAdapter?.notifyItemChanged(position)
                    setFragmentResult(
                        "home_fragment_result_request_key", bundleOf(
                            "update_application_box_count" to true
                        )
                    )
                } else {
                    if (errorMessage.isNotEmpty()) {
                        showBaseSnackBar(errorMessage, SnackBarType.ERROR)
                    }
                }
            },
            removeSuccess = { isSuccess, errorMessage ->
                if (isSuccess) {
                    showBaseSnackBar(errorMessage, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(positionID)
                    data.isDeliverFolder = !data.isDeliverFolder
                    homeListAdapter?.notifyItemChanged(position)
                    setFragmentResult(
                        "home_fragment_result_request_key", bundleOf(
                            "update_application_box_count" to true
                        )
                    )
                } else {
                    if (errorMessage.isNotEmpty()) {
                        showBaseSnackBar(errorMessage, SnackBarType.ERROR)
                    }
                }
            },
        )
    }

    /**
     * Runs the callback only when the receiver is 0; the observer uses it so that only an
     * insertion at position 0 triggers goToTop.
     */
    fun Int.callOnInitial(callback: () -> Unit) {
        if (this == 0) callback.invoke()
    }

    /**
     * Predictive item animations are turned off on the layout manager.
     */
    private fun setUpRecyclerView() {
        jobRecyclerview?.apply {
            adapter = homeListAdapter
            val linearLayoutManager = object : LinearLayoutManager(baseActivity) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            layoutManager = linearLayoutManager
        }
        // The spinner is hidden at once because the shimmer shows the reload. The list, paging
        // state and extra-search flag are reset, then the same source as in setupView is loaded
        // again.
        swipeRefreshLayout?.setOnRefreshListener {
            swipeRefreshLayout?.isRefreshing = false
            jobDataList.clear()
            searchPage.pageIndex = 1
            searchPage.pageSize = 20
            isExtraSearchStart = false
            when {
                pageType == HomeCustomTabType.HOME_RESUME_PAIR_TYPE.type && isLogin() -> {
                    loadResumePairData()
                }
                pageType == HomeCustomTabType.HOME_SEARCH_RECORD_TYPE.type -> {
                    loadSearchRecordData()
                }
            }
        }
    }

    private fun goToTop() {
        binding?.jobRecyclerview?.scrollToPosition(0)
    }

    /**
     * Registered from setupView; an insert at position 0 means a fresh list, which scrolls to the
     * top, while appended pages leave the position alone.
     */
    private fun setAdapterUpdateListener() {
        // The adapter outlives the view, so its observer is registered only once.
        if (adapterUpdateObserver != null) return
        homeListAdapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                positionStart.callOnInitial { goToTop() }
            }
        }.also { adapterUpdateObserver = it })
    }

    /**
     * Both methods have empty defaults, so a host overrides only the events it needs.
     */
    interface Callback {
        fun onScrollBegin() {}
        fun onScrollStop() {}
    }

    /**
     * Bridges the callback-based collect-status request into a suspend call that resumes with
     * whatever ResultHttpData the callback delivers.
     */
    private suspend fun getCollectData(): ResultHttpData = suspendCoroutine { continuation ->
        ApiManager.getInstance().getCropAndJobStatusData(
            ApiAction.API_JOB_ACTION_CORP_AND_JOB,
            userId,
            true
        ) { getCollectData ->
            continuation.resume(getCollectData)
        }
    }

    /**
     * isCollect is the state the user asked for, and logged-out users are sent to login instead. A
     * successful favourite broadcasts the change, marks the job, redraws the row and shows the
     * snackbar with its folder action. A successful unfavourite does the same with the unfavourite
     * snackbar, and an unfavourite failure shows nothing.
     */
    override fun onClickCollect(isCollect: Boolean, position: Int, jobData: JobData) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_HOME, CatchLogEvent.CLICK,
            if (isCollect) getString(R.string.event_job_home_job_add_favorite)
            else getString(R.string.event_job_home_job_remove_favorite),
            JSONObject().apply {
                put("positionID", jobData.positionID)
            }.toString()
        )

        if (isLogin()) {
            if (isCollect) {
                JobCollectHelper.INSTANCE.collectJob(
                    activity = baseActivity,
                    jobId = jobData.positionID,
                    onComplete = { isSuccess, message ->
                        if (isSuccess) {
                            notifyHomeLikeChange()
                            jobData.setCollected(true)
                            homeListAdapter?.notifyItemChanged(position)
                            showFavoriteSnackbar(message ?: "")
                        } else {

                            showBaseSnackBar(
                                message,
                                SnackBarType.ERROR
                            )
                        }
                    })
            } else {
                JobCollectHelper.INSTANCE.delCollectJob(
                    activity = baseActivity,
                    jobId = jobData.positionID,
                    onComplete = { isSuccess ->
                        if (isSuccess) {
                            notifyHomeLikeChange()
                            jobData.setCollected(false)
                            homeListAdapter?.notifyItemChanged(position)
                            JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(
                                view = parentFragment?.view,
                                bottomMargin = snackbarBottomMargin
                            )
                        }
                    })
            }
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Utils.canClickAgain gates repeated taps. The whole job is logged as JSON before the detail
     * page opens, and the job id is saved with the current time as read data. Any exception in
     * these steps is caught, so a failure after navigation still leaves the detail page open.
     */
    override fun onClickJobItem(jobData: JobData) {
        if (Utils.canClickAgain()) {
            try {
                I18nApiLogHelper.INSTANCE.callApiCatchLog(
                    baseActivity,
                    CatchLogName.JOB_HOME, CatchLogEvent.CLICK,
                    getString(R.string.event_job_home_job_card_tab_type, keyName),
                    Gson().toJson(jobData)
                )
                val nextPage = JobDetailPageFragment().also {
                    it.setJobData(jobData)
                }
                gotoNextPage(nextPage)
                FirebaseAnalyticsManager.sendEvent(
                    getBaseActivity().getString(R.string.event_part_time_home_click_job_detail),
                    CatchLogEvent.CLICK
                )

                HomeJobPairReadDataHelper.saveReadData(
                    context = baseActivity,
                    data = HomeJobPairReadData(
                        jobId = jobData.positionID,
                        Calendar.getInstance()
                    )
                )
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * A missing or wrongly typed payload becomes an empty CropAndJobStatusData, which is set up
     * and stored in DataManager for the adapter's provider. The collected job and company ids are
     * rebuilt as strings, replacing the previous lists.
     */
    private fun parseCollectData(data: ResultHttpData) {
        val getCollectData = data.rtnData as? CropAndJobStatusData ?: CropAndJobStatusData()
        getCollectData.setup()
        DataManager.getInstance(
            baseActivity
        ).setData(DataManagerKey.CORP_AND_JOB, getCollectData)

        JobCollectHelper.INSTANCE.collectJobIds = getCollectData.jobCollectionList.map {
                it.id.toString()
            }

        CompanyCollectHelper.INSTANCE.collectCompanyIds = getCollectData.companyCollectionList.map {
                it.id.toString()
            }
    }

    /**
     * Shows the shimmer, resets originTotalCount and empties the adapter before fetching. The
     * three requests run concurrently on the main dispatcher.
     */
    private fun reFetchAllList() {
        wholeListViewLoading()

        originTotalCount = Int.MIN_VALUE
        homeListAdapter?.updateList(
            list = ArrayList(),
            collectJob = null
        )

        lifecycleScope.launch(Dispatchers.Main) {
            val collectDeffer = async { getCollectData() }
            val changeConditionDeffer = async { getChangeCondition() }
            val searchDeffer = async { getSearchData(true) }

            // Awaited first so changeConditionData is in place before the search result is parsed,
            // because parseApiData reads its count to decide on the extra search.
            changeConditionData = changeConditionDeffer.await()
                ?: ChangeConditionData(title = "", searchParams = mapOf(), count = 0)

            val needParseDataList = awaitAll(
                searchDeffer,
                collectDeffer
            )
            val getSearchDataResult = needParseDataList[0]
            val getCollectDataResult = needParseDataList[1]

            // Collect data is parsed before the search page, so the updateList call inside
            // parseApiData already uses the fresh collectJobIds.
            parseApiData(getCollectDataResult)
            parseApiData(getSearchDataResult)
        }
    }

    /**
     * On page 1 it shows the list with originTotalCount at MAX_VALUE and isLoadingMore false, so
     * reaching the bottom calls getNextPage, which asks for page 1 again. On later pages the error
     * footer appears and isLoadingMore stays true, so only a tap on that footer retries.
     */
    private fun listApiErrorHandle() {
        if (searchPage.pageIndex == 1) {
            showWholeListView()
            originTotalCount = Int.MAX_VALUE
            isLoadingMore = false
        } else {
            showWholeListView()
            failLazyLoad()
        }
    }

    /**
     * This returns null when the call is unsuccessful or no matching condition converts to a
     * search map. Callers then reset changeConditionData to an empty condition.
     */
    private suspend fun getChangeCondition(): ChangeConditionData? {
        // The request body is built from the current mSearchData, so loadSearchRecordData or
        // loadResumePairData must set it before this runs.
        val changeConditionBody = with(SearchHelper) { mSearchData.convertToChangeConditionBody() }
        val getChangeConditionResult = apiRepository.changeCondition(changeConditionBody)
        val response = getChangeConditionResult.rtnData as? ChangeConditionResponse

        return if (response?.isSuccess == true) {
            // Only the first entry of the response data is searched for a matching condition; a
            // missing count gives 0, which keeps the extra search off.
            val data = response.data?.getOrNull(0)?.findMatchCondition()
            val searchMap = data?.item?.convertToSearchMap()
            val title = data?.topicMessage ?: ""
            if (searchMap != null) {
                ChangeConditionData(
                    title = title,
                    searchParams = searchMap as Map<String, Any>,
                    count = data?.count ?: 0
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * This overload does the raw paged search with explicit parameters and resumes with the
     * callback's result.
     */
    private suspend fun getSearchData(
        searchData: SearchData,
        pageIndex: Int,
        pageSize: Int,
        userData: UserData?
    ): ResultHttpData = suspendCoroutine { continuation ->
        ApiManager.getInstance().getJobDataList(
            ApiAction.API_JOB_ACTION_SEARCH_JOB,
            searchData,
            pageIndex,
            pageSize,
            userData,
            true
        ) { getSearchData ->
            continuation.resume(getSearchData)
        }
    }

    /**
     * With no stored search record, an empty SearchData is searched.
     */
    private fun loadSearchRecordData() {
        mSearchData = HomeFragment.targetSearchRecordData?.searchData ?: SearchData()
        reFetchAllList()
    }

    /**
     * Shows the shimmer and first loads the conditions of the résumé chosen in HomeFragment. A
     * non-200 code or an unexpected payload goes to the first-page error path. Otherwise the
     * conditions become mSearchData and the full refetch starts.
     */
    private fun loadResumePairData() {
        wholeListViewLoading()

        ApiManager.getInstance().getResumeJobConditionsData(
            ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS,
            HomeFragment.targetResumeData?.resumeGuid,
            getUserData()
        ) result@{ data ->
            if (data.rtnCode != 200) {
                listApiErrorHandle()
                return@result
            }

            val parsedResult = data.rtnData as? JobConditionsData
            if (parsedResult == null) {
                listApiErrorHandle()
                return@result
            }

            mSearchData =
                SearchHelper.convertToSearchData(baseActivity, parsedResult, -1)
            reFetchAllList()
        }
    }

    /**
     * isLoadingMore is set before launching, so further scroll events cannot start a second
     * request for the same page.
     */
    private fun getNextPage() {
        startLazyLoad()
        isLoadingMore = true
        lifecycleScope.launch {

            val deffer = async { getSearchData(false) }
            val getData = deffer.await()
            parseApiData(getData)
        }
    }

    // Before the extra search starts, pages come from the user's own conditions;
    // afterwards they come from the suggested changed conditions.
    private suspend fun getSearchData(isFirst: Boolean): ResultHttpData = withContext(Dispatchers.IO) {
        when {
            isFirst || !isExtraSearchStart -> {
                getSearchData(
                    searchData = mSearchData,
                    pageIndex = searchPage.pageIndex,
                    pageSize = searchPage.pageSize,
                    userData = getUserData()
                )
            }

            else -> {
                getSearchMoreData(
                    searchParams = changeConditionData.searchParams,
                    pageIndex = searchPage.pageIndex,
                    pageSize = searchPage.pageSize,
                )
            }
        }
    }

    /**
     * Pages through the changed-condition parameter map with getJobDataListNew, using the same
     * search action as the main search.
     */
    private suspend fun getSearchMoreData(
        searchParams: Map<String, Any>,
        pageIndex: Int,
        pageSize: Int
    ): ResultHttpData = suspendCoroutine {
        ApiManager.getInstance().getJobDataListNew(
            ApiAction.API_JOB_ACTION_SEARCH_JOB,
            getUserData(),
            searchParams,
            pageIndex,
            pageSize,
            true
        ) { getSearchMoreData ->
            it.resume(getSearchMoreData)
        }
    }

    /**
     * Every non-null result first goes to the base class's onResult, and then the tag and code
     * choose how it changes this list.
     */
    private fun parseApiData(resultHttpData: ResultHttpData?) {
        resultHttpData?.let { super.onResult(it) }
        when {
            resultHttpData?.rtnCode == 200 && resultHttpData.tag == ApiAction.API_JOB_ACTION_SEARCH_JOB -> {
                val apiResult = resultHttpData.rtnData as? JobListData
                if (apiResult == null) {
                    listApiErrorHandle()
                    return
                }
                // Overwritten by whichever search answered, so during the extra search it holds
                // the changed-condition total.
                originTotalCount = apiResult.totalCount()
                val parsedApiResult = ConvertUtils.INSTANCE.convertJobDataList(apiResult).map { jobData ->
                    HomeJobViewData.FullJob(jobData)
                }

                // Read before the increment below, so it is the page this response belongs to.
                val pageIndex = searchPage.pageIndex
                val mergeDataList = mutableListOf<HomeJobViewData>().apply {
                    addAll(jobDataList)
                    addAll(parsedApiResult)
                }

                // Example: total 8 with 8 rows on page 1 closes lazy load; total 45 with 20 rows
                // enables it.
                if (pageIndex == 1 && originTotalCount <= parsedApiResult.size) {
                    closeLazyLoad()
                } else if (pageIndex == 1) {
                    homeListAdapter?.setCanLazyLoad(true)
                }

                searchPage.pageIndex++

                if (mergeDataList.isEmpty()) {
                    mergeDataList.add(HomeJobViewData.Empty)
                }

                // Example: own total 8, 8 rows, change count 30. Since 8 >= 8, totalCount becomes
                // 38, paging resets and a Subtitle row is appended. The rows are stored without
                // being shown, and the first changed-condition page shows them all. With an own
                // total of 0, the list [Empty] also meets the bound and continues the same way.
                mergeDataList.apply {
                    // The main result is exhausted: continue with the changed-condition search under a subtitle.
                    if (isMax(this.size) && !isExtraSearchStart && changeConditionData.count > 0) {
                        isExtraSearchStart = true
                        totalCount = originTotalCount + changeConditionData.count
                        searchPage.pageIndex = 1
                        searchPage.pageSize = 20
                        mergeDataList.add(HomeJobViewData.Subtitle(changeConditionData.title))
                        jobDataList = mergeDataList
                        getNextPage()
                        return
                    }
                }

                // jobDataList is replaced and isLoadingMore cleared only after the adapter update,
                // which lets the scroll listener request the next page.
                showWholeListView()

                homeListAdapter?.updateList(
                    list = mergeDataList,
                    collectJob = JobCollectHelper.INSTANCE.collectJobIds
                )

                jobDataList = mergeDataList
                isLoadingMore = false

            }

            resultHttpData?.rtnCode == 200 && resultHttpData.tag == ApiAction.API_JOB_ACTION_CORP_AND_JOB -> {
                parseCollectData(resultHttpData)
            }

            // A null result changes nothing here, and only failed search results touch the list;
            // failed collect requests are ignored.
            resultHttpData == null || resultHttpData.rtnCode != 200 -> {
                if (resultHttpData?.tag == ApiAction.API_JOB_ACTION_SEARCH_JOB) {
                    listApiErrorHandle()
                }
            }
        }
    }

    private fun startShimmerAnimation() {
        shimmerHomeListContainer?.startShimmer()
    }

    private fun stopShimmerAnimation() {
        shimmerHomeListContainer?.stopShimmer()
    }

    /**
     * INVISIBLE keeps the layout space while the list and the shimmer swap places.
     */
    private fun showWholeListView() {
        jobRecyclerview?.visibility = View.VISIBLE
        shimmerHomeListContainer?.visibility = View.INVISIBLE
    }

    private fun wholeListViewLoading() {
        binding?.apply {
            jobRecyclerview.visibility = View.INVISIBLE
            shimmerHomeListContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The bound is the own-condition total until the extra search starts, then the combined total.
     * The list size also counts the Subtitle and Empty rows, so in the extra search those rows are
     * added to the bound.
     */
    private fun isMax(currListCount: Int) = currListCount >= (if (isExtraSearchStart) totalCount + jobDataList.count { it !is HomeJobViewData.FullJob } else originTotalCount)

    /**
     * Turns on the load-more row without its error state, then redraws the last item so the footer
     * refreshes; with no adapter it returns early.
     */
    private fun startLazyLoad() {
        homeListAdapter?.setCanLazyLoad(true)
        homeListAdapter?.setIsLoadMoreError(false)
        try {
            homeListAdapter?.notifyItemChanged(homeListAdapter?.itemCount?.minus(1) ?: return)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Same as startLazyLoad but with the error state set, so the last row shows the retry that
     * provideAdapter wires to getNextPage.
     */
    private fun failLazyLoad() {
        homeListAdapter?.setCanLazyLoad(true)
        homeListAdapter?.setIsLoadMoreError(true)
        try {
            homeListAdapter?.notifyItemChanged(homeListAdapter?.itemCount?.minus(1) ?: return)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Called once every row is loaded, so the adapter stops offering more pages.
     */
    private fun closeLazyLoad() {
        homeListAdapter?.setCanLazyLoad(false)
        try {
            homeListAdapter?.notifyItemChanged(homeListAdapter?.itemCount ?: return)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Sends the in-app broadcast "refresh_home_like" after every favourite change, so any local
     * receivers can refresh.
     */
    private fun notifyHomeLikeChange() {
        LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(
            Intent("refresh_home_like")
        )
    }

}
