/*
 * Reacts to the confirm button of the block or unblock prompt opened from the fragment's
 * more-tools sheet. isChatHide, fixed at construction, picks the action. Cancel, dismiss and
 * single-button presses only fall through to the interface's default behaviour.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class MoreToolsPromptCallback(
    private val isChatHide: Boolean,
    private val fragment: IMDetailFragment
) : PromptMessageDialog.PromptMessageCallback {
    override fun onCancel(isPressKeyEvent: Boolean) {
        super.onCancel(isPressKeyEvent)
    }

    override fun onConfirm(isPressKeyEvent: Boolean) {
        // A hidden chat is unblocked on confirm, otherwise it is blocked. Each branch logs its own
        // click event, then closes the sheet if present, then calls the view model.
        if(this.isChatHide){
            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_im_detail_chat_unblock), CatchLogEvent.CLICK)
            fragment.moreToolsBottomSheet?.dismiss()
            fragment.viewModel.unBlockOrganChat()
        }else{
            FirebaseAnalyticsManager.sendEvent(fragment.getString(R.string.event_im_detail_chat_block), CatchLogEvent.CLICK)
            fragment.moreToolsBottomSheet?.dismiss()
            fragment.viewModel.blockOrganChat()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onSingleButton(isPressKeyEvent: Boolean) {
        super.onSingleButton(isPressKeyEvent)
    }
}
