/*
 * When the prompt is confirmed, this callback opens the system app-details settings screen for
 * this app; the checked flag is ignored.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

class RecordAudioPermissionCallback(private val fragment: AIAssistantChatFragment) :
    PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A "package" URI carrying the host activity's package name makes the settings screen
            // target this app.
            data = Uri.fromParts("package", fragment.baseActivity.packageName, null)
        })
    }
}
