/*
 * Runs the login screen: account-and-password login, Google, LINE and Facebook sign-in, and
 * fingerprint quick login, each of which leads to onLoginSuccess when the server accepts it. A
 * third-party sign-in yields a service ID, which thirdPartyLogin sends to the server. An ID with
 * no linked account opens a binding page, whose result returns through a fragment result and is
 * then logged in with the account's password. After success, part-time settings sync in the
 * background while LoginFragmentNormalLoginSuccessTask runs. The flags alreadyAsk, alreadyLogin
 * and isGoToSetting let onResume re-run that task when the user returns from system settings.
 */
package dorvovia.app1111.view.Login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi
import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.core.utils.UuidProvider
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse

import core_lib.R
import core_lib.Repository.SearchRecommendRepository

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.DataEnum.ThirdPartyBindingMethod
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.LoginFragmentBinding
import dorvovia.app1111.helper.PartTimeSearchHelper
import dorvovia.app1111.view.Login.Fingerprint.FingerprintCallback
import dorvovia.app1111.view.Login.Fingerprint.FingerprintVerifyManager
import dorvovia.app1111.view.Login.ForgetPassword.ForgetFirstFragment
import dorvovia.app1111.view.Login.Register.AuthSuccessFragment
import dorvovia.app1111.view.Login.Register.RegisterFragment

import kotlinx.coroutines.launch

/**
 * 登入頁：帳號密碼、Google、LINE、Facebook 與指紋快速登入；登入成功後由
 * [LoginFragmentNormalLoginSuccessTask] 決定下一頁。
 */
class LoginFragment : LoginBaseFragment() {

    companion object {
        /**
         * These request codes tell Google and LINE results apart in onActivityResult. Facebook
         * results go to callbackManager whatever their code.
         */
        private const val REQUEST_CODE_GOOGLE_LOGIN = 0
        private const val REQUEST_CODE_LINE_LOGIN = 501
        /**
         * This key is handed to the binding page and listened for in onViewCreated, so both sides
         * must use the same value.
         */
        private const val THIRD_PARTY_BINDING_REQUEST_KEY = "LOGIN_FRAGMENT_THIRD_PARTY_BINDING"
    }

    private var _binding: LoginFragmentBinding? = null
    /**
     * The binding is null before onCreateView and after onDestroyView. Every view access therefore
     * goes through ?. and quietly does nothing outside that window.
     */
    private val binding get() = _binding

    /**
     * Each repository is built on first access by its initializer object, which receives this
     * fragment.
     */
    internal val apiRepository: ApiRepository by lazy(LoginFragmentInjectApiRepository(this, null, null))
    internal val v5ApiRepository: V5ApiRepository by lazy(LoginFragmentInjectV5ApiRepository(this, null, null))
    internal val locationCache: LocationCache by lazy(LoginFragmentInjectLocationCache(this, null, null))
    internal val searchRecommendRepository: SearchRecommendRepository by lazy(LoginFragmentInjectSearchRecommendRepository(this, null, null))
    internal val uuidProvider: UuidProvider by lazy(LoginFragmentInjectUuidProvider(this, null, null))

    /**
     * This is read from resources on first use, so the fragment must be attached at that moment.
     */
    val lineChannelID: String? by lazy { getString(dorvovia.app1111.R.string.line_channel_id) }

    // 前往系統設定（指紋建檔）後，返回此頁時需繼續登入後流程
    var isGoToSetting = false

    // 已開啟指紋登入
    val useFingerprintLogin: Boolean get() = PreferenceHelper.enabledFingerprint

    // 裝置沒有指紋硬體
    val phoneCantUse: Boolean get() = !FingerprintManagerCompat.from(requireContext()).isHardwareDetected

    // 已詢問過是否使用指紋
    var alreadyAsk = false

    // 已登入成功，等待指紋詢問的結果
    var alreadyLogin = false

    private var callbackManager: CallbackManager? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * These hold the credentials last sent, so gotoNextPage can store them for fingerprint login
     * and pass them to the success page.
     */
    private var loginAccount = ""
    private var loginUserName = ""
    private var loginPassword = ""
    private var isShowPassword = false

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    /**
     * Both outcomes close the progress view opened by normalLogin, but only success continues the
     * flow.
     */
    private val loginSuccessCallBack = object : LoginSuccessCallBack {
        override fun OnLoginSuccess(userData: UserData) {
            dismissProgressView()
            onLoginSuccess(userData)
        }

        override fun OnLoginFail() {
            dismissProgressView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached here because the fragment manager adds it itself.
        _binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupThirdParty()
        setListener()
        // Quick login is shown only when the setting is on and a stored account exists. The stored
        // password is not checked here; fingerprintLogin simply stops if it is missing.
        binding?.tvQuickLogin?.isVisible = useFingerprintLogin &&
            dataManager.getData(DataManagerKey.FINGERPRINT_ACC, true) != null

        // 第三方帳號綁定既有帳號後，以該帳號密碼登入
        setFragmentResultListener(THIRD_PARTY_BINDING_REQUEST_KEY) { _, bundle ->
            if (bundle.getBoolean(ThirdPartyBindingAccountFragment.BINDING_SUCCESSFUL)) {
                // A missing or wrongly typed user skips the login. A missing password becomes an
                // empty string and is still sent.
                val userData = bundle.getSerializable(ThirdPartyBindingAccountFragment.USER_DATA) as? UserData
                val password = bundle.getString(ThirdPartyBindingAccountFragment.PASSWORD).orEmpty()
                userData?.let { normalLogin(it.userID, password) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 從系統設定返回：視為已詢問過，繼續登入後的流程
        if (isGoToSetting) {
            // The flag is reset first so that a later resume does not repeat this step.
            isGoToSetting = false
            alreadyAsk = true
            // If login had already finished before the trip to settings, the success task runs
            // again now that alreadyAsk is true. Otherwise only the flags change.
            if (alreadyLogin) LoginFragmentNormalLoginSuccessTask(this).run()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These are dropped together with the view because setupThirdParty creates them again in
        // onViewCreated.
        callbackManager = null
        mGoogleSignInClient = null
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the Facebook callback manager first, before the request code
        // is checked.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_GOOGLE_LOGIN) {
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, which is
                // handled below. A null account or id returns without any message.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                val googleId = account?.id ?: return
                PreferenceHelper.setGoogleId(googleId)
                thirdPartyLogin(ThirdPartyBindingMethod.GOOGLE, googleId)
            } catch (e: ApiException) {
                dismissProgressView()
                showBaseSnackBar(getTranslatedText(R.string.login_serverNotRespondingCheckNetwork), SnackBarType.ERROR)
            }
        } else if (requestCode == REQUEST_CODE_LINE_LOGIN) {
            // Any response code other than SUCCESS, including a user cancel, only closes the
            // progress view.
            val result = LineLoginApi.getLoginResultFromIntent(data)
            if (result.responseCode == LineApiResponseCode.SUCCESS) {
                // A successful response that has no profile or no user ID does nothing.
                result.lineProfile?.userId?.let { lineId ->
                    PreferenceHelper.setLineId(lineId)
                    thirdPartyLogin(ThirdPartyBindingMethod.LINE, lineId)
                }
            } else {
                dismissProgressView()
            }
        }
    }

    // region Navigation used by the login helpers

    public override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        // These overrides are made public so that the helper task and callback classes can
        // navigate through this fragment.
        super.gotoBack(tag, isIncludeSelf)
    }

    public override fun gotoNextPage(fragment: BaseFragment, transitionView: View?, isAdd: Boolean) {
        super.gotoNextPage(fragment, transitionView, isAdd)
    }

    /**
     * 登入流程結束：記錄是否使用指紋登入，並進入登入成功頁
     */
    fun gotoNextPage(useFinger: Boolean) {
        // The preference is saved first. Credentials are written only when fingerprint login is
        // enabled; choosing false leaves any stored ones in place.
        PreferenceHelper.setEnabledFingerprint(useFinger)
        if (useFinger) {
            dataManager.setData(DataManagerKey.FINGERPRINT_ACC, loginAccount, true)
            dataManager.setData(DataManagerKey.FINGERPRINT_PSW, loginPassword, true)
        }
        // This call resolves to the navigation overload above, because its argument is a fragment
        // rather than a Boolean.
        gotoNextPage(
            AuthSuccessFragment.newInstance(
                AuthSuccessFragment.SuccessType.LoginSuccess(loginUserName, loginAccount, loginPassword)
            )
        )
    }

    fun startActivitySettings(intent: Intent) {
        startActivity(intent)
    }

    // endregion

    // region Login

    private fun setListener() = binding?.apply {
        loginButton.setOnClickListener {
            // Both fields are trimmed, so whitespace-only input counts as empty and surrounding
            // spaces never reach the server.
            val account = userIdEditText.text?.toString()?.trim() ?: ""
            val password = userPasswordEditText.text?.toString()?.trim() ?: ""
            // 表單檢查：帳號、密碼都要輸入
            if (account.isEmpty()) {
                showBaseSnackBar(getTranslatedText(R.string.login_bindAccountPlaceholder), SnackBarType.WARNING)
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                showBaseSnackBar(getTranslatedText(R.string.login_bindPasswordPlaceholder), SnackBarType.WARNING)
                return@setOnClickListener
            }
            normalLogin(account, password)
        }
        showPassword.setOnClickListener {
            isShowPassword = !isShowPassword
            // Swapping the transformation method switches the same field between plain and masked
            // text.
            userPasswordEditText.transformationMethod =
                if (isShowPassword) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        loginForgetPsw.setOnClickListener { gotoNextPage(ForgetFirstFragment()) }
        loginRegisterButton.setOnClickListener { gotoNextPage(RegisterFragment()) }
        backPressIcon.setOnClickListener { gotoBack() }
        tvQuickLogin.setOnClickListener { fingerprintLogin() }
        imgFacebookLogin.setOnClickListener {
            showProgressView()
            // The Facebook result comes back through callbackManager in onActivityResult and
            // reaches the callback registered in setupThirdParty.
            LoginManager.getInstance().logInWithReadPermissions(this@LoginFragment, listOf("public_profile"))
        }
        imgGoogleLogin.setOnClickListener {
            // Google sign-in, like LINE below, first shows the member-terms prompt. Its callback
            // object decides whether sign-in goes ahead.
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(), getTranslatedText(R.string.g_remind),
                getTranslatedText(R.string.regis_loginAgreementMemberTerms),
                "", getTranslatedText(R.string.g_cancel), getTranslatedText(R.string.g_sure)
            ).setCallback(LoginFragmentGoogleLoginPromptCallBack(this@LoginFragment))
                .show(childFragmentManager, PromptMessageDialog::class.java.simpleName)
        }
        imgLineLogin.setOnClickListener {
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(), getTranslatedText(R.string.g_remind),
                getTranslatedText(R.string.regis_loginAgreementMemberTerms),
                "", getTranslatedText(R.string.g_cancel), getTranslatedText(R.string.g_sure)
            ).setCallback(LoginFragmentLineLoginPromptCallBack(this@LoginFragment))
                .show(childFragmentManager, PromptMessageDialog::class.java.simpleName)
        }
    }

    private fun normalLogin(account: String, password: String) {
        // The credentials are recorded before the request, so onLoginSuccess and gotoNextPage use
        // exactly what was sent.
        loginAccount = account
        loginPassword = password
        showProgressView()
        startToLogin(account, password, loginSuccessCallBack)
    }

    /**
     * 以指紋驗證後，用記錄的帳號密碼登入
     */
    private fun fingerprintLogin() {
        // Each tap builds a new manager with a cancelable dialog. checkFingerprint must return
        // true before showFingerprint starts the scan.
        builder = FingerprintVerifyManager.Builder(baseActivity)
            .callback(object : FingerprintCallback {
                override fun onCancel() {}
                override fun onFailed() {}
                override fun onSucceeded() {
                    // The stored values are read at success time. If either one is missing or not
                    // a String, nothing happens and no message is shown.
                    val account = dataManager.getData(DataManagerKey.FINGERPRINT_ACC, true) as? String ?: return
                    val password = dataManager.getData(DataManagerKey.FINGERPRINT_PSW, true) as? String ?: return
                    normalLogin(account, password)
                }

                override fun onHwUnavailable() {
                    // Quick login is hidden for the rest of this view's life.
                    binding?.tvQuickLogin?.isVisible = false
                }

                override fun onNoneEnrolled() {
                    showBaseSnackBar(getTranslatedText(R.string.login_fingerprintNotSetUpOnDevice), SnackBarType.WARNING)
                }
            })
        // With build(true, true) the dialog is shown and the user can cancel it.
        val manager = builder.build(true, true)
        if (manager.checkFingerprint(builder)) manager.showFingerprint()
    }

    private fun onLoginSuccess(userData: UserData) {
        // A null name becomes an empty string for the success page.
        loginUserName = userData.name ?: ""
        // 同步兼職設定
        lifecycleScope.launch {
            val result = PartTimeSearchHelper.callApiGetPartTimeUserInfo(userData.talentNo)
            val response = result?.rtnData as? GetPartTimeUserInfoResponse
            // Syncing happens only on a 200 code with a typed response. Any other result is
            // dropped silently.
            if (result?.rtnCode == 200 && response != null) {
                syncPartTimeUserInfo(response, this@LoginFragment, userData)
            }
        }
        LoginFragmentNormalLoginSuccessTask(this).run()
    }

    /**
     * 詢問使用者是否啟用指紋登入
     */
    fun askUseFinger() {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            requireContext(), getTranslatedText(R.string.login_allow1111JobApp),
            getTranslatedText(R.string.login_useFingerprintLogin),
            "", getTranslatedText(R.string.g_cancel), getTranslatedText(R.string.g_sure)
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onCancel(flag: Boolean) {
                gotoNextPage(false)
            }

            override fun onConfirm(checkBox: Boolean) {
                // Enrolment is checked again at confirm time. When there is none, the dialog's
                // trailing lambda finishes login with fingerprint off, and the other choice is
                // handled by LoginFragmentAskUseFingerCallBack.
                if (FingerprintManagerCompat.from(requireContext()).hasEnrolledFingerprints()) {
                    gotoNextPage(true)
                } else {
                    // 手機未建檔指紋：引導至系統設定
                    showCustomDialog(
                        getTranslatedText(R.string.g_remind),
                        getTranslatedText(R.string.login_fingerprintNotSetUpOnDevice),
                        null, LoginFragmentAskUseFingerCallBack(this@LoginFragment), null
                    ) { gotoNextPage(false) }
                }
            }
        }).show(childFragmentManager, PromptMessageDialog::class.java.simpleName)
    }

    // endregion

    // region Third party

    private fun setupThirdParty() {
        // A new CallbackManager is created each time the view is created and registered on the
        // LoginManager singleton, with a callback object that holds this fragment.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, LoginFragmentFacebookLoginCallBack(this))
        // Email is requested, but onActivityResult uses only the account ID.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext().applicationContext, gso)
    }

    fun googleLogin() {
        // This does nothing once the view has been destroyed and the client cleared.
        val client = mGoogleSignInClient ?: return
        showProgressView()
        startActivityForResult(client.signInIntent, REQUEST_CODE_GOOGLE_LOGIN)
    }

    /**
     * Facebook SDK 登入成功後，以其使用者 ID 登入；沒有 token 時回傳 false
     */
    fun fbLoginCheck(): Boolean {
        // Returns false when there is no current token or no user ID, leaving the caller to handle
        // that case.
        val fbId = AccessToken.getCurrentAccessToken()?.userId ?: return false
        PreferenceHelper.setFbId(fbId)
        thirdPartyLogin(ThirdPartyBindingMethod.FACEBOOK, fbId)
        return true
    }

    /**
     * 第三方 ID 登入：已綁定者直接登入，未綁定者前往綁定既有帳號
     */
    private fun thirdPartyLogin(method: ThirdPartyBindingMethod, id: String) {
        showProgressView()
        // Device ID, push token, phone model and app version code are sent with every third-party
        // login request.
        val deviceId = PreferenceHelper.getDeviceId()
        val fcmToken = PreferenceHelper.getFcmTokenId()
        val model = PreferenceHelper.getPhoneModel()
        val versionCode = Utils.getAppVersionCode(baseActivity)
        // A 200 code with UserData counts as a reply, and isLoginSuccess then separates linked IDs
        // from unlinked ones. The progress view closes in every branch.
        val listener = ConnectListener { result: ResultHttpData ->
            dismissProgressView()
            val userData = result.rtnData as? UserData
            if (result.rtnCode == 200 && userData != null) {
                if (userData.isLoginSuccess) {
                    when (method) {
                        // The ID just used is written to the field for the matching service before
                        // the user data is saved.
                        ThirdPartyBindingMethod.FACEBOOK -> userData.fbid = id
                        ThirdPartyBindingMethod.GOOGLE -> userData.googleid = id
                        ThirdPartyBindingMethod.LINE -> userData.lineid = id
                    }
                    // The token time is stamped in milliseconds at the moment the reply is
                    // received.
                    userData.getTokenTime = System.currentTimeMillis()
                    PreferenceHelper.setLoginWay(method.id)
                    PreferenceHelper.setUserId(userData.userID)
                    PreferenceHelper.setLogin(true)
                    setUserData(userData)
                    // For third-party logins the account recorded is the server's user ID.
                    loginAccount = userData.userID
                    onLoginSuccess(userData)
                } else {
                    // For an unlinked ID, the binding page is told which service was used and
                    // given the result key. The listener in onViewCreated logs in once binding
                    // succeeds.
                    gotoNextPage(
                        ThirdPartyBindingAccountFragment.newInstance(method, false, THIRD_PARTY_BINDING_REQUEST_KEY)
                    )
                }
            } else {
                // Any non-200 code or wrongly typed data shows the network-problem message.
                showBaseSnackBar(getTranslatedText(R.string.login_serverNotRespondingCheckNetwork), SnackBarType.WARNING)
            }
        }
        // Each service has its own ApiManager call, and all three receive the same arguments and
        // listener.
        when (method) {
            ThirdPartyBindingMethod.FACEBOOK ->
                ApiManager.getInstance().getFbLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, id, deviceId, fcmToken, model, versionCode, listener)
            ThirdPartyBindingMethod.GOOGLE ->
                ApiManager.getInstance().getGoogleLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, id, deviceId, fcmToken, model, versionCode, listener)
            ThirdPartyBindingMethod.LINE ->
                ApiManager.getInstance().getLineLoginUserData(ApiAction.API_JOB_ACTION_FB_LOGIN, id, deviceId, fcmToken, model, versionCode, listener)
        }
    }

    // endregion
}
