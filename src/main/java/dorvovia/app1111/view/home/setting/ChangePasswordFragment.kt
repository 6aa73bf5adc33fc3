/*
 * Lets the user change their password. On view creation it fills in the content text, the rule
 * text and the labels and hints for three password fields (old, new, confirm), then wires the
 * listeners. On submit, all three fields are validated and restyled, and an update request is sent
 * through ApiManager with this fragment as the callback. The reply comes back in onResult: on
 * success the new password is saved to preferences and user data, and on failure the server
 * message is shown. pendingPassword carries the submitted value from the click handler to
 * onResult.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.NumberKeyListener
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentChangePasswordBinding

import kotlin.jvm.JvmStatic

/**
 * 更改密碼Fragment
 */

class ChangePasswordFragment :  JobBaseFragment(){

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and every access uses safe calls.
     */
    private var _binding : FragmentChangePasswordBinding? = null

    // 送出更新時的新密碼
    private var pendingPassword : String? = null
    /**
     * Returns the nullable backing field, so reading it never throws, even after the view is
     * destroyed.
     */
    private val binding
        get() = _binding

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    companion object {
        @JvmStatic
        fun newInstance() = ChangePasswordFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to the container;
        // the host attaches the returned root.
        _binding = FragmentChangePasswordBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls come after onCreateView has set _binding, so their binding?.apply blocks run
        // instead of being skipped.
        doInitialized()
        setListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the check methods return false and the view code in the doInitialized and
        // setListener blocks is skipped, because binding is null.
        _binding = null
    }

    // 初始化物件 以及 畫面配置
    private fun doInitialized() = binding?.apply {

        // 內容 + 條款連結
        tvChangePasswordContent.text = HtmlCompat.fromHtml(getString(R.string.change_psw_msg1), HtmlCompat.FROM_HTML_MODE_COMPACT)

        // 新輸入密碼條款
        tvNewPasswordRule.apply {
            val strBuilder = SpannableStringBuilder()
            strBuilder.apply {
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.blue_green))
                // The length is taken before the append, so the span covers exactly the rule text.
                // With an empty builder and a 10-char string, the span is [0,10), and the tab and
                // second string stay uncoloured.
                var sLen =  length
                append(getString(R.string.word_6_14num))
                setSpan(colorSpan,sLen,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append("\t")
                append(getString(R.string.word_string))

            }
            // Wraps the builder in an immutable SpannedString, so the TextView does not keep the
            // mutable builder.
            text = SpannedString(strBuilder)
        }

        // old 密碼樣式
        oldPassword.let {
            // The three included layouts expose the same child ids (secoundTitle, editPassword,
            // showPassword, setLayout, lineView), so each is set up the same way with its own
            // strings.
            it.secoundTitle.text = getString(R.string.old_password)
            it.editPassword.hint = getString(R.string.enter_old_pwd_hint)
        }

        // new 密碼樣式
        newPassword.let {
            it.secoundTitle.text = getString(R.string.new_password)
            it.editPassword.hint =(getString(R.string.enter_new_pwd_hint))
        }

        // check 密碼樣式
        checkPassword.let {
            it.secoundTitle.text = getString(R.string.check_new_password)
            it.editPassword.hint =(getString(R.string.enter_confirm_pwd_hint))

        }

    }

    // 畫面監聽
    private fun setListener() = binding?.apply {
        // 返回鍵
        imgBack.setOnClickListener { gotoBack() }

        // old 密碼顯示
        oldPassword.showPassword.setOnClickListener {
            // Each button passes its own field and button, so the three fields toggle
            // independently.
            val editPassword = oldPassword.editPassword
            val showPassword = oldPassword.showPassword
            togglePasswordVisible(editPassword, showPassword)
        }

        // new 密碼顯示
        newPassword.showPassword.setOnClickListener {
            val editPassword = newPassword.editPassword
            val showPassword = newPassword.showPassword
            togglePasswordVisible(editPassword, showPassword)
        }

        // check密碼顯示
        checkPassword.showPassword.setOnClickListener {
            val editPassword = checkPassword.editPassword
            val showPassword = checkPassword.showPassword
            togglePasswordVisible(editPassword, showPassword)
        }

        // 送出更新
        tvChangePasswordBtn.setOnClickListener {

            // The trim applies to both validation and the request, so "  abc123 " is checked and
            // sent as "abc123".
            val oldPsw    = oldPassword.editPassword.text.toString().trim()  // old password field
            val newPsw    = newPassword.editPassword.text.toString().trim()  // new password field
            val checkPsw  = checkPassword.editPassword.text.toString().trim() // again password field

            // All three checks run before the combined test, so every field's style and error
            // label is refreshed in one tap, even when an earlier field fails.
            val isOld = checkOldPassword(oldPassword = oldPsw)
            val isNew = checkNewPassword(newPassword = newPsw)
            val isCheck = checkAgainPassword(newPassword = newPsw, checkPassword = checkPsw)

            /* Check Bunch of Things */
            if (isOld && isNew && isCheck) {
                // update password
                showProgressView()
                // Saved before the request, so onResult stores exactly what was sent even if the
                // fields change while waiting.
                pendingPassword = newPsw
                // The fragment is the callback, so the reply arrives in onResult, tagged with
                // API_JOB_ACTION_UPDATE_PASS.
                ApiManager.getInstance().updatePass(ApiAction.API_JOB_ACTION_UPDATE_PASS, userId, oldPsw, newPsw, this@ChangePasswordFragment)
            }
        }
    }



    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Only a 200 response with non-null rtnData and this action's tag is handled.
        // dismissProgressView is reached only on that path.
        if (data != null && data.rtnCode == 200) {

            if (data.rtnData != null)
            {
                if (data.tag == ApiAction.API_JOB_ACTION_UPDATE_PASS) {
                    dismissProgressView()

                    // Assumes this tag always carries a CollectResult; any other type throws
                    // ClassCastException.
                    val oResult = data.rtnData as CollectResult
                    if (oResult.isStatus) { // true
                        // If no password is pending, nothing is saved, shown or navigated.
                        val newPsw = pendingPassword ?: return //更新密碼


                        // The preference is written first, then the cached user data gets the same
                        // value, so both match what the server now holds.
                        PreferenceHelper.setPassword(newPsw) //保存至preference
                        val userData : UserData? = getUserData()
                        userData?.userPwd = newPsw
                        setUserData(userData!!)

                        val message = baseActivity.getString(R.string.tips_update_psw_success)
                        showBaseSnackBar(message, SnackBarType.SUCCESS)

                        // Closes the screen only after the success message is queued.
                        gotoBack()
                    } else { // status false時，顯示失敗原因
                        // The server's message is shown as given, and the screen stays open so the
                        // user can edit and resubmit.
                        val message : String = oResult.message //錯誤訊息
                        showBaseSnackBar(message, SnackBarType.WARNING)
                    }
                }
            }

        }
    }

    override fun onResume() {
        // Assigned before super.onResume(), so the value is already in place when the base
        // onResume runs.
        mFireBaseEvent = getString(R.string.event_set_member_change_psw)
        super.onResume()
    }

    /**
     * Only emptiness is checked here; any non-empty old password passes, and its correctness is
     * left to the server's reply.
     */
    private fun checkOldPassword(oldPassword:String) : Boolean =
        binding?.oldPassword?.let {

            /* Special */
            if (oldPassword.isEmpty()) {  // 當不存在時，恢復原始狀態
                setPasswordViewState(isSuccess = false, it.secoundTitle, it.setLayout, it.lineView)
                /* old密碼特別控制，不須顯示錯誤訊息 */
                binding?.tvNewPasswordError?.visibility = View.GONE
                return false
            }

            // A non-empty value restores the normal styling and hides the old-password error
            // label.
            setPasswordViewState(isSuccess = true, it.secoundTitle, it.setLayout, it.lineView)
            /* old消除錯誤訊息 */
            binding?.tvOldPasswordError?.visibility = View.GONE
            return true
        } ?: false

    // New password validation : Visual setting
    private fun checkNewPassword(newPassword:String) : Boolean =
        binding?.newPassword?.let {

            /* Empty */
            if (newPassword.isEmpty()) {
                // An empty field fails with red styling but no message; the error label is hidden.
                setPasswordViewState(isSuccess = false, it.secoundTitle, it.setLayout, it.lineView)
                /* 輸入條件 */
                binding?.tvNewPasswordError?.visibility = View.GONE
                return false
            }

            /* 少於6碼 */
            if (newPassword.length < 6) {
                // Only a minimum of 6 characters is enforced, counted after trim: "abc12" (5)
                // shows the short-password tip, and "abc123" (6) passes.
                setPasswordViewState(isSuccess = false, it.secoundTitle, it.setLayout, it.lineView)

                /* 輸入條件 */
                binding?.tvNewPasswordError?.visibility = View.VISIBLE
                binding?.tvNewPasswordError?.text = getString(R.string.tips_password_short)

                return false

            }

            /* 輸入條件 */
            setPasswordViewState(isSuccess = true, it.secoundTitle, it.setLayout, it.lineView)
            /* 消除錯誤訊息 */
            binding?.tvNewPasswordError?.visibility = View.GONE
            return true
        } ?: false


    // 再輸入密碼 : 規則+提醒
    private fun checkAgainPassword(newPassword: String, checkPassword: String) : Boolean =
        binding?.checkPassword?.let {

            /* Empty */
            if (checkPassword.isEmpty()) {
                // An empty confirmation fails silently: red styling, no message.
                setPasswordViewState(isSuccess = false, it.secoundTitle, it.setLayout, it.lineView)
                /* 輸入條件 */
                binding?.tvCheckPasswordError?.visibility = View.GONE // 恢復狀態
                return false
            }

            /* Password Not Same */
            if (newPassword != checkPassword) {
                // This is a case-sensitive comparison of the trimmed strings, so "Abc123" vs
                // "abc123" fails. It does not depend on the new-password check, so a matching but
                // too-short pair still passes here.
                setPasswordViewState(isSuccess = false, it.secoundTitle, it.setLayout, it.lineView)

                /* 輸入條件 */
                binding?.tvCheckPasswordError?.visibility = View.VISIBLE
                binding?.tvCheckPasswordError?.text = getString(R.string.tips_password_error)

                return false
            }

            setPasswordViewState(isSuccess = true, it.secoundTitle, it.setLayout, it.lineView)

            /* 輸入條件 */
            binding?.tvCheckPasswordError?.visibility = View.GONE //  恢復狀態
            return true
        } ?: false


    /**
     * 設置密碼狀態樣式
     * @param isSuccess 當前輸入密碼是否符合條件
     * @param title  標題
     * @param background 背景
     * @param line 底線
     * */
    private fun  setPasswordViewState(
        isSuccess : Boolean ,
        title:TextView,
        background:RelativeLayout,
        line:View
    ){

        // One flag drives all three colours: gray title, white background and gray line when
        // valid; red title, changePassword_wrong background and red line otherwise.
        title.setTextColor(ContextCompat.getColor(baseActivity,if(isSuccess) R.color.gray else R.color.red))
        background.setBackgroundColor(ContextCompat.getColor(baseActivity,if(isSuccess) R.color.white else R.color.changePassword_wrong))
        line.setBackgroundColor(ContextCompat.getColor(baseActivity,if(isSuccess) R.color.gray else R.color.red))

    }


    /**
     * 顯示/隱藏密碼
     */
    private fun togglePasswordVisible(passwordEditText: EditText, toggleButton: ImageButton) {

        // The mask state comes from the current transformation method, so no separate flag is
        // kept. A field without PasswordTransformationMethod counts as visible and is masked on
        // the next tap.
        val isCurrentlyMasked = passwordEditText.transformationMethod is android.text.method.PasswordTransformationMethod

        if(isCurrentlyMasked){
            passwordEditText.transformationMethod = null
            // Unmasking also switches to the visible-password input type, so the shown text and
            // the keyboard variant match.
            passwordEditText.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            toggleButton.setImageResource(R.drawable.icon_view_22_gray_eye)
        }else{
            passwordEditText.transformationMethod = android.text.method.PasswordTransformationMethod.getInstance()
            passwordEditText.inputType = (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
            toggleButton.setImageResource(R.drawable.icon_view_22_gray_eye2)
        }

        // A new NumberKeyListener is installed on every toggle. It limits typed characters to
        // those in login_digits_password, and its input type uses the captured isCurrentlyMasked.
        passwordEditText.keyListener = object : NumberKeyListener() {
			override fun getAcceptedChars(): CharArray {
				val str = getString(R.string.login_digits_password);
				return str.toCharArray()
            }

            override fun getInputType(): Int {
                // isCurrentlyMasked describes the state before this tap, so true means the field
                // was just unmasked and reports the visible variant.
                return if (isCurrentlyMasked) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT else InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }

        }

        // Puts the cursor at the end of the text after the input changes; null text gives position
        // 0.
        passwordEditText.setSelection(passwordEditText.text?.length ?: 0)
    }






}
