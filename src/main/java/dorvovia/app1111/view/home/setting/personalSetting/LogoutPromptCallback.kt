/*
 * On prompt confirmation, asks the fragment's view model to start logging out. The checkbox state
 * is ignored.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

internal class LogoutPromptCallback(private val fragment: SettingMemberFragment) :
    PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        fragment.viewModel.startLogout()
    }
}
