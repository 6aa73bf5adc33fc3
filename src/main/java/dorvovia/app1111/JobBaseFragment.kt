/*
 * Provides a shared abstract base for job-channel fragments. It handles window insets, back-press
 * interception, notification counts, token checking and login, permission-error logout, dialogs,
 * navigation by feature code, and delivery-button state. Server replies reach onResult, which logs
 * timing and failures, shows error snackbars and turns a permission refusal into a logout dialog,
 * while per-call lambdas handle their own success paths. Notification badges flow from the
 * member-info call into the notice-tab call, are merged with read records from the local SQLite
 * store, and end in SharedViewModel and DataManager. onResume registers the back callback and the
 * broadcast receiver and onPause removes both, so they act only while the fragment is resumed; a
 * back request made while not in the foreground waits for the next onResume.
 */
package dorvovia.app1111

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNoCount
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.ExtensionData
import com.lorderel.api.data.JobData.FileData
import com.lorderel.api.data.JobData.JobMatchCountData
import com.lorderel.api.data.JobData.MemberInfoData
import com.lorderel.api.data.JobData.NoticeTabListData
import com.lorderel.api.data.JobData.RefreshTokenData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SystemActData
import com.lorderel.api.data.JobData.Token
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.dataSet.SharedDataSet
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.HttpUrl
import dorvovia.app1111.Utils.PersonalSearchHelper
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.LocationMethod
import dorvovia.app1111.extension.convertToToken
import dorvovia.app1111.helper.ApiExceptionLogHelper
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.ReLoginHelper
import dorvovia.app1111.helper.ResultHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.helper.WantedVersionHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.manager.DarkModeManager
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.manager.LocalSQLiteManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.Login.ForgetPassword.ForgetFirstFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Login.Register.RegisterFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.NoticeMessage.IM.IMListFragment
import dorvovia.app1111.view.NoticeMessage.NoticeActFragment
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment
import dorvovia.app1111.view.Others.AppInformationFragmentK
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingHostFragment
import dorvovia.app1111.view.home.timelyActivity.TimelyActivityFragment
import dorvovia.app1111.view.home.workInformation.WorkInformationFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * 求職頻道共用父類別，提供通用的 UI、API、權限與導頁等功能。
 */
abstract class JobBaseFragment : BaseFragment(), ConnectListener {

    // ── 成員變數 ────────────────────────────────────────────────────────────────

    private var isShowPermissionDialog = false
    /**
     * Screen and event name sent to Firebase Analytics on every onResume; subclasses set it, and a
     * null or blank value skips the sending.
     */
    protected var mFireBaseEvent: String? = null
    /**
     * Holds the re-login failure dialog while it is open, so repeated token failures reuse one
     * dialog; its dismiss listener clears the field so the next failure builds a fresh dialog.
     */
    private var loginFailedDialog: CustomAlertDialogNew? = null

    /**
     * Created on first use from baseActivity, so it must not be touched before the fragment is
     * attached; setLoginSuccess uses it to set the analytics user id.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(baseActivity) }

    /** 黑暗模式管理器，提供系統深色 / 淺色模式下的 UI 調整。 */
    private val darkModeManager: DarkModeManager by lazy { DarkModeManager.init(baseActivity) }

    /**
     * Key-value store reached through DataManager.getInstance. Notification counts, search data,
     * the notice list and navigation flags below are read from and written to it by
     * DataManagerKey.
     */
    private val dataManager: DataManager by lazy { DataManager.getInstance(baseActivity) }


    // ── Token 取得 Listener ──────────────────────────────────────────────────

    /**
     * 取得 Access Token 後的回呼（由 ApiManager.setGetTokenListener 統一設定）。
     * 有新 Token 時更新本機 UserData；登入失敗時顯示提示並登出。
     */
    private val mGetTokenListener: ConnectListener by lazy {
        // Only rtnCode 200 is handled. The reply either carries a new tokenJson, which is copied
        // into the stored UserData, or reports a failed login, which opens the failure dialog and
        // logs out.
        ConnectListener { resultHttpData ->
            if (resultHttpData.rtnCode == 200) {
                try {
                    // A reply that is not UserData makes checkNotNull throw IllegalStateException,
                    // which the catch below records to Crashlytics instead of crashing.
                    val userData = checkNotNull(resultHttpData.rtnData as? UserData) { "UserData is null" }
                    if (!userData.tokenJson.isNullOrBlank()) {
                        // Only tokenJson is replaced on the locally stored user, so other saved
                        // fields such as the password and device id are kept; with no stored user
                        // this throws and is recorded.
                        val user = checkNotNull(getUserData()) { "Current UserData is null" }
                        user.tokenJson = userData.tokenJson
                        setUserData(user)
                    } else if (!userData.isLoginSuccess) {
                        dismissProgressView()
                        if (loginFailedDialog == null) {
                            // The dialog message is userData.name from the reply, the same field
                            // setLoginSuccess shows as the server's failure text.
                            loginFailedDialog = ReLoginHelper.createLoginFailedDialog(baseActivity, userData.name)
                        }
                        loginFailedDialog?.setOnDismissListener {
                            loginFailedDialog = null
                        }
                        loginFailedDialog?.show()

                        loginFailedDialog?.setSingleConfirmButton(true)
                        // The logout API is called at once, without waiting for the dialog to be
                        // answered; its completion callback clears the local login data.
                        ReLoginHelper.callLogoutApi(baseActivity) {
                            ReLoginHelper.logoutRemoveData(baseActivity)
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure in the handler, including both checkNotNull cases, is recorded
                    // rather than rethrown, so a bad reply leaves stored data as it was.
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    private val mGetLogoutListener: ConnectListener by lazy {
        ConnectListener { resultHttpData ->
            if (resultHttpData.rtnCode == 200) {
                try {
                    // The request tag separates the two logout routes. API_JOB_ACTION_LOGOUT_OK
                    // comes from logoutAndGotoFeedback and runs logoutRemoveDataOK;
                    // API_JOB_ACTION_LOGOUT comes from logoutAndGotoHome and runs
                    // logoutRemoveData.
                    val action = resultHttpData.tag
                    if (action == API_JOB_ACTION_LOGOUT_OK) {
                        dismissProgressView()
                        // Local data is cleared only when the reply has data and the activity is
                        // still present.
                        if (resultHttpData.rtnData != null && baseActivity != null) {
                            ReLoginHelper.logoutRemoveDataOK(baseActivity)
                        }
                    } else if (action == ApiAction.API_JOB_ACTION_LOGOUT) {
                        dismissProgressView()
                        if (resultHttpData.rtnData != null && baseActivity != null) {
                            ReLoginHelper.logoutRemoveData(baseActivity)
                        }
                    }
                } catch (e: Throwable) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    /** 廣播接收器，收到 receive_inter_view_num 廣播時重新查詢通知數量。 */
    private val mRegistrationBroadcastReceiver: BroadcastReceiver by lazy {
        // Registered in onResume and unregistered in onPause on LocalBroadcastManager, so each
        // receive_inter_view_num broadcast triggers a refresh only while this fragment is resumed.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                callMemberInfoToCheckNotifyCount()
            }
        }
    }

    /**
     * Set by gotoBack when navigation cannot run because the fragment is not in the foreground.
     * onResume reads it and calls gotoBack again, which clears it once navigation succeeds.
     */
    private var isResumedForegroundNeedBack = false

    /** 共用的 SharedViewModel，與宿主 Activity 及其他 Fragment 共享通知狀態與業務資料。 */
    protected val sharedViewModel: SharedViewModel by activityViewModel()

    /** GPS 定位所需的權限陣列（ACCESS_FINE_LOCATION + ACCESS_COARSE_LOCATION）。 */
    protected val locationPermissions: Array<String> = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )

    /** 本地 SQLite 資料庫管理器，用於讀取已讀記錄等資料。 */
    protected val localSQLiteManager: LocalSQLiteManager by lazy { LocalSQLiteManager }

    /** 教學 UI 用例。 */
    val tutorialUIUseCase: TutorialUIUseCase by lazy {
        // Uses childFragmentManager, so it is built on first access and needs the fragment
        // attached by then.
        TutorialUIUseCase(childFragmentManager)
    }

    /** 子 Fragment 共用的版本比較 Helper。 */
    @get:JvmName("wantedVersionHelperLazy")
    protected val wantedVersionHelper by lazy { WantedVersionHelper(dataManager) }

    /**
     * The property getter is renamed with JvmName so that this explicit getter does not clash with
     * the generated getWantedVersionHelper on the JVM; Java callers use this method.
     */
    protected fun getWantedVersionHelper(): WantedVersionHelper = wantedVersionHelper

    /** 個人搜尋 Helper。 */
    @get:JvmName("personalSearchHelperLazy")
    protected val personalSearchHelper by lazy { PersonalSearchHelper(baseActivity.application) }

    /**
     * Same JvmName arrangement as wantedVersionHelper; the helper is built lazily from the
     * application of baseActivity.
     */
    protected fun getPersonalSearchHelper(): PersonalSearchHelper = personalSearchHelper
    // ── 覆寫 ────────────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives SharedDataSet the activity as its context before subclasses, which run after
        // super.onCreate, read shared option data.
        SharedDataSet.instance().setContext(baseActivity)

        // Runs on every fragment creation. If the read-records table has no _date column it is
        // rebuilt, because callNoticeTabListByPageToCheckNotifyCount matches read records by date
        // as well as by id.
        with(localSQLiteManager) {
            if (!checkColumnExists(getTableName(), "_date")) reCreateTable()
        }

        // Registers this fragment's token listener on the ApiManager singleton, so token replies
        // are handled through a fragment that has passed onCreate.
        ApiManager.getInstance().setGetTokenListener(mGetTokenListener)
    }

    override fun onResume() {
        super.onResume()
        // Marks this fragment's TAG as visible through MainApplication's lifecycle observer;
        // nothing happens if the application is another type.
        configFragmentVisibleLifecycle()
        // Re-added on each resume because onPause removes it. OnBackPressedDispatcher calls
        // callbacks in reverse order of addition, so the most recently resumed fragment gets the
        // back press first.
        configOnBackPressedCallback()

        // The window background is reset to the white drawable on each resume.
        baseActivity?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(baseActivity, R.drawable.white)
        )
        // 送出 mFireBaseEvent 的畫面與事件追蹤
        mFireBaseEvent?.takeIf { it.isNotBlank() }?.let {
            FirebaseAnalyticsManager.sendScreenName(baseActivity, it)
            FirebaseAnalyticsManager.sendGAEvent(it)
        }

        LocalBroadcastManager.getInstance(baseActivity)
            .registerReceiver(
                mRegistrationBroadcastReceiver,
                IntentFilter("receive_inter_view_num")
            )
        // Dark-mode adjustments are applied again on each resume.
        darkModeManager.setAllFragmentUiMode()

        // A back request deferred while in the background is carried out now; gotoBack checks the
        // foreground state again and keeps the flag set if it is still not foreground.
        if (isResumedForegroundNeedBack) {
            gotoBack()
        }
    }

    /** 透過 Application 的生命週期觀察者，將當前 Fragment 的 Tag 設為可見。 */
    private fun configFragmentVisibleLifecycle() {
        (requireActivity().application as? MainApplication)
            ?.lifecycleObserver
            ?.setVisibleFragment(this.TAG)
    }

    /** 尚未註冊時，建立並註冊攔截系統返回鍵的 callback。 */
    private fun configOnBackPressedCallback() {
        // Guards against adding a second callback when onResume runs again before onPause has
        // cleared the field.
        if (onBackPressedCallback != null) return
        // The enabled state is fixed at creation from shouldEnableBackCallback; by default only a
        // top-level fragment with no parent intercepts back, and nested fragments leave it to
        // their host.
        val callback = object : OnBackPressedCallback(shouldEnableBackCallback) {
            override fun handleOnBackPressed() {
                this@JobBaseFragment.handleOnBackPressed()
            }
        }
        onBackPressedCallback = callback
        // Tied to viewLifecycleOwner, so the dispatcher also drops the callback when the view is
        // destroyed; this requires the view to exist when onResume runs.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * 回傳建立返回鍵 callback 時是否啟用攔截。
     * 預設只有最外層（無父 Fragment）的 Fragment 啟用。
     */
    protected open val shouldEnableBackCallback: Boolean
        get() = parentFragment == null

    /**
     * Default back handling is gotoBack with no tag, which hides the progress view and pops one
     * page; subclasses override it to intercept.
     */
    protected open fun handleOnBackPressed() {
        gotoBack()
    }

    /**
     * Non-null only between onResume and onPause; configOnBackPressedCallback uses it to avoid
     * duplicates and onPause uses it to remove the callback.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null
    override fun onPause() {
        super.onPause()
        // After removal a paused fragment never receives back presses, and the next onResume adds
        // the callback again on top.
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        LocalBroadcastManager.getInstance(baseActivity)
            .unregisterReceiver(mRegistrationBroadcastReceiver)
    }

    /** Insets 處理方式：無父 Fragment 時自行處理頂部，否則交由父 Fragment。 */
    protected open val edgeToEdgeType: EdgeToEdgeType get() {
        // By default top-level fragments pad the top for the status bar and ignore the keyboard,
        // while child fragments skip insets so the parent applies them once.
        return if (parentFragment == null) EdgeToEdgeType.HOST_CLIP_TOP_NO_IME else EdgeToEdgeType.DELEGATE_TO_PARENT
    }


    /** 系統 Inset 連動事件，子類別可覆寫以接收最新的裁切安全距離。 */
    protected open fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        // Optional override
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delegating fragments install no listener. Others need a MainActivity host with a bottom
        // tab bar; without one the view keeps its layout padding unchanged.
        if (edgeToEdgeType != EdgeToEdgeType.DELEGATE_TO_PARENT) {
            val mainActivity = activity as? MainActivity ?: return
            val bottomTabBar = mainActivity.getBottomTabBar() ?: return
            applyFragmentInsets(view, bottomTabBar)
        }
    }

    private fun applyFragmentInsets(
        rootView: View,
        bottomTabBar: View
    ) {
        // Layout padding is captured once, so each inset dispatch adds to the original values and
        // not to padding left by an earlier dispatch. With a layout top of 16 and a status bar of
        // 72, every pass gives 88.
        val initPaddingTop = rootView.paddingTop
        val initPaddingBottom = rootView.paddingBottom

        // Three flags come from edgeToEdgeType: top padding for both HOST_CLIP_TOP types, a
        // keyboard-aware bottom for HOST_CLIP_TOP_RESIZE_IME, and a keyboard-only bottom for
        // HOST_FULL_BLEED_RESIZE_IME. Any other type gets no top padding and the system-bar
        // bottom.
        val applyTopPadding = edgeToEdgeType == EdgeToEdgeType.HOST_CLIP_TOP_NO_IME || edgeToEdgeType == EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME
        val fitsImeResize = edgeToEdgeType == EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME
        val insetsBottomStrictly = edgeToEdgeType == EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            var effectiveInsets = insets
            // When the view's own insets report zero for both the top and bottom bars, the root
            // window insets replace them, but only if those report a nonzero bar; the keyboard
            // insets are then read from the same source.
            var barInsets = effectiveInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // 如果 ViewInsets 完全是 0（對於透明狀態/導覽列），改用 RootWindowInsets 強制取得一次系統 Insets
            if (barInsets.top == 0 && barInsets.bottom == 0) {
                ViewCompat.getRootWindowInsets(view)?.let { rootInsets ->
                    val rootBarInsets = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                    if (rootBarInsets.top > 0 || rootBarInsets.bottom > 0) {
                        effectiveInsets = rootInsets
                        barInsets = rootBarInsets
                    }
                }
            }

            val imeInsets = effectiveInsets.getInsets(WindowInsetsCompat.Type.ime())

            val paddingTop = if (applyTopPadding) barInsets.top else 0

            // 底部導覽列顯示時不補底部間距
            val paddingBottom = if (!bottomTabBar.isShown) {
                // Bottom rules while the tab bar is hidden: full-bleed takes only the keyboard
                // height, and resize mode takes the larger of bar and keyboard (bar 48 with
                // keyboard 800 gives 800; with the keyboard closed it gives 48). The rest take the
                // bar height. A visible tab bar gives 0.
                if (insetsBottomStrictly) imeInsets.bottom
                else if (fitsImeResize) kotlin.math.max(barInsets.bottom, imeInsets.bottom)
                else barInsets.bottom
            } else 0

            val currentPaddingTop = initPaddingTop + paddingTop
            val currentPaddingBottom = initPaddingBottom + paddingBottom

            // Left and right padding are kept; only top and bottom follow the insets.
            view.setPadding(view.paddingLeft, currentPaddingTop, view.paddingRight, currentPaddingBottom)

            onSystemBarsChanged(barInsets, imeInsets)

            // Insets are returned unconsumed so child views still receive them.
            insets
        }
        // Posted so the request runs after the view is attached, making the listener run at least
        // once for this view.
        rootView.post {
            ViewCompat.requestApplyInsets(rootView)
        }

        // On API 27 and below, when the root view shares its parent with other children, the same
        // padding is computed again two posts later straight from the root window insets, with the
        // same bottom rules as the listener.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            rootView.post {
                // Elvis binds tighter than >, so this reads (childCount ?: 1) > 1: true only when
                // the parent is a ViewGroup holding two or more children.
                val hasMultipleChildren = (rootView.parent as? ViewGroup)?.childCount ?: 1 > 1
                if (hasMultipleChildren) {
                    rootView.post {
                        // No root insets, as for a detached view, skips this pass.
                        val rootWindowInsets = ViewCompat.getRootWindowInsets(rootView) ?: return@post

                        val bar = rootWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                        val ime = rootWindowInsets.getInsets(WindowInsetsCompat.Type.ime())

                        val pt = if (applyTopPadding) bar.top else 0
                        val pb = if (!bottomTabBar.isShown) {
                            if (insetsBottomStrictly) ime.bottom
                            else if (fitsImeResize) kotlin.math.max(bar.bottom, ime.bottom)
                            else bar.bottom
                        } else 0

                        val finalPaddingTop = initPaddingTop + pt
                        val finalPaddingBottom = initPaddingBottom + pb

                        rootView.setPadding(rootView.paddingLeft, finalPaddingTop, rootView.paddingRight, finalPaddingBottom)

                        onSystemBarsChanged(bar, ime)
                    }
                }
            }
        }
    }

    /**
     * Refreshes unread counts in two chained calls: member info supplies the invite, mail-filter,
     * chat and viewed counts, then the notice tab list adds unread work notices. When logged out,
     * both counts are set to 0 and no request is made.
     */
    fun callMemberInfoToCheckNotifyCount() {
        try {
            if (!isLogin()) {
                // 如果不是登入狀態，則直接更新為 0 並在此結束
                sharedViewModel.updateMessageNotifyCount(0, 0)
                return
            }
            ApiManager.getInstance().getMemberInfo(
                ApiAction.API_JOB_ACTION_GET_MEMBER_INFO,
                "1",
                getUserData(),
                true
            ) {
                // Non-200 replies, replies that are not MemberInfoData, a logout during the
                // request, or missing notifications leave the stored counts and the view model
                // unchanged.
                if (it.rtnCode != 200) return@getMemberInfo
                val rtnData = it.rtnData
                val memberInfoData = rtnData as? MemberInfoData ?: return@getMemberInfo
                if (!isLogin() || memberInfoData.notifications == null) return@getMemberInfo
                dataManager.setData(DataManagerKey.MailCount, memberInfoData.notifications.invite)
                dataManager.setData(
                    DataManagerKey.MailFilterCount,
                    memberInfoData.notifications.mailfiltercount
                )
                dataManager.setData(DataManagerKey.ChatCount, memberInfoData.notifications.chatcount)
                dataManager.setData(
                    DataManagerKey.ViewedCount,
                    memberInfoData.notifications.viewedcount
                )
                // Total is invite + chatcount + viewedcount; mailfiltercount is stored but not
                // added. For invite 2, chat 3 and viewed 1 the total is 6.
                val total =
                    memberInfoData.notifications.invite + memberInfoData.notifications.chatcount + memberInfoData.notifications.viewedcount
                val chatCount = memberInfoData.notifications.chatcount
                // The second request runs only after a successful member-info reply and carries
                // the chat count and total forward.
                callNoticeTabListByPageToCheckNotifyCount(chatCount, total)
            }
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Stores the notice tab list, marks subscribe items as read against DB_Work records that match
     * both positionIDs and updateTime, and adds the unread count to the total.
     */
    private fun callNoticeTabListByPageToCheckNotifyCount(chatCount: Int, totalCount: Int) {
        try {
            ApiManager.getInstance().getNoticeTabListByPage(
                ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE,
                userId,
                0,
                true
            ) { result ->
                if (result.rtnCode != 200) return@getNoticeTabListByPage
                val noticeTabListData = result.rtnData as? NoticeTabListData

                // Stored even when the cast fails, so NOTICE_TAB_LIST then holds null and
                // declaration and setBADGE see no notices.
                dataManager.setData(
                    DataManagerKey.NOTICE_TAB_LIST,
                    noticeTabListData
                )
                // Matching sets isRead on the stored items themselves, because the list stored
                // above is the same object. A null or empty subscribe list gives 0 and leaves
                // WORK_NOTIFY_COUNT untouched; otherwise the unread count is stored. With 5 items
                // and 1 matching read record, 4 is stored.
                val workNotifyCount = noticeTabListData?.subscribeList
                    ?.takeIf { it.isNotEmpty() }
                    ?.also { subscribeList ->
                        localSQLiteManager.loadReadData("DB_Work").forEach { readData ->
                            subscribeList.filter { subscribeData ->
                                subscribeData.positionIDs == readData.readId &&
                                        subscribeData.updateTime == readData.date
                            }
                                .forEach { item -> item.isRead = true }
                        }
                    }
                    ?.count { !it.isRead }
                    ?.also { workNotifyCount ->
                        dataManager.setData(DataManagerKey.WORK_NOTIFY_COUNT, workNotifyCount)
                    }
                    ?: 0

                // The reply may arrive after the fragment is detached, so the view model is
                // updated only while added. For chat 3, a total of 6 and 4 unread work notices,
                // the update is (3, 10).
                if (isAdded) {
                    sharedViewModel.updateMessageNotifyCount(chatCount, totalCount + workNotifyCount)
                    // 首頁需同步更新通知列
                    (this as? HomeFragment)?.updateNoticeBar()
                }
            }
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Shared reply handler: it logs timing, records 500 and timeout errors, shows error snackbars,
     * and turns a permission refusal into rtnCode -5 plus a dialog. The lambdas in loginGetToken
     * call it before their own checks, so a failed login also shows the snackbar.
     */
    override fun onResult(taskResultData: ResultHttpData?) {
        // Runs before the try, for every reply that has apiInfo.
        callApiLogForBackServer(taskResultData)
        try {
            // 發生 500 錯誤，紀錄 API 異常
            if (taskResultData?.rtnCode == 500 && taskResultData.tag != ApiAction.API_JOB_EXCEPTIONLOG) {
                ApiExceptionLogHelper.sendApiExceptionLog(
                    baseActivity,
                    taskResultData.actionName,
                    taskResultData.rtnCode.toString(),
                    taskResultData.errPage,
                    getErrorPath(taskResultData)
                )
            }

            // 發生連線逾時
            if (taskResultData?.rtnCode == -1) {
                // rtnCode -1 is a timeout: the progress view is hidden, the snackbar shows the
                // action, an exception log is sent, and nothing further runs.
                dismissProgressView()
                val errorMsg =
                    "${getString(R.string.error_connect_timeout)} [t:${taskResultData.action}]"
                showBaseSnackBar(errorMsg, SnackBarType.ERROR)

                ApiExceptionLogHelper.sendApiExceptionLog(
                    baseActivity,
                    taskResultData.actionName,
                    taskResultData.rtnCode.toString(),
                    taskResultData.errPage,
                    getErrorPath(taskResultData)
                )

                return
            }
            // 與服務器連接失敗
            if ((taskResultData == null || taskResultData.rtnCode != 200) && taskResultData?.rtnData != null ||
                (taskResultData != null && taskResultData.rtnCode == 200) && taskResultData.rtnData == null ||
                (taskResultData != null && taskResultData.rtnCode == 500 && taskResultData.tag != ApiAction.API_JOB_ACTION_MANAGE_STATUS)
            ) {
                // Three cases reach here: a non-200 code with data (a null reply has no data, so
                // it never matches the first clause), a 200 with no data, or a 500 from any tag
                // but API_JOB_ACTION_MANAGE_STATUS. A -3 reply carrying data also lands here, so
                // the parse message below shows only for -3 with null data.
                dismissProgressView()
                val errorMsg =
                    "${getString(R.string.error_server_connection_failed)} (${taskResultData?.rtnCode}) [t:${taskResultData?.action}]"
                showBaseSnackBar(errorMsg, SnackBarType.ERROR)
                return
            }
            // 解析失敗
            if (taskResultData?.rtnCode == -3) {
                // The parse failure shows its snackbar but does not return, so processing
                // continues to the checks below.
                val errorMsg =
                    "${getString(R.string.error_json_parser_fail)} [t:${taskResultData.action}]"
                showBaseSnackBar(errorMsg, SnackBarType.ERROR)
            }

            if ((context == null)) {
                // Without a context the reply is marked -2 and the permission checks are skipped;
                // callers that read rtnCode after onResult see -2.
                taskResultData?.setRtnCode(-2)
                return
            }

            // Logout replies stop here, so a logout reply never opens a permission dialog.
            if (taskResultData?.tag == ApiAction.API_JOB_ACTION_LOGOUT) {
                return
            }

            // 權限錯誤時顯示提示
            when (val rtnData = taskResultData?.rtnData) {
                is ExtensionData -> {
                    val responseInfo = rtnData.responseInfo
                    // responseInfo.code 0 counts as a refusal: rtnCode becomes -5 so callers
                    // reading it after onResult can tell, and the dialog opens for every action
                    // except API_JOB_ACTION_CHAT_OPTION, which only gets the -5.
                    if (responseInfo != null && responseInfo.code == 0) {
                        taskResultData.setRtnCode(-5)
                        if (taskResultData.action != ApiAction.API_JOB_ACTION_CHAT_OPTION) {
                            showPermissionDialog(rtnData)
                        }
                    }
                }

                is Array<*> -> {
                    // For array data only the first element is examined. An empty array, or a
                    // first element that is not ExtensionData, does nothing, and here there is no
                    // chat-option exception.
                    val extensionData = rtnData.firstOrNull() as? ExtensionData
                    val responseInfo = extensionData?.responseInfo
                    if (responseInfo != null && responseInfo.code == 0) {
                        taskResultData.setRtnCode(-5)
                        showPermissionDialog(extensionData)
                    }
                }
            }
        } catch (coreException: Throwable) {
            Firebase.crashlytics.recordException(coreException)
        }
    }

    /** 檢查並記錄 API 回應時間。 */
    private fun callApiLogForBackServer(taskResultData: ResultHttpData?) {
        // Skips null replies and replies without apiInfo; otherwise ApiLogHelper checks respTime
        // against the API info.
        if (taskResultData == null || taskResultData.apiInfo == null) return
        with(ApiLogHelper) {
            baseActivity.checkApiTimestamp(
                taskResultData.respTime,
                taskResultData.apiInfo
            )
        }
    }

    /**
     * 獲取錯誤路徑
     * @param taskResultData ResultHttpData?
     * @return String
     */
    private fun getErrorPath(taskResultData: ResultHttpData?): String {
        // 取出 ApiURL，並擷取相對路徑
        var errPath: String? = null
        // A null or blank apiUrl yields an empty path rather than null.
        taskResultData?.apiInfo?.apiUrl?.takeIf { it.isNotBlank() }?.let {
            errPath = ApiExceptionLogHelper.getErrorPath(it)
        }
        return errPath ?: ""
    }

    private fun isCurrentForeground(): Boolean {
        // Foreground means added, state not yet saved and the manager not destroyed. Fragment
        // transactions after state is saved throw, so in any other case gotoBack waits.
        return isAdded && !parentFragmentManager.isStateSaved && !parentFragmentManager.isDestroyed
    }

    // ── 返回導航相關 ─────────────────────────────────────────────────────────────

    /**
     * 返回上一頁（先隱藏進度條）：
     * - Fragment 仍在前景 → 透過 FragmentSwitchManager 返回。
     * - Fragment 已在背景 → 標記 [isResumedForegroundNeedBack]，待 onResume 再執行返回。
     */
    @JvmOverloads
    protected open fun gotoBack(tag: String? = null, isIncludeSelf: Boolean = false) {
        // The progress view is hidden even when navigation is deferred.
        dismissProgressView()
        if (isCurrentForeground()) {
            isResumedForegroundNeedBack = false
            // tag and isIncludeSelf pass straight to FragmentSwitchManager, with null and false as
            // the defaults when omitted.
            FragmentSwitchManager.gotoBack(baseActivity, tag, isIncludeSelf)
        } else {
            isResumedForegroundNeedBack = true
        }
    }

    /**
     * 切換至下一頁（由 FragmentSwitchManager 處理）。
     */
    @JvmOverloads
    open fun gotoNextPage(fragment: BaseFragment, transitionView: View? = null, isAdd: Boolean = false) {
        // isAdd defaults to false; setCollectMenu passes true for its default page.
        FragmentSwitchManager.gotoNextPage(
            baseActivity,
            fragment,
            isAdd,
            transitionView
        )
    }

    /**
     * 隱藏目前 Fragment 再加入下一個 Fragment（stack 的 pop 行為由 FragmentSwitchManager 處理）。
     */
    protected open fun hideAndGoToNextPage(fragment: BaseFragment) {
        // Passes this fragment as the one to hide.
        FragmentSwitchManager.hideAndGoToNextPage(baseActivity, this, fragment)
    }

    /**
     * 清空整個 Fragment 返回堆疊。
     */
    protected open fun clearBackstack() {
        FragmentSwitchManager.clearBackstack(baseActivity)
    }

    /**
     * 替換現有的 Fragment 為指定 Fragment。
     */
    protected open fun replacePage(fragment: BaseFragment) {
        FragmentSwitchManager.replacePage(baseActivity, fragment)
    }

    // ── 對話框 ───────────────────────────────────────────────────────────────────

    /** 顯示確認 / 取消雙鈕自訂對話框。 */
    fun showCustomDialog(
        title: String?,
        message: String?,
        callBack: CustomDialogCallBack?
    ) {
        // Two-button form: singleConfirmBtn is false, so confirm and cancel both show, and the
        // cancel text comes from the base overload only when callBack is non-null.
        showCustomDialog(title, message, callBack, false)
    }

    /**
     * 顯示確認文字為「確定」的自訂對話框。
     * @param singleConfirmBtn 是否只顯示確認按鈕
     */
    fun showSingleCustomDialog(
        title: String?,
        message: String?,
        callBack: CustomDialogCallBack?,
        singleConfirmBtn: Boolean
    ) {
        // The confirm text is passed explicitly as g_sure, the same value the base overload uses
        // for an empty checkText.
        showCustomDialog(title, message, false, "", getTranslatedText(core_lib.R.string.g_sure), callBack, null, null)
            .setSingleConfirmButton(singleConfirmBtn)
    }

    /**
     * 顯示自訂對話框，可設定是否只顯示確認按鈕。
     * @param title 標題
     * @param message 內容
     * @param callBack 回調
     * @param singleConfirmBtn 是否只使用確認按鈕（true 僅顯示確認按鈕；false 顯示確認與取消按鈕）
     */
    fun showCustomDialog(
        title: String?,
        message: String?,
        callBack: CustomDialogCallBack?,
        singleConfirmBtn: Boolean
    ) {
        // checkText is null, so the base overload falls back to the translated g_sure.
        showCustomDialog(title, message, false, "", null, callBack, null, null)
            .setSingleConfirmButton(singleConfirmBtn)
    }

    /**
     * 顯示可指定確認文字的自訂對話框（含回調與單鈕設定）。
     * @param title 標題
     * @param message 內容
     * @param checkText 確認文字
     * @param callBack 回調
     * @param singleConfirmBtn 是否僅顯示確認按鈕
     */
    fun showSingleCustomDialog(
        title: String?,
        message: String?,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        singleConfirmBtn: Boolean
    ) {
        // A null or empty checkText also falls back to g_sure.
        showCustomDialog(title, message, false, "", checkText, callBack, null, null)
            .setSingleConfirmButton(singleConfirmBtn)
    }

    /**
     * 顯示自訂對話框（可含取消回調與取消文字）。
     * @param title 標題
     * @param message 內容
     * @param checkText 確認文字
     * @param callBack 回調
     * @param dismissText 取消文字（有回調且為空時使用預設的「取消」）
     * @param cancelCallBack 取消回調
     */
    fun showCustomDialog(
        title: String?,
        message: String?,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        dismissText: String?,
        cancelCallBack: CustomDialogCancelCallBack?
    ) {
        // No edit field and an empty edit text. dismissText and cancelCallBack pass through, so
        // dismissText falls back to g_cancel only when callBack is non-null.
        showCustomDialog(
            title,
            message,
            false,
            "",
            checkText,
            callBack,
            dismissText,
            cancelCallBack
        )
    }

    /** 顯示自訂對話框，可選擇是否含輸入欄位。 */
    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        callBack: CustomDialogCallBack?
    ) {
        // Passes an empty editText to the five-argument overload.
        showCustomDialog(title, message, hasEditText, "", callBack)
    }

    /** 顯示帶圖片的自訂對話框。 */
    fun showSingleCustomDialog(
        title: String?,
        message: String?,
        @DrawableRes imageID: Int,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        singleConfirmBtn: Boolean
    ) {
        val customAlertDialogNew = showCustomDialog(
            title, message, false, "", checkText, callBack, null, null
        )
        // Both setters run after the base overload has already shown the dialog.
        customAlertDialogNew.setSingleConfirmButton(singleConfirmBtn)
        customAlertDialogNew.setImage(imageID)
    }

    /** 顯示自訂對話框，支援可編輯文字欄位。 */
    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        editText: String?,
        callBack: CustomDialogCallBack?
    ) {
        showCustomDialog(title, message, hasEditText, editText, null, callBack, null, null)
    }

    /** 顯示自訂對話框，並以 needCount 設定對話框是否計數。 */
    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        needCount: Boolean,
        callBack: CustomDialogCallBack?
    ) {
        // setNeedCount runs on the dialog after it has been shown.
        showCustomDialog(
            title, message, hasEditText, "", null, callBack, null, null
        ).setNeedCount(needCount)
    }

    /**
     * 顯示完整參數自訂對話框的基礎實作。
     * 多數 showCustomDialog 重載皆委派此函式；對話框會直接 show()，呼叫端不需另行顯示。
     */
    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        editText: String?,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        dismissText: String?,
        cancelCallBack: CustomDialogCancelCallBack?
    ): CustomAlertDialogNew {
        val confirm = getTranslatedText(core_lib.R.string.g_sure)
        val cancel = getTranslatedText(core_lib.R.string.g_cancel)
        // Confirm text falls back to g_sure when checkText is null or empty. Cancel text falls
        // back to g_cancel only when callBack is set and dismissText is null or empty; with no
        // callBack, a null dismissText stays null. Example: checkText "", callBack set and
        // dismissText null give g_sure and g_cancel.
        val finalCheckText = if (checkText.isNullOrEmpty()) confirm else checkText
        val finalDismissText = if (callBack != null && dismissText.isNullOrEmpty()) cancel else dismissText
        val dialog = CustomAlertDialogNew.newInstance(
            baseActivity, title, message, hasEditText,
            editText, finalCheckText, callBack, finalDismissText, cancelCallBack
        )
        // A finishing activity skips show, but the dialog is still returned, so chained setters
        // run on a dialog that is never shown.
        if (!baseActivity.isFinishing) dialog.show()
        return dialog
    }

    /** 顯示完整參數自訂對話框（含附加文字與提示文字）。 */
    fun showCustomDialog(
        title: String?,
        message: String?,
        hasEditText: Boolean,
        editText: String?,
        checkText: String?,
        callBack: CustomDialogCallBack?,
        dismissText: String?,
        additionText: String?,
        editHint: String?,
        cancelCallBack: CustomDialogCancelCallBack?
    ): CustomAlertDialogNew {
        val confirm = getTranslatedText(core_lib.R.string.g_sure)
        val cancel = getTranslatedText(core_lib.R.string.g_cancel)
        // Same fallback rules as the eight-argument overload; additionText and editHint are passed
        // through.
        val finalCheckText = if (checkText.isNullOrEmpty()) confirm else checkText
        val finalDismissText = if (callBack != null && dismissText.isNullOrEmpty()) cancel else dismissText
        val dialog = CustomAlertDialogNew.newInstance(
            baseActivity, title, message, hasEditText,
            editText, finalCheckText,
            callBack, finalDismissText, additionText, editHint, cancelCallBack
        )
        if (!baseActivity.isFinishing) dialog.show()
        return dialog
    }


    // ── Token 管理 ───────────────────────────────────────────────────────────────

    /**
     * 檢查本機 Token：剩餘效期達一半以上直接完成登入，否則先 refresh Token；
     * 無本機 UserData 時回呼登入失敗，解析或更新失敗時改以 [loginGetToken] 重新登入。
     * @param callback 登入成功/失敗回調。
     */
    fun checkToken(userId: String, password: String, callback: LoginSuccessCallBack) {
        val userData = getUserData()
        // With no stored user, login fails at once and no request is made.
        if (userData == null) {
            callback.OnLoginFail()
            return
        }
        try {
            // Parse or field errors, such as a missing tokenJson, result or expires_in, throw, and
            // the catch below falls back to a full login.
            val token = Gson().fromJson(userData.tokenJson, Token::class.java)
            val expiresIn = token.result.expires_in.toLong() // 秒
            val getTokenTime = userData.getTokenTime
            val expireTime = getTokenTime + expiresIn * 1000
            // Remaining lifetime in seconds: getTokenTime is in milliseconds, so the expires_in
            // seconds are scaled by 1000 before being added.
            val remainingTime = (expireTime - System.currentTimeMillis()) / 1000L
            // Refreshes only after half the lifetime has passed. For expires_in 3600, a token
            // fetched 1000 s ago has 2600 left, 2600 ≥ 1800 keeps it; one fetched 2000 s ago has
            // 1600 left, 1600 < 1800 refreshes.
            if (remainingTime >= expiresIn * 0.5) {
                setLoginSuccess(userData, userId, password, callback)
            } else {
                ApiManager.getInstance().refreshToken(
                    ApiAction.API_JOB_ACTION_REFRESH_TOKEN,
                    userData,
                    token.result.refresh_token
                ) { refreshData ->
                    if (refreshData.rtnCode == 200 && refreshData.rtnData != null) {
                        val refreshTokenData = refreshData.rtnData as? RefreshTokenData
                        // code 0 means refreshed: the new token is written into userData with a
                        // fresh fetch time, then setLoginSuccess saves it.
                        if (refreshTokenData != null && refreshTokenData.code == 0) {
                            val newToken = refreshTokenData.convertToToken()
                            userData.tokenJson = Gson().toJson(newToken)
                            userData.getTokenTime = System.currentTimeMillis()
                            setLoginSuccess(userData, userId, password, callback)
                            return@refreshToken
                        }
                        // A 200 reply without a usable refresh result falls back to a full login
                        // with the given credentials.
                        loginGetToken(userId, password, callback)
                    } else {
                        // A failed refresh is logged, then a full login is tried.
                        ResultHelper.sendApiExceptionLog(baseActivity, refreshData)
                        loginGetToken(userId, password, callback)
                    }
                }
            }
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
            loginGetToken(userId, password, callback)
        }
    }

    /**
     * 以帳號密碼登入取得 token 與登入資料；
     * 帳號或密碼為空時，改以本機已儲存的 Google / LINE / Facebook 帳號登入。
     */
    protected fun loginGetToken(userId: String, password: String, callback: LoginSuccessCallBack) {
        // These device details are sent with every login request below.
        val fcmToken = PreferenceHelper.getFcmTokenId()
        val deviceId = PreferenceHelper.getDeviceId()
        val model = PreferenceHelper.getPhoneModel()
        val versionCode = Utils.getAppVersionCode(baseActivity)
        var userData = getUserData()
        // An empty id or password switches to social login using the ids saved on the stored user.
        if (userId.isEmpty() || password.isEmpty()) {
            // While the FCM-refresh flag is set and a user id is stored, the FCM token goes to the
            // server and to the view model, and the flag is cleared so this runs once per refresh.
            if (PreferenceHelper.isFcmTokenRefresh()) {
                if (userData?.userID != null && userData.userID.isNotEmpty()) {
                    showProgressView()
                    ApiManager.getInstance().insertFCM(ApiAction.API_JOB_SET_TOKEN, userData.userID, deviceId, fcmToken, this)
                    sharedViewModel.updateFcmTokenToMasaServer(userData, fcmToken, deviceId)
                    PreferenceHelper.setFcmTokenRefresh(false)
                }
            }
            // A stored user with a null or empty userID counts as logged out.
            userData = userData?.takeIf { it.userID != null && it.userID.isNotEmpty() }
            if (userData == null) {
                dismissProgressView()
                callback.OnLoginFail()
                return
            }
            val googleId = userData.googleid
            val lineId = userData.lineid
            val fbId = userData.fbid
            // Only the first non-empty id is used, in the order Google, LINE, Facebook; all three
            // send API_JOB_ACTION_FB_LOGIN as the action.
            when {
                !googleId.isNullOrEmpty() -> ApiManager.getInstance().getGoogleLoginUserData(
                    ApiAction.API_JOB_ACTION_FB_LOGIN,
                    googleId,
                    deviceId,
                    fcmToken,
                    model,
                    versionCode
                ) { resultHttpData ->
                    onResult(resultHttpData)
                    // onResult runs first for shared error handling. The social id is copied onto
                    // the returned UserData before saving, together with a new token time; the
                    // same holds in the LINE and Facebook branches.
                    val rtnData = resultHttpData.rtnData
                    if (resultHttpData.rtnCode == 200 && rtnData is UserData) {
                        val userData20008 = rtnData
                        userData20008.googleid = googleId
                        userData20008.getTokenTime = System.currentTimeMillis()
                        setLoginSuccess(userData20008, userId, password, callback)
                    } else {
                        callback.OnLoginFail()
                    }
                }

                !lineId.isNullOrEmpty() -> ApiManager.getInstance().getLineLoginUserData(
                    ApiAction.API_JOB_ACTION_FB_LOGIN,
                    lineId,
                    deviceId,
                    fcmToken,
                    model,
                    versionCode
                ) { resultHttpData ->
                    onResult(resultHttpData)
                    val rtnData = resultHttpData.rtnData
                    if (resultHttpData.rtnCode == 200 && rtnData is UserData) {
                        val userData20008 = rtnData
                        userData20008.lineid = lineId
                        userData20008.getTokenTime = System.currentTimeMillis()
                        setLoginSuccess(userData20008, userId, password, callback)
                    } else {
                        callback.OnLoginFail()
                    }
                }

                !fbId.isNullOrEmpty() -> ApiManager.getInstance().getFbLoginUserData(
                    ApiAction.API_JOB_ACTION_FB_LOGIN,
                    fbId,
                    deviceId,
                    fcmToken,
                    model,
                    versionCode
                ) { resultHttpData ->
                    onResult(resultHttpData)
                    val rtnData = resultHttpData.rtnData
                    if (resultHttpData.rtnCode == 200 && rtnData is UserData) {
                        val userData20008 = rtnData
                        userData20008.fbid = fbId
                        userData20008.getTokenTime = System.currentTimeMillis()
                        setLoginSuccess(userData20008, userId, password, callback)
                    } else {
                        callback.OnLoginFail()
                    }
                }

                else -> {
                    // With no social id saved, the progress view is hidden and login fails.
                    dismissProgressView()
                    callback.OnLoginFail()
                }
            }
        } else {
            // Password login: onResult runs first, then a 200 reply carrying UserData gets a fresh
            // token time and goes to setLoginSuccess.
            showProgressView()
            ApiManager.getInstance().getLoginUserData(
                ApiAction.API_JOB_ACTION_LOGIN,
                userId,
                password,
                deviceId,
                fcmToken,
                model,
                versionCode
            ) { resultHttpData ->
                onResult(resultHttpData)
                val rtnData = resultHttpData.rtnData
                if (resultHttpData.rtnCode == 200 && rtnData is UserData) {
                    val newUserData = rtnData
                    newUserData.getTokenTime = System.currentTimeMillis()
                    setLoginSuccess(newUserData, userId, password, callback)
                } else {
                    callback.OnLoginFail()
                }
            }
        }
    }


    /**
     * 設定登入成功後的狀態：儲存 UserData、註冊 FCM Token，並呼叫 onLoginSuccess 回呼。
     * 若 UserData.isLoginSuccess 為 false，顯示登入失敗對話框。
     */
    private fun setLoginSuccess(
        userData: UserData,
        userId: String,
        password: String,
        callback: LoginSuccessCallBack
    ) {
        try {
            dismissProgressView()
            // When isLoginSuccess is false, the server text in name is shown and the callback
            // fails. If the device was logged in, settings are copied, all data is cleared,
            // settings are restored, saved data is removed, the chat service is stopped and the
            // back stack is emptied, in that order.
            if (!userData.isLoginSuccess) {
                showSingleCustomDialog(
                    getString(R.string.remind_title),
                    userData.name,
                    getString(R.string.tips_ok),
                    object : CustomDialogCallBack {
                        override fun dataCallBack(editstr: String) {}
                        override fun dataCallBack() {}
                    },
                    true
                )
                callback.OnLoginFail()
                if (isLogin()) {
                    Utils.copyAppSetting()
                    dataManager.removeAllData()
                    Utils.reSetAppSetting()
                    Utils.getUtils(requireContext().applicationContext)
                        .removeSaveData(baseActivity)
                    Utils.stopIMService(baseActivity, false)
                    clearBackstack()
                }
                return
            }
            // The analytics user id is set to the talent number.
            mFirebaseAnalytics.setUserId(userData.talentNo)
            try {
                // The password is stored on the UserData object, and a device id is generated only
                // if none was saved; failures here are ignored so login continues.
                userData.userPwd = password
                if (PreferenceHelper.getDeviceId().isEmpty()) {
                    PreferenceHelper.setDeviceId(Utils.getDeviceUUID(baseActivity))
                }
            } catch (ignored: Throwable) {
            }
            // Credentials and the login flag are saved before the FCM registration.
            PreferenceHelper.setUserId(userId)
            PreferenceHelper.setPassword(password)
            PreferenceHelper.setLogin(true)
            val fcmToken = PreferenceHelper.getFcmTokenId()
            val deviceId = PreferenceHelper.getDeviceId()
            val model = PreferenceHelper.getPhoneModel()
            ApiManager.getInstance().insertFCM(ApiAction.API_JOB_SET_TOKEN, userData.userID, deviceId, fcmToken, this)
            sharedViewModel.updateFcmTokenToMasaServer(userData, fcmToken, deviceId)
            // FCM token, device id, model and version are set on userData before setUserData, so
            // the saved copy includes them.
            userData.tokenId = fcmToken
            userData.setDeviceid(deviceId)
            userData.model = model
            userData.versionCode = Utils.getAppVersionCode(baseActivity)
            setUserData(userData)
            // The success callback receives the same object that was saved.
            callback.OnLoginSuccess(userData)
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }


    /**
     * 檢查使用者是否為未成年狀態：呼叫後端 checkIsPoint 判斷履歷錯誤訊息。
     * 成年回呼 [OnCheckAgeStateListener.adultState]； 未成年提示禁止投遞並回呼 [OnCheckAgeStateListener.underageState]。
     */
    fun checkUnderageState(listener: OnCheckAgeStateListener) {
        val userData = getUserData()
        // No token, or a token without result, returns silently and calls neither listener method.
        if (userData?.tokenJson == null) return
        val token = Gson().fromJson(userData.tokenJson, Token::class.java)
        if (token?.result == null) return
        handleResumeResponse(listener, userData)
    }

    private fun handleResumeResponse(
        listener: OnCheckAgeStateListener,
        userData: UserData
    ) {
        ApiManager.getInstance().checkIsPoint(
            ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT,
            userData.userID,
            userData.guidNo,
            userData.talentNo,
            ""
        ) { resultHttpData ->
            dismissProgressView()
            // Non-200, empty or non-CheckIsPointData replies call neither listener method,
            // although the progress view is hidden.
            if (resultHttpData.rtnCode == 200 && resultHttpData.rtnData != null) {
                val rtnData = resultHttpData.rtnData as? CheckIsPointData
                if (rtnData == null || rtnData.result == null) return@checkIsPoint
                val checkResult = rtnData.result
                val resumeErrorMessage = checkResult.resumeErrorMessage
                // An empty resumeErrorMessage means adult. Any text is shown to the user
                // unchanged, then underageState is called without waiting for the dialog.
                if (resumeErrorMessage.isEmpty()) {
                    listener.adultState()
                } else {
                    showSingleCustomDialog(
                        getString(R.string.remind_title),
                        resumeErrorMessage,
                        getString(R.string.tips_ok),
                        object : CustomDialogCallBack {
                            override fun dataCallBack(editstr: String) {}
                            override fun dataCallBack() {}
                        },
                        true
                    )
                    listener.underageState()
                }
            }
        }
    }

    // ── 權限處理 ─────────────────────────────────────────────────────────────────

    /**
     * 顯示權限錯誤提示對話框，並依訊息內容於登出後導向意見回饋或首頁。
     */
    private fun showPermissionDialog(extensionData: ExtensionData) {
        // The guard allows only one permission dialog when several replies are refused; each
        // button callback clears it again.
        if (isShowPermissionDialog) return

        isShowPermissionDialog = true

        // A null or blank server message falls back to error_permission_deined.
        var errorMsg = extensionData.responseInfo?.message.orEmpty().ifBlank {
            getString(R.string.error_permission_deined)
        }

        // A message containing either of the two fixed phrases gets error_permission_try appended,
        // and the same phrases select the two-button form below.
        if (errorMsg.contains("身分過於相似") || errorMsg.contains("個人資料明顯錯誤")) {
            errorMsg += getString(R.string.error_permission_try)
        }

        val title = getString(R.string.error_title_notice)

        when {
            errorMsg.contains("身分過於相似") || errorMsg.contains("個人資料明顯錯誤") -> {
                // Two-button form: confirm logs out and opens feedback, and the trailing lambda is
                // the cancel callback, which logs out and goes home. dismissText is null while
                // callBack is set, so the cancel button uses g_cancel.
                showCustomDialog(title, errorMsg, null, object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {}
                    override fun dataCallBack() {
                        isShowPermissionDialog = false
                        logoutAndGotoFeedback()
                    }
                }, null) {
                    isShowPermissionDialog = false
                    logoutAndGotoHome()
                }
            }
            else -> {
                // Single-button form: confirm logs out and goes home.
                showCustomDialog(title, errorMsg, object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {}
                    override fun dataCallBack() {
                        isShowPermissionDialog = false
                        logoutAndGotoHome()
                    }
                }, true)
            }
        }
    }

    private fun logoutAndGotoFeedback() {
        try {
            // Logout runs only when a device id is saved; otherwise nothing happens. The
            // API_JOB_ACTION_LOGOUT_OK tag makes mGetLogoutListener call logoutRemoveDataOK.
            if (PreferenceHelper.getDeviceId().isNotBlank()) {
                val deviceId = Utils.getDeviceUUID(baseActivity)
                showProgressView()
                ApiManager.getInstance().LogoutJob(API_JOB_ACTION_LOGOUT_OK, deviceId, mGetLogoutListener)
            }
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
            // If the request cannot be started, local login data is removed directly.
            if (baseActivity != null) ReLoginHelper.logoutRemoveData(baseActivity)
        }
    }

    private fun logoutAndGotoHome() {
        try {
            if (PreferenceHelper.getDeviceId().isNotBlank()) {
                val deviceId = Utils.getDeviceUUID(baseActivity)
                showProgressView()
                // The API_JOB_ACTION_LOGOUT tag makes mGetLogoutListener call logoutRemoveData.
                ApiManager.getInstance().LogoutJob(ApiAction.API_JOB_ACTION_LOGOUT, deviceId, mGetLogoutListener)
            }
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
            if (baseActivity != null) ReLoginHelper.logoutRemoveData(baseActivity)
        }
    }

    // ── Progress / SnackBar ──────────────────────────────────────────────────────

    /** 顯示全域進度指示器（透過 SharedViewModel 通知宿主 Activity）。 */
    fun showProgressView() {
        try {
            // Any exception from the view model call is swallowed, so callers may call this at any
            // lifecycle point.
            sharedViewModel.updateProgressBarVisible(true)
        } catch (ignored: Throwable) {
        }
    }

    /** 隱藏全域進度指示器。 */
    fun dismissProgressView() {
        try {
            sharedViewModel.updateProgressBarVisible(false)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * 在 Activity 顯示自訂 SnackBar 提示訊息。
     * [type] 為顯示的圖示資源（SnackBarType）。
     */
    @JvmOverloads
    fun showBaseSnackBar(message: String?, @DrawableRes type: Int = 0) {
        // type defaults to 0 and is passed through unchanged.
        Utils.showBaseSnackBar(baseActivity, message, type)
    }
    // ── 通用工具 ─────────────────────────────────────────────────────────────────

    /**
     * 呼叫前確認檔案是否符合上傳要求（格式及大小）。
     * @param fileData 已選取的檔案資料（可為 null）。
     * @param mb 最大上限（MB）。
     * @param type 檔案類型模式（0 或 1，決定允許的副檔名）。
     * @return true = 可上傳；false = 已彈出錯誤提示。
     */
    protected fun isChooseFileOK(fileData: FileData?, mb: Float, type: Int): Boolean {
        if (fileData == null) {
            showCustomDialog(
                getString(R.string.system_title),
                getString(R.string.error_other),
                null
            )
            return false
        }
        // The limit uses 1,000,000 bytes per MB: mb 5.0 gives 5,000,000 bytes, so a 5,100,000-byte
        // file fails.
        val maxSizeBytes = (mb * 1_000_000).toLong()
        Utils.getUtils(baseActivity)
        val fileFormat = Utils.getFileExtension(fileData.uri, activity).orEmpty()
        // The extension is uppercased. Group one (office files and JPEG) is allowed unless type is
        // 1. Group two (BMP, archives, TXT, SWF and slide formats) is allowed only when type is 0.
        // GIF, JPG and PNG are always allowed, and anything else, including no extension, shows
        // not_support_file. Example: type 1 with PDF fails, type 2 with PDF passes, type 2 with
        // ZIP fails.
        val allowedFormat = when (fileFormat.uppercase()) {
            "DOC", "PDF", "PPT", "XLS", "DOCX", "JPEG", "PPTX", "XLSX" ->
                if (type == 1) false else true

            "BMP", "RAR", "SWF", "TXT", "ZIP", "PPSX", "SLDX" ->
                if (type == 0) true
                else {
                    showCustomDialog(
                        getString(R.string.remind_title),
                        getString(R.string.re_choose_file), null
                    )
                    return false
                }

            "GIF", "JPG", "PNG" -> true
            else -> {
                showCustomDialog(
                    getString(R.string.remind_title),
                    getString(R.string.not_support_file), null
                )
                return false
            }
        }
        // A group-one rejection shows the same re_choose_file message as a size failure.
        if (!allowedFormat) {
            showCustomDialog(
                getString(R.string.remind_title),
                getString(R.string.re_choose_file), null
            )
            return false
        }
        if (fileData.size > maxSizeBytes) {
            showCustomDialog(
                getString(R.string.remind_title),
                getString(R.string.re_choose_file), null
            )
            return false
        }
        return true
    }

    /**
     * 統計未讀職缺配對數量並更新 [DataManagerKey.MATCH_NEW_COUNT]。
     * @return 是否有未讀的新職缺配對。
     */
    protected fun isHaveUnreadMatch(jobMatchCountData: JobMatchCountData?): Boolean {
        val arrCount = jobMatchCountData?.arrCount
        // Null or empty counts return false without updating MATCH_NEW_COUNT.
        if (arrCount.isNullOrEmpty()) {
            return false
        }
        var matchNewCount = 0
        var haveNewJob = false
        val readMatchData = localSQLiteManager.loadReadData("DB_Match")

        for (item in arrCount) {
            // Zero-count entries are skipped, and read status is decided only by matching
            // matchGuid against DB_Match ids.
            if (item.newJobCount == 0) continue

            val isAlreadyRead = readMatchData.any {
                it.readId == item.matchGuid
            }

            if (!isAlreadyRead) {
                matchNewCount += item.newJobCount
                haveNewJob = true
            }
        }

        // Example: entry A with 3 unread, B with 2 already read and C with 0 give MATCH_NEW_COUNT
        // 3 and true; if everything is read, 0 and false.
        dataManager.setData(DataManagerKey.MATCH_NEW_COUNT, matchNewCount)
        return haveNewJob
    }



    /** 檢查本機是否為登入狀態（便利代理，等同 [PreferenceHelper.isLogin]）。 */
    fun isLogin(): Boolean = PreferenceHelper.isLogin


    /** 本機儲存的目前搜尋資料，供職缺列表與地圖模式共用。 */
    protected val nowSearchData: SearchData?
        get() {
            // Each read parses the stored JSON again and yields a new object, so changes must be
            // written back with saveNowSearchData.
            val json = dataManager.getData(DataManagerKey.NOW_SEARCH_DATA) as? String
            if (json.isNullOrEmpty()) return null
            return Gson().fromJson(json, SearchData::class.java)
        }


    /**
     * 將搜尋資料以 JSON 存入 DataManager。
     */
    protected fun saveNowSearchData(searchData: SearchData?) {
        // Gson writes null as "null", which the getter parses back to null.
        val searchDataStr = Gson().toJson(searchData)
        dataManager.setData(DataManagerKey.NOW_SEARCH_DATA, searchDataStr)
    }

    /** 搜尋條件選項（首次讀取時由 PreferenceHelper 儲存的 JSON 載入；未儲存時各選項陣列為 null）。 */
    private var searchConditionTypeData: AllSearchConditionTypeData? = null

    /**
     * The first read loads from SearchHelper and caches the result; when nothing is stored, an
     * empty AllSearchConditionTypeData is cached instead. Setting replaces only this cache, not
     * the stored copy.
     */
    open var allSearchConditionTypeData: AllSearchConditionTypeData
        get() = searchConditionTypeData
            ?: (SearchHelper.getAllSearchConditionTypeData() ?: AllSearchConditionTypeData()).also { searchConditionTypeData = it }
        set(data) {
            searchConditionTypeData = data
        }

    /** 透過 GPS 定位取得目前最接近的城市或地區，透過 [onSuccess] 回呼交付。 */
    protected fun getCurrentLocation(onSuccess: ((BaseOptionType) -> Unit)? = null, onFailed: (() -> Unit)? = null) {
        // Runs in the view lifecycle scope, so it must be called while the view exists, and it is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val context = activity ?: return@launch

            try {
                // Missing permission, a failed location result or no matching area all throw and
                // end in the catch.
                if (!checkLocationPermission()) throw IllegalStateException("無定位權限")
                val optionType = LocationMethod.getCurrentLocation(context).getOrElse { throw IllegalStateException(it.toString()) }
                // The city list stored as JSON is parsed into option types for area matching.
                val list = Gson().fromJson(
                    PreferenceHelper.getCityList(),
                    object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                ) as ArrayList<BaseOptionType>
                val areaParam = Utils.getCurrentAreaFromGPS(baseActivity, optionType, list)
                    ?: throw IllegalStateException("找不到對應的地區")
                // The result is delivered on the main thread and only while the fragment is added.
                if (isAdded) withContext(Dispatchers.Main) { onSuccess?.invoke(areaParam) }
            } catch (e: Throwable) {
                Firebase.crashlytics.recordException(e)
                val safeContext = this@JobBaseFragment.context
                // The failure toast and onFailed run only while the fragment is added and has a
                // context; otherwise the error is only recorded.
                if (isAdded && safeContext != null) {
                    Toast.makeText(
                        safeContext,
                        getTranslatedText(core_lib.R.string.search_fetchLocationFailed),
                        Toast.LENGTH_SHORT
                    ).show()
                    withContext(Dispatchers.Main) { onFailed?.invoke() }
                }
            }
        }
    }

    /** 開啟撥號畫面撥打預設電話號碼。 */
    fun onCallPhoneClick() {
        // This fixed number is dialled without a confirmation dialog.
        val spNum = "0255550100~8"
        actionToCallPhoneWithoutAlert(spNum)
    }

    /**
     * 過濾電話號碼中的特殊符號後，先顯示確認對話框，確認後開啟撥號畫面。
     */
    protected fun actionToCallPhone(tel: String) {
        try {
            val specialRegEx = "[`!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]"
            // Characters matched by the regex are removed, then each ~ becomes ,,, so a number
            // ending in ~8 reaches the dialer ending in ,,,8.
            val spNum = tel.replace(specialRegEx.toRegex(), "").replace("~", ",,,")
            // Confirmation dialog; ACTION_DIAL only opens the dialer with the number filled in,
            // and a missing dialer app is caught and recorded.
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getString(R.string.im_cellphone),
                getString(R.string.call),
                "",
                getString(R.string.no),
                getString(R.string.yes)
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm(checked: Boolean) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$spNum")
                    try {
                        startActivity(intent)
                    } catch (e: Throwable) {
                        Firebase.crashlytics.recordException(e)
                    }
                }
            }).show(childFragmentManager)
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 過濾電話號碼中的特殊符號後直接開啟撥號畫面（無確認對話框）。
     */
    protected fun actionToCallPhoneWithoutAlert(tel: String) {
        try {
            val specialRegEx = "[`!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]"
            // Same cleanup as actionToCallPhone, followed by the dialer intent with no prompt.
            val spNum = tel.replace(specialRegEx.toRegex(), "").replace("~", ",,,")
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$spNum")
            startActivity(intent)
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 透過 MainActivity 送出 Facebook 事件記錄。
     */
    protected fun facebookLogEvent(event: String, bundle: Bundle) {
        // Does nothing if the host is not MainActivity.
        val mainActivity: MainActivity? = baseActivity as? MainActivity
        mainActivity?.facebookLogEvent(event, bundle)
    }

    /**
     * Either permission is enough: coarse location alone returns true.
     */
    protected fun checkLocationPermission(): Boolean = locationPermissions.any {
        ContextCompat.checkSelfPermission(requireActivity(), it) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /** AI 助理連線存在且此訊息尚未送出過時，送出事件訊息。 */
    fun sendAIAssistantEventMessage(message: String) {
        // A message is recorded as sent only when the service exists, so one attempted without a
        // connection can still be sent later; once recorded, the same message is not sent again
        // from here.
        val isSendEvent = AIAssistantDataHolder.INSTANCE.isSendEvent(message)
        if ((baseActivity as? MainActivity)?.getAiAssistantWebSocketService() != null && !isSendEvent) {
            AIAssistantDataHolder.INSTANCE.addSendEvent(message)
            (baseActivity as? MainActivity)?.getAiAssistantWebSocketService()
                ?.sendEventMessage(baseActivity, message)
        }
    }

    // ── Declaration（功能代碼 → 各頁面跳轉） ──────────────────────────────────────

    /**
     * 依功能代碼跳轉至對應功能頁面。
     */
    fun declaration(data: String) {
        // Unknown codes do nothing. H0-02 to H0-04 open notice tabs 0 to 2 through
        // goNoticeMessageFragment, which requires login.
        when (data) {
            "C0-00" -> gotoNextPage(QuicklySearchMain())
            "D0-00" -> gotoNextPage(LoginFragment())
            "D0-01" -> gotoNextPage(ForgetFirstFragment())
            "D0-02" -> gotoNextPage(RegisterFragment())
            "D0-02A" -> DeepLinkHelper.INSTANCE.openWebLink(this, HttpUrl.VIPROLES, getString(R.string.our_rule_1111))
            "E0-01" -> gotoNextPage(TimelyActivityFragment.newInstance())
            "E0-02" -> gotoNextPage(WorkInformationFragment.newInstance())
            "F0-00" -> gotoNextPage(ResumeMainFragment())
            "G0-00" -> gotoNextPage(SettingHostFragment.newInstance(SettingHostFragment.ToPage.NotificationSetting))
            "G0-02" -> gotoNextPage(SettingHostFragment.newInstance(SettingHostFragment.ToPage.MemberSetting))
            "H0-00", "H0-01" -> {
                // Declarations are copied from the stored notice list, and the list is empty if
                // none exist; H0-01 passes true as the third setData argument and H0-00 passes
                // false.
                val systemActData = ArrayList<SystemActData>()
                val noticeTabListData = dataManager.getData(DataManagerKey.NOTICE_TAB_LIST) as? NoticeTabListData
                if (noticeTabListData?.declareList != null && noticeTabListData.declareList.isNotEmpty()) {
                    systemActData.clear()
                    systemActData.addAll(noticeTabListData.declareList)
                }
                val fragment = NoticeActFragment().apply {
                    setData(null, systemActData, data == "H0-01")
                }
                gotoNextPage(fragment)
            }
            "H0-02" -> goNoticeMessageFragment(0)
            "H0-03" -> goNoticeMessageFragment(1)
            "H0-04" -> goNoticeMessageFragment(2)
            "H0-05" -> gotoNextPage(IMListFragment())
            "I0-00" -> {
                val fragment = JobKeyWordSearchFragment()
                // The keyword callback goes to the private declaration, which opens search results
                // for a non-empty keyword.
                fragment.setData("", { keyword -> declaration(this, keyword) }, 50)
                gotoNextPage(fragment)
            }
            "I0-01", "I0-02" -> gotoNextPage(SearchFragment.newInstance(0))
            "I0-03" -> gotoNextPage(SearchFragment.newInstance(1))
            "I0-04" -> gotoNextPage(MapJobFragment.newInstance())
            "I0-05" -> gotoNextPage(ResumePairFragmentNew().apply { isFromMatch(true) })
            "K0-00" -> gotoNextPage(MyCollectionFragment().apply { setData(true) })
            "K0-01" -> gotoNextPage(MyCollectionFragment().apply { setData(false) })
            "L0-00" -> gotoNextPage(FeedbackMainFragment())
            "L0-01" -> gotoNextPage(AppInformationFragmentK())
        }
    }

    /** 以關鍵字建立搜尋條件並開啟職缺搜尋結果頁。 */
    private fun declaration(fragment: JobBaseFragment, keyword: String?) {
        // A null or empty keyword opens nothing.
        if (keyword.isNullOrEmpty()) return
        val pageResultSet = SearchData()
        pageResultSet.keyword = keyword
        // Navigation runs on the given fragment, not necessarily this one.
        fragment.gotoNextPage(JobSearchListFragment().apply { setData(pageResultSet, true) })
    }

    /** 依 [pos] 跳轉至通知訊息 Fragment（需檢查登入）。 */
    private fun goNoticeMessageFragment(pos: Int) {
        if (isLogin()) {
            // The tab index is stored under NOTICE_NUMBER before the page opens.
            dataManager.setData(DataManagerKey.NOTICE_NUMBER, pos)
            gotoNextPage(NoticeMessageFragment())
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * 公司頁網址開啟公司詳細頁，其餘網址以外部瀏覽器開啟。
     * @param webUrl 目標 URL。
     * @param isLogin 是否轉為自動登入網址。
     */
    fun openActivityWeb(webUrl: String, isLogin: Boolean) {
        try {
            // Company URLs open in the app: the text after the corp prefix, up to the next slash,
            // is the company number, so prefix + 12345/jobs and prefix + 12345 both give 12345.
            if (webUrl.contains("https://www.jobsite.example/corp/")) {
                val companyNo = webUrl
                    .removePrefix("https://www.jobsite.example/corp/")
                    .substringBefore("/")
                gotoNextPage(CompanyDetailFragment.newInstance(companyNo))
                return
            }
            // Other URLs open in an external browser and are rewritten to an auto-login URL when
            // isLogin is true; a missing browser is caught and recorded.
            val targetUrl = if (isLogin) Utils.getUtils(baseActivity).getAutoLoginUrl(webUrl, getUserData(), baseActivity) else webUrl
            val uri = Uri.parse(targetUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    // ── SharedPreferences / 使用者資料 ────────────────────────────────────────────

    /**
     * 儲存使用者資料至 UserPreference。
     */
    protected fun setUserData(userData: UserData) {
        // Saved through UserPreference; getUserData, userId, talentNo and userPwd read from there
        // again on each access.
        UserPreference.setUserData(baseActivity, userData)
    }

    /** 取得目前登入使用者的資料（來自 UserPreference）。 */
    fun getUserData(): UserData? = UserPreference.getUserData()

    /** 取得目前登入使用者的 UserID（便利代理）。 */
    val userId: String get() = getUserData()?.userID ?: ""

    /** 取得目前登入使用者的 TalentNo（便利代理）。 */
    protected val talentNo: String get() = getUserData()?.talentNo ?: ""

    /** 取得目前使用者儲存的密碼（用於 Token 更新登入）。 */
    val userPwd: String get() = getUserData()?.userPwd ?: ""

    /**
     * Text is resolved through LanguageHelper rather than the resources' getString.
     */
    fun getTranslatedText(@StringRes strRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }

    fun getTranslatedText(@StringRes strRes: Int, vararg formatArgs: Any): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes, *formatArgs)
    }

    protected fun getTranslatedText(str: String?): String {
        return LanguageHelper.INSTANCE.getTranslatedText(str)
    }

    protected fun getTranslatedTextByStrId(strId: String): String {
        return LanguageHelper.INSTANCE.getTranslatedTextByStrId(strId)
    }

    // ── Delivery（投遞按鈕狀態） ──────────────────────────────────────────────────

    /**
     * 依 [positionId] 與投遞時間設定按鈕狀態：已投遞 / 可再次投遞 / 可投遞。
     * @param mailTime 已投遞時間（yyyy/M/d HH:mm:ss），24 小時內顯示已投遞狀態。
     */
    fun setDeliveryButton(positionId: String, btnTextView: TextView?, subBtnTextView: TextView?, mailTime: String?) {
        try {
            // With a delivery time, a delivery within 24 hours shows the delivered state, and an
            // older one shows apply-again with the delivery date.
            if (!mailTime.isNullOrBlank()) {
                // Pattern yyyy/M/d HH:mm:ss in the default locale; a parse failure throws and is
                // caught below, leaving the buttons as they were.
                val localDate = SimpleDateFormat("yyyy/M/d HH:mm:ss", Locale.getDefault()).parse(mailTime)
                    ?: error("Invalid date format：mailTime：$mailTime")

                // The limit is 86,400,000 ms. A delivery made 30 hours ago is past it, so
                // apply-again shows; one made 2 hours ago shows delivered.
                val isDeliveredWithinFirst24Hour = System.currentTimeMillis() - localDate.time < 24 * 60 * 60 * 1000L
                if (isDeliveredWithinFirst24Hour) {
                    alreadyDelivery(btnTextView, subBtnTextView)
                } else {
                    btnTextView?.apply {
                        isClickable = true
                        isSelected = true
                        text = getTranslatedText(core_lib.R.string.detailJob_applyAgain)
                    }
                    // The date is formatted as yyyy.MM.dd and replaces [date] in the template.
                    val date = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(localDate)
                    subBtnTextView?.text = getString(R.string.resume_btn_interviewed_info).replace("[date]", date)
                }
                // The sub text is made visible in both timed cases.
                subBtnTextView?.visibility = View.VISIBLE
            } else {
                // With no delivery time, the stored corp-and-job status is used, and setup is
                // called before the delivered set is read.
                val data = dataManager.getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData
                if (data != null) {
                    data.setup()
                    when {
                        // A position that is not delivered only changes the text; the clickable
                        // and selected states are left as they were.
                        data.getJobDeliverHashSet().contains(positionId) -> alreadyDelivery(btnTextView, subBtnTextView)
                        else -> btnTextView?.text = getTranslatedText(core_lib.R.string.detailJob_applyDirectly)
                    }
                } else {
                    btnTextView?.apply {
                        isClickable = true
                        // Without status data, selected follows the login state.
                        isSelected = if (isLogin()) true else false
                        text = getTranslatedText(core_lib.R.string.detailJob_applyDirectly)
                    }
                }
            }
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /** 設定按鈕為「已投遞」狀態，顯示灰色樣式與 24 小時限制提示。 */
    private fun alreadyDelivery(btnTextView: TextView?, subBtnTextView: TextView?) {
        // Click listeners are removed too, so making the button clickable again later does not
        // restore the old action.
        btnTextView?.apply {
            isClickable = false
            isFocusable = false
            isSelected = false
            setOnClickListener(null)
            setText(R.string.resume_btn_interviewed)
            setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
            background = ContextCompat.getDrawable(baseActivity, com.lorderel.CustomLib.R.drawable.bottom_background_gray)
        }
        subBtnTextView?.apply {
            isClickable = false
            isFocusable = false
            setOnClickListener(null)
            setText(R.string.resume_btn_interview_info_in24)
        }
    }

    // ── 通知徽章 ─────────────────────────────────────────────────────────────────

    /** 依公告列表與已讀記錄計算未讀活動 / 系統公告數，並更新徽章。 */
    protected fun setBADGE() {
        // No stored notice list, or an empty declare list, leaves the badges as they were.
        val noticeTabListData = dataManager.getData(DataManagerKey.NOTICE_TAB_LIST) as? NoticeTabListData ?: return
        val declareList: List<SystemActData> = noticeTabListData.declareList ?: emptyList()
        if (declareList.isEmpty()) return
        // type is compared against the localized notice_act and notice_sys strings.
        val actList = declareList.filter { it.type == getString(R.string.notice_act) }
        val sysList = declareList.filter { it.type == getString(R.string.notice_sys) }
        var readActCount = 0
        var readSysCount = 0
        // Each DB_Act record is counted once per declaration with a matching uniqeID.
        localSQLiteManager.loadReadData("DB_Act").forEach { readData ->
            for (item in declareList) {
                if (readData.readId == item.uniqeID) {
                    when (item.type) {
                        getString(R.string.notice_act) -> readActCount++
                        getString(R.string.notice_sys) -> readSysCount++
                    }
                }
            }
        }
        // Clamped at 0 so duplicate read records cannot produce a negative count. Example: 5
        // activities with 3 read give 2.
        PreferenceHelper.setNewActBadgeCount((actList.size - readActCount).coerceAtLeast(0))
        PreferenceHelper.setNewSystemBadgeCount((sysList.size - readSysCount).coerceAtLeast(0))
        setListBadge()
    }

    /** 依未讀活動、系統公告與新配對通知，更新會員通知標記是否顯示。 */
    protected fun setListBadge() {
        val newActBadgeCount = PreferenceHelper.getNewActBadgeCount()
        val newSystemBadgeCount = PreferenceHelper.getNewSystemBadgeCount()
        val newJobMatchNotify = PreferenceHelper.getNewJobMatchNotify()
        // Visible when either count is positive or a new job match is flagged.
        sharedViewModel.updateMemberNotifyVisible(newActBadgeCount > 0 || newSystemBadgeCount > 0 || newJobMatchNotify)
    }

    // ── Menu 共用（共用編輯選單 / 收藏 / 清除選單） ───────────────────────────────

    /**
     * 更新收藏圖示上顯示的收藏筆數（收藏職缺 + 收藏公司），超過 99 顯示 "N"。
     */
    protected fun showCollectCount(collectCount: TextView?) {
        if (collectCount == null) return
        // Sum of collected job and company ids: 0 hides the badge, 1 to 99 shows the number, and
        // 100 or more shows N.
        val jobList = JobCollectHelper.INSTANCE.collectJobIds
        val companyList = CompanyCollectHelper.INSTANCE.collectCompanyIds
        val sum = jobList.size + companyList.size
        if (sum <= 0) {
            collectCount.visibility = View.GONE
        } else {
            collectCount.visibility = View.VISIBLE
            if (sum <= 99) collectCount.text = sum.toString()
            else collectCount.text = "N"
        }
    }

    /** 設定目前頁面標題列的標題文字。 */
    protected fun setTitle(title: String) {
        // Needs the view to be created and to contain a title_name TextView; otherwise nothing
        // changes.
        view?.findViewById<TextView>(R.id.title_name)?.text = title
    }

    /**
     * 建立含返回鈕的標題列版面，並將 [view] 加入其中。
     */
    protected fun setTitleBar(view: View?, container: ViewGroup?, inflater: LayoutInflater): View? {
        val titleBarView = inflater.inflate(R.layout.title_bar_layout, container, false)
        // !! throws if the layout lacks mainFragment or ic_back; the other menu builders below
        // depend on the same ids.
        titleBarView.findViewById<RelativeLayout>(R.id.mainFragment)!!.addView(view)
        titleBarView.findViewById<ImageView>(R.id.ic_back)!!.setOnClickListener { gotoBack() }
        return titleBarView
    }

    /**
     * 建立含返回鈕與編輯文字的選單版面，並將 [view] 加入其中。
     */
    protected fun setEditMenu(view: View?, container: ViewGroup?, inflater: LayoutInflater): View? {
        val editMenuView = inflater.inflate(R.layout.edit_menu, container, false)
        editMenuView.findViewById<RelativeLayout>(R.id.mainFragment)!!.addView(view)
        editMenuView.findViewById<TextView>(R.id.clear_btn)!!.text = getString(R.string.edit)
        editMenuView.findViewById<ImageView>(R.id.ic_back)!!.setOnClickListener { gotoBack() }
        return editMenuView
    }

    /**
     * 建立收藏選單版面（含收藏列表入口），並將 [view] 加入其中。
     */
    protected fun setCollectMenu(view: View?, container: ViewGroup?, inflater: LayoutInflater, page: Int): View? {
        val collectMenuView = inflater.inflate(R.layout.collect_menu, container, false)
        collectMenuView.findViewById<RelativeLayout>(R.id.mainFragment)!!.addView(view)
        collectMenuView.findViewById<ImageView>(R.id.ic_back)!!.setOnClickListener { gotoBack() }
        showCollectCount(collectMenuView.findViewById<TextView>(R.id.collect_count))
        collectMenuView.findViewById<ImageView>(R.id.action_collection)!!.setOnClickListener {
            // The static isMore blocks this click in every fragment while it is set.
            if (isMore) return@setOnClickListener
            if (isLogin()) {
                val fragment: MyCollectionFragment = MyCollectionFragment()
                // FAST_SEARCH opens the job collection and 2 opens the company collection; any
                // other page sets IS_MAP_FRAGMENT to false and adds the page with isAdd true.
                when (page) {
                    FAST_SEARCH -> {
                        // The static isFromMenu chooses which analytics event is sent.
                        if (isFromMenu) {
                            FirebaseAnalyticsManager.sendEvent(
                                getString(R.string.event_list_quickly_collection),
                                CatchLogEvent.CLICK
                            )
                        } else {
                            FirebaseAnalyticsManager.sendEvent(
                                getString(R.string.event_fast_match_collection),
                                CatchLogEvent.CLICK
                            )
                        }
                        fragment.setData(true)
                        gotoNextPage(fragment)
                    }
                    2 -> {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_company_collect),
                            CatchLogEvent.CLICK
                        )
                        fragment.setData(false)
                        gotoNextPage(fragment)
                    }
                    else -> {
                        dataManager.setData(DataManagerKey.IS_MAP_FRAGMENT, false)
                        gotoNextPage(fragment, null, true)
                    }
                }
            } else {
                // True for every page except 2; stored under LOGIN_JOB_DATA_COLLECT before the
                // login page opens.
                val isJob = page == FAST_SEARCH || page != 2
                dataManager.setData(DataManagerKey.LOGIN_JOB_DATA_COLLECT, isJob)
                gotoNextPage(LoginFragment())
            }
        }
        return collectMenuView
    }

    /**
     * 建立含取消鈕的清除選單版面，並將 [view] 加入其中。
     */
    protected fun setCleanMenu(view: View?, container: ViewGroup?, inflater: LayoutInflater): View? {
        val menuView = inflater.inflate(R.layout.clean_menu, container, false)
        menuView.findViewById<RelativeLayout>(R.id.mainFragment)!!.addView(view)
        menuView.findViewById<ImageView>(R.id.img_cancel)!!.setOnClickListener { gotoBack() }
        return menuView
    }

    /**
     * 顯示不計數的自訂對話框，並回傳對話框實例。
     */
    fun showCustomDialogCloseCount(
        title: String?, message: CharSequence?, hasEditText: Boolean, editText: String?,
        checkText: String?, callBack: CustomDialogCallBack?
    ): CustomAlertDialogNoCount {
        // Shown unless the activity is finishing, and returned either way.
        val dialog = CustomAlertDialogNoCount.newInstance(baseActivity, title, message, hasEditText, editText, checkText, callBack)
        if (!baseActivity.isFinishing) dialog.show()
        return dialog
    }

    /**
     * 顯示 API 無回應的錯誤對話框（附結果代碼）。
     */
    protected fun showResultFailDialog(resultCode: Int) {
        // Nothing is shown while detached; the result code is appended after a space.
        if (context != null) {
            showCustomDialog(
                getString(R.string.system_title),
                getString(R.string.error_no_response) + " " + resultCode, null
            )
        }
    }

    /** 顯示確認 / 取消雙鈕自訂對話框。 */
    fun showCustomTwoDialog(title: String?, message: String?, callBack: CustomDialogCallBack?) {
        // Same buttons as the three-argument showCustomDialog.
        showCustomDialog(title, message, false, "", getTranslatedText(core_lib.R.string.g_sure), callBack, null, null).setSingleConfirmButton(false)
    }

    /**
     * Constants and flags live in the companion, so isFromMenu, isMore and mFragmentInt are shared
     * by every instance and keep their values across fragments.
     */
    companion object {
        /** 快速搜尋頻道代碼。 */
        const val FAST_SEARCH = 0
        const val HOME_KEYWORD_SEARCH = 5

        /** 打工與快速上工的頻道代碼（mFragmentInt 的值）。 */
        const val PARTJOB = 4
        const val FASTJOB = 10

        /** 是否由選單進入（影響收藏點擊的事件記錄）。 */
        @JvmField
        var isFromMenu: Boolean = false

        /** 為 true 時收藏按鈕不動作。 */
        @JvmField
        var isMore: Boolean = false

        /**
         * Starts at -1; the comment on PARTJOB and FASTJOB names them as values it takes.
         */
        @JvmField
        var mFragmentInt: Int = -1

        /** 登出 API 的 action 代碼（登出後導向意見回饋）。 */
        private const val API_JOB_ACTION_LOGOUT_OK = 100
    }

}
