/*
 * Shows a user's phone and email verification status and lets them start verifying either one.
 * onViewCreated sets the translated texts, listeners, text watchers and click handlers, then asks
 * ApiManager for the confirm state. onResult stores that ConfirmState, fills both fields, sets the
 * bind buttons and applies the display mode once. A bind tap fills the shared RegisterUserData and
 * opens RegisterBindDataFragment under this fragment's request key; an EMAIL_VERIFIED or
 * PHONE_VERIFIED result fetches the state again. When both are confirmed and the caller passed a
 * request key, DOUBLE_VERIFIED is posted back and the screen closes.
 */
package dorvovia.app1111.view.home.setting.verifyPhoneAndEmail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ConfirmState
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.core_lib.extension.throttleClicks
import dorvovia.app1111.databinding.BindPhoneEmailLayoutBinding
import dorvovia.app1111.view.Login.Register.RegisterUserData
import core_lib.R as CoreR

class BindingPhoneEmailFragment : JobBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every view getter below reads through
     * it, so calls made outside that window do nothing.
     */
    private var _binding: BindPhoneEmailLayoutBinding? = null

    /**
     * Latest server state, compared against typed text by the watchers; while null, no text counts
     * as verified.
     */
    private var confirmState: ConfirmState? = null
    /**
     * A missing argument falls back to ALL; a name that matches no constant makes
     * DisplayMode.valueOf throw IllegalArgumentException.
     */
    private val displayMode: DisplayMode by lazy {
        val modeName = arguments?.getString(DISPLAY_MODE) ?: DisplayMode.ALL.name
        DisplayMode.valueOf(modeName)
    }
    /**
     * Empty string when the caller passed no user id.
     */
    private val userID: String by lazy {
        arguments?.getString(USER_ID) ?: ""
    }

    /**
     * One instance is reused for every tap, so fields set by an earlier tap (for example email)
     * are still present on a later phone tap.
     */
    private val mRegisterData: RegisterUserData by lazy { RegisterUserData() }
    /**
     * Never reset in onDestroyView, so it stays true for the rest of the fragment instance's life
     * once the first state is applied.
     */
    private var hasInitializedLayout = false

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    /**
     * The response comes back through onResult with tag API_JOB_ACTION_CONFIRM_STATE, because this
     * fragment is passed as the callback.
     */
    private fun callApiConfirmUserData() {
        mScrollView?.isVisible = true
        showProgressView()
        ApiManager.getInstance().checkConfirmState(ApiAction.API_JOB_ACTION_CONFIRM_STATE, userID, this)
    }

    /**
     * Reads both fields, whichever button was tapped, but stores only the value matching the
     * tapped type.
     */
    private fun gotoBindFragmentCallApi(type: BindType) {
        val mobile = mBindPhoneEditView?.text.toString().trim()
        val email = mBindEmailEditView?.text.toString().trim()
        mRegisterData.apply {
            // The qualified this is needed because inside apply a bare userID would refer to
            // RegisterUserData's own property.
            userID = this@BindingPhoneEmailFragment.userID
            setBind(true)
            when (type) {
                BindType.PHONE -> {
                    phone = mobile
                    // Verify type 1 marks a phone bind; the email branch uses 2.
                    setVerifyType(1)
                    hideAndGoToNextPage(
                        RegisterBindDataFragment.newInstance("PHONE",
                        mRegisterData, FRAGMENT_REQUEST_KEY))
                }
                BindType.EMAIL -> {
                    // An invalid email shows a warning and opens no page, but userID and setBind
                    // have already been written to mRegisterData.
                    if (Utils.checkEmailValid(email)) {
                        mRegisterData.email = email
                        mRegisterData.setVerifyType(2)
                        hideAndGoToNextPage(
                            RegisterBindDataFragment.newInstance("EMAIL",
                                mRegisterData, FRAGMENT_REQUEST_KEY))
                    } else {
                        showBaseSnackBar(getTranslatedText(CoreR.string.regis_emailError), SnackBarType.WARNING)
                    }
                }
            }
        }
    }

    private val mConfirmPhoneButtonText: TextView?
        get() = _binding?.tvBindPhone

    private val mConfirmPhoneButtonImage: ImageView?
        get() = _binding?.imageBindPhone

    private val mBindPhoneEditView: EditText?
        get() = _binding?.bindPhoneEdit

    private val mBindPhoneButton: ImageButton?
        get() = _binding?.btnBindPhone

    private val mConfirmEmailButtonText: TextView?
        get() = _binding?.tvBindEmail

    private val mConfirmEmailButtonImage: ImageView?
        get() = _binding?.imageBindEmail

    private val mBindEmailEditView: EditText?
        get() = _binding?.bindEmailEdit


    private val mBindEMailButton: ImageButton?
        get() = _binding?.btnBindEmail

    private val mScrollView: ScrollView?
        get() = _binding?.rootScrollview

    /**
     * The two "get verified code" labels set here are overwritten by the status-button methods
     * once the state arrives.
     */
    private fun initView() = _binding?.apply {
        pageTitle.text = getTranslatedText(CoreR.string.resume_phoneAndEmailVerified)
        phoneNunberTitle.text = getTranslatedText(CoreR.string.g_phoneNumber)
        bindPhoneEdit.hint = getTranslatedText(CoreR.string.resume_pleaseReEnterPhoneNumber)
        emailTitle.text = getTranslatedText(CoreR.string.g_email)
        bindEmailEdit.hint = getTranslatedText(CoreR.string.resume_pleaseReEnterEmail)
        tvBindPhone.text = getTranslatedText(CoreR.string.resume_getVerifiedCode)
        tvBindEmail.text = getTranslatedText(CoreR.string.resume_getVerifiedCode)
        contactUsMessage.text = getTranslatedText(CoreR.string.resume_contactUsIfNeed)
        telServiceHours.text = getTranslatedText(CoreR.string.g_telephoneServiceHours)
        telServiceMondayToFriday.text = getTranslatedText(CoreR.string.regis_mondayToFriday830To2100)
        telServiceHolidayAndWeekend.text = getTranslatedText(CoreR.string.regis_weekendsAndHolidays900To1700)
    }

    companion object {
        /**
         * Used twice: as the arguments key holding the caller's request key, and as the request
         * key this fragment listens on for results from RegisterBindDataFragment.
         */
        private const val FRAGMENT_REQUEST_KEY = "BINDING_PHONE_EMAIL_FRAGMENT_REQUEST_KEY"
        private const val DISPLAY_MODE = "DISPLAY_MODE"
        private const val USER_ID = "USER_ID"
        private const val MODIFY_PHONE = "MODIFY_PHONE"
        private const val MODIFY_EMAIL = "MODIFY_EMAIL"
        /**
         * Public so the caller can read the flag from the result bundle.
         */
        const val DOUBLE_VERIFIED = "DOUBLE_VERIFIED"
        @JvmStatic
        fun newInstance(
            displayMode: DisplayMode,
            userId: String,
            modifyEmail: String? = null,
            modifyPhone: String? = null,
            fragmentRequestKey: String? = null
        ): BindingPhoneEmailFragment {
            // Optional values are stored only when non-null, so getString returns null for absent
            // ones and the matching steps are skipped later.
            return BindingPhoneEmailFragment().apply {
                arguments = Bundle().apply {
                    putString(DISPLAY_MODE, displayMode.name)
                    putString(USER_ID, userId)
                    modifyPhone?.let { putString(MODIFY_PHONE, it) }
                    modifyEmail?.let { putString(MODIFY_EMAIL, it) }
                    fragmentRequestKey?.let {
                        putString(FRAGMENT_REQUEST_KEY, it)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = BindPhoneEmailLayoutBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Example: a 24 px status bar with a 56 px action bar gives a 24 px top padding and an 80 px
     * title bar. The scroll view drops its bottom padding to 0 while the keyboard inset is
     * non-zero.
     */
    override fun onSystemBarsChanged(systemBars: Insets,imeBars:Insets) {
        _binding?.titleBar?.apply {
            updatePadding(top = systemBars.top)
            layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
        _binding?.rootScrollview?.apply {
            val bottom = if (imeBars.bottom > 0) 0 else systemBars.bottom
            updatePadding(bottom = bottom)
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        // Only code 200 with data reaches the handling below; any other result just dismisses the
        // progress view.
        if (data?.rtnCode == 200 && data.rtnData != null) {
            if (data.tag == ApiAction.API_JOB_ACTION_CONFIRM_STATE) {
                val response = data.rtnData as? ConfirmState
                response?.let {
                    // The double-verified result is sent only when the caller supplied a request
                    // key in the arguments.
                    arguments?.getString(FRAGMENT_REQUEST_KEY)?.let { fragmentRequestKey ->
                        if (it.isEmailConfirmed && it.isMobileConfirmed) {
                            setFragmentResult(
                                fragmentRequestKey,
                                bundleOf(DOUBLE_VERIFIED to true)
                            )
                            // Execution continues after gotoBack, so the state is still stored and
                            // the view still updated.
                            gotoBack()
                        }
                    }
                    // Stored before the view update so that the watchers, fired by setText,
                    // compare against the new state.
                    confirmState = it
                    val state = setUserSatesUpdateView(it)
                    // A non-null binding means the view was updated; a failed cast or a destroyed
                    // view falls through to the warning.
                    if (state != null) {
                        return
                    }
                }
                val message = baseActivity.resources.getString(R.string.replace_api_no_200)
                showBaseSnackBar(message, SnackBarType.WARNING)
            }
        }
    }

    /**
     * textWatcher for phone number
     * */
    private fun getOnPhoneEditTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: if the stored mobile is confirmed and the user changes one digit, the
                // strings differ, isVerified becomes false and the button re-enables when the
                // length is 10.
                val isVerified = confirmState?.mobile == s.toString() && confirmState?.isMobileConfirmed == true
                setPhoneConfirmedStatusButton(isVerified, s.length)
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
    }

    private fun getOnMailEditTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same rule as the phone watcher, but the email length only needs to be above
                // zero.
                val isVerified = confirmState?.email == s.toString() && confirmState?.isEmailConfirmed == true
                setEmailConfirmedStatusButton(isVerified, s.length)
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
    }

    override fun onResume() {
        mFireBaseEvent = baseActivity.getString(R.string.event_set_phone_email)
        super.onResume()
    }

    /**
     * Watchers are added before the fetch, so the setText calls in setUserSatesUpdateView also run
     * them; clicks go through throttleClicks with 2000.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
        mBindEmailEditView?.addTextChangedListener(getOnMailEditTextWatcher())
        mBindPhoneEditView?.addTextChangedListener(getOnPhoneEditTextWatcher())
        mBindPhoneButton?.throttleClicks(2000) { gotoBindFragmentCallApi(BindType.PHONE) }
        mBindEMailButton?.throttleClicks(2000) { gotoBindFragmentCallApi(BindType.EMAIL) }
        _binding?.back?.throttleClicks(2000) {
            gotoBack()
        }
        // Called last so listeners and watchers are in place before the result fills the fields.
        callApiConfirmUserData()
    }

    /**
     * Fills the phone and email fields from the confirm state and updates the bind buttons.
     * */
    private fun setUserSatesUpdateView(response: ConfirmState?): BindPhoneEmailLayoutBinding? = _binding?.apply {
        //setBind view of user data
        response?.let {
            mBindPhoneEditView?.setText(it.mobile)
            setPhoneConfirmedStatusButton(it.isMobileConfirmed, it.mobile.length)
            mBindEmailEditView?.setText(it.email)
            setEmailConfirmedStatusButton(it.isEmailConfirmed, it.email.length)
            setupInitialDisplayMode(it)
        }
    }

    private fun setListener() {
        // Either verified flag refetches the state; a bundle carrying neither is ignored.
        setFragmentResultListener(FRAGMENT_REQUEST_KEY) { _, bundle ->
            if (bundle.getBoolean("EMAIL_VERIFIED")) { callApiConfirmUserData() }
            else if (bundle.getBoolean("PHONE_VERIFIED")) { callApiConfirmUserData() }
        }
    }

    /**
     * Runs once per fragment instance. In UNVERIFIED_ONLY, when both are verified, the title and
     * notice keep whatever they already had, and both layouts are hidden.
     */
    private fun setupInitialDisplayMode(response: ConfirmState) = _binding?.apply {
        if (!hasInitializedLayout) {
            hasInitializedLayout = true
            when (displayMode) {
                DisplayMode.ALL -> {
                    pageTitle.text = getTranslatedText(CoreR.string.resume_phoneAndEmailVerified)
                    tvNotice.isVisible = false
                    bindPhoneLayout.isVisible = true
                    bindEmailLayout.isVisible = true
                }

                DisplayMode.UNVERIFIED_ONLY -> {
                    val isPhoneVerified = response.isMobileConfirmed
                    val isEmailVerified = response.isEmailConfirmed
                    when {
                        !isPhoneVerified && !isEmailVerified -> {
                            pageTitle.text = getTranslatedText(CoreR.string.resume_phoneAndEmailVerified)
                            tvNotice.isVisible = true
                            tvNotice.text = getTranslatedText(CoreR.string.resume_verifyPhoneAndEmailNotice)
                            bindPhoneLayout.isVisible = true
                            bindEmailLayout.isVisible = true
                        }
                        !isPhoneVerified -> {
                            pageTitle.text = getTranslatedText(CoreR.string.resume_phoneSmsVerification)
                            tvNotice.isVisible = true
                            tvNotice.text = getTranslatedText(CoreR.string.resume_verifyPhoneNotice)
                            bindPhoneLayout.isVisible = true
                            bindEmailLayout.isVisible = false
                        }
                        !isEmailVerified -> {
                            pageTitle.text = getTranslatedText(CoreR.string.resume_emailVerification)
                            tvNotice.isVisible = true
                            tvNotice.text = getTranslatedText(CoreR.string.resume_verifyEmailNotice)
                            bindPhoneLayout.isVisible = false
                            bindEmailLayout.isVisible = true
                        }
                        else -> {
                            bindPhoneLayout.isVisible = false
                            bindEmailLayout.isVisible = false
                        }
                    }
                }
            }
            // Prefilled values differ from the stored ones, so the watchers treat them as
            // unverified; for example, a ten-digit prefilled phone enables the phone button.
            arguments?.getString(MODIFY_EMAIL)?.let {
                mBindEmailEditView?.setText(it)
            }
            arguments?.getString(MODIFY_PHONE)?.let {
                mBindPhoneEditView?.setText(it)
            }
        }
    }

    private fun setEmailConfirmedStatusButton(isConfirmed: Boolean, length: Int) {
        //is editText has text and not confirmed -> enable button
        //otherwise disable it
        val bindButtonEnable = !isConfirmed && length > 0
        //button state
        mBindEMailButton?.apply {
            this.isClickable = bindButtonEnable
            this.background = ContextCompat.getDrawable(
                baseActivity,
                if (bindButtonEnable) R.drawable.bg_bind_phone_email_button else R.drawable.bg_bind_disable_button
            )
        }
        //button text
        mConfirmEmailButtonText?.apply {
            // The label shows "already verified" only when confirmed; an unconfirmed but disabled
            // button keeps the get-code text, drawn in gray.
            this.text = getTranslatedText(if (isConfirmed) CoreR.string.resume_alreadyVerified else CoreR.string.regis_getVerificationCode)
            this.setTextColor(
                ContextCompat.getColor(
                    baseActivity, if (bindButtonEnable) R.color.normal_gray else R.color.gray
                )
            )
        }
        //button image
        mConfirmEmailButtonImage?.apply { this.isVisible = isConfirmed }
    }

    private fun setPhoneConfirmedStatusButton(isConfirmed: Boolean, length: Int) {
        // Exactly ten characters are required: nine or eleven disable the button even when the
        // number is unconfirmed.
        val checkLengthCondition = length == 10
        val bindButtonEnable = !isConfirmed && checkLengthCondition
        //button state
        mBindPhoneButton?.apply {
            this.isClickable = bindButtonEnable
            this.background = ContextCompat.getDrawable(
                baseActivity,
                if (bindButtonEnable) R.drawable.bg_bind_phone_email_button else R.drawable.bg_bind_disable_button
            )
        }
        //button text
        mConfirmPhoneButtonText?.apply {
            this.text = getTranslatedText(if (isConfirmed) CoreR.string.resume_alreadyVerified else CoreR.string.regis_getVerificationCode)
            this.setTextColor(
                ContextCompat.getColor(
                    baseActivity, if (bindButtonEnable) R.color.normal_gray else R.color.gray
                )
            )
        }
        //button image
        mConfirmPhoneButtonImage?.apply {
            this.isVisible = isConfirmed
        }
    }

    /**
     * Chosen by which bind button was tapped.
     */
    enum class BindType { PHONE, EMAIL }

    /**
     * Passed through arguments by name and restored with valueOf, so renaming a constant changes
     * the stored string.
     */
    enum class DisplayMode { ALL, UNVERIFIED_ONLY }
}
