/*
 * Adapts an optional lambda to the prompt dialog callback, so confirming runs it and ignores the
 * checkbox state.
 */
package dorvovia.app1111.view.newResume

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

/**
 * 履歷主畫面 - 自動匯入語音剖析內容 Dialog 回調
 */
class ConfirmVoiceImportCallback(private val onConfirmButtonClicked: (() -> Unit)?) : PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        // A null lambda makes confirm a no-op.
        onConfirmButtonClicked?.invoke()
    }
}
