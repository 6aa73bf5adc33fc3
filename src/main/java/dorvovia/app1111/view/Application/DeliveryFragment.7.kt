package dorvovia.app1111.view.Application

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse
import com.google.firebase.analytics.FirebaseAnalytics
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.AIAssistantLogHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.launch

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback {

    private var mSelectedMemoNo: String? = null
    private var mSelectedMemoTitle: String? = null
    private var mSelectedMemoEditString: String? = null

    private var isClick = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    internal lateinit var deliveryDataList: List<DeliveryData>

    private lateinit var mDeliverQuestionList: ArrayList<DeliverQuestionData>
    private var mSelectedResumeData: ResumeData? = null

    private fun sendAIAssistantDeliveryEvent() {
        // The success log is sent only when step B of the active delivery process was recorded
        // earlier; step C is recorded only after the log call completes.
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

    private fun sendFireBaseEvent(deliveryDataList: List<DeliveryData>) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
        }
        val param = Bundle()
        param.putString(FirebaseAnalytics.Param.CURRENCY, "TWD") //貨幣單位
        param.putString(FirebaseAnalytics.Param.VALUE, "1")
        // Category fields are filled only for a single-job delivery; multi-job deliveries send
        // empty strings so items keep the same keys.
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
        // Sent before the apply request, so this purchase event is logged even when the delivery
        // later fails.
        mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.PURCHASE, param)
        LogInfo.d(TAG, "Firebase::purchase")
    }

    private fun sendFirebaseEventForApplySuccess(deliveryDataList: List<DeliveryData>) {

        // A single job with a quiz is enough to log the whole batch as a quiz application; the
        // batch size is formatted into the event name.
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
        // Nothing is sent and no progress view is shown when no user is loaded.
        if (userData == null) return
        showProgressView()
        // Voice-initiated deliveries skip the send-click event but still log the purchase event
        // below.
        if (getDeliveryFrom() != DeliveryFrom.VOICE) {
            FirebaseAnalyticsManager.sendEvent(
                "${getTypeString()}${getString(R.string.event_description_send)}",
                CatchLogEvent.CLICK
            )
        }
        sendFireBaseEvent(deliveryDataList)
        lifecycleScope.launch {
            // Without an access token the coroutine returns silently: the progress view shown
            // above is never dismissed and no request is sent.
            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: return@launch
            val coverLetter = ApplyMultipleBody.CoverLetter(
                editText = mSelectedMemoEditString ?: "",
                memoNo = mSelectedMemoNo?.toInt() ?: 0,
                memoTitle = mSelectedMemoTitle ?: ""
            )
            getApiRepository().applyMultiple(
                ncAccessToken = ncAccessToken,
                requestBody = ApplyMultipleBody(
                    autoApply = false,
                    coverLetter = coverLetter,
                    isAuto = false,
                    isDelivery = true,
                    jobData = deliveryDataList.map { data ->
                        ApplyMultipleBody.Job(data.jobId, toQuizList(mDeliverQuestionList))
                    },
                    isClick = isClick,
                    resumeGuid = mSelectedResumeData?.resumeGuid ?: "",
                    isIM = if (getDeliveryFrom() == DeliveryFrom.IM) 1 else 0
                ),
                listener = { result ->
                    dismissProgressView()
                    result!!.handler(
                        baseActivity,
                        {
                            dismissProgressView()
                            val data = result.rtnData as? ApplyMultipleResponse
                            // Any step that yields no response data or no job status list falls
                            // back to two empty lists, so the error path below has no message to
                            // show and reports an empty string.
                            val (_, failList) = data?.data?.jobsStatus
                                ?.partition { it.sendResult } ?: emptyList<ApplyMultipleResponse.JobsStatus>() to
                                    emptyList<ApplyMultipleResponse.JobsStatus>()
                            // Success requires status 1 even when some jobs in jobsStatus failed;
                            // the first failure message is shown only when the whole call is not a
                            // success.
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

    private fun sendResumeFromApplicationBox() {
        showProgressView()
        lifecycleScope.launch {
            // Without an access token the coroutine returns silently, so the progress view stays
            // on screen.
            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: return@launch
            val coverLetter = ApplyMultipleBody.CoverLetter(
                editText = mSelectedMemoEditString ?: "",
                memoNo = mSelectedMemoNo?.toInt() ?: 0,
                memoTitle = mSelectedMemoTitle ?: ""
            )
            getApiRepository().applyMultiple(
                ncAccessToken = ncAccessToken,
                requestBody = ApplyMultipleBody(
                    autoApply = false,
                    coverLetter = coverLetter,
                    isAuto = false,
                    isDelivery = true,
                    jobData = deliveryDataList.map {
                        // Each job carries its own quiz answers here, unlike sendResume, which
                        // attaches the same shared question list to every job.
                        ApplyMultipleBody.Job(it.jobId, it.quiz)
                    },
                    isClick = isClick,
                    resumeGuid = mSelectedResumeData!!.resumeGuid,
                    isIM = if (getDeliveryFrom() == DeliveryFrom.IM) 1 else 0
                ),
                listener = { result ->
                    dismissProgressView()
                    result!!.handler(
                        baseActivity,
                        {
                            dismissProgressView()
                            val data = result.rtnData as? ApplyMultipleResponse

                            // Jobs are split by sendResult; only the succeeded job numbers are
                            // cleared from the application box, so failed jobs keep their saved
                            // quizzes and answers.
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
                                // The outer class is named explicitly so this uses the fragment's
                                // current list rather than any value in the listener's scope.
                                sendFirebaseEventForApplySuccess(this@DeliveryFragment.deliveryDataList)
                            } else {
                                // Only the first failed job's message is shown; with no failures
                                // listed the snackbar text is empty.
                                val errorMessages = failList.getOrNull(0)?.message ?: ""
                                showBaseSnackBar(errorMessages, SnackBarType.ERROR)
                            }
                        }
                    )
                }
            )
        }
    }
}
