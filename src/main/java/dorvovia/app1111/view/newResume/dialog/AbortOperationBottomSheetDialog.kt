/*
 * Shows a bottom sheet with two choices, discard-and-return or cancel. The host receives the
 * choice through a Callback registered with setCallback. initialize sets the translated labels and
 * then wires the click listeners. Either card notifies the callback first and then dismisses the
 * sheet. destroy drops the callback reference.
 */
package dorvovia.app1111.view.newResume.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.android.presentation.base.BaseBottomSheetDialogFragment
import core_lib.R
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.databinding.DialogBottomSheetAbortOperationBinding

class AbortOperationBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogBottomSheetAbortOperationBinding>(DialogBottomSheetAbortOperationBinding::inflate) {
    companion object {
        @JvmStatic
        fun newInstance() = AbortOperationBottomSheetDialog().apply {
            arguments = bundleOf()
        }
    }

    /**
     * Both methods have empty default bodies, so a host can override only the one it needs.
     */
    interface Callback {
        fun onAbort() {}
        fun onCancel() {}
    }

    /**
     * Held only as an in-memory field, not in arguments. A newly created instance starts with null
     * until setCallback is called again.
     */
    private var callback: Callback? = null
    /**
     * Clearing here stops the sheet from holding the host's callback after its view is torn down.
     */
    override fun DialogBottomSheetAbortOperationBinding.destroy() {
        callback = null
    }

    override fun DialogBottomSheetAbortOperationBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        translatedTextOnView()
        setListener()
    }

    private fun setListener() {
        binding.apply {
            // The callback runs before dismiss, so the host reacts while the sheet is still
            // attached. With no callback set, the click only closes the sheet.
            cardAbort.setOnClickListener {
                callback?.onAbort()
                dismiss()
            }
            cardCancel.setOnClickListener {
                callback?.onCancel()
                dismiss()
            }
        }
    }

    private fun translatedTextOnView() {
        binding.apply {
            tvAbort.setText(getTranslatedText(R.string.resume_discardAndReturn))
            tvCancel.setText(getTranslatedText(R.string.g_cancel))
        }
    }

    /**
     * Returns the same instance so it can be chained, as in newInstance().setCallback(cb) before
     * showing.
     */
    fun setCallback(callback: Callback): AbortOperationBottomSheetDialog {
        this.callback = callback
        return this@AbortOperationBottomSheetDialog
    }
}
