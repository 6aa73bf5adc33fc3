package dorvovia.app1111.view.Application

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.ApplyRecordListData
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ApplicationBoxQuizType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.Option
import com.lorderel.newapi.model.Quiz
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.newResume.ResumeDetailFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback {
    private var _binding: DeliveryFragmentBinding? = null
    private var mResumeList = arrayListOf<ResumeData>() //履歷list
    private var mMemoList = arrayListOf<MemoData>() //信件題目List
    private var dataManager: DataManager? = null // DataManager 管理各種動態讀取資料
    private var mSelectedMemoNo: String? = null // 選中的推薦函No
    private var mInflater: LayoutInflater? = null
    var deliveryDataList: MutableList<DeliveryData> = mutableListOf()
    /** Firebase 統計 */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var cancelDelivery: LinearLayout? = null
    var mCancelDelivery: LinearLayout? = null
    private var countDownTimer: CountDownTimer? = null
    var canCancel: Boolean = false
    private var memoTitle: CustomResumeEditText? = null
    private var memoContent: CustomResumeEditText? = null
    private var memotitleCount: RelativeLayout? = null
    private lateinit var edgeToEdgeType: EdgeToEdgeType

    private fun startDownCountResult(data: ResultHttpData) {
        // The shared result handling runs before any of the checks below, so error responses still
        // reach it even though this method then returns early.
        onResult(data)
        if (data.rtnCode != 200) return
        if (data.rtnData !is ApplyRecordListData) return

        val responseData = (data.rtnData as ApplyRecordListData)
        if (!responseData.isSuccess) return
        // Only the first page of records is searched, and only for the first delivery's job id;
        // with an empty delivery list the match is against the text "null" and normally finds
        // nothing, ending the method here.
        val result =
            responseData.data.getOrNull(0)?.data_list?.find { it.employeeno == deliveryDataList.firstOrNull()?.jobId.toString() }?.datesend
                ?: return
        try {
            val currentTime: Long = Calendar.getInstance().time.time
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            val deadTime = simpleDateFormat.parse(result)
            Date()
            // Milliseconds left until the server's send time, parsed in the device's default time
            // zone; for example a send time 90 000 ms ahead gives 90 seconds, which keeps the
            // cancel button up.
            val distance = (deadTime.time) - currentTime
            // Integer division truncates, so anything under one full second left counts as zero
            // and hides the cancel button.
            val seconds = (distance / 1000).toInt()
            if (seconds > 0) {
                canCancel = true
                // show cancel button
                cancelDelivery!!.visibility = View.VISIBLE
                mCancelDelivery!!.visibility = View.VISIBLE

                // The timer only fires onFinish when the send time passes; onTick is empty because
                // nothing is updated per second.
                countDownTimer = object : CountDownTimer(distance, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}

                    override fun onFinish() {
                        canCancel = false
                        // Safe calls here because the timer can finish after the views are gone,
                        // unlike the non-null assertions used when it starts.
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

    override fun editResumeCallback(pos: Int) {
        //EDIT_RESUME_BTN
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_description_edit_resume),
            CatchLogEvent.CLICK
        )
        // The selected resume is stored before navigating so the detail page can read it back
        // under RESUME_DATA.
        DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, mResumeList[pos])
        mResumeList[pos].convertToResumeDetailDefaultViewData(
            isSingle = mResumeList.size == 1
        )
            .let {
                gotoNextPage(
                    ResumeDetailFragment.newInstance(
                        it
                    )
                )
            }
    }

    override fun getEdgeToEdgeType(): EdgeToEdgeType = edgeToEdgeType

    override fun handleOnBackPressed() {
        popBack()
    }

    override fun mailPositionCallback(pos: Int) {
        memoTitle!!.editText.setText(mMemoList[pos].memoTitle)
        memoContent!!.editText.setText(mMemoList[pos].memoContent)
        mSelectedMemoNo = mMemoList[pos].memoNo

        // Position 0 hides the title field and its counter; every other position shows them.
        memoTitle!!.visibility = if (pos == 0) View.GONE else View.VISIBLE
        memotitleCount!!.visibility = if (pos == 0) View.GONE else View.VISIBLE
        // Only positions 1 to 5 send an analytics event; position 0 and anything above 5 send
        // none.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = DataManager.getInstance(baseActivity)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DeliveryFragmentBinding.inflate(layoutInflater)
        mInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The page is built only when DELIVERY_DATA is present; otherwise a single-button dialog
        // closes the page once the user confirms.
        if (arguments?.containsKey("DELIVERY_DATA") == true) {
            arguments?.getString("DELIVERY_DATA")?.let {
                // The list is cleared first so recreating the view does not duplicate entries from
                // the arguments.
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
                singleButtonText = getTranslatedText(core_lib.R.string.g_sure),
                isSingleButton = true,
                showCheckBox = false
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
     * Parses text such as "1_Yes,2_No" into options with answerValue 1 and 2. An entry with no
     * underscore, more than one underscore, or a non-integer value is dropped without error.
     */
    private fun String.toOptions(): List<Option> {
        val optionList = arrayListOf<Option>()

        split(",").forEach {
            val optionData = it.split("_")
            if (optionData.size == 2) {
                optionData[0].toIntOrNull()?.let { value ->
                    optionList.add(
                        Option(
                            answer = optionData[1],
                            answerValue = value,
                            checked = false
                        )
                    )
                }
            }
        }

        return optionList
    }

    /**
     * Kinds 1 and 4 become single choice, 2 becomes multiple choice and 3 becomes short answer.
     * Any other kind is dropped by mapNotNull, so the returned list can be shorter than the input.
     */
    private fun ArrayList<DeliverQuestionData>.toQuizList(): List<Quiz> {
        val quizList = mapNotNull {
            when (it.kind) {
                1, 4 -> {
                    val singleOption = it.questionItems.toOptions()
                    singleOption.forEach { item ->
                        if (item.answerValue.toString() == it.answer) {
                            item.checked = true
                        }
                    }
                    Quiz(
                        options = singleOption,
                        question = it.question,
                        quizNo = it.no,
                        quizType = ApplicationBoxQuizType.SINGLE_CHOICE.value,
                        answer = it.answer
                    )
                }
                2 -> {
                    // A multiple-choice answer is stored as comma-separated values, for example
                    // "1,3", which pre-checks options 1 and 3.
                    val selectedAnswers = it.answer?.split(",") ?: listOf()
                    val multiOption = it.questionItems.toOptions()
                    multiOption.forEach { item ->
                        if (selectedAnswers.contains(item.answerValue.toString())) {
                            item.checked = true
                        }
                    }
                    Quiz(
                        options = multiOption,
                        question = it.question,
                        quizNo = it.no,
                        quizType = ApplicationBoxQuizType.MULTI_CHOICE.value,
                        answer = ""
                    )
                }
                3 -> {
                    Quiz(
                        options = listOf(),
                        question = it.question,
                        quizNo = it.no,
                        quizType = ApplicationBoxQuizType.SHORT_ANSWER.value,
                        answer = it.answer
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
     * Sets every label on the page from translated resources, so adding a label to the layout
     * means adding a line here.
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
     * This is read once per fragment instance; it becomes an empty string when TYPE_STRING is
     * absent.
     */
    private val typeString by lazy {
        arguments?.getString("TYPE_STRING") ?: ""
    }

    /**
     * Kind 2 keeps a comma-separated list of answers; every other kind replaces the answer
     * outright. With null questionData nothing is stored.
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
                        // Checking appends the value, for example "1,3" plus 5 gives "1,3,5"; an
                        // empty answer gives just "5".
                        if (data.answer.isNotEmpty()) "${data.answer},$answer" else answer
                    } else {
                        // Rebuild the answer without the unchecked value
                        var remainAnswer = ""
                        // Unchecking removes every copy of the value and rejoins the rest, for
                        // example "1,3,5" without 3 gives "1,5".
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

}
