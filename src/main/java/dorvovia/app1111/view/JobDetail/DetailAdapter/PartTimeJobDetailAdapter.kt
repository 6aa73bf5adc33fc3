/*
 * Binds a list of part-time job detail pages into RecyclerView items, one item for each entry of
 * jobDetailDataList, and each page has its own collapsing header, section tabs, scrolling body,
 * similar-job list and footer buttons. setData must be called before items are bound, because
 * every bind reads the job data, search results, similar-job map, fragment, listener and callback
 * that it stores. A full bind through ViewHolder.bind resets the page and fills the header, tags,
 * sections, similar jobs and footer. The payload overload of onBindViewHolder redraws only the
 * similar jobs, the add-to-box button or the count badge. The section tabs and the
 * NestedScrollView drive each other through the tab-selected and scroll listeners, and the shared
 * isRecyclerScroll flag pauses the scroll-to-tab syncing while a smooth scroll started by a tab
 * tap is running. User actions leave the adapter through the constructor lambdas,
 * JobDetailListener and DetailConentCallback.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.DP
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobPost.BenefitInfo
import com.lorderel.newapi.element.SalaryTipType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.JobDetailListener
import dorvovia.app1111.R
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.R as CoreR
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.PartimeJobdetailItemBinding
import dorvovia.app1111.helper.JobDetailHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.CompanyAdapter
import dorvovia.app1111.view.JobDetail.JobDetailContentView
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Search.AppBar.AppBarStateChangeListener

/**
 * Click handlers inside the pages call the constructor lambdas. similarJobCollectButtonClick,
 * similarJobApplicationBoxClick and applicationBoxAddRemoveButtonClick get the page's
 * bindingAdapterPosition, read at tap time. similarJobItemClick gets what SimilarJobAdapter
 * reports. salaryTipTypeIconClick gets the job's salaryTipType.
 */
class PartTimeJobDetailAdapter(
    val similarJobCollectButtonClick: (Int, SimilarJobViewData) -> Unit,
    val similarJobApplicationBoxClick: (Int, SimilarJobViewData) -> Unit,
    val similarJobItemClick: (Int, String) -> Unit,
    val salaryTipTypeIconClick: (Int) -> Unit,
    val applicationBoxButtonClick: () -> Unit,
    val applicationBoxAddRemoveButtonClick: (Int, JobDetailData) -> Unit,
    val companyPlaceMoreButtonClick: (ArrayList<CompanyDetail.Place>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The three ranges cover 0 to 50 without gaps and pick the applicant text in bindHeader.
     * NUMBER_OF_APPLICANTS_RANGE_MAX is both the value in the fallback text and the progress bar's
     * max. The four strings are payloads that select a partial redraw in the payload
     * onBindViewHolder.
     */
    companion object {
        const val NUMBER_OF_APPLICANTS_RANGE_MAX = 50
        val NUMBER_OF_APPLICANTS_RANGE_1 = 0..10
        val NUMBER_OF_APPLICANTS_RANGE_2 = 11..30
        val NUMBER_OF_APPLICANTS_RANGE_3 = 31..50

        /**
         * Redraws the similar-job list and then the count badge.
         */
        private const val SAME_JOB_WIDGET = "SameJobWidget"
        /**
         * Public, unlike the other payloads, so it can be passed to notifyItemChanged from outside
         * the adapter.
         */
        const val NOTIFY_ADD_TO_APPLICATION_BOX_BUTTON = "NotifyAddToApplicationBoxButton"
        private const val UPDATE_APPLICATION_BOX_COUNT = "UpdateApplicationBoxCount"
        /**
         * Redraws nothing. A holder that receives it keeps its current views, and the non-empty
         * payload only stops the full bind from running.
         */
        private const val NOTIFY_ONLY_UPDATE_POSITION = "NotifyOnlyUpdatePosition"
    }

    /**
     * Set only by setData. While it is null, bindApplyButton leaves the resume button of a
     * recruitable job unchanged.
     */
    private var jobDetailPageFragmentK: JobDetailPageFragment? = null
    /**
     * Search results, used only to find the tag badges by positionID. Its size does not affect the
     * item count.
     */
    private var jobDataList: ArrayList<JobData> = ArrayList<JobData>()
    /**
     * Source of every item: getItemCount returns its size and both bind paths index it by
     * position, so it must stay in step with the notifications sent.
     */
    private var jobDetailDataList: ArrayList<JobDetailData> = ArrayList<JobDetailData>()
    /**
     * Keyed by positionID. A missing key is treated as an empty list, which hides the similar-job
     * section.
     */
    private var similarJobMap: HashMap<String, ArrayList<SimilarJobViewData>> = hashMapOf()
    /**
     * One count shared by all pages. setApplicationBoxCount changes it but redraws only one
     * position, so other pages show the new value on their next full bind or count payload.
     */
    private var applicationBoxCount: Int = 0

    /**
     * Shared by every page. While it is false, the scroll listener neither reports scroll begin
     * and stop nor moves the selected tab. A tab tap sets it to false and sets it back to true
     * after 500 ms.
     */
    internal var isRecyclerScroll: Boolean = true

    private var conentCallback: DetailConentCallback? = null

    private var jobDetailListener: JobDetailListener? = null

    /**
     * There is a single view type, and each item inflates a whole job page.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PartimeJobdetailItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Full bind. onCreateViewHolder only makes ViewHolder, so the cast holds. The similar-job
     * listeners are made fresh here, and they look up the holder's position when tapped, not when
     * created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val context = holder.itemView.context
        holder.bind(
            position = position,
            similarJobCollectIconClickListener = getOnSimilarJobCollectIconClickListener(holder),
            similarJobApplicationBoxClickListener = getOnApplicationBoxButtonClickListener(holder)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the first payload is examined, so if several were merged for one item, the rest are
        // ignored. An empty list falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder as ViewHolder
            // Partial redraws read the data now at this position, so the list must already hold
            // the updated entry before the notify call.
            val jobDetailData = jobDetailDataList[position]
            val similarJobDataList = similarJobMap[jobDetailData.positionID]
            when (payloads[0]) {
                SAME_JOB_WIDGET -> {
                    // A missing map entry becomes an empty list, which hides the header and the
                    // list.
                    holder.bindSimilarJob(
                        similarJobDataList = similarJobDataList ?: arrayListOf(),
                        jobCollectIconClickListener = getOnSimilarJobCollectIconClickListener(holder),
                        applicationBoxButtonClickListener = getOnApplicationBoxButtonClickListener(holder)
                    )
                    holder.updateApplicationBoxCount()
                }
                NOTIFY_ADD_TO_APPLICATION_BOX_BUTTON -> {
                    // Uses isDeliverFolder as it now stands on the data object. Unlike the full
                    // bind, this path does not refresh it from ApplicationBoxDataHolder.
                    holder.bindAddToApplicationBoxButton(jobDetailData)
                    holder.updateApplicationBoxCount()
                }
                UPDATE_APPLICATION_BOX_COUNT -> {
                    holder.updateApplicationBoxCount()
                }
                NOTIFY_ONLY_UPDATE_POSITION -> { }
                else -> {}
            }
        }
    }

    override fun getItemCount(): Int = jobDetailDataList.size

    /**
     * Only stores references and sends no notification, so the caller must notify afterwards. The
     * adapter keeps the caller's list and map objects themselves, so later edits to them show up
     * on the next bind.
     */
    fun setData(
        jobDataList: ArrayList<JobData>,
        jobDetailDataArrayList: ArrayList<JobDetailData>,
        similarJobMap: HashMap<String, ArrayList<SimilarJobViewData>>,
        jobDetailPageFragmentK: JobDetailPageFragment,
        jobDetailListener: JobDetailListener,
        conentCallback: DetailConentCallback,
        applicationBoxCount: Int,
    ) {
        this.jobDetailPageFragmentK = jobDetailPageFragmentK
        this.jobDataList = jobDataList
        this.jobDetailDataList = jobDetailDataArrayList
        this.similarJobMap = similarJobMap
        this.jobDetailListener = jobDetailListener
        this.conentCallback = conentCallback
        this.applicationBoxCount = applicationBoxCount
    }

    /**
     * Marks the position as inserted, then sends NOTIFY_ONLY_UPDATE_POSITION from that position
     * onward. The payload overload ignores this payload, so holders that receive it skip the full
     * bind and keep their views.
     */
    fun notifyItemUpdated(position: Int) {
        notifyItemInserted(position)
        notifyItemRangeChanged(position, jobDetailDataList.size + 1, NOTIFY_ONLY_UPDATE_POSITION)
    }

    /**
     * The new count is stored for all pages, but only the given position gets the count payload.
     */
    fun setApplicationBoxCount(position: Int, count: Int) {
        applicationBoxCount = count
        notifyItemChanged(position, UPDATE_APPLICATION_BOX_COUNT)
    }

    /**
     * Replaces the whole map but redraws only the given position. Other pages read the new map on
     * their next full bind.
     */
    fun updateSimilarJobList(sameJobList: HashMap<String, ArrayList<SimilarJobViewData>>, position: Int) {
        this.similarJobMap = sameJobList
        notifyItemChanged(position, SAME_JOB_WIDGET)
    }

    /**
     * Inner class, so it reads the adapter's lists, map, count, listener and callback directly.
     * Full binds therefore always see the values from the last setData or update call.
     */
    inner class ViewHolder(private val binding: PartimeJobdetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        /**
         * Kept so that the next bind can remove the listener it added. Without this, each reuse of
         * the holder would add another offset listener to the AppBarLayout.
         */
        private var appBarStateChangeListener: AppBarStateChangeListener? = null

        /**
         * Labels that do not depend on the job are set once, when the holder is created, and not
         * on each bind.
         */
        init {
            // 工作內容
            binding.workContentHeader.text = getTranslatedText(CoreR.string.detailJob_JobContent)
            // 工作資訊
            binding.workInfoHeader.text = getTranslatedText(CoreR.string.detailJob_JobInfo)
            // 工作環境
            binding.workplaceEnvironmentHeader.text = getTranslatedText(CoreR.string.detailJob_workEnvironment)
            binding.workplaceEnvironmentMoreButton.text = getTranslatedText(CoreR.string.detailJob_moreOptions)
            // 求才條件
            binding.workRestrictionHeader.text = getTranslatedText(CoreR.string.detailJob_RequirementCondition)
            // 員工福利
            binding.employeeBenefitsHeader.text = getTranslatedText(CoreR.string.detailJob_benefitPolicy)
            // 應徵方式
            binding.workApplyTypeHeader.text = getTranslatedText(CoreR.string.detailJob_ApplyMethod)
            // 相似工作
            binding.similarJobHeader.text = getTranslatedText(CoreR.string.detailJob_similarJobs)
            // 下方聯絡區域
            // 聊聊
            binding.footerView.btChatChat.text = getTranslatedText(CoreR.string.detailJob_contact)
            binding.footerView.btnApplicationBox.tvTitle.text = getTranslatedText(CoreR.string.g_applyBox)
            // 加入應徵箱
            binding.footerView.addToApplicationBoxButton.text = getTranslatedText(CoreR.string.detailJob_AddToApplyBox)
            // 應徵
            binding.footerView.btResume.text = getTranslatedText(CoreR.string.detailJob_applyDirectly)
            // The resume button's color is fixed here. bindApplyButton only changes its selected
            // state, text and click handler.
            binding.footerView.btResume.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.part_time_blue_color))
        }

        /**
         * Fills the title, company, update date and applicant band. Taps on the company name go to
         * the listener, and the other-jobs button sends "COMPANYWORK" to the callback.
         */
        private fun bindHeader(jobDetailData: JobDetailData) {
            binding.jobName.text = jobDetailData.position
            // The toolbar's height is known only after layout, so the padding is set in a posted
            // runnable. The header content then starts just below the toolbar.
            binding.toolbar.post {
                binding.headerContentLayout.setPadding(
                    binding.headerContentLayout.paddingLeft,
                    binding.toolbar.height,
                    binding.headerContentLayout.paddingRight,
                    binding.headerContentLayout.paddingBottom
                )
            }

            binding.companyName.text = jobDetailData.companyName
            binding.companyName.setOnClickListener {
                jobDetailListener?.DetailClickListener(binding.companyName)
            }
            binding.otherWorkButton.setOnClickListener {
                conentCallback?.DetailConentCallback("COMPANYWORK")
            }

            binding.lastUpdated.text = jobDetailData.dateChange

            // A recruits value that is not a number counts as 0. For example, "25" falls in 11..30
            // and shows that range, "abc" shows 0..10, and "70" or "-3" falls outside every range
            // and shows the text for the max of 50.
            binding.numberOfApplicants.text = when (jobDetailData.recruits.toIntOrNull() ?: 0) {
                in NUMBER_OF_APPLICANTS_RANGE_1 -> context.getString(R.string.number_of_applicants_range, NUMBER_OF_APPLICANTS_RANGE_1.first, NUMBER_OF_APPLICANTS_RANGE_1.last)
                in NUMBER_OF_APPLICANTS_RANGE_2 -> context.getString(R.string.number_of_applicants_range, NUMBER_OF_APPLICANTS_RANGE_2.first, NUMBER_OF_APPLICANTS_RANGE_2.last)
                in NUMBER_OF_APPLICANTS_RANGE_3 -> context.getString(R.string.number_of_applicants_range, NUMBER_OF_APPLICANTS_RANGE_3.first, NUMBER_OF_APPLICANTS_RANGE_3.last)
                else -> context.getString(R.string.number_of_applicants_max_range, NUMBER_OF_APPLICANTS_RANGE_MAX)
            }
            binding.numberOfApplicantsProgress.max = NUMBER_OF_APPLICANTS_RANGE_MAX
            // The raw number is used as the progress. ProgressBar clamps it to the range 0..50, so
            // 70 shows a full bar.
            binding.numberOfApplicantsProgress.progress = jobDetailData.recruits.toIntOrNull() ?: 0
        }

        /**
         * Every branch sets each badge, so a reused holder never keeps a badge from an earlier
         * job. A positive isRinitiative is formatted into reply_within_days, so 3 shows that text
         * with 3.
         */
        private fun bindTag(jobData: JobData) {
            binding.featured.visibility = if (jobData.isTop) View.VISIBLE else View.GONE
            binding.urgentRecruitment.visibility = if (jobData.isRemind) View.VISIBLE else View.GONE
            if (jobData.isRinitiative > 0) {
                binding.replyWithinDays.visibility = View.VISIBLE
                binding.replyWithinDays.text = binding.root.context.getString(R.string.reply_within_days, jobData.isRinitiative)
            } else {
                binding.replyWithinDays.visibility = View.GONE
                binding.replyWithinDays.text = ""
            }
        }

        /**
         * Fills every section from top to bottom and rebuilds the four section tabs in page order.
         * Each tab's tag is the id of the view where its section starts, and both the scroll
         * listener and the tab listener look views up by that tag. A new section tab therefore
         * needs a matching id in the layout and a branch in getWorkTabSelectedListener.
         */
        private fun bindContent(jobDetailData: JobDetailData) {
            // The holder may be reused, so old tabs are removed before the four are added again.
            // bind clears the tab listeners before calling here, so the automatic selection of the
            // first added tab fires no scroll or analytics event.
            binding.jobTabLayout.removeAllTabs()
            // 工作內容
            binding.jobTabLayout.run {
                addTab(
                    newTab()
                        .setText(getTranslatedText(CoreR.string.detailJob_JobContent))
                        .setTag(R.id.work_content_header)
                )
            }
            if (!jobDetailData.matter.isNullOrEmpty()) {
                binding.workContentLayout.visibility = View.VISIBLE
                binding.workContent.text = jobDetailData.matter
            } else {
                binding.workContentLayout.visibility = View.GONE
                binding.workContent.text = ""
            }

            // 工作資訊
            binding.jobTabLayout.run {
                addTab(
                    newTab()
                        .setText(getTranslatedText(CoreR.string.detailJob_JobInfo))
                        .setTag(R.id.work_info_header)
                )
            }
            // 上班待遇
            binding.workTreatment.title = appendTitlePostfix(context.getString(R.string.job_detail_work_treatment))

            // Jobs of the NO_BASIC_SALARY_SELF_EMPLOYED type get styled text with a tappable tip
            // icon from JobDetailHelper. All other types show the salary string as it is.
            val salary: CharSequence
            if (SalaryTipType.fromCode(jobDetailData.salaryTipType) == SalaryTipType.NO_BASIC_SALARY_SELF_EMPLOYED) {
                // LinkMovementMethod lets clickable spans in the helper's text receive taps. The
                // trailing lambda forwards this job's salaryTipType to salaryTipTypeIconClick.
                binding.workTreatment.contentView.movementMethod = LinkMovementMethod.getInstance()
                salary = JobDetailHelper.getNoBasicSalarySelfEmployedSalaryText(
                    context = context,
                    salary = jobDetailData.salary,
                    salaryTextColor = ContextCompat.getColor(context, R.color.orange),
                    iconTintColor = ContextCompat.getColor(context, R.color.orange)
                ) {
                    salaryTipTypeIconClick.invoke(jobDetailData.salaryTipType)
                }
            } else {
                salary = jobDetailData.salary
            }

            binding.workTreatment.content = salary

            // 上班時間
            binding.workTime.title = appendTitlePostfix(context.getString(R.string.job_detail_work_time))
            binding.workTime.content = jobDetailData.worktime

            // 需求人數
            binding.requirePeople.title = appendTitlePostfix(context.getString(R.string.job_detail_require_people))
            binding.requirePeople.content = jobDetailData.persons

            // 工作地點
            binding.workLocation.title = appendTitlePostfix(context.getString(R.string.job_detail_work_location))
            // The park name, when present, is appended in parentheses: "X Rd" with park "P"
            // becomes "X Rd(P)".
            val workAddress = jobDetailData.workAddress + (if (!jobDetailData.industrailParkName.isNullOrEmpty()) "(${jobDetailData.industrailParkName})" else "")
            // Coordinates that are missing or not numbers become 0.0, which selects the plain-text
            // branch. Both coordinates must be positive for the map link.
            val xpoint = jobDetailData.xpoint.toDoubleOrNull() ?: 0.0
            val ypoint = jobDetailData.ypoint.toDoubleOrNull() ?: 0.0
            if (xpoint > 0 && ypoint > 0) {
                // The trailing space is a placeholder for the map icon. For "X Rd" (length 4), the
                // color and underline cover 0..4 and the CenterImageSpan covers the space at 4..5.
                val spannable = SpannableString("$workAddress ").apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.system_content_info)),
                        0,
                        workAddress.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        UnderlineSpan(),
                        0,
                        workAddress.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        CenterImageSpan(context, R.drawable.icon_16_map_green).apply { setMarginLeft(Utils.dpToPx(4)) },
                        workAddress.length,
                        workAddress.length + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.workLocation.content = spannable
                // A tap on the linked address sends the "MAP" key to the callback.
                binding.workLocation.setOnContentViewClickListener {
                    conentCallback?.DetailConentCallback("MAP")
                }
            } else {
                binding.workLocation.content = workAddress
                // This clears the row's own listener and the content click listener set by an
                // earlier bind of this holder.
                binding.workLocation.setOnClickListener(null)
                binding.workLocation.setOnContentViewClickListener(null)
            }
            // The MRT line is set only when present, and hidden when empty.
            if (!jobDetailData.mrtDisplayName.isNullOrEmpty()) {
                binding.workLocation.subContent = JobDetailHelper.getMrtText(
                    context = context,
                    mrt = jobDetailData.mrtDisplayName,
                    color = ContextCompat.getColor(context, R.color.system_content_info)
                )
            } else {
                binding.workLocation.subContent = null
            }

            // Introduction places come first, then linked places. Either list may be null.
            val placeArrayList = ArrayList<CompanyDetail.Place>()
            jobDetailData.introduction?.let {
                placeArrayList.addAll(it)
            }
            jobDetailData.linkPlace?.let {
                placeArrayList.addAll(it)
            }
            // Here the first five places only decide whether the section is shown. The more
            // button, the image taps and the image list all get the full combined list.
            placeArrayList.take(5).let { itPlaces ->
                if (itPlaces.isNotEmpty()) {
                    binding.workplaceEnvironmentLayout.visibility = View.VISIBLE
                    binding.workplaceEnvironmentMoreButton.setOnClickListener {
                        companyPlaceMoreButtonClick.invoke(placeArrayList)
                    }
                    setCompanyPlaceImage(binding.workplaceEnvironmentRecyclerView, placeArrayList)
                } else {
                    binding.workplaceEnvironmentLayout.visibility = View.GONE
                }
            }

            // 求才條件
            binding.jobTabLayout.run {
                addTab(
                    newTab()
                        .setText(getTranslatedText(CoreR.string.detailJob_RequirementCondition))
                        .setTag(R.id.work_restriction_layout)
                )
            }

            // 工作經驗
            if (!jobDetailData.experience.isNullOrEmpty()) {
                // Each requirement row below follows one pattern: the row shows its title and text
                // only when its field is non-empty and is hidden otherwise, so a reused holder
                // never keeps a stale row.
                binding.workExperience.visibility = View.VISIBLE
                binding.workExperience.title = appendTitlePostfix(context.getString(R.string.job_detail_work_experience))
                binding.workExperience.content = jobDetailData.experience
            } else {
                binding.workExperience.visibility = View.GONE
            }

            // 學歷
            if (!jobDetailData.grade.isNullOrEmpty()) {
                binding.grade.visibility = View.VISIBLE
                binding.grade.title = appendTitlePostfix(context.getString(R.string.job_detail_grade))
                binding.grade.content = jobDetailData.grade
            } else {
                binding.grade.visibility = View.GONE
            }

            // 科系
            if (!jobDetailData.majors.isNullOrEmpty()) {
                binding.majors.visibility = View.VISIBLE
                binding.majors.title = appendTitlePostfix(context.getString(R.string.job_detail_majors))
                binding.majors.content = jobDetailData.majors
            } else {
                binding.majors.visibility = View.GONE
            }

            // 工作技能
            if (!jobDetailData.workAbility.isNullOrEmpty()) {
                binding.workAbility.visibility = View.VISIBLE
                binding.workAbility.title = appendTitlePostfix(context.getString(R.string.job_detail_work_skill))
                binding.workAbility.content = jobDetailData.workAbility
            } else {
                binding.workAbility.visibility = View.GONE
            }

            // 其它條件
            if (!jobDetailData.additional.isNullOrEmpty()) {
                binding.addition.visibility = View.VISIBLE
                binding.addition.title = appendTitlePostfix(context.getString(R.string.job_detail_additional))
                binding.addition.content = jobDetailData.additional
            } else {
                binding.addition.visibility = View.GONE
            }

            // 員工福利
            binding.employeeBenefits.removeAllViews()
            // The divider is an empty shape 8 dp tall, shown only between children. It spaces the
            // benefit rows without adding a gap above the first row or below the last.
            binding.employeeBenefits.apply {
                dividerDrawable = GradientDrawable().apply {
                    setSize(0, Utils.dpToPx(8))
                }
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }

            // Feature entries come first, then benefit entries. Either list may be null, and if
            // both are empty the section is hidden.
            val allBenefits = ArrayList<BenefitInfo>()
            jobDetailData.featureArray?.let {
                allBenefits.addAll(it)
            }
            jobDetailData.benefitArray?.let {
                allBenefits.addAll(it)
            }

            if (allBenefits.isEmpty()) {
                binding.employeeBenefitsLayout.visibility = View.GONE
            } else {
                binding.employeeBenefitsLayout.visibility = View.VISIBLE
                allBenefits.forEach {
                    binding.employeeBenefits.addView(
                        JobDetailContentView(context = context).apply {
                            setImageGone(true)
                            // Each row shows "type: " and then its items joined by "、". For
                            // example, type "Leave" with ["A", "B"] gives "Leave: " and "A、B".
                            title = it.type + ": "
                            content = it.content.joinToString("、", transform = { content -> content })
                        }
                    )
                }
            }

            // 福利警語
            binding.welfareWarnings.root.let {
                if (!jobDetailData.benefitTip.isNullOrEmpty()) {
                    it.visibility = View.VISIBLE
                    it.text = jobDetailData.benefitTip
                } else {
                    it.visibility = View.GONE
                    it.text = ""
                }
            }

            // 應徵方式
            binding.jobTabLayout.run {
                addTab(
                    newTab()
                        .setText(getTranslatedText(CoreR.string.detailJob_ApplyMethod))
                        .setTag(R.id.work_apply_type_layout)
                )
            }

            // The apply-method rows use the same pattern as the requirement rows. The phone, tel
            // and email rows also choose a tappable style.
            if (!jobDetailData.contact.isNullOrEmpty()) {
                binding.contactPeople.visibility = View.VISIBLE
                binding.contactPeople.title = appendTitlePostfix(context.getString(R.string.job_detail_contact_people))
                binding.contactPeople.content = jobDetailData.contact
            } else {
                binding.contactPeople.visibility = View.GONE
            }

            if (!jobDetailData.mobile.isNullOrEmpty()) {
                binding.contactPhoneLayout.visibility = View.VISIBLE
                binding.contactPhoneTitle.text = appendTitlePostfix(context.getString(R.string.job_detail_phone))
                binding.contactPhoneContent.text = jobDetailData.mobile
                // A number equal to the no_tell_tel text is shown plain and black, with no click
                // handler. Any other number gets the link background and sends "MOBILE" to the
                // callback when tapped.
                if (jobDetailData.mobile == context.getString(R.string.no_tell_tel)) {
                    clearContactSingleLineBackground(binding.contactPhoneContent)
                    binding.contactPhoneContent.setOnClickListener(null)
                } else {
                    setContactSingleLineBackground(binding.contactPhoneContent)
                    binding.contactPhoneContent.setOnClickListener {
                        conentCallback?.DetailConentCallback("MOBILE")
                    }
                }
            } else {
                binding.contactPhoneLayout.visibility = View.GONE
            }

            if (!jobDetailData.tel.isNullOrEmpty()) {
                binding.contactTelLayout.visibility = View.VISIBLE
                binding.contactTelTitle.text = appendTitlePostfix(context.getString(R.string.job_detail_tel))
                // "~" is shown as "#", but the no_tell_tel check below compares the raw value.
                binding.contactTelContent.text = jobDetailData.tel.replace("~","#")
                if (jobDetailData.tel == context.getString(R.string.no_tell_tel)) {
                    clearContactSingleLineBackground(binding.contactTelContent)
                    binding.contactTelContent.setOnClickListener(null)
                } else {
                    setContactSingleLineBackground(binding.contactTelContent)
                    binding.contactTelContent.setOnClickListener {
                        conentCallback?.DetailConentCallback("TEL")
                    }
                }
            } else {
                binding.contactTelLayout.visibility = View.GONE
            }

            if (!jobDetailData.mailAddress.isNullOrEmpty()) {
                binding.contactMailingAddress.visibility = View.VISIBLE
                binding.contactMailingAddress.title = appendTitlePostfix(context.getString(R.string.job_detail_mail_address))
                binding.contactMailingAddress.content = jobDetailData.mailAddress
            } else {
                binding.contactMailingAddress.visibility = View.GONE
            }

            if (!jobDetailData.email.isNullOrEmpty()) {
                binding.contactEmailLayout.visibility = View.VISIBLE
                binding.contactEmailTitle.text = appendTitlePostfix(context.getString(R.string.job_detail_email))

                // Full-width spaces (U+3000) become line breaks before the address is checked and
                // shown.
                val email = jobDetailData.email.replace("\u3000", "\n")
                if (email.contains("@")) {
                    if (email.split(",").size == 1) {
                        setContactSingleLineBackground(binding.contactEmailContent)
                    } else {
                        setContactMultilineBackground(binding.contactEmailContent)
                    }
                    binding.contactEmailContent.text = email.replace(",", "\n")
                    binding.contactEmailContent.setOnClickListener {
                        // The callback gets the string with its commas kept, not the newline form
                        // shown on screen.
                        conentCallback?.DetailContentMailCallback(email)
                    }
                } else {
                    // Text without "@" hides the whole email row.
                    binding.contactEmailLayout.visibility = View.GONE
                }
            } else {
                binding.contactEmailLayout.visibility = View.GONE
            }

            if (!jobDetailData.contactAddress.isNullOrEmpty()) {
                binding.contactAddress.visibility = View.VISIBLE
                binding.contactAddress.title = appendTitlePostfix(context.getString(R.string.job_detail_contact_address))
                binding.contactAddress.content = jobDetailData.contactAddress
            } else {
                binding.contactAddress.visibility = View.GONE
            }

            if (!jobDetailData.fax.isNullOrEmpty()) {
                binding.contactFax.visibility = View.VISIBLE
                binding.contactFax.title = appendTitlePostfix(context.getString(R.string.job_detail_fax))
                binding.contactFax.content = jobDetailData.fax
            } else {
                binding.contactFax.visibility = View.GONE
            }

            if (!jobDetailData.recruitOther.isNullOrEmpty()) {
                binding.otherWays.visibility = View.VISIBLE
                binding.otherWays.title = appendTitlePostfix(context.getString(R.string.job_detail_recruit))
                binding.otherWays.content = jobDetailData.recruitOther
            } else {
                binding.otherWays.visibility = View.GONE
            }

            if (!jobDetailData.expire.isNullOrEmpty()) {
                binding.startWork.visibility = View.VISIBLE
                binding.startWork.title = appendTitlePostfix(context.getString(R.string.job_detail_expire))
                binding.startWork.content = jobDetailData.expire
            } else {
                binding.startWork.visibility = View.GONE
            }

            // 面試注意事項
            if (!jobDetailData.interViewFileWeb.isNullOrEmpty()) {
                binding.interviewNoticeLayout.visibility = View.VISIBLE
                binding.interviewNoticeTitle.text = appendTitlePostfix(context.getString(R.string.interview_notice))
                // Only the "WEB" key is sent. The file link itself is not passed from here.
                binding.interviewNoticeLayout.setOnClickListener {
                    conentCallback?.DetailConentCallback("WEB")
                }
            } else {
                binding.interviewNoticeLayout.visibility = View.GONE
            }

            jobDetailData.deliveryType?.let {
                val deliveryType = it.toInt()
                // The badge shows whenever bit 0 of deliveryType is set: 1, 3 and 5 show it, while
                // 0, 2 and 4 hide it. A null deliveryType hides it as well.
                if ((deliveryType and 3) == 3 || (deliveryType and 1) == 1) {
                    binding.tvResumeDelivery.visibility = View.VISIBLE
                } else {
                    binding.tvResumeDelivery.visibility = View.GONE
                }
            } ?: kotlin.run {
                binding.tvResumeDelivery.visibility = View.GONE
            }
        }

        // 相似工作
        fun bindSimilarJob(
            similarJobDataList: ArrayList<SimilarJobViewData>,
            jobCollectIconClickListener: SimilarJobAdapter.OnJobCollectIconClickListener,
            applicationBoxButtonClickListener: SimilarJobAdapter.OnApplicationBoxButtonClickListener,
        ) {
            // An empty list hides the header and the list. The nested adapter keeps its last list
            // while hidden.
            if (similarJobDataList.isEmpty()) {
                binding.similarJobHeader.visibility = View.GONE
                binding.similarJobRecyclerView.visibility = View.GONE
            } else {
                binding.similarJobHeader.visibility = View.VISIBLE
                binding.similarJobRecyclerView.apply {
                    visibility = View.VISIBLE
                    // The nested adapter and its spacing decoration are created only on the first
                    // non-empty bind of this RecyclerView, so reuse never adds a second
                    // decoration. Later binds only submit the new list. The listeners given at
                    // that first call stay in use, which works because they belong to this same
                    // holder and read its position at tap time.
                    if (adapter == null) {
                        addItemDecoration(
                            SpacesItemDecoration(
                                direction = Direction.VERTICAL,
                                top = 10.DP,
                                bottom = 10.DP
                            )
                        )
                        // The similar job's position and id are passed on unchanged.
                        adapter = SimilarJobAdapter(
                            primaryColor = ContextCompat.getColor(context, R.color.part_time_blue_color),
                            readBackgroundColor = ContextCompat.getColor(context, R.color.list_read_background),
                            onItemClick = { position, jobId ->
                                similarJobItemClick.invoke(position, jobId)
                            },
                            onJobCollectIconClickListener = jobCollectIconClickListener,
                            onApplicationBoxButtonClickListener = applicationBoxButtonClickListener
                        )
                    }
                    (adapter as? SimilarJobAdapter)?.submitList(similarJobDataList)
                }
            }
        }

        // 底部選單: 應徵
        private fun bindApplyButton(position: Int) {
            // A tap always goes to onActionButtonClickListener with this job, and only the label
            // differs. A non-recruitable job gets the contact-company text. For a recruitable job,
            // the fragment sets up the button and the resumed text from positionID and
            // firstMailTime.
            val resumeButton = binding.footerView.btResume
            val jobDetailData = jobDetailDataList[position]
            val date = jobDetailData.firstMailTime
            resumeButton.isSelected = true
            resumeButton.setOnClickListener {
                jobDetailListener?.onActionButtonClickListener(jobDetailData)
            }
            if (!jobDetailData.isRecruitFlag) { //不可應徵
                resumeButton.text = getTranslatedText(CoreR.string.detailJob_contactCompany)
            } else { //可應徵
                jobDetailPageFragmentK?.setDeliveryButton(
                    jobDetailData.positionID,
                    resumeButton,
                    binding.resumedText,
                    date
                )
            }
        }

        // 底部選單: 聊聊
        private fun bindChatButton() {
            // When chat is turned off, INVISIBLE is used rather than GONE, so the chat button
            // still takes its space in the footer.
            val btChatChat = binding.footerView.btChatChat
            btChatChat.setOnClickListener {
                jobDetailListener?.DetailClickListener(btChatChat)
            }
            if (AppConfigUtils.INSTANCE.isJobCanChat(binding.root.context)) {
                btChatChat.visibility = View.VISIBLE
            } else {
                btChatChat.visibility = View.INVISIBLE
            }
        }

        // 將應徵箱數量顯示更新
        fun updateApplicationBoxCount() {
            // 0 hides the badge, and any other value is shown as it is, so 12 shows "12".
            if (applicationBoxCount == 0) {
                binding.footerView.btnApplicationBox.tvCount.visibility = View.GONE
            } else {
                binding.footerView.btnApplicationBox.tvCount.visibility = View.VISIBLE
                binding.footerView.btnApplicationBox.tvCount.text = applicationBoxCount.toString()
            }
        }

        // 底部選單: 加入/移除應徵箱
        fun bindAddToApplicationBoxButton(jobDetailData: JobDetailData) {
            // isDeliverFolder picks the gray "already added" style or the blue "add" style. The
            // text comes from LanguageHelper in both cases.
            if (jobDetailData.isDeliverFolder) {
                binding.footerView.addToApplicationBoxButton.apply {
                    text = getTranslatedText(CoreR.string.detailJob_AlreadyAddedApplyBox)
                    setTextColor(ContextCompat.getColor(context, R.color.gray))
                    setStrokeWidth(Utils.dpToPx(1))
                    strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_lite_gray))
                }
            } else {
                binding.footerView.addToApplicationBoxButton.apply {
                    text = getTranslatedText(CoreR.string.detailJob_AddToApplyBox)
                    setTextColor(ContextCompat.getColor(context, R.color.part_time_blue_color))
                    strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.part_time_blue_color))
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                }
            }
        }

        /**
         * Order matters here. The page is reset to the top, and the tab and scroll listeners are
         * removed before bindContent rebuilds the tabs. New listeners are attached only after all
         * content is in place.
         */
        fun bind(
            position: Int,
            similarJobCollectIconClickListener: SimilarJobAdapter.OnJobCollectIconClickListener,
            similarJobApplicationBoxClickListener: SimilarJobAdapter.OnApplicationBoxButtonClickListener
        ) {
            // Expands the app bar and scrolls to the top, so a reused holder does not open a new
            // job part-way down.
            scrollViewToTop()

            val jobDetailData = jobDetailDataList[position]
            // The matching search result is only used for the tag badges. If no `JobData` has the
            // same `positionID`, the tag badges are hidden.
            val searchPts = jobDataList.find { it.positionID == jobDetailData.positionID }

            bindHeader(jobDetailData)
            // With no matching search result, all three badges are cleared, the same as bindTag
            // does for a job with no badges.
            searchPts?.let { bindTag(it) } ?: run {
                binding.featured.visibility = View.GONE
                binding.urgentRecruitment.visibility = View.GONE
                binding.replyWithinDays.visibility = View.GONE
                binding.replyWithinDays.text = ""
            }
            binding.jobTabLayout.clearOnTabSelectedListeners()
            // The typed null selects NestedScrollView's own setter rather than View's, so the
            // previous page's listener is removed while the content is rebuilt.
            binding.nestedScrollView.setOnScrollChangeListener(null as? NestedScrollView.OnScrollChangeListener)
            bindContent(jobDetailData)
            val similarJobList: ArrayList<SimilarJobViewData>? = similarJobMap[jobDetailData.positionID]
            bindSimilarJob(
                similarJobDataList = similarJobList ?: arrayListOf(),
                jobCollectIconClickListener = similarJobCollectIconClickListener,
                applicationBoxButtonClickListener = similarJobApplicationBoxClickListener
            )
            bindChatButton()
            bindApplyButton(position)
            updateApplicationBoxCount()

            // Refreshed from ApplicationBoxDataHolder on each full bind and written back into the
            // data object, so later add-to-box payloads read the same value. A positionID that is
            // not a number is looked up as null.
            jobDetailData.isDeliverFolder = ApplicationBoxDataHolder.INSTANCE.containsJobId(jobDetailData.positionID.toIntOrNull())
            bindAddToApplicationBoxButton(jobDetailData)

            // The position is read at tap time, so it stays correct after items shift. The data
            // object is the one captured at this bind.
            binding.footerView.addToApplicationBoxButton.setOnClickListener {
                applicationBoxAddRemoveButtonClick.invoke(
                    bindingAdapterPosition,
                    jobDetailData
                )
            }

            // Each full bind attaches a new tab listener and a new scroll listener, and the scroll
            // listener has its own debounce Handler.
            binding.jobTabLayout.addOnTabSelectedListener(getWorkTabSelectedListener(context, binding))
            binding.nestedScrollView.setOnScrollChangeListener(onScrollListener(context, binding))

            // Removes the listener added by this holder's previous bind before adding a new one.
            appBarStateChangeListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
            appBarStateChangeListener = getAppBarStateChangeListener(binding.jobName, binding.jobTabOuterLayout)
            binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)

            // The box button sends no position or job to its lambda.
            binding.footerView.btnApplicationBox.root.setOnClickListener {
                applicationBoxButtonClick.invoke()
            }
        }

        /**
         * Each call sets a new CompanyAdapter and a horizontal LinearLayoutManager, replacing
         * those of the previous job. Image taps and the more button both pass the same full place
         * list.
         */
        private fun setCompanyPlaceImage(recyclerView: RecyclerView, placeArrayList: ArrayList<CompanyDetail.Place>) {
            val companyAdapter = CompanyAdapter(
                context,
                placeArrayList,
                false
            )
            companyAdapter.setOnImageClickListener {
                companyPlaceMoreButtonClick.invoke(placeArrayList)
            }
            recyclerView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            recyclerView.adapter = companyAdapter
            Utils.setRecyclerViewPadding(recyclerView, companyAdapter, 1, Utils.getdp(context, 8f), Utils.getdp(context, 0f))
        }

        private fun scrollViewToTop() {
            binding.appBarLayout.setExpanded(true)
            binding.nestedScrollView.scrollTo(0, 0)
        }

        /**
         * Section labels come from LanguageHelper, while the field titles built with
         * appendTitlePostfix come from context.getString.
         */
        private fun getTranslatedText(@StringRes strRes: Int): String {
            return LanguageHelper.INSTANCE.getTranslatedText(strRes)
        }
    }

    /**
     * Each call makes its own Handler and Runnable, so the debounce belongs to one bind of one
     * page. The listener reads the adapter's current jobDetailListener and isRecyclerScroll each
     * time it fires.
     */
    private fun onScrollListener(context: Context, binding: PartimeJobdetailItemBinding): NestedScrollView.OnScrollChangeListener {
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            jobDetailListener?.onScrollStop()
        }
        return NestedScrollView.OnScrollChangeListener { nestedScrollView, _, yLoc, _, yLocOld ->
            if (isRecyclerScroll) {
                // Past a scroll offset of 150 px, every move reports onScrollBegin and restarts a
                // 200 ms timer. onScrollStop fires only after 200 ms pass with no such move.
                if (yLoc > 150) {
                    jobDetailListener?.onScrollBegin()
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 200)
                }
                // Tabs are checked from last to first, so the deepest section whose top is at or
                // above the old offset wins. With sections at 0, 800, 1600 and 2400 and an old
                // offset of 1700, the third tab is selected.
                for (i in binding.jobTabLayout.tabCount - 1 downTo 0) {
                    val tab = binding.jobTabLayout.getTabAt(i)
                    // Tabs without an Int tag are skipped.
                    val mTabTag = tab?.tag as? Int ?: continue
                    val view = binding.root.findViewById<View>(mTabTag)
                    val viewLocation = view.y

                    if (yLocOld >= viewLocation) {
                        binding.jobTabLayout.run {
                            // The tab listener is removed before selectTab and added again
                            // afterwards, so syncing the tab to the scroll triggers no smooth
                            // scroll and no analytics event.
                            clearOnTabSelectedListeners()
                            selectTab(tab, true)
                            addOnTabSelectedListener(getWorkTabSelectedListener(context, binding))
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * Scrolls the page to the start of the chosen section and logs a click event for it. Posting
     * to the scroll view runs this after any pending layout, so the section's y is up to date.
     */
    private fun getWorkTabSelectedListener(
        context: Context,
        binding: PartimeJobdetailItemBinding,
    ): TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            binding.nestedScrollView.post {
                tab?.tag?.let {
                    when (it) {
                        R.id.work_content_header -> {
                            binding.nestedScrollView.smoothScrollTo(0, binding.workContentHeader.y.toInt())
                            FirebaseAnalyticsManager.sendEvent(context.getString(R.string.event_description_content), CatchLogEvent.CLICK)
                        }
                        R.id.work_info_header -> {
                            binding.nestedScrollView.smoothScrollTo(0, binding.workInfoHeader.y.toInt())
                            FirebaseAnalyticsManager.sendEvent(context.getString(R.string.event_description_information), CatchLogEvent.CLICK)
                        }
                        R.id.work_restriction_layout -> {
                            binding.nestedScrollView.smoothScrollTo(0, binding.workRestrictionLayout.y.toInt())
                            FirebaseAnalyticsManager.sendEvent(context.getString(R.string.event_description_condition), CatchLogEvent.CLICK)
                        }
                        R.id.work_apply_type_layout -> {
                            binding.nestedScrollView.smoothScrollTo(0, binding.workApplyTypeLayout.y.toInt())
                            FirebaseAnalyticsManager.sendEvent(context.getString(R.string.event_description_way), CatchLogEvent.CLICK)
                        }
                    }
                }
                // Pauses the scroll-to-tab syncing for 500 ms, so the smooth scroll just started
                // does not move the selection to other tabs on its way.
                try {
                    isRecyclerScroll = false
                    Handler(Looper.getMainLooper()).postDelayed({ isRecyclerScroll = true }, 500)
                } catch (e: java.lang.Exception) {
                    e.stackTrace
                }
            }
        }

        // Only a selection change acts, so tapping the tab that is already selected does nothing.
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private fun getAppBarStateChangeListener(
        jobNameView: TextView,
        jobTabOuterLayout: LinearLayout
    ): AppBarStateChangeListener = object : AppBarStateChangeListener() {
        // When expanded, the title may wrap and the tab bar has a rounded white background. When
        // collapsed, the title is single-line on a plain white background. Any other state keeps
        // one line with the rounded background.
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            when (state) {
                State.EXPANDED -> {
                    jobNameView.isSingleLine = false
                    jobTabOuterLayout.setBackgroundResource(R.drawable.job_detail_top_rounded_corner_background_white)
                }
                State.COLLAPSED -> {
                    jobNameView.isSingleLine = true
                    jobTabOuterLayout.setBackgroundColor(ContextCompat.getColor(appBarLayout.context, R.color.white))
                }
                else -> {
                    jobNameView.isSingleLine = true
                    jobTabOuterLayout.setBackgroundResource(R.drawable.job_detail_top_rounded_corner_background_white)
                }
            }
        }

        override fun onChangedSize(size: Int) {}
    }

    /**
     * Wraps the constructor lambda. The nested list's own position is dropped, and the page's
     * bindingAdapterPosition, read at tap time, is passed instead.
     */
    private fun getOnSimilarJobCollectIconClickListener(viewHolder: ViewHolder): SimilarJobAdapter.OnJobCollectIconClickListener {
        return object : SimilarJobAdapter.OnJobCollectIconClickListener {
            override fun onJobCollectIconClick(similarJobPosition: Int, similarJobViewData: SimilarJobViewData) {
                similarJobCollectButtonClick.invoke(viewHolder.bindingAdapterPosition, similarJobViewData)
            }
        }
    }

    /**
     * Same as the collect listener, but for the similar job's application-box button.
     */
    private fun getOnApplicationBoxButtonClickListener(viewHolder: ViewHolder): SimilarJobAdapter.OnApplicationBoxButtonClickListener {
        return object : SimilarJobAdapter.OnApplicationBoxButtonClickListener {
            override fun onApplicationBoxButtonClick(similarJobPosition: Int, similarJobViewData: SimilarJobViewData) {
                similarJobApplicationBoxClick.invoke(viewHolder.bindingAdapterPosition, similarJobViewData)
            }
        }
    }

    /**
     * Every field title goes through here, so "Salary" becomes "Salary: ".
     */
    private fun appendTitlePostfix(title: String): String {
        return "$title: "
    }

    /**
     * The multi-line and single-line styles use the same blue text and differ only in the
     * drawable.
     */
    private fun setContactMultilineBackground(textView: TextView) {
        textView.setBackgroundResource(R.drawable.contact_multiline_background)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.part_time_blue_color))
    }

    private fun setContactSingleLineBackground(textView: TextView) {
        textView.setBackgroundResource(R.drawable.contact_singleline_background)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.part_time_blue_color))
    }

    /**
     * Used for the no_tell_tel case. It removes any link background and blue text left on a reused
     * row by an earlier bind.
     */
    private fun clearContactSingleLineBackground(textView: TextView) {
        textView.background = null
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black))
    }
}
