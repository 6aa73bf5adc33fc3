/*
 * Handles confirmation of the Facebook binding prompt: unbinds when already bound, otherwise
 * starts Facebook login from the fragment.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import com.facebook.login.LoginManager
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

internal class FacebookBindPromptCallback(
    private val isBind: Boolean,
    private val fragment: SettingMemberFragment
) :
    PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        // isBind is fixed when the callback is built, so the choice follows the binding state at
        // dialog creation.
        if (isBind) {
            fragment.viewModel.unbindAccount(SettingMemberViewModel.SignInWay.FACEBOOK)
        } else {
            LoginManager.getInstance().logInWithReadPermissions(
                fragment,
                listOf("public_profile")
            )
        }
    }
}
