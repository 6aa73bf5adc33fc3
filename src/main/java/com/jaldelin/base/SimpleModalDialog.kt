/*
 * A generic modal built on BaseDialogFragment. newInstance stores texts and flags in the arguments
 * bundle, initialize reads them back to fill, show or hide the views, and each button reports to
 * the Callback from setCallback before dismissing. The callback lives in a plain field, not in
 * arguments, and destroy clears it. onDismiss forwards every dismissal to that same callback.
 */
package com.jaldelin.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import se.talvitec.mumla.databinding.SimpleDialogModalBinding

class SimpleModalDialog :
    BaseDialogFragment<SimpleDialogModalBinding>(SimpleDialogModalBinding::inflate) {

    private var callback: Callback? = null

    override fun destroy(binding: SimpleDialogModalBinding) {
        callback = null
    }

    override fun initialize(
        binding: SimpleDialogModalBinding,
        view: View,
        savedInstanceState: Bundle?
    ) {
        doInitialized()
        setListener()
    }

    private fun doInitialized() = with(binding) {
        // Missing arguments fall back to a cancelable dialog.
        this@SimpleModalDialog.isCancelable = (arguments?.getBoolean(ARG_IS_CANCELABLE, true)) ?: true

        // The close icon is hidden only when the flag is stored as false; with no arguments it
        // stays shown.
        imgClose.isGone = (arguments?.getBoolean(ARG_SHOW_CLOSE_BUTTON, true)) == false

        val title = arguments?.getCharSequence(ARG_TITLE_TEXT, "")
        val message = arguments?.getCharSequence(ARG_MESSAGE_TEXT, "")
        val confirmText = arguments?.getString(ARG_CONFIRM_BUTTON_TEXT, "")
        val cancelText = arguments?.getString(ARG_CANCEL_BUTTON_TEXT, "")

        tvTitle.text = title
        tvDescription.text = message
        btnConfirm.text = confirmText ?: ""
        btnCancel.text = cancelText ?: ""

        // Blank texts hide their views. With newInstance's defaults only the close icon remains,
        // and a button appears only when its label is given.
        tvTitle.isVisible = !title.isNullOrBlank()
        tvDescription.isVisible = !message.isNullOrBlank()
        btnConfirm.isVisible = !confirmText.isNullOrBlank()
        btnCancel.isVisible = !cancelText.isNullOrBlank()
    }

    private fun setListener() = with(binding) {
        // The callback goes first, then dismiss, which also triggers onDismiss, so one click can
        // reach the callback twice.
        imgClose.setOnClickListener {
            callback?.onClose()
            dismiss()
        }

        btnConfirm.setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }

        btnCancel.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    /**
     * All methods default to no-ops, so implementers override only the events they need.
     */
    interface Callback {
        fun onConfirm() {}
        fun onCancel() {}
        fun onClose() {}
        fun onDismiss() {}
    }

    /**
     * Returns this so it can be chained between newInstance and show.
     */
    fun setCallback(callback: Callback): SimpleModalDialog {
        this.callback = callback
        return this
    }

    companion object {
        private const val ARG_TITLE_TEXT = "arg_title_text"
        private const val ARG_MESSAGE_TEXT = "arg_message_text"
        private const val ARG_CHECKED_TEXT = "arg_checked_text"
        private const val ARG_CANCEL_BUTTON_TEXT = "arg_cancel_button_text"
        private const val ARG_CONFIRM_BUTTON_TEXT = "arg_confirm_button_text"
        private const val ARG_IS_CANCELABLE = "arg_is_cancelable"
        private const val ARG_SHOW_CLOSE_BUTTON = "arg_show_close_button"

        @JvmStatic
        fun newInstance(
            title: CharSequence = "",
            message: CharSequence = "",
            checkedText: CharSequence = "",
            cancelText: String = "",
            confirmText: String = "",
            isCancelable: Boolean = true,
            showCloseButton: Boolean = true,
        ) = SimpleModalDialog().apply {
            arguments = bundleOf(
                ARG_TITLE_TEXT to title,
                ARG_MESSAGE_TEXT to message,
                ARG_CHECKED_TEXT to checkedText,
                ARG_CANCEL_BUTTON_TEXT to cancelText,
                ARG_CONFIRM_BUTTON_TEXT to confirmText,
                ARG_IS_CANCELABLE to isCancelable,
                ARG_SHOW_CLOSE_BUTTON to showCloseButton,
            )
        }
    }
}
