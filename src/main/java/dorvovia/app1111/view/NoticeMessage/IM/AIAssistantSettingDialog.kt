/*
 * Shows a bottom sheet of AI assistant settings. It has two switches that are backed by
 * PreferenceHelper flags and a row that clears chat history after a confirmation prompt. On
 * creation, initialize sets the translated labels, loads the stored flags into the switches, and
 * only then attaches the listeners that write changes back. Deleting history is reported to the
 * host through an optional Callback, which must be registered with setCallback and is cleared when
 * the view is destroyed.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.android.presentation.base.BaseBottomSheetDialogFragment
import core_lib.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.DialogFragmentAiAssistantSettingBinding

class AIAssistantSettingDialog : BaseBottomSheetDialogFragment<DialogFragmentAiAssistantSettingBinding>(
    DialogFragmentAiAssistantSettingBinding::inflate
) {

    /**
     * Held only between setCallback and destroy; a null value makes a confirmed delete just
     * dismiss the sheet.
     */
    private var callback: Callback? = null


    companion object {
        /**
         * The bundle is empty because the dialog reads all its state from PreferenceHelper rather
         * than from arguments.
         */
        fun newInstance(): AIAssistantSettingDialog = AIAssistantSettingDialog().apply {
            val args = bundleOf()
            arguments = args
        }
    }

    interface Callback {
        /**
         * This has a default no-op body, so an implementer can omit it.
         */
        fun onDeleteChatHistory() {}
    }

    override fun DialogFragmentAiAssistantSettingBinding.destroy() {
        // Dropping the host's callback here keeps the dialog from holding a reference to it after
        // its view is gone.
        callback = null
    }

    override fun DialogFragmentAiAssistantSettingBinding.initialize(view: View, savedInstanceState: Bundle?) {
        translatedTextOnView()
        // The switches get their stored values before setListener runs, so this initial sync
        // happens while no change listener is attached yet.
        doInitialized()
        setListener()
    }

    /**
     * Returns this so the call can be chained directly after newInstance().
     */
    fun setCallback(callback: Callback): AIAssistantSettingDialog {
        this.callback = callback
        return this
    }

    private fun displayDeleteChatHistoryPrompt() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            requireContext(),
            getTranslatedText(R.string.instantMessage_deleteHistoryPromptTitle),
            getTranslatedText(R.string.instantMessage_deleteHistoryPromptContent),
            cancelText = getTranslatedText(R.string.g_cancel),
            confirmText = getTranslatedText(R.string.instantMessage_confirmDelete),
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm(isAlertSetting: Boolean) {
                // The host is notified first and then this settings sheet closes; the prompt
                // itself is shown in childFragmentManager.
                callback?.onDeleteChatHistory()
                dismiss()
            }
        }).show(childFragmentManager)
    }

    private fun doInitialized() {
        val binding = binding
        binding.swFlowAvatar.setChecked(PreferenceHelper.aiAssistantDisplay)
        binding.swJobRecommended.setChecked(PreferenceHelper.aiAssistantJobRecommend)
    }

    private fun setListener() {
        val binding = binding
        // Turning the avatar switch off shows an informational tip. Turning it on shows nothing.
        binding.swFlowAvatar.setOnCheckedChangeListener { isChecked, _ ->
            if (!isChecked) {
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    requireContext(),
                    getTranslatedText(R.string.g_tips),
                    getTranslatedText(R.string.instantMessage_takeABreakTips),
                    checkedText = getTranslatedText(R.string.home_noLongerAppeared),
                    confirmText = getTranslatedText(R.string.resume_iGotIt)
                ).show(childFragmentManager)
            }

            // The preference is written on every toggle, whether or not the tip was shown.
            PreferenceHelper.aiAssistantDisplay = isChecked
        }
        binding.swJobRecommended.setOnCheckedChangeListener { isChecked, _ ->
            PreferenceHelper.aiAssistantJobRecommend = isChecked
        }
        binding.clDeleteHistory.setOnClickListener {
            displayDeleteChatHistoryPrompt()
        }
    }

    private fun translatedTextOnView() {
        val binding = binding
        binding.tvShowFlowAvatar.text = getTranslatedText(R.string.instantMessage_showAiHead)
        binding.tvJobRecommended.text = getTranslatedText(R.string.instantMessage_jobRecommended)
        binding.tvDeleteHistory.text = getTranslatedText(R.string.instantMessage_deleteHistory)
    }

}
