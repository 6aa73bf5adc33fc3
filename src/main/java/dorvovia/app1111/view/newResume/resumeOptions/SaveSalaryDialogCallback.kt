/*
 * Adapts a nullable confirm action to PromptMessageCallback for the save-salary prompt. Confirming
 * runs the action, and every other event keeps the interface's default behaviour.
 */
package dorvovia.app1111.view.newResume.resumeOptions

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

/**
 * 儲存薪資提示對話框的 PromptMessageCallback：按下確認時執行 onConfirm。
 */
internal class SaveSalaryDialogCallback(
    private val onConfirm: (() -> Unit)?
) : PromptMessageDialog.PromptMessageCallback {
    override fun onCancel(checked: Boolean) {
        super.onCancel(checked)
    }

    override fun onConfirm(checked: Boolean) {
        // The checked flag is ignored, and a null action makes confirm do nothing.
        onConfirm?.invoke()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onSingleButton(checked: Boolean) {
        super.onSingleButton(checked)
    }
}
