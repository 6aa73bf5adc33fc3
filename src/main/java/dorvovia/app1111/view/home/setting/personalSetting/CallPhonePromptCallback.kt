/*
 * Forwards confirmation of a prompt dialog to the fragment's phone-call handler, ignoring the
 * checkbox state.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

internal class CallPhonePromptCallback(private val fragment: SettingMemberFragment) :
    PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        fragment.onCallPhoneClick()
    }
}
