package dorvovia.app1111.view.Application

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.model.OtherAdBannerResponse
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.view.Application.Adapter.ChoseResumeAdapter
import dorvovia.app1111.view.CustomView.CustomLayoutView
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter
import org.koin.android.ext.android.inject

class DeliveryFragment :
    JobBaseFragment(),
    DeliveryItemPositionCallback {
    private var _binding: DeliveryFragmentBinding? = null

    private val apiRepository: ApiRepository by inject()

    private val tutorialHelper: TutorialHelper by inject()

    override val type: Int
        get() = Tracker.PageType.DELIVERY
    override val monitorTitle: String
        get() = Tracker.getTitle(Tracker.PageType.DELIVERY)
    private var mResumeList: ArrayList<ResumeData> = arrayListOf()
    private var mMemoList: ArrayList<MemoData> = arrayListOf()
    private var mDeliverQuestionList: ArrayList<DeliverQuestionData> = arrayListOf()
    private var mUserId: String = ""
    private var isClick = true
    /**
     * -1 means no item is selected.
     */
    private var selectPos = -1
    private var alreadyDelivery = false
    private var mCheckRecord: TextView? = null
    private var mClickLayout: LinearLayout? = null
    private var mClickImg: ImageView? = null
    internal var mTimeText: TextView? = null
    private var mInflater: LayoutInflater? = null

    private val edgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    internal var deliveryDataList: List<DeliveryData> = mutableListOf()

    // preScreen
    private var mNoResumeLayout: LinearLayout? = null
    private var mQuestionLayout: LinearLayout? = null
    private var mEventString: String? = null
    private var resumeRemind: RelativeLayout? = null
    private var sameJobLayout: RelativeLayout? = null
    private var deliveryCount = 0
    /**
     * A set, so each delivery type is counted once however often it is added.
     */
    private val deliveryTypeList = mutableSetOf<Int>()
    private var bottomBar: LinearLayout? = null
    private var btnSubmit: TextView? = null
    /**
     * Read lazily from the arguments, so it throws if it is touched before arguments are set.
     */
    private val fromSimilarTotalCount by lazy { requireArguments().getInt(FROM_SIMILAR_TOTAL_COUNT) }
    internal var canCancel = false

    // 履歷自介
    private var choseResumeAdapter: ChoseResumeAdapter? = null
    private var watchMore: LinearLayout? = null
    private var watchArrow: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var positionView: RecyclerView? = null
    private var positionCount: TextView? = null
    private var checkRecord: TextView? = null
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var similarJobAdapter: SimilarJobAdapter? = null
    private var isWatchMore = false

    private var backgroundLayout: RelativeLayout? = null

    // for count down
    private var countDownTimer: CountDownTimer? = null
    internal var cancelDelivery: LinearLayout? = null
    internal var mCancelDelivery: LinearLayout? = null

    // for 改投履歷
    internal var timeText: TextView? = null
    private var resetPos = 0
    private var reset: TextView? = null
    private var scrollView: NestedScrollView? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var imageAd: ImageView? = null
    private var googlePlayLayout: RelativeLayout? = null
    private var titleText: TextView? = null
    private var titleCount: TextView? = null
    private var remindLayout: RelativeLayout? = null
    private var watchText: TextView? = null
    private var imageAdWithoutList: ImageView? = null
    private var withoutListLayout: RelativeLayout? = null

    private var popMorePage = false

    private var customLayoutView: CustomLayoutView? = null
    private var customLayoutWithoutList: CustomLayoutView? = null
    private var selfRecommendList: RecyclerView? = null
    private var dataManager: DataManager? = null
    private var isCallback = false // 是否為 履歷精靈那個 callback 更新

    private var memotitleCount: RelativeLayout? = null
    private var memoTitle: CustomResumeEditText? = null
    private var memoContent: CustomResumeEditText? = null
    private var memoCount: TextView? = null

    // 自介相關
    private var mSelectedMemoEditString: String? = null
    private var mSelectedMemoNo: String? = null
    private var mSelectedMemoTitle: String? = null
    private var mSelectedResumeData: ResumeData? = null

    private var sameJobRecyclerView: RecyclerView? = null
    private var adBannerData: OtherAdBannerResponse.Data.Data_2? = null

    private val typeString by lazy { requireArguments().getString(TYPE_STRING) }
    private val deliveryFrom by lazy {
        // Only an explicit true for the inbox flag marks the delivery as coming from the inbox. A
        // missing key counts as NONE.
        if (requireArguments().getBoolean(AppNavGraphDirections.KEY_FROM_INBOX, false)) {
            DeliveryFrom.INBOX
        } else {
            DeliveryFrom.NONE
        }
    }

    fun UpdateJobBottomBar(position: Int) {
        // Position 5 hides the bottom bar and the application image. Any other position shows them
        // again and clears the current selection.
        if (position == 5) {
            // bottomBar is asserted non-null, so initLineBar must have run before this is called.
            bottomBar!!.visibility = View.GONE
            binding.imgApplication.visibility = View.GONE
        } else {
            selectPos = -1
            bottomBar!!.visibility = View.VISIBLE
            binding.imgApplication.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled when the view goes away, so its ticks cannot write into views
        // that no longer exist. onDestroy cancels it again in case the view stage was skipped.
        countDownTimer?.cancel()
    }

    private val onClickListener =
        View.OnClickListener { view ->
            when (view.id) {
                R.id.btn_submit -> {
                    findNavController().navigate(
                        AppNavGraphDirections.gotoResumeScreening(
                            selectedDate = requireArguments().getString(DATE_STRING),
                            selectedType = requireArguments().getString(MEMO_LIST),
                        ),
                    )
                }

                R.id.img_post_repair -> getActivityMain()!!.goToService(false, null)

                R.id.resumeRemind -> {}
                R.id.reset -> {
                    resetAdapterResume()
                }

                R.id.rl_background -> {
                    popMorePage = false
                    googlePlayLayout!!.visibility = View.GONE
                    watchMore!!.visibility = View.VISIBLE
                }

                R.id.watchMore -> {
                    val intent = Intent(activity, PopMorePageActivity::class.java)
                    requireActivity().startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_no_right)
                }

                R.id.backgroundLayout,
                R.id.ll_button,
                R.id.backgroundText,
                R.id.imgArrow,
                -> {
                    // While the more-page overlay is open, a tap only closes it and brings back
                    // "watch more". It does not toggle the must-read layouts.
                    if (popMorePage) {
                        popMorePage = false
                        googlePlayLayout!!.visibility = View.GONE
                        watchMore!!.visibility = View.VISIBLE
                    } else {
                        // Unlike the click layout, this toggles each must-read layout on its own
                        // current visibility. If both start out the same, they stay the same.
                        if (customLayoutView!!.getVisibility() == View.VISIBLE) {
                            customLayoutView!!.setVisibility(View.GONE)
                        } else {
                            customLayoutView!!.setVisibility(View.VISIBLE)
                        }
                        if (customLayoutWithoutList!!.getVisibility() == View.VISIBLE) {
                            customLayoutWithoutList!!.setVisibility(View.GONE)
                        } else {
                            customLayoutWithoutList!!.setVisibility(View.VISIBLE)
                        }
                    }
                    // Any tap here clears the selection before the view is redrawn.
                    selectPos = -1
                    updateView()
                }

                R.id.btnSubmit -> {
                    showNoResumePage(false)
                    // Hides the no-resume page first, then forwards the tap to the submit button,
                    // so its handler runs with that page already gone.
                    btnSubmit!!.performClick()
                }

                // 移除自介
                R.id.memoCloseLayout -> {
                    memoTitle!!.setText("")
                    memoContent!!.setText("")
                    // Clearing both fields and hiding the count row removes the introduction from
                    // the form. The selected memo number and title fields keep their old values.
                    memotitleCount!!.visibility = View.GONE
                }
                R.id.addMemoLayout,
                R.id.imgEditMemo,
                -> {
                    val jobManageLayout = JobManageMemoLayout(requireContext(), mMemoList, getActivityMain()) {
                        // The callback can fire after the fragment has left its activity.
                        // Returning here avoids touching views and activityMain once it is
                        // detached.
                        if (isDetached) return@JobManageMemoLayout
                        activityMain!!.hideLoading()
                        mSelectedMemoNo = it.memono
                        mSelectedMemoTitle = it.memotitle
                        mSelectedMemoEditString = it.memoeditstring
                        memoTitle!!.setText(mSelectedMemoTitle)
                        memoContent!!.setText(mSelectedMemoEditString)
                    }
                    jobManageLayout.javaClass
                    val bundle = Bundle()
                    bundle.putBoolean("fromDeliver", true)
                    // The memo list goes along so the manage screen starts from the same memos
                    // this page holds.
                    bundle.putParcelableArrayList("memoList", mMemoList)
                    findNavController().navigate(R.id.managerMemoFragment, bundle)
                    val mainActivity = getActivityMain()
                    if (mainActivity != null) {
                        mainActivity.newApi = true
                        // The activity is recreated right after navigating, so any view reference
                        // held here is stale once this returns.
                        mainActivity.recreate()
                    }
                }

                R.id.cv_other_ad, R.id.rl_google_play ->
                    adBannerData?.let {
                        getActivityMain()?.dialogBannerLinkEvent(it)
                    }
            }
        }
    private val isCallApi: Boolean
        get() = requireArguments().getBoolean(IS_CALL_API)

    @SuppressLint("Range")
    fun initLineBar() {
        reset = binding.reset
        scrollView = binding.scrollView
        mCancelDelivery = binding.cancelDelivery
        // Falls back to the plain cancelDelivery view when the layout variant has no nested
        // cancel-delivery view, so cancelDelivery is non-null whenever mCancelDelivery is.
        cancelDelivery = binding.cancelDeliveryCancelDelivery ?: mCancelDelivery
        checkRecord = binding.checkRecord
        bottomBar = binding.bottomBar
        mCheckRecord = binding.checkRecord
        mTimeText = binding.timeText
        binding.layoutRegister.visibility = View.VISIBLE
        binding.ratioLayout.visibility = View.GONE
        val firebaseAnalytics = Firebase.analytics
        mNoResumeLayout = binding.preScreen.mNoResumeLayout
        mQuestionLayout = binding.preScreen.mQuestionLayout
        watchMore = binding.watchMore
        customLayoutView = binding.mustReadLayout
        selfRecommendList = binding.selfRecommendList
        memotitleCount = binding.memotitleCount
        memoTitle = binding.memoTitle
        memoContent = binding.memoContent
        customLayoutWithoutList = binding.mustReadLayoutWithoutList
        recyclerView = binding.recyclerView
        checkRecord = binding.checkRecord
        googlePlayLayout = binding.googlePlayLayout
        sameJobLayout = binding.sameJobLayout
        sameJobRecyclerView = binding.sameJobRecyclerView
        watchArrow = binding.imgArrow
        titleText = binding.resumeTitleText
        withoutListLayout = binding.withoutListLayout
        watchText = binding.backgroundText
        titleCount = binding.titleCount
        binding.watchMore.background = requireContext().getDrawable(R.color.cloudy_white)
        val window = requireActivity().window
        window.statusBarColor = Utils.getColor(requireContext(), R.color.cloudy_white)
        activityMain!!.changeStatusBarIcon(true)
        mClickLayout = binding.clickLayout
        mClickImg = binding.clickImg
        positionView = binding.positionView
        positionCount = binding.positionCount
        // The two must-read layouts are shown as opposites. Opening the full one hides the
        // list-less one, and the arrow's selected state follows the full one.
        mClickLayout!!.setOnClickListener {
            val isShow = customLayoutView!!.visibility == View.VISIBLE

            customLayoutView!!.visibility = if (isShow) View.GONE else View.VISIBLE
            customLayoutWithoutList!!.visibility = if (isShow) View.VISIBLE else View.GONE

            binding.clickImg.isSelected = !isShow
        }
        // The "watch more" entry is hidden for resumes whose from is 3. It is left unchanged when
        // no resume is selected yet.
        if (mSelectedResumeData != null) {
            binding.watchMore.isVisible = mSelectedResumeData!!.from != 3
        }
    }

    fun initPageData() {
        val extras = requireArguments()
        mInflater = LayoutInflater.from(requireActivity())
    }

    val apiType: Int
        get() = if (canCancel) DeliverListDataApiAction.API_DELIVER_TO_CANCEL_DELIVER else DeliverListDataApiAction.API_TO_DELIVER

    private fun isPicSwordManDelivery(): Boolean {
        if (typeString.isNullOrEmpty()) return false
        for (data in deliveryDataList) {
            // Every selected job's ahcode must appear as a substring of typeString, or the
            // delivery does not count as this type. A null or empty typeString always gives false,
            // and an empty deliveryDataList with a non-empty typeString gives true.
            if (!typeString!!.contains(data.ahcode.toString())) {
                return false
            }
        }
        return true
    }

    fun jobDetailTracker() {
        val extras = arguments
        // Click tracing runs only when the arguments carry an event type. Without one, only the
        // analytics collection flag below is set.
        if (extras != null &&
            extras.getString(AnalyticsEvents.KEY_EVENT_TYPE) != null
        ) {
            // Both branches build the same trace array. They differ only in page type: a non-empty
            // typeString is reported as PIC_SWORD_MAN_DELIVERY instead of DELIVERY.
            if (typeString.isNullOrEmpty()) {
                // The array is sized to deliveryDataList and every index is filled in the loop, so
                // no null entry reaches traceJobsClick.
                val jobDetailTrace = arrayOfNulls<JobDetailTrace>(deliveryDataList.size)
                for (i in deliveryDataList.indices) {
                    val data = deliveryDataList[i]
                    jobDetailTrace[i] = JobDetailTrace(
                        climark = data.climark,
                        jobClickSource =
                            JobClickSource.fromLabel(
                                extras.getLong(
                                    AnalyticsEvents.KEY_EVENT_TYPE,
                                ),
                            ),
                        jobInBatch = true,
                        jobTrace = data.isTraceMonitorAd,
                    )
                }
                context.traceJobsClick(DeliveryFragment::class.java, Tracker.PageType.DELIVERY, *jobDetailTrace)
            } else {
                val jobDetailTrace = arrayOfNulls<JobDetailTrace>(deliveryDataList.size)
                for (i in deliveryDataList.indices) {
                    val data = deliveryDataList[i]
                    jobDetailTrace[i] = JobDetailTrace(
                        climark = data.climark,
                        jobClickSource =
                            JobClickSource.fromLabel(
                                extras.getLong(
                                    AnalyticsEvents.KEY_EVENT_TYPE,
                                ),
                            ),
                        jobInBatch = true,
                        jobTrace = data.isTraceMonitorAd,
                    )
                }
                context.traceJobsClick(
                    DeliveryFragment::class.java,
                    Tracker.PageType.PIC_SWORD_MAN_DELIVERY,
                    *jobDetailTrace,
                )
            }
        }

        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    @SuppressLint("RestrictedApi")
    private fun addQuizCheckView(
        no: Int,
        questionData: DeliverQuestionData?,
    ) {
        questionData ?: return

        val questionView = mInflater!!.inflate(R.layout.layout_deliver_quiz_check_group, null) as LinearLayout
        val contentLayout = questionView.findViewById<LinearLayout>(R.id.quizContentLayout)
        val contentTextView = questionView.findViewById<TextView>(R.id.quizContentText)
        contentTextView.text = questionData.question
        val title = questionData.questionItems
        // Items come as one comma-separated string of "id_label" pairs. Each pair is split at its
        // first underscore, so the label may itself contain underscores.
        val titleArray = title.split(",").toTypedArray()
        for (question in titleArray) {
            val index = question.indexOf("_")
            // The check is index > 0, not >= 0, so an entry with no underscore or an empty id
            // before it gets no checkbox.
            if (index > 0) {
                val id = question.substring(0, index)
                val value = question.substring(index + 1, question.length)
                val checkBox = mInflater!!.inflate(R.layout.layout_deliver_quiz_check_box, null) as CheckBox
                // The id is kept as a String tag and read back in the listener with a cast to
                // String, so the tag must never be set to another type.
                checkBox.tag = id
                checkBox.text = value
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    val color =
                        if (isChecked) {
                            Utils.getColor(
                                context,
                                R.color.blue_green,
                            )
                        } else {
                            Utils.getColor(
                                context,
                                R.color.black,
                            )
                            Utils.getColor(context, R.color.line)
                        }
                    buttonView.buttonTintList = ColorStateList.valueOf(color)
                    // Checking and unchecking both go to updateAnswerList, so a multi-select
                    // answer can lose an id as well as gain one.
                    updateAnswerList(questionData, buttonView.tag as String, isChecked)
                }
                contentLayout.addView(checkBox)
            }
        }
        mQuestionLayout!!.addView(questionView)
    }

    private fun addQuizEditView(
        no: Int,
        questionData: DeliverQuestionData?,
    ) {
        questionData ?: return

        val questionView = mInflater!!.inflate(R.layout.layout_deliver_quiz_edit_group, null) as LinearLayout
        // The question number is stored as the group's tag, so the answer view can be found again
        // by that number.
        questionView.tag = questionData.no
        val contentLayout = questionView.findViewById<LinearLayout>(R.id.quizContentLayout)
        val contentTextView = questionView.findViewById<TextView>(R.id.quizContentText)
        contentTextView.text = questionData.question
        val countTextView = questionView.findViewById<TextView>(R.id.txt_count)
        val editText = questionView.findViewById<EditText>(R.id.layout_deliver_quiz_edit_item)
        val textWatcher: TextWatcher =
            QuizEditTextWatcher(questionData, editText, countTextView)
        editText.addTextChangedListener(textWatcher)
        mQuestionLayout!!.addView(questionView)
    }

    @SuppressLint("RestrictedApi")
    private fun addQuizRadioView(
        no: Int,
        questionData: DeliverQuestionData?,
    ) {
        questionData ?: return

        val questionView = mInflater!!.inflate(R.layout.layout_deliver_quiz_radio_group, null) as LinearLayout
        val contentLayout = questionView.findViewById<RadioGroup>(R.id.quizContentLayout)
        val contentTextView = questionView.findViewById<TextView>(R.id.quizContentText)
        contentTextView.text = questionData.question
        val title = questionData.questionItems
        val titleArray = title.split(",").toTypedArray()
        // Kind 4 stacks the options vertically. Every other kind lays them out in a single
        // horizontal row.
        if (questionData.kind == 4) {
            contentLayout.orientation = LinearLayout.VERTICAL
        } else {
            contentLayout.orientation = LinearLayout.HORIZONTAL
        }
        for (question in titleArray) {
            val index = question.indexOf("_")
            if (index > 0) {
                val id = question.substring(0, index)
                val value = question.substring(index + 1, question.length)
                val radioButton = mInflater!!.inflate(R.layout.layout_deliver_quiz_radio_button, null) as RadioButton
                radioButton.tag = id
                radioButton.text = value
                radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                    val color: Int
                    if (isChecked) {
                        // Only the checked side records an answer. The radio group unchecks the
                        // previous button on its own, and that event does not call
                        // updateAnswerList, so the stored answer is replaced only through the
                        // newly checked id.
                        updateAnswerList(questionData, buttonView.tag as String, true)
                        Utils.getColor(context, R.color.blue_green)
                        color = Utils.getColor(context, R.color.blue_green)
                    } else {
                        Utils.getColor(context, R.color.black)
                        color = Utils.getColor(context, R.color.light_gray)
                    }
                    buttonView.buttonTintList = ColorStateList.valueOf(color)
                }
                contentLayout.addView(radioButton)
            }
        }
        mQuestionLayout!!.addView(questionView)
    }

    companion object {
        const val DELIVERY_DATA = "DELIVERY_DATA"
        const val TYPE_STRING = "TYPE_STRING"
        const val DELIVERY_FROM = "DELIVERY_FROM"
        const val FROM_SIMILAR_TOTAL_COUNT = "FROM_SIMILAR_TOTAL_COUNT"
        const val UPDATE_RESUME = "UPDATE_RESUME"
        const val DELIVERY_FRAGMENT_REQUEST_KEY = "DELIVERY_FRAGMENT_REQUEST_KEY"
    }
}
