/*
 * Runs a three-step member sign-up screen. Page 1 verifies a phone number with a one-time code,
 * page 2 collects identity, contact and education data, and page 3 sets the password before the
 * account is submitted. setPage only shows and hides three included layouts, so field contents
 * persist when the user moves between steps. Field listeners keep each page's button enabled or
 * disabled through checkPageOne, checkPageTwe and checkAllFinish. Most server replies come back to
 * onResult, which branches on the reply tag; the ID and phone-code checks use their own lambdas.
 * Progress is kept in mRegisterData, educationInfo, areaList and boolean flags such as
 * isUidFinish, isNameValid, isCheckEmail and isFirst, so the order in which replies arrive decides
 * which branch runs.
 */
package dorvovia.app1111.view.Login.Register

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CategoryData
import com.lorderel.api.data.JobData.CheckIsValidData
import com.lorderel.api.data.JobData.ConfirmStateResult
import com.lorderel.api.data.JobData.RegisterData
import com.lorderel.api.data.JobData.StatusResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.EducationInfo
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import dorvovia.app1111.ChangeType
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.OnChooseNationCallBack
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.InterViewCallback.TextWatcherCallBack
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.RegisterBFragmentBinding
import dorvovia.app1111.databinding.ViewRegisterPasswordBinding
import dorvovia.app1111.databinding.ViewRegisterPersonalInfoBinding
import dorvovia.app1111.databinding.ViewRegisterPhoneVerifyBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.SignupImportingResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.CustomView.CustomDatePicker
import dorvovia.app1111.view.CustomView.CustomEditText
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.CustomView.CustomStepLayout
import dorvovia.app1111.view.CustomView.PickerView
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog
import java.util.Calendar

/**
 * One binding holds all three steps, and pages are never replaced, so going back from page 3 to
 * page 2 keeps everything already typed.
 */
class RegisterFragment : ResumeBaseFragment() {

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    /**
     * Opened by the terms link on the password page. Opening it also sets isOpenWeb, which changes
     * what back does.
     */
    private val memberUrl = "https://www.jobsite.example/help/memberRead.asp "

    /**
     * Check type sent to checkIsValid for the name check that follows a passed email check. The
     * email check sends 1 and the phone-plus-code check in verifyPhone sends 5.
     */
    private val API_JOB_ACTION_CHECKISVALID_NAME_CHECK = 4

    /**
     * Current step, from 1 to 3. onResume reapplies it so the matching layout is visible again
     * after returning from another screen.
     */
    private var page = 1
    /**
     * Collects registration values as the user moves through the steps. It is created in
     * setupCustomEdits, and several handlers return early while it is null.
     */
    private var mRegisterData: RegisterUserData? = null

    /**
     * Set when the terms page is opened. While it is true, back on page 2 or 3 leaves the fragment
     * instead of stepping back one page.
     */
    private var isOpenWeb = false
    /**
     * True while the resend countdown runs. showAuthCode keeps the get-code button disabled for
     * that time, and the timer's onFinish clears the flag.
     */
    internal var isTime = false
    /**
     * Marks the next CHECKISVALID reply as the email check rather than the name check. onResult
     * clears it as soon as that reply is handled.
     */
    private var isCheckEmail = false
    /**
     * Set on a get-code tap, so the first successful confirm reply goes to getBindResultSuccess
     * and later replies go to getResultSuccess. checkBindTimeStamp also reads it.
     */
    private var isFirst = false
    /**
     * Asks getResultSuccess to restart the countdown. It is set together with isFirst and is
     * cleared only in getResultSuccess.
     */
    private var isGetAgain = false
    /**
     * True only after the server check in validateIdNumber found no error for the current ID.
     * checkPageOne rejects page 2 while it is false.
     */
    private var isUidFinish = false
    /**
     * Set only by validateName. checkPageOne reads it instead of re-checking the name text.
     */
    private var isNameValid = false
    private var nationEditData: BaseOptionType? = null
    private var mSexData: CategoryData? = null
    private var checkIsValidData: CheckIsValidData? = null
    private var bindStrWordPhone: String? = null
    private var educationSystemTypeList: ArrayList<BaseMenuType>? = null
    private var educationLevelTypeList: ArrayList<BaseMenuType>? = null
    private var educationTypeList: ArrayList<BaseMenuType>? = null
    /**
     * Code validity in seconds used by setDownCountText. It starts at 180 and is replaced by
     * limitTime from each successful confirm reply.
     */
    private var limitTime = 180
    /**
     * Search option code chosen from the education level in onSchoolItemClick and passed to
     * searchTypeAndTrade.
     */
    private var isSelectOption = 0
    /**
     * Selected residential areas, filled either by the area search or by the device location.
     * allDataFinishResult joins their numbers with commas; an empty list sends an empty string.
     */
    private var areaList: ArrayList<BaseOptionType> = arrayListOf()
    /**
     * Only one timer is kept. setDownCountText cancels the old one before starting a new one, and
     * onDestroyView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Every view getter goes through
     * getBinding with safe calls, so callbacks that arrive after the view is gone skip their UI
     * updates.
     */
    private var _binding: RegisterBFragmentBinding? = null

    /**
     * Holds the education answers. It is created once per fragment instance and handed to the
     * success page unless a resume is being imported.
     */
    private val educationInfo: EducationInfo by lazy { EducationInfo() }
    private var requestLocationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * The permission launcher is registered here because the Activity Result API requires
     * registration before the fragment starts. The three translated education menus are also
     * loaded once here, before any picker can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestLocationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionMap ->
            // 任一定位權限被允許即取得目前位置
            for (entry in permissionMap.entries) {
                // Returns after the first granted entry, so the location is fetched only once. The
                // warning below shows only when no entry was granted, which includes an empty
                // result map.
                if (entry.value) {
                    setAreaDataFromLocation()
                    return@registerForActivityResult
                }
            }
            showBaseSnackBar(
                getTranslatedText(core_lib.R.string.regis_locationPermissionDeniedCannotLocate),
                SnackBarType.WARNING
            )
        }
        // List 13 feeds the first education-level sheet, list 14 the status sheet in
        // showEducationLevelStatusView, and list 15 the school-system radio group.
        educationTypeList =
            ChangeType.getInstance().getResumeMenuTypeList(13).menuTranslate()
        educationLevelTypeList =
            ChangeType.getInstance().getResumeMenuTypeList(14).menuTranslate()
        educationSystemTypeList =
            ChangeType.getInstance().getResumeMenuTypeList(15).menuTranslate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base return value is not used. This fragment inflates its own binding and returns
        // that root, which is null if inflation did not set _binding.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = RegisterBFragmentBinding.inflate(inflater, container, false)
        return getBinding()?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts are set before setupCustomEdits, which then overwrites memberRule with a colored
        // version. Swapping these two calls would leave the plain terms text.
        translatedTextOnView()
        setupCustomEdits()
    }

    /**
     * Pads the action bar under the status bar and grows its height by the same inset. For
     * example, an action bar size of 56 with a top inset of 24 gives a height of 80 and a top
     * padding of 24.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        getBinding()?.registerActionBar?.let { actionBar ->
            actionBar.updatePadding(top = (systemBars.top))
            actionBar.layoutParams.height =
                requireContext().getActionBarSize() + systemBars.top
        }
        // While the keyboard is shown (imeBars.bottom > 0), the container gets no bottom padding.
        // Otherwise it is padded by the system bar inset.
        getBinding()?.rlContainer?.updatePadding(bottom = if (imeBars.bottom > 0) 0 else systemBars.bottom)
        // When the keyboard goes away, clearing focus fires the focus listeners of the ID and name
        // fields, which run validateIdNumber and validateName.
        if (imeBars.bottom <= 0) {
            getMIDNumberEdit()?.clearFocus()
            getMNameEdit()?.clearFocus()
        }
    }

    /**
     * Cancelling the timer and resetting isTime means a recreated view starts with no countdown
     * running. The binding is dropped last, after the timer can no longer call into views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        isTime = false
        _binding = null
    }

    /**
     * Reapplying setPage restores layout visibility and step colors for the current page and sends
     * that page's screen name again.
     */
    override fun onResume() {
        super.onResume()
        setPage(page)
        facebookLogEvent("fb_mobile_add_payment_info", Bundle())

        // On page 2, the phone-step button state is recomputed. Through checkStatus, this also
        // copies the current fields into mRegisterData.
        if (page == 2) {
            checkAllFinish()
        }
    }

    /**
     * System back takes the same path as the toolbar back button, including the abandon dialog on
     * page 1.
     */
    override fun handleOnBackPressed() {
        goBackPage()
    }

    /**
     * 頁面頭部數字更新
     * @param page 頁數
     * */
    private fun setPage(page: Int) {
        this.page = page
        // Exactly one layout is visible for pages 1 to 3: phone verification on 1, personal info
        // on 2, password on 3.
        getPersonalInfoLayout()?.root?.visibility = if (page == 2) View.VISIBLE else View.GONE
        getPasswordLayout()?.root?.visibility = if (page == 3) View.VISIBLE else View.GONE
        getPhoneVerifyLayout()?.root?.visibility = if (page == 1) View.VISIBLE else View.GONE
        // Steps up to and including the current page are blue. For example, page 2 colors step1
        // and step2 and leaves step3 gray.
        getStep1()?.setTextColor(setStepColor(page >= 1))
        getStep2()?.setTextColor(setStepColor(page >= 2))
        getStep3()?.setTextColor(setStepColor(page >= 3))
        // The step indicator counts from zero, so page 2 selects index 1.
        getCustomStepLayout()?.seleteCount(page - 1, false)
        // Each page sends its own screen name. Page 1 also sends the join event first.
        when (page) {
            3 -> FirebaseAnalyticsManager.sendScreenName(
                baseActivity, getString(R.string.event_register_password_page)
            )
            2 -> FirebaseAnalyticsManager.sendScreenName(
                baseActivity, getString(R.string.event_register_data_page)
            )
            1 -> {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_join_us),
                    null,
                    baseActivity.getString(R.string.event_join_us)
                )
                FirebaseAnalyticsManager.sendScreenName(
                    baseActivity, getString(R.string.event_register_check_id)
                )
            }
        }
    }

    /**
     * 步驟文字顏色
     * @param isSelected 是否已到達此步驟
     * */
    private fun setStepColor(isSelected: Boolean): Int {
        if (isSelected) {
            return ContextCompat.getColor(baseActivity, R.color.blue_color)
        }
        return ContextCompat.getColor(baseActivity, R.color.gray)
    }

    /**
     * 設置自定義編輯框權限、最大字數及文字
     * */
    private fun setupCustomEdits(): RegisterBFragmentBinding? {
        return getBinding()?.apply {
            // Three steps, matching the three pages that setPage switches between.
            customStepLayout.setStepCount(3)
            passwordLayout.apply {
                memberRule.text = TextMethod.changeColorFromText(
                    getTranslatedText(core_lib.R.string.regis_joiningMemberMeansAgreeToTerms),
                    getTranslatedText(core_lib.R.string.regis_memberServiceTermsWithBrackets),
                    ContextCompat.getColor(baseActivity, R.color.blue)
                )

                // The click is logged, the terms page opens, and isOpenWeb is set so that a later
                // back press leaves the fragment.
                memberRule.setOnClickListener {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_join_service), CatchLogEvent.CLICK
                    )
                    DeepLinkHelper.INSTANCE.openWebLink(this@RegisterFragment, memberUrl, isAdd = true)
                    isOpenWeb = true
                }
            }
            getMManButton()?.setOnCheckedChangeListener(checkListener)
            getMWomanButton()?.setOnCheckedChangeListener(checkListener)
            // A fresh RegisterUserData is created each time the view is built, so values from an
            // earlier view of this fragment are not carried over.
            mRegisterData = RegisterUserData()
            // Utils.canClickAgain throttles repeated taps before going back.
            getBinding()?.registerBack?.setOnClickListener {
                if (Utils.canClickAgain()) {
                    goBackPage()
                }
            }

            // 设置国籍选项
            personalInfoLayout.apply {
                // Switching nationality clears the ID and the chosen nation, swaps the ID title
                // and hint between ID card and passport, and hides the nation and sex rows for
                // local users. It then resets isUidFinish and validates again, so page 2 stays
                // blocked until the ID is checked for the new choice.
                rgNationality.setOnCheckedChangeListener { _, checkedId ->
                    val isLocal = checkedId == R.id.rbNationalityLocal
                    // 清空身分證字號欄位
                    registerIdNumber.getEditText().setText("")
                    // Nation number 0 means no nation is chosen. checkPageOne rejects a foreign
                    // user while it stays 0.
                    mRegisterData?.nationData = newBaseOptionType(0, "")
                    getMNationEdit()?.setValueText("")
                    // 編輯框提示變化
                    registerIdNumber.apply {
                        setEditTitle(
                            getTranslatedText(
                                if (isLocal) core_lib.R.string.regis_idCardNumber
                                else core_lib.R.string.regis_passportNumber
                            )
                        )
                        setEditHint(
                            getTranslatedText(
                                if (isLocal) core_lib.R.string.regis_idNumberPlaceholder
                                else core_lib.R.string.regis_passportNumberPlaceholder
                            )
                        )
                    }
                    // 隐藏或显示其他选项
                    registerNationLayout.visibility = if (isLocal) View.GONE else View.VISIBLE
                    registerSelectSexLayout.visibility = if (isLocal) View.GONE else View.VISIBLE

                    // With the ID field just cleared, validateIdNumber takes its empty path and
                    // keeps isUidFinish false without a server call.
                    isUidFinish = false
                    // 重新验证
                    validateIdNumber()
                    validateName()
                    setTextViewColor(checkPageOne(), next)
                }
                // 默认选择本地
                rbNationalityLocal.isChecked = true
            }

            // The nation field only displays text. Taps on it reach mItemClickListener, which
            // opens the country chooser.
            getMNationEdit()?.setOnlyText(true)
            getMNationEdit()?.setEditTitle(getTranslatedText(core_lib.R.string.regis_nationality))
            getMNationEdit()?.setmLineViewPadding(R.color.edit_line_gray_color)
            getMNationEdit()?.setValueHint(getTranslatedText(core_lib.R.string.regis_nationalityPlaceholder))
            // ID input is capped at 20 characters. setNationData sets the same cap again in both
            // of its branches.
            getMIDNumberEdit()?.setEditTextMaxCount(20)
            getMIDNumberEdit()?.setmLineViewPadding(R.color.edit_line_gray_color)

            getMSetPassWordEdit()?.setEditTitle(getTranslatedText(core_lib.R.string.regis_customPassword))
            getMSetPassWordEdit()?.setEditHint(getTranslatedText(core_lib.R.string.regis_setPassword))
            getMSetPassWordEdit()?.showFromRegister()
            // Both password fields are capped at 14 characters, the upper end of the 6~14 rule
            // colored in the password hint. The lower bound is enforced by checkPasswordText.
            getMSetPassWordEdit()?.setEditTextMaxCount(14)
            getMCheckPassWordEdit()?.setEditTitle(getTranslatedText(core_lib.R.string.regis_confirmPassword))
            getMCheckPassWordEdit()?.setEditHint(getTranslatedText(core_lib.R.string.regis_reenterPassword))
            getMCheckPassWordEdit()?.showFromRegister()
            getMCheckPassWordEdit()?.setEditTextMaxCount(14)
            getMNameEdit()?.setEditTitle(getTranslatedText(core_lib.R.string.g_realName))
            getMNameEdit()?.setEditHint(getTranslatedText(core_lib.R.string.regis_enterName))
            getMNameEdit()?.setmLineViewPadding(R.color.edit_line_gray_color)
            // Name input is capped at 30 characters, the longest length validateName accepts for
            // foreign users.
            getMNameEdit()?.editText?.inputType = InputType.TYPE_CLASS_TEXT
            getMNameEdit()?.setEditTextMaxCount(30)
            getMBirthday()?.setOnlyText(true)
            getMBirthday()?.setEditTitle(getTranslatedText(core_lib.R.string.resume_birthday))
            getMBirthday()?.setValueHint(getTranslatedText(core_lib.R.string.regis_selectBirthDate))
            getMBirthday()?.setmLineViewPadding(R.color.edit_line_gray_color)
            getEmailEdit()?.setEditTitle(getTranslatedText(core_lib.R.string.g_email))
            getEmailEdit()?.setEditHint(getTranslatedText(core_lib.R.string.regis_enterEmailTips))
            getEmailEdit()?.setmLineViewPadding(R.color.edit_line_gray_color)
            getEmailEdit()?.editText?.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Opens the area search. Its result arrives in regionSearchCallback, which updates
            // areaList and the displayed content.
            getContactArea()?.setOnClickListener {
                val area = SearchJobAreaFragment()
                area.newInstance(
                    regionSearchCallback, DataManagerKey.RESUME_CONTACT_AREA
                )
                hideAndGoToNextPage(area)
            }
            // The right icon requests location permissions. The launcher registered in onCreate
            // then fills the area from the current position.
            getContactArea()?.setOnRightIconClickListener {
                requestLocationPermissionLauncher?.launch(
                    locationPermissions
                )
            }

            // add delay
            getEmailEdit()?.post {
                // The listeners are attached inside a posted runnable, so they are registered only
                // after the setup above has run, including the default nationality and
                // school-system selections.
                getMNationEdit()?.setOnClickListener(mItemClickListener)
                getMNextButton()?.setOnClickListener(mItemClickListener)
                getNext()?.setOnClickListener(mItemClickListener)
                getLastPage()?.setOnClickListener(mItemClickListener)
                getGetCode()?.setOnClickListener(mItemClickListener)
                getMBirthday()?.setOnClickListener(mItemClickListener)
                // Password, confirm and email changes go to textCallBack. Phone and code changes
                // go to textWatcher, which refreshes the get-code and next buttons.
                getMSetPassWordEdit()?.setOnTextChangeListener(textCallBack)
                getMCheckPassWordEdit()?.setOnTextChangeListener(textCallBack)
                getEmailEdit()?.setOnTextChangeListener(textCallBack)
                getMBindPhoneEdit()?.addTextChangedListener(textWatcher)
                getConfirmPhoneEdit()?.addTextChangedListener(textWatcher)
                // Leaving the ID field hides the keyboard, restores the normal background and
                // starts the server ID check. Entering the field hides any ID error.
                getMIDNumberEdit()?.setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        Utils.hideKeyboard(baseActivity, getMIDNumberEdit())
                        getMIDNumberEdit()?.setEditBackgroundNormal()
                        validateIdNumber()
                    } else {
                        hideIdError()
                        getMIDNumberEdit()?.setEditBackgroundEditing()
                    }
                }
                // Same pattern for the name field, except that leaving it runs the local
                // validateName rules and makes no server call.
                getMNameEdit()?.setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        Utils.hideKeyboard(baseActivity, getMNameEdit())
                        getMNameEdit()?.setEditBackgroundNormal()
                        validateName()
                    } else {
                        hideNameError()
                        getMNameEdit()?.setEditBackgroundEditing()
                    }
                }
                // Focus gain and focus loss on the password, confirm and email fields all run
                // checkPage1 for the field that changed.
                getMSetPassWordEdit()?.onFocusChangeListener = mFocusChangeListener
                getMCheckPassWordEdit()?.onFocusChangeListener = mFocusChangeListener
                getEmailEdit()?.onFocusChangeListener = mFocusChangeListener
                // Both phone-step fields share focusChangeListener, which recolors each field by
                // whether it currently holds focus.
                getMBindPhoneEdit()?.onFocusChangeListener = focusChangeListener
                getConfirmPhoneEdit()?.onFocusChangeListener = focusChangeListener
            }

            // Runs on every view creation so a code countdown started earlier can resume, using
            // the send time saved in preferences.
            checkBindTimeStamp()

            // 匯入履歷時不顯示學歷欄位
            val hasImportingResume = SignupImportingResumeHelper.INSTANCE.hasImportingResume()
            // Education is hidden while a resume is being imported. checkPageOne and
            // registerSuccess make the same check, so hidden education is neither required nor
            // sent.
            personalInfoLayout.educationHeader.visibility = if (!hasImportingResume) View.VISIBLE else View.GONE
            personalInfoLayout.educationLayout.visibility = if (!hasImportingResume) View.VISIBLE else View.GONE

            // 设置教育水平点击事件
            getEducationLevelView()?.setOnClickListener {
                onEducationLevelItemClick()
            }

            // 设置就学系统变化事件
            getEducationSystemView()?.setOnCheckedChangeListener { _, checkedId ->
                educationSystemTypeList?.let { onEducationSystemSelected(it, checkedId) }
            }
            // Checking the daytime button fires the group listener, so educationSystem starts with
            // the first entry of the school-system list.
            getSchoolDaytime()?.isChecked = true

            // 设置学校点击事件
            getSchoolNameView()?.setOnClickListener {
                onSchoolItemClick()
            }

            getMajorNameView()?.setEditTitle(getTranslatedText(core_lib.R.string.resume_departmentNameMajor))
            getMajorNameView()?.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseFillin))
            // 设置专业名称变化事件
            getMajorNameView()?.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Every edit of the major is stored directly in majorDes. checkPageOne requires at
                // least 2 characters there.
                override fun afterTextChanged(s: Editable) {
                    educationInfo.majorDes = s.toString()
                    setTextViewColor(checkPageOne(), getNext())
                }
            })
        }
    }

    /**
     * 設定各元件的翻譯文字
     * */
    private fun translatedTextOnView(): RegisterBFragmentBinding? {
        getBinding()?.apply {
            tvTitle.text = getTranslatedText(core_lib.R.string.regis_memberRegistration)
            step1.text = getTranslatedText(core_lib.R.string.foregetPassword_idVerification)
            step2.text = getTranslatedText(core_lib.R.string.regis_dataEntry)
            step3.text = getTranslatedText(core_lib.R.string.regis_passwordSetup)
            personalInfoLayout.apply {
                registerIdErrorText.text =
                    getTranslatedText(core_lib.R.string.foregetPassword_charactersAcceptedDigitsLowercaseLettersSymbols)
                tvSex.text = getTranslatedText(core_lib.R.string.resume_sex)
                registerManButton.text = getTranslatedText(core_lib.R.string.regis_male)
                // ToggleButton shows textOn or textOff depending on its state, so both are set to
                // the same label to keep it from changing when toggled.
                registerManButton.textOn = getTranslatedText(core_lib.R.string.regis_male)
                registerManButton.textOff = getTranslatedText(core_lib.R.string.regis_male)
                registerWomanButton.text = getTranslatedText(core_lib.R.string.regis_female)
                registerWomanButton.textOn = getTranslatedText(core_lib.R.string.regis_female)
                registerWomanButton.textOff = getTranslatedText(core_lib.R.string.regis_female)
                registerNameErrorText.text =
                    getTranslatedText(core_lib.R.string.regis_enterValidName2To30Chars)
                birthdayErrorText.text =
                    getTranslatedText(core_lib.R.string.regis_selectBirthDate)
                emailErrorText.text =
                    getTranslatedText(core_lib.R.string.regis_emailFormatError)
                contactArea.setContentHint(getTranslatedText(core_lib.R.string.g_pleaseSelect))
                contactArea.setTitle(getTranslatedText(core_lib.R.string.resume_residentialAreaNotRequired))
                educationHeader.text =
                    getTranslatedText(core_lib.R.string.regis_highestEducation)

                educationLevelView.setContentHint(getTranslatedText(core_lib.R.string.g_pleaseSelect))
                educationLevelView.setTitle(getTranslatedText(core_lib.R.string.g_highestEducation))
                schoolDaytime.text = getTranslatedText(core_lib.R.string.resume_dayDivision)
                schoolNighttime.text = getTranslatedText(core_lib.R.string.resume_nightDivision)
                schoolInservice.text = getTranslatedText(core_lib.R.string.resume_inServiceProgram)
                schoolNameView.setContentHint(getTranslatedText(core_lib.R.string.resume_pleaseFillin))
                schoolNameView.setTitle(getTranslatedText(core_lib.R.string.g_schoolName))
                tvNationalityIsLocal.text =
                    getTranslatedText(core_lib.R.string.regis_nationalityIsLocal)
                rbNationalityLocal.text =
                    getTranslatedText(core_lib.R.string.regis_nationalityLocal)
                rbNationalityForeign.text =
                    getTranslatedText(core_lib.R.string.regis_nationalityForeign)
                next.text =
                    getTranslatedText(core_lib.R.string.searchResult_nextStep)

            }
            passwordLayout.apply {
                // Only the 6~14 part of the password rule is colored. For example, in "Password
                // 6~14 chars" indexOf returns 9, so the span covers 9 to 13 with the end excluded.
                val spanString = SpannableString(getTranslatedText(core_lib.R.string.regis_passwordRequirements))
                val targetText = "6~14"
                val startIndex = spanString.indexOf(targetText)
                // If the translation does not contain 6~14, indexOf returns -1 and the text is
                // left uncolored.
                if (startIndex >= 0) {
                    spanString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.blue)),
                        startIndex,
                        startIndex + targetText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                countEngChtText.text = spanString

                registerPasswordError.text =
                    getTranslatedText(core_lib.R.string.regis_passwordMismatch)
                lastPage.text =
                    getTranslatedText(core_lib.R.string.regis_completeRegistration)
                memberRule.text =
                    getTranslatedText(core_lib.R.string.regis_loginAgreementMemberTerms)

            }
            phoneVerifyLayout.apply {
                registerBindTitle.text = getTranslatedText(core_lib.R.string.g_phoneNumber)
                registerBindInput.hint =
                    getTranslatedText(core_lib.R.string.regis_enterPhoneNumberTips)
                getVerifyCode.text = getTranslatedText(core_lib.R.string.regis_getVerificationCode)
                registerBindErrorText.text =
                    getTranslatedText(core_lib.R.string.regis_pleaseEnterValidPhoneNumber)
                registerBindMailErrorText.text =
                    getTranslatedText(core_lib.R.string.regis_emailFormatError)
                bindCodeTitle.text = getTranslatedText(core_lib.R.string.regis_verificationCode)
                registerNextButton.text =
                    getTranslatedText(core_lib.R.string.searchResult_nextStep)
                // The login link has its own span and click handling, built in setIsMemberText.
                setIsMemberText()
                tvQuestionHint.text =
                    getTranslatedText(core_lib.R.string.resume_contactUsIfNeed)
                tvServiceTel.text =
                    getTranslatedText(core_lib.R.string.g_telephoneServiceHours)
                tvServiceTime.text =
                    getTranslatedText(core_lib.R.string.regis_mondayToFriday830To2100)
                tvServiceTimeWeekend.text =
                    getTranslatedText(core_lib.R.string.regis_weekendsAndHolidays900To1700)
                tvServiceTelNumber.text =
                    getTranslatedText(core_lib.R.string.g_PhoneNumber1111)

            }
            return this
        }
        return null
    }

    private fun getCustomStepLayout(): CustomStepLayout? {
        return getBinding()?.customStepLayout
    }

    private fun getRegisterNationLayout(): RelativeLayout? {
        return getPersonalInfoLayout()?.registerNationLayout
    }

    private fun getMBindingPhoneLayout(): RelativeLayout? {
        return getPhoneVerifyLayout()?.registerBindLayout
    }

    private fun getMNameEdit(): CustomEditText? {
        return getPersonalInfoLayout()?.registerName
    }

    private fun getMIDNumberEdit(): CustomEditText? {
        return getPersonalInfoLayout()?.registerIdNumber
    }

    private fun getMNationEdit(): CustomEditText? {
        return getPersonalInfoLayout()?.registerNation
    }

    private fun getMSetPassWordEdit(): CustomEditText? {
        return getPasswordLayout()?.registerSetPassword
    }

    private fun getEmailEdit(): CustomEditText? {
        return getPersonalInfoLayout()?.email
    }

    private fun getNext(): TextView? {
        return getPersonalInfoLayout()?.next
    }

    private fun getMCheckPassWordEdit(): CustomEditText? {
        return getPasswordLayout()?.registerCheckPassword
    }

    private fun getMBindPhoneEdit(): EditText? {
        return getPhoneVerifyLayout()?.registerBindInput
    }

    private fun getEmailErr(): TextView? {
        return getPersonalInfoLayout()?.emailErrorText
    }

    /**
     * Within this class, showAuthCode makes this view visible and goBackPage checks its visibility
     * before clearing isOpenWeb.
     */
    internal fun getPhoneNumber(): TextView? {
        return getPhoneVerifyLayout()?.confirmPhoneNumber
    }

    private fun getMBirthday(): CustomEditText? {
        return getPersonalInfoLayout()?.birthday
    }

    private fun getGetCode(): TextView? {
        return getPhoneVerifyLayout()?.getVerifyCode
    }

    private fun getLastPage(): TextView? {
        return getPasswordLayout()?.lastPage
    }

    private fun getPhoneDidiver(): View? {
        return getPhoneVerifyLayout()?.didiverView
    }

    private fun getPhoneTitle(): TextView? {
        return getPhoneVerifyLayout()?.registerBindTitle
    }

    private fun getMBindPhoneErrorText(): TextView? {
        return getPhoneVerifyLayout()?.registerBindErrorText
    }

    private fun getMNameError(): TextView? {
        return getPersonalInfoLayout()?.registerNameErrorText
    }

    private fun getMIDError(): TextView? {
        return getPersonalInfoLayout()?.registerIdErrorText
    }

    private fun getMNextButton(): TextView? {
        return getPhoneVerifyLayout()?.registerNextButton
    }

    private fun getMPassError(): TextView? {
        return getPasswordLayout()?.registerPasswordError
    }

    private fun getBindErr(): TextView? {
        return getPhoneVerifyLayout()?.bindStrWordErr
    }

    private fun getBindDivider(): View? {
        return getPhoneVerifyLayout()?.bindDivider
    }

    private fun getBindCodeTitle(): TextView? {
        return getPhoneVerifyLayout()?.bindCodeTitle
    }

    private fun getBindEmailLayout(): LinearLayout? {
        return getPhoneVerifyLayout()?.bindEmailEditLayout
    }

    private fun getBindStrWord(): TextView? {
        return getPhoneVerifyLayout()?.bindStrWord
    }

    private fun getBindCodeLayout(): LinearLayout? {
        return getPhoneVerifyLayout()?.bindCodeLayout
    }

    private fun getMSexSelectLayout(): LinearLayout? {
        return getPersonalInfoLayout()?.registerSelectSexLayout
    }

    private fun getConfirmPhoneEdit(): EditText? {
        return getPhoneVerifyLayout()?.confirmPhoneEdit
    }

    private fun getMManButton(): ToggleButton? {
        return getPersonalInfoLayout()?.registerManButton
    }

    private fun getMWomanButton(): ToggleButton? {
        return getPersonalInfoLayout()?.registerWomanButton
    }

    private fun getStep1(): TextView? {
        return getBinding()?.step1
    }

    private fun getStep2(): TextView? {
        return getBinding()?.step2
    }

    private fun getStep3(): TextView? {
        return getBinding()?.step3
    }

    /**
     * Single access point for the binding. It returns null after onDestroyView, and every getter
     * below chains off it with safe calls.
     */
    private fun getBinding(): RegisterBFragmentBinding? = _binding

    private fun getPhoneVerifyLayout(): ViewRegisterPhoneVerifyBinding? {
        return getBinding()?.phoneVerifyLayout
    }

    private fun getPasswordLayout(): ViewRegisterPasswordBinding? {
        return getBinding()?.passwordLayout
    }

    private fun getPersonalInfoLayout(): ViewRegisterPersonalInfoBinding? {
        return getBinding()?.personalInfoLayout
    }

    private fun getSchoolDaytime(): RadioButton? {
        return getPersonalInfoLayout()?.schoolDaytime
    }

    private fun getEducationSystemView(): RadioGroup? {
        return getPersonalInfoLayout()?.educationSystemView
    }

    private fun getEducationLevelView(): PickerView? {
        return getPersonalInfoLayout()?.educationLevelView
    }

    private fun getMajorNameView(): CustomResumeEditText? {
        return getPersonalInfoLayout()?.majorNameView
    }

    /**
     * 地區
     * */
    private fun getContactArea(): PickerView? {
        return getPersonalInfoLayout()?.contactArea
    }

    private fun getSchoolNameView(): PickerView? {
        return getPersonalInfoLayout()?.schoolNameView
    }

    /**
     * A null result is ignored. Otherwise the signed-up flag is recorded and the success page
     * receives the name, phone and password collected here.
     */
    private fun registerSuccess(result: RegisterData?) {
        if (result == null) {
            return
        }
        // This flag is set before navigation. The import check is repeated below so education is
        // passed only when it was shown and required.
        SignupImportingResumeHelper.INSTANCE.setupHasSignupAccount(true)
        gotoNextPage(
            AuthSuccessFragment.newInstance(
                AuthSuccessFragment.SuccessType.RegisterSuccess(
                    mRegisterData?.name ?: "",
                    mRegisterData?.phone ?: "",
                    mRegisterData?.password ?: "",
                    if (!SignupImportingResumeHelper.INSTANCE.hasImportingResume()) {
                        educationInfo
                    } else {
                        null
                    }
                )
            )
        )
    }

    /**
     * Shared reply handler: it hides the progress view, shows a network dialog for rtnCode -1, and
     * branches on the tag for 200 replies that carry data. A 200 reply with null rtnData does
     * nothing further.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()
        if (data != null && data.rtnCode == -1) {
            showCustomDialog(
                getTranslatedText(core_lib.R.string.g_tips),
                getTranslatedText(core_lib.R.string.regis_unstableNetworkSpeed),
                object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {
                    }

                    override fun dataCallBack() {
                    }
                },
                true
            )
        }
        // The -1 reply is handled above; any other failure code except -2 shows the failure
        // dialog below.
        if (data != null && data.rtnCode != -1) {
            if (data.rtnCode == 200 && data.rtnData != null) {
                when (data.tag) {
                    // This tag carries both the email check (isCheckEmail true) and the name check
                    // sent after it. The flow from Next on page 2 is: email check, then on pass
                    // the name check with type 4, then on pass setPage(3).
                    ApiAction.API_JOB_ACTION_CHECKISVALID -> {
                        val result = data.rtnData as CheckIsValidData
                        checkIsValidData = result
                        // Name-check reply: a true status moves to the password page. Otherwise
                        // the server message is shown in a dialog and the user stays on page 2.
                        if (!isCheckEmail) {
                            if (result.result?.status == true) {
                                setPage(3)
                                return
                            }
                            showCustomDialog(
                                getTranslatedText(core_lib.R.string.g_tips),
                                checkIsValidData?.result?.message,
                                object : CustomDialogCallBack {
                                    override fun dataCallBack(editstr: String) {
                                    }

                                    override fun dataCallBack() {
                                    }
                                },
                                true
                            )
                            return
                        }
                        // Email-check reply: the flag is cleared first, so the reply to the name
                        // check requested below takes the branch above.
                        isCheckEmail = false
                        if (result.result?.status != true) {
                            getEmailEdit()?.setEditBackgroundError()
                            getEmailErr()?.text = checkIsValidData?.result?.message
                            getEmailErr()?.visibility = View.VISIBLE
                            return
                        }
                        getEmailEdit()?.setEditBackgroundNormal()
                        getEmailErr()?.visibility = View.GONE
                        // The name check is requested before the ID, name and password are copied.
                        // The copies take the field text as it is when this reply arrives.
                        ApiManager.getInstance().checkIsValid(
                            ApiAction.API_JOB_ACTION_CHECKISVALID,
                            API_JOB_ACTION_CHECKISVALID_NAME_CHECK,
                            getMNameEdit()?.editText?.text.toString(),
                            this
                        )
                        mRegisterData?.userID = getMIDNumberEdit()?.editText?.text.toString()
                        mRegisterData?.name = getMNameEdit()?.editText?.text.toString()
                        mRegisterData?.password = getMSetPassWordEdit()?.editText?.text.toString()
                    }

                    // Final submit reply. On success, the code field returns to normal colors and
                    // registerSuccess opens the success page. On failure, the code field turns red
                    // with the server message, which also appears as a warning snack bar.
                    ApiAction.API_JOB_ACTION_INSERT_RESUME_NEW -> {
                        val list = data.rtnData as RegisterData
                        if (list.isStatus) {
                            normalColor(
                                getBindEmailLayout(),
                                getBindCodeTitle(),
                                getBindDivider(),
                                getBindErr()
                            )
                            // An empty or missing phone selects the email-success screen name;
                            // otherwise the phone-success name is sent.
                            if (mRegisterData?.phone == null || mRegisterData?.phone!!.isEmpty()) {
                                FirebaseAnalyticsManager.sendScreenName(
                                    baseActivity,
                                    getString(R.string.event_register_check_id_page_email_success)
                                )
                            } else {
                                FirebaseAnalyticsManager.sendScreenName(
                                    baseActivity,
                                    getString(R.string.event_register_check_id_page_phone_success)
                                )
                            }
                            facebookLogEvent("fb_mobile_complete_registration", Bundle())
                            registerSuccess(list)
                        } else {
                            FirebaseAnalyticsManager.sendScreenName(
                                baseActivity,
                                getString(R.string.event_register_check_id_page_phone_fail)
                            )
                            errColor(
                                getBindEmailLayout(),
                                getBindCodeTitle(),
                                getBindDivider(),
                                getBindErr(),
                                list.message
                            )
                            showBaseSnackBar(list.message ?: "", SnackBarType.WARNING)
                        }
                    }

                    // Both confirm tags share this handling. A successful reply clears the code
                    // field, resets the phone field colors, shows the code layout and refreshes
                    // the phone-step button. A failed reply shows the server message on the phone
                    // field.
                    ApiAction.API_JOB_ACTION_CONFIRM_MOBILE, ApiAction.API_JOB_ACTION_CONFIRM_EMAIL -> {
                        val list = data.rtnData as ConfirmStateResult
                        if (list.isStatus) {
                            // The server's time limit drives the next countdown. For example, a
                            // limitTime of 300 makes setDownCountText(0) start a 300000 ms timer.
                            limitTime = list.limitTime
                            getConfirmPhoneEdit()?.setText("")
                            normalColor(
                                getMBindingPhoneLayout(),
                                getPhoneTitle(),
                                getPhoneDidiver(),
                                getMBindPhoneErrorText()
                            )
                            getBindCodeLayout()?.visibility = View.VISIBLE
                            checkAllFinish()
                            // isFirst is cleared here, so only the first reply after a get-code
                            // tap saves the send time and code for checkBindTimeStamp.
                            if (isFirst) {
                                isFirst = false
                                getBindResultSuccess(list)
                            } else {
                                getResultSuccess(list)
                            }
                        } else {
                            errColor(
                                getMBindingPhoneLayout(),
                                getPhoneTitle(),
                                getPhoneDidiver(),
                                getMBindPhoneErrorText(),
                                list.message
                            )
                        }
                    }
                }
            } else if (data.rtnCode != 200 && data.rtnCode != -2) {
                showResultFailDialog(data.rtnCode)
            }
        }
    }

    /**
     * 設定省份分類及長度
     * @param nationDes 分類名稱
     * */
    private fun setNationData(nationDes: BaseOptionType) {
        mRegisterData?.nationData = nationDes
        // An empty nameA leaves the displayed nation text unchanged, but nationData is still
        // replaced.
        if (nationDes.nameA.isNotEmpty()) {
            nationEditData = nationDes
            getMNationEdit()?.setValueText(nationDes.nameA)
        }
        // Any nation number other than 0 and -1 takes the foreign rules: the name hint allows 2 to
        // 30 characters, and the sex and nation rows are shown.
        if (nationDes.no != 0 && nationDes.no != -1) {
            getMNameError()?.text = getTranslatedText(core_lib.R.string.regis_enterValidName2To30Chars)
            getMNameEdit()?.editText?.hint = getTranslatedText(core_lib.R.string.regis_enterValidName2To30Chars)
            // The red state appears only while the name field has focus and holds fewer than 2
            // characters after trimming. For example, " A " trims to "A", length 1.
            if (getMNameEdit()?.editText?.text.toString()
                    .trim().length < 2 && getMNameEdit()?.editText?.isFocused == true
            ) {
                getMNameEdit()?.setEditBackgroundError()
                getMNameError()?.visibility = View.VISIBLE
            } else {
                getMNameEdit()?.setEditBackgroundNormal()
                getMNameError()?.visibility = View.GONE
            }
            getMIDNumberEdit()?.setEditTextMaxCount(20)
            getMSexSelectLayout()?.visibility = View.VISIBLE
            getRegisterNationLayout()?.visibility = View.VISIBLE
        } else {
            getMNameError()?.text = getTranslatedText(core_lib.R.string.regis_enterName)
            getMNameEdit()?.editText?.hint = getTranslatedText(core_lib.R.string.regis_enterChineseName)
            if (getMNameEdit()?.editText?.text.toString()
                    .trim().length < 2 && getMNameEdit()?.editText?.isFocused == true
            ) {
                getMNameEdit()?.setEditBackgroundError()
                getMNameError()?.visibility = View.VISIBLE
            } else if (getMNameEdit()?.editText?.text.toString()
                    .trim().isNotEmpty() && !getMNameEdit()?.editText?.text.toString()
                    .trim().matches(("[\\u4e00-\\u9fa5]+").toRegex())
            ) {
                getMNameEdit()?.setEditBackgroundError()
                getMNameError()?.visibility = View.VISIBLE
            } else {
                getMNameEdit()?.setEditBackgroundNormal()
                getMNameError()?.visibility = View.GONE
            }
            if (getMIDNumberEdit()?.getEditText().toString()
                    .trim().isEmpty() && !Utils.checkROCID(
                    getMIDNumberEdit()?.getEditText().toString()
                )
            ) {
                setTextViewColor(false, getNext())
            }
            getMIDNumberEdit()?.setEditTextMaxCount(20)
            getMSexSelectLayout()?.visibility = View.GONE
            getRegisterNationLayout()?.visibility = View.GONE
        }
        // The page button is recomputed once after all the visibility and error changes above.
        setTextViewColor(checkPageOne(), getNext())
    }

    /**
     * 下一頁按鈕選擇監聽
     * */
    private val mItemClickListener = View.OnClickListener { v ->
        when (v.id) {
            // Opens the country chooser without the local option. The choice comes back through
            // mNationCallBack into setNationData.
            R.id.register_nation -> {
                if (Utils.canClickAgain()) {
                    val fragment = ChooseCountryFragment.newInstance(mNationCallBack)
                    fragment.sethasTaiwan(false)
                    fragment.setTitleName(getTranslatedText(core_lib.R.string.regis_nationality))
                    gotoNextPage(fragment, null, true)
                }
            }

            // Phone-step Next hides the keyboard and sends the phone and code together to
            // verifyPhone, which decides whether page 2 opens.
            R.id.register_next_button -> {
                if (Utils.canClickAgain()) {
                    Utils.hideKeyboard(baseActivity)
                    verifyPhone()
                }
            }

            R.id.next -> {
                // A local user whose ID is 10 characters long and passes Utils.checkROCID gets
                // nation number 0 with the translated local name before the page check.
                if (getPersonalInfoLayout()?.rbNationalityLocal?.isChecked == true && getMIDNumberEdit()?.editText?.text.toString().length == 10 && Utils.checkROCID(getMIDNumberEdit()?.editText?.text.toString())) {
                    mRegisterData?.nationData = newBaseOptionType(0, getTranslatedText(core_lib.R.string.regis_taiwan))
                }
                // With the page complete, a valid email starts the server email check, and
                // isCheckEmail routes its reply in onResult. An invalid email shows the error at
                // once and sends no request.
                if (checkPageOne()) {
                    val email = getEmailEdit()?.editText?.text.toString().trim { it <= ' ' }
                    if (Utils.checkEmailValid(email)) {
                        isCheckEmail = true
                        showProgressView()
                        ApiManager.getInstance().checkIsValid(
                            ApiAction.API_JOB_ACTION_CHECKISVALID,
                            1,
                            getEmailEdit()?.editText?.text.toString().trim { it <= ' ' },
                            this
                        )
                    } else {
                        getEmailEdit()?.setEditBackgroundError()
                        getEmailErr()?.text = getTranslatedText(core_lib.R.string.regis_emailError)
                        getEmailErr()?.visibility = View.VISIBLE
                    }
                }
            }

            // Complete registration requires checkPageTwe. Email, phone and verifyType 1 are
            // written, checkAllFinish copies the remaining fields through checkStatus, and
            // allDataFinishResult submits them with the code typed on page 1.
            R.id.last_page -> {
                if (checkPageTwe()) {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_register_finish), CatchLogEvent.CLICK
                    )
                    val verifyCode = getConfirmPhoneEdit()?.text.toString().trim { it <= ' ' }
                    if (mRegisterData != null) {
                        mRegisterData?.email = getEmailEdit()?.editText?.text.toString().trim { it <= ' ' }
                    }
                    if (mRegisterData != null) {
                        mRegisterData?.phone = getMBindPhoneEdit()?.text.toString()
                    }
                    mRegisterData?.verifyType = 1
                    checkAllFinish()
                    allDataFinishResult(verifyCode)
                }
            }

            // Moves focus to the code field, then setRegisterSuccess requests a code if the phone
            // has at least 10 characters or shows the phone error if not.
            R.id.get_verify_code -> {
                if (Utils.canClickAgain() && mRegisterData != null) {
                    getConfirmPhoneEdit()?.requestFocus()
                    setRegisterSuccess()
                }
            }

            // The date picker opens on the currently shown birthday. Type 0 selects the birthday
            // handling in setDateBottomSheet.
            R.id.birthday -> {
                val datePicker = getDatePicker(getMBirthday()?.getValueText(), 0)
                setDateBottomSheet(datePicker, 0)
            }
        }
    }

    /**
     * 檢查所有欄位裡是否符合規定，若有不符合則反灰按鈕
     * */
    private fun checkAllFinish() {
        // checkStatus returns true after its copy step, so this call enables the phone-step Next
        // button. showAuthCode is what disables it while the code field is empty.
        try {
            setTextViewColor(checkStatus(), getMNextButton())
        } catch (e: Exception) {
            e.stackTrace
        }

    }

    /**
     * 依輸入內容更新驗證碼按鈕狀態
     * */
    private fun showAuthCode() {
        // Next on the phone step depends only on the code field being non-empty at this point.
        setTextViewColor(getConfirmPhoneEdit()?.text.toString().isNotEmpty(), getMNextButton())
        if (!isTime) {
            // Outside a countdown, 10 or more trimmed phone characters enable get-code and fewer
            // disable it. For example, "091234567" (9) disables it and "0912345678" (10) enables
            // it.
            if (getMBindPhoneEdit()?.text.toString().trim().length >= 10) {
                setAuthCodeClick(true)
                if (getMBindPhoneEdit()?.isFocused == true) {
                    getGetCode()?.background = ContextCompat.getDrawable(
                        baseActivity, R.drawable.circle_border_white
                    )
                }
            }
            if (getMBindPhoneEdit()?.text.toString().trim().length < 10) {
                setAuthCodeClick(false)
            }
        } else if (getGetCode()?.isClickable == true) {
            // During a countdown, a button that is still clickable is disabled and the confirm
            // phone number view is shown.
            getPhoneNumber()?.visibility = View.VISIBLE
            setAuthCodeClick(false)
        }
    }

    /**
     * 按鈕顏色變換
     * @param isClick 可點為true，反之為false
     * */
    internal fun setAuthCodeClick(isClick: Boolean) {
        getGetCode()?.isClickable = isClick
        if (!isClick) {
            getGetCode()?.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.circle_gray)
            getGetCode()?.setTextColor(
                ContextCompat.getColor(baseActivity, R.color.gray)
            )
        } else {
            // The enabled look depends on focus: a white border while the phone field is focused,
            // a green frame otherwise.
            if (getMBindPhoneEdit()?.isFocused == true) {
                getGetCode()?.background = ContextCompat.getDrawable(
                    baseActivity, R.drawable.circle_border_white
                )
            } else {
                getGetCode()?.background = ContextCompat.getDrawable(
                    baseActivity, R.drawable.background_round_frame_green
                )
            }
            getGetCode()?.setTextColor(
                ContextCompat.getColor(baseActivity, R.color.button_color)
            )
        }
    }

    /***
     * 開始驗證碼倒數計時
     * @param restSecond 已經過的秒數
     */
    private fun setDownCountText(restSecond: Long) {
        // Remaining time is limitTime minus the elapsed seconds, in milliseconds. For example,
        // limitTime 180 and restSecond 45 give 135000 ms.
        val millisInFuture = (limitTime - restSecond) * 1000
        getGetCode()?.text = getTranslatedText(core_lib.R.string.regis_resendCode)
        // Cancelling first ensures only one timer can re-enable the button. The label switches to
        // the resend text as soon as a countdown starts.
        countDownTimer?.cancel()
        isTime = true
        setAuthCodeClick(false)
        // Ticks once a second only to keep isTime true; the label is not updated per tick.
        // onFinish clears isTime and re-enables get-code.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isTime = true
            }

            override fun onFinish() {
                isTime = false
                setAuthCodeClick(true)
            }
        }
        countDownTimer?.start()
    }

    /**
     * 將輸入欄位寫入註冊資料
     * */
    private fun checkStatus(): Boolean {
        // Copies the ID, confirm password, name, email and sex code into mRegisterData, using an
        // empty sex code when none is chosen. It returns true whether or not the copy completed.
        try {
            val user = getMIDNumberEdit()?.editText?.text.toString()
            val pass = getMCheckPassWordEdit()?.editText?.text.toString().trim()
            val name = getMNameEdit()?.editText?.text.toString().trim()
            val email = getEmailEdit()?.editText?.text.toString().trim()
            mRegisterData?.userID = user
            mRegisterData?.password = pass
            mRegisterData?.name = name
            mRegisterData?.email = email
            mRegisterData?.setrSex(mSexData?.codeNo ?: "")
        } catch (e: Exception) {
            e.stackTrace
        }

        return true
    }

    /**
     * 及時檢查有沒有把必填而未填寫的欄位
     * @param v 傳送的輸入欄位
     * */
    private fun checkPage1(v: View) {
        try {
            val pass = getMSetPassWordEdit()?.editText?.text.toString().trim()
            val checkPass = getMCheckPassWordEdit()?.editText?.text.toString().trim()
            val userName = getMNameEdit()?.editText?.text.toString().trim()
            if (v == getMSetPassWordEdit()?.editText) {
                // A length above 5 means at least 6 characters. This branch only resets a red
                // background and never sets one.
                if (pass.length > 5) {
                    getMSetPassWordEdit()?.setEditBackgroundNormal()
                }
                setTextViewColor(checkPageTwe(), getLastPage())
            }
            if (v == getMCheckPassWordEdit()?.editText) {
                // The confirm field returns to normal when it is longer than 3 characters and
                // equals the trimmed password.
                if (checkPass.length > 3 && checkPass == pass) {
                    getMCheckPassWordEdit()?.setEditBackgroundNormal()
                }
                setTextViewColor(checkPageTwe(), getLastPage())
            }
            if (v == getMNameEdit()?.editText) {
                // Only a 1-character name is flagged here; empty names are left to validateName.
                // The message depends on which nationality is checked.
                if (userName.length < 2 && userName.isNotEmpty()) {
                    getMNameEdit()?.setEditBackgroundError()
                    if (getPersonalInfoLayout()?.rbNationalityLocal?.isChecked == true) {
                        getMNameError()?.text = getTranslatedText(core_lib.R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces)
                    } else {
                        getMNameError()?.text = getTranslatedText(core_lib.R.string.regis_enterValidName2To30Chars)
                    }
                    getMNameError()?.visibility = View.VISIBLE
                }
                setTextViewColor(checkPageOne(), getNext())
            } else if (getMNameEdit()?.isStatusError() != true) {
                getMNameEdit()?.setEditBackgroundNormal()
                getMNameError()?.visibility = View.GONE
            }
            // Focus events on the email field switch it to the editing look and hide any email
            // error from an earlier check.
            if (v == getEmailEdit()?.editText) {
                getEmailEdit()?.setEditBackgroundEditing()
                getEmailErr()?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }


    /**
     * Both gaining and losing focus run checkPage1, so a field is re-evaluated when the user
     * enters or leaves it.
     */
    private val mFocusChangeListener = View.OnFocusChangeListener { v, hasFoucs ->
        checkPage1(v)
    }

    /**
     * 電話及驗證碼輸入框文字變化監聽
     * */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Each keystroke in the phone or code field refreshes both phone-step buttons through
        // showAuthCode.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            showAuthCode()
        }
    }

    /**
     * 輸入框文字變化監聽
     * */
    private val textCallBack: TextWatcherCallBack = object : TextWatcherCallBack {
        override fun beforeTextChanged(v: View, s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(
            editText: CustomEditText,
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // Password, confirm and email fields take the editing background while they hold text
            // and return to normal when cleared.
            checkEditStatusBackground(editText, s)
        }

        override fun onTextChanged(
            editText: CustomResumeEditText,
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun afterTextChanged(v: View, s: Editable) {
            if (v == getMIDNumberEdit()?.editText) {
                if (mRegisterData == null) {
                    return
                }
                getMIDError()?.visibility = View.GONE
                setTextViewColor(checkPageOne(), getNext())
                getMIDNumberEdit()?.editText?.let { checkPage1(it) }
            }
            // Password edits always recompute the final button. A password shorter than 6 trimmed
            // characters also turns the field red.
            if (v == getMSetPassWordEdit()?.editText) {
                if (checkPasswordText()) {
                    setTextViewColor(checkPageTwe(), getLastPage())
                } else {
                    getMSetPassWordEdit()?.setEditBackgroundError()
                    setTextViewColor(checkPageTwe(), getLastPage())
                }
            }
            // A match clears the error. Otherwise the format message is shown for fewer than 6 raw
            // characters, such as "abc", and the mismatch message otherwise, such as "abc1234"
            // against "abc123".
            if (v == getMCheckPassWordEdit()?.editText) {
                if (checkPasswordOk()) {
                    getMPassError()?.visibility = View.GONE
                    setTextViewColor(checkPageTwe(), getLastPage())
                } else {
                    getMCheckPassWordEdit()?.setEditBackgroundError()
                    if (getMCheckPassWordEdit()?.editText?.text.toString().length < 6) {
                        getMPassError()?.text = getTranslatedText(core_lib.R.string.regis_passwordFormatError)
                    } else {
                        getMPassError()?.text = getTranslatedText(core_lib.R.string.regis_passwordMismatch)
                    }
                    getMPassError()?.visibility = View.VISIBLE
                    setTextViewColor(checkPageTwe(), getLastPage())
                }
            }
            // The email field is checked only while it holds focus, so programmatic changes made
            // while it is unfocused do not touch its error view.
            if (getEmailEdit()?.editText?.isFocused == true) {
                getEmailEdit()?.editText?.let { checkPage1(it) }
            }
        }
    }

    /**
     * 判斷密碼長度要大於等於6
     * */
    private fun checkPasswordText(): Boolean {
        val length: Int
        try {
            if (getMSetPassWordEdit()?.editText?.text.toString().trim() == "") {
                return false
            }
            length = getMSetPassWordEdit()?.editText?.text.toString().trim().length
        } catch (e: Exception) {
            e.stackTrace
            return false
        }
        // Length counts the trimmed text, so "  abc12  " counts 5 and fails.
        return length >= 6
    }

    /**
     * 比對密碼是否相符
     * */
    private fun checkPasswordOk(): Boolean {
        val isMatch: Boolean
        try {
            val passwordStr = getMCheckPassWordEdit()?.editText?.text.toString()
            if (passwordStr.trim { it <= ' ' } == "") {
                return false
            }
            // Both sides are trimmed of characters up to the space code before comparing, so
            // "abc123 " matches "abc123".
            isMatch =
                getMSetPassWordEdit()?.editText?.text.toString().trim { it <= ' ' } == getMCheckPassWordEdit()?.editText?.text.toString().trim { it <= ' ' }
        } catch (e: Exception) {
            e.stackTrace
            return false
        }
        if (!isMatch) {
            return false
        }
        // A match also clears the error and resets the password field background. Callers such as
        // checkPageTwe trigger this as a side effect.
        getMPassError()?.visibility = View.GONE
        getMSetPassWordEdit()?.setEditBackgroundNormal()
        return true
    }

    /**
     * 密碼欄位驗證
     * */
    private fun checkPageTwe(): Boolean {
        // True only when the password has at least 6 trimmed characters and the confirm field
        // matches. The match check, with its side effects, runs only if the length check passes.
        val passText = checkPasswordText()
        if (!passText) {
            return false
        }
        val passOk = checkPasswordOk()
        return if (!passOk) {
            false
        } else true
    }

    /**
     * 狀態回復預設顏色
     */
    @SuppressLint("ResourceAsColor")
    private fun normalColor(
        layout: View?,
        title: TextView?,
        didiver: View?,
        textView: TextView?,
    ) {
        // Normal, editing and error states each set the same four views: message visibility, title
        // color, divider color and layout background.
        textView?.visibility = View.GONE
        title?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
        didiver?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.line))
        layout?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.white))
    }

    /**
     * 居住地區選擇結果
     * */
    private val regionSearchCallback = SearchCallback { categoryName: Int, baseSearchList: ArrayList<BaseOptionType>? ->
        areaList = baseSearchList!!
        // areaList is already replaced before this check, so an empty result clears the areas that
        // will be submitted but leaves the old text on screen.
        if (areaList.isNotEmpty()) {
            getContactArea()?.setContent(
                getIndustryList(areaList, isNameType = true)
            )
            setTextViewColor(checkPageOne(), getNext())
        }
    }

    /**
     * 以目前位置設定居住地區
     * */
    private fun setAreaDataFromLocation() {
        // The location result is a single option that replaces any areas chosen earlier, and the
        // page button is recomputed.
        getCurrentLocation({ selectedOption: BaseOptionType ->
            areaList = arrayListOf(selectedOption)
            getContactArea()?.setContent(
                getIndustryList(areaList, isNameType = true)
            )
            setTextViewColor(checkPageOne(), getNext())
        })
    }

    /**
     * 送出註冊資料
     * @param strWordPhone 手機驗證碼
     * */
    private fun allDataFinishResult(strWordPhone: String) {
        // Nothing is sent without mRegisterData. The progress view stays up until onResult
        // dismisses it.
        if (mRegisterData == null) {
            return
        }
        showProgressView()
        val nationNoText: String = mRegisterData?.nationData?.no.toString()
        val userID: String? = mRegisterData?.userID
        val name: String? = mRegisterData?.name
        val password: String? = mRegisterData?.password
        val sex: String? = mRegisterData?.getrSex()
        val birth: String? = mRegisterData?.birth
        val phone: String? = mRegisterData?.phone
        val email: String? = mRegisterData?.email
        val verifyType: Int = mRegisterData?.verifyType ?: 0
        // Area numbers are joined with commas. For example, areas numbered 3 and 7 give "3,7", and
        // no areas give an empty string.
        val areaStringBuilder = StringBuilder()
        if (areaList.isNotEmpty()) {
            for (option in areaList) {
                if (areaStringBuilder.isNotEmpty()) {
                    areaStringBuilder.append(",")
                }
                areaStringBuilder.append(option.no)
            }
        }
        ApiManager.getInstance().insertResumenew(
            ApiAction.API_JOB_ACTION_INSERT_RESUME_NEW, nationNoText, userID, name, password, sex, birth, phone, email, verifyType,
            areaStringBuilder.toString(), "", "", "", "", "", "", "", null,
            Utils.getAppVersionCode(baseActivity), strWordPhone, this
        )
    }

    /**
     * 驗證手機號碼及驗證碼
     */
    private fun verifyPhone() {
        // Checks the phone and code together with type 5. The reply is tagged 0 and passed to
        // onResult for its shared dialogs, then handled here.
        showProgressView()
        ApiManager.getInstance().checkIsValid(
            ApiAction.API_JOB_ACTION_CHECKISVALID,
            5,
            getMBindPhoneEdit()?.text.toString(),
            getConfirmPhoneEdit()?.text.toString()
        ) {
            dismissProgressView()
            it.tag = 0
            onResult(it)
            // On a 200 reply, a true status opens page 2. Any other status shows the server
            // message, or an empty text, in a dialog.
            if (it.rtnCode == 200) {
                val output = it.rtnData as? CheckIsValidData
                if (output?.result?.status == true) {
                    setPage(2)
                    return@checkIsValid
                }
                showCustomDialog(
                    getTranslatedText(core_lib.R.string.g_tips),
                    output?.result?.message ?: "", null
                )
            }
        }

    }

    /**
     * 性別選擇
     * */
    private val checkListener = CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
        when (buttonView.id) {
            // Checking one button unchecks the other and makes the checked one unclickable, so it
            // cannot be unchecked by tapping it. mSexData gets code "1" here and "2" for the other
            // button.
            R.id.register_man_button -> {
                if (isChecked) {
                    getMWomanButton()?.isChecked = false
                    getMManButton()?.isClickable = false
                    getMWomanButton()?.isClickable = true
                    mSexData = CategoryData("1", getTranslatedText(core_lib.R.string.regis_male))
                }
                // The page button is recomputed on both checks and unchecks, because checkPageOne
                // reads the buttons' checked state.
                setTextViewColor(checkPageOne(), getNext())
            }
            R.id.register_woman_button -> {
                if (isChecked) {
                    getMManButton()?.isChecked = false
                    getMManButton()?.isClickable = true
                    getMWomanButton()?.isClickable = false
                    mSexData = CategoryData("2", getTranslatedText(core_lib.R.string.regis_female))
                }
                setTextViewColor(checkPageOne(), getNext())
            }
        }
    }

    /**
     * Receives the country chosen in ChooseCountryFragment and applies it through setNationData.
     */
    private val mNationCallBack = OnChooseNationCallBack { type: BaseOptionType ->
        setNationData(type)
    }

    /**
     * 回到上一頁或是退出註冊頁面
     * */
    private fun goBackPage() {
        // On page 1, the user leaves at once when every listed field condition holds. Otherwise a
        // dialog offers to continue, which logs the stay event, or to give up, which logs and
        // leaves.
        if (page == 1) {
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_register_data_page_back),
                CatchLogEvent.CLICK
            )
            val nationText = getMNationEdit()?.getValueText()
            if ((!nationText.isNullOrEmpty() || getMNationEdit()?.getValueText() == getTranslatedText(core_lib.R.string.regis_taiwan)) &&
                getMIDNumberEdit()?.editText?.text.toString().isEmpty() &&
                getMNameEdit()?.editText?.text.toString().isEmpty() && !getMBirthday()?.getValueText()
                    .isNullOrEmpty() && getEmailEdit()?.editText?.text.toString().isEmpty()
            ) {
                gotoBack()
                return
            }
            showCustomDialog(
                getTranslatedText(core_lib.R.string.g_tips),
                getTranslatedText(core_lib.R.string.regis_confirmAbandonRegistrationAlmostDone),
                getTranslatedText(core_lib.R.string.regis_continueRegistration), object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {
                    }

                    override fun dataCallBack() {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_register_data_page_stay), CatchLogEvent.CLICK
                        )
                    }
                }, getTranslatedText(core_lib.R.string.regis_reluctantlyGiveUp), {
                    runCatching {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_register_data_page_give_up),
                            CatchLogEvent.CLICK
                        )
                    }
                    gotoBack()
                }
            )
        } else {
            // After the terms page was opened, back leaves the fragment. isOpenWeb is cleared only
            // when the confirm phone number view is visible.
            if (isOpenWeb) {
                if (getPhoneNumber()?.visibility == View.VISIBLE) {
                    isOpenWeb = false
                }
                gotoBack()
            } else {
                // Otherwise back moves one step. For example, page 3 goes to 2, and the fields
                // keep their contents because the layouts are only hidden.
                if (page > 0) {
                    page--
                }
                setPage(page)
            }
        }
    }

    /**
     * 更改文字顏色
     * @param events 是否可點擊
     * @param textView 指定更改顏色的文字
     * */
    private fun setTextViewColor(events: Boolean, textView: TextView?) {
        // The enabled style is white text on the gradient; the disabled style is gray on the
        // normal background. isClickable is what actually blocks taps.
        if (events) {
            textView?.isClickable = true
            textView?.setTextColor(
                ContextCompat.getColor(
                    baseActivity, R.color.white
                )
            )
            textView?.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.btn_gradient)
        } else {
            textView?.isClickable = false
            textView?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
            textView?.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.background_normal_button)
        }
    }

    /**
     * Page 2 is complete when, in this order: the ID passed the server check, a foreign user
     * picked a nation, the name is valid, a birthday and a non-blank email exist, and a foreign
     * user picked a sex. The first failing check returns false.
     */
    private fun checkPageOne(): Boolean {
        if (!isUidFinish) {
            return false
        }
        if (getPersonalInfoLayout()?.rbNationalityForeign?.isChecked == true) {
            if (mRegisterData?.nationData?.no == 0) {
                return false
            }
        }
        if (!isNameValid) {
            return false
        }
        if (getMBirthday()?.getValueText()
                .isNullOrEmpty()
        ) {
            return false
        }
        if (getEmailEdit()?.editText?.text.toString().trim().isEmpty()) {
            return false
        }

        // Sex is required only when the local button is unchecked, which matches the sex row being
        // hidden for local users.
        if (getPersonalInfoLayout()?.rbNationalityLocal?.isChecked == false && getMManButton()?.isChecked != true && getMWomanButton()?.isChecked != true) {
            return false
        }

        // When a resume is being imported, education is hidden and skipped. Otherwise level,
        // school system, school and a major of at least 2 characters are all required.
        if (SignupImportingResumeHelper.INSTANCE.hasImportingResume()) {
            return true
        }

        if (educationInfo.education == 0
            || educationInfo.educationN.isNullOrEmpty()
        ) {
            return false
        }

        if (educationInfo.educationSystem == 0
            || educationInfo.educationSystemN.isNullOrEmpty()
        ) {
            return false
        }

        if (educationInfo.school.isNullOrEmpty()
            || educationInfo.majorDes.length < 2
        ) {
            return false
        }

        return true
    }

    /**
     * 電話及驗證碼輸入框焦點變化時更新顏色
     * */
    private val focusChangeListener = View.OnFocusChangeListener { v: View?, hasFoucs: Boolean ->
        showAuthCode()
        // Colors follow current focus, not the event: whichever of the two fields holds focus gets
        // the editing colors, and the other returns to normal.
        if (getMBindPhoneEdit()?.isFocused == true) {
            editColor(
                getMBindingPhoneLayout(),
                getPhoneTitle(),
                getPhoneDidiver(),
                getMBindPhoneErrorText()
            )
        } else {
            normalColor(
                getMBindingPhoneLayout(),
                getPhoneTitle(),
                getPhoneDidiver(),
                getMBindPhoneErrorText()
            )
        }
        if (getConfirmPhoneEdit()?.isFocused == true) {
            editColor(getBindEmailLayout(), getBindCodeTitle(), getBindDivider(), getBindErr())
        } else {
            normalColor(getBindEmailLayout(), getBindCodeTitle(), getBindDivider(), getBindErr())
        }
    }

    /**
     * 處理教育程度
     */
    private fun onEducationLevelItemClick() {
        // Two-stage picker: the first sheet picks a level from educationTypeList, and its confirm
        // opens the status sheet. educationInfo and the major field change only after a status is
        // chosen too.
        val selectedDesList = getDeslist(educationInfo.education, educationTypeList) ?: arrayListOf()
        setCustomBottomViewSheet(
            getTranslatedText(core_lib.R.string.g_highestEducation),
            View.OnClickListener { view ->
                if (bottomSheetCheckBoxAdapter?.des == null || bottomSheetCheckBoxAdapter?.des?.isEmpty() == true) {
                    return@OnClickListener
                }
                // Only the first selected entry is used. An empty selection returns early, so
                // nothing changes.
                val baseMenuType =
                    bottomSheetCheckBoxAdapter?.des?.get(0) as BaseMenuType
                val educationName = baseMenuType.des ?: ""

                showEducationLevelStatusView(
                    educationName
                ) {
                    if (it.isEmpty()) {
                        return@showEducationLevelStatusView
                    }

                    educationInfo.education = baseMenuType.no
                    educationInfo.educationN = educationName

                    educationInfo.educationUp = it[0].no
                    educationInfo.educationUpN = it[0].des
                    getEducationLevelView()?.setContent(
                        baseActivity.getString(
                            R.string.create_simplified_resume_education_level,
                            educationInfo.educationN, educationInfo.educationUpN
                        )
                    )
                    // Level 1 hides and disables the major and stores fixed major values. Level 9
                    // stores the same values but keeps the field visible and prefilled. Other
                    // levels clear the major so the user must type one.
                    when (educationInfo.education) {
                        1 -> {
                            getMajorNameView()?.visibility = View.GONE
                            getMajorNameView()?.editText?.setText("")
                            getMajorNameView()?.editText?.isEnabled = false
                            educationInfo.major = "180101"
                            educationInfo.majorN = getTranslatedText(core_lib.R.string.regis_generalStudies)
                            educationInfo.majorDes = getTranslatedText(core_lib.R.string.regis_generalClass)
                        }
                        9 -> {
                            getMajorNameView()?.visibility = View.VISIBLE
                            getMajorNameView()?.editText?.isEnabled = true
                            educationInfo.major = "180101"
                            educationInfo.majorN = getTranslatedText(core_lib.R.string.regis_generalStudies)
                            educationInfo.majorDes = getTranslatedText(core_lib.R.string.regis_generalClass)
                            getMajorNameView()?.editText?.setText(educationInfo.majorDes)
                        }
                        else -> {
                            getMajorNameView()?.visibility = View.VISIBLE
                            getMajorNameView()?.editText?.setText("")
                            getMajorNameView()?.editText?.isEnabled = true
                            educationInfo.majorDes = ""
                        }
                    }

                    setTextViewColor(checkPageOne(), getNext())
                }
            },
            educationTypeList,
            selectedDesList,
            true
        )

        // When a level was stored before, the confirm button is pressed in code so the user lands
        // on the status sheet with the previous choice.
        getCustomBottomSheet().show()
        if (selectedDesList.size > 0) {
            getCustomBottomSheet().checkButton.callOnClick()
        }
    }

    /**
     * 處理學制
     */
    private fun onEducationSystemSelected(educationSystemTypeList: List<BaseMenuType>, checkedId: Int) {
        // Radio position maps to a list index: daytime 0, night 1, in-service 2. getOrNull leaves
        // the stored values unchanged if the list is shorter.
        when {
            checkedId == R.id.school_daytime -> {
                educationSystemTypeList.getOrNull(0)?.let {
                    educationInfo.educationSystem = it.no
                    educationInfo.educationSystemN = it.des
                }
            }
            checkedId == R.id.school_nighttime -> {
                educationSystemTypeList.getOrNull(1)?.let {
                    educationInfo.educationSystem = it.no
                    educationInfo.educationSystemN = it.des
                }
            }
            checkedId == R.id.school_inservice -> {
                educationSystemTypeList.getOrNull(2)?.let {
                    educationInfo.educationSystem = it.no
                    educationInfo.educationSystemN = it.des
                }
            }
        }
    }

    /**
     * 學校Item click
     */
    private fun onSchoolItemClick() {
        isSelectOption = 0

        // The level is stored in DataManager under RESUME_SCHOOL_EDUCATION before the school
        // search opens.
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.RESUME_SCHOOL_EDUCATION, educationInfo.education)

        // Levels 9, 0, 2 and 3 give 1005, level 1 gives 1004, and levels 4 to 6 give 1003. Any
        // other level keeps the 0 set above.
        when (educationInfo.education) {
            9 -> {
                isSelectOption = 1005
            }
            0, 2, 3 -> {
                isSelectOption = 1005
            }
            1 -> {
                isSelectOption = 1004
            }
            4, 5, 6 -> {
                isSelectOption = 1003
            }
        }

        searchTypeAndTrade(
            PreferenceHelper.getSchoolList(),
            arrayListOf(),
            schoolSearchCallback,
            isSelectOption,
            1,
            false
        )
    }

    /**
     * 學校Search Callback
     */
    private val schoolSearchCallback =
        SearchCallback { categoryName, baseSearchList ->
            if (baseSearchList.isNullOrEmpty()) {
                // An empty or null result keeps the previous school.
                return@SearchCallback
            }

            // The last entry of the result is taken as the school. For example, a two-name list
            // stores the second name.
            educationInfo.school = baseSearchList[baseSearchList.size - 1].name
            getSchoolNameView()?.setContent(educationInfo.school)
            setTextViewColor(checkPageOne(), getNext())
        }


    private fun setDateBottomSheet(mDatePicker: CustomDatePicker, type: Int) {
        // The check button stores the picked date as birth for type 0, refreshes the page button,
        // runs checkUnderageState, and closes the sheet for any type.
        val mCustomBottomSheet = CustomBottomSheet(baseActivity, 0, mDatePicker)
        mCustomBottomSheet.getCheckButton().isSelected = true
        mCustomBottomSheet.getCheckButton().setOnClickListener {
            val date: String = mDatePicker.selectDate
            if (type == 0) {
                mRegisterData?.birth = date
                getMBirthday()?.setValueText(mRegisterData?.birth)
                setTextViewColor(checkPageOne(), getNext())
                // The birthday is stored and the page button refreshed before the age check runs.
                checkUnderageState(RegisterFragmentSetDateBottomSheet11())
            }
            mCustomBottomSheet.dismiss()
        }
        mCustomBottomSheet.getRightTextView().visibility = View.INVISIBLE
        mCustomBottomSheet.show()
    }

    /**
     * 檢查手機號碼後發送驗證碼
     * */
    private fun setRegisterSuccess() {
        // The phone is accepted at 10 or more untrimmed characters, so "0912345678" passes.
        // isGetAgain and isFirst are set before the request, so its reply goes to
        // getBindResultSuccess.
        if (getMBindPhoneEdit()?.text?.length ?: 0 >= 10) {
            mRegisterData?.phone = getMBindPhoneEdit()?.text.toString()
            normalColor(
                getMBindingPhoneLayout(),
                getPhoneTitle(),
                getPhoneDidiver(),
                getMBindPhoneErrorText()
            )
            isGetAgain = true
            isFirst = true
            checkLastBindType()
        } else {
            errColor(
                getMBindingPhoneLayout(),
                getPhoneTitle(),
                getPhoneDidiver(),
                getMBindPhoneErrorText(),
                getTranslatedText(core_lib.R.string.regis_pleaseEnterValidPhoneNumber)
            )
        }
    }

    /**
     * 狀態改為警告顏色
     */
    private fun errColor(
        layout: View?,
        title: TextView?,
        didiver: View?,
        textView: TextView?,
        text: String,
    ) {
        // Unlike the normal and editing states, the error state shows the message view with the
        // given text.
        textView?.visibility = View.VISIBLE
        textView?.text = text
        title?.setTextColor(
            ContextCompat.getColor(
                baseActivity, R.color.error_line_red
            )
        )
        didiver?.setBackgroundColor(
            ContextCompat.getColor(
                baseActivity, R.color.error_line_red
            )
        )
        layout?.setBackgroundColor(
            ContextCompat.getColor(
                baseActivity, R.color.error_edit_red
            )
        )
    }

    /**
     * 設定前端元件顏色以及狀態
     */
    private fun editColor(
        layout: View?,
        title: TextView?,
        didiver: View?,
        textView: TextView?,
    ) {
        // The editing state hides the message and uses green title, blue-green divider and light
        // blue background colors.
        textView?.visibility = View.GONE
        title?.setTextColor(
            ContextCompat.getColor(
                baseActivity, R.color.checkbox_green_color
            )
        )
        didiver?.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
        layout?.setBackgroundColor(
            ContextCompat.getColor(
                baseActivity, R.color.background_blue
            )
        )
    }

    /**
     * 檢查上次發送驗證碼的時間紀錄
     * */
    private fun checkBindTimeStamp() {
        // Restores a countdown from the last code request, saved as RegisterTimeData JSON. Elapsed
        // seconds are (now − saved time) / 1000; for example, a code sent 60 s ago gives 60, and
        // with limitTime 180 the timer runs 120000 ms.
        val currentTimeMillis = Calendar.getInstance().time.time
        var value = RegisterTimeData()
        var isInputEmail = false
        // isInputEmail becomes true only when an email is present and empty. A null email leaves
        // it false.
        if (mRegisterData?.email != null) {
            if (mRegisterData?.email == null || mRegisterData?.email!!.isEmpty()) {
                isInputEmail = true
            }
        }
        var isBindData = false
        try {
            if (PreferenceHelper.getRegisterTimeStamp().isNotEmpty()) {
                value = Gson().fromJson(
                    PreferenceHelper.getRegisterTimeStamp(),
                    RegisterTimeData::class.java
                )
            }
            if (!isInputEmail && mRegisterData?.phone == value.phoneNum) {
                isBindData = true
            }
            val editTime =
                ((currentTimeMillis - value.time) / 1000).toInt()
            // A saved phone matching the current one also restores the code text, but needs fewer
            // than 180 s. The second branch accepts up to 180 s and requires isFirst to be false.
            if (isBindData && editTime < 180) {
                mRegisterData?.strWord = value.code
                showCheckCodeLayout(editTime)
            } else if (!isInputEmail && !isFirst && editTime <= 180) {
                showCheckCodeLayout(editTime)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 檢查類型
     */
    private fun checkBindType() {
        // Starts a fresh countdown from 0 elapsed seconds, but only when registration data exists.
        if (mRegisterData == null) {
            return
        }
        try {
            showCheckCodeLayout(0)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 顯示驗證碼欄位
     * @param time 已經過的秒數
     */
    @SuppressLint("SetTextI18n")
    private fun showCheckCodeLayout(time: Int) {
        try {
            Utils.hideKeyboard(baseActivity)
            // The stored strWord is shown with " -" appended, so "AB" becomes "AB -", and the same
            // text is kept in bindStrWordPhone.
            if (!TextUtils.isEmpty(mRegisterData?.strWord)) {
                getBindStrWord()?.text = mRegisterData?.strWord + " -"
                bindStrWordPhone = getBindStrWord()?.text.toString()
            }
            setDownCountText(time.toLong())
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 檢查欄位狀態
     * @param editItem 此頁面裡填寫的欄位
     * @param s 字元
     */
    private fun checkEditStatusBackground(editItem: CustomEditText, s: CharSequence) {
        // Same rule as the fields' text listener: editing look while there is text, normal when
        // empty.
        if (s.isNotEmpty()) {
            editItem.setEditBackgroundEditing()
        } else {
            editItem.setEditBackgroundNormal()
        }
    }

    /**
     * check last bind type
     */
    private fun checkLastBindType() {
        if (mRegisterData != null) {
            try {
                // The request is sent only for a non-empty phone, and its reply arrives in
                // onResult under the confirm-mobile tag.
                if (!TextUtils.isEmpty(mRegisterData?.phone)) {
                    showProgressView()
                    // The button reads the resend label once setDownCountText has run, so this
                    // chooses between the resend and first-request events.
                    if (getGetCode()?.text.toString() == getTranslatedText(core_lib.R.string.regis_resendCode)) {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_register_check_id_page_phone_reget),
                            CatchLogEvent.CLICK
                        )
                    } else {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_register_check_id_page_phone_get),
                            CatchLogEvent.CLICK
                        )
                    }
                    ApiManager.getInstance().confirmMobile(ApiAction.API_JOB_ACTION_CONFIRM_MOBILE, null, mRegisterData?.phone, null, this)
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    /**
     * 發送連結后回來接收結果
     * @param result 結果
     */
    private fun getBindResultSuccess(result: ConfirmStateResult) {
        if (result.message.isNotEmpty()) {
            showBaseSnackBar(result.message, SnackBarType.SUCCESS)
        }
        // Send time, phone and code are saved for checkBindTimeStamp only when no email is set.
        if (mRegisterData?.email == null || mRegisterData?.email!!.isEmpty()) {
            val sendTime = Calendar.getInstance().time.time
            val value = RegisterTimeData()
            value.code = result.strWord
            value.phoneNum = mRegisterData?.phone
            value.time = sendTime
            val content = Gson().toJson(value)
            PreferenceHelper.setRegisterTimeStamp(content)
        }
        // The code is kept in mRegisterData too, and checkBindType then starts the countdown from
        // 0.
        mRegisterData?.strWord = result.strWord
        checkBindType()
    }

    private fun getResultSuccess(result: ConfirmStateResult) {
        // Handles confirm replies after the first one. The cached user is updated and saved
        // through setUserData only if one exists.
        val data: UserData? = UserPreference.getUserData()
        if (result.message.isNotEmpty()) {
            showBaseSnackBar(result.message, SnackBarType.WARNING)
        }
        if (data != null) {
            // Without a phone the email is marked confirmed; with a phone the mobile is marked
            // confirmed.
            if (mRegisterData?.phone == null || mRegisterData?.phone!!.isEmpty()) {
                data.isEmailConfirmed = true
                data.email = mRegisterData?.email
            } else {
                data.isMobileConfirmed = true
                data.mobilePhone = mRegisterData?.phone
            }
            setUserData(data)
        }
        if (!TextUtils.isEmpty(result.strWord)) {
            mRegisterData?.strWord = result.strWord
        }
        // A pending isGetAgain restarts the countdown once and is then cleared.
        if (isGetAgain) {
            showCheckCodeLayout(0)
            isGetAgain = false
        }
    }

    /**
     * 顯示教育狀態選單
     */
    private fun showEducationLevelStatusView(
        selectedEducationLevelText: String,
        onSelected: (ArrayList<BaseMenuType>) -> Unit
    ) {
        // The second sheet lists status options preselected from educationUp. Its confirm closes
        // the sheet and passes the adapter's current selection to onSelected.
        val recyclerView = RecyclerView(baseActivity)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        val educationList = getDeslist(educationInfo.educationUp, educationLevelTypeList)
        val adapter = BottomSheetCheckBoxAdapter(
            baseActivity, educationLevelTypeList, educationList, true, null
        )

        recyclerView.adapter = adapter
        getCustomBottomSheet().checkButton.isSelected = true

        getCustomBottomSheet().addView(
            getTranslatedText(core_lib.R.string.g_highestEducation),
            View.OnClickListener { view: View? ->
                getCustomBottomSheet().dismiss()
                // The sheet is dismissed before the callback runs, so onSelected works with a
                // closed sheet.
                onSelected(adapter.des)
            },
            selectedEducationLevelText,
            recyclerView,
            true
        )
    }

    /**
     * 明顯警告 用戶填錯身分證/居留證統編號，或是該ID已經註冊過帳號了!
     */
    private fun showIdError(textId: String) {
        // Shows the given message in red under the ID field. hideIdError undoes both the
        // background and the message.
        getMIDNumberEdit()?.setEditBackgroundError()
        getMIDError()?.visibility = View.VISIBLE
        getMIDError()?.text = textId
    }

    /**
     * 隱藏身份證錯誤警告
     */
    private fun hideIdError() {
        getMIDNumberEdit()?.setEditBackgroundNormal()
        getMIDError()?.visibility = View.GONE
    }

    private fun showNameError(textName: String) {
        // Shows the given message in red under the name field. hideNameError undoes both.
        getMNameEdit()?.setEditBackgroundError()
        getMNameError()?.visibility = View.VISIBLE
        getMNameError()?.text = textName
    }

    private fun hideNameError() {
        getMNameEdit()?.setEditBackgroundNormal()

        getMNameError()?.visibility = View.GONE
    }

    /**
     * 「已是會員 返回登入」的可點擊文字
     */
    private fun setIsMemberText(): ViewRegisterPhoneVerifyBinding? {
        return getBinding()?.phoneVerifyLayout?.apply {
            // Appends the bracketed login label to the prompt and makes only that label blue and
            // clickable. For example, a 10-character prompt and a 6-character label give a span
            // from 10 to 16; a tap calls gotoBack.
            val typeText = getTranslatedText(core_lib.R.string.regis_memberLoginWithBrackets)
            val text =
                getTranslatedText(core_lib.R.string.regis_alreadyMemberReturnToLogin) + typeText
            val start = text.indexOf(typeText)
            val end = start + typeText.length
            val textColor = ContextCompat.getColor(requireContext(), R.color.button_text_color)
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(textColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 處理點擊事件
                        gotoBack()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = textColor
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvIsMember.text = spannableString
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight hides the press color.
            tvIsMember.movementMethod = LinkMovementMethod.getInstance()
            tvIsMember.highlightColor = Color.TRANSPARENT
        }
    }

    // 檢查名字是否符合規定
    private fun validateName(): ViewRegisterPersonalInfoBinding? {
        return getPersonalInfoLayout()?.run {
            val name = registerName.editText?.text.toString().trim()
            val isChecked = rbNationalityLocal.isChecked

            // Empty names are invalid but show no error. Local users need 2 to 15 characters
            // accepted by Utils.checkChinese; others need 2 to 30 of any kind, so a 16-character
            // name fails only for local users.
            when {
                name.isEmpty() -> {
                    isNameValid = false
                    hideNameError()
                }

                isChecked -> {
                    if (name.length in 2..15 && Utils.checkChinese(name)) {
                        isNameValid = true
                        hideNameError()
                    } else {
                        isNameValid = false
                        showNameError(getTranslatedText(core_lib.R.string.regis_enter2To15ChineseCharsNoLettersSymbolsSpaces))
                    }
                }

                else -> {
                    // 非本地的情況
                    if (name.length in 2..30) {
                        isNameValid = true
                        hideNameError()
                    } else {
                        isNameValid = false
                        showNameError(getTranslatedText(core_lib.R.string.regis_enterValidName2To30Chars))
                    }
                }
            }

            // 统一处理按钮颜色
            setTextViewColor(checkPageOne(), next)
            this
        }
    }

    private fun validateIdNumber(): ViewRegisterPersonalInfoBinding? {
        return getPersonalInfoLayout()?.run {
            val idNumber = registerIdNumber.editText?.text.toString()
            val isLocal = rbNationalityLocal.isChecked

            // An empty ID is invalid without a server call, and any earlier error is hidden.
            if (idNumber.isEmpty()) {
                isUidFinish = false
                hideIdError()
                setTextViewColor(checkPageOne(), next)
                return@run this
            }

            // Runs asynchronously: isUidFinish keeps its previous value until this reply sets it.
            // onResult runs first for the shared dialogs.
            ApiManager.getInstance().checkUserIdStatus(ApiAction.API_JOB_ACTION_CHECK_USER_ID, idNumber) { response ->
                onResult(response)
                (response.rtnData as? StatusResult)?.let { result ->
                    if (response.rtnCode != 200) {
                        return@let
                    }
                    // A local user whose ID is not isTaiwanID, or a foreign user whose ID is, gets
                    // the invalid-ID text. Otherwise isStatusSuccess true means the server message
                    // is shown as the error, and only the remaining case passes.
                    val errorMessage = when {
                        isLocal -> {
                            // 本地国籍验证
                            if (!result.isTaiwanID) {
                                getTranslatedText(core_lib.R.string.regis_idNumberInvalid)
                            } else if (result.isStatusSuccess) {
                                result.getmessage()
                            } else {
                                null
                            }
                        }
                        else -> {
                            // 非本地国籍验证
                            if (result.isTaiwanID) {
                                getTranslatedText(core_lib.R.string.regis_idNumberInvalid)
                            } else if (result.isStatusSuccess) {
                                result.getmessage()
                            } else {
                                null
                            }
                        }
                    }

                    // Replies that are not 200, or that carry no StatusResult, never reach this
                    // point, so they leave the flag and the error view unchanged.
                    if (errorMessage != null) {
                        isUidFinish = false
                        showIdError(errorMessage)
                    } else {
                        isUidFinish = true
                        hideIdError()
                    }
                    setTextViewColor(checkPageOne(), next)
                }
            }
            this
        }
    }


}
