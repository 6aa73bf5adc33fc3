/*
 * Shows a modal text-input dialog and returns the entered text through the Fragment Result API.
 * newInstance stores the display strings, the optional length cap and cancelability in the
 * fragment arguments. initialize reads them back when the view is built, sets up a watcher that
 * toggles the confirm button, and then attaches the click handlers. Callers listen on
 * INPUT_DIALOG_FRAGMENT_REQUEST_KEY and read the text under INPUT_TEXT.
 */
package dorvovia.app1111.UtilsView.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import com.android.presentation.base.BaseDialogFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.DialogInputBinding

/**
 * 輸入文字 Dialog
 */
class InputDialog : BaseDialogFragment<DialogInputBinding>(DialogInputBinding::inflate) {

    companion object {
        /**
         * A parent registers this request key with setFragmentResultListener to receive the
         * confirmed text, which the result bundle holds as a String under INPUT_TEXT.
         */
        const val INPUT_DIALOG_FRAGMENT_REQUEST_KEY = "INPUT_DIALOG_FRAGMENT_REQUEST_KEY"
        const val INPUT_TEXT = "INPUT_TEXT"

        /**
         * These argument keys are private, so the bundle is filled only through newInstance.
         */
        private const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        private const val ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT"
        private const val ARG_PLACEHOLDER_TEXT = "ARG_PLACEHOLDER_TEXT"
        private const val ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT"
        private const val ARG_CONFIRM_BUTTON_TEXT = "ARG_CONFIRM_BUTTON_TEXT"
        private const val ARG_MAX_LENGTH = "ARG_MAX_LENGTH"
        private const val ARG_IS_CANCELABLE = "ARG_IS_CANCELABLE"

        @JvmStatic
        fun newInstance(
            title: CharSequence,
            message: CharSequence,
            placeholder: CharSequence,
            cancelText: CharSequence = "",
            confirmText: CharSequence = "",
            maxLength: Int? = null,
            isCancelable: Boolean = true
        ): InputDialog = InputDialog().apply {
            // A null maxLength is stored as a null entry, and Bundle.getInt returns its default
            // for null values, so it reads back as -1.
            arguments = bundleOf(
                ARG_TITLE_TEXT to title,
                ARG_MESSAGE_TEXT to message,
                ARG_PLACEHOLDER_TEXT to placeholder,
                ARG_CANCEL_BUTTON_TEXT to cancelText,
                ARG_CONFIRM_BUTTON_TEXT to confirmText,
                ARG_MAX_LENGTH to maxLength,
                ARG_IS_CANCELABLE to isCancelable
            )
        }
    }

    override var screenWidthPercent: Float = 0.6f

    override fun DialogInputBinding.destroy() {}

    override fun DialogInputBinding.initialize(view: View, savedInstanceState: Bundle?) {
        // Cancelability is set from the arguments, and a missing bundle or key leaves the dialog
        // cancelable, the same as the newInstance default.
        this@InputDialog.isCancelable = arguments?.getBoolean(ARG_IS_CANCELABLE, true) ?: true
        doInitialized()
        setListener()
    }

    private fun doInitialized(): TextWatcher {
        val inputTextWatcher = with(binding) {
            tvTitle.setText(arguments?.getCharSequence(ARG_TITLE_TEXT))
            tvMessage.setText(arguments?.getCharSequence(ARG_MESSAGE_TEXT))
            tvCancel.setText(arguments?.getCharSequence(ARG_CANCEL_BUTTON_TEXT))
            tvConfirm.setText(arguments?.getCharSequence(ARG_CONFIRM_BUTTON_TEXT))
            etInput.setHint(arguments?.getCharSequence(ARG_PLACEHOLDER_TEXT))
            arguments?.let {
                // For example, maxLength = 10 installs LengthFilter(10), so typed or pasted text
                // is cut off at ten characters.
                val maxLength = it.getInt(ARG_MAX_LENGTH, -1)
                // 未指定最大長度時不限制輸入
                if (maxLength >= 0) etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
            // After each edit, confirm is enabled and given the enabled colour only while the
            // field holds at least one character, so clearing the text disables it again.
            etInput.doAfterTextChanged { text ->
                val isInputTextEmpty = text?.toString().isNullOrEmpty()
                tvConfirm.isEnabled = !isInputTextEmpty
                tvConfirm.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (isInputTextEmpty) R.color.core_input_dialog_button_text
                        else R.color.core_input_dialog_button_text_enable
                    )
                )
            }
        }
        return inputTextWatcher
    }

    private fun setListener() {
        with(binding) {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvConfirm.setOnClickListener {
                // This guard works alongside the disabled state, so an empty string is never
                // delivered as a result.
                if (etInput.text.isNullOrEmpty()) return@setOnClickListener
                this@InputDialog.dismiss()
                setFragmentResult(
                    INPUT_DIALOG_FRAGMENT_REQUEST_KEY,
                    bundleOf(INPUT_TEXT to binding.etInput.text.toString())
                )
            }
        }
    }
}
