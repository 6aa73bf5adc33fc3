/*
 * Binds each JobDetailData in a list to one large item: a collapsing header, a tabbed and
 * scrollable body of job sections, a strip of similar jobs and a bottom bar of apply and
 * application-box buttons. setData must hand over the list, the page fragment, the listeners and
 * the box count before any bind, because several bind paths dereference those fields with !!.
 * After that, outside events come back through small notify methods that send string payloads. The
 * payload bind then redraws only the similar-job strip, the add-to-box button or the box badge.
 * sameJobList, keyed by positionID, and applicationBoxCount are shared by all holders, and
 * isRecyclerScroll keeps tab taps and scroll-driven tab selection from fighting.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobPost.DialectInfo
import com.lorderel.api.data.JobPost.LanguageInfo
import com.lorderel.newapi.element.SalaryTipType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.JobDetailListener
import dorvovia.app1111.InterViewCallback.LinkClickListener
import dorvovia.app1111.R
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.LinkMovementMethodEx
import dorvovia.app1111.R.string
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.JobDetailFooterViewBinding
import dorvovia.app1111.databinding.JobdetailItemBinding
import dorvovia.app1111.databinding.ViewDialectLayoutBinding
import dorvovia.app1111.databinding.ViewJobDetailApplicationBoxButtonBinding
import dorvovia.app1111.databinding.ViewJobDetailContentBinding
import dorvovia.app1111.databinding.ViewLanguageLayoutBinding
import dorvovia.app1111.databinding.ViewWelfareWarningsBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.JobDetailHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.CompanyAdapter
import dorvovia.app1111.view.CustomView.CircleTextView
import dorvovia.app1111.view.JobDetail.JobDetailContentView
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Search.AppBar.AppBarStateChangeListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * primaryColor is a color resource id, resolved against each view's context when holders are
 * styled. Every position handed to the lambdas is the outer job item's bindingAdapterPosition,
 * read at click time, not the similar-job row.
 */
class JobDetailAdapterK(
    @ColorRes val primaryColor: Int = R.color.blue_color,
    val similarJobCollectButtonClick: (detailJobPosition: Int, jobDetailData: SimilarJobViewData) -> Unit,
    val similarJobApplicationBoxClick: (detailJobPosition: Int, jobDetailData: SimilarJobViewData) -> Unit,
    val similarJobTypeTabSelected: (detailJobPosition: Int) -> Unit,
    val similarJobItemClick: (detailJobPosition: Int, positionId: String) -> Unit,
    val salaryTipTypeIconClick: (salaryTipType: Int) -> Unit,
    val applicationBoxButtonClick: () -> Unit,
    val applicationBoxAddRemoveButtonClick: (position: Int, jobDetailData: JobDetailData) -> Unit,
    val companyIntroductionMoreButtonClick: (data: ArrayList<CompanyDetail.Place>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by setData. setDetail and setButton dereference it with !!, so binding before
     * setData throws.
     */
    private var jobDetailPageFragmentK: JobDetailPageFragment? = null
    private var conentCallback: DetailConentCallback? = null
    /**
     * The click handlers set in onBindViewHolder use !! on this listener, so it must be set
     * through setData first.
     */
    private var jobDetailListener: JobDetailListener? = null
    /**
     * Replaced by reference in setData. getItemCount reads its size and every bind indexes it by
     * adapter position.
     */
    private var jobDetailDataArrayList: ArrayList<JobDetailData> = ArrayList()
    /**
     * Holds similar jobs per job, keyed by JobDetailData.positionID. A job with no entry gets a
     * null list, and its similar-job strip is hidden.
     */
    private var sameJobList: HashMap<String, ArrayList<SimilarJobViewData>> = HashMap()
    /**
     * One instance is shared by every company image list. While a finger is down on that
     * horizontal list, it stops the parents from taking the gesture.
     */
    private val mScrollTouchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                // DOWN asks all ancestors not to intercept and UP releases them, so a sideways
                // drag is not stolen by the vertical scroll container.
                MotionEvent.ACTION_DOWN -> rv.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> rv.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false means this listener never consumes events, so the inner RecyclerView
            // still scrolls and handles clicks normally.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }
    /**
     * Adapter-wide value shown in each holder's box badge; zero hides the badge. It changes
     * through setData and setApplicationBoxCount.
     */
    private var applicationBoxCount = 0
    /**
     * Cleared while a tab tap drives a smooth scroll, so the scroll listener does not reselect
     * tabs mid-animation. It is reset 300 ms later.
     */
    @JvmField
    var isRecyclerScroll: Boolean = true

    /**
     * Caches every view used in a bind. Its init block does the work that depends only on the
     * holder: translated header texts, tints in primaryColor and the similar-job list decoration.
     */
    inner class ViewHolder(private val binding: JobdetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val nestedScrollView: NestedScrollView = binding.nestedScrollView
        val tableLayout: TabLayout = binding.tabs
        val positionText2: TextView = binding.positionText2
        val companyNameText: TextView = binding.companyNameText
        val appBarLayout: AppBarLayout = binding.titleLayout
        val sameJobRecyclerView: RecyclerView = binding.sameJobRecycle
        val mSubmitButtonSubText: TextView = binding.resumedText
        val updateDate: TextView = binding.updateDate
        val competitionCount: TextView = binding.competitionCount
        val personCount: TextView = binding.personCountText
        val sameJobLayout: LinearLayout = binding.sameJobLayout
        val brands: TextView = binding.brandsText
        val similarTypeTabLayout: TabLayout = binding.similarSelectType
        val sameJobText: TextView = binding.sameJobText
        val otherWork: TextView = binding.otherWorkButton

        val contentLayout: ViewJobDetailContentBinding = binding.contentLayout
        val workContentHeader: TextView = contentLayout.workContentHeader
        val workContent: TextView = contentLayout.onlyWorkCountText
        val experience: TextView = contentLayout.resumeExperienceText
        val workInformationHeader: TextView = contentLayout.workInformationHeader
        val workTime: JobDetailContentView = contentLayout.workTime
        val holidaySystem: JobDetailContentView = contentLayout.holidaySystem
        val workTreatment: JobDetailContentView = contentLayout.workTreatment
        val workTreatmentButtonLayout: LinearLayout = contentLayout.workTreatmentButtonLayout
        val lookSalaryButton: TextView = contentLayout.lookSalaryText
        val salaryTipeText: TextView = contentLayout.salaryTipText
        val workType: JobDetailContentView = contentLayout.workType
        val workFromHome: JobDetailContentView = contentLayout.workFromHome
        val companyDuty: JobDetailContentView = contentLayout.companyDuty
        val workAddress: JobDetailContentView = contentLayout.workAddress
        val prospectLayout: LinearLayout = contentLayout.prospectLayout
        val prospectTitle: TextView = contentLayout.prospectTitle
        val prospectContent: TextView = contentLayout.prospectContent

        val talksLayout: LinearLayout = contentLayout.talksLayout
        val talksTitle: TextView = contentLayout.talksTitle
        val talksContent: TextView = contentLayout.talksContent

        val companyIntroductionLayout: ConstraintLayout = contentLayout.companyIntroductionLayout
        val companyIntroductionTitle: TextView = contentLayout.companyIntroductionTitle
        val companyIntroductionMoreButton: TextView =
            contentLayout.companyIntroductionMoreButton
        val companyImageRecyclerView: RecyclerView = contentLayout.companyImageRecyclerview

        val workRestrictionHeader: TextView = contentLayout.workRestrictionHeader
        val workExperience: JobDetailContentView = contentLayout.workExperience
        val grade: JobDetailContentView = contentLayout.grade
        val majors: JobDetailContentView = contentLayout.majors
        val ability: JobDetailContentView = contentLayout.workAbility

        val languageLayout: LinearLayout = contentLayout.languageLayout
        val languageTitle: TextView = contentLayout.languageTitle
        val languageContent: LinearLayout = contentLayout.languageContent
        val languageDescription: TextView = contentLayout.languageDescription

        val dialectLayout: LinearLayout = contentLayout.dialectLayout
        val dialectTitle: TextView = contentLayout.dialectTitle
        val dialectContent: LinearLayout = contentLayout.dialectContent

        val computerSkills: JobDetailContentView = contentLayout.computerSkills
        val certificates: JobDetailContentView = contentLayout.certificates
        val keyInChinese: JobDetailContentView = contentLayout.keyInChinese
        val keyInEnglish: JobDetailContentView = contentLayout.keyInEnglish
        val carLicense: JobDetailContentView = contentLayout.carLicense
        val car: JobDetailContentView = contentLayout.car
        val additionalLayout: LinearLayout = contentLayout.additionalLayout
        val additionalTitle: TextView = contentLayout.additionalTitle
        val additionalContent: TextView = contentLayout.additionalContent
        val management: JobDetailContentView = contentLayout.management
        val onBusiness: JobDetailContentView = contentLayout.onBusiness
        val character: TextView = contentLayout.character

        val benefitHeader: TextView = contentLayout.benefitHeader
        val employeeBenefitsTitle: TextView = contentLayout.employeeBenefitsTitle
        val employeeBenefitsContent: LinearLayout = contentLayout.employeeBenefitsContent
        val policyBenefitsTitle: TextView = contentLayout.policyBenefitsTitle
        val policyBenefitsContent: LinearLayout = contentLayout.policyBenefitsContent
        val welfareWarnings: ViewWelfareWarningsBinding = contentLayout.welfareWarnings

        val workApplyTypeHeader: TextView = contentLayout.workApplyTypeHeader

        val contactPeople: JobDetailContentView = contentLayout.contactPeople
        val contactPhoneLayout: LinearLayout = contentLayout.contactPhoneLayout
        val contactPhoneTitle: TextView = contentLayout.contactPhoneTitle
        val contactPhoneContent: TextView = contentLayout.contactPhoneContent
        val contactTelLayout: LinearLayout = contentLayout.contactTelLayout
        val contactTelTitle: TextView = contentLayout.contactTelTitle
        val contactTelContent: TextView = contentLayout.contactTelContent
        val contactMailingAddress: JobDetailContentView = contentLayout.contactMailingAddress
        val contactEmailLayout: LinearLayout = contentLayout.contactEmailLayout
        val contactEmailTitle: TextView = contentLayout.contactEmailTitle
        val contactEmailContent: TextView = contentLayout.contactEmailContent
        val contactAddress: JobDetailContentView =
            contentLayout.contactAddress
        val contactFax: JobDetailContentView =
            contentLayout.contactFax
        val otherWays: JobDetailContentView = contentLayout.otherWays
        val startWork: JobDetailContentView = contentLayout.startWork
        val interviewNoticeLayout: LinearLayout = contentLayout.interviewNoticeLayout
        val interviewNoticeTitle: TextView = contentLayout.interviewNoticeTitle
        val resumeDeliveryHint: TextView = contentLayout.tvResumeDelivery

        val specialTipText: TextView = contentLayout.specialTipText
        val specialTipLinkUrl: TextView = contentLayout.specialTipLinkText
        val specialLayout: LinearLayout = contentLayout.specialLayout
        val mCompetitionAnalyzeHeader: TextView = contentLayout.competitionAnalyzeHeader
        val mCompeteLayout: TextView = contentLayout.competeLayout
        val bottomBarLayout: JobDetailFooterViewBinding = binding.bottomBarLayout
        val mSubButton: MaterialButton = bottomBarLayout.btResume
        val applicationBoxButton: ViewJobDetailApplicationBoxButtonBinding = bottomBarLayout.btnApplicationBox
        val applicationBoxButtonCount: CircleTextView = bottomBarLayout.btnApplicationBox.tvCount
        val addToApplicationBoxButton: MaterialButton = bottomBarLayout.addToApplicationBoxButton

        val btChatChat: TextView = bottomBarLayout.btChatChat
        /**
         * These keep the app bar listeners from the last bind, so the next setDetail can remove
         * them before adding new ones, and a recycled holder does not pile them up.
         */
        var emptyOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
        var appBarStateListener: AppBarStateChangeListener? = null

        /**
         * Runs once per created holder, not per bind. Anything set here stays for every job the
         * holder later shows, so per-job values must not be set here.
         */
        init {
            val context = binding.root.context
            val color = ContextCompat.getColor(context, primaryColor)

            workContentHeader.text = getTranslatedText(string.detailJob_JobContent)
            workInformationHeader.text = getTranslatedText(string.detailJob_JobInfo)
            workRestrictionHeader.text =
                getTranslatedText(string.detailJob_RequirementCondition)
            benefitHeader.text = getTranslatedText(string.detailJob_benefitPolicy)
            workApplyTypeHeader.text = getTranslatedText(string.detailJob_ApplyMethod)
            mCompetitionAnalyzeHeader.text =
                getTranslatedText(string.detailJob_competitorAnalysis)
            sameJobText.text = getTranslatedText(string.apply_similarJobs)
            btChatChat.text = getTranslatedText(string.detailJob_contact)
            applicationBoxButton.tvTitle.text = getTranslatedText(string.g_applyBox)
            addToApplicationBoxButton.text = getTranslatedText(string.detailJob_AddToApplyBox)
            mSubButton.text = getTranslatedText(string.detailJob_applyDirectly)

            companyNameText.setTextColor(color)
            TextViewCompat.setCompoundDrawableTintList(
                companyNameText,
                ColorStateList.valueOf(color)
            )
            otherWork.setTextColor(color)
            otherWork.background = ResourceMethod.createHollowCircleDrawable(strokeColor = color)
            competitionCount.setTextColor(color)
            tableLayout.setSelectedTabIndicatorColor(color)
            experience.background = ResourceMethod.createSolidCircleDrawable(color)
            workTime.setImageTintList(ColorStateList.valueOf(color))
            workTime.setContentColor(color)
            holidaySystem.setContentColor(color)
            workTreatment.setImageTintList(ColorStateList.valueOf(color))
            workType.setImageTintList(ColorStateList.valueOf(color))
            companyDuty.setImageTintList(ColorStateList.valueOf(color))
            workAddress.setImageTintList(ColorStateList.valueOf(color))
            companyIntroductionMoreButton.setTextColor(color)
            TextViewCompat.setCompoundDrawableTintList(
                companyIntroductionMoreButton,
                ColorStateList.valueOf(color)
            )
            contactPhoneContent.setTextColor(color)
            contactTelContent.setTextColor(color)
            contactEmailContent.setTextColor(color)
            startWork.setContentColor(color)
            contentLayout.interviewNoticeContent.setTextColor(color)
            TextViewCompat.setCompoundDrawableTintList(
                contentLayout.interviewNoticeContent,
                ColorStateList.valueOf(color)
            )
            mCompeteLayout.setTextColor(color)
            mCompeteLayout.background = ResourceMethod.createHollowCircleDrawable(strokeColor = color)

            similarTypeTabLayout.setTabTextColors(color, ContextCompat.getColor(context, R.color.white))
            mSubButton.setBackgroundColor(ContextCompat.getColor(binding.root.context, primaryColor))
            // In FAST_ON_JOB mode the sub text under the apply button uses primaryColor; in every
            // other mode it uses a fixed delivered-background color.
            mSubmitButtonSubText.setBackgroundColor(
                when (AppModeHelper.getAppMode()) {
                    AppMode.FAST_ON_JOB -> color
                    else -> ContextCompat.getColor(
                        context,
                        R.color.core_job_detail_full_time_delivered_background
                    )
                }
            )

            setupSimilarJobRecyclerView()
        }

        private fun setupSimilarJobRecyclerView() {
            sameJobRecyclerView.apply {
                itemAnimator = DefaultItemAnimator()
                // The spacing decoration is added once per holder here, not in a bind. Each
                // addItemDecoration call adds another layer of spacing.
                addItemDecoration(
                    SpacesItemDecoration(
                        Direction.VERTICAL,
                        getDP(10),
                        top = getDP(10)
                    )
                )
            }
        }
    }

    /**
     * One item per JobDetailData; similar jobs do not add items of their own.
     */
    override fun getItemCount(): Int {
        return jobDetailDataArrayList.size
    }

    /**
     * Swaps in the whole map and asks only this position to refilter its similar list by the
     * selected type tab and to refresh the badge; the tabs are not rebuilt.
     */
    fun refreshSimilarJobList(sameJobList: HashMap<String, ArrayList<SimilarJobViewData>>, position: Int) {
        this.sameJobList = sameJobList
        notifyItemChanged(position, REFRESH_SIMILAR_JOB)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = JobdetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Full bind: builds the similar-job strip, syncs the add-to-box state, wires the bottom-bar
     * clicks, then lays out every detail section through setDetail and setButton.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as ViewHolder
        val jobDetailData = jobDetailDataArrayList[position]
        val positionId = jobDetailData.positionID
        // Null when the map has no entry for this job; setSameData then hides the similar-job
        // layout.
        val sameList = sameJobList[positionId]
        val context = myHolder.itemView.context

        setSameData(myHolder, sameList, getOnSimilarJobCollectIconClickListener(myHolder), getOnApplicationBoxButtonClickListener(myHolder))
        // Company name, compete and chat clicks all go through DetailClickListener with the
        // clicked view, so the listener tells them apart by the view it gets.
        myHolder.companyNameText.setOnClickListener { jobDetailListener!!.DetailClickListener(myHolder.companyNameText) }

        updateApplicationBoxCount(myHolder)
        // The flag is recomputed from the shared application box on every full bind and written
        // into the data object, which setAddToApplicationButton then reads. An id that is not a
        // number is passed as null.
        jobDetailData.isDeliverFolder = ApplicationBoxDataHolder.INSTANCE.containsJobId(positionId.toIntOrNull())
        setAddToApplicationButton(myHolder, jobDetailData)
        myHolder.addToApplicationBoxButton.setOnClickListener {
            // The position is read when the click happens, so it stays right after items are
            // inserted before this one.
            applicationBoxAddRemoveButtonClick(myHolder.bindingAdapterPosition, jobDetailData)
        }

        myHolder.mCompeteLayout.setOnClickListener {
            // Two calls per click: CompeteDetailListener gets the apply button and
            // DetailClickListener gets the compete view.
            jobDetailListener!!.CompeteDetailListener(myHolder.mSubButton)
            jobDetailListener!!.DetailClickListener(myHolder.mCompeteLayout)
        }

        myHolder.btChatChat.setOnClickListener {
            jobDetailListener!!.DetailClickListener(myHolder.btChatChat)
        }

        if (AppConfigUtils.INSTANCE.isJobCanChat(context)) {
            myHolder.btChatChat.visibility = View.VISIBLE
        } else {
            // INVISIBLE, not GONE, so the chat button keeps its space and the bottom bar layout
            // does not shift when chat is turned off in the remote config.
            myHolder.btChatChat.visibility = View.INVISIBLE
        }

        setDetail(myHolder, jobDetailData)

        // The box button only reports the click; the adapter keeps no box state of its own beyond
        // the count.
        myHolder.applicationBoxButton.root.setOnClickListener {
            applicationBoxButtonClick()
        }
    }

    /**
     * An empty payload list means a full bind. Otherwise only the first payload is read, so if
     * RecyclerView merges several notifications into one bind, the later ones are ignored. An
     * unknown payload does nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val myHolder = holder as ViewHolder
            val jobDetailData = jobDetailDataArrayList[position]
            val sameList = sameJobList[jobDetailData.positionID]
            when (payloads[0]) {
                // Sent by addSimilarJobList: rebuilds the type tabs and the similar adapter from
                // sameJobList.
                SAME_JOB_WIDGET -> {
                    setSameData(myHolder, sameList, getOnSimilarJobCollectIconClickListener(myHolder), getOnApplicationBoxButtonClickListener(myHolder))
                }

                // Sent by notifyItemUpdated so shifted holders are rebound without touching their
                // views, which keeps scroll state and tab selection.
                NOTIFY_ONLY_UPDATE_POSITION -> {
                    // nothing.
                }

                // Sent by refreshSimilarJobList: refilters the current similar adapter by the
                // selected tab and refreshes the badge.
                REFRESH_SIMILAR_JOB -> {
                    refreshSimilarData(myHolder, sameList)
                    updateApplicationBoxCount(myHolder)
                }

                // Public payload for outside callers once the add or remove has changed
                // isDeliverFolder on the data object. Only the button style and the badge are
                // redrawn.
                NOTIFY_ADD_TO_APPLICATION_BOX_BUTTON -> {
                    setAddToApplicationButton(myHolder, jobDetailData)
                    updateApplicationBoxCount(myHolder)
                }

                UPDATE_APPLICATION_BOX_COUNT -> {
                    updateApplicationBoxCount(myHolder)
                }
            }
        }
    }

    /**
     * Binds the header fields and body sections and wires the scroll and tab sync. A job with an
     * empty companyID is treated as closed: the page goes back, a toast shows, and nothing else is
     * bound.
     */
    @SuppressLint("SetTextI18n")
    private fun setDetail(holder: ViewHolder, jobData: JobDetailData) {
        val context = holder.itemView.context
        // Returns before setDetailContent and setButton run, so the holder keeps whatever the
        // previous job left in it.
        if (jobData.companyID.isEmpty()) {
            FragmentSwitchManager.gotoBack(jobDetailPageFragmentK!!.baseActivity)
            val fuck = context.getString(R.string.tips_position_close)
            Toast.makeText(context, fuck, Toast.LENGTH_SHORT).show()
            return
        }
        holder.positionText2.text = jobData.position
        holder.companyNameText.text = jobData.companyName
        // Any parse failure, including a null postTime, gives null, and the date text is then set
        // to null. The date is reparsed from the slash form and shown with dashes in the same
        // year-month-day order.
        val inputDate = runCatching { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(jobData.postTime) }.getOrNull()
        holder.updateDate.text = inputDate?.let{ SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it) }

        // Blank brand names are dropped and the rest are joined with " /", so ["A", " ", "B"]
        // becomes "A /B". A null list or all-blank names hide the brand line.
        val brandsText = jobData.brands?.filter { it.isNotBlank() }?.joinToString(" /") ?: ""
        if (brandsText.isNotEmpty()) {
            holder.brands.text = brandsText
            holder.brands.visibility = View.VISIBLE
        } else {
            holder.brands.visibility = View.GONE
        }

        // recruits is text; anything that does not parse counts as 0. For example "25" falls in
        // 11..30 and shows the 11–30 string, and "60" uses the last string.
        val numOfDeliveries = jobData.recruits.toIntOrNull() ?: 0
        holder.competitionCount.text = when {
            numOfDeliveries in 0..10 -> context.getString(R.string.two_weeks_send_num)
            numOfDeliveries in 11..30 -> context.getString(R.string.two_weeks_send_11_30_num)
            numOfDeliveries in 31..50 -> context.getString(R.string.two_weeks_send_31_50_num)
            else -> context.getString(R.string.two_weeks_send_50_num)
        }

        holder.personCount.text = jobData.persons
        // Each bind starts the item at the top with the header expanded, so a recycled holder does
        // not keep the previous job's scroll.
        holder.appBarLayout.setExpanded(true)
        holder.nestedScrollView.scrollTo(0, 0)
        // This adds a listener that does nothing. Like the state listener added later, it is kept
        // on the holder, and the listeners from the previous bind are removed first.
        holder.emptyOffsetListener?.let { holder.appBarLayout.removeOnOffsetChangedListener(it) }
        holder.appBarStateListener?.let { holder.appBarLayout.removeOnOffsetChangedListener(it) }
        holder.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            }
        }.also { holder.emptyOffsetListener = it })
        // The work tab listener and the scroll listener are detached before setDetailContent
        // rebuilds the tabs. Adding the first tab selects it, and with the listener attached that
        // would start a smooth scroll.
        holder.tableLayout.clearOnTabSelectedListeners()
        holder.nestedScrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        setDetailContent(holder, jobData)

        // Reattached only after the tabs and section visibility for this job are final, because
        // both listeners look up header views by tab tags.
        holder.tableLayout.addOnTabSelectedListener(getWorkTabSelectedListener(holder))
        holder.nestedScrollView.setOnScrollChangeListener(mOnScrollListener(holder))
        // The new state listener is kept on the holder so the next bind can remove it.
        holder.appBarLayout.addOnOffsetChangedListener(getAppBarStateChangeListener(holder).also { holder.appBarStateListener = it })

        // Runs last, after the content, so the apply button text and click use this job's data.
        setButton(holder, jobData)
    }

    /**
     * Each tab's tag is the view id of its section header. Selecting a tab smooth-scrolls the body
     * to that header's y position.
     */
    private fun getWorkTabSelectedListener(holder: ViewHolder): TabLayout.OnTabSelectedListener {
        return object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // scroll the content to the header that the tab stands for
                val header = holder.contentLayout.root.findViewById<View>(tab.tag as Int)!!
                // The flag is cleared before the smooth scroll starts and set back after a fixed
                // 300 ms, so scroll events caused by the tap do not move the tab selection.
                isRecyclerScroll = false
                holder.nestedScrollView.smoothScrollTo(0, header.y.toInt())
                holder.nestedScrollView.postDelayed({ isRecyclerScroll = true }, 300)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            /**
             * Tapping the selected tab again scrolls back to its header, for example after the
             * user has scrolled away by hand.
             */
            override fun onTabReselected(tab: TabLayout.Tab) {
                onTabSelected(tab)
            }
        }
    }

    /**
     * Keeps the tab strip in sync with manual scrolling and reports scroll begin and stop. Each
     * call makes its own Handler and Runnable, so each bind's listener debounces on its own.
     */
    private fun mOnScrollListener(holder: ViewHolder): NestedScrollView.OnScrollChangeListener {
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { jobDetailListener?.onScrollStop() }
        return NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (isRecyclerScroll) {
                // Past 150 px every event calls onScrollBegin and moves the pending onScrollStop
                // back 200 ms, so stop fires 200 ms after the last such event. Events at 150 px or
                // less leave a pending stop alone.
                if (scrollY > 150) {
                    jobDetailListener?.onScrollBegin()
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 200)
                }

                // Walks the tabs from last to first and picks the first header whose y is at or
                // above oldScrollY. With headers at 0, 900 and 1800 and oldScrollY 1000, tab 1 is
                // chosen. If every header is lower, no tab changes.
                for (i in holder.tableLayout.tabCount - 1 downTo 0) {
                    val tab = holder.tableLayout.getTabAt(i)!!
                    val tag = tab.tag as Int
                    // Each tab tag must point to a TextView header in the content layout, or this
                    // cast throws.
                    val view = holder.contentLayout.root.findViewById<View>(tag) as TextView
                    if (oldScrollY >= view.y) {
                        // The tab listener is removed around selectTab so that selecting from a
                        // scroll does not start a smooth scroll back to the header.
                        // clearOnTabSelectedListeners removes every listener on the strip.
                        holder.tableLayout.clearOnTabSelectedListeners()
                        holder.tableLayout.selectTab(tab, true)
                        holder.tableLayout.addOnTabSelectedListener(getWorkTabSelectedListener(holder))
                        return@OnScrollChangeListener
                    }
                }
            }
        }
    }

    /**
     * When the app bar is fully expanded, the tab indicator moves back to the first tab. Other
     * states and size changes do nothing.
     */
    private fun getAppBarStateChangeListener(myHolder: ViewHolder): AppBarStateChangeListener {
        return object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    myHolder.tableLayout.setScrollPosition(0, 0f, true)
                }
            }

            override fun onChangedSize(offset: Int) = Unit
        }
    }

    /**
     * Wraps the outer collect lambda for the similar-job adapter, adding this holder's current
     * outer position; the similar row's own position is dropped.
     */
    private fun getOnSimilarJobCollectIconClickListener(myHolder: ViewHolder):
            SimilarJobAdapter.OnJobCollectIconClickListener {
        return object : SimilarJobAdapter.OnJobCollectIconClickListener {
            override fun onJobCollectIconClick(
                similarJobPosition: Int,
                similarJobViewData: SimilarJobViewData
            ) {
                similarJobCollectButtonClick(myHolder.bindingAdapterPosition, similarJobViewData)
            }
        }
    }

    /**
     * Same pattern as the collect listener: the outer position plus the clicked similar job go to
     * similarJobApplicationBoxClick.
     */
    private fun getOnApplicationBoxButtonClickListener(myHolder: ViewHolder): SimilarJobAdapter.OnApplicationBoxButtonClickListener {
        return object : SimilarJobAdapter.OnApplicationBoxButtonClickListener {
            override fun onApplicationBoxButtonClick(
                similarJobPosition: Int,
                similarJobViewData: SimilarJobViewData
            ) {
                similarJobApplicationBoxClick(myHolder.bindingAdapterPosition, similarJobViewData)
            }
        }
    }

    /**
     * The apply button always sends this job to onActionButtonClickListener. For a recruiting job
     * the fragment styles the button and sub text; otherwise only the label changes to contact
     * company.
     */
    private fun setButton(holder: ViewHolder, jobDetailData: JobDetailData) {
        val submitButton = holder.mSubButton
        val buttonSubText = holder.mSubmitButtonSubText
        submitButton.isSelected = true
        submitButton.setOnClickListener { jobDetailListener?.onActionButtonClickListener(jobDetailData) }

        if (jobDetailData.isRecruitFlag) {
            // Needs jobDetailPageFragmentK, so setData must have run before any bind reaches this
            // point.
            jobDetailPageFragmentK!!.setDeliveryButton(jobDetailData.positionID,submitButton, buttonSubText, jobDetailData.firstMailTime)
        } else {
            submitButton.text = getTranslatedText(string.detailJob_contactCompany)
        }
    }

    /**
     * mScrollTouchListener is removed before it is added, so each holder registers it only once.
     */
    private fun setCompanyPlaceImage(holder: ViewHolder, placeArrayList: ArrayList<CompanyDetail.Place>) {
        // A new CompanyAdapter and layout manager are made on every bind that has places, so the
        // list never reuses the previous job's adapter.
        val context = holder.itemView.context
        val adapter = CompanyAdapter(context, placeArrayList, false)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        holder.companyImageRecyclerView.layoutManager = linearLayoutManager
        holder.companyImageRecyclerView.adapter = adapter
        holder.companyImageRecyclerView.removeOnItemTouchListener(mScrollTouchListener)
        holder.companyImageRecyclerView.addOnItemTouchListener(mScrollTouchListener)
        Utils.setRecyclerViewPadding(
            holder.companyImageRecyclerView,
            adapter,
            1,
            Utils.getdp(context, 10f),
            Utils.getdp(context, 0f)
        )
        holder.companyImageRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the similar-job strip: groups the jobs by type, makes one tab per type, styles the
     * tabs and shows the first type's jobs in a new adapter. A null or empty list hides the whole
     * strip.
     */
    private fun setSameData(
        holder: ViewHolder,
        sameJobData: ArrayList<SimilarJobViewData>?,
        jobCollectIconClickListener: SimilarJobAdapter.OnJobCollectIconClickListener,
        applicationBoxButtonClickListener: SimilarJobAdapter.OnApplicationBoxButtonClickListener
    ) {
        val context = holder.itemView.context
        // Cleared first so the tab rebuild below, and the hidden case, cannot fire the listener
        // from an earlier bind.
        holder.similarTypeTabLayout.clearOnTabSelectedListeners()
        if (sameJobData.isNullOrEmpty()) {
            holder.sameJobLayout.visibility = View.GONE
        } else {
            // LinkedHashMap keeps the order in which types first appear. For jobs typed A, B, A,
            // the tabs are A then B, and A holds two jobs.
            val jobLists: LinkedHashMap<String, ArrayList<SimilarJobViewData>> = LinkedHashMap()
            sameJobData.forEach { similarJob ->
                jobLists.getOrPut(similarJob.similarJobData.type) { arrayListOf() }.add(similarJob)
            }

            holder.similarTypeTabLayout.removeAllTabs()
            jobLists.keys.forEach {
                holder.similarTypeTabLayout.addTab(holder.similarTypeTabLayout.newTab().setText(it))
            }
            val tabCount: Int = holder.similarTypeTabLayout.tabCount
            // Child 0 of a TabLayout is its inner strip, and child i of that strip is the view of
            // tab i; each one gets its own state drawable and margins.
            for (i in 0 until tabCount) {
                (holder.similarTypeTabLayout.getChildAt(0) as ViewGroup).run {
                    val child = this.getChildAt(i)
                    val lp = child.layoutParams as ViewGroup.MarginLayoutParams
                    child.background = createSimilarJobTabBackgroundDrawable(child.context)
                    // These margins are raw pixels, not dp, so their size on screen depends on
                    // screen density.
                    lp.setMargins(0, 20, 12, 20)
                    child.requestLayout()
                }
            }

            val similarAdapter = SimilarJobAdapter(
                ContextCompat.getColor(context, primaryColor),
                ContextCompat.getColor(context, R.color.list_read_background),
                similarJobItemClick,
                jobCollectIconClickListener,
                applicationBoxButtonClickListener
            )
            holder.sameJobRecyclerView.adapter = similarAdapter
            // The first key exists because the list was checked non-empty. The tab listener is
            // added only once the list is committed, after the first tab was already selected by
            // addTab, so that selection never reaches similarJobTypeTabSelected.
            similarAdapter.submitList(jobLists[jobLists.keys.first()]) {
                holder.similarTypeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // The tab change is only reported with the outer position. The list is
                        // refiltered only when the owner later calls refreshSimilarJobList, which
                        // reaches refreshSimilarData.
                        similarJobTypeTabSelected(holder.bindingAdapterPosition)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                })
            }
            holder.sameJobLayout.visibility = View.VISIBLE
        }
    }

    /**
     * StateListDrawable uses the first state that matches, and an empty state set matches any
     * state. The selected fill therefore has to be added before the hollow default.
     */
    private fun createSimilarJobTabBackgroundDrawable(context: Context): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_selected),
            ResourceMethod.createSolidCircleDrawable(ContextCompat.getColor(context, primaryColor))
        )
        drawable.addState(
            intArrayOf(),
            ResourceMethod.createHollowCircleDrawable(strokeColor = ContextCompat.getColor(context, primaryColor))
        )
        return drawable
    }

    /**
     * Keeps only the jobs whose type equals the selected tab's text. With an empty list, or when
     * no SimilarJobAdapter was ever set because the strip was hidden, the current list stays as it
     * is.
     */
    private fun refreshSimilarData(holder: ViewHolder, sameJobData: ArrayList<SimilarJobViewData>?) {
        if (sameJobData.isNullOrEmpty()) return
        val adapter = holder.sameJobRecyclerView.adapter as? SimilarJobAdapter ?: return
        val list = arrayListOf<SimilarJobViewData>()
        sameJobData.forEach { similarJob ->
            if (similarJob.similarJobData.type == holder.similarTypeTabLayout.getTabAt(holder.similarTypeTabLayout.selectedTabPosition)?.text) {
                list.add(similarJob)
            }
        }
        adapter.submitList(list)
    }

    /**
     * True only for a string that is neither null nor empty; a blank string such as " " still
     * counts as present.
     */
    private fun checkStringNotNull(string: String?): Boolean {
        return (!string.isNullOrEmpty())
    }

    /**
     * Decides whether the apply-method header and its tab appear: true if any contact field has
     * text.
     */
    private fun jobCateTitle(data: JobDetailData): Boolean {
        return (checkStringNotNull(data.contact)
                || checkStringNotNull(data.mobile)
                || checkStringNotNull(data.tel)
                || checkStringNotNull(data.fax)
                || checkStringNotNull(data.email)
                || checkStringNotNull(data.mailAddress)
                || checkStringNotNull(data.contactAddress)
                || checkStringNotNull(data.recruitOther))
    }

    /**
     * Decides the requirements header and tab. The two language lists count when they are non-null
     * and non-empty; the rest are text fields.
     */
    private fun jobInfoTitle(data: JobDetailData): Boolean {
        return (checkStringNotNull(data.character)
                || checkStringNotNull(data.grade)
                || checkStringNotNull(data.majors)
                || checkStringNotNull(data.experience)
                || (data.newLang0 != null && data.newLang0.isNotEmpty())
                || (data.newLang1 != null && data.newLang1.isNotEmpty())
                || checkStringNotNull(data.carLisence)
                || checkStringNotNull(data.car)
                || checkStringNotNull(data.compskill)
                || checkStringNotNull(data.certifys)
                || checkStringNotNull(data.keyinC)
                || checkStringNotNull(data.keyinE)
                || checkStringNotNull(data.additional)
                || checkStringNotNull(data.workAbility))
    }

    /**
     * Decides the work-info header and tab. persons is included here even though the person count
     * is shown in the header area, not in this section.
     */
    private fun jobTypeTitle(data: JobDetailData): Boolean {
        return checkStringNotNull(data.tType)
                || checkStringNotNull(data.dutys)
                || checkStringNotNull(data.workAddress)
                || checkStringNotNull(data.worktime)
                || checkStringNotNull(data.salary)
                || checkStringNotNull(data.vacation)
                || checkStringNotNull(data.persons)
                || checkStringNotNull(data.management)
                || checkStringNotNull(data.expire)
                || checkStringNotNull(data.evection)
                || checkStringNotNull(data.prospect)
                || checkStringNotNull(data.talks)
    }

    /**
     * Marks a contact value as tappable with a background and primaryColor text;
     * clearContactSingleLineBackground turns it back to plain black text.
     */
    private fun setContactSingleLineBackground(textView: TextView) {
        textView.setBackgroundResource(R.drawable.contact_singleline_background)
        textView.setTextColor(ContextCompat.getColor(textView.context, primaryColor))
    }

    /**
     * Used for an email field holding several addresses, shown on several lines; only the
     * background changes here.
     */
    private fun setContactMultilineBackground(textView: TextView) {
        textView.setBackgroundResource(R.drawable.contact_multiline_background)
    }

    private fun clearContactSingleLineBackground(textView: TextView) {
        textView.background = null
        textView.setTextColor(
            ContextCompat.getColor(textView.context, R.color.black)
        )
    }

    /**
     * Fills every section from one JobDetailData. Tabs are added in section order: content, work
     * info, requirements, then apply method. A section's tab appears only when its header is
     * visible, so tab index and header order always match.
     */
    private fun setDetailContent(holder: ViewHolder, data: JobDetailData) {
        val context = holder.itemView.context
        // All tabs are rebuilt each bind, so a recycled holder never keeps tabs for sections this
        // job lacks.
        holder.tableLayout.removeAllTabs()

        // 这是工作内容的相关内容
        if (data.matter == null || data.matter.isEmpty()) {
            holder.workContentHeader.visibility = View.GONE
        } else {
            holder.workContentHeader.visibility = View.VISIBLE
            val jobContentTab = holder.tableLayout.newTab()
                .setText(holder.workContentHeader.text)
                .setTag(R.id.work_content_header)
            holder.tableLayout.addTab(jobContentTab)

            holder.workContent.visibility = View.VISIBLE
            holder.workContent.text = data.matter
            // A non-zero discussCount shows a chip with the count that reports "EXPERIENCE" to the
            // content callback. Zero hides it.
            if (data.discussCount != 0) {
                holder.experience.visibility = View.VISIBLE
                holder.experience.text =
                    context.getString(R.string.resume_experience) + " " + data.discussCount
                holder.experience
                    .setOnClickListener { conentCallback?.DetailConentCallback("EXPERIENCE") }
            } else {
                holder.experience.visibility = View.GONE
            }
        }

        //工作资讯的相关资料
        if (jobTypeTitle(data)) {
            holder.workInformationHeader.visibility = View.VISIBLE
            val workInfoTab = holder.tableLayout.newTab()
                .setText(holder.workInformationHeader.text)
                .setTag(R.id.work_information_header)
            holder.tableLayout.addTab(workInfoTab)
        } else {
            holder.workInformationHeader.visibility = View.GONE
        }
        val holidaySysetm: String? = data.worktime
        if (holidaySysetm == null || holidaySysetm.isEmpty()) {
            holder.workTime.visibility = View.GONE
        } else {
            holder.workTime.visibility = View.VISIBLE
            holder.workTime.title = appendTitlePostfix(context.getString(R.string.job_time))
            holder.workTime.content = data.worktime
        }
        if (data.vacation == null || data.vacation.isEmpty()) {
            holder.holidaySystem.visibility = View.GONE
        } else {
            holder.holidaySystem.visibility = View.VISIBLE
            holder.holidaySystem.title = appendTitlePostfix(context.getString(R.string.holiday_system))
            holder.holidaySystem.content = data.vacation
        }

        holder.workTreatment.title = appendTitlePostfix(context.getString(R.string.work_treatment))
        // For NO_BASIC_SALARY_SELF_EMPLOYED the salary is built by the helper with an orange icon
        // that calls salaryTipTypeIconClick, and LinkMovementMethod is needed for that clickable
        // part to respond. Other types show the raw salary text.
        val salaryTipType = SalaryTipType.fromCode(data.salaryTipType)
        val salaryText =
            if (SalaryTipType.NO_BASIC_SALARY_SELF_EMPLOYED == salaryTipType) {
                holder.workTreatment.contentView.movementMethod = LinkMovementMethod.getInstance()
                JobDetailHelper.getNoBasicSalarySelfEmployedSalaryText(
                    context,
                    data.salary,
                    ContextCompat.getColor(context, R.color.orange),
                    ContextCompat.getColor(context, R.color.orange)
                ) { salaryTipTypeIconClick(data.salaryTipType) }
            } else data.salary
        holder.workTreatment.content = salaryText
        // The salary value is always shown in orange, whatever the tip type.
        holder.workTreatment.setContentColor(ContextCompat.getColor(context, R.color.orange))

        // workTreatmentButtonLayout is hidden first and shown again only when this job has a
        // salary link or a salary tip.
        holder.workTreatmentButtonLayout.visibility = View.GONE
        if (data.salaryUrl == null || data.salaryUrl.isEmpty()) {
            holder.lookSalaryButton.visibility = View.GONE
        } else {
            holder.lookSalaryButton.visibility = View.VISIBLE
            holder.lookSalaryButton.setOnClickListener {
                conentCallback?.SalaryWebView(data.salaryUrl)
            }
            holder.workTreatmentButtonLayout.visibility = View.VISIBLE
        }
        if (data.salaryTip != null && data.salaryTip.isNotEmpty()) {
            holder.salaryTipeText.text = data.salaryTip
            holder.salaryTipeText.visibility = View.VISIBLE
            holder.workTreatmentButtonLayout.visibility = View.VISIBLE
        } else {
            holder.salaryTipeText.visibility = View.GONE
        }
        if (data.tType == null || data.tType.isEmpty()) {
            holder.workType.visibility = View.GONE
        } else {
            holder.workType.visibility = View.VISIBLE
            holder.workType.title = appendTitlePostfix(context.getString(R.string.work_type))
            holder.workType.content = data.tType
        }
        if (data.wfhName == null || data.wfhName.isEmpty()) {
            holder.workFromHome.visibility = View.GONE
        } else {
            holder.workFromHome.visibility = View.VISIBLE
            holder.workFromHome.title = appendTitlePostfix(context.getString(R.string.work_from_home))
            // The mode name and its note are shown on two lines, for example "Hybrid" and "2 days"
            // give "Hybrid\n2 days". The note is not checked, so a null note shows as text.
            holder.workFromHome.content = data.wfhName + "\n" + data.wfhMark
        }
        if (data.dutys == null || data.dutys.isEmpty()) {
            holder.companyDuty.visibility = View.GONE
        } else {
            holder.companyDuty.visibility = View.VISIBLE
            holder.companyDuty.title = appendTitlePostfix(context.getString(R.string.company_duty))
            holder.companyDuty.content = data.dutys
        }
        // The workAddress view is hidden for an empty address and shown otherwise.
        if (data.workAddress == null || data.workAddress.isEmpty()) {
            holder.workAddress.visibility = View.GONE
        } else {
            holder.workAddress.visibility = View.VISIBLE
            holder.workAddress.title = appendTitlePostfix(context.getString(R.string.job_address))
            // An industrial park name is appended in parentheses, for example "Main St" with park
            // "P" gives "Main St(P)". With no park name the address is unchanged.
            holder.workAddress.content = data.workAddress + (if (data.industrailParkName == null || data.industrailParkName.isEmpty()) "" else "(${data.industrailParkName})")
            // Reset on each bind so a recycled holder does not keep the last job's transit line;
            // it is set again only for addresses that are given.
            holder.workAddress.subContent = null
            // An address containing the no-address marker string is plain black text with no
            // click.
            if (data.workAddress.contains(context.resources.getString(R.string.no_tell_address))) {
                holder.workAddress.setContentColor(
                    ContextCompat.getColor(context, R.color.black)
                )
                holder.workAddress.setOnContentViewClickListener(null)
            } else {
                if (data.mrtDisplayName != null && data.mrtDisplayName.isNotEmpty()) {
                    holder.workAddress.subContent = JobDetailHelper.getMrtText(
                        context, data.mrtDisplayName,
                        ContextCompat.getColor(context, R.color.job_detail_blue)
                    )
                }

                // Both coordinates must parse and be above zero to turn the address into a blue,
                // underlined link that sends "MAP". For example "12.3" and "45.6" qualify; "0", an
                // empty string or text do not.
                val xDouble = data.xpoint.toDoubleOrNull()
                val yDouble = data.ypoint.toDoubleOrNull()
                if (xDouble != null && yDouble != null && xDouble > 0 && yDouble > 0) {
                    holder.workAddress.setContentColor(
                        ContextCompat.getColor(context, R.color.job_detail_blue)
                    )
                    holder.workAddress.setContentUnderLineVisible(true)
                    holder.workAddress.setOnContentViewClickListener {
                        conentCallback?.DetailConentCallback("MAP")
                    }
                } else {
                    holder.workAddress.setContentColor(
                        ContextCompat.getColor(context, R.color.black)
                    )
                    holder.workAddress.setContentUnderLineVisible(false)
                    holder.workAddress.setOnContentViewClickListener(null)
                }
            }
        }
        if (data.prospect == null || data.prospect.isEmpty()) {
            holder.prospectLayout.visibility = View.GONE
        } else {
            holder.prospectLayout.visibility = View.VISIBLE
            holder.prospectTitle.text = appendTitlePostfix(context.getString(R.string.job_prospect))
            holder.prospectContent.text = data.prospect
        }
        if (data.talks == null || data.talks.isEmpty()) {
            holder.talksLayout.visibility = View.GONE
        } else {
            holder.talksLayout.visibility = View.VISIBLE
            holder.talksTitle.text = appendTitlePostfix(context.getString(R.string.job_talks))
            holder.talksContent.text = data.talks
        }

        // Company introduction places and linked places are merged into one list, introduction
        // first; both sources may be null or empty.
        val mergePlaceList = ArrayList<CompanyDetail.Place>()
        if (data.introduction != null && data.introduction.isNotEmpty()) mergePlaceList.addAll(data.introduction)
        if (data.linkPlace != null && data.linkPlace.isNotEmpty()) mergePlaceList.addAll(data.linkPlace)


        if (mergePlaceList.isEmpty()) {
            holder.companyIntroductionLayout.visibility = View.GONE
        } else {
            holder.companyIntroductionLayout.visibility = View.VISIBLE
            holder.companyIntroductionTitle.text = appendTitlePostfix(context.getString(R.string.job_and_company_stay))

            // More than five merged places shows the more button, which passes the whole merged
            // list, all six in the case of six places, to companyIntroductionMoreButtonClick.
            if (mergePlaceList.size > 5) {
                holder.companyIntroductionMoreButton.visibility = View.VISIBLE
                holder.companyIntroductionMoreButton.setOnClickListener {
                    companyIntroductionMoreButtonClick(mergePlaceList)
                }
            } else {
                holder.companyIntroductionMoreButton.visibility = View.GONE
            }
            setCompanyPlaceImage(holder, mergePlaceList)
        }


        //要求条件的相关资料
        if (jobInfoTitle(data)) {
            holder.workRestrictionHeader.visibility = View.VISIBLE
            val requireTab = holder.tableLayout.newTab()
                .setText(holder.workRestrictionHeader.text)
                .setTag(R.id.work_restriction_header)
            holder.tableLayout.addTab(requireTab)
        } else {
            holder.workRestrictionHeader.visibility = View.GONE
        }
        if (data.experience == null || data.experience.isEmpty()) {
            holder.workExperience.visibility = View.GONE
        } else {
            holder.workExperience.visibility = View.VISIBLE
            holder.workExperience.title = appendTitlePostfix(context.getString(R.string.work_experience))
            holder.workExperience.content = data.experience
        }
        if (data.grade == null || data.grade.isEmpty()) {
            holder.grade.visibility = View.GONE
        } else {
            holder.grade.visibility = View.VISIBLE
            holder.grade.title = appendTitlePostfix(context.getString(R.string.job_grade))
            holder.grade.content = data.grade
        }
        if (data.majors == null || data.majors.isEmpty()) {
            holder.majors.visibility = View.GONE
        } else {
            holder.majors.visibility = View.VISIBLE
            holder.majors.title = appendTitlePostfix(context.getString(R.string.job_majors))
            holder.majors.content = data.majors
        }

        if (data.workAbility == null || data.workAbility.isEmpty()) {
            holder.ability.visibility = View.GONE
        } else {
            holder.ability.visibility = View.VISIBLE
            holder.ability.title = appendTitlePostfix(context.getString(R.string.workskill))
            holder.ability.content = data.workAbility
        }

        if (data.compskill == null || data.compskill.isEmpty()) {
            holder.computerSkills.visibility = View.GONE
        } else {
            holder.computerSkills.visibility = View.VISIBLE
            holder.computerSkills.title = appendTitlePostfix(context.getString(R.string.comp_skill))
            holder.computerSkills.content = data.compskill
        }

        bindLanguageSection(holder, data)

        bindDialectSection(holder, data)

        if (data.certifys == null || data.certifys.isEmpty()) {
            holder.certificates.visibility = View.GONE
        } else {
            holder.certificates.visibility = View.VISIBLE
            holder.certificates.title = appendTitlePostfix(context.getString(R.string.job_certifys))
            holder.certificates.content = data.certifys
        }

        if (data.keyinC == null || data.keyinC.isEmpty()) {
            holder.keyInChinese.visibility = View.GONE
        } else {
            holder.keyInChinese.visibility = View.VISIBLE
            holder.keyInChinese.title = appendTitlePostfix(context.getString(R.string.job_keyinc))
            holder.keyInChinese.content = data.keyinC
        }

        if (data.keyinE == null || data.keyinE.isEmpty()) {
            holder.keyInEnglish.visibility = View.GONE
        } else {
            holder.keyInEnglish.visibility = View.VISIBLE
            holder.keyInEnglish.title = appendTitlePostfix(context.getString(R.string.job_keyine))
            holder.keyInEnglish.content = data.keyinE
        }

        if (data.carLisence == null || data.carLisence.isEmpty()) {
            holder.carLicense.visibility = View.GONE
        } else {
            holder.carLicense.visibility = View.VISIBLE
            holder.carLicense.title = appendTitlePostfix(context.getString(R.string.job_lisence))
            holder.carLicense.content = data.carLisence
        }

        if (data.car == null || data.car.isEmpty()) {
            holder.car.visibility = View.GONE
        } else {
            holder.car.visibility = View.VISIBLE
            holder.car.title = appendTitlePostfix(context.getString(R.string.job_car))
            holder.car.content = data.car
        }
        if (data.additional == null || data.additional.isEmpty()) {
            holder.additionalLayout.visibility = View.GONE
        } else {
            holder.additionalLayout.visibility = View.VISIBLE
            holder.additionalTitle.text = appendTitlePostfix(context.getString(R.string.job_additional))
            holder.additionalContent.text = data.additional
        }
        if (data.management == null || data.management.isEmpty()) {
            holder.management.visibility = View.GONE
        } else {
            holder.management.visibility = View.VISIBLE
            holder.management.title = appendTitlePostfix(context.getString(R.string.job_management))
            holder.management.content = data.management
        }
        if (data.evection == null || data.evection.isEmpty()) {
            holder.onBusiness.visibility = View.GONE
        } else {
            holder.onBusiness.visibility = View.VISIBLE
            holder.onBusiness.title = appendTitlePostfix(context.getString(R.string.job_evection))
            holder.onBusiness.content = data.evection
        }
        if (data.character == null || data.character.isEmpty()) {
            holder.character.visibility = View.GONE
        } else {
            holder.character.visibility = View.VISIBLE
            holder.character.text = data.character
        }
        when {
            // The benefit header shows if either the feature or the benefit list has entries. The
            // welfare warning's visibility set here is replaced by the benefitTip block further
            // down, so only benefitTip decides whether it shows.
            data.featureArray.isNullOrEmpty() -> {
                when {
                    data.benefitArray.isNullOrEmpty() -> {
                        holder.benefitHeader.visibility = View.GONE
                        holder.welfareWarnings.root.visibility = View.GONE
                    }

                    else -> {
                        holder.benefitHeader.visibility = View.VISIBLE
                        holder.welfareWarnings.root.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                holder.benefitHeader.visibility = View.VISIBLE
                holder.welfareWarnings.root.visibility = View.VISIBLE
            }
        }

        when {
            data.featureArray.isNullOrEmpty() -> {
                holder.employeeBenefitsTitle.visibility = View.GONE
                holder.employeeBenefitsContent.visibility = View.GONE
            }

            else -> {
                holder.employeeBenefitsTitle.visibility = View.VISIBLE
                holder.employeeBenefitsContent.visibility = View.VISIBLE
                holder.employeeBenefitsTitle.text =
                    appendTitlePostfix(context.getString(R.string.job_detail_benefit))
                // The rows are rebuilt from scratch each bind, because the container is shared by
                // every job this holder shows.
                holder.employeeBenefitsContent.removeAllViews()
                data.featureArray.forEach {
                    val jobDetailContentView = JobDetailContentView(context)
                    jobDetailContentView.setTitleColor(ContextCompat.getColor(context, R.color.black))
                    jobDetailContentView.setContentColor(ContextCompat.getColor(context, R.color.black))
                    jobDetailContentView.setImageGone(true)
                    // Each entry becomes one untinted, imageless row: type "A" with contents
                    // ["x","y"] shows the title "A：" and the content "x、y".
                    jobDetailContentView.title = "${it.type}："
                    jobDetailContentView.content = it.content.joinToString(separator = "、", transform = {it})
                    holder.employeeBenefitsContent.addView(jobDetailContentView)
                }
            }
        }
        when {
            data.benefitArray.isNullOrEmpty() -> {
                holder.policyBenefitsTitle.visibility = View.GONE
                holder.policyBenefitsContent.visibility = View.GONE
            }

            else -> {
                holder.policyBenefitsTitle.visibility = View.VISIBLE
                holder.policyBenefitsContent.visibility = View.VISIBLE
                holder.policyBenefitsTitle.text =
                    appendTitlePostfix(context.getString(R.string.benefit))
                // Same row building as the feature list, for the policy benefits.
                holder.policyBenefitsContent.removeAllViews()
                data.benefitArray.forEach {
                    val jobDetailContentView = JobDetailContentView(context)
                    jobDetailContentView.setTitleColor(ContextCompat.getColor(context, R.color.black))
                    jobDetailContentView.setContentColor(ContextCompat.getColor(context, R.color.black))
                    jobDetailContentView.setImageGone(true)
                    jobDetailContentView.title = "${it.type}："
                    jobDetailContentView.content = it.content.joinToString(separator = "、", transform = {it})
                    holder.policyBenefitsContent.addView(jobDetailContentView)
                }
            }
        }

        when {
            // This is the last write to the welfare warning, so it shows exactly when benefitTip
            // has text. The text is cleared when hidden.
            data.benefitTip.isNullOrEmpty() -> {
                holder.welfareWarnings.root.visibility = View.GONE
                holder.welfareWarnings.root.text = ""
            }

            else -> {
                holder.welfareWarnings.root.visibility = View.VISIBLE
                holder.welfareWarnings.root.text = data.benefitTip
            }
        }

        //求职方式的相关资料
        if (jobCateTitle(data)) {
            holder.workApplyTypeHeader.visibility = View.VISIBLE
            val applyTab = holder.tableLayout.newTab()
                .setText(holder.workApplyTypeHeader.text)
                .setTag(R.id.work_apply_type_header)
            holder.tableLayout.addTab(applyTab)
        } else {
            holder.workApplyTypeHeader.visibility = View.GONE
        }

        if (data.contact == null || data.contact.isEmpty()) {
            holder.contactPeople.visibility = View.GONE
        } else {
            holder.contactPeople.visibility = View.VISIBLE
            holder.contactPeople.title = appendTitlePostfix(context.getString(R.string.job_detail_contact_people))
            holder.contactPeople.content = data.contact
        }
        if (data.mobile == null || data.mobile.isEmpty()) {
            holder.contactPhoneLayout.visibility = View.GONE
        } else {
            holder.contactPhoneLayout.visibility = View.VISIBLE
            holder.contactPhoneTitle.text = appendTitlePostfix(context.getString(R.string.job_phone))
            holder.contactPhoneContent.text = data.mobile
            // The stored number is compared with the localized no-phone marker string; a match
            // shows plain text with no click, and anything else sends "MOBILE".
            if (data.mobile == context.getString(R.string.no_tell_tel)) {
                clearContactSingleLineBackground(holder.contactPhoneContent)
                holder.contactPhoneContent.setOnClickListener(null)
            } else {
                setContactSingleLineBackground(holder.contactPhoneContent)
                holder.contactPhoneContent.setOnClickListener {
                    conentCallback?.DetailConentCallback("MOBILE")
                }
            }
        }
        if (data.tel == null || data.tel.isEmpty()) {
            holder.contactTelLayout.visibility = View.GONE
        } else {
            holder.contactTelLayout.visibility = View.VISIBLE
            holder.contactTelTitle.text = appendTitlePostfix(context.getString(R.string.job_tel))
            // A "~" in the stored number is shown as "#", but the marker comparison and the "TEL"
            // callback go by the stored value.
            holder.contactTelContent.text = data.tel.replace("~", "#")
            if (data.tel == context.getString(R.string.no_tell_tel)) {
                clearContactSingleLineBackground(holder.contactTelContent)
                holder.contactTelContent.setOnClickListener(null)
            } else {
                setContactSingleLineBackground(holder.contactTelContent)
                holder.contactTelContent.setOnClickListener {
                    conentCallback?.DetailConentCallback("TEL")
                }
            }
        }
        if (data.mailAddress == null || data.mailAddress.isEmpty()) {
            holder.contactMailingAddress.visibility = View.GONE
        } else {
            holder.contactMailingAddress.visibility = View.VISIBLE
            holder.contactMailingAddress.title = appendTitlePostfix(context.getString(R.string.job_detail_mail_address))
            holder.contactMailingAddress.content = data.mailAddress
        }
        if (data.email == null || data.email.isEmpty()) {
            holder.contactEmailLayout.visibility = View.GONE
        } else {
            holder.contactEmailLayout.visibility = View.VISIBLE
            holder.contactEmailTitle.text = appendTitlePostfix(getTranslatedText(string.g_email))

            // Ideographic spaces (U+3000) become newlines whenever the text contains "@". Text
            // with no "@" anywhere hides the email row.
            val email  = if("\u3000".toRegex().replace(data.email, "\n").contains("@")) {
                "\u3000".toRegex().replace(data.email, "\n")
            } else {
                data.email
            }

            if (email.contains("@")) {
                // The number of addresses picks the style: "a@x" is one line, while "a@x,b@y"
                // gives two pieces, the multiline background and two display lines.
                if (email.split(",".toRegex())
                        .toTypedArray().size == 1
                ) {
                    setContactSingleLineBackground(holder.contactEmailContent)
                } else {
                    setContactMultilineBackground(holder.contactEmailContent)
                }
                holder.contactEmailContent.text = email.replace(",", "\n")
                holder.contactEmailContent.setOnClickListener {
                    // The callback gets the email with its commas; only the displayed text has
                    // commas turned into newlines.
                    conentCallback?.DetailContentMailCallback(email)
                }
            } else {
                holder.contactEmailLayout.visibility = View.GONE
            }
        }
        if (data.contactAddress == null || data.contactAddress.isEmpty()) {
            holder.contactAddress.visibility = View.GONE
        } else {
            holder.contactAddress.visibility = View.VISIBLE
            holder.contactAddress.title = appendTitlePostfix(context.getString(R.string.job_contactaddress))
            holder.contactAddress.content = data.contactAddress
        }
        if (data.fax == null || data.fax.isEmpty()) {
            holder.contactFax.visibility = View.GONE
        } else {
            holder.contactFax.visibility = View.VISIBLE
            holder.contactFax.title = appendTitlePostfix(context.getString(R.string.job_detail_fax))
            holder.contactFax.content = data.fax
        }

        if (data.recruitOther == null || data.recruitOther.isEmpty()) {
            holder.otherWays.visibility = View.GONE
        } else {
            holder.otherWays.visibility = View.VISIBLE
            holder.otherWays.title = appendTitlePostfix(context.getString(R.string.job_recruit))
            holder.otherWays.content = data.recruitOther
        }
        if (data.expire == null || data.expire.isEmpty()) {
            holder.startWork.visibility = View.GONE
        } else {
            holder.startWork.visibility = View.VISIBLE
            holder.startWork.title = appendTitlePostfix(context.getString(R.string.job_expire))
            holder.startWork.content = data.expire
        }
        // The notice row appears for any non-empty interview file value and reports "WEB"; the
        // value itself is not passed along.
        if (data.interViewFileWeb != null && !data.interViewFileWeb.isEmpty()) {
            holder.interviewNoticeLayout.visibility = View.VISIBLE
            holder.interviewNoticeTitle.text = appendTitlePostfix(context.getString(R.string.interview_notice))
            holder.interviewNoticeLayout.setOnClickListener {
                conentCallback?.DetailConentCallback("WEB")
            }
        } else {
            holder.interviewNoticeLayout.visibility = View.GONE
        }

        // True whenever the lowest bit of deliveryType is set: 1, 3 and 5 show the resume hint,
        // while 0, 2 and 4 hide it.
        val isResumeCollected = (data.deliveryType and 3) == 3 || (data.deliveryType and 1) == 1
        holder.resumeDeliveryHint.visibility = if(isResumeCollected) View.VISIBLE else View.GONE

        if(!data.specialTipHtml.isNullOrEmpty()) { // HTML 支持
            holder.specialLayout.visibility = View.VISIBLE
            holder.specialTipText.visibility = View.VISIBLE
            // HTML text takes priority over the plain tip and link fields; links inside it open
            // through the fragment's openActivityWeb.
            holder.specialTipText.text = Html.fromHtml(data.specialTipHtml, Html.FROM_HTML_MODE_COMPACT)
            holder.specialTipText.movementMethod = LinkMovementMethodEx(LinkClickListener{ link ->
                jobDetailPageFragmentK?.openActivityWeb(link, false)
                true
            })
        } else {
            val specialTipText: String? = data.specialTipText
            val specialTipLinkText: String? = data.specialTipLinkText
            val specialTipLinkUrl: String? = data.specialTipLinkUrl
            // The plain tip shows only when its text, link text and link URL are all non-empty;
            // any missing one hides the whole special area.
            if (specialTipText == null || specialTipText.isEmpty() ||
                specialTipLinkText == null || specialTipLinkText.isEmpty() ||
                specialTipLinkUrl == null || specialTipLinkUrl.isEmpty()) {
                holder.specialLayout.visibility = View.GONE
                holder.specialTipText.visibility = View.GONE
                holder.specialTipLinkUrl.visibility = View.GONE
                holder.specialLayout.visibility = View.GONE
            } else {
                if (data.specialTipText != null && data.specialTipText.isNotEmpty()) {
                    holder.specialLayout.visibility = View.VISIBLE
                    holder.specialTipText.visibility = View.VISIBLE
                    holder.specialTipText.text = data.specialTipText
                }
                if (data.specialTipLinkText != null && data.specialTipLinkText.isNotEmpty() && data.specialTipLinkUrl != null && data.specialTipLinkUrl.isNotEmpty()) {
                    holder.specialTipLinkUrl.text = data.specialTipLinkText
                    holder.specialTipLinkUrl.setOnClickListener {
                        conentCallback?.DetailConentCallback("SPECIALURL")
                    }
                    // The underline flag is OR-ed onto the existing paint flags, so the other text
                    // flags stay as they were.
                    holder.specialTipLinkUrl.paintFlags = holder.specialTipLinkUrl.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    holder.specialTipLinkUrl.visibility = View.VISIBLE
                    holder.specialLayout.visibility = View.VISIBLE
                }
            }
        }

        // Bound for every job, whether or not any section is visible; the company jobs button
        // always reports "COMPANYWORK".
        holder.otherWork
            .setOnClickListener { conentCallback?.DetailConentCallback("COMPANYWORK") }
    }

    /**
     * Adds a full-width colon, as used by every section title here: "Title" becomes "Title：".
     */
    private fun appendTitlePostfix(title: String): String = "$title："

    /**
     * Dialects come from newLang1 and languages from newLang0; each list builds its own section.
     */
    private fun bindDialectSection(holder: ViewHolder, data: JobDetailData) {
        bindDialectList(holder.contentLayout, data.newLang1)
    }

    private fun bindDialectList(
        binding: ViewJobDetailContentBinding,
        dialects: List<DialectInfo>
    ) {
        // An empty list hides the dialect section and leaves its old child views in place; they
        // are cleared only when a non-empty list rebuilds them.
        if (dialects.isEmpty()) {
            binding.dialectLayout.isVisible = false
            return
        }

        val context = binding.root.context
        binding.dialectLayout.isVisible = true
        binding.dialectTitle.text = appendTitlePostfix(
            title = context.getString(R.string.job_lang)
        )
        setupDialectContent(
            container = binding.dialectContent,
            dialects = dialects
        )
    }

    private fun setupDialectContent(
        container: LinearLayout,
        dialects: List<DialectInfo>
    ) {
        container.removeAllViews()
        // An 8 dp space drawable is shown only between children, so n items get n−1 gaps and none
        // at the ends.
        container.dividerDrawable =
            ResourceMethod.createSpaceDrawable(0, 0, getDP(8))
        container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dialects.map { createDialectView(container.context, it) }
            .forEach { container.addView(it) }
    }

    private fun createDialectView(
        context: Context,
        dialectInfo: DialectInfo
    ): View {
        // Inflated without a parent, so the layout params of the row's root are not applied and
        // the container's defaults are used when it is added.
        return ViewDialectLayoutBinding.inflate(LayoutInflater.from(context)).apply {
            newLangText.text = dialectInfo.dialectN
            // A null level shows as empty text instead of "null".
            levelText.text = dialectInfo.dialectLevelN ?: ""
        }.root
    }

    /**
     * The language list and the free-text language description are bound separately; either one
     * can be visible without the other.
     */
    private fun bindLanguageSection(holder: ViewHolder, data: JobDetailData) {
        bindLanguageList(holder.contentLayout, data.newLang0)
        bindLanguageDescription(holder.languageDescription, data.describeLang)
    }

    private fun bindLanguageList(
        binding: ViewJobDetailContentBinding,
        languages: List<LanguageInfo>?
    ) {
        // Null or empty hides the language section; its rows are rebuilt only when there is
        // something to show.
        if (languages.isNullOrEmpty()) {
            binding.languageLayout.isVisible = false
            return
        }

        binding.languageLayout.isVisible = true
        binding.languageTitle.text = appendTitlePostfix(
            title = binding.root.context.getString(R.string.resume_title_language)
        )
        setupLanguageContent(
            container = binding.languageContent,
            languages = languages
        )
    }

    private fun bindLanguageDescription(textView: TextView, describeLang: String?) {
        textView.isVisible = !describeLang.isNullOrEmpty()
        // The description is passed through LanguageHelper before it is shown; empty or null hides
        // it.
        textView.text = if (describeLang.isNullOrEmpty()) "" else getTranslatedText(text = describeLang)
    }

    private fun setupLanguageContent(
        container: LinearLayout,
        languages: List<LanguageInfo>
    ) {
        container.removeAllViews()
        container.dividerDrawable =
            ResourceMethod.createSpaceDrawable(0, 0, getDP(8))
        container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        languages.map { createLanguageView(container.context, it) }
            .forEach { container.addView(it) }
    }

    private fun createLanguageView(
        context: Context,
        languageInfo: LanguageInfo
    ): View {
        return ViewLanguageLayoutBinding.inflate(LayoutInflater.from(context)).apply {
            // This local shadows the constructor's color resource id with the resolved color int,
            // for the rest of this block.
            val primaryColor = ContextCompat.getColor(context, primaryColor)
            listenTitle.setTextColor(primaryColor)
            speakTitle.setTextColor(primaryColor)
            readTitle.setTextColor(primaryColor)
            writeTitle.setTextColor(primaryColor)

            listenTitle.text = getTranslatedText(string.resume_listen)
            speakTitle.text = getTranslatedText(string.resume_speak)
            readTitle.text = getTranslatedText(string.resume_read)
            writeTitle.text = getTranslatedText(string.resume_write)

            // langLevelN holds listen, speak, read and write levels, separated by commas and in
            // that order. Missing parts show as empty: "A,B" fills listen and speak and leaves
            // read and write blank.
            val levels = languageInfo.langLevelN?.split(",") ?: emptyList()
            langText.text = languageInfo.langN
            listenText.text = levels.getOrNull(0) ?: ""
            speakText.text = levels.getOrNull(1) ?: ""
            readText.text = levels.getOrNull(2) ?: ""
            writeText.text = levels.getOrNull(3) ?: ""
        }.root
    }

    /**
     * Styles the add-to-box button from isDeliverFolder: gray text and a 1 dp light-gray stroke
     * once the job is added, primaryColor text and stroke on white when it is not.
     */
    private fun setAddToApplicationButton(myHolder: ViewHolder, jobDetailData: JobDetailData) {
        if(jobDetailData.isDeliverFolder) {
            myHolder.addToApplicationBoxButton.apply {
                text = getTranslatedText(string.detailJob_AlreadyAddedApplyBox)
                setTextColor(ContextCompat.getColor(context, R.color.gray))
                strokeWidth = Utils.dpToPx(1)
                strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_lite_gray))
            }
        } else {
            myHolder.addToApplicationBoxButton.apply {
                text = getTranslatedText(string.detailJob_AddToApplyBox)
                setTextColor(ContextCompat.getColor(context, primaryColor))
                strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, primaryColor))
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
            }

        }
    }

    /**
     * Reads the adapter-wide count, so every holder bound after a count change shows the same
     * badge; zero hides it.
     */
    private fun updateApplicationBoxCount(myHolder: ViewHolder) {
        when (applicationBoxCount == 0) {
            true -> myHolder.applicationBoxButtonCount.visibility = View.GONE
            false -> {
                myHolder.applicationBoxButtonCount.visibility = View.VISIBLE
                myHolder.applicationBoxButtonCount.text = "$applicationBoxCount"
            }
        }
    }

    /**
     * Replaces the whole similar-job map and rebuilds only this position's strip through the
     * SAME_JOB_WIDGET payload; other bound items pick up the new map on their next bind.
     */
    fun addSimilarJobList(sameJobList: HashMap<String, ArrayList<SimilarJobViewData>>, position: Int) {
        this.sameJobList = sameJobList
        notifyItemChanged(position, SAME_JOB_WIDGET)
    }

    /**
     * Stores the shared count but refreshes only the given position; other visible items keep the
     * old badge until they are rebound.
     */
    fun setApplicationBoxCount(position: Int, count: Int) {
        this.applicationBoxCount = count
        notifyItemChanged(position, UPDATE_APPLICATION_BOX_COUNT)
    }

    /**
     * Only stores references and calls no notify method, so the caller must notify the adapter for
     * the new list to appear. It also sets up the non-null fields that the bind paths depend on.
     */
    fun setData(
        jobDetailDataArrayList: ArrayList<JobDetailData>,
        sameJobList: HashMap<String, ArrayList<SimilarJobViewData>>,
        jobDetailPageFragmentK: JobDetailPageFragment,
        jobDetailListener: JobDetailListener,
        conentCallback: DetailConentCallback,
        applicationBoxCount: Int
    ) {
        this.jobDetailPageFragmentK = jobDetailPageFragmentK
        this.jobDetailDataArrayList = jobDetailDataArrayList
        this.sameJobList = sameJobList
        this.jobDetailListener = jobDetailListener
        this.conentCallback = conentCallback
        this.applicationBoxCount = applicationBoxCount
    }

    /**
     * Announces an inserted item, then marks the items from that position on with a payload that
     * the payload bind ignores. Existing holders keep their views while their positions shift.
     */
    fun notifyItemUpdated(position: Int) {
        notifyItemInserted(position)
        notifyItemRangeChanged(position, jobDetailDataArrayList.size + 1, NOTIFY_ONLY_UPDATE_POSITION)
    }

    /**
     * Both overloads just delegate to the shared LanguageHelper singleton, so text follows the
     * app's chosen language, not only the system locale.
     */
    fun getTranslatedText(@StringRes strRes: Int): String = LanguageHelper.INSTANCE.getTranslatedText(strRes)

    fun getTranslatedText(text: String): String = LanguageHelper.INSTANCE.getTranslatedText(text)

    companion object {
        // The only public payload, for callers outside the adapter; the private ones are sent only
        // by this adapter's own notify methods.
        const val NOTIFY_ADD_TO_APPLICATION_BOX_BUTTON = "NotifyAddToApplicationBoxButton"
        private const val UPDATE_APPLICATION_BOX_COUNT = "UpdateApplicationBoxCount"
        private const val SAME_JOB_WIDGET = "SameJobWidget"
        private const val REFRESH_SIMILAR_JOB = "RefreshSimilarJob"
        private const val NOTIFY_ONLY_UPDATE_POSITION = "NotifyOnlyUpdatePosition"
    }
}
