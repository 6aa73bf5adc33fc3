/*
 * Shows a dialog built from a DeclarationData passed in through the fragment arguments, and turns
 * its button taps into navigation, external links or callbacks. newInstance packs the data and
 * flags into a Bundle. The property getters read them back on each access, so every step sees the
 * same arguments. On initialize, setDialogData picks the layout by the data's form and its action
 * count. The click listeners then log the tap, run an action through actionListener or fall back
 * to the DeclarationCallback, and dismiss. onDismiss stores the "remind again" choice and notifies
 * the callback, and destroy clears it.
 */
package dorvovia.app1111.UtilsView.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.android.designsystem.extension.getDP
import com.android.presentation.base.BaseDialogFragment
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.DeclarationData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.DeclarationTimeUtils
import dorvovia.app1111.Utils.HttpUrl
import dorvovia.app1111.Utils.UrlUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.YoutubeFragment
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.DialogDeclarationBinding
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.NoticeActFragment
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment

import org.json.JSONObject

class DeclarationDialog : BaseDialogFragment<DialogDeclarationBinding>(DialogDeclarationBinding::inflate) {

    /**
     * Held only as a plain field and not in the arguments, so a dialog recreated by the system has
     * no callback until setCallback is called again.
     */
    private var callback: DeclarationCallback? = null

    /**
     * Every method has an empty default body, so callers override only the events they need.
     */
    interface DeclarationCallback {
        fun onCancel() {}
        fun onConfirm() {}
        fun onSingleAction() {}
        fun onClose() {}
        fun onDismiss() {}
        fun onJumpToPage(data: String) {}
        fun onHandleDeepLink(data: String) {}
    }

    /**
     * Returns this so it can be chained straight after newInstance.
     */
    fun setCallback(callback: DeclarationCallback): DeclarationDialog {
        this.callback = callback
        return this
    }

    override fun DialogDeclarationBinding.initialize(view: View, savedInstanceState: Bundle?) {
        doInitialized()
        setListener()
    }

    private fun DialogDeclarationBinding.doInitialized() {
        ckbRemindAgain.visibility = if (hideCheckBox) View.GONE else View.VISIBLE
        llCloseBtn.visibility = if (hasCloseButton) View.VISIBLE else View.GONE

        // Set here from the arguments, but setDialogData may later force it to false for a
        // required update.
        isCancelable = requireArguments().getBoolean(ARG_IS_CANCELABLE)

        // With no DeclarationData in the arguments, the dialog dismisses itself rather than
        // showing empty views.
        declarationData?.let { setDialogData(it) } ?: dismiss()
    }

    /**
     * Read from the arguments on every access. From Android 13 it uses the type-checked
     * getSerializable, and before that an unchecked cast that gives null on a type mismatch.
     */
    private val declarationData: DeclarationData?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_DECLARATION_DATA, DeclarationData::class.java)
        } else {
            requireArguments().getSerializable(ARG_DECLARATION_DATA) as? DeclarationData
        }

    private val hideCheckBox: Boolean
        get() = requireArguments().getBoolean(ARG_HIDE_CHECKBOX)

    private val hasCloseButton: Boolean
        get() = requireArguments().getBoolean(ARG_HAS_CLOSE_BUTTON)

    private val userData: UserData?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_USER_DATA, UserData::class.java)
        } else {
            requireArguments().getSerializable(ARG_USER_DATA) as? UserData
        }

    /**
     * Any exception while filling views is sent to Crashlytics, and the dialog stays with whatever
     * was set so far. A form outside the six known codes leaves the title and content views
     * untouched.
     */
    private fun DialogDeclarationBinding.setDialogData(data: DeclarationData) {
        runCatching {
            when (data.form) {
                ALERT_TYPE -> {
                    tvAlertTitle.text = data.title
                    tvAlertContent.text = data.content
                }
                WEBVIEW_TYPE -> {
                    tvAlertTitle.text = data.title
                    // With no HTML content, the default image is shown in place of the web view.
                    if (data.content.isNullOrEmpty()) {
                        dialogWebView.isVisible = false
                        imgDefaultAlert.isVisible = true
                    } else {
                        dialogWebView.isVisible = true
                        dialogWebView.webViewClient = WebViewClient()
                        // Loads the content as inline HTML with no base URL. Relative links inside
                        // it therefore have nothing to resolve against.
                        dialogWebView.loadDataWithBaseURL(null, data.content, "text/html", "utf-8", null)
                    }
                }
                TEXT_TYPE -> {
                    tvAlertTitle.text = data.title
                    tvAlertContent.text = data.content
                }
                YOUTUBE_TYPE -> {
                    tvAlertTitle.text = data.title
                }
                UPDATE_TYPE -> {
                    tvAlertTitle.text = getString(R.string.system_title)
                    tvAlertContent.text = data.content
                }
                CUSTOM_TYPE -> {
                    tvAlertTitle.text = data.title
                    tvAlertContent.text = data.content
                    tvCancelAction.text = getString(R.string.btn_cancel)
                    tvConfirmAction.text = getString(R.string.tips_ok)
                    data.imageDraw?.let { imageDraw ->
                        imgDefaultAlert.setImageDrawable(imageDraw)
                    }
                }
            }
            // The web view form has no image slot. For the others, a missing image URL shows the
            // default image, and a present one is loaded by Glide with 18dp rounded corners.
            if (data.form != WEBVIEW_TYPE) {
                if (data.image.isNullOrEmpty()) {
                    imgAlert.isVisible = false
                    imgDefaultAlert.isVisible = true
                } else {
                    imgAlert.isVisible = true
                    Glide.with(requireContext()).load(data.image)
                        .transform(RoundedCorners(getDP(18)))
                        .into(imgAlert)
                }
            }
            val actionList = data.actions
            // CUSTOM_TYPE 不顯示Action
            if (data.form != CUSTOM_TYPE) {
                // With an empty or null action list, the button row and single button keep their
                // layout defaults.
                if (actionList.isNullOrEmpty().not()) {
                    if (data.form == UPDATE_TYPE) {
                        // 強制更新只顯示單一按鈕, 且不可取消
                        if (actionList[0].type == 2) {
                            llActionButton.isVisible = false
                            tvSingleAction.isVisible = true
                            tvSingleAction.text = getString(R.string.btn_goto_update_version)
                            // Overrides the isCancelable argument, so back presses and outside
                            // taps cannot close the dialog.
                            this@DeclarationDialog.isCancelable = false
                        } else {
                            llActionButton.isVisible = true
                            tvSingleAction.isVisible = false
                            tvCancelAction.text = getString(R.string.update_cancel)
                            tvConfirmAction.text = getString(R.string.btn_goto_update_right_now)
                        }
                    } else {
                        // 如果只有一個 Action, 則只顯示一個按鈕
                        if (actionList.size > 1) {
                            llActionButton.isVisible = true
                            tvSingleAction.isVisible = false
                            tvCancelAction.text = actionList[0].name
                            tvConfirmAction.text = actionList[1].name
                        } else if (actionList.isNotEmpty()) {
                            llActionButton.isVisible = false
                            tvSingleAction.isVisible = true
                            tvSingleAction.text = actionList[0].name
                        }
                    }
                }
            }
        }.onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    /**
     * Every listener logs the tapped button's text first and calls dismissSafe last, whatever path
     * it takes in between.
     */
    private fun DialogDeclarationBinding.setListener() {
        tvCancelAction.setOnClickListener {
            callApiCatchLog(requireActivity().getString(R.string.event_job_home_cover_ad, eventTitle, tvCancelAction.text.toString()))
            declarationData?.let { declarationData ->
                // 有第二組動作, 執行動作
                if (declarationData.form != CUSTOM_TYPE && declarationData.form != UPDATE_TYPE && declarationData.actions.isNullOrEmpty().not()) {
                    if (declarationData.actions.size > 1) {
                        FirebaseAnalyticsManager.sendEvent(
                            requireActivity().getString(R.string.home_declaration) + "_${eventTitle}_${declarationData.actions[0].name}",
                            CatchLogEvent.CLICK
                        )
                        // For a known action form, such as a company page, onCancel is not called
                        // at all. The early return skips only the fallback call below.
                        actionListener(declarationData.actions[0]) { callback?.onCancel() }
                        return@let
                    }
                }
                // 執行一個自己寫的介面
                callback?.onCancel()
            } ?: run { callback?.onCancel() }
            dismissSafe()
        }
        tvConfirmAction.setOnClickListener {
            callApiCatchLog(requireActivity().getString(R.string.event_job_home_cover_ad, eventTitle, tvConfirmAction.text.toString()))
            declarationData?.let { declarationData ->
                if (declarationData.form == UPDATE_TYPE && declarationData.actions.isNullOrEmpty().not()) {
                    val url = declarationData.actions[0].data
                    // goToUpdateApp may finish the host activity before dismissSafe runs.
                    goToUpdateApp(url)
                }
                // 有第二組動作, 執行動作
                if (declarationData.form != CUSTOM_TYPE && declarationData.form != UPDATE_TYPE && declarationData.actions.isNullOrEmpty().not()) {
                    if (declarationData.actions.size > 1) {
                        FirebaseAnalyticsManager.sendEvent(
                            requireActivity().getString(R.string.home_declaration) + "_${eventTitle}_${declarationData.actions[1].name}",
                            CatchLogEvent.CLICK
                        )
                        // Mirrors the cancel button but uses the second action, matching the label
                        // set in setDialogData.
                        actionListener(declarationData.actions[1]) { callback?.onConfirm() }
                        return@let
                    }
                }
                // 執行一個自己寫的介面
                callback?.onConfirm()
            } ?: run { callback?.onConfirm() }
            dismissSafe()
        }

        tvSingleAction.setOnClickListener {
            callApiCatchLog(requireActivity().getString(R.string.event_job_home_cover_ad, eventTitle, tvSingleAction.text.toString()))
            declarationData?.let { declarationData ->
                if (declarationData.form == UPDATE_TYPE && declarationData.actions.isNullOrEmpty().not()) {
                    val url = declarationData.actions[0].data
                    goToUpdateApp(url)
                }
                // 有新動作執行, 執行動作
                if (declarationData.form != CUSTOM_TYPE && declarationData.form != UPDATE_TYPE && declarationData.actions.isNullOrEmpty().not()) {
                    FirebaseAnalyticsManager.sendEvent(
                        requireActivity().getString(R.string.home_declaration) + "_${eventTitle}_${declarationData.actions[0].name}",
                        CatchLogEvent.CLICK
                    )
                    actionListener(declarationData.actions[0]) { callback?.onSingleAction() }
                    return@let
                }
                // 執行一個自己寫的介面
                callback?.onSingleAction()
            } ?: callback?.onSingleAction()
            dismissSafe()
        }

        llCloseBtn.setOnClickListener {
            callApiCatchLog(requireActivity().getString(R.string.event_job_home_cover_ad, eventTitle, tvCloseText.text.toString()))
            callback?.onClose()
            dismissSafe()
        }
    }

    /**
     * An empty link opens the app's Google Play page, and any other value is parsed as the URI. If
     * no activity can handle it, startActivity throws, the exception is recorded, and the activity
     * is not finished.
     */
    private fun goToUpdateApp(linkUrl: String) {
        runCatching {
            // The return leaves goToUpdateApp itself, because runCatching is inline. A host that
            // is not a BaseActivity opens nothing.
            val activity = requireActivity() as? BaseActivity ?: return
            val uri = when (linkUrl.length) {
                0 -> {
                    HttpUrl.MY_APP_GOOGLE_PLAY.toUri()
                }
                else -> {
                    linkUrl.toUri()
                }
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            activity.finish()
        }.onFailure {
            FirebaseCrashlytics
                .getInstance()
                .recordException(it)
        }
    }

    /**
     * Dispatches on the action's form. Pages are pushed through FragmentSwitchManager, web or
     * video links open in app or externally, and jump and deeplink actions go to the callback. The
     * function fallback runs only for an unrecognised form, and a recognised form never calls it.
     */
    private fun actionListener(data: DeclarationData.action, function: () -> Unit = {}) {
        runCatching {
            val activity = requireActivity() as? BaseActivity ?: return
            when (data.form) {
                // 公司簡介
                COMPANY_PAGE -> {
                    FragmentSwitchManager.gotoNextPage(activity, CompanyDetailFragment.newInstance(data.data))
                }

                // 單一工作
                JOB_PAGE -> {
                    val fragment = JobDetailPageFragment().apply { setId(data.data) }
                    FragmentSwitchManager.gotoNextPage(activity, fragment)
                }

                // 宣告
                DECLART -> {
                    // Here data is the action, while declarationData is the whole dialog's data.
                    // isOneDay comes from the dialog's type, not the action's.
                    var nextFrag: JobBaseFragment = NoticeActFragment()
                    val isOneDay = declarationData?.type == 0
                    // A logged-out user is sent to LoginFragment, whatever the action type.
                    if (PreferenceHelper.isLogin().not()) {
                        nextFrag = LoginFragment()
                    } else {
                        if (data.type == 1) {
                            // Stores the unique id and the full declaration in DataManager before
                            // NoticeActFragment is shown, so they are in place when that page
                            // runs.
                            DataManager.getInstance(activity).setData(DataManagerKey.UNIQEID, declarationData?.uniqueID)
                            DataManager.getInstance(activity).setData(DataManagerKey.SYSTEM_ACT_DATA, declarationData)
                            nextFrag = NoticeActFragment().apply {
                                setData(declarationData?.actions, null, isOneDay)
                            }
                        } else {
                            // Otherwise the page stays a plain NoticeActFragment, unless the
                            // dialog's own type is 0. In that case it stores 2 under NOTICE_NUMBER
                            // and shows NoticeMessageFragment.
                            declarationData?.let { declarationData ->
                                if (declarationData.type == 0) {
                                    DataManager.getInstance(activity).setData(DataManagerKey.NOTICE_NUMBER, 2)
                                    nextFrag = NoticeMessageFragment()
                                }
                            }
                        }
                    }
                    FragmentSwitchManager.gotoNextPage(activity, nextFrag)
                }

                // 網頁/影片
                WEB, VIDEO -> {
                    // Type 1 opens inside the app and type 2 in an external app. Any other type
                    // does nothing, and the fallback function is not called either.
                    when (data.type) {
                        1 -> {
                            when (data.form) {
                                WEB -> {
                                    // The URL goes through replaceUrlParameters first, and the web
                                    // page gets the dialog's title and login flag.
                                    FragmentSwitchManager.gotoNextPage(
                                        activity,
                                        WebViewFragment.newInstance(
                                            UrlUtils.replaceUrlParameters(requireContext(), data.data),
                                            declarationData?.title,
                                            declarationData?.isLogin ?: false
                                        )
                                    )
                                }
                                VIDEO -> {
                                    // Reads the "v" query parameter, whether it comes first or
                                    // later. For "...watch?x=1&v=abc" this gives "abc". Without a
                                    // "v" parameter it takes everything after "&v=".
                                    val videoId = Uri.parse(data.data).getQueryParameter("v")
                                        ?: data.data.substring(data.data.indexOf("&v=") + 3)
                                    FragmentSwitchManager.gotoNextPage(
                                        activity,
                                        YoutubeFragment.newInstance(videoId)
                                    )
                                }
                            }
                        }
                        2 -> {
                            // Builds an auto-login URL only when the declaration asks for login
                            // and user data was passed in. Otherwise the raw action data is used
                            // without parameter replacement.
                            val url = if (declarationData?.isLogin == true && userData != null) {
                                Utils.getUtils(activity).getAutoLoginUrl(
                                    UrlUtils.replaceUrlParameters(requireContext(), data.data),
                                    userData,
                                    requireContext()
                                )
                            } else {
                                data.data
                            }
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // Starts the intent only if some app can handle it, so a URL with no
                            // handler is skipped silently instead of throwing.
                            if (intent.resolveActivity(requireContext().packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    }
                }

                // 跳轉到其他頁面
                JUMP_PAGE -> {
                    // The dialog does no navigation itself here and leaves it to the callback.
                    // With no callback set, the tap only logs and dismisses.
                    callback?.onJumpToPage(data.data)
                }

                // 跳轉到 DeepLink 處理
                DEEPLINK -> {
                    callback?.onHandleDeepLink(data.data)
                }

                else -> {
                    function()
                }
            }
        }.onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    /**
     * Sends a click log whose extra data records the checkbox state. For example, a checked box
     * gives {"isSkip":true}. A host that is not a BaseActivity sends nothing.
     */
    private fun DialogDeclarationBinding.callApiCatchLog(name: String) {
        val activity = requireActivity() as? BaseActivity ?: return
        val logInfo = JSONObject()
        logInfo.put("isSkip", ckbRemindAgain.isChecked)
        val jsonString = logInfo.toString()
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity,
            CatchLogName.JOB_HOME,
            CatchLogEvent.CLICK,
            CatchLogGroup.EVENT,
            name,
            jsonString
        )
    }

    /**
     * The first six characters of the declaration title, used in log and analytics event names.
     * "Summer Sale" gives "Summer", "Hello" stays "Hello", and a null title or missing data gives
     * an empty string.
     */
    private val eventTitle: String
        get() {
            declarationData?.let { declarationData ->
                var title = declarationData.title
                if (title.isNullOrEmpty() || title.length < 6) {
                    return title ?: ""
                }
                title = title.substring(0, 6)
                return title
            }
            return ""
        }

    /**
     * Only a checked box hides the declaration for a day. Leaving it unchecked changes nothing
     * stored.
     */
    private fun DialogDeclarationBinding.checkHideForOneDay() {
        if (ckbRemindAgain.isChecked) {
            DeclarationTimeUtils.hideForOneDay()
        }
    }

    /**
     * Runs on every dismissal, whether from a button, back press or outside tap. So the checkbox
     * choice is stored even when no button was pressed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.checkHideForOneDay()
        callback?.onDismiss()
    }

    override fun DialogDeclarationBinding.destroy() {
        // After this, a later onDismiss or click finds no callback and notifies nobody.
        callback = null
    }

    companion object {
        private const val TAG = "DeclarationDialog"

        /**
         * Codes for DeclarationData.form, which choose the dialog's layout in setDialogData.
         */
        private const val ALERT_TYPE = 0
        private const val WEBVIEW_TYPE = 1
        private const val TEXT_TYPE = 2
        private const val YOUTUBE_TYPE = 3
        private const val UPDATE_TYPE = 4
        private const val CUSTOM_TYPE = 5

        /**
         * Codes for an action's form, used by actionListener. They share numbers with the dialog
         * form codes, such as 4 for both WEB and UPDATE_TYPE, but the two are never compared with
         * each other.
         */
        private const val COMPANY_PAGE = 1
        private const val JOB_PAGE = 2
        private const val DECLART = 3
        private const val WEB = 4
        private const val VIDEO = 5

        private const val JUMP_PAGE = 6
        private const val DEEPLINK = 7

        private const val ARG_USER_DATA = "ARG_USER_DATA"
        private const val ARG_DECLARATION_DATA = "ARG_DECLARATION_DATA"
        private const val ARG_HAS_CLOSE_BUTTON = "ARG_HAS_CLOSE_BUTTON"
        private const val ARG_HIDE_CHECKBOX = "ARG_HIDE_CHECKBOX"
        private const val ARG_IS_CANCELABLE = "ARG_IS_CANCELABLE"

        /**
         * The only path that fills the arguments. The dialog's getters call requireArguments, so a
         * dialog built by its constructor alone would throw during initialize.
         */
        @JvmStatic
        fun newInstance(
            userData: UserData?,
            declarationData: DeclarationData?,
            hasCloseButton: Boolean,
            hideCheckBox: Boolean,
            isCancelable: Boolean
        ) = DeclarationDialog().apply {
            arguments = bundleOf(
                ARG_USER_DATA to userData,
                ARG_DECLARATION_DATA to declarationData,
                ARG_HAS_CLOSE_BUTTON to hasCloseButton,
                ARG_HIDE_CHECKBOX to hideCheckBox,
                ARG_IS_CANCELABLE to isCancelable
            )
        }
    }
}
