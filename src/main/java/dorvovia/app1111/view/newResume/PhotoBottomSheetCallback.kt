/*
 * On confirm, logs the delete-image analytics event and then has the owning fragment delete its
 * photo.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.manager.FirebaseAnalyticsManager

/**
 * 履歷主畫面 - 照片 BottomSheet 回調
 */
class PhotoBottomSheetCallback(private val fragment: ResumeMainFragment) : PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        // getString needs the fragment attached to a context, or it throws.
        val event = fragment.getString(R.string.event_delete_image)
        FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
        fragment.deletePhotoImage()
    }
}
