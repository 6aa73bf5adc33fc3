/*
 * Adapts a confirm action to CustomDialogCallBack: the no-argument dataCallBack runs it, while the
 * string overload ignores its input.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

private class ResumeDetailSyncDialogCallBack(
    private val onConfirmButtonClick: () -> Unit,
) : CustomDialogCallBack {

    override fun dataCallBack(editstr: String) = Unit

    override fun dataCallBack() {
        onConfirmButtonClick()
    }
}
