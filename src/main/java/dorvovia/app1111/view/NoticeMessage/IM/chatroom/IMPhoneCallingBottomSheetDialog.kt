/*
 * Shows a bottom sheet that offers up to three ways to place a call: network phone, mobile and
 * telephone. The choices and both numbers come from the fragment arguments written by newInstance.
 * On setup the sheet sets its translated texts, then decides which buttons and separators are
 * visible, then wires the clicks. Each click reports the choice to a Callback supplied through
 * setCallback and then dismisses the sheet.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.android.presentation.base.BaseBottomSheetDialogFragment

import core_lib.R

import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.databinding.DialogBottomSheetImPhoneCallingBinding

class IMPhoneCallingBottomSheetDialog : BaseBottomSheetDialogFragment<DialogBottomSheetImPhoneCallingBinding>(
    DialogBottomSheetImPhoneCallingBinding::inflate
) {
    /**
     * Every method has an empty default body, so a caller overrides only the choices it handles.
     */
    interface Callback {
        fun onNetworkPhoneClicked() {}

        fun onMobileClicked(number: String) {}

        fun onTelephoneClicked(number: String) {}
    }

    /**
     * When the arguments are missing, this falls back to true, so the network phone button is
     * shown by default.
     */
    private val networkPhoneEnabled: Boolean by lazy { arguments?.getBoolean(ARG_NETWORK_PHONE_ENABLED, true) ?: true }
    /**
     * An absent or empty number falls back to an empty string, and doWithInitialized-style
     * visibility checks then hide the matching button.
     */
    private val mobileNumber: String by lazy { arguments?.getString(ARG_MOBILE_NUMBER, "") ?: "" }
    private val telephoneNumber: String by lazy { arguments?.getString(ARG_TELEPHONE_NUMBER, "") ?: "" }
    /**
     * The callback is kept only in this field and is not stored in the arguments, so it must be
     * set through setCallback.
     */
    private var callback: Callback? = null

    override fun DialogBottomSheetImPhoneCallingBinding.destroy() {
        // Clearing the callback here means the dialog no longer holds a reference to the caller
        // once this teardown runs.
        callback = null
    }

    override fun DialogBottomSheetImPhoneCallingBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    private fun doInitialized() = with(binding) {
        // For example, with network enabled, mobile "123" and telephone "", the mobile button is
        // shown and the telephone button is hidden. The network separator is shown and the mobile
        // separator is hidden.
        btnNetworkPhone.isVisible = networkPhoneEnabled
        btnMobile.isVisible = mobileNumber.isNotBlank()
        btnTelePhone.isVisible = telephoneNumber.isNotBlank()

        // 網路電話分隔線 只有網路電話顯示且手機或市話也有顯示 才會顯示
        spaceNetworkPhone.isVisible = btnNetworkPhone.isVisible && (btnMobile.isVisible || btnTelePhone.isVisible)
        // 手機與市話分隔線 只有都顯示才會顯示
        spaceMobile.isVisible = btnMobile.isVisible && btnTelePhone.isVisible

    }

    private fun setListener() = with(binding) {
        sheetHeader.setTrailingIconClick { dismiss() }
        // Each button dismisses the sheet even when no callback was set.
        btnNetworkPhone.setOnClickListener {
            callback?.onNetworkPhoneClicked()
            dismiss()
        }
        btnMobile.setOnClickListener {
            callback?.onMobileClicked(mobileNumber)
            dismiss()
        }
        btnTelePhone.setOnClickListener {
            callback?.onTelephoneClicked(telephoneNumber)
            dismiss()
        }
    }

    private fun translatedTextOnView() = with(binding) {
        sheetHeader.title = getTranslatedText(R.string.instantMessage_phoneCallMethod)
        btnNetworkPhone.setTitle(
            title = getTranslatedText(R.string.instantMessage_networkCallTitle),
        )
        btnNetworkPhone.setMessage(
            message = getTranslatedText(R.string.instantMessage_networkCallSubtitle),
        )
        // The number is formatted into the title here.
        btnMobile.setTitle(
            title = getTranslatedText(R.string.instantMessage_mobileCallTitle, mobileNumber),
        )
        btnMobile.setMessage(
            message = getTranslatedText(R.string.instantMessage_mobileCallSubtitle),
        )
        btnTelePhone.setTitle(
            title = getTranslatedText(R.string.instantMessage_telephoneTitle, telephoneNumber),
        )
        btnTelePhone.setMessage(
            message = getTranslatedText(R.string.instantMessage_telephoneSubtitle),
        )
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback): IMPhoneCallingBottomSheetDialog {
        this.callback = callback
        return this
    }

    companion object {
        private const val ARG_NETWORK_PHONE_ENABLED = "arg_network_phone_enabled"
        private const val ARG_MOBILE_NUMBER = "arg_mobile_number"
        private const val ARG_TELEPHONE_NUMBER = "arg_telephone_number"

        @JvmStatic
        fun newInstance(networkPhoneEnabled: Boolean, mobileNumber: String, telephoneNumber: String) = IMPhoneCallingBottomSheetDialog().apply {
            arguments = bundleOf(
                ARG_NETWORK_PHONE_ENABLED to networkPhoneEnabled,
                ARG_MOBILE_NUMBER to mobileNumber,
                ARG_TELEPHONE_NUMBER to telephoneNumber,
            )
        }
    }
}
