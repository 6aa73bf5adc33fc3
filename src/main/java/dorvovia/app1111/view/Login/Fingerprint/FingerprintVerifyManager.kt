/*
 * Builder collects the activity and the callback, and build fixes whether a dialog is shown and
 * whether it can be cancelled. Callers run checkFingerprint first, which reports missing hardware
 * or missing enrolment through the callback, and then showFingerprint. showFingerprint optionally
 * shows a dialog and starts authentication tied to one CancellationSignal. Cancelling the dialog
 * and pressing its cancel text both cancel that signal and report onCancel. Success reports
 * onSucceeded, and an error reports onFailed unless the signal was cancelled.
 */
package dorvovia.app1111.view.Login.Fingerprint

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import dorvovia.app1111.databinding.LayoutFingerprintDialogBinding

/**
 * 指紋驗證：以系統的指紋 API 驗證，結果交給 [FingerprintCallback]。
 */
class FingerprintVerifyManager private constructor(
    private val builder: Builder,
    private val showDialog: Boolean,
    private val cancelable: Boolean
) {
    /**
     * Holds the signal of the latest showFingerprint call. The authentication callbacks close over
     * their own local copy instead.
     */
    private var cancellationSignal: CancellationSignal? = null
    private var dialog: AlertDialog? = null

    /**
     * 裝置可否使用指紋：沒有硬體時回報 onHwUnavailable，沒有建檔時回報 onNoneEnrolled。
     */
    fun checkFingerprint(builder: Builder?): Boolean {
        // This reads the Builder argument, not this instance's builder. A null builder or activity
        // returns false without calling any callback.
        val activity = builder?.activity ?: return false
        val manager = FingerprintManagerCompat.from(activity)
        if (!manager.isHardwareDetected) {
            builder.callback?.onHwUnavailable()
            return false
        }
        if (!manager.hasEnrolledFingerprints()) {
            builder.callback?.onNoneEnrolled()
            return false
        }
        return true
    }

    /**
     * 開啟系統指紋功能，等待使用者按指紋
     */
    fun showFingerprint() {
        val activity = builder.activity ?: return
        val callback = builder.callback
        // A fresh signal is created for each attempt because a cancelled CancellationSignal stays
        // cancelled.
        val signal = CancellationSignal()
        cancellationSignal = signal
        if (showDialog) {
            val dialogBinding = LayoutFingerprintDialogBinding.inflate(LayoutInflater.from(activity))
            dialog = AlertDialog.Builder(activity)
                .setView(dialogBinding.root)
                .setCancelable(cancelable)
                .setOnCancelListener {
                    signal.cancel()
                    dismiss()
                    callback?.onCancel()
                }
                .create()
            // This repeats the cancel-listener steps because dismissing a dialog, unlike
            // cancelling it, does not fire its OnCancelListener.
            dialogBinding.tvCancel.setOnClickListener {
                signal.cancel()
                dismiss()
                callback?.onCancel()
            }
            dialog?.show()
        }
        FingerprintManagerCompat.from(activity).authenticate(
            null, 0, signal,
            object : FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                    dismiss()
                    callback?.onSucceeded()
                }

                // Cancelling the signal makes the system report an error. Checking isCanceled
                // keeps a cancelled attempt from reporting onFailed after onCancel has already
                // been sent.
                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                    dismiss()
                    if (!signal.isCanceled) callback?.onFailed()
                }
            }, null
        )
    }

    private fun dismiss() {
        dialog?.dismiss()
        // Clearing the reference makes any later call do nothing.
        dialog = null
    }

    class Builder(internal val activity: Activity?) {
        internal var callback: FingerprintCallback? = null

        fun callback(callback: FingerprintCallback): Builder {
            this.callback = callback
            return this
        }

        fun build(showDialog: Boolean, cancelable: Boolean): FingerprintVerifyManager =
            FingerprintVerifyManager(this, showDialog, cancelable)
    }
}
