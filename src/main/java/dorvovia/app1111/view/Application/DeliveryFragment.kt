/*
 * Runs the screen where a user sends a resume to one or more jobs. onCreateView decodes the job
 * list from the arguments and initView binds the views. onViewCreated then starts a chain of
 * ApiManager calls that arrive in onResult by tag: resume list, then cover-letter (memo) list,
 * then screening questions for a single job. Pressing submit runs checkResumeEditIsOk, then
 * checkIsForeigners, then processingBeforeSendingResume, which sends through applyMultiple and on
 * success calls deliverySuccess or applyMultipleSuccess to show a success layout, start a cancel
 * countdown and log analytics. deliveryDataList, the resume, memo and question lists, the selected
 * resume and memo fields, and a similar-job counter kept in DataManager link these steps, so
 * changing one step's output affects the later ones.
 */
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
import com.lorderel.api.data.ApiAction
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
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.view.Application.Adapter.ChoseResumeAdapter
import dorvovia.app1111.view.CustomView.CustomLayoutView
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter
import org.koin.android.ext.android.inject
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.ApplyStatusResponse
import com.bumptech.glide.Glide
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.isMoreThanDaysAway
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.FirebaseEventHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Application.foreignersVerify.ForeignersVerifyFragment
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.widget.Toast
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.newapi.core.ApiRepository
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.newapi.model.GetPositionDetailBody
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import android.text.Editable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import dorvovia.app1111.view.Application.Adapter.PositionAdapter
import android.net.Uri
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse
import dorvovia.app1111.helper.AIAssistantLogHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import android.widget.ListView
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.newapi.core.OthersApiRepository
import com.lorderel.newapi.core.OthersRetrofitApiManager
import com.lorderel.newapi.element.AwsEventType
import com.lorderel.newapi.model.AwsLog
import com.google.android.play.core.review.ReviewManagerFactory
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.Utils.SoftKeyBoardListener
import android.content.Context
import com.lorderel.api.data.JobData.ApplyRecordListData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ApplicationBoxQuizType
import com.lorderel.newapi.model.Option
import com.lorderel.newapi.model.Quiz
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.SimilarJobListData
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.view.Application.Adapter.MemoAdapter
import dorvovia.app1111.view.newResume.ResumePreviewFragment
import kotlin.jvm.JvmStatic

/**
 * Fragment for submitting resumes. It also serves as the position callback for the resume and memo
 * adapters, which report taps by index into mResumeList and mMemoList.
 */
class DeliveryFragment :
    JobBaseFragment(),
    DeliveryItemPositionCallback {
    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so any code that runs after the view is gone sees null through the binding getter.
     */
    private var _binding: DeliveryFragmentBinding? = null

    /**
     * Repository for the coroutine-based endpoints (ad banner, apply status, applyMultiple),
     * injected by Koin on first access.
     */
    private val apiRepository: ApiRepository by inject()

    private val tutorialHelper: TutorialHelper by inject()

    val type: Int
        get() = Tracker.PageType.DELIVERY
    val monitorTitle: String
        get() = Tracker.getTitle(Tracker.PageType.DELIVERY)

    /**
     * Resumes that passed filterResumeDataListByDeliveryType. Adapter positions index this list,
     * so resumePositionCallback, editResumeCallback and reviewResumeCallback all read it by
     * position.
     */
    private var mResumeList: ArrayList<ResumeData> = arrayListOf()

    /**
     * Cover-letter templates from the memo list call. The reset button, the edit-detection
     * watchers and mailPositionCallback read entries by index, so it must be loaded before any of
     * those fire.
     */
    private var mMemoList: ArrayList<MemoData> = arrayListOf()

    /**
     * Screening questions for a single job. The quiz views write each answer back into these
     * objects, checkResumeEditIsOk requires every answer to be non-blank, and toQuizList turns
     * them into the request body.
     */
    private var mDeliverQuestionList: ArrayList<DeliverQuestionData> = arrayListOf()

    /**
     * Stays an empty string unless onViewCreated finds a logged-in user, and the resume and memo
     * calls send whatever value it holds.
     */
    private var mUserId: String = ""

    /**
     * Whether the user wants a notice when the company reads the resume. It is seeded from the
     * first memo, toggled by click_layout, drawn by showResumeNotify and sent as the receive flag.
     */
    private var isClick = true

    /**
     * Index of the last resume the user picked, or -1 for none. onResume re-applies it only when
     * it is still a valid index into mResumeList.
     */
    private var selectPos = -1

    /**
     * Set by both success handlers. When the view is rebuilt, initView checks it to restore the
     * success layout instead of the form.
     */
    private var alreadyDelivery = false

    private var mCheckRecord: TextView? = null

    private var mClickLayout: LinearLayout? = null

    private var mClickImg: ImageView? = null

    internal var mTimeText: TextView? = null

    private var mInflater: LayoutInflater? = null

    override val edgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    /**
     * Jobs being applied to, filled only from the DELIVERY_DATA argument. Its size decides single-
     * or multi-job behaviour in many places: the cancel countdown, question loading, analytics and
     * the expand button.
     */
    internal var deliveryDataList: MutableList<DeliveryData> = mutableListOf()

    // preScreen
    private var mNoResumeLayout: LinearLayout? = null

    private var mQuestionLayout: LinearLayout? = null

    private var mEventString: String? = null

    private var resumeRemind: RelativeLayout? = null

    private var sameJobLayout: RelativeLayout? = null

    /**
     * Count of similar jobs opened from success screens. It is shared across instances through
     * DataManagerKey.DeliverySameJobCount. Once it reaches 3, the similar-job list is no longer
     * offered and taps on it do nothing.
     */
    private var deliveryCount = 0

    /**
     * Delivery types that gate resume filtering. A 0 in the set empties the resume list, and a 2
     * triggers the "all resumes are type 1" check in the resume result.
     */
    private val deliveryTypeList = mutableSetOf<Int>()

    private var bottomBar: LinearLayout? = null

    private var btnSubmit: TextView? = null

    /**
     * newInstance stores -1 unless a caller passes a total. A positive value triggers the
     * multi-similar success event, and a value of at least 0 lets popBack pop twice after success.
     * requireArguments throws if the fragment has no arguments.
     */
    private val fromSimilarTotalCount by lazy { requireArguments().getInt(FROM_SIMILAR_TOTAL_COUNT) }

    /**
     * True while the server's send time lies in the future. It drives apiType and the cancel
     * buttons, and startDownCountResult and the countdown's onFinish flip it.
     */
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

    /**
     * Tracks the expand state of the job list so that each watch_more tap flips the text, the
     * arrow and the adapter together.
     */
    private var isWatchMore = false

    private var backgroundLayout: RelativeLayout? = null

    // for count down
    private var countDownTimer: CountDownTimer? = null

    /**
     * The success screen comes in two layouts (with and without similar jobs), each with its own
     * cancel button. Every show or hide sets both, so whichever layout is visible stays in step.
     */
    internal var cancelDelivery: LinearLayout? = null

    internal var mCancelDelivery: LinearLayout? = null

    // for 改投履歷
    internal var timeText: TextView? = null

    /**
     * Index into mMemoList of the template that reset restores and that the title and content
     * watchers compare against to colour the reset button.
     */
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

    /**
     * Set on a successful send, so the back action also leaves the page under this one (see
     * popBack).
     */
    private var popMorePage = false

    private var customLayoutView: CustomLayoutView? = null

    private var customLayoutWithoutList: CustomLayoutView? = null

    private var selfRecommendList: RecyclerView? = null

    /**
     * Assigned in onCreate and dereferenced with !! afterwards, so nothing that uses it may run
     * before onCreate.
     */
    private var dataManager: DataManager? = null

    /**
     * When true, the next resume-list result only refreshes the existing adapter and skips the
     * memo request, and it is reset to false after that result.
     */
    private var isCallback = false // 是否為 履歷精靈那個 callback 更新

    private var memotitleCount: RelativeLayout? = null

    private var memoTitle: CustomResumeEditText? = null

    private var memoContent: CustomResumeEditText? = null

    private var memoCount: TextView? = null

    // 自介相關
    private var mSelectedMemoEditString: String? = null

    /**
     * Set by mailPositionCallback. It is parsed with toInt when building the request, and a
     * missing value becomes id 0.
     */
    private var mSelectedMemoNo: String? = null

    private var mSelectedMemoTitle: String? = null

    private var mSelectedResumeData: ResumeData? = null

    private var sameJobRecyclerView: RecyclerView? = null

    private var adBannerData: OtherAdBannerResponse.Data.Data? = null

    private val typeString by lazy { requireArguments().getString(TYPE_STRING) }

    /**
     * Reads the source from the arguments by enum name. A missing argument becomes an empty
     * string, which find maps to OTHER.
     */
    private val deliveryFrom: DeliveryFrom by lazy {
        DeliveryFrom.find(arguments?.getString(DELIVERY_FROM) ?: "")
    }

    /**
     * Hides the submit bar and application image when position is 5. Any other position clears the
     * resume selection and shows them again.
     */
    fun UpdateJobBottomBar(position: Int) {
        val binding = _binding!!
        if (position == 5) {
            bottomBar!!.visibility = View.GONE
            binding.imgApplication.visibility = View.GONE
        } else {
            selectPos = -1
            bottomBar!!.visibility = View.VISIBLE
            binding.imgApplication.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels the countdown before dropping the binding, so a pending onFinish does not update
     * views of a destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        _binding = null
    }

    /**
     * One listener is shared by every clickable view. onClickListenerAction tells them apart by
     * view id.
     */
    private val onClickListener =
        View.OnClickListener { v -> onClickListenerAction(this, v) }

    /**
     * Reads IS_CALL_API with getBoolean, which yields false when the key is absent. newInstance
     * never writes this key.
     */
    private val isCallApi: Boolean
        get() = requireArguments().getBoolean(IS_CALL_API)

    /**
     * Binds fields from an alternative set of view ids and sets the status bar to the page's
     * background colour. Many fields it assigns are also assigned by initView, so whichever runs
     * last decides which views the fields point to.
     */
    @SuppressLint("Range")
    fun initLineBar() {
        val binding = _binding!!
        reset = binding.reset
        scrollView = binding.scrollView
        mCancelDelivery = binding.cancelDelivery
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
        // Tapping the click layout swaps which ad container is visible. When the list container
        // was showing, it is hidden and the container for the layout without a list appears, and
        // the image's selected state follows.
        mClickLayout!!.setOnClickListener {
            val isShow = customLayoutView!!.visibility == View.VISIBLE

            customLayoutView!!.visibility = if (isShow) View.GONE else View.VISIBLE
            customLayoutWithoutList!!.visibility = if (isShow) View.VISIBLE else View.GONE

            binding.clickImg.isSelected = !isShow
        }
        // The expand control is hidden only when the selected resume's from field equals 3. With
        // no resume selected, its visibility is left as it is.
        if (mSelectedResumeData != null) {
            binding.watchMore.isVisible = mSelectedResumeData!!.from != 3
        }
    }

    fun initPageData() {
        val extras = requireArguments()
        mInflater = LayoutInflater.from(requireActivity())
    }

    /**
     * Chooses the deliver-list action: the cancel variant while the countdown allows cancelling,
     * the plain deliver action otherwise.
     */
    val apiType: Int
        get() = if (canCancel) DeliverListDataApiAction.API_DELIVER_TO_CANCEL_DELIVER else DeliverListDataApiAction.API_TO_DELIVER

    /**
     * True only when typeString is non-empty and contains every job's ahcode as a substring. For
     * example, "12,34" with ahcodes 12 and 34 gives true, and adding a job with ahcode 56 gives
     * false.
     */
    private fun isPicSwordManDelivery(): Boolean {
        if (typeString.isNullOrEmpty()) return false
        for (data in deliveryDataList) {
            if (!typeString!!.contains(data.ahcode.toString())) {
                return false
            }
        }
        return true
    }

    /**
     * Reports one click trace per job, all flagged as batch jobs, when the arguments carry an
     * event type. The page type is DELIVERY without a typeString and PIC_SWORD_MAN_DELIVERY with
     * one. Afterwards it turns Firebase analytics collection on.
     */
    fun jobDetailTracker() {
        val extras = arguments
        if (extras != null &&
            extras.getString(AnalyticsEvents.KEY_EVENT_TYPE) != null
        ) {
            if (typeString.isNullOrEmpty()) {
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

    /**
     * Lowers the shared similar-job counter as this instance goes away and clamps it at zero, so 0
     * stays 0 instead of becoming -1. The result is written back to DataManager for the next
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        deliveryCount--
        if (deliveryCount < 0) {
            deliveryCount = 0
        }
        dataManager!!.setData(DataManagerKey.DeliverySameJobCount, deliveryCount)
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * Builds a multi-select question from questionItems written as id_label entries separated by
     * commas. For example, "1_A,2_B" gives two boxes tagged "1" and "2". Entries whose underscore
     * is missing or comes first are skipped.
     */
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
        val titleArray = title.split(",").toTypedArray()
        for (question in titleArray) {
            val index = question.indexOf("_")
            if (index > 0) {
                val id = question.substring(0, index)
                val value = question.substring(index + 1, question.length)
                val checkBox = mInflater!!.inflate(R.layout.layout_deliver_quiz_check_box, null) as CheckBox
                checkBox.tag = id
                checkBox.text = value
                // Each toggle recolours the box and adds or removes its tag from the question's
                // comma-joined answer through updateAnswerList.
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
                    updateAnswerList(questionData, buttonView.tag as String, isChecked)
                }
                contentLayout.addView(checkBox)
            }
        }
        mQuestionLayout!!.addView(questionView)
    }

    /**
     * Builds a free-text question and tags the group with the question number. QuizEditTextWatcher
     * receives the question, the field and the counter view.
     */
    private fun addQuizEditView(
        no: Int,
        questionData: DeliverQuestionData?,
    ) {
        questionData ?: return

        val questionView = mInflater!!.inflate(R.layout.layout_deliver_quiz_edit_group, null) as LinearLayout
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

    /**
     * Builds a single-choice question from id_label entries inside a RadioGroup, so checking one
     * button unchecks the others.
     */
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
        // Kind 4 stacks the options vertically and every other kind lays them out in a row.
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
                // Only the checked event writes the answer, replacing it with this button's tag.
                // The unchecked event just recolours the button, because the group's newly checked
                // button supplies the new answer.
                radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                    val color: Int
                    if (isChecked) {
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

    /**
     * Success handler for the application-box path. Unlike deliverySuccess, it always logs the
     * multi-apply events and sets IS_DELIVERY whatever the job count, and it does not send the
     * submit log or the AI-assistant event.
     */
    private fun applyMultipleSuccess() {
        alreadyDelivery = true
        titleText!!.setText(getTranslatedText(core_lib.R.string.apply_successfulApplication))
        popMorePage = true
        when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME,
            AppMode.NONE,
            -> FirebaseAnalyticsManager.sendEvent(
                baseActivity!!.getString(
                    R.string.applied_homepage_full_success,
                ),
                CatchLogEvent.CLICK,
            )
            AppMode.PART_TIME -> FirebaseAnalyticsManager.sendEvent(
                baseActivity!!.getString(
                    R.string.applied_homepage_part_success,
                ),
                CatchLogEvent.CLICK,
            )
            AppMode.FAST_ON_JOB -> FirebaseAnalyticsManager.sendEvent(
                baseActivity!!.getString(
                    R.string.applied_homepage_fast_on_job_success,
                ),
                CatchLogEvent.CLICK,
            )
        }
        if (mSelectedResumeData != null) {
            if (mSelectedResumeData!!.resume_type == 1) {
                FirebaseAnalyticsManager.sendEvent(baseActivity!!.getString(R.string.applied_simple_resume_success), CatchLogEvent.CLICK)
            } else {
                FirebaseAnalyticsManager.sendEvent(baseActivity!!.getString(R.string.applied_complete_resume_success), CatchLogEvent.CLICK)
            }
        }

        FirebaseEventHelper.applyForWorkEvent(baseActivity, deliveryDataList.size)
        FirebaseAnalyticsManager.sendEvent(
            baseActivity!!.getString(
                R.string.event_collection_many_applying_success,
            ),
            null,
            "observation",
        )
        for (i in deliveryDataList.indices) {
            FirebaseAnalyticsManager.sendEvent(
                baseActivity!!.getString(
                    R.string.event_collection_many_applying_success_more,
                ),
                null,
                baseActivity!!.getString(
                    R.string.event_resume_send_finish,
                ),
            )
        }
        DataManager.getInstance(baseActivity!!).setData(
            DataManagerKey.IS_DELIVERY,
            true,
        )

        // The jobs are cached as sent before the countdown starts. startDownCount returns at once
        // for more than one job, so only single applications get a cancel window.
        setJobSend(true)
        // 判斷倒數計時
        startDownCount()

        // The plain success layout is used when three similar jobs have already been opened or the
        // similar-job result never arrived. Otherwise the layout with the list is shown if the
        // list is non-empty, and the plain one if it is empty.
        if (deliveryCount >= 3 || sameJobData == null) {
            FirebaseAnalyticsManager.sendScreenName(
                baseActivity,
                getString(R.string.event_deliver_success),
            )
            FirebaseAnalyticsManager.sendGAEvent(
                getString(R.string.event_deliver_success),
            )
            withoutListLayout!!.visibility = View.VISIBLE
        } else {
            if (sameJobData!!.isNotEmpty()) {
                backgroundLayout!!.visibility = View.VISIBLE
            } else {
                FirebaseAnalyticsManager.sendScreenName(
                    baseActivity,
                    getString(R.string.event_deliver_success),
                )
                FirebaseAnalyticsManager.sendGAEvent(
                    getString(R.string.event_deliver_success),
                )
                withoutListLayout!!.visibility = View.VISIBLE
            }
        }
        // 決定要不要跳評論
        showInAppReview()
    }

    /**
     * Fetches the banner for the delivered page and takes the first item of the first data group.
     * Either step may be missing, and then adBannerData is null. The image is loaded into
     * whichever of the two ad views is bound. onResume calls this each time.
     */
    private fun callApiGetAdBanner() {
        lifecycleScope.launch {
            apiRepository.adBanner(
                AdBannerKind.DELIVERED,
                ConnectListener {
                    if (it.rtnCode == 200 && it.rtnData != null) {
                        it.handler(baseActivity, {
                            val response = it.rtnData as? OtherAdBannerResponse
                            adBannerData = response?.data?.getOrNull(0)?.dataList?.getOrNull(0)
                            imageAd?.let {
                                Glide.with(baseActivity!!).load(adBannerData?.imageUrl).into(it)
                            }
                            imageAdWithoutList?.let {
                                Glide.with(baseActivity!!).load(adBannerData?.imageUrl).into(it)
                            }
                        })
                    }
                },
            )
        }
    }

    /**
     * Listens for a cancel made on the application-history page. When the returned job id equals
     * the first job's id, the cancel buttons, the timer and canCancel are all cleared. Registering
     * again under the same key replaces the earlier listener, so repeated onResume calls do not
     * stack listeners.
     */
    private fun checkCloseCancelTimer() {
        setFragmentResultListener(NoticeApplicationFragment.REQUEST_KEY_CANCEL_FLOG) { _, bundle ->
            if (bundle.containsKey(
                    NoticeApplicationFragment.REQUEST_KEY_CANCEL_JOB_DETAIL_DATA,
                )
            ) {
                val requestKey =
                    bundle.getString(NoticeApplicationFragment.REQUEST_KEY_CANCEL_JOB_DETAIL_DATA)
                if (requestKey == deliveryDataList.firstOrNull()?.jobId?.toString()) {
                    cancelDelivery?.visibility = View.GONE
                    mCancelDelivery?.visibility = View.GONE
                    countDownTimer?.cancel()
                    canCancel = false
                }
            }
        }
        // While cancelling is still allowed, the send time is fetched again so the countdown
        // matches the server after the page returns to the foreground.
        if (canCancel) {
            startDownCount()
        }
    }

    /**
     * Gate before sending. A foreign user is sent to the verification page instead of continuing,
     * and everyone else continues through onFinished. A null response returns without calling
     * onFinished, and an error only hides the progress view, so in both cases the send stops here.
     */
    private fun checkIsForeigners(onFinished: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            val ncAccessToken = getUserData()?.getNcAccessToken() ?: ""
            showProgressView()
            val data = apiRepository.getApplyStatus(ncAccessToken)
            data.handler(
                baseActivity,
                {
                    dismissProgressView()
                    val data = data.rtnData as? ApplyStatusResponse
                    if (data?.data == null || data == null) return@handler
                    val localDateTime = ZonedDateTime.now(ZoneId.of("Asia/Taipei"))
                    val now = localDateTime.toInstant().toEpochMilli()
                    if (data.data!!.isForeign) {
                        // validDate is in seconds and is multiplied by 1000 for milliseconds. A
                        // validDate of 0 means no date is on record: the verification page then
                        // opens with isExpired false and needUpload true. Otherwise both flags
                        // equal the isMoreThanDaysAway result, which uses 60 days, or 1 day when
                        // the test file exists.
                        val isMoreThanWeeks = if (data.data!!.validDate == 0L) {
                            false
                        } else {
                            now.isMoreThanDaysAway(
                                data.data!!.validDate * 1000,
                                if (com.lorderel.function.utils.Utils.isTestFileExist()) 1 else 60,
                            )
                        }
                        val noUpdateResident = if (data.data!!.validDate == 0L) {
                            true
                        } else {
                            isMoreThanWeeks
                        }
                        gotoNextPage(
                            ForeignersVerifyFragment.newInstance(
                                isExpired = isMoreThanWeeks,
                                needUpload = noUpdateResident,
                            ),
                            isAdd = true,
                        )
                    } else {
                        // Only users not flagged as foreign continue straight into the send.
                        // Verified users come back through the REQUEST_KEY_SEND listener.
                        onFinished.invoke()
                    }
                },
                {
                    dismissProgressView()
                },
            )
        }
    }

    /**
     * Nullable view access for code that may run after onDestroyView, such as initView and
     * translatedTextOnView.
     */
    private val binding: DeliveryFragmentBinding?
        get() = _binding

    private val activityMain: MainActivity?
        get() = activity as? MainActivity

    /**
     * Checks run in order and the first failure returns false: a resume must be selected, then the
     * trimmed cover-letter text must be non-empty, then every question must have a non-blank
     * answer. The title may be left empty. Passing also stores the trimmed title and the encoded
     * content for the request.
     */
    private fun checkResumeEditIsOk(): Boolean {
        if (this.mSelectedResumeData == null) {
            Toast.makeText(this.context, getTranslatedText(CoreR.string.apply_pleaseSelectResume), Toast.LENGTH_SHORT)
                .show()
            return false
        }
        this.mSelectedMemoTitle = memoTitle!!.editText.text.toString().trim()
        this.mSelectedMemoEditString = memoContent!!.editText.text.toString().trim()
        if (this.mSelectedMemoEditString!!.isEmpty()) {
            Toast.makeText(this.context, getTranslatedText(CoreR.string.apply_fillCoverLetter), Toast.LENGTH_SHORT)
                .show()
            return false
        }
        this.mSelectedMemoEditString = Utils.stringToUrlCode(this.mSelectedMemoEditString)
        // Only the first unanswered question raises a dialog. Answers to kind 3 questions are
        // URL-encoded as they are sent (toQuizList), so each send encodes the typed text once.
        for (data in this.mDeliverQuestionList) {
            if (data.answer == null || data.answer.trim().isEmpty()) {
                this.showSingleCustomDialog(getTranslatedText(CoreR.string.g_remind), getTranslatedText(CoreR.string.apply_completeJobQuestionsToSubmitResume),
                    object : CustomDialogCallBack {
                        override fun dataCallBack() {
                            // The dialog's confirm button scrolls to the top of the question block
                            // so the unanswered question is on screen.
                            if (scrollView != null && mQuestionLayout != null) {
                                scrollView!!.scrollTo(0, mQuestionLayout!!.y.toInt())
                            }
                        }

                        override fun dataCallBack(editstr: String) {}
                    }, true)
                return false
            }
        }
        return true
    }

    /**
     * Builds display rows with fresh saved, read and applied flags. Saved ids come from
     * JobCollectHelper and read ids from the local "DBJob" table. Applied is checked against
     * ApplicationBoxDataHolder using the job id parsed as Int, and a non-numeric id is passed as
     * null. The collect and application-box handlers call it again after each change so the flags
     * stay current.
     */
    private fun convertToSimilarJobViewData(similarJobData: ArrayList<SimilarJobData>): ArrayList<SimilarJobViewData> {
        val savedJobIds = JobCollectHelper.INSTANCE.collectJobIds
        val readList = localSQLiteManager.loadReadData("DBJob")
        val readIds = readList.map { it.readId }

        val list = similarJobData.map {
            val isSavedJob = savedJobIds.contains(it.job_id)
            val isReadJob = readIds.contains(it.job_id)
            val isAppliedJob = ApplicationBoxDataHolder.INSTANCE.containsJobId(it.job_id.toIntOrNull())
            SimilarJobViewData(isSavedJob, isReadJob, isAppliedJob, it)
        }
        return ArrayList(list)
    }

    /**
     * Success handler for the regular applyMultiple path. It marks the page as sent, updates the
     * title and logs events by app mode and resume type. It then starts the cancel countdown,
     * caches the sent jobs, sends the submit log, picks the success layout, asks for an in-app
     * review and records the AI-assistant step.
     */
    private fun deliverySuccess() {
        this.alreadyDelivery = true
        // Reported only when this page was opened from a similar-job batch. The event text carries
        // the number of jobs sent and the batch total.
        if (fromSimilarTotalCount > 0) {
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(
                    R.string.multi_similar_delivery_success,
                    deliveryDataList.size,
                    fromSimilarTotalCount
                ),
                CatchLogEvent.CLICK
            )
        }
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
        this.titleText!!.text = getTranslatedText(CoreR.string.apply_successfulApplication)
        this.popMorePage = true
        when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME, AppMode.NONE -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_homepage_full_success),
                    CatchLogEvent.CLICK
                )
            }

            AppMode.PART_TIME -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_homepage_part_success),
                    CatchLogEvent.CLICK
                )
            }

            AppMode.FAST_ON_JOB -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_homepage_fast_on_job_success),
                    CatchLogEvent.CLICK
                )
            }
        }
        if (mSelectedResumeData != null) {
            if (mSelectedResumeData!!.resume_type == 1) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_simple_resume_success),
                    CatchLogEvent.CLICK
                )
            } else {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.applied_complete_resume_success),
                    CatchLogEvent.CLICK
                )
            }
        }
        this.startDownCount()

        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_INTERVIEW, true)
        // Multi-job sends log the batch events and set IS_DELIVERY. A single job logs the
        // description event and a Facebook level event, and may show the delivery tutorial.
        if (deliveryDataList.size > 1) {
            FirebaseEventHelper.applyForWorkEvent(
                baseActivity,
                deliveryDataList.size
            )
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_collection_many_applying_success),
                null,
                "observation"
            )

            for (data in deliveryDataList) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_collection_many_applying_success_more),
                    null,
                    baseActivity.getString(R.string.event_resume_send_finish)
                )
            }
            DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_DELIVERY, true)

        } else {
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_description_success),
                null,
                baseActivity.getString(R.string.event_resume_send_finish)
            )
            facebookLogEvent("fb_mobile_level_achieved", Bundle())

            FirebaseEventHelper.applyForWorkEvent(
                baseActivity
            )

            // The unwatched tutorial ids are saved as watched before the tutorial is shown.
            launchAndRepeatStarted({
                val unwatchedTutorials = tutorialHelper.getUnwatchedTutorials(
                    requireContext(),
                    Page.DELIVERY_JOB
                )
                if (unwatchedTutorials.isNotEmpty()) {
                    tutorialHelper.saveWatchedDrawableIds(
                        requireContext(),
                        unwatchedTutorials.toDrawableIds()
                    )
                    tutorialUIUseCase.showTutorial(
                        listOf(
                            TutorialSection.Image(
                                unwatchedTutorials.map {
                                    TutorialSection.Page.WithCustomButton(it.drawableResId)
                                }
                            )
                        )
                    )
                }
            })
        }
        setJobSend(true)
        sendSubmitLog(deliveryDataList)
        // Same layout choice as applyMultipleSuccess: the list layout only when fewer than three
        // similar jobs were opened and the list has entries.
        if (deliveryCount < 3 && sameJobData != null) {
            if (sameJobData!!.isNotEmpty()) {
                backgroundLayout!!.visibility = View.VISIBLE
            } else {
                FirebaseAnalyticsManager.sendScreenName(
                    baseActivity,
                    getString(R.string.event_deliver_success)
                )
                FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
                withoutListLayout!!.visibility = View.VISIBLE
            }
        } else {
            FirebaseAnalyticsManager.sendScreenName(
                baseActivity,
                getString(R.string.event_deliver_success)
            )
            FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
            withoutListLayout!!.visibility = View.VISIBLE
        }

        showInAppReview()
        sendAIAssistantDeliveryEvent()
    }

    /**
     * A 0 in the set returns no resumes. Otherwise type-0 resumes are dropped and a resume stays
     * when the set is empty or all of its type bits appear in every type in the set. Infix and
     * binds tighter than ==. For example, with {3, 1} the combined mask is 1: type 1 stays (1 and
     * 1 = 1), while types 2 and 3 are dropped (0 and 1 differ from their own type).
     */
    private fun filterResumeDataListByDeliveryType(resumeDataList: List<ResumeData>, deliveryTypeSet: Set<Int>): List<ResumeData> {
        return if (0 in deliveryTypeSet) {
            emptyList()
        } else {
            val noPrivateResumeDataList = resumeDataList.filter { resumeData -> resumeData.resume_type != 0 }
            noPrivateResumeDataList.filter { resumeData ->
                deliveryTypeSet.isEmpty() || resumeData.resume_type == deliveryTypeSet.reduce { acc, i ->
                    acc and i
                } and resumeData.resume_type
            }
        }
    }

    private lateinit var tutorialHelperDelegate: Lazy<TutorialHelper>

    private lateinit var typeStringDelegate: Lazy<String>

    // region ========== Application Logic ==========

    /**
     * Gets JobDetailData from API and starts delivery flow
     *
     *
     * Fetches job details, checks recruitment status, and refreshes the token
     * before continuing the application
     *
     * @param positionID Job position ID to fetch details for
     */
    private fun getJobDetailAndDeliver(positionID: String) {
        // A logged-out user, or one with an empty stored id, sends an empty user id.
        val iUID: String = if (isLogin() && PreferenceHelper.getUserId().length > 0) {
            PreferenceHelper.getUserId()
        } else {
            ""
        }

        showProgressView()
        ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, positionID, iUID) { data ->
            ApiLogHelper.callApi(baseActivity)
            if (data.rtnCode == 200 && data.rtnData != null) {
                // The tracked event string gets the success label and an underscore in front of it
                // before it is sent.
                mEventString = getString(R.string.event_success) + "_" + mEventString
                FirebaseAnalyticsManager.sendEvent(mEventString ?: "", CatchLogEvent.CLICK)
                val data = data.rtnData as JobDetailData
                // Check recruitment status
                if (data.isRecruitFlag) {
                    // Refresh token, then continue the delivery
                    showProgressView()
                    checkToken(
                        userId,
                        userPwd,
                        JobDetailLoginCallback(this, data, positionID)
                    )
                    return@getJobDetail
                }
            }
        }

        // Records the request body for ApiLogHelper.
        ApiLogHelper.setRequestData(GetPositionDetailBody(positionID))
    }

    /**
     * Handles successful resume list fetch
     *
     *
     * Shows appropriate dialog and displays questions if available
     */
    private fun getResumeListSuccessHandle() {
        // With no cover-letter templates the page cannot be used, so a single-button dialog leaves
        // it. Otherwise the no-resume prompt is shown before the questions are built.
        if (mMemoList.isEmpty()) {
            PromptMessageDialog
                .newInstanceWithDefaultStyle(
                    requireContext(),
                    getTranslatedText(core_lib.R.string.g_systemMessage),
                    getTranslatedText(core_lib.R.string.apply_noCoverLetterFound),
                    "",
                    "",
                    getTranslatedText(core_lib.R.string.g_sure),
                    true,
                    false
                )
                .setCallback(object : PromptMessageDialog.PromptMessageCallback {
                    override fun onSingleButton(checked: Boolean) {
                        this@DeliveryFragment.popBack()
                    }
                }).show(childFragmentManager)
        } else {
            // Show no suitable resume dialog first
            showNoSuitableResumeDialog()

            // Then display questions if any
            if (!mDeliverQuestionList.isEmpty()) {
                mQuestionLayout!!.visibility = View.VISIBLE

                val questionCount = mDeliverQuestionList.size

                // Question numbers start at 1. Kind 3 becomes a text field, kind 2 checkboxes and
                // kinds 1 and 4 radio buttons. Any other kind gets no view.
                for (index in 0..<questionCount) {
                    val item = mDeliverQuestionList[index]

                    item?.let {
                        val questionNumber = index + 1

                        when (item.kind) {
                            3 -> addQuizEditView(questionNumber, item)
                            2 -> addQuizCheckView(questionNumber, item)
                            1, 4 -> addQuizRadioView(questionNumber, item)
                            else -> {}
                        }
                    }
                }
            } else {
                mQuestionLayout!!.visibility = View.GONE
            }
        }
    }

    // endregion

    // region ========== Similar Jobs ==========

    /**
     * Handles similar job item click
     *
     *
     * Opens the clicked job's detail page while fewer than 3 similar jobs have been opened
     */
    private fun handleSimilarJobItemClick(jobId: String) {
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_success),
            CatchLogEvent.CLICK
        )

        // The counter is raised and saved before navigating, so the limit also holds on the new
        // page. For example, a count of 2 becomes 3 and the job opens, and a later tap at 3 only
        // logs the event.
        if (deliveryCount < 3) {
            deliveryCount++
            dataManager!!.setData(DataManagerKey.DeliverySameJobCount, deliveryCount)

            val mJobDetailPageFragment = JobDetailPageFragment()
            mJobDetailPageFragment.setId(jobId)
            gotoNextPage(mJobDetailPageFragment, null, true)
        }
    }

    // endregion


    private fun initView(){
        translatedTextOnView()
        scrollView = binding?.scrollView
        positionView = binding?.positionRecyclerview
        watchMore = binding?.watchMore
        // The expand control only makes sense for more than one job.
        watchMore?.visibility = if(deliveryDataList.size > 1) View.VISIBLE else View.GONE
        watchMore?.setOnClickListener(onClickListener)
        positionCount = binding?.positionCount
        positionCount?.text = getTranslatedText(core_lib.R.string.apply_totalAppliedJobsSpace, deliveryDataList.size)

        positionView?.hasFixedSize()
        if(positionView != null) {
            // stackFromEnd makes the job list fill from the bottom of its area.
            val linearLayoutManager = LinearLayoutManager(baseActivity).apply {
                stackFromEnd = true
            }
            positionView!!.layoutManager = linearLayoutManager
        }

        val positionAdapter: ListAdapter<DeliveryData, PositionAdapter.ViewHolder> = PositionAdapter()
        positionView?.adapter = positionAdapter
        positionAdapter.submitList(deliveryDataList)

        watchText = binding?.watchView
        watchArrow = binding?.watchArrow
        titleText = binding?.titleText
        reset = binding?.reset
        val icBack: View? = binding?.icBack
        mNoResumeLayout = binding?.noResumeLayout
        mNoResumeLayout?.setOnClickListener(onClickListener)
        recyclerView = binding?.resumeRecycler
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        mQuestionLayout = binding?.questionLayout
        memoTitle = binding?.memoTitle
        memoTitle?.setEditTitle(getTranslatedText(core_lib.R.string.apply_nameTitle))
        // The limits must match the "/10" and "/1000" totals drawn next to the counters below.
        memoTitle?.setMaxCount(10)
        memotitleCount = binding?.memoTitleCount

        memoContent = binding?.memoContent
        memoContent?.setEditTitle(getTranslatedText(core_lib.R.string.apply_mailContent))
        memoContent?.setMaxCount(1000)

        titleCount = binding?.titleContextCount
        binding?.titleTotalCount?.text = "/%d".format(10)
        memoCount = binding?.memoContextCount
        binding?.memoTotalCount?.text = "/%d".format(1000)

        selfRecommendList = binding?.selfRecommendList
        backgroundLayout = binding?.backgroundLayout
        withoutListLayout = binding?.backgroundLayoutWithoutList
        googlePlayLayout = binding?.gotoGooglePlayLayout
        remindLayout = binding?.remindLayout
        resumeRemind = binding?.resumeRemindLayout
        val resumeClose: View? = binding?.resumeClose
        resumeClose?.setOnClickListener(onClickListener)
        val firstGoBack: View? = binding?.firstGoBack
        val goGooglePlay: View? = binding?.goGooglePlay
        val close: View? = binding?.close
        mClickLayout = binding?.clickLayout
        mClickImg = binding?.clickImg
        btnSubmit = binding?.btResume
        sameJobLayout = binding?.sameJobLayout
        sameJobRecyclerView = binding?.sameJobRecycle
        bottomBar = binding?.bottomBarLayout

        // Both success layouts use the same child ids, so each lookup is scoped to its own layout
        // to get that layout's copy of the record link, cancel button, timer text, ad image and ad
        // container.
        mCheckRecord = withoutListLayout?.findViewById(R.id.look_record)
        checkRecord = backgroundLayout?.findViewById(R.id.look_record)
        checkRecord?.setOnClickListener(onClickListener)

        mCancelDelivery = backgroundLayout?.findViewById(R.id.cancel_deliver)
        mCancelDelivery?.setOnClickListener(onClickListener)

        cancelDelivery = withoutListLayout?.findViewById(R.id.cancel_deliver)
        cancelDelivery?.setOnClickListener(onClickListener)

        timeText = withoutListLayout?.findViewById(R.id.time_text)
        mTimeText = backgroundLayout?.findViewById(R.id.time_text)
        mCheckRecord?.setOnClickListener(onClickListener)
        imageAd = backgroundLayout?.findViewById(R.id.image_ad)
        imageAdWithoutList = withoutListLayout?.findViewById(R.id.image_ad)
        customLayoutView = backgroundLayout?.findViewById(R.id.custom_activity_layout)
        customLayoutWithoutList = withoutListLayout?.findViewById(R.id.custom_activity_layout)
        customLayoutView?.setOnClickListener(onClickListener)
        customLayoutWithoutList?.setOnClickListener(onClickListener)

        // Restores the shared similar-job count before the success layout is chosen below.
        if (dataManager!!.getData(DataManagerKey.DeliverySameJobCount) != null) {
            deliveryCount = dataManager!!.getData(DataManagerKey.DeliverySameJobCount) as Int
        }
        // On a rebuilt view after a successful send, the cancel buttons follow canCancel and the
        // success layout is chosen by the same rules as the success handlers.
        if (alreadyDelivery) {
            if (canCancel) {
                cancelDelivery?.visibility = View.VISIBLE
                mCancelDelivery?.visibility = View.VISIBLE
            } else {
                cancelDelivery?.visibility = View.GONE
                mCancelDelivery?.visibility = View.GONE
            }


            val sameJobs = sameJobData
            if (deliveryCount < 3 && sameJobs != null) {
                if (!sameJobs.isEmpty()) {
                    showProgressView()
                    backgroundLayout?.visibility = View.VISIBLE
                } else {
                    withoutListLayout?.visibility = View.VISIBLE
                }
            } else {
                withoutListLayout?.visibility = View.VISIBLE
            }
        }

        icBack?.setOnClickListener(onClickListener)
        reset?.setOnClickListener(onClickListener)

        firstGoBack?.setOnClickListener(onClickListener)
        goGooglePlay?.setOnClickListener(onClickListener)
        close?.setOnClickListener(onClickListener)
        mClickLayout?.setOnClickListener(onClickListener)
        btnSubmit?.setOnClickListener(onClickListener)

        val gridLayoutManager = GridLayoutManager(context, 1).apply {
            setOrientation(GridLayoutManager.HORIZONTAL)
        }

        selfRecommendList?.itemAnimator = DefaultItemAnimator()
        selfRecommendList?.layoutManager = gridLayoutManager

        memoTitle?.getEditText()?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                var isEdit = false
                // The reset button turns blue-green while the title differs from the template at
                // resetPos and gray when it matches. The counter shows the current length. With
                // fewer templates than resetPos + 1, the title counts as unedited.
                if(mMemoList.size > resetPos) {
                    // 是否修改
                    isEdit = memoTitle?.getEditText()!!.text.toString() != mMemoList[resetPos].memoTitle
                }
                if (reset != null) {
                    if (isEdit){
                        reset?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_green))
                    } else {
                        reset?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray))
                    }
                }

                titleCount?.apply {
                    text = memoTitle?.getEditText()!!.text.length.toString()
                }
            }
        })
        // Switches the field's background between editing and normal as focus changes.
        setCustomEditBackground(memoTitle!!)

        memoContent?.getEditText()?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                var isEdit = false
                // Same rule as the title watcher, applied to the letter content and its counter.
                if(mMemoList.size > resetPos) {
                    // 是否修改
                    isEdit = memoContent?.getEditText()!!.text.toString() != mMemoList[resetPos].memoContent
                }
                if (reset != null) {
                    if (isEdit){
                        reset?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_green))
                    } else {
                        reset?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray))
                    }
                }

                memoCount?.apply {
                    text = memoContent?.getEditText()!!.text.length.toString()
                }
            }
        })
        setCustomEditBackground(memoContent!!)
        // Hides the submit bar while the soft keyboard is up.
        setBottomBar()

        // The answer arrives in onResult under SAME_POSITION_NEW. An empty job list sends a null
        // job id.
        ApiManager.getInstance().getSimilarJob(ApiAction.API_JOB_ACTION_SAME_POSITION_NEW, false, deliveryDataList.lastOrNull()?.jobId?.toString(), getUserData(), this@DeliveryFragment)
    }

    /**
     * Fetches resumes with mode 2 and opens the detail editor for the first one of resume_type 1,
     * after storing it under RESUME_DATA. If no such resume exists, nothing happens apart from
     * hiding the progress view.
     */
    private fun navigationToFillInFirstSimplifiedResume() {
        showProgressView()
        ApiManager.getInstance()
            .getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2, ApiManager.ApiCallback { data ->
                dismissProgressView()
                // The base class handles the result before this callback looks at it.
                super.onResult(data)
                if (data.rtnCode == 200) {
                    val responseArray = data.rtnData as? Array<*>
                    if (responseArray != null) {
                        val result = ArrayList<ResumeData>()
                        for (item in responseArray) {
                            if (item is ResumeData) {
                                result.add(item)
                            }
                        }
                        val resumeData: ResumeData? =
                            result.firstOrNull { it.resume_type == 1 }
                        if (resumeData != null) {
                            dataManager?.setData(DataManagerKey.RESUME_DATA, resumeData)
                            gotoNextPage(
                                ResumeDetailFragment.newInstance(
                                    resumeData.convertToResumeDetailDefaultViewData()
                                )
                            )
                        }
                    }
                }
            })
    }

    /**
     * Adds the job to the application box, or removes it, depending on its current flag. A
     * non-numeric job id or a user without an access token does nothing. After a change succeeds,
     * the holder is updated first so the rebuilt list of the first six jobs shows the new state.
     */
    private fun onApplicationBoxButtonClick(similarJobViewData: SimilarJobViewData, jobData: ArrayList<SimilarJobData>) {
        val jobId =  similarJobViewData.similarJobData.job_id.toIntOrNull() ?: return

        val user = UserPreference.getUserData()
        if (user?.getNcAccessToken() != null) {
            ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(baseActivity, jobId,similarJobViewData.isAddToApplicationBox, { status, message ->
                if (status) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId) // 先把jobId 更新到懶加載實例中
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6)) // 更新 list

                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }

            }, { status, message ->
                if (status) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)// 先把jobId 更新到懶加載實例中
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6)) // 更新 list

                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)

                }

            })
        }
    }

    /**
     * Click dispatch for every view that uses onClickListener.
     */
    private fun onClickListenerAction(deliveryFragment: DeliveryFragment, v: View) {
        if (v.id == R.id.no_resume_layout) {
            val event = getString(R.string.event_no_resume)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
            val fragment = ResumeMainFragment()
            fragment.setData(false)
            deliveryFragment.gotoNextPage(fragment)
        } else if (v.id == R.id.reset) {
            // Reset puts back the title and content of the template at resetPos. With no templates
            // it does nothing.
            if (deliveryFragment.mMemoList.size > 0) {
                deliveryFragment.memoTitle!!.editText
                    .setText(deliveryFragment.mMemoList[deliveryFragment.resetPos].memoTitle)
                deliveryFragment.memoContent!!.editText
                    .setText(deliveryFragment.mMemoList[deliveryFragment.resetPos].memoContent)
            }
        } else if (v.id == R.id.close) {
            deliveryFragment.remindLayout!!.visibility = View.GONE
        } else if (v.id == R.id.resume_close) {
            deliveryFragment.resumeRemind!!.visibility = View.GONE
        } else if (v.id == R.id.bt_resume) {
            // The send chain starts only after the form checks pass. The foreigner check then
            // decides whether processingBeforeSendingResume runs now or later.
            if (deliveryFragment.checkResumeEditIsOk()) {
                deliveryFragment.checkIsForeigners({ deliveryFragment.processingBeforeSendingResume() })
            }
        } else if (v.id == R.id.ic_back || v.id == R.id.first_go_back) {
            deliveryFragment.popBack()
        } else if (v.id == R.id.click_layout) {
            // Flips the read-notice preference and redraws its icon. The new value is sent as
            // receive with the next send.
            deliveryFragment.isClick = !deliveryFragment.isClick
            deliveryFragment.showResumeNotify()
        } else if (v.id == R.id.watch_more) {
            // Each tap flips the label, the arrow and isWatchMore, and tells PositionAdapter to
            // toggle its expanded state.
            if (deliveryFragment.isWatchMore) {
                deliveryFragment.watchText!!.setText(R.string.delivery_expand)
                deliveryFragment.watchArrow!!.setImageResource(R.drawable.icon_16_arrow_gray_down)
                deliveryFragment.isWatchMore = !deliveryFragment.isWatchMore
                (deliveryFragment.positionView?.adapter as PositionAdapter).toggleExpand()
            } else {
                deliveryFragment.watchText!!.setText(R.string.delivery_collapse)
                deliveryFragment.watchArrow!!.setImageResource(R.drawable.icon_16_arrow_gray_up)
                deliveryFragment.isWatchMore = !deliveryFragment.isWatchMore
                (deliveryFragment.positionView?.adapter as PositionAdapter).toggleExpand()
            }
        } else if (v.id == R.id.look_record) {
            val event = getString(R.string.event_resume_success_commit_list)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
            deliveryFragment.gotoNextPage(NoticeApplicationFragment.newInstance(false))
        } else if (v.id == R.id.cancel_deliver) {
            val event = getString(R.string.event_resume_success_cancel_commit)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
            // Asks for confirmation before cancelling, and CancelDeliveryCallBack receives the
            // fragment.
            deliveryFragment.showCustomDialog(
                deliveryFragment.getTranslatedText(core_lib.R.string.g_remind),
                deliveryFragment.getTranslatedText(core_lib.R.string.apply_confirmCancelApplication),
                deliveryFragment.getTranslatedText(core_lib.R.string.g_sure),
                CancelDeliveryCallBack(deliveryFragment),
                deliveryFragment.getTranslatedText(core_lib.R.string.g_cancel),
                null)
        } else if (v.id == R.id.custom_activity_layout) {
            // Both ad containers show only when banner data has arrived.
            deliveryFragment.customLayoutView?.visibility = if (deliveryFragment.adBannerData != null) View.VISIBLE else View.GONE
            deliveryFragment.customLayoutWithoutList?.visibility = if (deliveryFragment.adBannerData == null) View.GONE else View.VISIBLE

            deliveryFragment.adBannerData?.let {
                val event = deliveryFragment.baseActivity.getString(R.string.event_resume_success_commit_ad, it.title)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                // A banner whose target is true opens outside the app with an auto-login URL built
                // for the current user. Any other target opens the link through DeepLinkHelper's
                // in-app web view.
                if (it.target == true) {
                    val myIntent = Intent()
                    myIntent.action = Intent.ACTION_VIEW

                    myIntent.data = Uri.parse(
                        Utils.getUtils(
                            deliveryFragment.baseActivity
                        ).getAutoLoginUrl(
                            it.linkUrl ?: "",
                            deliveryFragment.getUserData(),
                            deliveryFragment.baseActivity
                        )
                    )
                    deliveryFragment.startActivity(myIntent)
                } else {
                    DeepLinkHelper.INSTANCE.openWebLink(deliveryFragment, it.linkUrl ?: "", it.title)
                }
            }
        }


    }

    /**
     * Toggles the saved state of a similar job. On success, the first six rows are rebuilt so the
     * icon updates. A failed unsave shows nothing, while a failed save shows the error message.
     */
    private fun onJobCollectIconClick(similarJobViewData: SimilarJobViewData, jobData: ArrayList<SimilarJobData>) {
        val jobId = similarJobViewData.similarJobData.job_id!!
        if (similarJobViewData.isCollect) {
            JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobId) { isSucceeded ->
                if (isSucceeded) {
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                }
            }
        } else {
            JobCollectHelper.INSTANCE.collectJob(baseActivity, jobId) { isSucceeded, message ->
                if (isSucceeded) {
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                    showFavoriteSnackbar(message ?: "")
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        }
    }

    /**
     * Always goes back once. After a successful send it goes back a second time, but only when
     * fromSimilarTotalCount is 0 or more. With the default -1, a successful send still goes back
     * only once.
     */
    private fun popBack() {
        gotoBack()
        if (popMorePage && fromSimilarTotalCount >= 0) {
            gotoBack()
        }
    }

    /**
     * Logs the submit event for the source and then picks the send route. For every source except
     * VOICE, a stored push title and send flag are logged together and then removed, so that push
     * is counted once. Without them the plain submit event is logged. Only APPLICATION_BOX uses
     * sendResumeFromApplicationBox.
     */
    private fun processingBeforeSendingResume() {
        when (deliveryFrom) {
            // 從常用語投遞履歷
            DeliveryFrom.VOICE -> {
                val event =
                    getString(R.string.event_voice_search_job_i_want_send)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
            }

            DeliveryFrom.APPLICATION_BOX,
                DeliveryFrom.OTHER-> {
                //是否從推播進來
                if (dataManager?.getData(DataManagerKey.NOTICE_TITLE) != null
                    && dataManager?.getData(DataManagerKey.NOTICE_SEND_RESUME_FLAG) != null
                ) {
                    val noticeTitle =
                        dataManager?.getData(DataManagerKey.NOTICE_TITLE) as String
                    val event =
                        getString(R.string.event_activity_push) + "_" + noticeTitle +
                            "_" + getString(R.string.event_resume_send_success)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                    dataManager?.removeData(DataManagerKey.NOTICE_TITLE)
                    dataManager?.removeData(DataManagerKey.NOTICE_SEND_RESUME_FLAG)
                } else {
                    val event =
                        getString(R.string.event_submit)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                }
            }

            else -> {
                //是否從推播進來
                if (dataManager?.getData(DataManagerKey.NOTICE_TITLE) != null
                    && dataManager?.getData(DataManagerKey.NOTICE_SEND_RESUME_FLAG) != null
                ) {
                    val noticeTitle =
                        dataManager?.getData(DataManagerKey.NOTICE_TITLE) as String
                    val event =
                        getString(R.string.event_activity_push) + "_" + noticeTitle +
                                "_" + getString(R.string.event_resume_send_success)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                    dataManager?.removeData(DataManagerKey.NOTICE_TITLE)
                    dataManager?.removeData(DataManagerKey.NOTICE_SEND_RESUME_FLAG)
                } else {
                    val event =
                        getString(R.string.event_submit)
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                }
            }
        }
        when (deliveryFrom) {
            DeliveryFrom.APPLICATION_BOX -> {
                sendResumeFromApplicationBox()
            }

            else -> {
                sendResume()
            }
        }
    }

    /**
     * Runs only when the AI-assistant flow has recorded step B. It logs the number of jobs sent,
     * with 1 as the minimum, and records step C once the log call completes.
     */
    private fun sendAIAssistantDeliveryEvent() {
        if (AIAssistantLogHelper.INSTANCE.isContainsStep(
                AIAssistantLogHelper.Event.ProcessActiveDelivery,
                AIAssistantLogHelper.Event.ActiveDeliveryStep.B
            )
        ) {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity,
                CatchLogName.APP_JOB,
                CatchLogEvent.CLICK,
                CatchLogGroup.AI_SECRETARY,
                getString(R.string.event_ai_assistant_resume_pair_delivery_success),
                (deliveryDataList.count().takeIf { it > 0 } ?: 1).toString()
            ) {
                AIAssistantLogHelper.INSTANCE.recordStep(
                    AIAssistantLogHelper.Event.ProcessActiveDelivery,
                    AIAssistantLogHelper.Event.ActiveDeliveryStep.C
                )
            }
        }
    }

    /**
     * Logs a purchase-style event with currency TWD and value "1", with one item per job. The
     * experience and title categories are filled only for a single job and are left empty for
     * batches, while the workplace is always sent.
     */
    private fun sendFireBaseEvent(deliveryDataList: List<DeliveryData>) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
        }
        val param = Bundle()
        param.putString(FirebaseAnalytics.Param.CURRENCY, "TWD") //貨幣單位
        param.putString(FirebaseAnalytics.Param.VALUE, "1")
        val isSingleDelivery = deliveryDataList.size == 1
        val itemList = deliveryDataList.map {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.jobId.toString()) //項目ID ex. 工作案號
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.jobName) //項目名稱 ex. 工作名稱
            if (isSingleDelivery) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.tType) //工作經驗
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, it.dutys) //職稱
            } else {
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "") // 只有一筆資料的時候才有資料，否則維持預設帶入空字串
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
            }
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, it.workplace) //上班地點
            bundle
        }
        param.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(itemList))
        mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.PURCHASE, param)
        LogInfo.d(TAG, "Firebase::purchase")
    }

    private fun sendFirebaseEventForApplySuccess(deliveryDataList: List<DeliveryData>) {

        // The quiz variant is chosen when any job in the list carries quiz entries, and the event
        // text carries the job count.
        val eventResId = if (deliveryDataList.any { it.quiz.isNotEmpty() }) {
            R.string.event_application_box_quiz_apply_success
        } else {
            R.string.event_application_box_no_quiz_apply_success
        }

        FirebaseAnalyticsManager.sendEvent(
            baseActivity.getString(eventResId, deliveryDataList.size),
            CatchLogEvent.CLICK
        )
    }

    // 投遞
    @SuppressLint("InflateParams")
    private fun sendResume() {
        if (getUserData() == null) return
        showProgressView()
        if (deliveryFrom != DeliveryFrom.VOICE) {
            FirebaseAnalyticsManager.sendEvent(
                "${typeString}${getString(R.string.event_description_send)}",
                CatchLogEvent.CLICK
            )
        }
        sendFireBaseEvent(deliveryDataList)
        lifecycleScope.launch {
            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: return@launch
            val coverLetter = ApplyMultipleBody.CoverLetter(
                content = mSelectedMemoEditString ?: "",
                id = mSelectedMemoNo?.toInt() ?: 0,
                title = mSelectedMemoTitle ?: ""
            )
            apiRepository.applyMultiple(
                accessToken = ncAccessToken,
                body = ApplyMultipleBody(
                    autoApply = false,
                    coverLetter = coverLetter,
                    isSave = false,
                    isDeliverNoWait = true,
                    jobList = deliveryDataList.map { data ->
                        ApplyMultipleBody.Job(data.jobId, mDeliverQuestionList.toQuizList())
                    },
                    receive = isClick,
                    resumeGuid = mSelectedResumeData?.resumeGuid ?: "",
                    appliedFrom = if (deliveryFrom == DeliveryFrom.IM) 1 else 0
                ),
                listener = { result ->
                    dismissProgressView()
                    result!!.handler(
                        baseActivity,
                        {
                            dismissProgressView()
                            val data = result.rtnData as? ApplyMultipleResponse
                            // Only the failed entries are kept. A missing status list gives two
                            // empty lists, so a failure with no details shows an empty message.
                            val (_, failList) = data?.data?.jobsStatus
                                ?.partition { it.sendResult } ?: emptyList<ApplyMultipleResponse.JobsStatus>() to
                                    emptyList<ApplyMultipleResponse.JobsStatus>()
                            // Status 1 counts as success for the whole batch, and any other status
                            // shows the first failure's message.
                            if (data != null && data.status == 1) {
                                showBaseSnackBar(data.message, SnackBarType.SUCCESS)
                                deliverySuccess()
                            } else {
                                val errorMessages = failList.getOrNull(0)?.message ?: ""
                                showBaseSnackBar(errorMessages, SnackBarType.ERROR)
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Application-box send path. Each job carries its own stored quiz answers rather than the
     * on-page questions. The selected resume is dereferenced with !!, which holds after
     * checkResumeEditIsOk has passed.
     */
    private fun sendResumeFromApplicationBox() {
        showProgressView()
        lifecycleScope.launch {
            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: return@launch
            val coverLetter = ApplyMultipleBody.CoverLetter(
                content = mSelectedMemoEditString ?: "",
                id = mSelectedMemoNo?.toInt() ?: 0,
                title = mSelectedMemoTitle ?: ""
            )
            apiRepository.applyMultiple(
                accessToken = ncAccessToken,
                body = ApplyMultipleBody(
                    autoApply = false,
                    coverLetter = coverLetter,
                    isSave = false,
                    isDeliverNoWait = true,
                    jobList = deliveryDataList.map {
                        ApplyMultipleBody.Job(it.jobId, it.quiz)
                    },
                    receive = isClick,
                    resumeGuid = mSelectedResumeData!!.resumeGuid,
                    appliedFrom = if (deliveryFrom == DeliveryFrom.IM) 1 else 0
                ),
                listener = { result ->
                    dismissProgressView()
                    result!!.handler(
                        baseActivity,
                        {
                            dismissProgressView()
                            val data = result.rtnData as? ApplyMultipleResponse

                            // Successes and failures are split so that only the successful job
                            // numbers are removed from the application box holder.
                            val (successList, failList) = data?.data?.jobsStatus
                                ?.partition { it.sendResult } ?: (emptyList<ApplyMultipleResponse.JobsStatus>() to
                                    emptyList<ApplyMultipleResponse.JobsStatus>())
                            if (data != null && data.status == 1) {
                                // Remove quizzes and answers from ApplicationBoxDataHolder
                                ApplicationBoxDataHolder.INSTANCE.removeQuizzesAndAnswers(
                                    baseActivity,
                                    successList.map { it.jobNo }.toSet()
                                )
                                // Notify ApplicationBoxFragment to refresh data
                                setFragmentResult(
                                    "application_box_fragment_request_key",
                                    bundleOf(
                                        "refresh_data" to true
                                    )
                                )
                                showBaseSnackBar(data.message, SnackBarType.SUCCESS)
                                applyMultipleSuccess()
                                sendFirebaseEventForApplySuccess(this@DeliveryFragment.deliveryDataList)
                            } else {
                                val errorMessages = failList.getOrNull(0)?.message ?: ""
                                showBaseSnackBar(errorMessages, SnackBarType.ERROR)
                            }
                        }
                    )
                }
            )
        }
    }

    //AWS Log
    private fun sendSubmitLog(dataList:List<DeliveryData>){
        lifecycleScope.launch(Dispatchers.IO) {
            getUserData()?.let { userData->
                OthersApiRepository(OthersRetrofitApiManager).awsLog(dataList.map { delivery->
                    AwsLog(userData.talentNo,"${delivery.companyId}_${delivery.jobId}",AwsEventType.SUBMIT,userData.talentNo)
                }, ConnectListener {
                    //不需要回調
                })
            }
        }
    }

    /**
     * 動態鍵盤事件,與上下調整
     */
    private fun setBottomBar() {
        // The submit bar is hidden while the keyboard is shown and brought back when it hides, so
        // it does not cover the fields being typed in.
        SoftKeyBoardListener.setListener(baseActivity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                bottomBar!!.visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {
                bottomBar!!.visibility = View.VISIBLE
            }
        })
    }

    private fun setCustomEditBackground(customEditBackground: CustomResumeEditText) {
        customEditBackground.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                customEditBackground.setEditBackgroundEditing()
            } else {
                customEditBackground.setEditBackgroundNormal()
            }
        }
    }

    /**
     * Marks each similar job whose id is in the cached set of sent jobs, so the list can show it
     * as already applied. Without a cache entry the list is left unchanged.
     */
    private fun setData(sameJobData: ArrayList<SimilarJobData>) {
        // 類似工作是否已經投遞過
        if (null != dataManager!!.getData(DataManagerKey.CORP_AND_JOB)) {
            val data = DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB) as CropAndJobStatusData
            data.setup()
            val jobDeliverHashSet = data.jobDeliverHashSet

            for (i in sameJobData.indices) {
                if (jobDeliverHashSet.contains(sameJobData[i].job_id)) {
                    sameJobData[i].isDeliver = true
                }
            }
        }
    }

    private fun setFragmentResultListener(){
        // The collect-folder listeners are registered once here, alongside the listener for this
        // key.
        setFragmentResultListener(DELIVERY_FRAGMENT_REQUEST_KEY){ _, bundle ->
            if (bundle.containsKey(UPDATE_RESUME)) {
                // Handle calling the API here
                isCallback = true
                ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, mUserId, 1, this@DeliveryFragment)
            }
        }
        JobCollectHelper.INSTANCE.setFragmentResultListener(
                this@DeliveryFragment,
                moveFolder = { item ->
                    JobCollectHelper.INSTANCE.moveCollectFolder(
                        this@DeliveryFragment,
                        item,
                        showLoading = { isLoading ->
                            if (isLoading) {
                                showProgressView()
                            } else {
                                dismissProgressView()
                            }
                        },
                        showFavoriteSnackbar = { successText ->
                            showFavoriteSnackbar(successText)
                        }
                    )
                },
                showFolderNameInputDialog = {
                    JobCollectHelper.INSTANCE.showFolderNameInputDialog(
                        this@DeliveryFragment
                    )
                },
                createFolder = { content ->
                    JobCollectHelper.INSTANCE.createJobCollectFolder(
                        this@DeliveryFragment,
                        content,
                        showLoading = { isLoading ->
                            if (isLoading) {
                                showProgressView()
                            } else {
                                dismissProgressView()
                            }
                        },
                        showFavoriteSnackbar = { successText ->
                            showFavoriteSnackbar(successText)
                        }
                    )
                }
            )
        // A result under REQUEST_KEY_SEND restarts the pre-send checks. This lets another page
        // resume the submission flow.
        setFragmentResultListener(ForeignersVerifyFragment.REQUEST_KEY_SEND){ _, _ ->
            processingBeforeSendingResume()
        }
    }

    /**
     * 投递过工作职缺修改Cache
     */
    private fun setJobSend(isAdd: Boolean) {

        // 儲存工作資料
        val data: Any?
        var cropAndJobStatusData: CropAndJobStatusData
        if (null != DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB)) {
            data = DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB)

            cropAndJobStatusData = data as CropAndJobStatusData

            cropAndJobStatusData.setup()
            if (isAdd) {
                cropAndJobStatusData.jobDeliverHashSet.addAll(deliveryDataList.map {
                    it.jobId.toString()
                })
            } else {
                cropAndJobStatusData.jobDeliverHashSet.removeAll(deliveryDataList.map {
                    it.jobId.toString()
                })
            }
        }
    }

    /**
     * 將listView的item高度相加,使其在scrollview中可測定出listView的item是否全被顯示並且不跳動,有兩層item
     *
     * @param listView
     */
    private fun setListViewHeightBasedOnChildren(listView: ListView) {

        // 獲取ListView對應的Adapter
        val listAdapter = listView.adapter ?: return

        // Sums the measured item heights and adds dividers between items. For example, three items
        // of 40 px with a 2 px divider give 120 + 2 × 2 = 124 px.
        var totalHeight = 0
        for (i in 0 until listAdapter.count) {

            val listItem = listAdapter.getView(i, null, listView)
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height.
            listItem.measure(0, 0)
            // 計算子項View 的寬高
            totalHeight += listItem.measuredHeight
            // 統計所有子項的總高度
        }

        val params = listView.layoutParams
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
    }

    /**
     * Shows the saved snackbar. Its edit button loads the user's folders, with a progress view
     * while loading, and then opens the folder chooser.
     */
    private fun showFavoriteSnackbar(successText:String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view,
            message = successText,
            onEditButtonClick = {
                JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                    this@DeliveryFragment, showLoading = { isLoading ->
                        if (isLoading) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    showChooseFolderBottomSheet = { folderList ->
                        JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(
                            this@DeliveryFragment,
                            folderList
                        )
                    }
                )
            })
    }

    /**
     * Asks Play for a review flow and launches it only when the request succeeds. Play may still
     * decide not to show the dialog.
     */
    private fun showInAppReview() {
        // In-App Review
        val manager = ReviewManagerFactory.create(baseActivity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(baseActivity, task.result)
            }
        }
    }

    private fun showNoSuitableResumeDialog() {
        // 如果進來時沒有符合履歷,彈跳提示 延後填寫or現在填寫
        if (mResumeList.isEmpty()) {
            showCustomDialog(
                getTranslatedText(R.string.g_tips),
                getTranslatedText(R.string.apply_incompleteResumePleaseCompleteBeforeApplying),
                getTranslatedText(R.string.g_sure),
                object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {}

                    override fun dataCallBack() {
                        gotoNextPage(ResumeMainFragment())
                    }
                },
                getTranslatedText(R.string.apply_notYetNow),
                null
            )
        }
    }

    /**
     * Confirming leads to the simplified-resume editor. The dismiss action pops the fragment back
     * stack.
     */
    private fun showRequireToFillInMoreDialog() {
        // 如果有需要填寫其他類型應徵欄位,彈跳試框提醒
        showCustomDialog(
            getTranslatedText(R.string.g_tips),
            getTranslatedText(R.string.apply_moreDataRequiredForApplicationProceedToResume),
            getTranslatedText(R.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}

                override fun dataCallBack() {
                    navigationToFillInFirstSimplifiedResume()
                }
            },
            getTranslatedText(R.string.apply_notYetNow)
        ) {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * A green check means the read notice is on, and a plain gray background means it is off.
     */
    private fun showResumeNotify() {
        if (isClick) {
            mClickImg!!.setImageDrawable(
                ContextCompat.getDrawable(
                    baseActivity,
                    dorvovia.app1111.R.drawable.icon_resume_done
                )
            )
            mClickImg!!.background = ContextCompat.getDrawable(baseActivity, dorvovia.app1111.R.drawable.bg_random_company_logo_green)

        } else {
            mClickImg!!.setImageDrawable(null)
            mClickImg!!.background = ContextCompat.getDrawable(baseActivity, dorvovia.app1111.R.drawable.bg_random_company_logo_gray)

        }
    }

    /**
     * 單純投遞不需要選擇履歷的版面
     */
    internal fun singleDeliver(jobDetailData: JobDetailData){
        // Opens a new delivery page for just this job, keeping the current source and typeString.
        gotoNextPage(newInstance(deliveryFrom,listOf(jobDetailData.toDeliveryData()),typeString = typeString ?: ""))
    }

    /**
     * 以下為簡化履歷API對接校驗
     */

    private fun startDownCount() {
        if (deliveryDataList.size > 1) {
            return
        }
        val memberId = UserPreference.getUserData()
        ApiManager.getInstance()
            .getApplyRecordList(ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST, 1, memberId,{ data ->
                startDownCountResult(data)
            }, false)
    }

    /**
     * Finds the record whose employeeno equals the first job's id and reads its datesend, parsed
     * in the device's default time zone. If the time is at least a second away, cancelling is
     * enabled and a one-shot timer hides the buttons when it ends. For example, 10 minutes ahead
     * gives a 600000 ms timer. Under a second, no record, or a parse error hides the buttons.
     */
    private fun startDownCountResult(data: ResultHttpData) {
        onResult(data)
        if (data.rtnCode != 200) return
        if (data.rtnData !is ApplyRecordListData) return

        val responseData = (data.rtnData as ApplyRecordListData)
        if (!responseData.isSuccess) return
        val result =
            responseData.data.getOrNull(0)?.data_list?.find { it.employeeno == deliveryDataList.firstOrNull()?.jobId.toString() }?.datesend
                ?: return
        try {
            val currentTime: Long = Calendar.getInstance().time.time
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            val deadTime = simpleDateFormat.parse(result)
            Date()
            val distance = (deadTime.time) - currentTime
            val seconds = (distance / 1000).toInt()
            if (seconds > 0) {
                canCancel = true
                // show cancel button
                cancelDelivery!!.visibility = View.VISIBLE
                mCancelDelivery!!.visibility = View.VISIBLE

                // Replaces any running timer so two timers never race to hide the buttons.
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(distance, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        canCancel = false
                        cancelDelivery?.visibility = View.GONE
                        mCancelDelivery?.visibility = View.GONE
                    }
                }.start()
            } else {
                // hide cancel button
                cancelDelivery!!.visibility = View.GONE
                mCancelDelivery!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // hide cancel button
            cancelDelivery!!.visibility = View.GONE
            mCancelDelivery!!.visibility = View.GONE
        }
    }

    /**
     * Opens the resume editor for the tapped resume after storing it under RESUME_DATA. The delete
     * button is hidden when it is the only resume.
     */
    override fun editResumeCallback(pos: Int) {
        //EDIT_RESUME_BTN
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_description_edit_resume),
            CatchLogEvent.CLICK
        )
        DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, mResumeList[pos])
        mResumeList[pos].convertToResumeDetailDefaultViewData(
            hideDeleteResumeButton = mResumeList.size == 1
        )
            .let {
                gotoNextPage(
                    ResumeDetailFragment.newInstance(
                        it
                    )
                )
            }
    }

    override fun handleOnBackPressed() {
        popBack()
    }

    /**
     * Fills the title and content from the chosen template and remembers its number for the
     * request. Template 0 hides the title field and its counter. Positions 1 to 5 each log their
     * own demo event.
     */
    override fun mailPositionCallback(pos: Int) {
        memoTitle!!.editText.setText(mMemoList[pos].memoTitle)
        memoContent!!.editText.setText(mMemoList[pos].memoContent)
        mSelectedMemoNo = mMemoList[pos].memoNo

        memoTitle!!.visibility = if (pos == 0) View.GONE else View.VISIBLE
        memotitleCount!!.visibility = if (pos == 0) View.GONE else View.VISIBLE
        when (pos) {
            1 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_description_demo1),
                    CatchLogEvent.CLICK
                )
            }
            2 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_description_demo2),
                    CatchLogEvent.CLICK
                )
            }
            3 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_description_demo3),
                    CatchLogEvent.CLICK
                )
            }
            4 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_description_demo4),
                    CatchLogEvent.CLICK
                )
            }
            5 -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_description_demo5),
                    CatchLogEvent.CLICK
                )
            }
        }
    }

    /**
     * DataManager and Firebase are set up here so both are ready before the view and the network
     * callbacks use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = DataManager.getInstance(baseActivity)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
    }

    /**
     * Decodes DELIVERY_DATA from JSON with a TypeToken for a list of DeliveryData and builds the
     * view from it. Without the key the page cannot work, so a dialog is shown that leaves the
     * page.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DeliveryFragmentBinding.inflate(layoutInflater)
        mInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (arguments?.containsKey(DELIVERY_DATA) == true) {
            arguments?.getString(DELIVERY_DATA)?.let {
                deliveryDataList.clear()
                val deliveryData: Iterable<DeliveryData> =
                    Gson().fromJson(it, object : TypeToken<MutableList<DeliveryData>>() {}.type)
                deliveryDataList.addAll(deliveryData)
                initView()
            }
        } else {
            // Without delivery data the page cannot be shown, so tell the user and leave
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(core_lib.R.string.g_systemMessage),
                getTranslatedText(core_lib.R.string.apply_dataLoadFailed),
                confirmText = getTranslatedText(core_lib.R.string.g_sure),
                isSingleButton = true,
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onSingleButton(checked: Boolean) {
                    dismissProgressView()
                    popBack()
                }
            }).show(childFragmentManager)
        }
        return binding?.root
    }

    /**
     * Parses text such as "1_Yes,2_No" into options with answerValue 1 and 2. Each entry is split
     * at its first underscore. An entry with no underscore or a non-integer value is dropped
     * without error.
     */
    private fun String.toOptions(): List<Option> {
        val optionList = arrayListOf<Option>()

        split(",").forEach {
            // limit = 2 splits only at the first underscore, so "3_a_b" gives value 3 and text
            // "a_b".
            val optionData = it.split("_", limit = 2)
            if (optionData.size == 2) {
                optionData[0].toIntOrNull()?.let { value ->
                    optionList.add(
                        Option(
                            answerText = optionData[1],
                            answerValue = value,
                            isChecked = false
                        )
                    )
                }
            }
        }

        return optionList
    }

    /**
     * Converts answered questions into request quizzes. Kinds 1 and 4 become single choice, with
     * the option whose value equals the answer checked. Kind 2 becomes multi choice, with every
     * value in the comma list checked. Kind 3 becomes short answer with URL-encoded text. Other
     * kinds are dropped. For example, items "1_Yes,2_No" with answer "2" check the second option.
     */
    private fun ArrayList<DeliverQuestionData>.toQuizList(): List<Quiz> {
        val quizList = mapNotNull {
            when (it.kind) {
                1, 4 -> {
                    val singleOption = it.questionItems.toOptions()
                    singleOption.forEach { item ->
                        if (item.answerValue.toString() == it.answer) {
                            item.isChecked = true
                        }
                    }
                    Quiz(
                        options = singleOption,
                        question = it.question,
                        quizNo = it.no,
                        quizType = ApplicationBoxQuizType.SINGLE_CHOICE.value,
                        singleAnswer = it.answer
                    )
                }
                2 -> {
                    val selectedAnswers = it.answer?.split(",") ?: listOf()
                    val multiOption = it.questionItems.toOptions()
                    multiOption.forEach { item ->
                        if (selectedAnswers.contains(item.answerValue.toString())) {
                            item.isChecked = true
                        }
                    }
                    Quiz(
                        options = multiOption,
                        question = it.question,
                        quizNo = it.no,
                        quizType = ApplicationBoxQuizType.MULTI_CHOICE.value,
                        singleAnswer = ""
                    )
                }
                3 -> {
                    Quiz(
                        options = listOf(),
                        question = it.question,
                        quizNo = it.no,
                        quizType = ApplicationBoxQuizType.SHORT_ANSWER.value,
                        singleAnswer = Utils.stringToUrlCode(it.answer)
                    )
                }
                else -> {
                    null
                }
            }
        }

        return quizList
    }

    /**
     * Applies translated strings to the form and to both success layouts. It does nothing once the
     * binding is gone.
     */
    private fun translatedTextOnView(): DeliveryFragmentBinding? {
        return binding?.apply {
            titleText.text = getTranslatedText(core_lib.R.string.apply_applyForJob)

            watchView.text = getTranslatedText(core_lib.R.string.apply_expandAllPositions)

            resumeTitle.text = getTranslatedText(core_lib.R.string.g_selectResume)

            tvUnfilledResumeDelivery.text =
                getTranslatedText(core_lib.R.string.apply_resumeNotFilledPleaseComplete)

            tvResumeRemind.text = getTranslatedText(core_lib.R.string.apply_resumeJobCategoryMismatchPleaseEditOrReplace)

            tvChooseRecommend.text = getTranslatedText(core_lib.R.string.apply_selectRecommendationLetter)

            reset.text = getTranslatedText(core_lib.R.string.apply_restoreDefault)

            tvAutomaticStorage.text = getTranslatedText(core_lib.R.string.apply_keepEditedRecommendationLetterTips)

            tvMailNotification.text = getTranslatedText(core_lib.R.string.apply_mailNotification)

            tvGetThisCompanyLetter.text = getTranslatedText(core_lib.R.string.apply_receiveCompanyResumeReadNotification)

            btResume.text = getTranslatedText(core_lib.R.string.searchResult_submitResume)

            sameJobText.text = getTranslatedText(core_lib.R.string.apply_similarJobs)

            tvSendResumeSuccess.text = getTranslatedText(core_lib.R.string.apply_congratulationsOnApply)

            tvSendResumeSuccessContent.text = getTranslatedText(core_lib.R.string.apply_oneStepCloserToIdealJobRateApp)

            firstGoBack.text = getTranslatedText(core_lib.R.string.apply_continueApplication)

            goGooglePlay.text = getTranslatedText(core_lib.R.string.apply_okILikeIt)

            bgDeliverySuccessLayout.tvTitle.text = getTranslatedText(core_lib.R.string.apply_congratulationsOnApply)

            bgDeliverySuccessLayout.tvContent.text = getTranslatedText(core_lib.R.string.apply_dataSyncTimeNotice)

            bgDeliverySuccessLayout.tvCancel.text = getTranslatedText(core_lib.R.string.apply_cancelApplication)

            bgDeliverySuccessLayout.lookRecord.text = getTranslatedText(core_lib.R.string.apply_viewApplicationHistory)

            bgWithoutListDeliverySuccessLayout.tvTitle.text = getTranslatedText(core_lib.R.string.apply_congratulationsOnApply)

            bgWithoutListDeliverySuccessLayout.tvContent.text = getTranslatedText(core_lib.R.string.apply_dataSyncTimeNotice)

            bgWithoutListDeliverySuccessLayout.tvCancel.text = getTranslatedText(core_lib.R.string.apply_cancelApplication)

            bgWithoutListDeliverySuccessLayout.lookRecord.text = getTranslatedText(core_lib.R.string.apply_viewApplicationHistory)
        }
    }

    /**
     * Writes the new answer into the question. Kind 2 keeps a comma list: with "1,3", checking "4"
     * gives "1,3,4" and unchecking "1" gives "3". Every other kind replaces the answer. A null
     * question stores nothing.
     */
    private fun updateAnswerList(
        questionData: DeliverQuestionData?,
        answer: String,
        isChecked: Boolean
    ) {
        val updatedAnswer = questionData?.let { data ->
            when (data.kind) {
                1 -> {
                    answer
                }
                2 -> {
                    if (isChecked) {
                        if (data.answer.isNotEmpty()) "${data.answer},$answer" else answer
                    } else {
                        // Rebuild the answer without the unchecked value
                        var remainAnswer = ""
                        for (item in data.answer.split(",").toTypedArray()) {
                            if (item != answer) {
                                if (remainAnswer.isNotEmpty()) {
                                    remainAnswer += ","
                                }
                                remainAnswer += item
                            }
                        }
                        remainAnswer
                    }
                }
                3 -> {
                    answer
                }
                else -> {
                    answer
                }
            }
        } ?: answer
        questionData?.answer = updatedAnswer
    }

    /**
     * Handles every ApiManager result by tag. The resume, memo and question results form the
     * loading chain started in onViewCreated, and the other tags handle cancel, memo update,
     * similar jobs and resume fit.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        when (data!!.tag) {
            ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN -> {
                dismissProgressView()
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val entity = data.rtnData as ExhibitEditResponse
                    // A successful cancel hides the cancel buttons, stops the timer, removes the
                    // jobs from the sent cache and leaves the page. A refusal shows the server's
                    // message.
                    if (entity.result.status) {
                        cancelDelivery!!.visibility = View.GONE
                        mCancelDelivery!!.visibility = View.GONE
                        countDownTimer!!.cancel()
                        setJobSend(false)
                        showBaseSnackBar(getTranslatedText(core_lib.R.string.apply_cancelSuccess))
                        popBack()
                    } else {
                        showCustomDialog(
                            getTranslatedText(core_lib.R.string.g_systemMessage),
                            entity.result.message,
                            null
                        )
                    }
                }
            }
            ApiAction.API_JOB_ACTION_JOB_QUESTIONS -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    // The list was just replaced, so the sublist starts at 0 and copies every
                    // returned question before the views are built and submit is enabled.
                    mDeliverQuestionList = arrayListOf()
                    val datas = data.rtnData as Array<DeliverQuestionData>
                    mDeliverQuestionList.addAll(datas.toList().subList(mDeliverQuestionList.size, datas.size))

                    getResumeListSuccessHandle()
                    btnSubmit?.isClickable = true
                } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }
            ApiAction.API_JOB_ACTION_UPDATE_MEMO -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val entity = data.rtnData as CollectResult
                    if (entity.isStatus) {
                        // A successful memo save goes straight on to sending the resume.
                        sendResume()
                    }
                }
            }
            ApiAction.API_JOB_ACTION_GET_RESUME -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val datas = data.rtnData as Array<ResumeData>
                    // 確認投遞類別中是否包含公司面試邀請
                    val isContainInterViewInvitation = deliveryTypeList.any {
                        it == 2
                    }
                    // When interview invitation (type 2) is among the delivery types and every
                    // returned resume is of type 1, the user is sent to complete more resume data
                    // and the rest is skipped. all() on an empty array is true, so this also
                    // applies when no resumes are returned.
                    if (isContainInterViewInvitation) {
                        val allResumeHide = datas.all { it.resume_type == 1 }
                        if (allResumeHide) {
                            // 直接跳出提示框(待完成履歷)
                            showRequireToFillInMoreDialog()
                            mNoResumeLayout?.visibility = View.GONE
                            return
                        }
                    }

                    val resumeDataList = filterResumeDataListByDeliveryType(datas.asList(), deliveryTypeList)
                    mResumeList = ArrayList(resumeDataList)
                    if (mResumeList.size > 0) {
                        // A refresh after a resume edit only updates the adapter. The first load
                        // selects the first resume, fetches its job conditions, attaches the
                        // adapter and styles the submit button as active.
                        if (isCallback) {
                            if (choseResumeAdapter != null) {
                                choseResumeAdapter?.setArrayData(mResumeList)
                                choseResumeAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            if (mSelectedResumeData == null) {
                                mSelectedResumeData = mResumeList[0]
                                ApiManager.getInstance().getResumeJobConditionsData(
                                    ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS,
                                    mSelectedResumeData?.resumeGuid,
                                    getUserData()
                                ) { data ->
                                    onResult(data)
                                }
                            }
                            choseResumeAdapter =
                                ChoseResumeAdapter(baseActivity, mResumeList, this)
                            recyclerView!!.adapter = choseResumeAdapter
                            mNoResumeLayout!!.visibility = View.GONE
                            btnSubmit!!.setTextColor(
                                ContextCompat.getColor(
                                    baseActivity,
                                    dorvovia.app1111.R.color.only_white
                                )
                            )
                            btnSubmit!!.background =
                                ContextCompat.getDrawable(
                                    baseActivity,
                                    com.lorderel.CustomLib.R.drawable.bottom_background_green
                                )
                        }
                    } else {
                        // With no usable resume the placeholder is shown and submit is disabled.
                        mNoResumeLayout!!.visibility = View.VISIBLE
                        btnSubmit!!.isClickable = false
                    }
                    // Memos are loaded only on the first pass. The job name is sent only for a
                    // single job, and a batch sends an empty string.
                    if (!isCallback) {
                        ApiManager.getInstance().getMemoList(
                            ApiAction.API_JOB_ACTION_GET_MEMO_LIST,
                            mUserId,
                            true,
                            deliveryDataList.singleOrNull()?.jobName ?: "",
                            this
                        )
                    }
                    isCallback = false
                } else if (data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }
            ApiAction.API_JOB_ACTION_GET_MEMO_LIST -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    mMemoList = arrayListOf()
                    val datas = data.rtnData as Array<MemoData>
                    // Replaces the template list in full, because the fresh list makes the sublist
                    // start at 0.
                    mMemoList.addAll(datas.toList().subList(mMemoList.size, datas.size))

                    if (mMemoList.size > 0) {
                        // The first template carries the saved read-notice preference, which is
                        // used as the starting value.
                        isClick = mMemoList[0].isReceiveDeliveNotify
                        showResumeNotify()
                    }

                    val adapter = MemoAdapter(baseActivity, mMemoList, this)
                    selfRecommendList!!.adapter = adapter
                    // Screening questions are fetched only for one job not coming from the
                    // application box. Otherwise submit is enabled directly, since application-box
                    // jobs carry their own quiz answers.
                    if (deliveryDataList.size == 1 &&
                        deliveryFrom != DeliveryFrom.APPLICATION_BOX
                    ) {
                        ApiManager.getInstance().getJobQuestions(
                            ApiAction.API_JOB_ACTION_JOB_QUESTIONS,
                            deliveryDataList.firstOrNull()?.jobId?.toString(),
                            this
                        )
                    } else {
                        btnSubmit?.isClickable = true
                        showNoSuitableResumeDialog()
                    }
                } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }
            ApiAction.API_JOB_ACTION_SAME_POSITION_NEW -> {
                // 相似工作
                dismissProgressView()
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val listData = data.rtnData as SimilarJobListData
                    // Stores the list, marks already-sent jobs and, if there are any, builds the
                    // adapter. The copied list is what the collect and box handlers rebuild from,
                    // and the adapter shows at most six rows.
                    listData.similar_job_list?.let { jobData ->
                        sameJobData = jobData
                        setData(sameJobData!!)
                        if (sameJobData!!.isEmpty()) {
                            sameJobLayout!!.visibility = View.GONE
                        } else {
                            sameJobLayout!!.visibility = View.VISIBLE
                            val entityList = ArrayList<SimilarJobData>()
                            entityList.addAll(jobData)

                            similarJobAdapter =
                                SimilarJobAdapter(
                                    ContextCompat.getColor(
                                        baseActivity,
                                        dorvovia.app1111.R.color.blue_color
                                    ), onItemClick = { i: Int, jobId: String ->
                                        handleSimilarJobItemClick(jobId)
                                    }, onJobCollectIconClickListener = object :
                                        SimilarJobAdapter.OnJobCollectIconClickListener {
                                        override fun onJobCollectIconClick(
                                            similarJobPosition: Int,
                                            similarJobViewData: SimilarJobViewData
                                        ) {
                                            this@DeliveryFragment.onJobCollectIconClick(similarJobViewData, entityList)
                                        }
                                    }, onApplicationBoxButtonClickListener = object :
                                        SimilarJobAdapter.OnApplicationBoxButtonClickListener {
                                        override fun onApplicationBoxButtonClick(
                                            similarJobPosition: Int,
                                            similarJobViewData: SimilarJobViewData
                                        ) {
                                            this@DeliveryFragment.onApplicationBoxButtonClick(similarJobViewData, entityList)
                                        }
                                    }
                                )

                            val linearLayoutManager =
                                LinearLayoutManager(baseActivity)
                            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                            sameJobRecyclerView!!.itemAnimator =
                                DefaultItemAnimator()
                            sameJobRecyclerView!!.layoutManager =
                                linearLayoutManager
                            sameJobRecyclerView!!.adapter = similarJobAdapter

                            sameJobRecyclerView?.addItemDecoration(
                                CustomItemDecoration(
                                    baseActivity,
                                    ContextCompat.getColor(baseActivity, dorvovia.app1111.R.color.sub_line),
                                    Utils.dpToPx( 4)
                                )
                            )
                            similarJobAdapter?.submitList(
                                convertToSimilarJobViewData(entityList).take(6)
                            )
                        }
                    }
                }
            }
            ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS -> {
                if (data.rtnCode == 200) {
                    val tempResumeEntity = data.rtnData as? JobConditionsData
                    if (tempResumeEntity != null) {
                        // Hides the mismatch reminder when the single job's dutyNos contains any
                        // of the resume's comma-separated duties, or when the page holds other
                        // than exactly one job. For example, duties "100,200" and dutyNos
                        // containing "200" hide it.
                        val duty = tempResumeEntity.duty?.split(",") ?: emptyList()
                        if (resumeRemind != null) {
                            val jobDataEntity = deliveryDataList.singleOrNull()
                            var isDutyExists = jobDataEntity == null
                            duty.any { duty ->
                                if (jobDataEntity?.dutyNos.orEmpty().contains(duty)) {
                                    isDutyExists = true
                                    return@any true
                                }
                                return@any false
                            }
                            val visibility = if (isDutyExists) "gone" else "visible"
                            resumeRemind?.visibility =
                                if (visibility == "gone") View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-applies the resume selection after returning from another page and clears the
     * back-from-delivery flag. It also re-registers the cancel listener and refreshes the ad
     * banner.
     */
    override fun onResume() {
        super.onResume()
        if (selectPos in 0 until mResumeList.size) {
            resumePositionCallback(selectPos)
        }
        dataManager!!.removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
        checkCloseCancelTimer()
        callApiGetAdBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit stays disabled until the question or memo result enables it, and the resume fetch
        // here starts the loading chain.
        showProgressView()
        btnSubmit?.isClickable = false
        if (getUserData() != null) {
            mUserId = userId
        }
        ApiManager.getInstance().getResumeList(
            ApiAction.API_JOB_ACTION_GET_RESUME,
            mUserId,
            1,
            this
        )
        setFragmentResultListener()
    }

    /**
     * Records the picked resume and checks how well it fits the job. The GET_RESUME_JOB_CONDITIONS
     * result decides whether the mismatch reminder shows.
     */
    override fun resumePositionCallback(pos: Int) {
        mSelectedResumeData = mResumeList[pos]
        selectPos = pos
        ApiManager.getInstance().getResumeJobConditionsData(
            ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS,
            mSelectedResumeData!!.resumeGuid,
            getUserData()
        ) { data ->
            onResult(data)
        }
    }

    /**
     * Opens the preview for the tapped resume. An out-of-range position or missing guid does
     * nothing.
     */
    override fun reviewResumeCallback(pos: Int) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_review_resume), CatchLogEvent.CLICK)

        mResumeList.getOrNull(pos)?.resumeGuid?.let { guid ->
            gotoNextPage(ResumePreviewFragment.newInstance(guid), null, true)
        }
    }

    /**
     * Where the user started the application. It is stored in the arguments by name and decides
     * the analytics event, the send route and the appliedFrom value (1 only for IM).
     */
    enum class DeliveryFrom {
        VOICE,
        SIMILAR_JOB_APPLY,
        APPLICATION_BOX,
        IM,
        OTHER;

        companion object {
            // Unknown names fall back to OTHER
            fun find(value: String): DeliveryFrom =
                DeliveryFrom.entries.associateBy(DeliveryFrom::name)[value] ?: OTHER
        }
    }

    /**
     * Argument and result keys shared with the pages that open this one or answer it.
     */
    companion object {
        const val DELIVERY_DATA = "DELIVERY_DATA"
        const val TYPE_STRING = "TYPE_STRING"
        const val DELIVERY_FROM = "DELIVERY_FROM"
        const val FROM_SIMILAR_TOTAL_COUNT = "FROM_SIMILAR_TOTAL_COUNT"
        const val UPDATE_RESUME = "UPDATE_RESUME"
        const val DELIVERY_FRAGMENT_REQUEST_KEY = "DELIVERY_FRAGMENT_REQUEST_KEY"
        const val IS_CALL_API = "IS_CALL_API"

        /**
         * Packs the source name, the JSON-encoded job list, the similar-batch total (-1 when not
         * from a batch) and typeString into the arguments that onCreateView and the lazy fields
         * read back.
         */
        @JvmStatic
        fun newInstance(
            deliveryFrom: DeliveryFrom,
            dataList: List<DeliveryData>,
            fromSimilarTotalCount: Int = -1,
            typeString: String = ""
        ): DeliveryFragment {
            val fragment = DeliveryFragment()
            val bundle = Bundle()

            bundle.putString(DELIVERY_FROM, deliveryFrom.name)
            bundle.putString(DELIVERY_DATA, Gson().toJson(dataList))
            bundle.putInt(FROM_SIMILAR_TOTAL_COUNT, fromSimilarTotalCount)
            bundle.putString(TYPE_STRING, typeString)

            fragment.arguments = bundle
            return fragment
        }
    }
}
