/*
 * Opens the online print page for the fragment's RESUME_GUID argument when the age check reports
 * an adult; an underage result does nothing.
 */
package dorvovia.app1111.view.newResume

import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.UtilsView.ResumeOnlinePrintWebActivity

/**
 * 履歷預覽成人驗證回調
 */
class ResumePreviewAgeStateListener(private val fragment: ResumePreviewFragment) : OnCheckAgeStateListener {
    override fun adultState() {
        if (fragment.arguments != null) {
            // Nothing starts if the arguments or the GUID are absent.
            fragment.arguments!!.getString("RESUME_GUID")?.let {
                ResumeOnlinePrintWebActivity.Companion.start(fragment.baseActivity, it)
            }
        }
    }

    override fun underageState() {
        // do nothing
    }
}
