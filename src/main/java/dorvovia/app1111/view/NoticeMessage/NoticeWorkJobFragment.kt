/*
 * Shows the jobs whose IDs were passed in through the fragment arguments as a list fetched from
 * the server, where each row can be opened, favourited or added to the application box. After the
 * view is created, one position-list request fills jobDataList and builds the adapter. Later
 * favourite or application-box changes rebuild the rows from that cached list without calling the
 * server again. Favourite, read and application-box flags are re-read from JobCollectHelper, the
 * local read table and ApplicationBoxDataHolder on every rebuild, so those shared holders must be
 * updated before updateAdapter runs.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.designsystem.extension.getDP
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobData
import dorvovia.app1111.Data.JobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentNoticeWorkJobBinding
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.view.JobAdapter
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.SearchBaseFragment

class NoticeWorkJobFragment : SearchBaseFragment() {

    companion object {
        private const val JOB_IDS = "job_ids"
        @JvmStatic
        fun newInstance(jobIds: List<String>) = NoticeWorkJobFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(JOB_IDS, ArrayList(jobIds))
            }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; every use goes through the nullable
     * binding, so a callback that arrives after the view is gone does nothing.
     */
    private var _binding: FragmentNoticeWorkJobBinding? = null
    private val binding get() = _binding
    private fun getRecyclerView() = binding?.recyclerView
    private var jobAdapter: JobAdapter? = null
    /**
     * Raw records from the last successful load, kept so updateAdapter can rebuild rows without
     * another request.
     */
    private val jobDataList = mutableListOf<JobData>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNoticeWorkJobBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleBack?.setOnClickListener {
            gotoBack()
        }
        // A fragment built without newInstance has no arguments, so null IDs are passed on to the
        // request.
        callApiPositionList(arguments?.getStringArrayList(JOB_IDS))
        setFragmentResultListener()
    }

    /** 取得職缺列表 **/
    private fun callApiPositionList(jobIds: ArrayList<String>?) {
        showProgressView()
        // The IDs are sent as one comma-joined string, so ["12","34"] becomes "12,34"; a null list
        // sends null.
        ApiManager.getInstance().getPositionList(
            ApiAction.API_JOB_ACTION_GET_POSITION_LIST,
            jobIds?.joinToString(",")
        ) {
            // The progress view is dismissed and onResult is called for every response, before the
            // status check, so a failed request still clears the loading state.
            dismissProgressView()
            onResult(it)
            // The list is replaced only on code 200; on any other code the previous rows and title
            // stay as they were.
            if (it.rtnCode == 200) {
                jobDataList.clear()
                // rtnData is untyped: anything that is not an array is ignored and non-JobData
                // elements are dropped, so a bad payload gives an empty list and a count of zero.
                val rtnData = it.rtnData
                (rtnData as? Array<*>)?.mapNotNull { it as? JobData }?.let { list ->
                    jobDataList.addAll(list)
                }
                initView(jobViewDataList = convertToJobViewData(jobDataList))
            }
        }
    }

    private fun convertToJobViewData(dataList: MutableList<JobData>): MutableList<JobViewData> {
        // Read IDs from the "DBJob" table are matched against positionID and reloaded on every
        // conversion, so jobs read elsewhere show as read on the next refresh.
        val readDataIdList = localSQLiteManager.loadReadData("DBJob").map { it.readId }
        // Collect and application-box flags are looked up per record at conversion time; a
        // positionID that is not a whole number is looked up in the box as null.
        val jobViewDataList = dataList.map { data ->
            JobViewData(
                jobId = data.positionID,
                jobName = data.position,
                companyName = data.companyName,
                workplace = data.district,
                salary = data.salary,
                urgent = data.isRemind,
                replyDays = data.isRinitiative,
                isCollect = JobCollectHelper.INSTANCE.collectJobIds.contains(data.positionID),
                isRead = readDataIdList.contains(data.positionID),
                isAddToApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(data.positionID.toIntOrNull()),
                handpickedUrl = data.handpickedUrl,
                salaryCommit = data.salaryCommit,
                role = data.role,
                fastOnJobTime = data.fastOnJobTime
            )
        }.toMutableList()
        // Returns a new list each time, so submitList never receives the instance it already
        // holds.
        return ArrayList(jobViewDataList)
    }

    private fun initView(jobViewDataList: MutableList<JobViewData>) {
        // The title count equals the number of JobData items kept from the response.
        setPageTitle(jobViewDataList.size)
        getRecyclerView()?.layoutManager = LinearLayoutManager(baseActivity)
        getRecyclerView()?.addItemDecoration(
            SpacesItemDecoration(
                direction = Direction.VERTICAL,
                top = 8.getDP(), bottom = 8.getDP()
            )
        )
        jobAdapter = JobAdapter(
            workLocationMarkerColor = R.color.blue_color,
            workTreatmentTextColor = R.color.blue_color,
            readBackgroundColor = R.color.list_read_background,
            onItemClick = {
                gotoNextPage(JobDetailPageFragment().apply {
                    // The detail page gets a JobData built from the job ID alone, not the full
                    // record in jobDataList.
                    setJobData(JobData(it.jobId))
                })
            },
            onJobCollectIconClick = { jobData ->
                handleJobCollectIconClick(jobData)
            },
            onApplicationBoxButtonClick = { jobViewData ->
                handleApplicationBoxButtonClick(jobViewData)
            }
        )
        getRecyclerView()?.adapter = jobAdapter
        jobAdapter?.submitList(jobViewDataList)
    }

    private fun setPageTitle(num: Int) {
        // The title is the formatted count, a space, then the job_vacancies string.
        binding?.title?.text = Utils.formatTosepara(num).plus(" ").plus(
            baseActivity.getString(R.string.job_vacancies)
        )
    }

    //收藏工作
    private fun handleJobCollectIconClick(jobViewData: JobViewData) {
        val jobID: String = jobViewData.jobId
        // The current isCollect flag decides the direction: a collected job is removed, any other
        // is added.
        if (jobViewData.isCollect) {
            JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobID) {
                if (it) {
                    updateAdapter()
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(this.view)
                }
            }
        } else {
            JobCollectHelper.INSTANCE.collectJob(baseActivity, jobID) { isSuccess, message ->
                if (isSuccess) {
                    updateAdapter()
                    // A null message from the helper is shown as an empty string.
                    showFavoriteSnackbar(message ?: "")
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        }
    }

    //加⼊應徵箱
    private fun handleApplicationBoxButtonClick(jobViewData: JobViewData) {
        // Users who are not logged in are sent to the login page and the box is left unchanged.
        if (isLogin()) {
            // Unlike the conversion step, this uses toInt, so the job ID must be numeric here or a
            // NumberFormatException is thrown.
            val jobID: Int = jobViewData.jobId.toInt()
            ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                baseActivity = baseActivity,
                jobId = jobID,
                isAdded = jobViewData.isAddToApplicationBox,
                addSuccess = { isSuccess, tips ->
                    if (isSuccess) {
                        showBaseSnackBar(tips, SnackBarType.SUCCESS)
                        // The local holder is updated before updateAdapter, so the rebuilt rows
                        // pick up the new box state.
                        ApplicationBoxDataHolder.INSTANCE.addJobId(jobID)
                        updateAdapter()
                    } else {
                        showBaseSnackBar(tips, SnackBarType.ERROR)
                    }
                },
                removeSuccess = { isSuccess, tips ->
                    if (isSuccess) {
                        showBaseSnackBar(tips, SnackBarType.SUCCESS)
                        ApplicationBoxDataHolder.INSTANCE.removeJobId(jobID)
                        updateAdapter()
                    } else {
                        showBaseSnackBar(tips, SnackBarType.ERROR)
                    }
                }
            )
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    private fun showFavoriteSnackbar(message: String) {
        // The snackbar's action loads the user's collect folders, showing progress while they
        // load, then opens a sheet for choosing a folder for the job.
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view = this.view, message = message) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                this,
                showLoading = { isShow ->
                    if (isShow) {
                        this.showProgressView()
                    } else {
                        this.dismissProgressView()
                    }
                }
            ) { folderList ->
                JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(fragment = this, folderResultItems = folderList)
            }
        }
    }

    //當收藏或應徵箱狀態變更成功時,重新資料轉換,刷新 Adapter
    private fun updateAdapter() {
        // Reconverts the cached records, so the changed collect and box flags are re-read from the
        // shared holders.
        val jobViewDataList = convertToJobViewData(jobDataList)
        jobAdapter?.submitList(jobViewDataList)
    }

    private fun setFragmentResultListener() {
        // Registers handlers for results from the folder sheet and dialogs. Moving or creating a
        // folder shows progress during the request and ends with a favourite snackbar, whose
        // action can open the folder sheet again.
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            moveFolder = { selectedFolder ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    this,
                    movedFolderInfo = selectedFolder,
                    showLoading = {
                        if (it) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    showFavoriteSnackbar = {
                        showFavoriteSnackbar(it)
                    }
                )
            },
            showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            },
            createFolder = { newFolderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    this,
                    folderName = newFolderName,
                    showLoading = {
                        if (it) {
                            showProgressView()
                        } else {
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
}
