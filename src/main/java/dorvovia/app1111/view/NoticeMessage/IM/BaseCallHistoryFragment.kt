/*
 * Gives call-history screens a shared voice-call flow built from dialogs and a microphone
 * permission request. A subclass either passes a Blocked result to showCallBlockedDialog, which
 * picks one explanatory dialog or toast, or calls showCallConfirmDialog for a confirmation modal.
 * Confirming stores the uNo and CallHistory pair in pendingCallData and then requests
 * RECORD_AUDIO. The permission callback reads that pair to start CallActivity, or offers the app
 * settings page when refused, and clears the pair either way. All dialogs and toasts are shown on
 * childFragmentManager, so they belong to this fragment.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.Manifest
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContracts

import com.jaldelin.activity.CallActivity
import com.jaldelin.model.OrganizationNo

import dorvovia.app1111.DataEnum.CallHistory
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.dialog.modal.ModalDialog
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.widget.alert.CustomToast
import dorvovia.app1111.core_lib.widget.button.MainButtonView
import dorvovia.app1111.view.home.setting.voipSetting.VoipSettingFragment

import kotlin.Pair

/**
 * Subclasses run the call check themselves; this class only reacts to its outcome and to the
 * permission result.
 */
abstract class BaseCallHistoryFragment : JobBaseFragment() {
    // 暫存引數，用於權限回調
    protected var pendingCallData: Pair<Int, CallHistory>? = null

    /**
     * Registered in a property initializer so registration happens during construction, since the
     * Activity Result API requires registering before the fragment is created.
     */
    private val microphonePermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) {
                // If no pair is stored, a granted result starts nothing.
                pendingCallData?.let { (uNo, callData) ->
                    handleMicrophonePermissionGranted(uNo, callData)
                }
            } else {
                // A refusal leads to the settings prompt; the stored pair is dropped, so the user
                // must start the call again after granting.
                handleMicrophonePermissionDenied()
            }
            // Cleared for both outcomes so a later result cannot reuse an earlier call's data.
            pendingCallData = null
        }

    // 語音通話處理麥克風權限被拒絕
    private fun handleMicrophonePermissionDenied() {
        // The settings button opens this app's system details page, where the microphone can be
        // enabled by hand; the other callbacks only defer to the interface defaults.
        PromptMessageDialog
            .newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(core_lib.R.string.instantMessage_microphonePermissionRequest),
                getTranslatedText(core_lib.R.string.instantMessage_openMicrophonePermissionHint),
                "",
                getTranslatedText(core_lib.R.string.resume_reject),
                getTranslatedText(core_lib.R.string.g_setting),
            ).setCallback(
                object : PromptMessageDialog.PromptMessageCallback {
                    override fun onSingleButton(checked: Boolean) {
                        super.onSingleButton(checked)
                    }

                    override fun onConfirm(checked: Boolean) {
                        startActivity(
                            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // The package scheme with this app's package name, giving
                                // package:<name>, selects which app's details page opens.
                                data =
                                    Uri.fromParts(
                                        "package",
                                        requireActivity().packageName,
                                        null,
                                    )
                            },
                        )
                    }

                    override fun onCancel(checked: Boolean) {
                        super.onCancel(checked)
                    }

                    override fun onDismiss() {
                        super.onDismiss()
                    }
                },
            ).show(childFragmentManager)
    }

    // 語音通話允許麥克風權限後直接轉至通話頁
    private fun handleMicrophonePermissionGranted(
        uNo: Int,
        callData: CallHistory,
    ) {
        // Builds the call intent from the stored history entry; companyId is passed as a String
        // and the last argument is always an empty list.
        val intent =
            CallActivity.intentCallOrganization(
                requireContext(),
                OrganizationNo(uNo),
                callData.companyName,
                callData.companyLogoUrl,
                callData.jobId,
                callData.jobName,
                callData.companyId.toString(),
                emptyList(),
            )
        startActivity(intent)
    }

    /**
     * Maps each Blocked subtype to exactly one dialog or toast; the when lists all seven subtypes,
     * so a new subtype needs its own branch here.
     */
    protected fun showCallBlockedDialog(
        reason: CallCheckResult.Blocked,
        onCompanyInvalid: () -> Unit = {},
    ) {
        when (reason) {
            CallCheckResult.Blocked.SystemBlocked -> showSystemBlockedDialog()
            CallCheckResult.Blocked.CompanyBlocked -> showCompanyBlockedDialog()
            CallCheckResult.Blocked.JobVoiceDisabled -> showJobNotOpenVoipDialog()
            CallCheckResult.Blocked.JobExpired -> showJobExpiredDialog()
            CallCheckResult.Blocked.UserVoiceDisabled -> showNotOpenVoipDialog()
            // The only case that also runs the caller's callback, after the toast is shown; the
            // default callback does nothing.
            CallCheckResult.Blocked.CompanyInvalid -> {
                showCompanyInvalidDialog()
                onCompanyInvalid()
            }
            CallCheckResult.Blocked.OtherError -> showOtherErrorDialog()
        }
    }

    // 語音通話提醒
    protected fun showCallConfirmDialog(
        uNo: Int,
        data: CallHistory,
    ) {
        // Cancel and confirm buttons; this dialog only asks for intent, and the permission check
        // comes after confirmation.
        ModalDialog
            .newInstance(
                AppMode.FULL_TIME,
                getTranslatedText(core_lib.R.string.notification_call_voice_action),
                getTranslatedText(core_lib.R.string.notification_call_voice_confirm_message),
                "",
                getTranslatedText(core_lib.R.string.g_cancel),
                getTranslatedText(core_lib.R.string.notification_call_voice_confirm_action),
                MainButtonView.MainButtonViewType.CANCEL,
                MainButtonView.MainButtonViewType.PRIMARY,
                false,
                false,
            ).setCallback(
                object : ModalDialog.Callback {
                    override fun onConfirm() {
                        // Stored before launching because the launcher callback reads the pair; if
                        // permission is already held, the result arrives as granted without a
                        // system prompt.
                        pendingCallData = uNo to data
                        microphonePermissionsLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }

                    override fun onCancel() {
                        super.onCancel()
                    }

                    override fun onDismiss() {
                        super.onDismiss()
                    }

                    override fun onClose() {
                        super.onClose()
                    }
                },
            ).show(childFragmentManager)
    }

    // 職缺過期的 Dialog
    protected fun showJobExpiredDialog() {
        ModalDialog
            .newInstance(
                AppMode.FULL_TIME,
                getTranslatedText(core_lib.R.string.notification_job_expired),
                getTranslatedText(core_lib.R.string.notification_job_expired_call_unavailable),
                "",
                "",
                getTranslatedText(core_lib.R.string.g_ok),
                MainButtonView.MainButtonViewType.CANCEL,
                MainButtonView.MainButtonViewType.PRIMARY,
                false,
                false,
            ).show(childFragmentManager)
    }

    /**
     * Title-only notice with one OK button and no callback.
     */
    private fun showSystemBlockedDialog() {
        ModalDialog
            .newInstance(
                AppMode.FULL_TIME,
                getTranslatedText(core_lib.R.string.instantMessage_featureUnavailableContactSupport),
                "",
                "",
                "",
                getTranslatedText(core_lib.R.string.g_ok),
                MainButtonView.MainButtonViewType.CANCEL,
                MainButtonView.MainButtonViewType.PRIMARY,
                false,
                false,
            ).show(childFragmentManager)
    }

    /**
     * Shown for CompanyBlocked; one OK button and no callback.
     */
    private fun showCompanyBlockedDialog() {
        /**
         * 無法使用語音通話 Dialog
         */
        ModalDialog
            .newInstance(
                AppMode.FULL_TIME,
                getTranslatedText(core_lib.R.string.instantMessage_callUnavailable),
                getTranslatedText(core_lib.R.string.instantMessage_callVoiceUnavailableMessage),
                "",
                "",
                getTranslatedText(core_lib.R.string.g_ok),
                MainButtonView.MainButtonViewType.CANCEL,
                MainButtonView.MainButtonViewType.PRIMARY,
                false,
                false,
            ).show(childFragmentManager)
    }

    /**
     * A toast instead of a modal; showCallBlockedDialog runs onCompanyInvalid right after it.
     */
    private fun showCompanyInvalidDialog() {
        // 默認 Toast
        CustomToast
            .newInstance(
                message = getTranslatedText(core_lib.R.string.instantMessage_companyCannotAnswer),
            ).show(childFragmentManager)
    }

    /**
     * Shown for JobVoiceDisabled, with a single OK button and no callback.
     */
    private fun showJobNotOpenVoipDialog() {
        /**
         * 職缺未開啟語音通話 Dialog
         */
        ModalDialog
            .newInstance(
                AppMode.FULL_TIME,
                getTranslatedText(core_lib.R.string.instantMessage_companyNotOpenVoipTitle),
                getTranslatedText(core_lib.R.string.instantMessage_companyNotOpenVoipContent),
                "",
                "",
                getTranslatedText(core_lib.R.string.g_ok),
                MainButtonView.MainButtonViewType.CANCEL,
                MainButtonView.MainButtonViewType.PRIMARY,
                false,
                false,
            ).show(childFragmentManager)
    }

    /**
     * Shown for UserVoiceDisabled; unlike the job and company cases, its confirm button leads
     * somewhere the setting can be changed.
     */
    private fun showNotOpenVoipDialog() {
        /**
         * 使用者未開啟語音通話 Dialog，確認後前往語音設定頁
         */
        ModalDialog
            .newInstance(
                AppMode.FULL_TIME,
                getTranslatedText(core_lib.R.string.instantMessage_notOpenVoipTitle),
                getTranslatedText(core_lib.R.string.instantMessage_notOpenVoipContent),
                "",
                getTranslatedText(core_lib.R.string.instantMessage_talkToYouLater),
                getTranslatedText(core_lib.R.string.instantMessage_goToOpen),
                MainButtonView.MainButtonViewType.CANCEL,
                MainButtonView.MainButtonViewType.PRIMARY,
                false,
                false,
            ).setCallback(
                object : ModalDialog.Callback {
                    override fun onConfirm() {
                        // Navigates within the app to the voice settings screen, not to the system
                        // settings page used for the microphone.
                        gotoNextPage(
                            fragment = VoipSettingFragment.newInstance(),
                        )
                    }

                    override fun onCancel() {
                        super.onCancel()
                    }

                    override fun onClose() {
                        super.onClose()
                    }

                    override fun onDismiss() {
                        super.onDismiss()
                    }
                },
            ).show(childFragmentManager)
    }

    /**
     * Every OtherError result is presented as a network failure with one OK button.
     */
    private fun showOtherErrorDialog() {
        /**
         * 網路不穩 Dialog
         */
        ModalDialog
            .newInstance(
                AppMode.FULL_TIME,
                getTranslatedText(core_lib.R.string.instantMessage_networkConnectionFailed),
                getTranslatedText(core_lib.R.string.instantMessage_networkConnectionUnstableMessage),
                "",
                "",
                getTranslatedText(core_lib.R.string.g_ok),
                MainButtonView.MainButtonViewType.CANCEL,
                MainButtonView.MainButtonViewType.PRIMARY,
                false,
                false,
            ).show(childFragmentManager)
    }
}
