/*
 * Builds the member settings page and keeps it in step with a view model's state. It covers
 * fingerprint quick login, account actions, Facebook/Google/Line binding, resume blocking counts,
 * phone and email verification, language, VoIP, dark mode, the AI assistant, search history and
 * logout. After the view is created, default texts are set, tools are prepared and two flows are
 * collected: UI state and HTTP results. Each state emission re-renders every section and may also
 * run a bind, unbind or logout event. Clicks open prompt dialogs whose callback objects, handed
 * this fragment, drive the view model. Third-party sign-in results come back through
 * onActivityResult or the Facebook callback, are saved with PreferenceHelper and are sent to
 * viewModel.bindAccount.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.bundleOf
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.LanguageListResponse
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi
import com.jaldelin.model.VoipSetting
import dorvovia.app1111.R
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.ThirdPartyBindingMethod
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.dialog.languageModifyDialog.LanguageModifyDialogFragment
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentSettingMemberBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.Fingerprint.FingerprintCallback
import dorvovia.app1111.view.Login.Fingerprint.FingerprintVerifyManager
import dorvovia.app1111.view.Login.ThirdPartyBindingAccountFragment
import dorvovia.app1111.view.home.setting.ChangePasswordFragment
import dorvovia.app1111.view.home.setting.ChatBlockListFragment
import dorvovia.app1111.view.home.setting.LockCompanyFragment
import dorvovia.app1111.view.home.setting.LockTradeFragment
import dorvovia.app1111.view.home.setting.MemoRecommend.SelfRecommendedFragment
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment
import dorvovia.app1111.view.home.setting.voipSetting.VoipSettingFragment
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Screen-level controller; it holds no data of its own beyond references to tools, and every
 * displayed value comes from SettingMemberViewModel.UIState.
 */
class SettingMemberFragment : JobBaseFragment() {

    /**
     * Holds the argument key, the Google request code and the factory that callers use in place of
     * the constructor.
     */
    companion object {
        /**
         * Bundle key under which newInstance stores the scroll flag and scrollResumeManager reads
         * it back.
         */
        private const val ARG_SCROLL_RESUME_MANAGER = "arg_scroll_resume_manager"
        /**
         * onActivityResult compares the request code against this value to route a result into the
         * Google sign-in branch, so the Google sign-in intent must be started with this same code
         * to be handled.
         */
        private const val REQUEST_CODE_GOOGLE_BIND = 0

        @JvmStatic
        fun newInstance(
            scrollResumeManager: Boolean = false
        ): SettingMemberFragment {
            // Storing the flag in arguments, not in a field, lets it survive fragment recreation;
            // for example, newInstance(true) makes doInitialized scroll to the resume section.
            return SettingMemberFragment().apply {
                this.arguments = bundleOf(
                    ARG_SCROLL_RESUME_MANAGER to scrollResumeManager
                )
            }
        }
    }

    // region ViewBinding Declare
    private var _binding: FragmentSettingMemberBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; any callback that
     * reaches binding after _binding is cleared throws a NullPointerException.
     */
    private val binding get() = _binding!!
    // endregion ViewBinding Declare


    // region Default Parameters
    internal val viewModel by viewModel<SettingMemberViewModel>()

    // region Fingerprint
    private var builder: FingerprintVerifyManager.Builder? = null
    /**
     * The builder is kept beside the manager because checkFingerprint(builder) needs it again in
     * onResume and in the confirm dialog; both are created in setupFingerprintTools and cleared in
     * onDestroyView.
     */
    private var mFingerprintVerifyManager: FingerprintVerifyManager? = null
    // endregion Fingerprint


    private val scrollResumeManager: Boolean by lazy { arguments?.getBoolean(ARG_SCROLL_RESUME_MANAGER) ?: false }

    /**
     * Lazily bound to the application context; the first access must happen while the fragment is
     * attached, because requireContext throws otherwise.
     */
    private val mDataManager: DataManager by lazy { DataManager.getInstance(requireContext().applicationContext) }
    /**
     * Created in setupFacebookLoginCallback and fed every activity result in onActivityResult,
     * which is how Facebook login outcomes reach the registered FacebookCallback.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Internal so the Google prompt callback class can reach it; it is built in
     * setupGoogleSignInClient, its access is revoked after an id is read, and it is cleared with
     * the view.
     */
    internal var mGoogleSignInClient: GoogleSignInClient? = null

    // 返回此頁時是否需重新檢查指紋
    internal var isGettingFingerprint = false
    /**
     * Read from resources on first use, so first access needs an attached fragment.
     */
    internal val lineChannelID: String by lazy { getString(R.string.line_channel_id) }


    /**
     * Supplies the VoIP row's trailing text, its colour and its subtitle for setupVoipItem.
     */
    private val voipItemHelper by lazy { VoipItemHelper() }
    // endregion Default Parameters


    // region Override Base Function

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent container; the returned
        // root is the view the framework attaches.
        _binding = FragmentSettingMemberBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Texts are set before the observer starts, so that state rendering can overwrite default
     * subtitles. Fingerprint, Facebook and Google tools exist before any listener can use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        translatedTextOnView()
        doInitialized()

        setObserver()
        setListener()
    }

    /**
     * Drops the view binding and the sign-in and fingerprint helpers with the view; after this,
     * binding must not be touched until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mFingerprintVerifyManager = null
        builder = null

        callbackManager = null
        mGoogleSignInClient = null

        _binding = null
    }

    /**
     * Runs on every return to this page, so counts and flags changed on a sub-page (for example
     * blocked companies) are reloaded.
     */
    override fun onResume() {
        super.onResume()

        // 更新資料
        viewModel.refreshAllData()

        // 處理指紋登入
        if (isGettingFingerprint) {
            // Cleared before the check, so a failing check is not retried on the next resume.
            isGettingFingerprint = false // 首先要關閉進入條件
            // When the device passes the check, the system fingerprint prompt opens and its
            // outcome arrives through the builder's callbacks; otherwise the setting is switched
            // off at once.
            if (mFingerprintVerifyManager?.checkFingerprint(builder) == true)
                mFingerprintVerifyManager?.showFingerprint() // 開啟系統指紋功能
            else
                toggleFingerprint(false) // 設定失敗
        }
    }

    /**
     * Routes sign-in results by request code; the Facebook callback manager sees every result
     * first and ignores those that are not its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 綁定結果 Google、Facebook
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        // Only two request codes are handled here: the Google code and 501, which is treated as a
        // Line login result. Any other code is left to the callback manager alone.
        if (requestCode == REQUEST_CODE_GOOGLE_BIND) {
            // Google 綁定回應
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the catch
                // below only logs it, so the user sees no message for that case.
                val account = task.getResult(ApiException::class.java)
                // A signed-in account without an id is turned into an exception, so it takes the
                // same logged-only path as a failed sign-in.
                val googleId = account.id ?: throw IllegalStateException("Google Id is NULL")
                // Saved before bindAccount because handleBindAccountEvent later reads the id back
                // through PreferenceHelper.getGoogleId when the server answer arrives.
                PreferenceHelper.setGoogleId(googleId)
                viewModel.bindAccount(SettingMemberViewModel.SignInWay.GOOGLE, googleId)
                // Runs after the id has been captured, so revoking access does not affect the bind
                // request already sent.
                mGoogleSignInClient?.revokeAccess()
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        } else if (requestCode == 501) {
            // Line 綁定回應
            val result = LineLoginApi.getLoginResultFromIntent(data)
            try {
                // A SUCCESS result without a profile does nothing; a profile with a null userId
                // throws and is logged by the catch.
                when (result.responseCode) {
                    LineApiResponseCode.SUCCESS -> {
                        if (result.lineProfile != null) {
                            result.lineProfile?.userId?.let { lineId ->
                                PreferenceHelper.setLineId(lineId)
                                // The Line id is saved first for the same reason as the Google id:
                                // handleBindAccountEvent reads it back later.
                                viewModel.bindAccount(SettingMemberViewModel.SignInWay.LINE, lineId)
                            } ?: throw IllegalStateException("Line Id is NULL")
                        }
                    }
                    // Cancellation is logged only; the binding row keeps its current state.
                    LineApiResponseCode.CANCEL -> Timber.w("Line Login Cancel")
                    else -> Timber.e("Line Login Error\n${result.errorData}")
                }
            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    // endregion Override Base Function


    // region Custom Function

    // region Initial UI Function

    private fun translatedTextOnView() {
        // Sets every default title and subtitle; the binding, blocking, verification and VoIP
        // subtitles are replaced as soon as the first state emission is rendered.
        binding.tvQuickLogin.text = getTranslatedText(R.string.setting_quickLogin)
        binding.itemFingerSetting.setTitle(getTranslatedText(R.string.setting_fingerprintQuickLogin))
        binding.itemFingerSetting.setSubtitle(getTranslatedText(R.string.setting_enableFingerprintLogin))

        binding.tvAccountManager.text = getTranslatedText(R.string.setting_accountManagement)
        binding.itemChangedPassword.setTitle(getTranslatedText(R.string.setting_changePassword))
        binding.itemChangedPassword.setSubtitle(getTranslatedText(R.string.setting_updateLoginPassword))
        binding.itemDeleteAccount.setTitle(getTranslatedText(R.string.setting_deleteAccount))
        binding.itemDeleteAccount.setSubtitle(getTranslatedText(R.string.setting_clearAccountData))
        binding.itemBindFacebook.setTitle(getTranslatedText(R.string.setting_facebookBinding))
        binding.itemBindFacebook.setSubtitle(getTranslatedText(R.string.setting_bindFacebookForQuickLogin))
        binding.itemBindGoogle.setTitle(getTranslatedText(R.string.setting_googleBinding))
        binding.itemBindGoogle.setSubtitle(getTranslatedText(R.string.setting_bindGoogleForQuickLogin))
        binding.itemBindLine.setTitle(getTranslatedText(R.string.setting_lineBinding))
        binding.itemBindLine.setSubtitle(getTranslatedText(R.string.setting_bindLineForQuickLogin))

        binding.tvResumeManager.text = getTranslatedText(R.string.setting_resumeManagement)
        binding.itemBlockedIndustry.setTitle(getTranslatedText(R.string.setting_blockIndustry))
        binding.itemBlockedIndustry.setSubtitle(getTranslatedText(R.string.setting_hideResumeForIndustry))
        binding.itemBlockedCompany.setTitle(getTranslatedText(R.string.setting_blockCompany))
        binding.itemBlockedCompany.setSubtitle(getTranslatedText(R.string.setting_hideResumeForCompany))
        binding.itemBlockedChat.setTitle(getTranslatedText(R.string.setting_muteList))
        binding.itemBlockedChat.setSubtitle(getTranslatedText(R.string.setting_mutedCompanies))
        binding.itemSelfRecommend.setTitle(getTranslatedText(R.string.setting_coverLetter))
        binding.itemSelfRecommend.setSubtitle(getTranslatedText(R.string.setting_editCoverLetter))
        binding.itemPhoneEmailVerify.setTitle(getTranslatedText(R.string.setting_phoneEmailVerification))
        binding.itemPhoneEmailVerify.setSubtitle(getTranslatedText(R.string.setting_completeVerification))

        binding.tvPersonalManager.text = getTranslatedText(R.string.setting_personalizationManagement)
        binding.itemLanguageSetting.setTitle(getTranslatedText(R.string.setting_languageSettings))
        binding.itemVoipSetting.setTitle(getTranslatedText(R.string.setting_voiceCallSettings))
        // This VoIP subtitle is overwritten by setupVoipItem on every state emission.
        binding.itemVoipSetting.setSubtitle(getTranslatedText(R.string.setting_voipClosedHint))
        binding.itemDarkMode.setTitle(getTranslatedText(R.string.setting_nightMode))
        binding.itemAIAssistant.setTitle(getTranslatedText(R.string.instantMessage_head))
        binding.itemAIAssistant.setSubtitle(getTranslatedText(R.string.instantMessage_settingTips))
        binding.itemClearHistory.setTitle(getTranslatedText(R.string.setting_clearSearchHistory))
        binding.itemClearHistory.setSubtitle(getTranslatedText(R.string.setting_clearAllSearchRecords))
        binding.btnClearHistory.text = getTranslatedText(R.string.setting_oneClickClear)

        binding.tvLogout.text = getTranslatedText(R.string.setting_logout)
    }

    /**
     * Order within: optional scroll, remote-config Facebook check, fingerprint tools, then the
     * Facebook and Google sign-in helpers.
     */
    private fun doInitialized() {
        // 自動定位到個人履歷管理
        if (scrollResumeManager) {
            // Posted so the scroll runs after layout; before layout, tvResumeManager.top would
            // still be 0 and the scroll would not move.
            binding.scroller.post {
                binding.scroller.smoothScrollTo(
                    0,
                    binding.tvResumeManager.top
                )
            }
        }

        // 處理Remote Config
        checkRemoteConfig()

        // 設定指紋所需的工具
        setupFingerprintTools()

        // 設定facebook與Google登入綁定所需的Callback
        setupFacebookLoginCallback()
        // The Google client must exist before the Google bind prompt callback can start a sign-in
        // with it.
        setupGoogleSignInClient()
    }

    // region observer
    private fun setObserver() {
        // Two collecting blocks are passed, one for UI state and one for HTTP results, so neither
        // flow waits on the other.
        launchAndRepeatStarted(
            {
                viewModel.state.collect {
                    handleUIState(it)
                }
            }, {
                viewModel.resultHttpData.collect {
                    handleResultHttpData(it)
                }
            }
        )
    }

    /**
     * Each emission re-renders all four sections from scratch. A bind or unbind event is handled
     * whenever the state still carries a result for a non-NONE way. The handlers report back
     * through updatedCurrentBindWay or startLogout.
     */
    internal fun handleUIState(uiState: SettingMemberViewModel.UIState) {
        // Loading
        if (uiState.isLoading) showProgressView() else dismissProgressView()

        // Quick Login Part
        handleQuickLoginState(uiState.quickLoginState) //- 指紋登入狀態

        // Account Manager Part
        handleAccountManagerState(uiState.accountState) //- Google Facebook Line 綁定狀態

        // Resume Manager Part
        handleResumeManagerState(uiState.resumeState)

        // Personal Manager Part
        handlePersonalManagerState(uiState.personalState)

        // Bind events need both a chosen way and a result; a result with way NONE is ignored.
        if (uiState.accountState.currentBindWay != SettingMemberViewModel.SignInWay.NONE &&
            uiState.accountState.bindResult != null
        ) handleBindAccountEvent(uiState.accountState) //- Google Facebook Line 綁定結果

        // The unbind check is independent of the bind check, so a state carrying both results
        // would run both handlers in this order.
        if (uiState.accountState.currentBindWay != SettingMemberViewModel.SignInWay.NONE &&
            uiState.accountState.unbindResult != null
        ) handleUnbindAccountEvent(uiState.accountState) //- Google Facebook Line 解除綁定結果

        // Logout
        if (uiState.logoutSuccess) handleLogoutEvent()
    }

    /**
     * A null value is skipped; any other value goes to the base class's onResult handling.
     */
    internal fun handleResultHttpData(resultHttpData: ResultHttpData?) {
        resultHttpData?.let { super.onResult(it) }
    }
    // endregion observer

    private fun handleQuickLoginState(quickLoginState: SettingMemberViewModel.QuickLoginState) {
        // The switch follows the state; user taps reach the view model through the switch listener
        // in setListener.
        binding.itemFingerSetting.setSwitchChecked(quickLoginState.useFingerprint)
    }


    private fun handleAccountManagerState(accountState: SettingMemberViewModel.AccountState) {
        // One colour is resolved per render and used to tint the "bound" text of each linked
        // provider.
        val green = ContextCompat.getColor(requireContext(), R.color.only_green_gray)

        if (accountState.isBindFacebook) {
            binding.itemBindFacebook.setSubtitle(
                TextMethod.changeColorFromText(getTranslatedText(R.string.setting_bound), green)
            )
        } else {
            binding.itemBindFacebook.setSubtitle(getTranslatedText(R.string.setting_bindFacebookForQuickLogin))
        }

        if (accountState.isBindGoogle) {
            binding.itemBindGoogle.setSubtitle(
                TextMethod.changeColorFromText(getTranslatedText(R.string.setting_bound), green)
            )
        } else {
            binding.itemBindGoogle.setSubtitle(getTranslatedText(R.string.setting_bindGoogleForQuickLogin))
        }

        if (accountState.isBindLine) {
            binding.itemBindLine.setSubtitle(
                TextMethod.changeColorFromText(getTranslatedText(R.string.setting_bound), green)
            )
        } else {
            binding.itemBindLine.setSubtitle(getTranslatedText(R.string.setting_bindLineForQuickLogin))
        }
    }


    /**
     * Example: blockedIndustryCount = 3 gives setting_hiddenForIndustries formatted with 3, with
     * the substring "3" coloured green. A count of 0 or less restores the default hint.
     */
    private fun handleResumeManagerState(resumeState: SettingMemberViewModel.ResumeState) {
        val green = ContextCompat.getColor(requireContext(), R.color.only_green_gray)

        // 產業
        if (resumeState.blockedIndustryCount > 0) {
            val text =
                getTranslatedText(R.string.setting_hiddenForIndustries, resumeState.blockedIndustryCount)
            binding.itemBlockedIndustry.setSubtitle(
                TextMethod.changeColorFromText(
                    text, resumeState.blockedIndustryCount.toString(), green
                )
            )
        } else {
            binding.itemBlockedIndustry.setSubtitle(getTranslatedText(R.string.setting_hideResumeForIndustry))
        }

        // 公司
        if (resumeState.blockedCompanyCount > 0) {
            val text =
                getTranslatedText(R.string.setting_hiddenForCompanies, resumeState.blockedCompanyCount)
            binding.itemBlockedCompany.setSubtitle(
                TextMethod.changeColorFromText(
                    text, resumeState.blockedCompanyCount.toString(), green
                )
            )
        } else {
            binding.itemBlockedCompany.setSubtitle(getTranslatedText(R.string.setting_hideResumeForCompany))
        }



        // 手機、信箱
        if (resumeState.mobileValid && resumeState.emailValid) {
            // Both verified: the whole combined text is the green part.
            val green3 = getTranslatedText(R.string.setting_phoneVerifiedEmailVerified)
            val text = green3
            binding.itemPhoneEmailVerify.setSubtitle(
                TextMethod.changeColorFromText(text, green3, green)
            )

        } else if (resumeState.mobileValid) {
            // Only the phone is verified: the text reads phone status then email status, and only
            // the phone part is green.
            val green1 = getTranslatedText(R.string.setting_phoneVerified)
            val red1 = getTranslatedText(R.string.setting_emailUnverified)
            val text = "$green1 / $red1"
            binding.itemPhoneEmailVerify.setSubtitle(
                TextMethod.changeColorFromText(text, green1, green)
            )

        } else if (resumeState.emailValid) {
            // Only the email is verified: the phone part still comes first, so the layout matches
            // the case above, and only the email part is green.
            val green2 = getTranslatedText(R.string.setting_emailVerified)
            val red2 = getTranslatedText(R.string.setting_phoneUnverified)
            val text = "$red2 / $green2"
            binding.itemPhoneEmailVerify.setSubtitle(
                TextMethod.changeColorFromText(text, green2, green)
            )

        } else {
            // Neither is verified, so the default call-to-action subtitle returns.
            binding.itemPhoneEmailVerify.setSubtitle(getTranslatedText(R.string.setting_completeVerification))
        }
    }


    /**
     * Shows the language label, VoIP row, dark mode switch, AI assistant row and the clear-history
     * button state.
     */
    private fun handlePersonalManagerState(personalState: SettingMemberViewModel.PersonalState) {
        // 語言
        binding.itemLanguageSetting.setTrailingText(personalState.systemLanguage.first)


        // voip設定
        binding.itemVoipSetting.visibility =
            if (personalState.voipSetting?.blockService != true) View.VISIBLE else View.GONE // 只有不阻擋的狀況下才顯示
        // The VoIP row is hidden only when blockService is exactly true; a null voipSetting leaves
        // it visible, and setupVoipItem then receives null.
        setupVoipItem(binding.itemVoipSetting, personalState.voipSetting?.voipSetting)


        // dark mode模式
        binding.itemDarkMode.setSwitchChecked(personalState.isDarkMode)


        // other AI
        binding.itemAIAssistant.visibility =
            if (!personalState.isAIAssistantHidden) View.VISIBLE else View.GONE
        // The row's visibility and its switch come from two separate flags, so a hidden row can
        // still hold a checked state.
        binding.itemAIAssistant.setSwitchChecked(personalState.isShowAIAssistantAvatars)


        // 是否有搜尋紀錄
        if (personalState.hasSearchHistory) {
            // With history, the button is enabled and uses the gradient style; without history, it
            // is disabled and greyed, so the clear dialog cannot open.
            binding.btnClearHistory.isEnabled = true
            binding.btnClearHistory.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_gradient)
            binding.btnClearHistory.setTextColor(ContextCompat.getColor(requireContext(), R.color.only_white))
        } else {
            binding.btnClearHistory.isEnabled = false
            binding.btnClearHistory.background = ContextCompat.getDrawable(requireContext(), R.drawable.gray_circle_layout)
            binding.btnClearHistory.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_text_color_6))
        }
    }

    /**
     * A result with status true records the link in the stored user data and shows the server
     * message. Any other outcome, including a null result, resets the way and opens
     * ThirdPartyBindingAccountFragment for that provider.
     */
    private fun handleBindAccountEvent(accountState: SettingMemberViewModel.AccountState) {
        val result = accountState.bindResult

        // 成功綁定第三方的狀況
        if (result != null && result.isStatus()) {
            // getUserData may return null; then only the snackbar and the state reset happen, and
            // nothing is written back.
            val userData = getUserData()

            when (accountState.currentBindWay) {
                SettingMemberViewModel.SignInWay.FACEBOOK -> {
                    // The id comes from PreferenceHelper, where the sign-in handlers saved it just
                    // before calling bindAccount.
                    userData?.fbid = PreferenceHelper.getFbId()
                    userData?.setFbLinkedStatus(true)
                }
                SettingMemberViewModel.SignInWay.GOOGLE -> {
                    // The Google and Line branches log an analytics event here; the Facebook event
                    // is sent earlier, in checkFacebookBindState.
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_set_member_g),
                        CatchLogEvent.CLICK
                    )
                    userData?.googleid = PreferenceHelper.getGoogleId()
                    userData?.setGLinkedStatus(true)
                }
                SettingMemberViewModel.SignInWay.LINE -> {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_set_member_line),
                        CatchLogEvent.CLICK
                    )
                    userData?.lineid = PreferenceHelper.getLineId()
                    userData?.setLineLinkedStatus(true)
                }
                SettingMemberViewModel.SignInWay.NONE -> {}
            }

            // 重寫登入記憶的資料
            if (userData != null) setUserData(userData)

            // 顯示綁定成功訊息
            showBaseSnackBar(result.message, SnackBarType.SUCCESS)

            // 重設其他狀態
            viewModel.updatedCurrentBindWay(accountState.currentBindWay, true)

        } else {
            // 把第三方資訊填到使用者物件上
            val userData = UserData().apply {
                when (accountState.currentBindWay) {
                    SettingMemberViewModel.SignInWay.FACEBOOK -> {
                        fbid = PreferenceHelper.getFbId()
                        setFbLinkedStatus(true)
                    }
                    SettingMemberViewModel.SignInWay.GOOGLE -> {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_set_member_g),
                            CatchLogEvent.CLICK
                        )
                        googleid = PreferenceHelper.getGoogleId()
                        setGLinkedStatus(true)
                    }
                    SettingMemberViewModel.SignInWay.LINE -> {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_set_member_line),
                            CatchLogEvent.CLICK
                        )
                        lineid = PreferenceHelper.getLineId()
                        setLineLinkedStatus(true)
                    }
                    SettingMemberViewModel.SignInWay.NONE -> {}
                }
            }

            // 重設其他狀態
            viewModel.updatedCurrentBindWay(accountState.currentBindWay, true)

            // 跳至第三方帳號綁定頁面
            gotoNextPage(
                ThirdPartyBindingAccountFragment.newInstance(
                    ThirdPartyBindingMethod.fromId(accountState.currentBindWay.index),
                    true
                )
            )
        }
    }

    /**
     * Success clears the provider's id and link flag in the stored user data. If that provider is
     * the current login way, it then logs out. Failure shows the server message as an error.
     */
    private fun handleUnbindAccountEvent(accountState: SettingMemberViewModel.AccountState) {
        val result = accountState.unbindResult

        // 成功結果
        if (result != null && result.isStatus()) {
            // 取得登入資訊
            val userData = getUserData()

            // 刪除已知第三方登入資訊
            when (accountState.currentBindWay) {
                SettingMemberViewModel.SignInWay.FACEBOOK -> {
                    // An empty id together with a false link flag marks the provider as unlinked
                    // in the user data written back below.
                    userData?.fbid = ""
                    userData?.setFbLinkedStatus(false)
                }
                SettingMemberViewModel.SignInWay.GOOGLE -> {
                    userData?.googleid = ""
                    userData?.setGLinkedStatus(false)
                }
                SettingMemberViewModel.SignInWay.LINE -> {
                    userData?.lineid = ""
                    userData?.setLineLinkedStatus(false)
                }
                SettingMemberViewModel.SignInWay.NONE -> {}
            }

            // 重寫登入記憶的資料
            if (userData != null) setUserData(userData)

            // 提示解除綁定成功
            showBaseSnackBar(
                getTranslatedText(R.string.setting_unbindSuccessful),
                SnackBarType.SUCCESS
            )

            // 本次登入方式與想要解除的方式一致，強制登出
            if (PreferenceHelper.getLoginWay() != -1 && PreferenceHelper.getLoginWay() == accountState.currentBindWay.index) {
                // Example: a session logged in with Google that unbinds Google has getLoginWay
                // equal to GOOGLE.index, so logout starts. The later logoutSuccess state then runs
                // handleLogoutEvent. A stored -1 never matches.
                viewModel.startLogout() // 開始登出
            } else {
                // 重設其他狀態
                viewModel.updatedCurrentBindWay(accountState.currentBindWay, false)
            }

        } else { // 失敗結果
            // A missing result or message falls back to an empty snackbar text.
            showBaseSnackBar(accountState.unbindResult?.message ?: "", SnackBarType.ERROR)

            // 重設其他狀態
            viewModel.updatedCurrentBindWay(accountState.currentBindWay, false)
        }
    }

    /**
     * Order matters: settings are copied before DataManager is wiped, then reset after it. Saved
     * preferences are removed next, and only after that are the IM service stopped and the back
     * stack cleared.
     */
    private fun handleLogoutEvent() {
        // Firebase 事件: 點擊登出
        FirebaseAnalyticsManager.sendEvent(
            baseActivity.getString(R.string.event_set_member_logout),
            CatchLogEvent.CLICK
        )

        // 備份最新的Setting至暫存區
        Utils.copyAppSetting()

        // 清除使用者在DataManager中的公開資料
        mDataManager.removeAllData()

        // 重新設定Setting
        Utils.reSetAppSetting()

        // 清除所有資料(PreferenceHelper)
        val utils = Utils.getUtils(requireContext().applicationContext)
        // Clears the values saved through Utils after the DataManager wipe.
        utils.removeSaveData(baseActivity)

        // 所有項目已完成
        showBaseSnackBar(
            getTranslatedText(R.string.setting_logoutSuccessful),
            SnackBarType.SUCCESS
        )
        // 關閉IM Service
        Utils.stopIMService(baseActivity, false)
        // 清除首頁與更以上等級的畫面
        clearBackstack()
    }

    // endregion initial UI function

    // region Remote Config Function

    private fun checkRemoteConfig() {
        // Remote Config
        val msg = AppConfigUtils.INSTANCE.configMsg(requireContext(), AppConfigClient.CLOSE_FACEBOOK)
        // Missing entries in the remote-config list become empty strings instead of throwing.
        val title = msg.getOrNull(0) ?: ""
        val message = msg.getOrNull(1) ?: ""
        val url = msg.getOrNull(2) ?: ""
        // The dialog needs all three entries. Example: a title with an empty URL shows no dialog,
        // yet the Facebook row is still hidden, because visibility depends on the title alone.
        if (title.isNotEmpty() && message.isNotEmpty() && url.isNotEmpty()) {
            // The third entry is shown as the single confirm button's text.
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                title,
                message,
                confirmText = url,
                isSingleButton = true
            ).show(childFragmentManager)
        }
        // ** Remote Config End **

        // Remote Config 有訊息時隱藏Facebook綁定，反之顯示
        binding.itemBindFacebook.visibility = if (title.isNotEmpty()) View.GONE else View.VISIBLE
    }

    // endregion Remote Config Function

    // region Fingerprint Function

    // 設定指紋所需的工具
    private fun setupFingerprintTools() {
        // The row starts visible each time and is then hidden by any of the checks below.
        binding.itemFingerSetting.visibility = View.VISIBLE

        // Every verification outcome except missing hardware is mapped to toggleFingerprint, so
        // the switch always ends up in step with the result.
        builder = FingerprintVerifyManager.Builder(requireActivity())
            .callback(object : FingerprintCallback {
                override fun onCancel() = toggleFingerprint(false) // 使用者取消
                override fun onFailed() = toggleFingerprint(false) // 指紋驗證失敗
                override fun onSucceeded() = toggleFingerprint(true) // 指紋驗證成功
                // Besides hiding the row, it records in DataManager that the phone has no
                // fingerprint support, so later visits hide the row during setup.
                override fun onHwUnavailable() { // 裝置不支援指紋
                    binding.itemFingerSetting.visibility = View.GONE
                    mDataManager.setData(DataManagerKey.PHONE_HAVE_FINGERPRINT, false, true)
                }
                override fun onNoneEnrolled() = toggleFingerprint(false) // 指紋未建檔
            })

        mFingerprintVerifyManager =
            builder?.build(true, true)

        // Note 進入此頁時，需判斷是否可啟用指紋登入功能
        if (!FingerprintManagerCompat.from(requireContext()).isHardwareDetected) {
            // After this, a stored PHONE_HAVE_FINGERPRINT value of false also hides the row; a
            // missing value leaves the hardware check's result in place.
            binding.itemFingerSetting.visibility = View.GONE
        }

        // Note 已記錄手機沒有指紋設備時，隱藏指紋設定
        if (mDataManager.getData(DataManagerKey.PHONE_HAVE_FINGERPRINT, true) != null &&
            mDataManager.getData(DataManagerKey.PHONE_HAVE_FINGERPRINT, true) == false
        ) binding.itemFingerSetting.visibility = View.GONE
    }

    // 詢問用戶是否啟用指紋功能
    private fun displayAllowFingerprintHintDialog() {
        // Cancel turns the setting off. Confirm either explains that no fingerprint is set up on
        // the device, handing that dialog to FingerprintPromptCallback, or opens the system
        // prompt.
        PromptMessageDialog.newInstanceWithDefaultStyle(
            requireContext(),
            getTranslatedText(R.string.login_allow1111JobApp),
            getTranslatedText(R.string.login_useFingerprintLogin),
            cancelText = getTranslatedText(R.string.g_cancel),
            confirmText = getTranslatedText(R.string.g_sure)
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            // Undoes the switch the user just turned on.
            override fun onCancel(isChecked: Boolean) {
                toggleFingerprint(false)
            }

            // The same checkFingerprint(builder) test as in onResume decides between the setup
            // hint and the live prompt.
            override fun onConfirm(isChecked: Boolean) {
                // 手機未建檔指紋
                if (mFingerprintVerifyManager?.checkFingerprint(builder) != true) {
                    // 提示如何使用指紋
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        requireContext(),
                        getTranslatedText(R.string.g_tips),
                        getTranslatedText(R.string.login_fingerprintNotSetUpOnDevice),
                        cancelText = getTranslatedText(R.string.g_cancel),
                        confirmText = getTranslatedText(R.string.g_sure)
                    ).setCallback(FingerprintPromptCallback(this@SettingMemberFragment))
                        .show(childFragmentManager)
                } else { // 手機有建檔指紋
                    // 啟用指紋登入畫面
                    mFingerprintVerifyManager?.showFingerprint()
                }
            }
        }).show(childFragmentManager)
    }

    // 指紋登入 狀態切換
    internal fun toggleFingerprint(allow: Boolean) {
        // The view model is updated first. Only when enabling, and only with user data present,
        // are the account and password stored in DataManager for fingerprint login; disabling
        // leaves those entries untouched here.
        viewModel.toggleFingerprint(allow)
        if (allow) {
            getUserData()?.let { userData ->
                mDataManager.setData(DataManagerKey.FINGERPRINT_ACC, userData.userID, true)
                mDataManager.setData(DataManagerKey.FINGERPRINT_PSW, userData.userPwd, true)
            }
        }
    }

    // endregion Fingerprint Function

    // region Click Listener Function

    private fun setListener() {
        /* 快捷登入功能 */
        binding.itemFingerSetting.setOnSwitchCheckedChangeListener {
            // Turning the switch on only asks first; the setting is enabled later, by the
            // fingerprint callbacks. Turning it off disables it at once.
            if (it) {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_set_quickly_login_open),
                    CatchLogEvent.CLICK
                )
                displayAllowFingerprintHintDialog()
            } else {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_set_quickly_login_close),
                    CatchLogEvent.CLICK
                )
                toggleFingerprint(false)
            }
        }


        // 帳號管理功能
        binding.itemChangedPassword.setOnClickListener { gotoNextPage(ChangePasswordFragment.newInstance()) }
        // No account deletion happens here; the dialog offers a phone call through
        // CallPhonePromptCallback.
        binding.itemDeleteAccount.setOnClickListener { // 提示：聯絡客戶服務以清除資料
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(R.string.g_contactService),
                getTranslatedText(R.string.setting_contactCustomerServiceToClearData),
                cancelText = getTranslatedText(R.string.g_cancel),
                confirmText = getTranslatedText(R.string.g_makeAPhoneCall)
            ).setCallback(CallPhonePromptCallback(this@SettingMemberFragment))
                .show(childFragmentManager)
        }
        // The dialog text and the callback mode follow the stored isFbLinked flag. With no user
        // data, the click does nothing.
        binding.itemBindFacebook.setOnClickListener { // 提示：綁定Facebook帳號/解除綁定Facebook帳號
            getUserData()?.let { user ->
                val isBind = user.isFbLinked
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    requireContext(),
                    if (isBind) getTranslatedText(R.string.setting_unbind) else getTranslatedText(R.string.g_systemMessage),
                    if (isBind) getTranslatedText(R.string.setting_confirmUnbindFacebook) else getTranslatedText(
                        R.string.setting_confirmBindFacebook
                    ),
                    cancelText = getTranslatedText(R.string.g_cancel),
                    confirmText = getTranslatedText(R.string.g_sure)
                ).setCallback(FacebookBindPromptCallback(isBind, this@SettingMemberFragment))
                    .show(childFragmentManager)
            }
        }
        // Same flow as Facebook, keyed on isGLinked; the callback receives whether this is a bind
        // or an unbind.
        binding.itemBindGoogle.setOnClickListener { // 提示：綁定Google帳號/解除綁定Google帳號
            getUserData()?.let { user ->
                val isBind = user.isGLinked
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    requireContext(),
                    if (isBind) getTranslatedText(R.string.setting_unbind) else getTranslatedText(R.string.g_systemMessage),
                    if (isBind) getTranslatedText(R.string.setting_confirmUnbindGoogle) else getTranslatedText(
                        R.string.setting_confirmBindGoogle
                    ),
                    cancelText = getTranslatedText(R.string.g_cancel),
                    confirmText = getTranslatedText(R.string.g_sure)
                ).setCallback(GoogleBindPromptCallback(isBind, this@SettingMemberFragment))
                    .show(childFragmentManager)
            }
        }
        // Same flow keyed on isLineLinked, with LineBindPromptCallback.
        binding.itemBindLine.setOnClickListener { // 提示：綁定LINE帳號/解除綁定LINE帳號
            getUserData()?.let { user ->
                val isBind = user.isLineLinked
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    requireContext(),
                    if (isBind) getTranslatedText(R.string.setting_unbind) else getTranslatedText(R.string.g_systemMessage),
                    if (isBind) getTranslatedText(R.string.setting_confirmUnbindLine) else getTranslatedText(
                        R.string.setting_confirmBindLine
                    ),
                    cancelText = getTranslatedText(R.string.g_cancel),
                    confirmText = getTranslatedText(R.string.g_sure)
                ).setCallback(LineBindPromptCallback(isBind, this@SettingMemberFragment))
                    .show(childFragmentManager)
            }
        }


        // 履歷管理
        binding.itemBlockedIndustry.setOnClickListener { gotoNextPage(LockTradeFragment()) }
        binding.itemBlockedCompany.setOnClickListener { gotoNextPage(LockCompanyFragment()) }
        binding.itemBlockedChat.setOnClickListener { gotoNextPage(ChatBlockListFragment.newInstance()) }
        binding.itemSelfRecommend.setOnClickListener { gotoNextPage(SelfRecommendedFragment()) }
        // Opens verification for both phone and email for the current userId.
        binding.itemPhoneEmailVerify.setOnClickListener {
            gotoNextPage(
                BindingPhoneEmailFragment.newInstance(
                    BindingPhoneEmailFragment.DisplayMode.ALL, userId
                )
            )
        }


        // 個人化設定管理
        binding.itemLanguageSetting.setOnClickListener {
            // 取出語言訊息
            val languageData = viewModel.state.value.personalState.languageData
            // A pair whose first value is the display text and whose second is the language code,
            // used as the dialog's preselected item.
            val selectedItem = viewModel.state.value.personalState.systemLanguage

            // 傳入語言列表 與 反藍選擇的語言
            languageData?.let {
                // Shown only when language data has loaded. The callback ignores which language
                // was picked and simply restarts the app so the change takes effect.
                LanguageModifyDialogFragment.newInstance(
                    title = languageData.title,
                    showHint = false,
                    languageList = languageData.list,
                    defaultItem = LanguageListResponse.LanguageItem(
                        showText = selectedItem.first, langCode = selectedItem.second // second:語言對應的強制使用語系代碼
                    )
                ).setCallback(object : LanguageModifyDialogFragment.LanguageSelectedCallback {
                    override fun onLanguageSelected(language: LanguageListResponse.LanguageItem) {
                        // 重新啟動App，讓語言改變
                        Utils.reStartAPP(requireActivity())
                    }
                }).show(childFragmentManager)
            }
        }

        binding.itemVoipSetting.setOnClickListener { gotoNextPage(VoipSettingFragment.newInstance()) }

        // Example: switching on stores MODE_NIGHT_YES, then the activity restarts, so the theme is
        // applied from the saved preference.
        binding.itemDarkMode.setOnSwitchCheckedChangeListener {
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_member_dark_mode),
                CatchLogEvent.CLICK
            )

            val mode = if (it) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }

            PreferenceHelper.setSystemTheme(mode)
            Utils.reStartAPP(requireActivity())
        }

        // The switch is forwarded unchanged; the next state emission sets the switch again.
        binding.itemAIAssistant.setOnSwitchCheckedChangeListener { checked ->
            viewModel.toggleAIAssistantAvatars(checked)
        }

        // The click only logs and asks; ClearSearchHistoryCallback performs the clearing.
        binding.btnClearHistory.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_clean), CatchLogEvent.CLICK)
            // 提示：清除所有搜尋紀錄
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(R.string.resume_clean),
                getTranslatedText(R.string.setting_confirmClearAllSearchRecords),
                cancelText = getTranslatedText(R.string.g_cancel),
                confirmText = getTranslatedText(R.string.g_sure)
            ).setCallback(ClearSearchHistoryCallback(this@SettingMemberFragment))
                .show(childFragmentManager)

        }


        // 登出
        binding.clLogout.setOnClickListener {
            // 異常狀態
            if (isLogin().not()) return@setOnClickListener

            // 彈出提示
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(R.string.setting_logout),
                getTranslatedText(R.string.setting_confirmLogout1111Job),
                cancelText = getTranslatedText(R.string.g_cancel),
                confirmText = getTranslatedText(R.string.g_sure)
            ).setCallback(LogoutPromptCallback(this@SettingMemberFragment))
                .show(childFragmentManager)
        }
    }

    /**
     * Registers on the shared LoginManager. Results arrive through callbackManager in
     * onActivityResult, and a successful login goes on to checkFacebookBindState, which does the
     * binding.
     */
    private fun setupFacebookLoginCallback() {
        // 設定Facebook Callback
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().also { engine ->
            engine.registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // Facebook同意取得權限
                        if (checkFacebookBindState().not()) { // Facebook權限不足
                            // A failed token check shows the same failure message as a cancel or
                            // an error.
                            showBaseSnackBar(getTranslatedText(R.string.login_facebookLoginFailed))
                            return
                        }
                    }

                    // Each failure path only shows a snackbar; binding state is not changed.
                    override fun onCancel() {
                        showBaseSnackBar(getTranslatedText(R.string.login_facebookLoginFailed))
                        return
                    }

                    override fun onError(exception: FacebookException) {
                        showBaseSnackBar(getTranslatedText(R.string.login_facebookLoginFailed))
                        return
                    }
                })
        }
    }

    /**
     * Requests email with default sign-in, using the application context so the client does not
     * hold the activity.
     */
    private fun setupGoogleSignInClient() {
        // 設定Google登入需求條件
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // Google Sign in Client
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext().applicationContext, gso)
    }

    /**
     * Returns true once a token exists and the profile request has started; the id arrives later
     * in handleFacebookBindResult. No token, or any exception, returns false.
     */
    private fun checkFacebookBindState(): Boolean {
        return try {
            AccessToken.getCurrentAccessToken()?.let { token ->
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_set_member_fb),
                    CatchLogEvent.CLICK
                )
                // The request runs asynchronously, so the method returns before the Facebook id is
                // known.
                GraphRequest.newMeRequest(token) { obj, _ ->
                    handleFacebookBindResult(obj)
                }.executeAsync()
                true
            } ?: false
        } catch (ex: Throwable) {
            false
        }
    }

    private fun handleFacebookBindResult(jsonObject: JSONObject?) {
        try {
            // A null response throws and is logged; the id is saved before bindAccount, so
            // handleBindAccountEvent can read it back.
            val facebookId = jsonObject?.optString("id") ?: throw IllegalStateException("Facebook Id is NULL")
            PreferenceHelper.setFbId(facebookId)
            viewModel.bindAccount(SettingMemberViewModel.SignInWay.FACEBOOK, facebookId)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    // endregion Click Listener Function

    // VOIP Setting Function

    private fun setupVoipItem(item: SettingMemberItem, voipSetting: VoipSetting?) {
        // A null setting counts as not blocked, so the helpers receive false.
        val voipBlockStatus = voipSetting != null && voipSetting.voipBlock
        item.setTrailingText(
            voipItemHelper.generateVoipItemTrailingText(voipBlockStatus),
            voipItemHelper.generateVoipItemTrailingTextColor(requireContext(), voipBlockStatus)
        )

        // The subtitle gets the raw setting as well as the derived block flag, and null passes
        // through unchanged.
        item.setSubtitle(voipItemHelper.generateVoipItemSubtitle(voipSetting, voipBlockStatus))
    }

    // end region Custom Function
}
