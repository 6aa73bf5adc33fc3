/*
 * Handles the fingerprint prompt: cancelling switches the fragment's fingerprint toggle off, while
 * confirming opens a system settings screen where the user can enroll a fingerprint.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import android.content.Intent
import android.os.Build
import android.provider.Settings
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import timber.log.Timber

internal class FingerprintPromptCallback(private val fragment: SettingMemberFragment) :
    PromptMessageDialog.PromptMessageCallback {
    override fun onCancel(checked: Boolean) {
        fragment.toggleFingerprint(false)
    }

    override fun onConfirm(checked: Boolean) {
        runCatching {
            // The fingerprint enrollment screen is tried on Android 9 and later; older versions go
            // straight to security settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                fragment.startActivity(Intent(Settings.ACTION_FINGERPRINT_ENROLL))
            } else {
                fragment.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }
        }.onFailure {
            Timber.e(it)
            runCatching {
                fragment.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }.recoverCatching {
                Timber.e(it)
                fragment.startActivity(Intent(Settings.ACTION_SETTINGS))
            }.onSuccess {
                // isGettingFingerprint is set only after one of the screens has launched.
                fragment.isGettingFingerprint = true
            }
        }.onSuccess {
            fragment.isGettingFingerprint = true
        }
    }
}
