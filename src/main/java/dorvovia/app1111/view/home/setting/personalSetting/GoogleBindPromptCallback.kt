/*
 * Handles the Google binding prompt: unbinds when already bound, otherwise launches Google sign-in
 * for a result with request code 0.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

internal class GoogleBindPromptCallback(
    private val isBind: Boolean,
    private val fragment: SettingMemberFragment
) : PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        if (isBind) {
            fragment.viewModel.unbindAccount(SettingMemberViewModel.SignInWay.GOOGLE)
        } else {
            // Nothing happens when the sign-in client or its intent is null.
            fragment.mGoogleSignInClient?.signInIntent?.let { fragment.startActivityForResult(it, 0) }
        }
    }
}
