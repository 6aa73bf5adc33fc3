/*
 * Shows one main job with a list of similar jobs, lets the user tick, favourite or box the similar
 * ones, and then opens DeliveryFragment with the main job plus the ticked jobs. newInstance
 * serialises the jobs to JSON in the arguments, and onCreate decodes them into
 * similarApplyJobsData, the fragment's single source of state. Every tick, favourite or box change
 * edits that object and then calls updateAdapterList to resubmit a list derived from it.
 * onViewCreated must set the default texts, build the views and adapter, submit the list, show the
 * tutorial and register result listeners, in that order. Because the binding is cleared in
 * onDestroyView, every view accessor is nullable.
 */
package dorvovia.app1111.view.Application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.designsystem.extension.getDP
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson

import dorvovia.app1111.R
import dorvovia.app1111.Data.SimilarApplyJobsData
import dorvovia.app1111.Data.SimilarJobDetailView
import dorvovia.app1111.Data.SimilarJobSelectData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.Data.toApplyMoreItemDataList
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentSimilarApplyBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.Adapter.ApplyHeaderAdapter
import dorvovia.app1111.view.Application.Adapter.ApplyMoreAdapter
import dorvovia.app1111.view.Collection.adapter.ChooseFolderAdapter

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.koin.android.ext.android.inject

/**
 * Use the [SimilarApplyFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SimilarApplyFragment : JobBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is null outside the view's
     * lifetime and all view getters below use safe calls.
     */
    private var _binding: FragmentSimilarApplyBinding? = null
    private val binding get() = _binding

    /**
     * Created once in initView and not cleared in onDestroyView, so a recreated view reuses the
     * same adapter.
     */
    private var applyMoreAdapter: ApplyMoreAdapter? = null
    private val tutorialHelper: TutorialHelper by inject()

    /**
     * Getters rather than stored fields, so each read goes through the current binding, and a call
     * made after the view is destroyed does nothing.
     */
    private val applyMainJobLayout get() = binding?.applyMainJobLayout
    private val companyNameText get() = applyMainJobLayout?.companyName
    private val imageBack get() = binding?.imageBack
    private val jobTitleText get() = applyMainJobLayout?.jobName
    private val nextStepText get() = binding?.nextStepText
    private val selectAllButton get() = binding?.selectAllText //全選文字
    /**
     * The main job always counts, so ticking 2 of 5 similar jobs gives 3.
     */
    private val selectedJobCount
        get() = similarApplyJobsData.similarList.count { it.isSelected } + 1
    private val similarJobRecyclerView get() = binding?.similarJobRecyclerView
    /**
     * Formats the summary sentence with selectedJobCount, for example with 3 when two similar jobs
     * are ticked.
     */
    private val similarNextText get() = getTranslatedText(core_lib.R.string.apply_totalRecords, selectedJobCount)
    private val totalText get() = binding?.totalText //總數量
    private val workLocationText get() = applyMainJobLayout?.workLocation
    private val workTreatmentText get() = applyMainJobLayout?.workTreatment

    /**
     * Placeholder until onCreate decodes the arguments. similarList must be mutable because
     * updateDataSelected writes into it by index, and ticks survive view recreation because they
     * live here on the fragment.
     */
    private var similarApplyJobsData = SimilarApplyJobsData(JobDetailData(), arrayListOf())
    /**
     * Cache of detail views keyed by job_id, filled by onCardDetailClick, so a second tap on the
     * same card opens its dialog without a request.
     */
    private val jobsDetailMap = mutableMapOf<String, SimilarJobDetailView>()
    private val headerAdapter by lazy { ApplyHeaderAdapter(AppModeHelper.getAppMode()) }
    /**
     * Read once when the fragment is constructed. The when covers every AppMode value, and the
     * result colours the next button, the count, the location icon and the salary.
     */
    @ColorRes private val primaryColorRes = when (AppModeHelper.getAppMode()) {
        AppMode.FULL_TIME, AppMode.NONE -> R.color.blue_color
        AppMode.PART_TIME -> R.color.home_part_time_blue_color
        AppMode.FAST_ON_JOB -> R.color.core_fast_on_job_primary
    }

    /**
     * 取得被選取的類似工作包含主工作
     */
    private fun getMultipleJobList(
        mainJob: JobDetailData,
        selectedJobs: List<SimilarJobSelectData>
    ): MutableList<CollectListByPageResult> {
        // The main job is always first, followed by the selected jobs in list order, and
        // DeliveryFragment receives them in this order.
        val result = mutableListOf<CollectListByPageResult>()

        // 加入主工作
        val mainJobData = CollectListByPageResult().apply {
            position = mainJob.position
            positionID = mainJob.positionID
            district = mainJob.district
            companyName = mainJob.companyName
            deliveryType = mainJob.deliveryType
            salary = mainJob.salary
        }
        result.add(mainJobData)

        // 加入已選取的類似工作
        selectedJobs.forEach { selectedJob ->
            val similarJob = selectedJob.similarJobData
            result.add(CollectListByPageResult().apply {
                position = similarJob.job_name
                positionID = similarJob.job_id
                district = similarJob.area
                companyName = similarJob.corp_name
                // Similar jobs get the fixed delivery type 3 instead of a value copied from the
                // source, unlike the main job.
                deliveryType = 3
                salary = similarJob.salary
            })
        }

        return result
    }

    /**
     * 取得單一職缺詳細資料，成功回傳 JobDetailData，失敗回 null
     */
    private suspend fun getJobDetail(jobID: String): JobDetailData? {
        // Bridges the callback API into a suspend call that resumes once from the callback. Code
        // 200 casts rtnData to JobDetailData, and any other code or null data resumes with null.
        return suspendCancellableCoroutine { continuation ->
            ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, jobID, "", { data ->
                if(data?.rtnCode == 200) {
                    continuation.resume(data.rtnData as JobDetailData)
                } else {
                    continuation.resume(null)
                }
            }, true)
        }
    }

    private fun initView() {
        // The null check keeps the existing adapter, and the list it holds, when the view is
        // rebuilt.
        if (applyMoreAdapter == null) {
            applyMoreAdapter = ApplyMoreAdapter(
                appMode = AppModeHelper.getAppMode(),
                onItemClickedListener = ::onCardDetailClick,
                onItemCheckedListener = { pos: Int, isChecked: Boolean ->
                    updateDataSelected(pos, isChecked)
                    if (isChecked) {
                        updateAllSelectButtonText()
                    } else {
                        selectAllButton?.text = getTranslatedText(core_lib.R.string.g_selectAllOption)
                    }
                    updateAdapterList()
                    updateNextStepText()
                },
                onCollectButtonClickedListener = { pos: Int, isFavorited: Boolean ->
                    val jobId = similarApplyJobsData.similarList[pos].similarJobData.job_id
                    if (isFavorited) { //取消收藏
                        // On successful removal the list is rebuilt from collectJobIds, so the
                        // heart updates; a failed removal shows nothing.
                        JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobId) {
                            if (it) {
                                updateAdapterList()
                                JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                            }
                        }
                    } else { //加入收藏
                        // On success the list refreshes and the snackbar offers folder editing; on
                        // failure the message is shown as an error.
                        JobCollectHelper.INSTANCE.collectJob(baseActivity, jobId) { success, msg ->
                            if (success) {
                                updateAdapterList()
                                showFavoriteSnackbar(msg ?: "")
                            } else {
                                showBaseSnackBar(msg, SnackBarType.ERROR)
                            }
                        }
                    }
                },
                onAddToApplicationBoxButtonClickedListener = { pos: Int, isBoxed: Boolean ->
                    val user = UserPreference.getUserData()
                    if (user != null && user.getNcAccessToken() != null) {
                        // Job ids are kept as strings but the box API takes an Int, so an id that
                        // is not numeric is ignored.
                        val jobId =
                            similarApplyJobsData.similarList[pos].similarJobData.job_id.toIntOrNull() ?: return@ApplyMoreAdapter
                        // Given isBoxed, changApplicationBoxState decides which callback runs. The
                        // first one records a successful add in the holder, the second removes the
                        // id, and both refresh the list so the button state follows the holder.
                        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                            baseActivity,
                            jobId,
                            isBoxed,
                            { success, msg ->
                                if (success) {
                                    showBaseSnackBar(msg, SnackBarType.SUCCESS)
                                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                                    updateAdapterList()
                                } else {
                                    showBaseSnackBar(msg, SnackBarType.ERROR)
                                }
                            },
                            { success, msg ->
                                if (success) {
                                    showBaseSnackBar(msg, SnackBarType.SUCCESS)
                                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                                    updateAdapterList()
                                } else {
                                    showBaseSnackBar(msg, SnackBarType.ERROR)
                                }
                            }
                        )
                    }
                }
            )
        }

        imageBack?.setOnClickListener { gotoBack() }
        updateNextStepText()

        // The main job card hides its favourite and box buttons; only similar items offer them.
        jobTitleText?.text = similarApplyJobsData.jobDetailData.position
        applyMainJobLayout?.collectButton?.visibility = View.GONE
        applyMainJobLayout?.applicationBoxButton?.visibility = View.GONE

        // The main card opens its detail from the data already loaded, so unlike similar cards it
        // needs no request.
        applyMainJobLayout?.root?.setOnClickListener {
            similarApplyJobsData.jobDetailData.run {
                val similarJobDetail = SimilarJobDetailView(
                    position,
                    companyName,
                    workAddress,
                    salary,
                    AppModeHelper.getAppMode(),
                    matter
                )
                showSimilarDetailDialog(similarJobDetail)
            }
        }

        companyNameText?.text = similarApplyJobsData.jobDetailData.companyName
        similarJobRecyclerView?.run {
            // ConcatAdapter places the header adapter's rows above the similar job items in one
            // list.
            adapter = ConcatAdapter(headerAdapter, applyMoreAdapter!!)
            layoutManager = LinearLayoutManager(this@SimilarApplyFragment.context)
            // Adds 8 dp between items and 8 dp after the last one.
            addItemDecoration(SpacesItemDecoration(
                direction = Direction.VERTICAL,
                spaceSize = getDP(8),
                endSpace = getDP(8)
            ))
        }
        selectAllButton?.setTextColor(ContextCompat.getColor(baseActivity, when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME, AppMode.NONE -> R.color.checkbox_green_color
            AppMode.PART_TIME -> R.color.home_part_time_blue_color
            AppMode.FAST_ON_JOB -> R.color.core_fast_on_job_primary
        }))
        workLocationText?.let {
            TextViewCompat.setCompoundDrawableTintList(it, ContextCompat.getColorStateList(baseActivity, primaryColorRes))
        }
        workLocationText?.text = similarApplyJobsData.jobDetailData.district
        workTreatmentText?.setTextColor(ContextCompat.getColor(baseActivity, when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME, AppMode.NONE, AppMode.PART_TIME -> primaryColorRes
            AppMode.FAST_ON_JOB -> R.color.core_job_card_work_treatment_text
        }))
        workTreatmentText?.text = similarApplyJobsData.jobDetailData.salary

        // The action is chosen by comparing the button's current text, so the text must always
        // match the selection state. For example, ticking all 3 items one by one sets the cancel
        // text, and a tap then clears all 3.
        selectAllButton?.setOnClickListener {
            if (selectAllButton?.text == getTranslatedText(core_lib.R.string.g_selectAllOption)) { //如果全選後，按鈕文字要改回來
                for (index in similarApplyJobsData.similarList.indices) {
                    updateDataSelected(index, true)
                }
                selectAllButton?.text = getTranslatedText(core_lib.R.string.g_sancelSelectAllOption)
            } else {
                for (index in similarApplyJobsData.similarList.indices) {
                    updateDataSelected(index, false)
                }
                selectAllButton?.text = getTranslatedText(core_lib.R.string.g_selectAllOption)
            }
            updateAdapterList()
            updateNextStepText()
        }

        // Draws the next step button as a solid rounded shape in the mode's primary colour.
        nextStepText?.background = ResourceMethod.createSolidCircleDrawable(ContextCompat.getColor(requireContext(), primaryColorRes))
        nextStepText?.setOnClickListener { //下一步
            val mainJob = similarApplyJobsData.jobDetailData
            val selectedJobs = similarApplyJobsData.similarList.filter { it.isSelected }
            // Both numbers include the main job: with 2 of 4 similar jobs ticked, count is 3 and
            // total is 5, and both fill the analytics event name.
            val count = selectedJobs.size + 1 //主工作 + 類似工作
            val total = similarApplyJobsData.similarList.size + 1 //主工作 + 所有類似工作

            val eventName = baseActivity.getString(R.string.multi_similar_to_delivery, count, total)
            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)

            // newInstance writes DELIVERY_FROM only when a source is given. A missing or empty
            // value falls back to SIMILAR_JOB_APPLY, and find resolves the enum name stored there.
            val deliverySource = arguments?.getString(DELIVERY_FROM).orEmpty()
            val deliveryFrom = if (deliverySource.isNotEmpty()) {
                DeliveryFragment.DeliveryFrom.find(deliverySource)
            } else {
                DeliveryFragment.DeliveryFrom.SIMILAR_JOB_APPLY
            }

            // With nothing ticked, only the main job is converted directly; otherwise
            // getMultipleJobList builds main plus selected. The full total is passed in both
            // cases.
            if (selectedJobs.isEmpty()) {
                gotoNextPage(
                    DeliveryFragment.newInstance(
                        deliveryFrom = deliveryFrom,
                        dataList = listOf(mainJob.toDeliveryData()),
                        fromSimilarTotalCount = total
                    )
                )
            } else {
                // Each CollectListByPageResult from getMultipleJobList is converted to delivery
                // data, keeping the main job first.
                val allIncludeMainJob = getMultipleJobList(mainJob, selectedJobs).map { it.toDeliveryData() }
                gotoNextPage(
                    DeliveryFragment.newInstance(
                        deliveryFrom = deliveryFrom,
                        dataList = allIncludeMainJob,
                        fromSimilarTotalCount = total
                    )
                )
            }
        }
        // Runs last so the label reflects the actual selection, replacing the default that
        // translatedTextOnView wrote.
        updateAllSelectButtonText()
    }

    /**
     * all returns true on an empty list, so with no similar jobs the button shows the cancel text.
     */
    private fun isAllSelected() = similarApplyJobsData.similarList.all { it.isSelected }

    /**
     * A cached detail opens at once; otherwise the progress view shows while lifecycleScope
     * fetches it.
     */
    private fun onCardDetailClick(index: Int) {
        val jobId = similarApplyJobsData.similarList[index].similarJobData.job_id
        if (jobsDetailMap.contains(jobId)) {
            showSimilarDetailDialog(jobsDetailMap[jobId]!!)
        } else {
            showProgressView()
            lifecycleScope.launch {
                // On failure nothing is cached and no dialog opens, so a later tap retries; the
                // progress view is dismissed in both cases.
                getJobDetail(jobId)?.let {
                    jobsDetailMap[jobId] = SimilarJobDetailView(
                        it.position,
                        it.companyName,
                        it.workAddress,
                        it.salary,
                        AppModeHelper.getAppMode(),
                        it.matter
                    )
                    showSimilarDetailDialog(jobsDetailMap[jobId]!!)
                }
                dismissProgressView()
            }
        }
    }

    /**
     * Registers handlers for the results of the folder sheets and dialogs opened from the
     * favourite snackbar. Moving or creating a folder routes its loading state to the progress
     * view and confirms with the favourite snackbar.
     */
    private fun setFragmentResultListener() {
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            fragment = this,
            moveFolder = { clickedCollectFolderData: ChooseFolderAdapter.ItemData.Item ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this,
                    movedFolderInfo = clickedCollectFolderData,
                    showLoading = { loading -> if (loading) showProgressView() else dismissProgressView() },
                    showFavoriteSnackbar = { message: String -> showFavoriteSnackbar(message) }
                )
            },
            showFolderNameInputDialog = {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(fragment = this)
            },
            createFolder = { folderName: String ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this,
                    folderName = folderName,
                    showLoading = { loading -> if (loading) showProgressView() else dismissProgressView() },
                    showFavoriteSnackbar = { message: String -> showFavoriteSnackbar(message) }
                )
            }
        )
    }

    /**
     * The snackbar's edit button loads the user's folders and opens the folder bottom sheet, whose
     * choice returns through the listeners registered in setFragmentResultListener.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = view,
            message = message,
            onEditButtonClick = {
                JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                    fragment = this,
                    showLoading = { loading: Boolean -> if (loading) showProgressView() else dismissProgressView() },
                    showChooseFolderBottomSheet = { list -> JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, list) }
                )
            }
        )
    }

    private fun showSimilarDetailDialog(similarJobDetailView: SimilarJobDetailView) {
        // childFragmentManager ties the dialog to this fragment rather than to the activity.
        SimilarDetailDialogFragment.newInstance(similarJobDetailView).show(childFragmentManager)
    }

    private fun showTutorial() {
        launchAndRepeatStarted({
            val context = requireContext()
            val unWatchedTutorials = tutorialHelper.getUnwatchedTutorials(context, Page.SIMILAR_APPLY)
            // Returns early when every tutorial page for this page has been seen.
            if (unWatchedTutorials.isEmpty()) return@launchAndRepeatStarted
            val drawableIds = unWatchedTutorials.toDrawableIds()
            // The pages are saved as watched before they are shown, so a later run of this block
            // finds nothing unwatched and shows nothing.
            tutorialHelper.saveWatchedDrawableIds(context, drawableIds)
            tutorialUIUseCase.showTutorial(
                listOf(TutorialSection.Image(unWatchedTutorials.map { TutorialSection.Page.WithCustomButton(it.drawableResId) }))
            )
        })
    }

    /**
     * Sets default texts, including the select-all label, which initView later corrects to match
     * the selection.
     */
    private fun translatedTextOnView() = binding?.apply {
        appBarTitle.text = getTranslatedText(core_lib.R.string.apply_applyForJob)
        mainItemTitleText.text = getTranslatedText(core_lib.R.string.searchResult_mainApplicationItem)
        similarTitleText.text = getTranslatedText(core_lib.R.string.searchResult_applySimilarJobs)
        selectAllText.text = getTranslatedText(core_lib.R.string.g_selectAllOption)
        nextStepText.text = getTranslatedText(core_lib.R.string.searchResult_nextStep)
    }

    /**
     * Rebuilds the adapter items from similarApplyJobsData and the current collected ids, so
     * favourite, box and tick state all come from here. It is called after every such change.
     */
    private fun updateAdapterList() {
        applyMoreAdapter?.submitList(
            similarApplyJobsData.toApplyMoreItemDataList(
                JobCollectHelper.INSTANCE.collectJobIds
            )
        )
    }

    private fun updateAllSelectButtonText() {
        if (isAllSelected()) {
            selectAllButton?.text = getTranslatedText(core_lib.R.string.g_sancelSelectAllOption)
        } else {
            selectAllButton?.text = getTranslatedText(core_lib.R.string.g_selectAllOption)
        }
    }

    /**
     * Stores a copied element with the new flag instead of mutating the old one, so the
     * resubmitted list holds a new object for the changed row. The index must be within
     * similarList.
     */
    private fun updateDataSelected(index: Int, isSelected: Boolean) {
        similarApplyJobsData.similarList[index] =
            similarApplyJobsData.similarList[index].copy(isSelected = isSelected)
    }

    /**
     * Writes the summary into totalText and colours the count digits inside it with the primary
     * colour, for example the 3 in a three-job summary.
     */
    private fun updateNextStepText() {
        totalText?.text = TextMethod.changeColorFromText(
            similarNextText,
            selectedJobCount.toString(),
            ContextCompat.getColor(baseActivity, primaryColorRes)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Replaces the placeholder with the jobs that newInstance serialised under
            // ARG_SIMILAR_APPLY_JOBS.
            similarApplyJobsData = Gson().fromJson(it.getString(ARG_SIMILAR_APPLY_JOBS), SimilarApplyJobsData::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return FragmentSimilarApplyBinding.inflate(inflater, container, false).also{
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not retained; view getters then yield null.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default texts come first so that initView's final updateAllSelectButtonText can
        // overwrite the select-all label.
        translatedTextOnView()
        initView()
        // Runs after initView, which creates the adapter that receives the list.
        updateAdapterList()
        showTutorial()
        setFragmentResultListener()
    }

    companion object {
        private const val DELIVERY_FROM = "DELIVERY_FROM"
        /**
         * Bundle key for the JSON-encoded SimilarApplyJobsData that onCreate reads back.
         */
        private const val ARG_SIMILAR_APPLY_JOBS = "param1"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            jobDetailData: JobDetailData,
            similarJobs: List<SimilarJobData>,
            deliveryFrom: DeliveryFragment.DeliveryFrom? = null
        ): SimilarApplyFragment {
            // Every similar job starts unticked, so selectedJobCount starts at 1.
            val similarApplyJobsData = SimilarApplyJobsData(
                jobDetailData,
                similarJobs.map { SimilarJobSelectData(false, it) }.toMutableList()
            )
            val bundle = Bundle()
            // The data travels through the Bundle as a Gson JSON string and is decoded in
            // onCreate.
            bundle.putString(ARG_SIMILAR_APPLY_JOBS, Gson().toJson(similarApplyJobsData))
            // Stored by enum name, which the next step button resolves with DeliveryFrom.find.
            deliveryFrom?.let { bundle.putString(DELIVERY_FROM, it.name) }
            return SimilarApplyFragment().apply {
                arguments = bundle
            }
        }
    }
}
