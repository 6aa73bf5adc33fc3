/*
 * Shows a configurable modal dialog. newInstance packs the title, message, checkbox label, button
 * labels and types, cancelability and close-icon flag into fragment arguments, and initialize
 * reads them back into the inflated views. A view whose text is blank is hidden, then the visible
 * buttons are sized, then click listeners are attached that notify the optional Callback before
 * dismissing. The AppMode argument picks a theme overlay for the layout inflater, so it affects
 * how the view is inflated. The callback lives only in a field set by setCallback and cleared on
 * destroy, so it is not carried in the arguments.
 */
package dorvovia.app1111.core_lib.dialog.modal

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.android.presentation.base.BaseDialogFragment
import core_lib.R
import core_lib.databinding.DialogModalBinding
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.widget.button.MainButtonView.MainButtonViewType

class ModalDialog :
    BaseDialogFragment<DialogModalBinding>(DialogModalBinding::inflate) {

    /**
     * Every use goes through a safe call, so without a callback the buttons still dismiss the
     * dialog.
     */
    private var callback: Callback? = null

    override val screenWidthPercent: Float = 0.9f

    companion object {

        private const val ARG_APP_MODE = "arg_app_mode"

        private const val ARG_TITLE_TEXT = "arg_title_text"
        private const val ARG_MESSAGE_TEXT = "arg_message_text"
        private const val ARG_CHECKED_TEXT = "arg_checked_text"

        private const val ARG_CANCEL_BUTTON_TEXT = "arg_cancel_button_text"
        private const val ARG_CONFIRM_BUTTON_TEXT = "arg_confirm_button_text"
        private const val ARG_CANCEL_BUTTON_TYPE = "arg_cancel_button_type"
        private const val ARG_CONFIRM_BUTTON_TYPE = "arg_confirm_button_type"

        private const val ARG_IS_CANCELABLE = "arg_is_cancelable"
        private const val ARG_SHOW_CLOSE_BUTTON = "arg_show_close_button"

        /**
         * Java callers get overloads for the trailing defaults. Any label left empty hides its
         * view, so the defaults give a dialog with no visible text or buttons.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            appMode: AppMode? = null,
            title: CharSequence = "",
            message: CharSequence = "",
            checkedText: CharSequence = "",
            cancelText: String = "",
            confirmText: String = "",
            cancelButtonType: MainButtonViewType = MainButtonViewType.CANCEL,
            confirmButtonType: MainButtonViewType = MainButtonViewType.PRIMARY,
            isCancelable: Boolean = true,
            showCloseButton: Boolean = true
        ) = ModalDialog().apply {
            // The arguments Bundle is kept across fragment recreation, so all content is stored
            // here rather than in fields.
            arguments = bundleOf(
                ARG_APP_MODE to appMode,
                ARG_TITLE_TEXT to title,
                ARG_MESSAGE_TEXT to message,
                ARG_CHECKED_TEXT to checkedText,
                ARG_CANCEL_BUTTON_TEXT to cancelText,
                ARG_CONFIRM_BUTTON_TEXT to confirmText,
                ARG_CANCEL_BUTTON_TYPE to cancelButtonType,
                ARG_CONFIRM_BUTTON_TYPE to confirmButtonType,
                ARG_IS_CANCELABLE to isCancelable,
                ARG_SHOW_CLOSE_BUTTON to showCloseButton
            )
        }
    }

    /**
     * Read first in onGetLayoutInflater, before the view exists. API 33 and later use the typed
     * getter, and older levels use the untyped one with a safe cast, so a value of the wrong type
     * becomes null.
     */
    private val appMode: AppMode? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_APP_MODE, AppMode::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARG_APP_MODE) as? AppMode
            }
        }
    }

    /**
     * Null leaves the cancel button with whatever type it already has.
     */
    private val cancelType: MainButtonViewType? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_CANCEL_BUTTON_TYPE, MainButtonViewType::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARG_CANCEL_BUTTON_TYPE) as? MainButtonViewType
            }
        }
    }

    /**
     * Null leaves the confirm button with whatever type it already has.
     */
    private val confirmType: MainButtonViewType? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_CONFIRM_BUTTON_TYPE, MainButtonViewType::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARG_CONFIRM_BUTTON_TYPE) as? MainButtonViewType
            }
        }
    }

    /**
     * Content is filled before listeners are attached.
     */
    override fun DialogModalBinding.initialize(view: View, savedInstanceState: Bundle?) {
        doInitialized()
        setListener()
    }

    private fun doInitialized() = with(binding) {
        // Without arguments the dialog stays cancelable and the close icon stays visible.
        isCancelable = arguments?.getBoolean(ARG_IS_CANCELABLE, true) ?: true
        imgClose.isVisible = arguments?.getBoolean(ARG_SHOW_CLOSE_BUTTON, true) ?: true
        cancelType?.let { btnCancel.setType(it) }
        confirmType?.let { btnConfirm.setType(it) }

        // getCharSequence keeps styled text spans.
        val title = arguments?.getCharSequence(ARG_TITLE_TEXT, "")
        val message = arguments?.getCharSequence(ARG_MESSAGE_TEXT, "")
        val checkedText = arguments?.getCharSequence(ARG_CHECKED_TEXT, "")
        val cancelText = arguments?.getString(ARG_CANCEL_BUTTON_TEXT, "")
        val confirmText = arguments?.getString(ARG_CONFIRM_BUTTON_TEXT, "")

        tvTitle.text = title
        tvDescription.text = message
        cbvCheck.text = checkedText
        // orEmpty covers the case where arguments are null.
        btnCancel.setText(cancelText.orEmpty())
        btnConfirm.setText(confirmText.orEmpty())

        // Blank means null, empty or whitespace only, so a title of " " hides the title view.
        tvTitle.isVisible = !title.isNullOrBlank()
        tvDescription.isVisible = !message.isNullOrBlank()
        cbvCheck.isVisible = !checkedText.isNullOrBlank()
        btnCancel.isVisible = !cancelText.isNullOrBlank()
        btnConfirm.isVisible = !confirmText.isNullOrBlank()

        // Has to run after the visibility lines, because it branches on isVisible.
        updateButtonWidthPercent()
    }

    private fun setConstraintWidthPercent(view: View, percent: Float) {
        // A view that is not a direct ConstraintLayout child is left unchanged. Assigning the
        // params back requests a new layout.
        val layoutParams = (view.layoutParams as? ConstraintLayout.LayoutParams) ?: return
        layoutParams.matchConstraintPercentWidth = percent
        view.layoutParams = layoutParams
    }

    private fun setListener(): Unit = with(binding) {
        // The specific event is reported first. dismiss() then leads to onDismiss, which reports
        // onDismiss as well.
        imgClose.setOnClickListener {
            callback?.onClose()
            dismiss()
        }
        btnCancel.setButtonClick {
            callback?.onCancel()
            dismiss()
        }
        btnConfirm.setButtonClick {
            callback?.onConfirm()
            dismiss()
        }
    }

    private fun updateButtonWidthPercent(): Unit = with(binding) {
        // If both buttons are visible, each gets 0.45 of the width. If only one is visible, it
        // gets 0.9. If neither is visible, nothing changes.
        when {
            btnConfirm.isVisible && btnCancel.isVisible -> {
                setConstraintWidthPercent(btnCancel, 0.45F)
                setConstraintWidthPercent(btnConfirm, 0.45F)
            }
            btnConfirm.isVisible -> {
                setConstraintWidthPercent(btnConfirm, 0.9F)
            }
            btnCancel.isVisible -> {
                setConstraintWidthPercent(btnCancel, 0.9F)
            }
        }
    }

    /**
     * Runs for every dismissal, including back press or an outside touch when the dialog is
     * cancelable, not only button clicks.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    /**
     * After the binding is torn down, later events reach no callback.
     */
    override fun DialogModalBinding.destroy() {
        callback = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // With no mode, the inflater is returned unthemed.
        val currentAppMode = appMode ?: return inflater
        // For example, PART_TIME uses the PartTime overlay, FAST_ON_JOB uses InstantJob, and any
        // other mode uses FullTime.
        val contextTheme = when (currentAppMode) {
            AppMode.PART_TIME -> R.style.ThemeOverlay_Job1111_PartTime
            AppMode.FAST_ON_JOB -> R.style.ThemeOverlay_Job1111_InstantJob
            else -> R.style.ThemeOverlay_Job1111_FullTime
        }

        val contextThemeWrapper = ContextThemeWrapper(requireContext(), contextTheme)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    /**
     * Every method has an empty default, so implementers override only what they need.
     */
    interface Callback {
        fun onDismiss() {}
        fun onCancel() {}
        fun onConfirm() {}
        fun onClose() {}
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    fun setCallback(callback: Callback): ModalDialog {
        this.callback = callback
        return this
    }
}
