/*
 * Blocks the user with a non-cancelable notice when there is no network connection and offers a
 * shortcut to the system Wi-Fi settings.
 */
package dorvovia.app1111.UtilsView.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.android.presentation.base.BaseDialogFragment
import dorvovia.app1111.databinding.DialogNoInternetBinding

/**
 * 網路無連線 通知視窗
 */
class NoNetworkDialog : BaseDialogFragment<DialogNoInternetBinding>(DialogNoInternetBinding::inflate) {
    override fun DialogNoInternetBinding.destroy() {}

    override fun DialogNoInternetBinding.initialize(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        // runCatching swallows any failure to launch, such as no activity handling the settings
        // intent, and the dialog stays open either way because nothing dismisses it.
        tvOpenSetting.setOnClickListener {
            runCatching {
                requireActivity().startActivity(
                    Intent(Settings.ACTION_WIFI_SETTINGS)
                )
            }
        }
    }
}
