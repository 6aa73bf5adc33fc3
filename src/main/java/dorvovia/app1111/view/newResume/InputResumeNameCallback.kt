/*
 * Passes a typed resume name from the custom dialog to the given handler.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

/**
 * 輸入履歷名稱對話框回調
 */
class InputResumeNameCallback(private val addButtonClick: (resumeName: String) -> Unit) : CustomDialogCallBack {
    override fun dataCallBack() {}

    override fun dataCallBack(editstr: String) {
        // An empty string never reaches the handler.
        if (editstr.isNotEmpty()) {
            addButtonClick(editstr)
        }
    }
}
