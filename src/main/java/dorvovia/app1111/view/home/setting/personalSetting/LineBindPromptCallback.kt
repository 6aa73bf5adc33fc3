/*
 * Handles the LINE binding prompt: unbinds when already bound, otherwise launches the LINE login
 * screen for a result.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import android.content.Intent
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

internal class LineBindPromptCallback(
    private val isBind: Boolean,
    private val fragment: SettingMemberFragment
) : PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        if (isBind) {
            fragment.viewModel.unbindAccount(SettingMemberViewModel.SignInWay.LINE)
        } else {
            // The login intent is built from the fragment's activity and LINE channel ID, and it
            // asks only for the profile scope.
            val intent: Intent = LineLoginApi.getLoginIntent(
                fragment.requireActivity(), fragment.lineChannelID,
                LineAuthenticationParams.Builder()
                    .scopes(listOf(Scope.PROFILE))
                    .build()
            )
            // The result comes back to the fragment under request code 501.
            fragment.startActivityForResult(intent, 501)
        }
    }
}
