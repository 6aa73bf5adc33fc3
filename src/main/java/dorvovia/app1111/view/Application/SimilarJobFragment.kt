/*
 * Shows the jobs similar to one job id passed in the arguments. The list is fetched once from the
 * API when the view is created. From the list the user can open a job's detail page, save or
 * unsave a job, and add it to or remove it from the application box. The raw API rows are cached
 * in similarJobData, and convertToSimilarJobViewData wraps them into view rows using the collect,
 * read and application-box ids current at call time. Each successful toggle and each return to
 * visibility re-runs that conversion rather than the API call, and every view helper returns null
 * without acting once onDestroyView has cleared the binding.
 */
package dorvovia.app1111.view.Application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.android.designsystem.extension.getDP
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.api.data.JobData.SimilarJobListData
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentSimilarJobBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment

@StabilityInferred(parameters = 0)
class SimilarJobFragment :
    JobBaseFragment(),
    SimilarJobAdapter.OnJobCollectIconClickListener,
    SimilarJobAdapter.OnApplicationBoxButtonClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; doInitialized, setListener and
     * translatedTextOnView check it first and return null when it is null.
     */
    private var _binding: FragmentSimilarJobBinding? = null
    /**
     * Assigned only in doInitialized; refreshSimilarJobList reads it directly, so it must not run
     * before onViewCreated has completed.
     */
    private lateinit var similarJobAdapter: SimilarJobAdapter
    /**
     * Null until a response with code 200 and non-null data arrives; a refresh before then submits
     * an empty list.
     */
    private var similarJobData: SimilarJobListData? = null

    /**
     * Computed on first access; a missing bundle or key yields an empty string, which is still
     * sent to the API.
     */
    private val jobId: String by lazy {
        arguments?.getString(ARG_JOB_ID, "") ?: ""
    }

    /**
     * The progress view is dismissed on every response, but completed runs only for code 200 with
     * data; any other response leaves the list unchanged and shows nothing to the user.
     */
    private fun callApiToGetJobList(jobId: String, completed: (List<SimilarJobViewData>) -> Unit) {
        showProgressView()
        ApiManager.getInstance().getSimilarJob(
            ApiAction.API_JOB_ACTION_SAME_POSITION_NEW, false, jobId, getUserData()
        ) { data ->
            dismissProgressView()
            if (data.rtnCode == 200 && data.rtnData != null) {
                val rtnData = data.rtnData as SimilarJobListData?
                similarJobData = rtnData
                // The raw rows are cached before conversion so later refreshes can rebuild the
                // flags without another request.
                completed(convertToSimilarJobViewData(rtnData?.similar_job_list))
            }
        }
    }

    /**
     * Builds one view row per job, with flags looked up by job_id in three sources. For example,
     * if "123" is in the collect ids and the box holds 123, then isCollect and
     * isAddToApplicationBox are true. A null list gives an empty list.
     */
    private fun convertToSimilarJobViewData(list: List<SimilarJobData>?): List<SimilarJobViewData> {
        val collectJobIds = JobCollectHelper.INSTANCE.collectJobIds
        // The read ids are loaded once per conversion, not per row. Each row then does a linear
        // contains over this list.
        val readIds = localSQLiteManager.loadReadData("DBJob").map { it.readId }
        return list?.map { data ->
            val isCollect = collectJobIds.contains(data.job_id)
            val isRead = readIds.contains(data.job_id)
            // The application box keys jobs by Int, so the text id is parsed first, and a
            // non-numeric id is passed on as null.
            val isAddToApplicationBox =
                ApplicationBoxDataHolder.INSTANCE.containsJobId(data.job_id.toIntOrNull())
            SimilarJobViewData(
                isCollect = isCollect,
                isRead = isRead,
                isAddToApplicationBox = isAddToApplicationBox,
                similarJobData = data
            )
        }
            ?: emptyList()
    }

    private fun doInitialized(): FragmentSimilarJobBinding? {
        val binding = _binding ?: return null

        // FULL_TIME and NONE share the same blue, while the other two modes each have their own
        // primary colour; the result is handed to the adapter for its rows.
        val mainColor = ContextCompat.getColor(
            baseActivity,
            when (AppModeHelper.getAppMode()) {
                AppMode.FULL_TIME,
                AppMode.NONE -> R.color.blue_color
                AppMode.PART_TIME -> R.color.home_part_time_blue_color
                AppMode.FAST_ON_JOB -> R.color.core_fast_on_job_primary
            }
        )

        val readBackgroundColor =
            ContextCompat.getColor(baseActivity, R.color.list_read_background)

        // A new adapter is built each time the view is created. Item clicks forward only the job
        // id, and the fragment itself handles collect and application-box clicks.
        similarJobAdapter = SimilarJobAdapter(
            primaryColor = mainColor,
            readBackgroundColor = readBackgroundColor,
            onItemClick = { _, jobId ->
                handleSimilarJobItemClick(jobId)
            },
            onJobCollectIconClickListener = this,
            onApplicationBoxButtonClickListener = this
        )

        binding.apply {
            rvSimilarJob.adapter = similarJobAdapter
            // Adds 8 dp spacing between items and 16 dp on the sides, both converted by getDP, to
            // the RecyclerView of the current binding.
            rvSimilarJob.addItemDecoration(
                SpacesItemDecoration(
                    Direction.VERTICAL,
                    spaceSize = getDP(8),
                    sideSpace = getDP(16)
                )
            )
        }

        // 呼叫 API 取得資料
        callApiToGetJobList(jobId) { list ->
            similarJobAdapter.submitList(list)
        }

        return binding
    }

    /**
     * An empty id does nothing. Otherwise a detail fragment for that id is opened through
     * hideAndGoToNextPage, and when this fragment is shown again, onHiddenChanged refreshes the
     * flags.
     */
    private fun handleSimilarJobItemClick(jobId: String) {
        if (jobId.isNotEmpty()) {
            val jobDetailPageFragment = JobDetailPageFragment().apply {
                setId(jobId)
            }
            hideAndGoToNextPage(jobDetailPageFragment)
        }
    }

    /**
     * Re-applies the current collect, read and box state to the cached rows without a network
     * call, so changes made elsewhere appear on return.
     */
    private fun refreshSimilarJobList() {
        val list =
            convertToSimilarJobViewData(similarJobData?.similar_job_list)
        similarJobAdapter.submitList(list)
    }

    private fun setListener(): FragmentSimilarJobBinding? {
        val binding = _binding ?: return null
        binding.apply {
            imgBack.setOnClickListener {
                gotoBack()
            }
        }

        // Registers the fragment-result callbacks that JobCollectHelper uses to move a job to a
        // folder, ask for a folder name, or create a folder. Loading states map to the progress
        // view and messages to the favourite snackbar.
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            fragment = this,
            moveFolder = {
                JobCollectHelper.INSTANCE
                    .moveCollectFolder(
                        fragment = this,
                        movedFolderInfo = it,
                        showLoading = {
                            if (it) showProgressView()
                            else dismissProgressView()
                        },
                        showFavoriteSnackbar = {
                            showFavoriteSnackbar(it)
                        })
            },
            showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE
                    .showFolderNameInputDialog(this)
            },
            createFolder = {
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this,
                    folderName = it,
                    showLoading = {
                        if (it) showProgressView()
                        else dismissProgressView()
                    },
                    showFavoriteSnackbar = {
                        showFavoriteSnackbar(it)
                    })
            })

        return binding
    }


    /**
     * The snackbar's edit button loads the collect folders, with progress shown meanwhile, and
     * then opens a bottom sheet for choosing a folder.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE
            .showFavoriteSnackbar(
                view,
                message = message,
                onEditButtonClick = {
                    JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                        fragment = this,
                        showLoading = {
                            if (it) showProgressView()
                            else dismissProgressView()
                        },
                        showChooseFolderBottomSheet = { folderData ->
                            JobCollectHelper.INSTANCE
                                .showChooseFolderBottomSheet(this, folderData)
                        }
                    )
                })
    }

    private fun translatedTextOnView(): FragmentSimilarJobBinding? {
        val binding = _binding ?: return null
        binding.tvTitle.text = getTranslatedText(core_lib.R.string.apply_similarJobs)
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSimilarJobBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the view helpers return null instead of touching a destroyed
        // view.
        _binding = null
    }

    /**
     * Runs each time the fragment becomes visible again, for example after returning from the
     * detail or login page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshSimilarJobList()
        }
    }

    /**
     * The order matters: the title is set, then the adapter is created and the fetch starts, then
     * the back and folder listeners are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    /**
     * Users who are not logged in are sent to the login page and nothing changes. A saved row is
     * unsaved and any other row is saved; on success, the list is rebuilt from JobCollectHelper's
     * current collect ids.
     */
    override fun onJobCollectIconClick(
        similarJobPosition: Int,
        similarJobViewData: SimilarJobViewData
    ) {
        val jobId: String = similarJobViewData.similarJobData.job_id
        if (!isLogin()) {
            val loginFragment = LoginFragment()
            hideAndGoToNextPage(loginFragment)
            return
        }
        if (similarJobViewData.isCollect) {
            JobCollectHelper.INSTANCE.delCollectJob(
                activity = baseActivity,
                jobId = jobId,
                onComplete = {
                    if (it) {
                        refreshSimilarJobList()
                        JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                    }
                }
            )
            return
        }

        JobCollectHelper.INSTANCE.collectJob(
            activity = baseActivity,
            jobId = jobId,
            onComplete = { success, message ->
                if (success) {
                    refreshSimilarJobList()
                    // A missing message becomes an empty string for the favourite snackbar.
                    showFavoriteSnackbar(message ?: "")
                } else {
                    // On failure, the message is shown as returned in an error snackbar, and the
                    // list is not refreshed.
                    showBaseSnackBar(
                        message = message,
                        type = SnackBarType.ERROR
                    )
                }
            },
        )
    }

    override fun onApplicationBoxButtonClick(
        similarJobPosition: Int,
        similarJobViewData: SimilarJobViewData
    ) {
        // The id is parsed after the login check; the application box keys jobs by Int, so a row
        // whose id is not numeric text is ignored.
        if (!isLogin()) {
            val loginFragment = LoginFragment()
            hideAndGoToNextPage(loginFragment)
            return
        }
        val jobId: Int = similarJobViewData.similarJobData.job_id.toIntOrNull() ?: return

        // The row's current isAddToApplicationBox flag is passed as isAdded. A successful add
        // records the id in the holder and a successful removal drops it, each followed by a
        // rebuild so the button follows the new state.
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity = baseActivity,
            jobId = jobId,
            isAdded = similarJobViewData.isAddToApplicationBox,
            addSuccess = { isSuccess, message ->
                when (isSuccess) {
                    true -> {
                        showBaseSnackBar(
                            message = message,
                            type = SnackBarType.SUCCESS
                        )
                        // The holder must be updated before the refresh, because
                        // convertToSimilarJobViewData reads the box state through containsJobId.
                        ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                        refreshSimilarJobList()
                    }

                    false -> {
                        showBaseSnackBar(
                            message = message,
                            type = SnackBarType.ERROR
                        )
                    }
                }
            },
            removeSuccess = { isRemove, message ->
                when (isRemove) {
                    true -> {
                        showBaseSnackBar(
                            message = message,
                            type = SnackBarType.SUCCESS
                        )
                        // The id is removed before the rebuild so the row shows as no longer in
                        // the box.
                        ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                        refreshSimilarJobList()
                    }

                    false -> {
                        showBaseSnackBar(
                            message = message,
                            type = SnackBarType.ERROR
                        )
                    }
                }
            }
        )
    }

    companion object {
        private const val ARG_JOB_ID = "ARG_JOB_ID"

        @JvmStatic
        fun newInstance(jobId: String): SimilarJobFragment {
            return SimilarJobFragment().apply {
                arguments = bundleOf(
                    ARG_JOB_ID to jobId
                )
            }
        }
    }
}
