/*
 * Shows the job openings of one company, whose id comes from the fragment arguments, and lets the
 * user narrow them by area and by duty. When the view is created, it requests the company's filter
 * options and the first page of jobs together and waits for both. It builds grouped area nodes
 * from the options, then passes the job result to handleJobListByCompany, which tags each job with
 * read, collected and application-box state and rebuilds the adapter. Filter confirmations and
 * load-more calls share mSelectedFilterData and mPageIndex: a filter resets the page to 1 before
 * fetching, and a full page advances it.
 */
package dorvovia.app1111.view.JobDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomErrorDialog.CustomErrorDialog
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobFilterData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseMenuType
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Data.AreaNode
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.OtherJobListBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.extension.optionTranslate
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.OtherJobAreaHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchAdapter.OtherJobAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.MatterDialogFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.inject
import unnamed.OtherJobAreaAdapter

class OtherJobFragment : SearchBaseFragment(), OnJobListHandle {

    /**
     * Loads the read records of type "DBJob" into a hash set, dropping null or empty ids, so each
     * job lookup is a set check. The same JobData objects are changed in place and returned, not
     * copies. For example, if readIds is {"12"}, a job with positionID "12" gets isRead = true.
     */
    private fun getJobRReadList(
        jobDataList: List<JobData>
    ): List<JobData> {

        val readIds = localSQLiteManager.loadReadData("DBJob")
            .mapNotNull { it.readId?.takeIf { id -> id.isNotEmpty() } }
            .toHashSet()

        return jobDataList.map { jobData ->

            jobData.apply {
                isRead = readIds.contains(positionID)
                isCollected = JobCollectHelper.INSTANCE.collectJobIds.contains(positionID)
                // The application-box holder is keyed by Int, so positionID is converted with
                // toInt.
                isDeliverFolder = ApplicationBoxDataHolder.INSTANCE.containsJobId(positionID.toInt())

            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every UI block goes through
     * binding?.apply, so it does nothing once the view is gone.
     */
    private var _binding: OtherJobListBinding? = null
    private val binding get() = _binding
    /**
     * Filter options from the server; null until the filter request succeeds. The duty filter
     * sheet reads its dutyMenuList.
     */
    private var mOptionData: JobFilterData? = null

    private val gson : Gson by inject()

    private var otherJobAdapter: OtherJobAdapter? = null

    /**
     * Holds every page loaded so far; it is cleared only when page 1 is handled.
     */
    private val jobList = ArrayList<JobData>()

    /**
     * Parses the stored city list JSON into BaseOptionType items and translates them on first use,
     * which happens when the filter result arrives in onViewCreated.
     */
    private val areaHelper: OtherJobAreaHelper by lazy {
        OtherJobAreaHelper(
            gson.fromJson<ArrayList<BaseOptionType>>(
                PreferenceHelper.getCityList(),
                object : TypeToken<ArrayList<BaseOptionType>>() {}.type
            ).optionTranslate()
        )
    }

    /**
     * One adapter is reused by every area sheet opened, and it reports check changes back through
     * onAreaChanged.
     */
    private val areaAdapter by lazy {
        OtherJobAreaAdapter(::onAreaChanged)
    }

    /**
     * Keeps areaFilterList as the source of truth, so the confirm button reads the nodes the user
     * checked.
     */
    fun onAreaChanged(newList: List<AreaNode>) {
        areaFilterList = newList
        areaAdapter.submitList(areaFilterList)
    }

    /**
     * 1-based page number. It is read when a list request starts and is also stored when a job is
     * opened.
     */
    private var mPageIndex = 1

    /**
     * Request filter shared by both sheets; each confirm changes only its own list, so area and
     * duty choices persist together.
     */
    private var mSelectedFilterData = JobFilterData()

    // 搜尋限縮
    private var areaFilterList: List<AreaNode> = emptyList()

    /**
     * Wraps the callback API in a coroutine that resumes with whatever result the listener
     * delivers, success or not.
     */
    suspend fun callApiGetJobFilterDataByCompany(): ResultHttpData =
        suspendCancellableCoroutine { continuation ->
            ApiManager.getInstance().getJobFilterDataByCompany(
                ApiAction.API_JOB_ACTION_JOB_FILTER_BY_COMPANY,
                arguments?.getString(COMPANY_ID),
                ConnectListener { result ->
                    continuation.resume(result)
                }
            )
        }

    /**
     * Reads mPageIndex and mSelectedFilterData when the call starts, so callers must set them
     * first.
     */
    suspend fun callApiGetJobListByCompany(): ResultHttpData =
        suspendCancellableCoroutine { continuation ->
            ApiManager.getInstance().getJobListByCompany(
                ApiAction.API_JOB_ACTION_JOB_LIST_BY_COMPANY,
                arguments?.getString(COMPANY_ID),
                mPageIndex,
                mSelectedFilterData,
                ConnectListener { result ->
                    continuation.resume(result)
                }
            )
        }

    companion object {
        private const val COMPANY_ID = "COMPANY_ID"

        @JvmStatic
        fun newInstance(companyId: String) =
            OtherJobFragment().apply {
                // Both API calls read this id back through arguments?.getString.
                arguments = bundleOf(COMPANY_ID to companyId)
            }
    }


    /**
     * Only the success branch of handler is supplied here. The whole block is skipped if the view
     * has already been destroyed.
     */
    fun handleJobListByCompany(result: ResultHttpData) = binding?.apply {
        result.handler(baseActivity, {
            // Anything in rtnData that is not a JobData is dropped, and a value that is not an
            // array becomes an empty list.
            val rawList: List<JobData> = (result.rtnData as? Array<*>)
                ?.filterIsInstance<JobData>()
                .orEmpty()

            val list = getJobRReadList(rawList)

            // Evaluated before mPageIndex may be incremented below, so it reflects the page that
            // was just loaded.
            val isFirstPage = mPageIndex == 1
            if (isFirstPage) jobList.clear()
            jobList.addAll(list)

            titleJobCount.text = "(${jobList.count().toCountDisplayText()})"

            // An empty result is shown as a filter error: a dialog plus the no-data view in place of
            // the list.
            if (jobList.isEmpty()) {
                CustomErrorDialog(baseActivity, getString(R.string.set_filter_error)).show()
                otherJobNoData.visibility = View.VISIBLE
                otherJobListRecycler.visibility = View.GONE

            } else {

                otherJobNoData.visibility = View.GONE
                otherJobListRecycler.visibility = View.VISIBLE

                // The header takes the company name from the first job.
                titleName.text = jobList[0].companyName

                // The adapter gets its own copy, so later clears and appends to jobList do not
                // change the rows it holds.
                val normalList = ArrayList(jobList)

                // Guests are sent to login; logged-in users toggle the job's application-box
                // state.
                val onMoreOverflowClick: (Int, JobData) -> Unit = { index, jobData ->
                    if (!isLogin()) {
                        gotoNextPage(LoginFragment())
                    } else {
                        toggleApplicationBox(jobData, index)
                    }
                }

                // Each result replaces the adapter with one holding every page loaded so far, so a
                // load-more call appends the new page to the earlier rows, and the title count
                // covers all of them.
                otherJobAdapter = OtherJobAdapter(
                    baseActivity,
                    normalList,
                    this@OtherJobFragment,
                    onMoreOverflowClick
                )

                var nextFlag = false

                // A page counts as full at 1000 raw items from this response, not the merged list.
                // For example, 1000 items on page 1 set nextFlag and move mPageIndex to 2 for the
                // next load-more, while 999 items end paging.
                if (rawList.size >= 1000) {
                    nextFlag = true
                    mPageIndex ++
                }

                otherJobAdapter?.setNextFlag(nextFlag)

                // Scroll state is taken before the adapter swap. It is restored only for later
                // pages, so load-more keeps the user's position and a new filter starts at the
                // top.
                val scrollState = otherJobListRecycler.layoutManager?.onSaveInstanceState()
                otherJobListRecycler.adapter = otherJobAdapter
                if (!isFirstPage && scrollState != null) {
                    otherJobListRecycler.layoutManager?.onRestoreInstanceState(scrollState)
                }
            }
        })
    }

    private fun initView() = binding?.apply {

        icBack.setOnClickListener { gotoBack() }

        // Logged-in users get IS_MAP_FRAGMENT cleared before opening their collection; guests get
        // LOGIN_JOB_DATA_COLLECT set before the login page opens.
        iconLayout.setOnClickListener {
            if (isLogin()) {
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.IS_MAP_FRAGMENT, false)

                gotoNextPage(MyCollectionFragment())
            } else {
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.LOGIN_JOB_DATA_COLLECT, true)

                gotoNextPage(LoginFragment())
            }
        }

        // Presumably shows the collected-job count in collectCount, since the same call is
        // repeated after each collect toggle.
        showCollectCount(collectCount)

        otherJobListRecycler.layoutManager = LinearLayoutManager(baseActivity)
        otherJobListRecycler.itemAnimator = DefaultItemAnimator()
        otherJobListRecycler.addItemDecoration(
            SpacesItemDecoration(
                Direction.VERTICAL,
                getDP(8),
                bottom = getDP(8)
            )
        )

        itemAreaLayout.setOnClickListener {
            // A new sheet is built on each tap, but it shows the shared areaAdapter with the
            // current areaFilterList, so earlier checks reappear.
            val bottomSheet = CustomBottomSheet(baseActivity, 1)

            bottomSheet.recyclerView?.adapter = areaAdapter
            areaAdapter.submitList(areaFilterList)

            bottomSheet.rightTextView?.setOnClickListener {
                // The clear action copies every node with checked = false and resubmits the list.
                areaFilterList = areaFilterList.map { it.copy(checked = false) }
                areaAdapter.submitList(areaFilterList)
            }

            bottomSheet.setBottomSheetTitle(getTranslatedText(core_lib.R.string.searchResult_filterArea))
            bottomSheet.checkButton.isSelected = true

            bottomSheet.checkButton.setOnClickListener {
                val selectedList = areaFilterList.filter { it.checked }
                // Each checked node's no becomes a BaseMenuType; with nothing checked, an empty
                // district list is sent.
                mSelectedFilterData.districtMenuList = ArrayList(selectedList.map { BaseMenuType(it.no) })

                // Resetting to page 1 makes handleJobListByCompany clear the old rows before
                // adding the filtered ones.
                mPageIndex = 1
                bottomSheet.dismiss()

                // The request runs in the fragment's scope, so dismissing the sheet does not
                // cancel it.
                lifecycleScope.launch {
                    val apiResult = callApiGetJobListByCompany()
                    handleJobListByCompany(apiResult)
                }
            }

            bottomSheet.show()
            customBottomSheet = bottomSheet
        }

        itemPositionLayout.setOnClickListener {
            val title = getTranslatedText(core_lib.R.string.searchResult_filterJob)
            // Built from the server options, so it holds no duties if the filter request did not
            // succeed.
            val allJobList = mOptionData?.dutyMenuList.menuTranslate()
            val selectedJobList = mSelectedFilterData.dutyMenuList

            showFilterBottomSheet(title, allJobList, selectedJobList) {
                // The sheet's selection, read from bottomSheetCheckBoxAdapter.des, replaces the
                // duty filter.
                mSelectedFilterData.dutyMenuList = bottomSheetCheckBoxAdapter.des

                mPageIndex = 1
                customBottomSheet.dismiss()

                lifecycleScope.launch {
                    val apiResult = callApiGetJobListByCompany()
                    handleJobListByCompany(apiResult)
                }
            }
        }
    }

    /**
     * The snackbar action loads the user's collection folders, with progress shown during the
     * call, and then opens the choose-folder sheet with them.
     */
    private fun showFavoriteSnackbar(
        message: String
    ) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = view,
            message = message
        ) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                fragment = this@OtherJobFragment,
                showLoading = { isShow ->
                    if (isShow) showProgressView() else dismissProgressView()
                },
                showChooseFolderBottomSheet = { response ->
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(
                        fragment = this@OtherJobFragment,
                        folderResultItems = response
                    )
                }
            )
        }
    }

    /**
     * Registers handlers for folder results: moving a job, opening the name dialog and creating a
     * folder. Moves and creations report back through showFavoriteSnackbar.
     */
    private fun setFragmentResultListener() {
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            fragment = this,
            moveFolder = { collectFolderItem ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this,
                    movedFolderInfo = collectFolderItem,
                    showLoading = { isShow ->
                        if (isShow) showProgressView() else dismissProgressView()
                        },
                    showFavoriteSnackbar = { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            },
            showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(fragment = this)
            },
            createFolder = { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this,
                    folderName = folderName,
                    showLoading = {
                       if (it) showProgressView() else dismissProgressView()
                    },
                    showFavoriteSnackbar = { message ->
                        showFavoriteSnackbar(message)
                    }
                )
            }
        )
    }

    private fun showFilterBottomSheet(
        title: String,
        list: List<BaseMenuType>,
        selected: List<BaseMenuType>,
        onConfirm: () -> Unit
    ) {
        // The option list is copied and a "no matter" entry with no 0 is put at index 0, so the
        // server list itself is left unchanged.
        val listJob = ArrayList(list).apply {
             add(0, newBaseMenuType(0, getTranslatedText(core_lib.R.string.resume_nomatter)))
         }

        // The lines below use customBottomSheet, so this call must come first.
        setCustomBottomSheet(listJob, ArrayList(selected), false, 1)
        customBottomSheet.setBottomSheetTitle(title)
        customBottomSheet.checkButton.isSelected = true
        customBottomSheet.show()

        customBottomSheet.checkButton.setOnClickListener {
            onConfirm()
        }
    }

    /**
     * The current isDeliverFolder is passed so the holder can choose between adding and removing.
     * On success, the first callback marks the job as delivered and the second unmarks it, each
     * redrawing only that row. A failure shows an error snackbar and keeps the flag.
     */
    private fun toggleApplicationBox(jobData: JobData, position: Int) {
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity,
            jobData.positionID.toInt(),
            jobData.isDeliverFolder,
            { result, message ->
                if (result) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    jobData.isDeliverFolder = true
                    otherJobAdapter?.notifyItemChanged(position)
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            },
            { result, message ->
                if (result) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    jobData.isDeliverFolder = false
                    otherJobAdapter?.notifyItemChanged(position)
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        )
    }

    private fun translatedTextOnView() = binding?.apply {
        itemSorting.text = getTranslatedText(core_lib.R.string.searchResult_filterArea)
        itemFilter.text = getTranslatedText(core_lib.R.string.searchResult_filterJob)
        searchNullText.text = getTranslatedText(core_lib.R.string.home_resetConditionsTryAgain)
    }

    /**
     * The next page number was already advanced when the previous full page was handled.
     */
    override fun onLoadMoreLHandle() {
        lifecycleScope.launch {
            val otherJobList = callApiGetJobListByCompany()
            handleJobListByCompany(otherJobList)
        }
    }

    override fun onErrorClickHandle() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, as the fragment manager attaches the root.
        _binding = OtherJobListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The screen name is sent on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()

        val screenName = baseActivity.getString(R.string.event_company_job)
        FirebaseAnalyticsManager.sendScreenName(baseActivity, screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        initView()
        setFragmentResultListener()

        // Progress stays up until both requests have returned.
        showProgressView()

        lifecycleScope.launch {
            // awaitAll returns results in the order of its deferreds, so index 0 is the filter
            // result and index 1 is the job list.
            val result = awaitAll(
                async { callApiGetJobFilterDataByCompany() },
                async { callApiGetJobListByCompany() }
            )

            val jobFilterData = result[0]
            val otherJobList = result[1]

            dismissProgressView()

            // Area nodes are built only if the filter request succeeds; otherwise the area sheet
            // stays empty.
            jobFilterData.handler(baseActivity, {
                mOptionData = jobFilterData.rtnData as? JobFilterData
                val cityIdList = (mOptionData?.districtMenuList ?: emptyList<BaseMenuType>())
                    .map { it.no }
                areaFilterList = areaHelper.getCityAndDistrictGrouped(cityIdList)
            })

            // The job list is handled whatever the filter outcome was.
            handleJobListByCompany(otherJobList)
        }
    }

    override fun onClickJobItem(position: Int, data: Any?) {
        // canClickAgain rejects repeated taps that arrive too quickly.
        if (Utils.canClickAgain()) {
            try {
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.JOBRESULT_PAGEKEY, mPageIndex)

                val selectedData = data as? JobData

                selectedData?.let {jobData ->

                    val jobDetailPageFragment =
                        JobDetailPageFragment().apply {
                            setJobData(jobData)
                        }

                    // The first open marks the job read in memory and saves a "DBJob" record, the
                    // same type that getJobRReadList loads, so the job stays read after a reload.
                    if (!jobData.isRead) {
                        jobData.isRead = true
                        val readData = ReadData().apply {
                            type = "DBJob"
                            readId = jobData.positionID
                            positionName = jobData.position
                            positionCompany = jobData.companyName
                            salary = jobData.salary
                        }
                        localSQLiteManager.saveReadData(readData)
                    }

                    gotoNextPage(jobDetailPageFragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Opens a preview dialog for the job and logs the preview click event; data that is not a
     * JobData is ignored.
     */
    override fun onClickJobMore(position: Int, data: Any?) {
        val selectedData = data as? JobData

        selectedData?.let {
            val matterDialogFragment = MatterDialogFragment.newInstance(it)
            matterDialogFragment.isCancelable = true

            val event = getString(R.string.event_job_search_result_preview)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)

            matterDialogFragment.show(childFragmentManager, TAG)
        }
    }

    /**
     * Data that is not a JobData is ignored. A collected job is removed and any other is
     * collected; the flag flips, the count refreshes and the row redraws only on success.
     */
    override fun onClickCollect(position: Int, data: Any?) {
        val job = data as? JobData ?: return
        if (job.isCollected) {
            JobCollectHelper.INSTANCE.delCollectJob(
                activity = baseActivity,
                jobId = job.positionID
            ) { result ->
                if (result) {
                    job.isCollected = !job.isCollected
                    binding?.let {  showCollectCount(it.collectCount) }
                    otherJobAdapter?.notifyItemChanged(position)
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view = view)
                }
            }
        } else {
            JobCollectHelper.INSTANCE.collectJob(
                activity = baseActivity,
                jobId = job.positionID,
                onComplete = { result, message ->
                    if (result) {
                        job.isCollected = !job.isCollected
                        binding?.let {  showCollectCount(it.collectCount) }
                        otherJobAdapter?.notifyItemChanged(position)
                        // A null success message becomes an empty string.
                        showFavoriteSnackbar(message = message ?: "")
                    } else {
                        showBaseSnackBar(message, SnackBarType.ERROR)
                    }
                }
            )
        }
    }
}
