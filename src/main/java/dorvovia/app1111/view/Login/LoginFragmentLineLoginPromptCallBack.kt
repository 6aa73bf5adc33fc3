/*
 * Prompt callback for the LINE login notice. Confirming launches the LINE SDK login screen from
 * LoginFragment, asking only for the profile scope. The other prompt events keep their defaults.
 * Android returns the result to the fragment's onActivityResult with request code 501, so that
 * handler must check the same number.
 */
package dorvovia.app1111.view.Login

import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import timber.log.Timber

class LoginFragmentLineLoginPromptCallBack(private val fragment: LoginFragment) :
    PromptMessageDialog.PromptMessageCallback{

    override fun onSingleButton(flag: Boolean) {
        super.onSingleButton(flag)
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onCancel(flag: Boolean) {
        super.onCancel(flag)
    }

    override fun onConfirm(checkBox: Boolean) {
        try {
            // A null lineChannelID is passed as an empty string. The bot prompt is set to
            // aggressive in the authentication parameters.
            fragment.startActivityForResult(
                LineLoginApi.getLoginIntent(
                    fragment.requireContext(), fragment.lineChannelID?:"",
                    LineAuthenticationParams.Builder()
                        .scopes(listOf(Scope.PROFILE))
                        .botPrompt(LineAuthenticationParams.BotPrompt.aggressive)
                        .build()
                ),
                // request code of the LINE login result
                501
            )
        } catch (e: Exception) {
            // Any failure to build or start the login intent is only logged, so the user stays on
            // the login screen and sees no message.
            Timber.e(e.toString());
        }

    }
}
