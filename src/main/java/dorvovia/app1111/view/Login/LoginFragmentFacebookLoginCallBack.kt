/*
 * Handles the Facebook SDK login result for LoginFragment. On success it hands control to
 * fragment.fbLoginCheck. Only if that returns false does it hide the progress view and show the
 * Facebook-failure snackbar. Cancel and error both log and then take that same failure path.
 */
package dorvovia.app1111.view.Login

import com.lorderel.CustomLib.utils.LogInfo
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import core_lib.R
import dorvovia.app1111.Data.SnackBarType

class LoginFragmentFacebookLoginCallBack(private val fragment: LoginFragment) : FacebookCallback<LoginResult> {
    override fun onSuccess(loginResult: LoginResult) {
        // When fbLoginCheck returns true nothing happens here, so the progress view stays visible
        // and closing it is left to the fragment.
        if (!fragment.fbLoginCheck()) {
            fragment.dismissProgressView()
            fragment.showBaseSnackBar(fragment.getTranslatedText(R.string.login_facebookLoginFailed), SnackBarType.ERROR)
        }
    }

    override fun onCancel() {
        LogInfo.e(LoginFragment::class.java.simpleName, "onCancel")
        fragment.dismissProgressView()
        fragment.showBaseSnackBar(fragment.getTranslatedText(R.string.login_facebookLoginFailed), SnackBarType.ERROR)
    }

    override fun onError(error: FacebookException) {

        LogInfo.e(LoginFragment::class.java.simpleName, "onError: $error")
        fragment.dismissProgressView()
        fragment.showBaseSnackBar(fragment.getTranslatedText(R.string.login_facebookLoginFailed), SnackBarType.ERROR)
    }
}
