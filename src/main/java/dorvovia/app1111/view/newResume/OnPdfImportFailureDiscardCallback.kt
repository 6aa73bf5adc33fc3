/*
 * Dialog callback that, once the user confirms, hides the failed resume import and then reloads
 * the resume list.
 */
package dorvovia.app1111.view.newResume

import dorvovia.app1111.Data.ResumeImportFailureItemData
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

internal class OnPdfImportFailureDiscardCallback(
    private val fragment: ResumeMainFragment,
    private val data: ResumeImportFailureItemData
) : PromptMessageDialog.PromptMessageCallback {
    /**
     * The checked flag is ignored, and the list reload runs only as the completion block passed to
     * the hide call.
     */
    override fun onConfirm(checked: Boolean) {
        fragment.callApiHideResumeUploaded(data.importResumeGuid!!) {
            fragment.getResumeListFromApi()
        }
    }
}
