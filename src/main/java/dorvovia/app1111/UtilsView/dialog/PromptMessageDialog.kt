/*
 * Builds a message dialog whose title, message, optional checkbox label, button labels,
 * single-button mode and cancelability are read back from the fragment arguments that newInstance
 * writes. The two style factories color their strings through TextMethod before passing them on to
 * newInstance. During setup, initialize applies cancelability, fills the views, then wires the
 * clicks. Each button click reports the checkbox state to the caller's PromptMessageCallback and
 * then dismisses, and onDismiss reports the close separately.
 */
package dorvovia.app1111.UtilsView.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.android.presentation.base.BaseDialogFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.DialogPromptMessageBinding

class PromptMessageDialog :
    BaseDialogFragment<DialogPromptMessageBinding>(
        DialogPromptMessageBinding::inflate,
    ) {
    // 按鈕與關閉事件的監聽
    private var callback: PromptMessageCallback? = null
    override fun DialogPromptMessageBinding.destroy() {
        // Clearing the reference here means the fragment stops holding the caller's listener, and
        // any later dismiss reaches no callback.
        callback = null
    }

    override fun DialogPromptMessageBinding.initialize(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // requireArguments throws if arguments were never set, so instances must come from a
        // companion factory; with isCancelable false, back press and outside taps no longer close
        // the dialog.
        setCancelable(requireArguments().getBoolean(ARG_IS_CANCELABLE))
        doInitialized()
        setListener()
    }

    private fun doInitialized() {
        binding.run {
            tvTitle.text = arguments?.getCharSequence(ARG_TITLE_TEXT)

            tvMessage.text = arguments?.getCharSequence(ARG_MESSAGE_TEXT)

            cbvCheck.text = arguments?.getCharSequence(ARG_CHECKED_TEXT)
            // The checkbox shows only when its label has non-blank text; with newInstance's
            // default checkedText of "", isNullOrBlank is true, so it stays hidden.
            cbvCheck.isVisible = cbvCheck.text.isNullOrBlank().not()
            cbvCheck.useOldThemeStyle(AppMode.FULL_TIME)

            tvCancel.text = arguments?.getCharSequence(ARG_CANCEL_BUTTON_TEXT)
            tvConfirm.text = arguments?.getCharSequence(ARG_CONFIRM_BUTTON_TEXT)
            // In single-button mode the cancel group is hidden, so only confirm remains and its
            // click routes to onSingleButton instead of onConfirm.
            groupCancel.isVisible = isSingleButton().not()
        }
    }

    private fun isSingleButton() = requireArguments().getBoolean(ARG_IS_SINGLE_BUTTON)

    private fun setListener() {
        binding.run {
            tvCancel.setOnClickListener {
                // onCancel fires only from this button; closing by back press or an outside tap
                // never calls it.
                callback?.onCancel(cbvCheck.isChecked)
                dismiss()
            }
            tvConfirm.setOnClickListener {
                if (isSingleButton()) {
                    // Exactly one of onSingleButton or onConfirm is called, chosen by the same
                    // flag that hid the cancel group, before dismiss is requested.
                    callback?.onSingleButton(cbvCheck.isChecked)
                } else {
                    callback?.onConfirm(cbvCheck.isChecked)
                }
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the dialog closes, so a button press reaches the callback through its
        // button method and then here, while back or outside taps reach only this method.
        callback?.onDismiss()
    }

    /**
     * 設定監聽
     */
    fun setCallback(callback: PromptMessageCallback): PromptMessageDialog {
        // Returns the dialog itself so the call can be chained onto a factory result before
        // showing it.
        this.callback = callback
        return this
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface PromptMessageCallback {
        fun onConfirm(checked: Boolean) {}
        fun onSingleButton(checked: Boolean) {}

        fun onCancel(checked: Boolean) {}

        fun onDismiss() {}
    }

    companion object {
        private const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        private const val ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT"
        private const val ARG_CHECKED_TEXT = "ARG_CHECKED_TEXT"
        private const val ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT"
        private const val ARG_CONFIRM_BUTTON_TEXT = "ARG_CONFIRM_BUTTON_TEXT"
        private const val ARG_IS_SINGLE_BUTTON = "ARG_IS_SINGLE_BUTTON"
        private const val ARG_IS_CANCELABLE = "ARG_IS_CANCELABLE"

        @JvmStatic
        fun newInstance(
            title: CharSequence,
            message: CharSequence,
            checkedText: CharSequence = "",
            cancelText: CharSequence = "",
            confirmText: CharSequence = "",
            isSingleButton: Boolean = false,
            isCancelable: Boolean = true,
        ): PromptMessageDialog {
            // This is the only place the seven values are written, each under its private key;
            // initialize and doInitialized read them back.
            return PromptMessageDialog().apply {
                arguments =
                    bundleOf(
                        ARG_TITLE_TEXT to title,
                        ARG_MESSAGE_TEXT to message,
                        ARG_CHECKED_TEXT to checkedText,
                        ARG_CANCEL_BUTTON_TEXT to cancelText,
                        ARG_CONFIRM_BUTTON_TEXT to confirmText,
                        ARG_IS_SINGLE_BUTTON to isSingleButton,
                        ARG_IS_CANCELABLE to isCancelable,
                    )
            }
        }

        /**
         * 一般文字提示對話視窗
         * @param context 用來實例化色碼值的 context
         * @param title 標題的文字
         * @param message 訊息內容的文字
         * @param checkedText 表態勾選的文字
         * @param cancelText 取消按鈕的文字
         * @param confirmText 確認按鈕的文字
         * @param isSingleButton 是否為單按鈕 狀態 true 為是
         * @param isCancelable 是否可觸碰畫面外或按下返回鍵 true 為是
         * @return PromptMessageDialog 對話視窗
         */
        @JvmStatic
        fun newInstanceWithDefaultStyle(
            context: Context,
            title: String,
            message: String,
            checkedText: String = "",
            cancelText: String = "",
            confirmText: String = "",
            isSingleButton: Boolean = false,
            isCancelable: Boolean = true,
        ): PromptMessageDialog {
            // Title and confirm text get core_text_on_primary, message gets core_text_primary, and
            // checkbox and cancel text get core_text_hint, with each color resolved through the
            // given context at creation time.
            return newInstance(
                TextMethod.changeColorFromText(
                    title,
                    ContextCompat.getColor(context, R.color.core_text_on_primary),
                ),
                TextMethod.changeColorFromText(
                    message,
                    ContextCompat.getColor(context, R.color.core_text_primary),
                ),
                TextMethod.changeColorFromText(
                    checkedText,
                    ContextCompat.getColor(context, R.color.core_text_hint),
                ),
                TextMethod.changeColorFromText(
                    cancelText,
                    ContextCompat.getColor(context, R.color.core_text_hint),
                ),
                TextMethod.changeColorFromText(
                    confirmText,
                    ContextCompat.getColor(context, R.color.core_text_on_primary),
                ),
                isSingleButton,
                isCancelable,
            )
        }

        /**
         * 錯誤/警告 文字提示對話視窗
         * @param context 用來實例化色碼值的 context
         * @param title 標題的文字
         * @param message 訊息內容的文字
         * @param checkedText 表態勾選的文字
         * @param cancelText 取消按鈕的文字
         * @param confirmText 確認按鈕的文字
         * @param isSingleButton 是否為單按鈕 狀態 true 為是
         * @param isCancelable 是否可觸碰畫面外或按下返回鍵 true 為是
         * @return PromptMessageDialog 對話視窗
         */
        @JvmStatic
        fun newInstanceWithErrorStyle(
            context: Context,
            title: String,
            message: String,
            checkedText: String = "",
            cancelText: String = "",
            confirmText: String = "",
            isSingleButton: Boolean = false,
            isCancelable: Boolean = true,
        ): PromptMessageDialog {
            // Differs from the default style only in title and confirm text, which take
            // core_text_error.
            return newInstance(
                TextMethod.changeColorFromText(
                    title,
                    ContextCompat.getColor(context, R.color.core_text_error),
                ),
                TextMethod.changeColorFromText(
                    message,
                    ContextCompat.getColor(context, R.color.core_text_primary),
                ),
                TextMethod.changeColorFromText(
                    checkedText,
                    ContextCompat.getColor(context, R.color.core_text_hint),
                ),
                TextMethod.changeColorFromText(
                    cancelText,
                    ContextCompat.getColor(context, R.color.core_text_hint),
                ),
                TextMethod.changeColorFromText(
                    confirmText,
                    ContextCompat.getColor(context, R.color.core_text_error),
                ),
                isSingleButton,
                isCancelable,
            )
        }
    }
}
