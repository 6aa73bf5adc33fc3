/*
 * Base fragment behind the home screens: it swaps itself for the home variant that matches the
 * current app mode, then starts background requests and turns their results into badge counts,
 * notice-bar refreshes and AI assistant event messages. Callback-based ApiManager requests are
 * wrapped into suspend functions. Their results, plus requests that pass this fragment as
 * listener, all arrive in onResult, which dispatches on the result tag. DataManager is the shared
 * store: onResult writes counts under DataManagerKey entries and updateBottomNotifyCount sums
 * them, so those writes must come first. Subclasses must call provideMainView before
 * super.onCreateView, and they override onGetUnReadCount and updateNoticeBar to refresh their own
 * views.
 */
package dorvovia.app1111.view.home

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.designsystem.extension.DP
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ApplyRecordListData
import com.lorderel.api.data.JobData.ChkAppVerData
import com.lorderel.api.data.JobData.CompanyNoticeListData
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.EventInfo
import com.lorderel.api.data.JobData.InterviewDataList
import com.lorderel.api.data.JobData.InterviewDataNew
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobMatchCountData
import com.lorderel.api.data.JobData.MemberInfoData
import com.lorderel.api.data.JobData.NoticeTabListData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.WantedInfoVisionData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.core.gsonInstance
import com.lorderel.newapi.element.GetMemberInfoKind
import com.lorderel.newapi.element.ToOrgan
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dorvovia.app1111.BuildConfig
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.InterViewCallback.OnApplicationBoxButtonClickListener
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.PersonalSearchHelper
import dorvovia.app1111.Utils.UrlUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantViewMasaLogEvent
import dorvovia.app1111.core.GlobalCache
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.SignupImportingResumeHelper
import dorvovia.app1111.helper.WantedVersionHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.AIAssistantDataHolder.TriggerEvent
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.HomePagePopupManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.CustomView.WebBottomSheet
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginBaseFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.VoiceSearchNewFragment
import dorvovia.app1111.view.home.HomeTab.HomeJobAdapter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

open class HomeBaseFragment : LoginBaseFragment() {
    /**
     * Assigned only through provideMainView; onCreateView force-unwraps it, so a null here throws
     * a NullPointerException when the view is created.
     */
    private var mainView: View? = null
    /**
     * Assigned in onViewCreated, with a fresh manager each time the view is recreated; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    protected lateinit var popupManager: HomePagePopupManager
    /**
     * When set, its campaignVision is copied onto campaign EventInfo results in onResult before
     * they are stored.
     */
    protected var wantedInfoVisionData: WantedInfoVisionData? = null
    private val apiRepository: ApiRepository by inject()
    private val v5ApiRepository: V5ApiRepository by inject()
    /**
     * Cleared on the first onResume and never set back to true here, so subclasses can use it to
     * tell the first display from later ones.
     */
    protected var isFirst = true
    protected val mWantedVersionHelper: WantedVersionHelper by lazy { wantedVersionHelper }
    protected val mPersonalSearchHelper: PersonalSearchHelper by lazy { personalSearchHelper }
    protected val mDataManager: DataManager by lazy { DataManager.getInstance(baseActivity) }
    /**
     * Makes checkNewAppVersion run only on the first onResume of this instance; the version result
     * can then start auto-login in onResult.
     */
    private var isVersionCheck = true
    /**
     * Debounced through Utils.canClickAgain. Without RECORD_AUDIO it only requests the permission
     * (request code 14) and does not open voice search, so the user has to tap again after
     * granting.
     */
    val onSpeechBtnClick: (view: View) -> Unit = fun(view: View) {
        if (!Utils.canClickAgain()) return
        callApiCatchLog(itemName = R.string.event_job_home_voice_search)
        val permission = Manifest.permission.RECORD_AUDIO
        if (ContextCompat.checkSelfPermission(baseActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            val permissions = arrayOf(permission)
            ActivityCompat.requestPermissions(baseActivity, permissions, 14)
        } else {
            FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_voice_search), CatchLogEvent.CLICK)
            gotoNextPage(VoiceSearchNewFragment())
        }
    }

    /**
     * Receives the unread subscription count computed in onResult after the notice tab list loads;
     * it does nothing by default.
     */
    open fun onGetUnReadCount(unReadCount: Int) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Handles a deep link passed in the arguments under DEEPLINK_KEY during creation,
            // before any view exists.
            DeepLinkHelper.INSTANCE.handleDeepLink(this, it.getString(DEEPLINK_KEY))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // May replace this fragment with another home variant; execution still continues and
        // returns mainView for this instance.
        checkModeAndPage()
        val view = mainView!!
        setFireBaseEventRegister()

        // Reset on every view creation, so the flag holds only until the home view is rebuilt.
        mDataManager.setData(DataManagerKey.IS_BACK_FROM_DELIVERY, false)
        // The resume-sent flag works as a one-shot marker: when it is present, both it and the
        // notice title are cleared together.
        if (mDataManager.getData(DataManagerKey.NOTICE_SEND_RESUME_FLAG) != null) {
            mDataManager.removeData(DataManagerKey.NOTICE_TITLE)
            mDataManager.removeData(DataManagerKey.NOTICE_SEND_RESUME_FLAG)
        }
        return view
    }

    /**
     * 檢查模式並在需要時替換頁面。
     *
     * 若是完全沒有模式或是完全時，就不允許跳轉到兼職頁面。
     * 若是兼職模式，就跳轉到兼職頁面。
     * 若是秒上工模式，就跳轉到秒上工頁面。
     *
     * @see dorvovia.app1111.view.home.HomeFragment
     * @see dorvovia.app1111.view.home.PartTimeHomeFragment
     * @see dorvovia.app1111.view.home.FastOnJobHomeFragment
     */
    private fun checkModeAndPage() {
        // True when this instance's type does not fit the mode. For example, in PART_TIME mode a
        // HomeFragment gives true and is replaced by PartTimeHomeFragment. NONE is handled like
        // FULL_TIME, and an instance that is none of the three variants never gets replaced.
        val replacePage = when (AppModeHelper.getAppMode()) {
            AppMode.NONE, AppMode.FULL_TIME -> this is PartTimeHomeFragment || this is FastOnJobHomeFragment
            AppMode.PART_TIME -> this is HomeFragment || this is FastOnJobHomeFragment
            AppMode.FAST_ON_JOB -> this is HomeFragment || this is PartTimeHomeFragment
        }
        if (!replacePage) {
            return
        }

        // Reads the mode again to pick the replacement; the instance chosen here is always of the
        // type that the check above accepts for that mode.
        when (AppModeHelper.getAppMode()) {
            AppMode.NONE, AppMode.FULL_TIME -> {
                replacePage(HomeFragment())
            }
            AppMode.PART_TIME -> {
                replacePage(PartTimeHomeFragment())
            }
            AppMode.FAST_ON_JOB -> {
                replacePage(FastOnJobHomeFragment.newInstance())
            }
        }
    }

    private fun checkNewAppVersion() {
        // Passes this fragment as the listener, so the reply comes back through onResult under the
        // GET_APPVERSION tag.
        ApiManager.getInstance().getAppVersion(ApiAction.API_JOB_ACTION_GET_APPVERSION, BuildConfig.VERSION_NAME, Build.VERSION.RELEASE, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached deep link and URL fragment code so that onViewCreated does not replay
        // them when the view is rebuilt.
        GlobalCache.removeDeeplink()
        mDataManager.setData(DataManagerKey.URL_FRAGMENT_CODE, null)
    }

    /**
     * 建立角色類型分頁的底線背景
     */
    protected fun createRoleTypeTabBackground(@ColorInt underlineColor: Int): LayerDrawable {
        // The stroke is drawn along all four edges of the shape, 5dp wide.
        val itemUnderline = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setStroke(5.DP, underlineColor)
        }
        return LayerDrawable(arrayOf(itemUnderline)).apply {
            // Negative insets push the layer outside the view bounds: 6dp on the left, top and
            // right, which hides those 5dp strokes entirely, and 3dp at the bottom, which leaves 5
            // − 3 = 2dp of stroke visible as the underline.
            setLayerInset(0, (-6).DP, (-6).DP, (-6).DP, (-3).DP)
        }
    }

    protected fun clickSearch(isNeedFocus: Boolean = false) {
        // Logs to both the catch log and Firebase before opening search; isNeedFocus is passed
        // through to SearchFragment.
        callApiCatchLog(itemName = R.string.event_job_home_keyword_search)
        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_home_keyword_search), CatchLogEvent.CLICK)
        gotoNextPage(SearchFragment.newInstance(isNeedFocus = isNeedFocus))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_job_home_screen_view)

        // Built here rather than at declaration because it needs the fragment to be attached.
        popupManager = HomePagePopupManager(this)

        if (isLogin()) {
            // A stored login flag without user data is treated as logged out: the flag is cleared
            // and neither the notice-bar fetch nor the assistant fetch starts.
            if (getUserData() == null) {
                PreferenceHelper.isLogin = false
            } else {
                fetchAndUpdateNoticeBar()
                fetchAIAssistantEvent()
            }
        }

        // These three steps run whether or not the user is logged in.
        checkNotLoginAIAssistantUsedTimes()
        checkSignupImportingResume()
        fetchNoticeTabAndTestAccounts()

        // In NONE mode the pending URL code and cached deep link are left unhandled.
        if (AppModeHelper.getAppMode() == AppMode.NONE) return
        // A URL fragment code takes precedence over the cached deep link. The deep link is first
        // tried as a shortcut code, and only a code the shortcut table does not match reaches
        // DeepLinkHelper.
        val code = DataManager.getInstance(baseActivity).getData(DataManagerKey.URL_FRAGMENT_CODE) as? String
        val deeplink = GlobalCache.readDeeplink()

        when {
            code != null -> DeepLinkHelper.INSTANCE.handleDeepLink(this, code)
            deeplink != null -> shortcutAttrOpenPage(deeplink) { isOpened ->
                if (!isOpened) {
                    DeepLinkHelper.INSTANCE.handleDeepLink(this, deeplink)
                }
            }
        }
    }

    /**
     * 依捷徑代碼開啟對應頁面，並回報是否為捷徑
     */
    private fun shortcutAttrOpenPage(code: String?, isShortCut: ((Boolean) -> Unit)?) {
        // A null code or NONE mode returns without calling isShortCut, so the caller's fallback to
        // DeepLinkHelper does not run either.
        if (code == null || AppModeHelper.getAppMode() == AppMode.NONE) return
        // Each matched code reports true before navigating. The A01_19 and A01_20 targets require
        // login and open LoginFragment otherwise, and any other code reports false.
        when (code) {
            "A01_02" -> {
                isShortCut?.invoke(true)
                gotoNextPage(SearchFragment.newInstance())
            }

            "A01_19" -> {
                isShortCut?.invoke(true)
                if (isLogin()) {
                    gotoNextPage(NoticeApplicationFragment())
                } else {
                    gotoNextPage(LoginFragment())
                }
            }

            "A01_20" -> {
                isShortCut?.invoke(true)
                if (isLogin()) {
                    gotoNextPage(NoticeMessageFragment().apply { setBottomBar(true) })
                } else {
                    gotoNextPage(LoginFragment())
                }
            }

            else -> isShortCut?.invoke(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The soft-input mode belongs to the whole activity window, so it is set to pan while the
        // home screen is visible, and onPause puts back hidden plus resize for other screens.
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        isFirst = false
        if (isVersionCheck) {
            checkNewAppVersion()
            isVersionCheck = false
        }
        // Reset on every resume so the current Firebase event name is the home event.
        mFireBaseEvent = resources.getString(R.string.event_home)
    }

    override fun onPause() {
        super.onPause()
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun handleOnBackPressed() {
        // Back on the home screen never pops the stack; it always asks whether to leave the app.
        showExitDialog()
    }

    private fun showExitDialog() {
        // The dialog cannot be dismissed by tapping outside. Only confirm acts, by finishing this
        // activity and the ones below it in the task that share its affinity.
        PromptMessageDialog.newInstanceWithDefaultStyle(
            baseActivity,
            getTranslatedText(core_lib.R.string.g_remind),
            getTranslatedText(core_lib.R.string.home_confirmExitJobApp),
            cancelText = getTranslatedText(core_lib.R.string.home_notForNow),
            confirmText = getTranslatedText(core_lib.R.string.g_sure),
            isCancelable = false
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm(checked: Boolean) {
                // Guards requireActivity, which throws IllegalStateException if the fragment is no
                // longer attached when the user confirms.
                runCatching {
                    requireActivity().finishAffinity()
                }
            }
        }).show(childFragmentManager)
    }

    /**
     * 覆寫提供母view 以使用common 相關view動作
     */
    fun provideMainView(mainView: View?) {
        // Must be called by a subclass before super.onCreateView, which reads this value.
        this.mainView = mainView
    }

    /**
     * 讓首頁下方廣告配置ConfigMsg 的跳轉
     */
    fun onAdBottomSheetClick(url: String) {
        // App parameters are substituted into the URL before it is checked for a deep link or
        // opened.
        val replacedUrl = UrlUtils.replaceUrlParameters(baseActivity, url)
        // 檢查是否包含深層連結
        val ajbl = Regex("ajbl=(.+)").find(replacedUrl)?.groupValues?.getOrNull(1)
        if (ajbl != null) {
            DeepLinkHelper.INSTANCE.handleDeepLink(this, ajbl)
            return
        }
        // Any other URL opens in a web bottom sheet, and a search condition sent back from that
        // page is routed as a deep link from the fragment's lifecycle scope.
        WebBottomSheet.newInstance(getAdUrl(replacedUrl), isLogin()).apply {
            searchJobCallback = { condition ->
                lifecycleScope.launch {
                    DeepLinkHelper.INSTANCE.handleDeepLink(this@HomeBaseFragment, condition)
                }
            }
        }.show(baseActivity.supportFragmentManager, "")
    }

    private fun getAdUrl(url: String) = when {
        isLogin() -> url
        else -> Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("agent", "mobile_1111_14sp_android")
            .build()
            .toString()
    }

    /**
     * Hook called after notice-tab, match-count and member-info results; it does nothing by
     * default.
     */
    open fun updateNoticeBar() {
    }

    private fun updateBottomNotifyCount() {
        // A missing or non-Int value counts as 0. With chat 2, mail 1, viewed 3 and work 4 the
        // total is 10, and the chat count is also passed on its own.
        val mailCount = mDataManager.getData(DataManagerKey.MailCount) as? Int ?: 0
        val chatCount = mDataManager.getData(DataManagerKey.ChatCount) as? Int ?: 0
        val viewedCount = mDataManager.getData(DataManagerKey.ViewedCount) as? Int ?: 0
        val workNotifyCount = mDataManager.getData(DataManagerKey.WORK_NOTIFY_COUNT) as? Int ?: 0
        val messageNotifyCount = chatCount + mailCount + viewedCount + workNotifyCount
        sharedViewModel.updateMessageNotifyCount(chatCount, messageNotifyCount)
    }

    /**
     * 初始化獲取各式監聽
     */
    private fun fetchAndUpdateNoticeBar() {
        // Runs on the fragment's lifecycle (not the view's). Building the list calls the two
        // suspend requests one after the other on IO, so the match count is requested only after
        // member info replies, and both results reach onResult in that order on the main
        // dispatcher.
        lifecycleScope.launch {
            val flow = withContext(Dispatchers.IO) {
                listOf(getNoticeUnreadCountWithoutCallBack(), getMatchNewJobCount()).asFlow()
            }
            flow.collect { onResult(it) }
        }
    }

    /**
     * 初始化AI助理 監聽
     */
    private fun fetchAIAssistantEvent() {
        // Scoped to the view lifecycle, so destroying the view cancels pending requests. The four
        // requests run one after another; any that returns null because its event was already sent
        // is ignored by onResult.
        viewLifecycleOwner.lifecycleScope.launch {
            val flow = withContext(Dispatchers.IO) {
                listOf(
                    callApiGetInterviewInvitationList(),
                    callApiGetCompanyNoticeList(),
                    callApiUserApplyRecordList(),
                    callApiGetResumeList()
                ).asFlow()
            }
            flow.collect { onResult(it) }
        }
    }

    /**
     * 取得通知分頁及測試帳號
     */
    private fun fetchNoticeTabAndTestAccounts() {
        lifecycleScope.launch {
            // The two child coroutines run concurrently; only the notice tab result is routed
            // through onResult.
            launch { onResult(getNoticeTabListByPage()) }
            launch { fetchTestAccountsForFragment() }
        }
    }

    /**
     * Tagging the result sends it to the GET_RESUME branch of onResult, which this repository call
     * would not otherwise set.
     */
    suspend fun callApiGetResumeList() = v5ApiRepository.getResumeList(
        userId,
        ToOrgan.INCLUDE_HUNTER
    ).apply {
        tag = ApiAction.API_JOB_ACTION_GET_RESUME
    }

    /**
     * Bridges the callback API into a suspend call: the coroutine resumes with whatever the
     * listener receives, null included. If the listener never fires, it stays suspended until
     * cancelled; a second call to resume would throw IllegalStateException.
     */
    suspend fun getNoticeTabListByPage() = suspendCancellableCoroutine<ResultHttpData?> { cb ->
        ApiManager.getInstance().getNoticeTabListByPage(
            ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE,
            userId,
            0,
            true,
            object : ConnectListener {
                override fun onResult(data: ResultHttpData?) {
                    cb.resume(data)
                }
            }
        )
    }

    suspend fun getMatchNewJobCount() = suspendCancellableCoroutine<ResultHttpData?> { cb ->
        ApiManager.getInstance().getMatchNewJobCount(
            ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT,
            userId,
            "",
            true,
            object : ConnectListener {
                override fun onResult(data: ResultHttpData?) {
                    cb.resume(data)
                }
            }
        )
    }

    suspend fun getNoticeUnreadCountWithoutCallBack() = suspendCancellableCoroutine<ResultHttpData?> { cb ->
        ApiManager.getInstance().getMemberInfo(ApiAction.API_JOB_ACTION_GET_MEMBER_INFO, "1", getUserData(), true, object : ConnectListener {
            override fun onResult(data: ResultHttpData?) {
                cb.resume(data)
            }
        })
    }

    suspend fun callApiGetInterviewInvitationList(): ResultHttpData? {
        // Skips the network call and returns null once the upcoming-interview event is recorded as
        // sent, so the reminder is checked at most once for as long as AIAssistantDataHolder keeps
        // that record.
        if (AIAssistantDataHolder.INSTANCE.isSendEvent(TriggerEvent.USER_HAS_INTERVIEW_IN_1_HOURS_TO_5_MINUTES.message)) return null
        return suspendCancellableCoroutine { cb ->
            ApiManager.getInstance().getInterviewList(
                ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW,
                0,
                getUserData(),
                object : ConnectListener {
                    override fun onResult(data: ResultHttpData?) {
                        cb.resume(data)
                    }
                }
            )
        }
    }

    suspend fun callApiGetCompanyNoticeList(): ResultHttpData? {
        // 超過3天沒有回應面試
        if (AIAssistantDataHolder.INSTANCE.isSendEvent(TriggerEvent.USER_RECEIVED_INTERVIEW_NO_REPLY_3_DAYS.message)) return null
        return suspendCancellableCoroutine { cb ->
            ApiManager.getInstance().getCompanyNoticeList(
                ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST,
                getUserData(),
                1,
                1,
                1,
                true,
                object : ConnectListener {
                    override fun onResult(data: ResultHttpData?) {
                        cb.resume(data)
                    }
                }
            )
        }
    }

    /**
     * Loads the resume search conditions first, so they are cached even when the later checks stop
     * the recommendation.
     */
    suspend fun callApiGetResumeSearchConditionData() {
        if (!isLogin()) return

        val eventMessage = getTranslatedText(TriggerEvent.RECOMMEND_JOB_BY_AI_ASSISTANT.messageId)
        if (ResumeDataHolder.INSTANCE.searchConditionData == null) {
            ResumeDataHolder.INSTANCE.fetchResumeSearchConditionData(baseActivity)
        }
        val sharePre = PreferenceHelper
        // 功能開關
        if (!sharePre.aiAssistantJobRecommend) return
        if (AIAssistantDataHolder.INSTANCE.isSendEvent(eventMessage)) return
        // 忽略flag
        if (FunSwitchDataHolder.INSTANCE.isIgnoredLocalEvent()) return

        // "Today" is taken in the Asia/Taipei zone and formatted yyyy/MM/dd, so it can equal the
        // date stored with the saved recommendation.
        val now = LocalDate.now(ZoneId.of("Asia/Taipei"))
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        val today = now.format(formatter)
        // The stored pair is the date of the last recommendation and its message JSON.
        val (date, id) = sharePre.aiAssistantTodayJobRecommend
        // If a recommendation was already saved today, the saved message is restored only when no
        // JOB_NOTIFICATION system message is in the list, and the method then returns without
        // requesting a new one. A JSON parse failure is swallowed.
        if (date == today && id.isNotEmpty()) {
            runCatching {
                val checkExists = AIAssistantDataHolder.INSTANCE.systemMessageList.value.none {
                    (it is AIAssistantMessage.SystemMessage) && it.chatType == AIAssistantV4Model.ChatType.JOB_NOTIFICATION
                }
                if (checkExists) {
                    val fromJson: AIAssistantReceiveMessageModel = gsonInstance.fromJson(
                        PreferenceHelper.aiAssistantTodayJobRecommend.second,
                        AIAssistantReceiveMessageModel::class.java
                    )
                    AIAssistantDataHolder.INSTANCE.addAssistantNewSystemMessage(fromJson)
                }
            }
            return
        }

        val searchData = ResumeDataHolder.INSTANCE.searchConditionData
        // No recommendation is requested without search conditions containing at least one dutyN
        // entry.
        if (searchData == null || searchData.dutyN.isEmpty()) return

        // The event is marked sent before the request, so repeated calls do not queue a second
        // recommendation. If the activity is not a MainActivity, nothing is sent but the event
        // stays marked.
        AIAssistantDataHolder.INSTANCE.addSendEvent(eventMessage)
        (baseActivity as? MainActivity)?.withAIAssistantServiceReady {
            it?.sendJobNotificationMessage(baseActivity)
        }
    }

    suspend fun callApiUserApplyRecordList(): ResultHttpData? {
        // Returns null without calling the API once the event for more than ten stale applications
        // is recorded as sent.
        if (AIAssistantDataHolder.INSTANCE.isSendEvent(TriggerEvent.USER_SUBMITTED_OVER_10_RESUMES_NO_INTERVIEWS_2_WEEKS.message)) return null
        return suspendCancellableCoroutine { cb ->
            ApiManager.getInstance().getApplyRecordList(
                ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST,
                1, getUserData(),
                object : ConnectListener {
                    override fun onResult(data: ResultHttpData?) {
                        cb.resume(data)
                    }
                },
                true
            )
        }
    }

    /**
     * 未登入情況下 計算ai 助理每日使用次數
     */
    private fun checkNotLoginAIAssistantUsedTimes() {
        // Uses the device's default zone in ISO yyyy-MM-dd form, unlike the Taipei-zone dates
        // elsewhere. The first check on a new day stores the date and resets the guest usage count
        // to 0.
        val today = LocalDate.now().toString()
        val helper = PreferenceHelper
        if (today != helper.getNotLoginAIAssistantUsedLastDate()) {
            helper.setNotLoginAIAssistantUsedLastDate(today)
            helper.setNotLoginAIAssistantUsedTimes(0)
        }
    }

    /**
     * 檢查註冊並匯入中的履歷
     */
    private fun checkSignupImportingResume() {
        when {
            // A logged-in user stops the periodic import check and binds the imported resume to
            // the account; a guest starts the periodic check instead.
            isLogin() -> viewLifecycleOwner.lifecycleScope.launch {
                SignupImportingResumeHelper.INSTANCE.stopTimingCheckImportingResumeStatus(baseActivity)
                SignupImportingResumeHelper.INSTANCE.bindResumeIdToAccount(baseActivity)
            }
            else -> SignupImportingResumeHelper.INSTANCE.startTimingCheckImportingResumeStatus(baseActivity)
        }
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Null results and any rtnCode other than 200 are dropped after the parent has seen them.
        if (data == null || data.rtnCode != 200) return
        when (data.tag) {
            ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE -> {
                (data.rtnData as? NoticeTabListData).let { noticeTabList ->
                    mDataManager.setData(DataManagerKey.NOTICE_TAB_LIST, noticeTabList)
                    var count = 0
                    noticeTabList?.subscribeList?.let {
                        if (it.isNotEmpty()) {
                            // A subscription counts as read when a local "DB_Work" record matches
                            // both its positionIDs and its updateTime. For example, with 3
                            // subscriptions and one matching record, count is 2.
                            val readHistory = localSQLiteManager.loadReadData("DB_Work")
                            if (readHistory.isNotEmpty()) {
                                for (readData in readHistory) {
                                    for (subscribeListBean in it) {
                                        if (readData.readId == subscribeListBean.positionIDs && readData.date == subscribeListBean.updateTime) subscribeListBean.isRead = true
                                    }
                                }
                            }
                            for (subscribeListBean in it) {
                                if (!subscribeListBean.isRead) {
                                    count++
                                }
                            }
                        }
                    }
                    // Must be stored before updateBottomNotifyCount, which reads it back as the
                    // work part of the total.
                    mDataManager.setData(DataManagerKey.WORK_NOTIFY_COUNT, count)
                    setBADGE()
                    onGetUnReadCount(count)
                    updateNoticeBar()
                    setListBadge()
                    updateBottomNotifyCount()
                }
            }
            // The resume list gives the assistant's resume events (ProcessResumeResult), then
            // triggers the search condition check in the view scope.
            ApiAction.API_JOB_ACTION_GET_RESUME -> viewLifecycleOwner.lifecycleScope.launch {
                // The resume events are processed fully before the search-condition check starts,
                // because both run in sequence in one coroutine.
                ProcessResumeResult(data, this@HomeBaseFragment)()
                callApiGetResumeSearchConditionData()
            }

            ApiAction.API_JOB_ACTION_COMPAIGN, ApiAction.API_JOB_ACTION_COMPAIGN_TEST_DATA -> {
                // The result is cast without a check, so only EventInfo payloads are expected
                // under these two tags. It is saved as JSON after the version overlay.
                val campaignInfoData = data.rtnData as EventInfo
                wantedInfoVisionData?.let {
                    campaignInfoData.version = it.campaignVision
                }
                mDataManager.setData(
                    DataManagerKey.JOB_ACTION_COMPAIGN,
                    Gson().toJson(campaignInfoData), true
                )
            }

            ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT -> {
                // Records that the match-count API has replied, even if the payload cannot be
                // read.
                mDataManager.setData(DataManagerKey.MATCH_READ_API, true)
                val matchCountData = data.rtnData as? JobMatchCountData
                val haveUnreadMatch = isHaveUnreadMatch(matchCountData)
                val helper = PreferenceHelper
                // The notification flag needs all three of login, user data and an unread match,
                // and the assistant event is sent only when that stored flag ends up true.
                helper.setNewJobMatchNotify(isLogin() && getUserData() != null && haveUnreadMatch)

                if (helper.newJobMatchNotify) sendAIAssistantEventMessage(TriggerEvent.MATCHING_CONDITION_JOB_VACANCIES_UPDATED.message)
                updateNoticeBar()
                setListBadge()
            }

            ApiAction.API_JOB_ACTION_GET_APPVERSION -> {
                (data.rtnData as? ChkAppVerData)?.let {
                    // A valid version reply is used as the point to refresh the login session, but
                    // only for a logged-in user.
                    if (isLogin()) {
                        startAutoLogin()
                    }
                }
            }

            ApiAction.API_JOB_ACTION_GET_MEMBER_INFO -> {
                (data.rtnData as? MemberInfoData).let { memberInfo ->
                    if (getUserData() == null || !isLogin()) {
                        // This return leaves onResult entirely, because let is inline, so nothing
                        // is refreshed for a logged-out user.
                        return
                    }
                    // A null payload leaves the stored counts unchanged, yet the notice bar and
                    // bottom total are still refreshed below.
                    if (memberInfo != null) {
                        memberInfo.notifications?.let {
                            mDataManager.setData(DataManagerKey.MailCount, it.invite)
                            mDataManager.setData(DataManagerKey.MailFilterCount, it.mailfiltercount)
                            mDataManager.setData(DataManagerKey.ChatCount, it.chatcount)
                            mDataManager.setData(DataManagerKey.ViewedCount, it.viewedcount)
                            when {
                                // 履歷被瀏覽
                                (it.viewedcount > 0) -> {
                                    // The viewed count is written into the message template, so a
                                    // count of 3 replaces {KEY} with "3".
                                    sendAIAssistantEventMessage(
                                        TriggerEvent.EMPLOYER_VIEWED_USER_RESUME
                                            .message.replace("{KEY}", "${it.viewedcount}")
                                    )
                                }
                            }
                        }
                    }
                    updateNoticeBar()
                    updateBottomNotifyCount()
                }
            }

            ApiAction.API_JOB_ACTION_GET_COMPANY_NOTICE_LIST -> {
                (data.rtnData as? CompanyNoticeListData).let { noticeList ->
                    val dataList = noticeList?.data
                    // Returns unless the first group holds at least one entry.
                    if (noticeList == null || !noticeList.isSuccess || dataList.isNullOrEmpty() || dataList[0].dataList.isNullOrEmpty()) return
                    // 超過3天沒有回應面試
                    val dates = dataList[0].dataList.filter {
                        it.notifyType == 1 && it.replyStatus == 1
                    }.map {
                        it.date
                    }
                    // Keeps the dates, among entries whose notifyType and replyStatus are both 1,
                    // that are more than three days old; any such entry triggers the no-reply
                    // event.
                    val result = Method.filterDatesOlderThanDays(
                        dates,
                        "yyyy-MM-dd HH:mm:ss",
                        3
                    )
                    if (result.isNotEmpty()) sendAIAssistantEventMessage(TriggerEvent.USER_RECEIVED_INTERVIEW_NO_REPLY_3_DAYS.message)
                }
            }

            ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST -> {
                (data.rtnData as? ApplyRecordListData)?.let { applyRecordList ->
                    val records = applyRecordList.data?.firstOrNull()?.data_list ?: return
                    // The event fires only when more than ten applications were sent over fourteen
                    // days ago, so 11 such records trigger it and 10 do not.
                    val result = Method.filterDatesOlderThanDays(
                        records.map {
                            it.datesend
                        },
                        "yyyy-MM-dd HH:mm:ss",
                        14
                    ).size > 10
                    if (result) sendAIAssistantEventMessage(TriggerEvent.USER_SUBMITTED_OVER_10_RESUMES_NO_INTERVIEWS_2_WEEKS.message)
                }
            }

            ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW -> {
                (data.rtnData as? InterviewDataList)?.let { interviewList ->
                    val dataList = interviewList.data
                    if (dataList.isNullOrEmpty() || dataList[0] == null || dataList[0].data_list == null) return
                    kotlin.runCatching {
                        val dataList = dataList[0].data_list
                        val interviewTimeList = mutableListOf<InterviewDataNew>()
                        // Interview dates are parsed as yyyy/MM/dd HH:mm in Taipei time; one
                        // unparsable date aborts the whole block through runCatching and is logged
                        // to Timber and Crashlytics.
                        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
                        val now = LocalDateTime.now(ZoneId.of("Asia/Taipei"))
                        with(interviewTimeList) {
                            dataList.forEach { interview ->
                                val interviewTime = LocalDateTime.parse(interview.date, formatter)
                                // Only interviews 5 to 60 minutes ahead, both ends included, are
                                // kept. With now at 14:00, an interview at 14:30 (30) is kept,
                                // while 14:03 (3) and past times (negative) are not.
                                when (ChronoUnit.MINUTES.between(now, interviewTime)) {
                                    in 5L..60L -> add(interview)
                                }
                            }
                            // Returns from onResult when nothing qualifies, leaving the event
                            // unmarked so a later check can still fire.
                            if (isEmpty()) return
                            val sendEvent = TriggerEvent.USER_HAS_INTERVIEW_IN_1_HOURS_TO_5_MINUTES.message
                            // Marked once before the per-interview messages, which makes
                            // callApiGetInterviewInvitationList skip later requests.
                            AIAssistantDataHolder.INSTANCE.addSendEvent(sendEvent)
                            forEach { interview ->
                                val time = LocalDateTime.parse(interview.date, formatter).format(DateTimeFormatter.ofPattern("HH:mm"))
                                // Each qualifying interview gets its own message, with company,
                                // job and HH:mm time filled into the template.
                                sendAIAssistantEventMessage(
                                    sendEvent.replace("{COMPANY}", interview.organ_name).replace("{JOB}", interview.job_name).replace("{TIME}", time)
                                )
                            }
                        }
                    }.onFailure { e ->
                        Timber.e(e)
                        Firebase.crashlytics.recordException(e)
                    }
                }
            }
        }
    }

    /**
     * 解析收藏的職缺與公司資料
     */
    protected fun parseCollectData(data: ResultHttpData) {
        // A missing or mistyped payload becomes an empty data object, and setup() runs on it
        // before it is stored.
        val parseData = (data.rtnData as? CropAndJobStatusData ?: CropAndJobStatusData()).also { it.setup() }
        mDataManager.setData(DataManagerKey.CORP_AND_JOB, parseData)
        (parseData.jobCollectionList ?: emptyList()).map { it.id.toString() }.toMutableList().run {
            // Replaces the helpers' id lists outright, so a missing collection list clears
            // previously known ids.
            JobCollectHelper.INSTANCE.collectJobIds = this
        }
        (parseData.companyCollectionList ?: emptyList()).map { it.id.toString() }.toMutableList().run {
            CompanyCollectHelper.INSTANCE.collectCompanyIds = this
        }
    }

    protected fun showFavoriteSnackbar(message: String) {
        // The snackbar action loads collection folders, showing a progress view while loading, and
        // then opens the folder picker with the result.
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view, getSnackbarBottomMargin(), message) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(this, { isLoading ->
                when (isLoading) {
                    true -> showProgressView()
                    false -> dismissProgressView()
                }
            }) { result ->
                JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this@HomeBaseFragment, result)
            }
        }
    }

    protected fun needToShowSpeechBtn(): Boolean {
        // The voice button shows only when the first VOICE_ON config value exists and is
        // non-empty.
        return AppConfigUtils.INSTANCE.configMsg(baseActivity, AppConfigClient.VOICE_ON)
            .getOrNull(0).orEmpty().isNotEmpty()
    }

    protected fun setEditTextSearchActionListener(
        editText: EditText?,
        search: (query: String) -> Unit
    ) {
        editText?.setOnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> search(textView.text.toString())
            }
            // Returning false leaves the IME action unconsumed, so default handling still runs;
            // only the search action triggers the callback.
            false
        }
    }

    /**
     * AI助理 入口設定
     */
    protected fun setAIAssistantView(aiAssistantView: AIAssistantAndMessageView?) {
        if (aiAssistantView == null) return
        aiAssistantView.updateAIAssistantName(getTranslatedText(core_lib.R.string.home_aiAssistant))
        aiAssistantView.setAIAssistantMargin(20f.DP, 120f.DP)
        aiAssistantView.setAIAssistantClickListener {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_ai_assistant_home_enter), CatchLogEvent.CLICK)
            // Logged-in users open the notice page at index 0 and are sent on to the assistant
            // chat; guests open the standalone chat.
            if (isLogin()) {
                DataManager.getInstance(baseActivity).setData(DataManagerKey.NOTICE_NUMBER, 0)
                gotoNextPage(NoticeMessageFragment().apply {
                    setBottomBar(true)
                    setGoToAiAssistantChat(true)
                })
            } else {
                gotoNextPage(AIAssistantChatFragment.newInstance())
            }
        }
        aiAssistantView.setAIAssistantViewMasaLogEvent(object : AIAssistantViewMasaLogEvent {
            override fun onAIAssistantClickEvent(event: CatchLogEvent, @StringRes itemName: Int) {
                callApiCatchLog(event, itemName)
            }
        })
    }

    /**
     * 取得應徵箱職缺編號
     */
    protected fun callApiGetApplicationBoxJobIds() {
        // Does nothing without user data or an NC access token.
        UserPreference.getUserData()?.getNcAccessToken()?.let { ncAccessToken ->
            ApplicationBoxDataHolder.INSTANCE.getApplicationBoxList(lifecycleScope, ncAccessToken)
        }
    }

    /**
     * 應徵箱
     */
    protected fun setApplicationBoxCount() {
        when {
            isLogin() -> {
                lifecycleScope.launch {
                    // Without an access token no request is made and the count keeps its previous
                    // value.
                    UserPreference.getUserData()?.getAccessToken()?.let { accessToken ->
                        val connectListener = ConnectListener { result ->
                            result!!.handler(baseActivity, {
                                val data = result.rtnData as? MemberInfoData
                                // A missing member-behavior block counts as 0 applications in the
                                // box.
                                val count = data?.memberBehavior?.deliverFolderCount ?: 0
                                sharedViewModel.updateApplicationBoxNotifyCount(count)
                            })
                        }
                        apiRepository.getMemberInfo(
                            accessToken,
                            GetMemberInfoKind.DELIVER_FOLDER_COUNT.value,
                            connectListener
                        )
                    }
                }
            }
            else -> sharedViewModel.updateApplicationBoxNotifyCount(0)
        }
    }

    /**
     * 呼叫father 解釋event 主項目
     */
    fun callApiCatchLog(
        event: CatchLogEvent = CatchLogEvent.CLICK,
        @StringRes itemName: Int,

        otd: String? = null
    ) = callApiCatchLog(
        event,
        getString(itemName),
        otd
    )

    /**
     * Logs a CLICK under JOB_HOME, with content sent as the extra otd payload. The resource
     * overload above resolves its string and delegates to the String overload below.
     */
    fun callApiCatchLog(@StringRes eventId: Int, content: String?) {
        callApiCatchLog(CatchLogEvent.CLICK, eventId, content)
    }

    protected fun callApiCatchLog(
        event: CatchLogEvent = CatchLogEvent.CLICK,
        itemName: String,

        otd: String? = null
    ) {
        // Every overload ends here, so all home logs carry CatchLogName.JOB_HOME.
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_HOME,
            event,
            itemName,
            otd
        )
    }

    protected fun getSnackbarBottomMargin(): Int {
        // Falls back to 0 when the host is not a MainActivity, which puts snackbars at the very
        // bottom.
        val bottomNavHeight = (baseActivity as? MainActivity)?.bottomTabBarHeight ?: 0
        return bottomNavHeight
    }

    protected fun getOnJobEventHandle(adapter: HomeJobAdapter?) =
        object : HomeJobAdapter.OnJobEventHandle {
            override fun onClickCollect(
                isCollect: Boolean,
                position: Int,
                jobData: JobData,
            ) {
                // The logged action is chosen from the new collect state, with the position ID
                // sent as JSON.
                val actionNameRes = when (isCollect) {
                    true -> R.string.event_job_home_job_add_favorite
                    false -> R.string.event_job_home_job_remove_favorite
                }
                callApiCatchLog(
                    itemName = actionNameRes,
                    otd = JSONObject().apply { put("positionID", jobData.positionID) }.toString()
                )
                when {
                    isLogin() -> {
                        when {
                            // On success the item is marked and its row redrawn before the
                            // snackbar offers folder choice; on failure the server text is shown
                            // as an error.
                            isCollect -> JobCollectHelper.INSTANCE.collectJob(baseActivity, jobData.positionID) { isSuccess: Boolean, shownText: String? ->
                                when {
                                    isSuccess -> {
                                        jobData.isCollected = true
                                        adapter?.notifyItemChanged(position)
                                        showFavoriteSnackbar(shownText ?: "")
                                    }

                                    else -> showBaseSnackBar(shownText, SnackBarType.ERROR)
                                }
                            }

                            else -> JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobData.positionID) { isSuccess ->
                                when {
                                    isSuccess -> {
                                        jobData.isCollected = false
                                        adapter?.notifyItemChanged(position)
                                        JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view, getSnackbarBottomMargin())
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // Guests are sent to login without any collect state changing.
                        gotoNextPage(LoginFragment())
                    }
                }
            }

            override fun onClickJobItem(jobData: JobData) {
                // Debounced so a double tap does not open two detail pages.
                if (!Utils.canClickAgain()) return
                // Logging and navigation share one runCatching, so a failure in either is recorded
                // to Crashlytics instead of crashing.
                runCatching {
                    callApiCatchLog(
                        itemName = R.string.event_job_home_job_card,
                        otd = Gson().toJson(jobData)
                    )
                    gotoNextPage(JobDetailPageFragment().apply {
                        setJobData(jobData)
                    })
                    val eventName = baseActivity.getString(R.string.event_part_time_home_click_job_detail)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                }.onFailure { e ->
                    Firebase.crashlytics.recordException(e)
                }
            }
        }

    protected fun getOnApplicationBoxEventHandle(adapter: HomeJobAdapter?) =
        object : OnApplicationBoxButtonClickListener {
            override fun onApplicationButtonBoxClick(
                position: Int,
                jobData: JobData
            ) {
                // positionID must render as an integer string, or the conversion throws.
                val jobId = jobData.positionID.toString().toInt()
                // The current box state decides which action is logged and whether the holder adds
                // or removes the job.
                val actionNameRes = when (jobData.isDeliverFolder) { // 是否已加入應徵箱
                    true -> R.string.event_job_home_job_remove_application_box
                    false -> R.string.event_job_home_job_add_application_box
                }
                callApiCatchLog(
                    itemName = actionNameRes,
                    otd = JSONObject().apply { put("positionID", jobId) }.toString()
                )
                when {
                    isLogin() -> {
                        // The first callback handles a successful add, the second a successful
                        // removal; each flips isDeliverFolder, updates the holder's id set,
                        // redraws the row and re-fetches the box count.
                        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                            baseActivity,
                            jobId,
                            jobData.isDeliverFolder,
                            { isSuccess: Boolean, shownText: String ->
                                when {
                                    isSuccess -> {
                                        showBaseSnackBar(shownText, SnackBarType.SUCCESS)
                                        ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                                        jobData.isDeliverFolder = !jobData.isDeliverFolder
                                        adapter?.notifyItemChanged(position)
                                        setApplicationBoxCount()
                                    }

                                    else -> showBaseSnackBar(shownText, SnackBarType.ERROR)
                                }
                            },
                            { isSuccess: Boolean, shownText: String ->
                                when {
                                    isSuccess -> {
                                        showBaseSnackBar(shownText, SnackBarType.SUCCESS)
                                        ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                                        jobData.isDeliverFolder = !jobData.isDeliverFolder
                                        adapter?.notifyItemChanged(position)
                                        setApplicationBoxCount()
                                    }

                                    else -> showBaseSnackBar(shownText, SnackBarType.ERROR)
                                }
                            }
                        )
                    }

                    else -> {
                        gotoNextPage(LoginFragment())
                    }
                }
            }
        }

    /**
     * 通知點擊事件
     */
    protected fun goNoticeMessageFragment(pos: Int) {
        if (isLogin()) {
            // The chosen index is handed to NoticeMessageFragment through DataManager rather than
            // through arguments.
            mDataManager.setData(DataManagerKey.NOTICE_NUMBER, pos)
            gotoNextPage(NoticeMessageFragment())
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     *  自動登入 流程呼叫
     */
    protected fun startAutoLogin() {
        if (getUserData() == null) return
        try {
            val account = getUserData()?.userID ?: ""
            val password = getUserData()?.userPwd ?: ""
            // Login runs when either value is present, so an account with an empty password is
            // still attempted.
            if (account.isNotEmpty() || password.isNotEmpty()) {
                startToLogin(account, password, loginCallBack)
            }
        } catch (e: Exception) {
            // Exceptions are caught and discarded, so a failed auto-login does not change the home
            // screen.
            e.stackTrace
        }
    }

    /**
     * Both callbacks are empty, so the home screen does not react to the auto-login outcome.
     */
    private val loginCallBack = object : LoginSuccessCallBack {
        override fun OnLoginSuccess(userData: UserData) {}
        override fun OnLoginFail() {}

    }

    companion object {
        /**
         * Argument key read in onCreate to pass a deep link to this fragment.
         */
        const val DEEPLINK_KEY = "DEEPLINK_KEY"
    }
}
