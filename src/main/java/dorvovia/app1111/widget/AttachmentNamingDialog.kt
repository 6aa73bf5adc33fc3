/*
 * Shows a dialog that asks the user to type a name, set up entirely from the arguments bundle that
 * newInstance builds. initialize applies the cancel flag, fills the views from those arguments and
 * wires the buttons. A text watcher then keeps the confirm button's enabled state and style in
 * step with whether the input is blank, and refreshes the character counter. Confirming sends the
 * typed text as a fragment result under the request key, while cancelling only dismisses. onStart
 * sizes the window to the given width or to 70% of the screen width.
 */
package dorvovia.app1111.widget

import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import com.jaldelin.base.BaseDialogFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.DialogAttachmentNamingBinding
import dorvovia.app1111.helper.SelfImprovementHelper

class AttachmentNamingDialog : BaseDialogFragment<DialogAttachmentNamingBinding>(
    DialogAttachmentNamingBinding::inflate
) {
    companion object {
        /**  Dialog 標題 */
        private const val ARG_DIALOG_TITLE_TEXT = "ARG_DIALOG_TITLE_TEXT"

        /** 欄位標題 */
        private const val ARG_FIELD_TITLE_TEXT = "ARG_FIELD_TITLE_TEXT"

        /** 輸入框提示 */
        private const val ARG_PLACEHOLDER_TEXT = "ARG_PLACEHOLDER_TEXT"

        /** 輸入內容Key */
        const val INPUT_TEXT = "INPUT_TEXT"

        /** 取消Button文字 */
        private const val ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT"

        /** 確定Button文字 */
        private const val ARG_CONFIRM_BUTTON_TEXT = "ARG_CONFIRM_BUTTON_TEXT"

        /** 說明文字 */
        private const val ARG_REMINDER_TEXT = "ARG_REMINDER_TEXT"

        /** 輸入最大長度 */
        private const val ARG_MAX_LENGTH = "ARG_MAX_LENGTH"

        /** Dialog Fragment是否可取消 */
        private const val ARG_IS_CANCELABLE = "ARG_IS_CANCELABLE"

        /** Dialog 寬度 */
        private const val ARG_DIALOG_WIDTH = "ARG_DIALOG_WIDTH"

        /**
         * Callers listen for the result under this key and read the typed name from the bundle
         * under INPUT_TEXT.
         */
        const val ATTACHMENT_NAMING_DIALOG_FRAGMENT_REQUEST_KEY = "ATTACHMENT_NAMING_DIALOG_FRAGMENT_REQUEST_KEY"

        /**
         *
         * @param dialogTitle Dialog標題
         * @param fieldTitle 欄位標題
         * @param placeholder 輸入框提示
         * @param cancelText 取消Button文字
         * @param confirmText 確定Button文字
         * @param reminderText 說明文字
         * @param maxLength 輸入最大長度
         * @param isCancelable Dialog 可取消
         * @param dialogWidth Diagog 寬度
         *
         * @return AttachmentNamingDialog
         *
         */
        @JvmStatic
        fun newInstance(
            dialogTitle: CharSequence,
            fieldTitle: CharSequence,
            placeholder: CharSequence,
            cancelText: CharSequence = "",
            confirmText: CharSequence = "",
            reminderText: List<CharSequence>,
            maxLength: Int? = null,
            isCancelable: Boolean = true,
            dialogWidth: Int? = null
        ): AttachmentNamingDialog = AttachmentNamingDialog().apply {
            // A null maxLength or dialogWidth is stored as a null value, and the later getInt
            // calls read it back as 0, which the readers treat as no limit or the default width.
            arguments = bundleOf(
                ARG_DIALOG_TITLE_TEXT to dialogTitle,
                ARG_FIELD_TITLE_TEXT to fieldTitle,
                ARG_PLACEHOLDER_TEXT to placeholder,
                ARG_CANCEL_BUTTON_TEXT to cancelText,
                ARG_CONFIRM_BUTTON_TEXT to confirmText,
                ARG_REMINDER_TEXT to ArrayList(reminderText), // List<CharSequence> -> ArrayList
                ARG_MAX_LENGTH to maxLength,
                ARG_IS_CANCELABLE to isCancelable,
                ARG_DIALOG_WIDTH to dialogWidth
            )
        }
    }

    override fun initialize(
        binding: DialogAttachmentNamingBinding, view: View, savedInstanceState: Bundle?
    ) {
        // Applied before the views are filled, so back presses and outside touches follow the
        // caller's choice; the fallback to true matches newInstance's default.
        isCancelable = arguments?.getBoolean(ARG_IS_CANCELABLE, true) ?: true
        doInitialized()
        setListener()
    }

    override fun destroy(binding: DialogAttachmentNamingBinding) {
    }

    /**
     * 初始化畫面
     */
    private fun doInitialized(): TextWatcher = with(binding) {
        tvDialogTitle.text = arguments?.getCharSequence(ARG_DIALOG_TITLE_TEXT)
        tvFileTitle.text = arguments?.getCharSequence(ARG_FIELD_TITLE_TEXT)
        etInput.hint = arguments?.getCharSequence(ARG_PLACEHOLDER_TEXT)
        tvCancel.text = arguments?.getCharSequence(ARG_CANCEL_BUTTON_TEXT)
        tvConfirm.text = arguments?.getCharSequence(ARG_CONFIRM_BUTTON_TEXT)
        // Reminder lines keep the caller's order, and a missing list becomes an empty one.
        tvReminder.text = TextMethod.buildStyledIndentedList(
            arguments?.getCharSequenceArrayList(ARG_REMINDER_TEXT)?.toList().orEmpty(),
            tvReminder
        )
        // The watcher fires only on later edits, so this call shows the counter for the initial
        // empty input.
        setFileNameTextCount()
        // A missing or non-positive max length means no length limit
        arguments?.getInt(ARG_MAX_LENGTH)?.takeIf { it > 0 }?.let {
            etInput.filters = arrayOf(
                InputFilter.LengthFilter(
                    it
                )
            )
        }

        // On each edit, the confirm state follows the text: a blank or whitespace-only input
        // disables confirm.
        etInput.doAfterTextChanged { text ->
            val isBlank = text == null || text.isBlank()
            tvConfirm.isEnabled = !isBlank
            // toString drops the old spans, so each edit restyles the label from plain text. For
            // example, "  " gives the cancel-text colour with no bold, while "a" gives the primary
            // colour in bold.
            val str = binding.tvConfirm.text.toString()
            val span = TextMethod.create(str)
                .color(str, ContextCompat.getColor(
                    requireContext(),
                    if (isBlank) R.color.core_self_improvement_cancel_button_text else R.color.core_button_primary
                ))
                .apply {
                    if (!isBlank) bold(str)
                }
                .build()
            binding.tvConfirm.text = span
            setFileNameTextCount()
        }
    }

    private fun setFileNameTextCount() = with(binding) {
        // With no max length, 0 is passed as the limit.
        tvFileNameCount.text = SelfImprovementHelper.INSTANCE.getColoredCountText(
            root.context,
            etInput.text.toString().length,
            arguments?.getInt(ARG_MAX_LENGTH) ?: 0
        )
    }


    /**
     * 設定 Listener
     */
    private fun setListener() {
        // Cancelling sends no fragment result, so listeners only hear about confirmed names.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // The text is checked again at click time, so a blank name is never sent even if the
            // button is clickable. The text is sent as typed, without trimming.
            if (!binding.etInput.text.isNullOrBlank()) {
                dismiss()
                setFragmentResult(
                    ATTACHMENT_NAMING_DIALOG_FRAGMENT_REQUEST_KEY,
                    bundleOf(INPUT_TEXT to binding.etInput.text.toString())
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // For example, if no width was given, this is 0 and a 1080 px wide screen gives 756 px;
        // any positive custom width is used as is, and the height always wraps the content.
        val customWidth = arguments?.getInt(ARG_DIALOG_WIDTH) ?: 0
        val defaultWidth = (Utils.getScreenWidth(requireActivity()) * 0.7f).toInt()
        dialog?.window?.setLayout(
            if (customWidth <= 0) defaultWidth else customWidth,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

}
