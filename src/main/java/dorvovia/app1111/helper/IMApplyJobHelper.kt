/*
 * Drives the job-application actions shown from a chat screen. It picks which apply button state
 * to show, lets the user withdraw a sent application, and routes the user into resume delivery.
 * checkApplyJobButtonType reads only the chat detail, plus the clock through DateMethod, while
 * cancelApplyJob and openDeliverResumePage drive a JobBaseFragment's progress view, dialog and
 * page navigation. openDeliverResumePage chains an age check, a token check, the suspending
 * fetchJobDetail and a similar-jobs lookup, and only then opens DeliveryFragment or
 * SimilarApplyFragment.
 */
package dorvovia.app1111.helper

import androidx.lifecycle.lifecycleScope
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.model.GetChatDetailResponse
import core_lib.R
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.DateMethod
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class IMApplyJobHelper {

    companion object {
        @JvmStatic
        val INSTANCE: IMApplyJobHelper by lazy {
            IMApplyJobHelper()
        }
    }

    /**
     * Button states returned by checkApplyJobButtonType; that method decides which chat-detail
     * fields select each one.
     */
    enum class ApplyJobButtonType {
        DEFAULT,
        JOB_CLOSED,
        ONLINE_APPLY,
        APPLY_AGAIN,
        ALREADY_APPLY_COUNTING,
        SENDING,
        ALREADY_APPLY,
        CONTACT_COMPANY
    }

    /**
     * Resolved on first use; fetchJobDetail goes through it.
     */
    private val apiManager: ApiManager by lazy { ApiManager.getInstance() }

    suspend fun fetchJobDetail(jobId: String, userId: String): JobDetailData? {
        // A logged-out user gets null and no request is made.
        if (!PreferenceHelper.isLogin()) return null
        // Turns the callback-based getJobDetail into a suspend call: the coroutine waits on the
        // deferred until the callback completes it.
        return CompletableDeferred<JobDetailData?>().also { deferred ->
            apiManager.getJobDetail(
                ApiAction.API_JOB_ACTION_JOB_DETAIL,
                jobId,
                userId,
                { resultData ->
                    val jobDetailData =
                        if (resultData.rtnCode == 200) {
                            // Any rtnCode other than 200, or a payload that is not JobDetailData,
                            // yields null, so callers treat null as no detail available.
                            resultData.rtnData as? JobDetailData
                        } else {
                            null
                        }
                    deferred.complete(jobDetailData)
                },
                true
            )
        }.await()
    }

    fun cancelApplyJob(
        fragment: JobBaseFragment,
        userId: String,
        jobId: String,
        onSuccess: () -> Unit,
        onFailed: (message: String) -> Unit
    ) {
        // Only onConfirm is handled here, so the withdrawal request is sent only after the user
        // confirms in the dialog.
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = fragment.requireContext(),
            title = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_remind),
            message = LanguageHelper.INSTANCE.getTranslatedText(R.string.apply_confirmCancelApplication),
            cancelText = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_cancel),
            confirmText = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_sure),
        ).setCallback(
            object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm(checked: Boolean) {
                    // The progress view is dismissed inside the API callback, before either
                    // outcome callback runs.
                    fragment.showProgressView()
                    ApiManager.getInstance().recallMailToOrgan(
                        ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN,
                        userId,
                        jobId
                    ) { rtnCode ->
                        fragment.dismissProgressView()
                        // Three outcomes: status true calls onSuccess, status false passes the
                        // server message to onFailed, and a missing or unexpected payload calls
                        // onFailed with an empty string, so callers must handle a blank message.
                        val data = rtnCode.rtnData as? ExhibitEditResponse
                        if (data != null) {
                            if (data.result.status) {
                                onSuccess.invoke()
                            } else {
                                onFailed.invoke(data.result.message)
                            }
                        } else {
                            onFailed.invoke("")
                        }
                    }
                }
            }
        ).show(fragment.childFragmentManager)
    }

    /**
     * Branches are tested top to bottom and the first match wins. Past the JOB_CLOSED branch,
     * jobStatus is known to be true, so the repeated jobStatus checks never change the result. For
     * example, an open job with recruitFlag true, a blank dateSend and a mailTime 30 hours old
     * fails ONLINE_APPLY and gives APPLY_AGAIN if isOverXHours reports it past 24 hours. At 10
     * hours old it falls through to ALREADY_APPLY.
     */
    fun checkApplyJobButtonType(data: GetChatDetailResponse.ChatDetailData): ApplyJobButtonType {
        return if (!data.jobStatus) {
            ApplyJobButtonType.JOB_CLOSED
        } else
            if (data.jobStatus &&
                true == data.recruitFlag &&
                data.dateSend.isBlank() &&
                data.mailTime.isBlank()
            ) {
                // Recruiting job with both dateSend and mailTime blank.
                ApplyJobButtonType.ONLINE_APPLY
            } else if (data.jobStatus &&
                true == data.recruitFlag &&
                data.dateSend.isBlank() &&
                data.mailTime.isNotBlank() &&
                DateMethod.isOverXHours(data.mailTime, 24, "yyyy-MM-dd HH:mm:ss")
            ) {
                ApplyJobButtonType.APPLY_AGAIN
            } else if (data.jobStatus &&
                true == data.recruitFlag &&
                data.dateSend.isNotBlank()
            ) {
                // A non-blank dateSend decides the state whatever mailTime holds. A positive
                // result from calculateRemainingMillis gives the counting state, and zero or
                // negative gives SENDING.
                if (DateMethod.calculateRemainingMillis(
                        null,
                        data.dateSend,
                        "yyyy-MM-dd HH:mm:ss"
                    ) > 0
                ) {
                    ApplyJobButtonType.ALREADY_APPLY_COUNTING
                } else {
                    ApplyJobButtonType.SENDING
                }
            } else if (data.jobStatus &&
                true == data.recruitFlag &&
                data.dateSend.isBlank() &&
                data.mailTime.isNotBlank() &&
                !DateMethod.isOverXHours(data.mailTime, 24, "yyyy-MM-dd HH:mm:ss")
            ) {
                ApplyJobButtonType.ALREADY_APPLY
            } else if (data.jobStatus && false == data.recruitFlag) {
                ApplyJobButtonType.CONTACT_COMPANY
            } else {
                ApplyJobButtonType.DEFAULT
            }
    }

    fun openDeliverResumePage(
        fragment: JobBaseFragment,
        jobId: String,
        userData: UserData?
    ) {
        // A null userData returns before the progress view is shown, so nothing on screen changes.
        if (userData == null) return
        fragment.showProgressView()
        fragment.checkUnderageState(
            object : OnCheckAgeStateListener {
                override fun adultState() {
                    val adapterUserId = userData.userID
                    val adapterUserPs = userData.userPwd
                    // The token check uses the id and password stored in the passed-in userData,
                    // and the outcome arrives through LoginSuccessCallBack.
                    fragment.checkToken(
                        adapterUserId,
                        adapterUserPs,
                        object : LoginSuccessCallBack {
                            // This userData parameter shadows the outer one, so the success path
                            // fetches with the id returned by the token check.
                            override fun OnLoginSuccess(userData: UserData?) {
                                // Stops if the fragment is detached or its view is gone, because
                                // reading viewLifecycleOwner without a view throws.
                                if (userData == null ||
                                    !fragment.isAdded ||
                                    fragment.view == null
                                ) {
                                    return
                                }
                                // Launched in the view's lifecycle scope, so the work is cancelled
                                // if the view is destroyed mid-request.
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    fragment.showProgressView()
                                    val jobDetailData =
                                        fetchJobDetail(
                                            jobId,
                                            userData.userID
                                        )
                                    // Without job detail there is nothing to deliver, so the flow
                                    // ends after hiding the progress view.
                                    if (jobDetailData == null) {
                                        fragment.dismissProgressView()
                                        return@launch
                                    }

                                    val distinctSimilarJobHelper =
                                        DistinctSimilarJobHelper(userData)
                                    // An empty similar-jobs result is turned into null, so the
                                    // single null check below chooses between the two pages.
                                    val similarJobDetailDataList =
                                        distinctSimilarJobHelper.getDistinctSimilarJobApi(
                                            positionId = jobId,
                                            context = fragment.baseActivity
                                        ).let { if (it.isNullOrEmpty()) null else it }
                                    fragment.dismissProgressView()

                                    // Checked again after the suspended calls, since the fragment
                                    // may have been detached meanwhile and requireActivity would
                                    // then throw.
                                    if (!fragment.isAdded) {
                                        return@launch
                                    }

                                    // Example: with no similar jobs, DeliveryFragment opens with a
                                    // one-item list built from the detail. With three similar
                                    // jobs, SimilarApplyFragment receives the detail and those
                                    // three.
                                    if (similarJobDetailDataList == null) {
                                        FragmentSwitchManager.gotoNextPage(
                                            fragment.requireActivity(),
                                            DeliveryFragment.newInstance(
                                                deliveryFrom = DeliveryFragment.DeliveryFrom.IM,
                                                dataList = listOf(jobDetailData.toDeliveryData())
                                            )
                                        )
                                    } else {
                                        FragmentSwitchManager.gotoNextPage(
                                            fragment.requireActivity(),
                                            SimilarApplyFragment.newInstance(
                                                jobDetailData = jobDetailData,
                                                similarJobs = similarJobDetailDataList,
                                                deliveryFrom = DeliveryFragment.DeliveryFrom.IM
                                            )
                                        )
                                    }
                                }
                            }

                            // A failed token check still continues with the outer userData's id,
                            // but it skips the similar-jobs lookup and always opens
                            // DeliveryFragment.
                            override fun OnLoginFail() {
                                if (!fragment.isAdded ||
                                    fragment.view == null
                                ) {
                                    return
                                }
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    fragment.showProgressView()
                                    val jobDetailData =
                                        fetchJobDetail(
                                            jobId,
                                            userData.userID
                                        )
                                    if (jobDetailData == null) {
                                        fragment.dismissProgressView()
                                        return@launch
                                    }
                                    // Unlike the success path, there is no second isAdded check
                                    // after the fetch before requireActivity is called.
                                    fragment.dismissProgressView()
                                    FragmentSwitchManager.gotoNextPage(
                                        fragment.requireActivity(),
                                        DeliveryFragment.newInstance(
                                            deliveryFrom = DeliveryFragment.DeliveryFrom.IM,
                                            dataList = listOf(jobDetailData.toDeliveryData())
                                        )
                                    )
                                }
                            }
                        }
                    )
                }

                override fun underageState() {
                }
            }
        )
    }

}
