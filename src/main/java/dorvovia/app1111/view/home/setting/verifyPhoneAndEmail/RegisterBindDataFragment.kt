/*
 * Runs a two-round check that binds a phone number or email to the signed-in user. Round one calls
 * the confirm API with an empty code; the response's strWord prefix is stored, along with a
 * timestamped record in preferences for phone, and the code entry area opens with a countdown.
 * Round two sends the typed code; on success it updates the cached user, posts a fragment result
 * and navigates back. The isFirstVerify flag decides which round onResult is handling, and tapping
 * resend turns it back to round one. bindType, registerUserData, limitTime and countDownTimer are
 * shared by all these steps.
 */
package dorvovia.app1111.view.home.setting.verifyPhoneAndEmail

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.autofill.HintConstants
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ConfirmStateResult
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson

import core_lib.R

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.throttleClicks
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.RegisterBindLayoutBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.Register.RegisterTimeData
import dorvovia.app1111.view.Login.Register.RegisterUserData

import java.util.Calendar

/**
 * Inputs come only from the arguments Bundle built by newInstance. Each ApiManager call passes the
 * fragment itself, and the answers are handled in onResult by matching their action tag.
 */
class RegisterBindDataFragment : JobBaseFragment() {

    //Binding 宣告
    private var _binding: RegisterBindLayoutBinding? = null
    /**
     * Null before onCreateView and after onDestroyView, so every view access below uses safe calls
     * and does nothing once the view is gone.
     */
    private val binding get() = _binding
    private val includeLayoutBinding get() = binding?.checkPhoneCodeLayout
    val mResendButton get() = includeLayoutBinding?.resendPhoneCode
    private val verificationCode get() = includeLayoutBinding?.confirmPhoneEdit

    //變數宣告
    private var isGetAgain = false
    private var registerUserData: RegisterUserData? = null
    /**
     * True means the next successful confirm response is treated as round one, the code request.
     * onResult sets it to false after handling that round.
     */
    private var isFirstVerify = true
    /**
     * Countdown length in seconds. onResult overwrites it with the limitTime from every confirm
     * response before any countdown starts.
     */
    private var limitTime = 180 //限制時間(秒)
    private var countDownTimer: CountDownTimer? = null

    /**
     * Only "PHONE" and "EMAIL" are handled. Any other value makes every when-branch here do
     * nothing, so no API call is made.
     */
    var bindType : String? = ""

    /** 呼叫 confirm Email */
    private fun callApiConfirmEmail(code: String = "") {
        // The progress view stays up until onResult dismisses it.
        showProgressView()
        FirebaseAnalyticsManager.sendEvent(
            getString(dorvovia.app1111.R.string.event_join_email_get), CatchLogEvent.CLICK
        )
        // The code is empty for round one and resend, and holds the user's input for round two.
        ApiManager.getInstance()
            .confirmEmail(ApiAction.API_JOB_ACTION_CONFIRM_EMAIL, registerUserData?.userID, registerUserData?.email, code, this)
    }

    /** 呼叫 confirm Mobile */
    private fun callApiConfirmMobile(code: String = "") {
        showProgressView()
        FirebaseAnalyticsManager.sendEvent(
            getString(dorvovia.app1111.R.string.event_join_phone_get), CatchLogEvent.CLICK
        )
        ApiManager.getInstance().confirmMobile(ApiAction.API_JOB_ACTION_CONFIRM_MOBILE, registerUserData?.userID, registerUserData?.phone, code, this)
    }

    /**
     * 檢查 API 回傳訊息
     * @param confirmStateResult
     * @return isCatch info warning -> true, else false
     */
    private fun checkApiMsg(confirmStateResult: ConfirmStateResult?): Boolean {
        // A failed status with a non-empty message shows a warning, leaves the screen and returns
        // true, so onResult stops there.
        if (confirmStateResult != null) {
            if (!confirmStateResult.isStatus() && confirmStateResult.message?.isNotEmpty() == true) {
                showBaseSnackBar(confirmStateResult.message, SnackBarType.WARNING)
                gotoBack()
                return true
            }
        }
        // Otherwise any message is shown as a success snackbar and false is returned. A failed
        // status with an empty message also reaches here, shows nothing and lets the flow
        // continue.
        confirmStateResult?.let {
            if (!it.message.isNullOrEmpty()) showBaseSnackBar(
                it.message,
                SnackBarType.SUCCESS
            )
        }
        return false
    }

    /** 檢查綁定個資(第一輪驗證) */
    private fun checkBindInfo(confirmStateResult: ConfirmStateResult?) {
        // Zero seconds elapsed gives a countdown over the full limitTime.
        savePhoneRegisterTimeData(confirmStateResult)
        setTimeStampLayout(0)
    }

    /**
     * 檢查手機號碼是否驗證剩餘時間是否可驗證
     * 1. 驗證碼有效時間 3min
     */
    private fun checkPhoneLastTimeStamp(callBack: (needReVerify: Boolean, timeStampSec: Int) -> Unit) {
        // Stays a default instance when nothing is stored in preferences.
        var registerTimeData = RegisterTimeData()
        try {
            if (PreferenceHelper.registerTimeStamp.isNotEmpty()) {
                registerTimeData = Gson().fromJson(
                    PreferenceHelper.registerTimeStamp,
                    RegisterTimeData::class.java
                )
            }
            //判斷是不是第二次登入?
            val isPhoneNumEqual =
                bindType == "PHONE" && registerUserData?.phone == registerTimeData.phoneNum
            val currentTimeStamp = Calendar.getInstance().time.time
            // Elapsed whole seconds since the stored record was written, in milliseconds divided
            // by 1000.
            val lastTimeStamp = ((currentTimeStamp - registerTimeData.time) / 1000).toInt()
            // The phone case resumes a pending code. For example, a record for the same number
            // saved 60 s ago restores the stored prefix and reports 60, so the countdown runs 180
            // − 60 = 120 s. The 180 here is fixed and does not follow limitTime.
            if (isPhoneNumEqual && lastTimeStamp < 180) {
                registerUserData?.strWord = registerTimeData.code
                callBack.invoke(true, lastTimeStamp)
                return
            }
            // isFirstVerify can only be false here when initView runs again after this instance
            // already handled round one, so the code area is re-shown instead of requesting a new
            // code.
            if (!isFirstVerify && lastTimeStamp <= 180) {
                callBack.invoke(true, lastTimeStamp)
                return
            }
            // No pending code applies, so the caller requests a fresh one with the full limitTime.
            isFirstVerify = true
            callBack.invoke(false, limitTime)
        } catch (ex: Exception) {
            ex.stackTrace
            callBack.invoke(false, limitTime)
        }
    }

    /** 檢查綁定個資(第二輪綁定) */
    private fun checkRegainBindInfo(confirmStateResult: ConfirmStateResult?) {
        // The user data is saved before the result is posted, so a listener reading the cached
        // user sees the confirmed value.
        savePhoneAndEmailToUserData(confirmStateResult)
        when(bindType) {
            "PHONE" -> {
                // The result is posted only when newInstance received a request key. The screen
                // closes either way.
                arguments?.getString(FRAGMENT_REQUEST_KEY)?.let { fragmentKey ->
                    setFragmentResult(fragmentKey, bundleOf(PHONE_VERIFIED to true))
                }
                gotoBack()
            }
            "EMAIL" -> {
                arguments?.getString(FRAGMENT_REQUEST_KEY)?.let { fragmentKey ->
                    setFragmentResult(fragmentKey, bundleOf(EMAIL_VERIFIED to true))
                }
                gotoBack()
            }
        }
        // Only reached when this round-two response follows a resend tap.
        if (isGetAgain) {
            setTimeStampLayout(0)
            isGetAgain = false
        }
    }

    /**
     * Dispatches to the phone or email endpoint by bindType.
     */
    private fun checkVerifyTypeCallApi(code: String = "") {
        when(bindType) {
            "PHONE" -> callApiConfirmMobile(code)
            "EMAIL" -> callApiConfirmEmail(code)
        }
    }

    private fun getArgumentsValue() {
        arguments?.let {
            bindType = it.getString(BIND_TYPE)
            // From API 33 the typed getSerializable is used. Older versions use the untyped call
            // with a safe cast, which gives null on a type mismatch.
            registerUserData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    REGISTER_USER_DATA,
                    RegisterUserData::class.java
                ) else it.getSerializable(REGISTER_USER_DATA) as? RegisterUserData
        }
    }

    private fun initView() {
        //多語系
        binding?.checkPhoneCodeLayout?.bindDataTitle?.text = getTranslatedText(R.string.resume_enterEmailConfirmationCode)
        binding?.checkPhoneCodeLayout?.verificationCodeTitle?.text = getTranslatedText(R.string.resume_confirmationCode)
        mResendButton?.text = getTranslatedText(R.string.regis_resendCode)
        binding?.checkPhoneCodeLayout?.checkConfirmPhone?.text = getTranslatedText(R.string.resume_authentication)

        //返回
        binding?.backPressIcon?.throttleClicks(2000) {
            gotoBack()
        }
        //驗證
        includeLayoutBinding?.checkConfirmPhone?.throttleClicks(2000) {
            val strInputCode = verificationCode?.text.toString().trim()
            if (strInputCode.isEmpty()) {
                showBaseSnackBar(
                    getTranslatedText(R.string.resume_enterValidCode),
                    SnackBarType.WARNING
                )
                return@throttleClicks
            }
            checkVerifyTypeCallApi(strInputCode)
        }
        //重新發送驗證碼
        includeLayoutBinding?.resendPhoneCode?.throttleClicks(2000) {
            // Resetting isFirstVerify makes onResult treat the answer as round one again: a new
            // prefix and timestamp are saved and the countdown restarts.
            isGetAgain = true
            isFirstVerify = true
            checkVerifyTypeCallApi()
        }
        //Logic
        checkPhoneLastTimeStamp { isNeedReVerify, timeStampSec ->
            if (isNeedReVerify) setTimeStampLayout(timeStampSec)
            else checkVerifyTypeCallApi()
        }

        // 簡訊驗證碼自動填入
        if (bindType == "PHONE") {
            // Marks the field for SMS one-time-code autofill, phone only.
            verificationCode?.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_YES

            verificationCode?.setAutofillHints(HintConstants.AUTOFILL_HINT_SMS_OTP)
        }


        // These titles replace the generic title set at the top of this method for the two known
        // bind types.
        when(bindType) {
            "PHONE" -> {
                binding?.bindActionTitle?.text = getTranslatedText(R.string.resume_smsVerification)
                includeLayoutBinding?.bindDataTitle?.text = getTranslatedText(R.string.resume_enterSmsVerificationCode)
            }
            "EMAIL" -> {
                binding?.bindActionTitle?.text = getTranslatedText(R.string.resume_emailConfirmation)
                includeLayoutBinding?.bindDataTitle?.text = getTranslatedText(R.string.resume_enterEmailConfirmationCode)
            }
        }
    }

    private fun savePhoneAndEmailToUserData(confirmStateResult: ConfirmStateResult?) {
        // Works on the cached user: the matching field is marked confirmed, the new value is
        // stored, and the object is written back with setUserData.
        val user = getUserData()
        when(bindType) {
            "PHONE" -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_set_phone_finish), CatchLogEvent.CLICK
                )
                user?.apply {
                    isMobileConfirmed = true
                    mobilePhone = registerUserData?.phone
                }
            }
            "EMAIL" -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(dorvovia.app1111.R.string.event_set_email_finish), CatchLogEvent.CLICK
                )
                user?.apply {
                    isEmailConfirmed = true
                    email = registerUserData?.email
                }
            }
        }
        user?.let { setUserData(it) }
        // Keeps the newest prefix returned by the server for display.
        registerUserData?.strWord = confirmStateResult?.strWord
    }

    private fun savePhoneRegisterTimeData(confirmStateResult: ConfirmStateResult?) {
        when(bindType) {
            "PHONE" -> {
                // Stores the code, phone number and current milliseconds as JSON so a reopened
                // screen can resume within 180 s through checkPhoneLastTimeStamp.
                val currentTimeStamp = Calendar.getInstance().time.time
                val registerTimeData = RegisterTimeData()
                registerTimeData.code = confirmStateResult?.strWord
                registerTimeData.phoneNum = registerUserData?.phone
                registerTimeData.time = currentTimeStamp
                val registerTimeJson = Gson().toJson(registerTimeData)
                PreferenceHelper.registerTimeStamp = registerTimeJson
            }
        }
        registerUserData?.strWord = confirmStateResult?.strWord
    }

    /**
     * @param restSecond 已經過幾秒
     */
    private fun setDownCountTextView(restSecond: Long) {
        // Remaining milliseconds. For example, limitTime 180 and restSecond 60 give (180 − 60) ×
        // 1000 = 120000.
        val firstTime = (limitTime - restSecond) * 1000
        val phoneNumber = includeLayoutBinding?.confirmPhoneNumber
        // Resend stays disabled until the timer finishes. Each call starts a new timer and
        // cancels any earlier one.
        mResendButton?.isEnabled = false
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(firstTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                phoneNumber?.apply {
                    this.visibility = View.VISIBLE
                    // Integer division truncates, so 119999 ms displays as 119.
                    val second = millisUntilFinished / 1000
                    val text: String = getTranslatedText(R.string.resume_pleaseWaitFewSecond, second)
                    this.text = TextMethod.changeColorFromText(
                        text,
                        second.toString(),
                        ContextCompat.getColor(baseActivity, dorvovia.app1111.R.color.only_green_gray)
                    )
                }
            }

            // Re-enables resend. Phone keeps the line visible with a resend hint, while email
            // hides it.
            override fun onFinish() {
                mResendButton?.isEnabled = true
                if (bindType == "PHONE") {
                    phoneNumber?.text = getTranslatedText(R.string.resume_verifyResendCodeNotice)
                } else {
                    phoneNumber?.visibility = View.GONE
                }
            }
        }.start()
    }

    /**
     * StampSec is the number of seconds already elapsed. Only the phone path uses it; email always
     * counts from zero.
     */
    private fun setTimeStampLayout(StampSec: Int) {
        Utils.hideKeyboard(baseActivity)
        includeLayoutBinding?.layout_2?.visibility = View.VISIBLE
        // The prefix is shown followed by " -", ahead of the input field.
        if (!registerUserData?.strWord.isNullOrEmpty()) {
            val strWords = "${registerUserData?.strWord} -"
            includeLayoutBinding?.bindStrWord?.text = strWords
        }
        if (bindType == "PHONE") {
            // A negative value shows the layout without starting a countdown.
            if (StampSec >= 0) {
                setDownCountTextView(StampSec.toLong())
            }
        } else {
            setDownCountTextView(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        _binding = RegisterBindLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer still holds the old view, so it is cancelled to stop ticks after the view is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        _binding = null
    }

    override fun onResult(result: ResultHttpData?) {
        super.onResult(result)
        dismissProgressView()
        // Responses that are not 200 or carry no data only dismiss the progress view.
        if (result?.rtnCode == 200 && result.rtnData != null) {
            if (result.tag == ApiAction.API_JOB_ACTION_CONFIRM_MOBILE || result.tag == ApiAction.API_JOB_ACTION_CONFIRM_EMAIL) {
                val data = result.rtnData
                val confirmStateResult = data as? ConfirmStateResult
                if (confirmStateResult != null) {
                    // Updated before the round handlers, so the countdown they start uses the
                    // server's limit.
                    limitTime = confirmStateResult.limitTime
                    if (!checkApiMsg(confirmStateResult)) {
                        if (isFirstVerify) {
                            isFirstVerify = false //重新設定旗標
                            checkBindInfo(confirmStateResult)
                        } else {
                            checkRegainBindInfo(confirmStateResult)
                        }
                    }
                } else {
                    // Shown when the data is not a ConfirmStateResult.
                    val apiError = baseActivity.resources.getString(dorvovia.app1111.R.string.replace_api_no_200)
                    showBaseSnackBar(apiError, SnackBarType.WARNING)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, which branches on bindType and reads registerUserData.
        getArgumentsValue()
        initView()
    }

    companion object {

        private const val BIND_TYPE = "BIND_TYPE"
        private const val REGISTER_USER_DATA = "REGISTER_USER_DATA"
        private const val FRAGMENT_REQUEST_KEY = "FRAGMENT_REQUEST_KEY"

        /** 綁定手機完成 rsp key */
        const val PHONE_VERIFIED = "PHONE_VERIFIED"

        /** 綁定信箱完成 rsp key */
        const val EMAIL_VERIFIED = "EMAIL_VERIFIED"


        /**
         * The request key is optional. Without it, round two completes silently apart from going
         * back.
         */
        fun newInstance(bindType:String, data: RegisterUserData, fragmentRequestKey: String? = null) =
            RegisterBindDataFragment().apply {
                arguments = Bundle().apply {
                    putString(BIND_TYPE, bindType)
                    putSerializable(REGISTER_USER_DATA, data)
                    fragmentRequestKey?.let { putString(FRAGMENT_REQUEST_KEY, it) }
                }
            }
    }
}
