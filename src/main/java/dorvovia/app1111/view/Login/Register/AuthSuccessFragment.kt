/*
 * Shows a success screen after login or registration, then navigates on after a fixed pause.
 * newInstance stores a serializable SuccessType in the arguments, and onViewCreated branches on
 * it. A login fills in the greeting and starts the timer at once. A registration first logs in
 * with the new account and password, and starts the timer only when that login succeeds. Once the
 * pause ends, the user goes to the guide, to resume creation, or has the back stack cleared, and
 * back presses are ignored throughout.
 */
package dorvovia.app1111.view.Login.Register

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.EducationInfo

import dorvovia.app1111.Data.CreateSimplifiedResumeViewData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.FragmentAuthSuccessBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.LoginBaseFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.HomeGuideFragment

import java.io.Serializable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 登入或註冊成功的回饋動畫頁面
 */
class AuthSuccessFragment : LoginBaseFragment() {

    companion object {
        /**
         * Pause in milliseconds between the success view appearing, or the post-registration login
         * finishing, and navigation.
         */
        private const val NAVIGATION_DELAY_MS = 3000L
        private const val SUCCESS_TYPE = "SUCCESS_TYPE"

        @JvmStatic
        fun newInstance(successType: SuccessType): AuthSuccessFragment {
            return AuthSuccessFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SUCCESS_TYPE, successType)
                }
            }
        }
    }


    /**
     * register success 需要account password 以進行登入
     */
    sealed class SuccessType: Serializable {
        abstract val userName: String
        abstract val account: String
        abstract val password: String

        /**
         * educationInfo decides where a registration leads: non-null goes to resume creation, null
         * clears the back stack.
         */
        data class RegisterSuccess(override val userName: String,
                                   override val account: String,
                                   override val password: String,
                                   val educationInfo: EducationInfo?) : SuccessType()

        data class LoginSuccess(override val userName: String,
                                override val account: String,
                                override val password: String): SuccessType()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is null whenever no view
     * exists.
     */
    private var _binding: FragmentAuthSuccessBinding? = null
    private val binding get() = _binding

    /**
     * Read on first use and then cached; throws if arguments are missing or hold no SuccessType.
     * From API 33 (TIRAMISU) the typed getSerializable overload is used, and older versions cast
     * instead.
     */
    private val successType: SuccessType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(SUCCESS_TYPE, SuccessType::class.java)
            } else {
                it.getSerializable(SUCCESS_TYPE) as? SuccessType
            }
        } ?: throw IllegalStateException("SuccessType is required")
    }

    override val edgeToEdgeType: EdgeToEdgeType =
        EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    /**
     * 防止使用者按返回鍵
     */
    override fun handleOnBackPressed() {
        // Do nothing to prevent user from pressing back button
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 需重新抓取resume
        HomeFragment.needReFetchResume = true

        // Both cases end in showAnimToNextPage, directly for login and through the login callback
        // for registration.
        when(val type = successType) {
            is SuccessType.RegisterSuccess -> handleRegisterSuccess(type)
            is SuccessType.LoginSuccess -> handleLoginSuccess(type.userName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentAuthSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views after onDestroyView; later binding?.apply calls
        // then do nothing.
        _binding = null
    }

    /**
     * 登入成功 將使用者名稱帶入畫面後進入下一頁
     */
    private fun handleLoginSuccess(
        userName: String
    ) = binding?.apply {
        // Concatenated with no separator, so any spacing must come from the hi string.
        registerUsername.text = getString(R.string.hi) + userName
        welcome1111.text = getBaseActivity().getString(R.string.welcome_back)
        showAnimToNextPage()
    }

    /**
     * 註冊成功 顯示使用者名稱並以註冊的帳號密碼登入
     */
    private fun handleRegisterSuccess(type: SuccessType.RegisterSuccess) = binding?.apply {
        registerUsername.text = getString(R.string.hi) + type.userName

        // The progress view stays up until onLoginCallBack reports success or failure.
        showProgressView()
        startToLogin(
            type.account,
            type.password,
            onLoginCallBack
        )

        // Sent right after the login starts, so it is logged whether or not that login later
        // succeeds.
        sendRegisterSuccessEvent()
    }

    /**
     * Only success continues to the next page; on failure the progress view is dismissed and the
     * user stays on this screen.
     */
    private val onLoginCallBack = object : LoginSuccessCallBack {
        override fun OnLoginFail() {
            dismissProgressView()
        }

        override fun OnLoginSuccess(data: UserData) {
            dismissProgressView()
            showAnimToNextPage()
        }
    }


    /**
     * 等待 [NAVIGATION_DELAY_MS] 後 依據不同情況進入下一頁 單位ms
     */
    private fun showAnimToNextPage() {
        // Tied to the view lifecycle, so the delayed navigation is cancelled if the view is
        // destroyed before the 3000 ms pass.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(NAVIGATION_DELAY_MS)

            when(val type = successType) {
                is SuccessType.RegisterSuccess -> navigateAfterRegister(type.educationInfo)
                is SuccessType.LoginSuccess -> navigateAfterLogin()
            }
        }
    }

    /**
     * 登入後 AppMode 尚未設定則進入導覽頁 否則清除返回堆疊
     */
    private fun navigateAfterLogin() {
        // With AppMode still NONE the user goes to the guide page; any other mode just clears the
        // back stack.
        if (AppModeHelper.getAppMode() == AppMode.NONE) {
            gotoNextPage(HomeGuideFragment())
        } else {
            clearBackstack()
        }
    }

    /**
     * 有學歷資料時 先設定AppMode 並進入到創建履歷
     * 否則 清除返回堆疊
     */
    private fun navigateAfterRegister(educationInfo: EducationInfo?) {
        if (educationInfo != null) {
            // 找到 MainActivity 設定 TabBar

            val mainActivity = activity as? MainActivity
            // Sets AppMode to NONE before resume creation; if the host is not a MainActivity the
            // tab bar argument is null.
            AppModeHelper.setAppMode(
                AppMode.NONE,
                mainActivity?.bottomTabBar
            )

            val registerData = CreateSimplifiedResumeViewData.Register(educationInfo)

            gotoNextPage(CreateSimplifiedResumeFragment.newInstance(registerData))
        } else {
            clearBackstack()
        }
    }

    private fun sendRegisterSuccessEvent() {
        // Logs the registration-finish screen name, then an event built from the join_vip_success
        // string, which is passed twice.
        FirebaseAnalyticsManager.sendScreenName(
            requireActivity(),
            getString(R.string.event_register_finish)
        )

        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.join_vip_success),
            null,
            getString(R.string.join_vip_success)
        )
    }
}
