/*
 * Handles confirmation in the cancel-delivery dialog. It logs a click event, then either asks the
 * server to recall the application sent for the fragment's job, with the reply going to the
 * fragment's onResult, or shows a snackbar once the cancel window has closed.
 */
package dorvovia.app1111.view.Application

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import core_lib.R as core_lib_localization_R
import dorvovia.app1111.R
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class CancelDeliveryCallBack(
    private val fragment : DeliveryFragment
) : CustomDialogCallBack {
    /**
     * The text-input overload is left empty because this dialog only confirms.
     */
    override fun dataCallBack(editstr: String) {}
    override fun dataCallBack() {
        FirebaseAnalyticsManager.sendEvent(
            fragment.getString(R.string.event_resume_success_cancel_commit_tips_ok),
            CatchLogEvent.CLICK
        )
        // canCancel is cleared by DeliveryCountDownTimer.onFinish, so after the countdown no
        // recall is sent.
        if (fragment.canCancel) {
            fragment.showProgressView()
            // Only the first delivery entry's jobId is sent, and an empty list passes null.
            ApiManager.getInstance().recallMailToOrgan(
                ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN,
                fragment.userId,
                fragment.deliveryDataList.firstOrNull()?.jobId?.toString(),
                { data -> fragment.onResult(data) }
            )
        } else {
            fragment.showBaseSnackBar(
                fragment.getTranslatedText(core_lib_localization_R.string.apply_cancelTimeExceededResumeSent)
            )
        }
    }
}
