/*
 * Runs when the user accepts the fingerprint prompt. It opens a settings screen where a
 * fingerprint can be added, falling back to broader settings pages if launching fails, and sets
 * fragment.isGoToSetting so the fragment knows the user was sent away to settings.
 */
package dorvovia.app1111.view.Login

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class LoginFragmentAskUseFingerCallBack(private val fragment: LoginFragment) :
    CustomDialogCallBack {
    override fun dataCallBack(editstr: String) {}

    override fun dataCallBack() {
        try {
            // Android P and later get the fingerprint enrollment action; older versions open the
            // security settings page instead.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Intent(Settings.ACTION_FINGERPRINT_ENROLL) //開啟指紋設定
            } else {
                Intent(Settings.ACTION_SECURITY_SETTINGS) //開啟安全性設定
            }

            fragment.startActivitySettings(intent)
            fragment.isGoToSetting = true
        } catch (e: Exception) {
            e.stackTrace
            // If the first launch throws, it retries with security settings and then with the
            // top-level settings screen; isGoToSetting is set once one of these has been started.
            try {
                fragment.startActivitySettings(Intent(Settings.ACTION_SECURITY_SETTINGS))
            } catch (e1: Exception) {
                e1.stackTrace
                fragment.startActivitySettings(Intent(Settings.ACTION_SETTINGS))
            }
            fragment.isGoToSetting = true
        }

    }
}
