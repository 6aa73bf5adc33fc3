/*
 * Links a third-party sign-in (Facebook, Google or Line) to an existing account by first logging
 * in with that account's password and then calling the link API. After onViewCreated sets up the
 * texts, the fields and the listeners, the bind button runs bindAccount. bindAccount checks the
 * input and calls normalLogin. The login callback then runs callApiThirdPartyLinkAccount, which
 * updates the UserData on success. In the settings flow it stores the user and goes back;
 * otherwise it posts a fragment result under the caller's request key before going back. The
 * arguments from newInstance decide both bindingMethod and isFromSetting, and every view access
 * goes through the nullable binding.
 */
package dorvovia.app1111.view.Login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.ThirdPartyLinkSource
import com.lorderel.newapi.model.toBody

import core_lib.R

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.DataEnum.ThirdPartyBindingMethod
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentThirdPartyBindingAccountBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.Register.RegisterFragment

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Screen that performs the account-plus-password login, then the third-party link request, for the
 * method passed in its arguments.
 */
@StabilityInferred(parameters = 0)
class ThirdPartyBindingAccountFragment : LoginBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentThirdPartyBindingAccountBinding? = null
    /**
     * A nullable getter turns late callbacks into no-ops through the safe calls instead of
     * crashing after the view is gone.
     */
    private val binding: FragmentThirdPartyBindingAccountBinding?
        get() = _binding

    /**
     * Resolved by Koin on first access, which happens only inside callApiThirdPartyLinkAccount.
     */
    private val v5ApiRepository by inject<V5ApiRepository>()

    /**
     * Falls back to id 0 when no arguments were set; the lazy value is read once and then cached.
     */
    private val bindingMethod: ThirdPartyBindingMethod by lazy {
        ThirdPartyBindingMethod.fromId(arguments?.getInt(BINDING_METHOD) ?: 0)
    }

    /**
     * False without arguments, which means the standalone flow that needs an account field and a
     * request key.
     */
    private val isFromSetting: Boolean by lazy {
        arguments?.getBoolean(IS_FROM_SETTING) ?: false
    }

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentThirdPartyBindingAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        super.onSystemBarsChanged(systemBars, imeBars)
        binding?.titleBar?.run {
            updatePadding(top = systemBars.top)
            // The height grows by the status-bar inset so the bar keeps a full action-bar content
            // area; for example, 56px plus a 24px inset gives height 80 with 24px top padding.
            layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
        binding?.scrollView?.run {
            /**
             * 鍵盤高度非0，可滾動區域延伸至鍵盤；鍵盤高度為0（收合），可滾動區域停在systemBar
             */
            val bottomPadding = if (imeBars.bottom > 0) {
                0
            } else {
                systemBars.bottom
            }
            // For example, with a 48px navigation inset, an open keyboard gives 0 and a closed
            // keyboard gives 48.
            updatePadding(bottom = bottomPadding)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles and visibility go first, then doInitialized hides the account field in the
        // settings flow, then clicks are wired.
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; later binding?. calls then do nothing.
        _binding = null
    }

    companion object {
        const val BINDING_SUCCESSFUL = "BINDING_SUCCESSFUL"
        const val USER_DATA = "USER_DATA"
        const val PASSWORD = "PASSWORD"

        /**
         * Only newInstance writes this key, and only when the caller passes a non-null request
         * key.
         */
        private const val FRAGMENT_REQUEST_KEY = "THIRD_PARTY_BINDING_ACCOUNT_FRAGMENT_REQUEST_KEY"
        private const val BINDING_METHOD = "BINDING_METHOD"
        private const val IS_FROM_SETTING = "IS_FROM_SETTING"

        /**
         * @param bindingMethod 這次要綁定的第三方類型
         * @param isFromSetting 要綁定第三方會在帳號安全設定呼叫此頁，將此頁面視為所有設定流程的一部分
         * @param fragmentRequestKey 若來自非設定的情境，點下綁定時會使用此 [fragmentRequestKey] 來發送結果，需以 setFragmentResultListener 方式來接收
         */
        @JvmStatic
        fun newInstance(
            bindingMethod: ThirdPartyBindingMethod,
            isFromSetting: Boolean = false,
            fragmentRequestKey: String? = null
        ): ThirdPartyBindingAccountFragment {
            return ThirdPartyBindingAccountFragment().apply {
                arguments = Bundle().apply {
                    putInt(BINDING_METHOD, bindingMethod.id)
                    putBoolean(IS_FROM_SETTING, isFromSetting)
                    // When the key is omitted, the non-settings success path posts no result but
                    // still goes back.
                    fragmentRequestKey?.let {
                        putString(FRAGMENT_REQUEST_KEY, it)
                    }
                }
            }
        }
    }

    private fun doInitialized() = binding?.apply {
        // The settings flow logs in with the current userId, so the account field is hidden there.
        etAccount.isVisible = isFromSetting.not()
        etAccount.title = getTranslatedText(R.string.login_bindAccount)
        etAccount.hint = getTranslatedText(R.string.login_bindAccountPlaceholder)

        etPassword.title = getTranslatedText(R.string.login_bindPassword)
        etPassword.hint = getTranslatedText(R.string.login_bindPasswordPlaceholder)
        // Limits how many password characters the field accepts.
        etPassword.maxLength = 14
    }

    private fun setListener() = binding?.also { binding ->

        binding.btnBinding.setOnClickListener {
            bindAccount()
        }

        binding.tvRegister.setOnClickListener {
            // Sends the event_login_fb event whatever bindingMethod is, then opens registration.
            val sEvent = requireContext().getString(dorvovia.app1111.R.string.event_login_fb)
            FirebaseAnalyticsManager.sendEvent(sEvent, CatchLogEvent.CLICK)
            gotoNextPage(RegisterFragment())
        }

        binding.ivBack.setOnClickListener {
            gotoBack()
        }
    }

    private fun bindAccount() = binding?.apply {
        // Null text becomes an empty string, and surrounding spaces are dropped before validation.
        val account = etAccount.editText.text?.toString()?.trim() ?: ""
        val password = etPassword.editText.text?.toString()?.trim() ?: ""

        // The account check is skipped in the settings flow because the field is hidden and the
        // account is not taken from it.
        if (isFromSetting.not() && account.isEmpty()) {
            showBaseSnackBar(
                getTranslatedText(R.string.login_bindAccountPlaceholder),
                SnackBarType.WARNING
            )
            return@apply
        }

        if (password.isEmpty()) {
            showBaseSnackBar(
                getTranslatedText(R.string.login_bindPasswordPlaceholder),
                SnackBarType.WARNING
            )
            return@apply
        }

        showProgressView()

        if (isFromSetting) {
            // Uses the inherited userId instead of typed input; the password is always the trimmed
            // field value.
            normalLogin(userId, password)
        } else {
            normalLogin(account, password)
        }
    }

    private fun translatedTextOnView() = binding?.apply {
        if (isFromSetting) {
            // The settings flow embeds the method name in the title and hides both the method
            // label and the not-member section.
            tvTitle.text = getTranslatedText(R.string.login_bindThirdPartyPrefix, bindingMethod.value)
            notMemberNoticeLayout.isVisible = false
            tvBindingMethod.isVisible = false
        } else {
            tvTitle.text = getTranslatedText(R.string.login_bindAccountTitle)
            tvBindingMethod.isVisible = true
            tvBindingMethod.text = getTranslatedText(R.string.login_bindThirdPartySuffix, bindingMethod.value)
        }

        // The subtitle is set the same way in both flows.
        bandingSubTitle.text = getTranslatedText(R.string.login_bindThirdPartyDescription, bindingMethod.value)

        tvNotMemberQuestion.text = getTranslatedText(R.string.login_bindNotMemberQuestion)
        tvRegister.text = getTranslatedText(R.string.login_bindRegisterNow)

        btnBinding.text = getTranslatedText(R.string.login_bindAction)
    }

    private fun normalLogin(
        usedID: String,
        userPwd: String
    ) {
        // Progress is shown again here, and the login callback dismisses it on every outcome.
        showProgressView()
        ApiManager.getInstance().getLoginUserData(
            ApiAction.API_JOB_ACTION_LOGIN, usedID, userPwd,
            Utils.getDeviceUUID(requireContext()),
            "",
            PreferenceHelper.getPhoneModel(),
            Utils.getAppVersionCode(requireContext())
        ) { data: ResultHttpData ->
            dismissProgressView()

            // Non-200 codes, and 200 replies whose payload is not UserData, end silently after the
            // progress view is dismissed.
            if (data.rtnCode == 200) {
                val userData = data.rtnData as? UserData ?: return@getLoginUserData

                // On a failed login the dialog shows userData.getName() as its message; no link is
                // attempted.
                if (userData.isLoginSuccess) {
                    callApiThirdPartyLinkAccount(userData, userPwd)
                } else {
                    // 登入失敗
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        baseActivity,
                        getTranslatedText(R.string.g_remind),
                        userData.getName(),
                        confirmText = getTranslatedText(R.string.g_sure),
                        isCancelable = true
                    ).show(childFragmentManager)
                }
            }
        }
    }

    private fun callApiThirdPartyLinkAccount(userData: UserData, password: String) {
        // The id to link is read from the stored preference for the chosen method, not from this
        // screen.
        val thirdPartyLinkSource = getCurrentThirdPartyLinkSource()
        showProgressView()

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so leaving the screen cancels the request and
            // skips the steps after it.
            val result = v5ApiRepository.thirdPartyLinkAccount(thirdPartyLinkSource.toBody(userData.userID, password))
            // The raw result is passed to onResult before any status check.
            onResult(result)
            dismissProgressView()

            // A non-200 reply or a payload that is not CollectResult leaves the screen open with
            // no message.
            if (result.rtnCode == 200) {
                val data = result.rtnData as? CollectResult ?: return@launch

                if (data.isStatus) {
                    // Copies the linked id into the matching UserData field and sets that
                    // provider's linked flag before the data is stored or returned.
                    when (thirdPartyLinkSource) {
                        is ThirdPartyLinkSource.Facebook -> {
                            userData.fbid = thirdPartyLinkSource.id
                            userData.setFbLinkedStatus(true)
                        }

                        is ThirdPartyLinkSource.Line -> {
                            userData.lineid = thirdPartyLinkSource.id
                            userData.setLineLinkedStatus(true)
                        }

                        is ThirdPartyLinkSource.Google -> {
                            userData.googleid = thirdPartyLinkSource.id
                            userData.setGLinkedStatus(true)
                        }
                    }

                    // 重置登入方式
                    PreferenceHelper.setLoginWay(0)
                    showBaseSnackBar(data.message, SnackBarType.SUCCESS)

                    // Settings flow: store the updated user and go back; otherwise return the user
                    // and password to the caller.
                    if (isFromSetting) {
                        setUserData(userData)
                        gotoBack()
                    } else {
                        // 綁定成功後返回結果給上一頁
                        arguments?.getString(FRAGMENT_REQUEST_KEY)?.let {
                            // The password is read again from the field and trimmed, matching what
                            // was sent to the login call.
                            setFragmentResult(
                                it,
                                bundleOf(
                                    BINDING_SUCCESSFUL to true,
                                    USER_DATA to userData,
                                    PASSWORD to (binding?.etPassword?.editText?.text?.toString() ?: "").trim()
                                )
                            )
                        }
                        gotoBack()
                    }
                } else {
                    // Server refusal: the message is shown with the default snackbar type and the
                    // screen stays open.
                    showBaseSnackBar(data.message)
                }
            }
        }
    }

    /**
     * This is a when expression over the enum, so it must cover every ThirdPartyBindingMethod
     * value; adding one forces a new branch here.
     */
    private fun getCurrentThirdPartyLinkSource(): ThirdPartyLinkSource = when (bindingMethod) {
        ThirdPartyBindingMethod.FACEBOOK -> ThirdPartyLinkSource.Facebook(PreferenceHelper.getFbId())
        ThirdPartyBindingMethod.GOOGLE -> ThirdPartyLinkSource.Google(PreferenceHelper.getGoogleId())
        ThirdPartyBindingMethod.LINE -> ThirdPartyLinkSource.Line(PreferenceHelper.getLineId())
    }
}
