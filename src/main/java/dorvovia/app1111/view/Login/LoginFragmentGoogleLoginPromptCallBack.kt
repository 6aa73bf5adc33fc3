/*
 * Prompt callback for the Google login notice. Confirming calls fragment.googleLogin, while the
 * single-button, dismiss and cancel events keep the interface's default behaviour.
 */
package dorvovia.app1111.view.Login

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

class LoginFragmentGoogleLoginPromptCallBack(private val fragment: LoginFragment) : PromptMessageDialog.PromptMessageCallback{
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
        fragment.googleLogin()
    }


}
