/*
 * Shows a bottom sheet that counts down the time left on an application until its given target
 * time, with buttons to cancel the application or view application history. The target time goes
 * into the fragment arguments through newInstance and is read lazily once. initialize first sets
 * the translated texts and the starting count, then wires the click handlers. After that, the host
 * pushes each new second through updatedCounting. Button clicks go to an optional Callback set
 * with setCallback, which destroy clears.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf

import com.android.presentation.base.BaseBottomSheetDialogFragment

import core_lib.R

import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.utils.DateMethod
import dorvovia.app1111.databinding.DialogBottomSheetImApplyJobCountingBinding

@StabilityInferred(parameters = 0)
class IMApplyJobCountingBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogBottomSheetImApplyJobCountingBinding>(
        inflater = DialogBottomSheetImApplyJobCountingBinding::inflate
    ) {
    companion object {
        private const val ARG_TARGET_TIME = "arg_target_time"

        @JvmStatic
        fun newInstance(targetTime: String): IMApplyJobCountingBottomSheetDialog {
            return IMApplyJobCountingBottomSheetDialog().apply {
                arguments = bundleOf(ARG_TARGET_TIME to targetTime)
            }
        }
    }

    private var callback: Callback? = null
    /**
     * A missing argument gives an empty string, which is still passed on as the time to parse.
     */
    private val targetTime by lazy { arguments?.getString(ARG_TARGET_TIME) ?: "" }

    /**
     * Drops the callback so the fragment no longer holds the host's listener after teardown.
     */
    override fun DialogBottomSheetImApplyJobCountingBinding.destroy() {
        callback = null
    }

    override fun DialogBottomSheetImApplyJobCountingBinding.initialize(view: View, savedInstanceState: Bundle?) {
        translatedTextOnView()
        setListener()
    }

    private fun DialogBottomSheetImApplyJobCountingBinding.setListener() {
        // Closing from the header dismisses without telling the callback.
        sheetHeader.setTrailingIconClick {
            dismiss()
        }

        // The callback runs before dismiss, and each button does the same.
        btnCancel.setButtonClick {
            callback?.onCancelApplyJob()
            dismiss()
        }

        btnHistory.setButtonClick {
            callback?.onWatchApplyJobHistory()
            dismiss()
        }
    }

    private fun DialogBottomSheetImApplyJobCountingBinding.translatedTextOnView() {
        sheetHeader.title = getTranslatedText(R.string.apply_congratulationsOnApply)
        tvContent.text = getTranslatedText(R.string.apply_dataSyncTimeNotice)
        btnHistory.setText(getTranslatedText(R.string.apply_viewApplicationHistory))
        // For example, 1500 ms left gives 2 seconds, 1000 ms gives 1, and 0 gives 0.
        val time = DateMethod.calculateRemainingMillis(null, targetTime, "yyyy-MM-dd HH:mm:ss")
        // Round up to whole seconds
        val second = ((time + 999) / 1000).toInt()
        updateCountingText(second)
    }

    private fun DialogBottomSheetImApplyJobCountingBinding.updateCountingText(
        seconds: Int
    ) {
        // For example, 125 seconds shows as 2 minutes and 5 seconds; a negative count would give
        // negative parts.
        val minutesPart = seconds / 60
        val secondsPart = seconds % 60
        btnCancel.setText(getTranslatedText(R.string.apply_cancelApplicationTimer, minutesPart, secondsPart))
    }

    /**
     * Returns this dialog so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback) = apply {
        this.callback = callback
    }

    /**
     * The update only happens while the fragment is added, and runCatching drops any error, so a
     * late tick after dismissal is ignored.
     */
    fun updatedCounting(seconds: Int) {
        runCatching {
            if (isAdded) {
                binding.updateCountingText(seconds)
            }
        }
    }

    /**
     * Both methods default to doing nothing, so a host overrides only what it needs.
     */
    interface Callback {
        fun onWatchApplyJobHistory() = Unit

        fun onCancelApplyJob() = Unit
    }
}
