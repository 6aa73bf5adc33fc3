/*
 * On confirm, closes the over-limit dialog and then opens the manual add-resume bottom sheet with
 * the fragment's current resumes.
 */
package dorvovia.app1111.view.newResume

import android.os.Handler
import android.os.Looper

import com.lorderel.api.data.JobData.ResumeData

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

/**
 * 語音履歷手動建立
 */
class VoiceResumeOverLimitCallback(private val dialog: PromptMessageDialog, private val fragment: ResumeMainFragment) : PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        dialog.dismissAllowingStateLoss()
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper runs this after the current callback returns.
        handler.post {
            // A null list is replaced with an empty array.
            fragment.showAddResumeBottomSheet(fragment.resumeDataList ?: arrayOf<ResumeData>())
        }
    }
}
