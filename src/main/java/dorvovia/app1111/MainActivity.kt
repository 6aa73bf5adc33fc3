/*
 * onCreate inflates the binding, wires the tab bar, starts the observer coroutines and call-state
 * collectors, stores the launch intent's links, places the home page (plus the welcome page on a
 * first run), binds the two AI assistant services and watches connectivity. onDestroy undoes the
 * network callback, the tab bar observer and both bindings. Tab events go to switchTab, which
 * rebuilds the back stack through FragmentSwitchManager. Bound services are published through
 * StateFlows that callers can collect or wait on.
 */
package dorvovia.app1111

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.jaldelin.IVoIPMessageService
import com.jaldelin.model.MumbleService
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import dorvovia.app1111.core.GlobalCache
import dorvovia.app1111.DataEnum.Parameter
import dorvovia.app1111.Service.AIAssistantVoiceService
import dorvovia.app1111.Service.AIAssistantWebSocketService
import dorvovia.app1111.Service.FirebaseTopic
import dorvovia.app1111.UtilsView.dialog.NoNetworkDialog
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBar
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBarObserver
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.OnTabSelectedListener
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.ActivityMainBinding
import dorvovia.app1111.di.ReLoginEvent
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.CustomThemeHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Application.ApplicationBoxFragment
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMDetailFragment
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.home.FastOnJobHomeFragment
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.PartTimeHomeFragment
import dorvovia.app1111.view.home.WelcomePage.WelcomeMainPage
import dorvovia.app1111.view.newResume.ResumeMainFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import tw.com.torrovik.IMAndroidSdk.data.IMData
import tw.com.torrovik.IMAndroidSdk.utility.IMIntentCode

/**
 * The one activity that hosts every screen: the fragment container, the bottom tab bar, the floating call icon
 * and the progress overlay. Pages are switched in R.id.container through FragmentSwitchManager.
 */
class MainActivity : BaseActivity() {

    /**
     * Set in onCreate; bottomTabBar checks isInitialized first, so it can be read before that and
     * returns null.
     */
    lateinit var binding: ActivityMainBinding

    val viewModel: SharedViewModel by lazy(MainActivitySharedViewModelProvider(this, null, null, null))

    /**
     * The app-wide re-login events (appModule's single MutableSharedFlow<ReLoginEvent>).
     */
    @Suppress("UNCHECKED_CAST")
    val reLoginEvents: MutableSharedFlow<ReLoginEvent> by lazy {
        // invoke() gives an untyped value that is cast to the generic flow type; the element type
        // cannot be checked at runtime, hence the suppression.
        MainActivityMutableSharedFlowProvider(this, null, null).invoke() as MutableSharedFlow<ReLoginEvent>
    }

    val voipMessageService: IVoIPMessageService by lazy(MainActivityVoIPMessageServiceProvider(this, null, null))

    /**
     * Held so onDestroy can stop the observer started in onCreate.
     */
    private var bottomTabBarObserver: HomeBottomTabBarObserver? = null

    /** 無網路時顯示 NoNetworkDialog，網路恢復時關閉 */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Network callbacks arrive off the main thread, so fragment work is posted with
        // runOnUiThread; when no dialog with this tag is found, nothing is dismissed.
        override fun onAvailable(network: Network) = runOnUiThread {
            (supportFragmentManager.findFragmentByTag(NoNetworkDialog::class.java.simpleName) as? NoNetworkDialog)?.dismissSafe()
        }

        // Each lost default network shows a new NoNetworkDialog.
        override fun onLost(network: Network) = runOnUiThread { NoNetworkDialog().show(supportFragmentManager) }
    }

    //------------------------------------------------------------------------------------------
    // AI 助理 WebSocket / 語音服務

    private val _aiAssistantWebSocketServiceFlow = MutableStateFlow<AIAssistantWebSocketService?>(null)
    /**
     * Null until onServiceConnected publishes the service, and null again after
     * onServiceDisconnected.
     */
    val aiAssistantWebSocketServiceFlow: StateFlow<AIAssistantWebSocketService?> =
        _aiAssistantWebSocketServiceFlow.asStateFlow()

    /**
     * The getter gets its own JVM name because the explicit getAiAssistantWebSocketService below
     * would otherwise have the same JVM signature.
     */
    val aiAssistantWebSocketService: AIAssistantWebSocketService?
        @JvmName("aiAssistantWebSocketService")
        get() = _aiAssistantWebSocketServiceFlow.value

    fun getAiAssistantWebSocketService(): AIAssistantWebSocketService? = aiAssistantWebSocketService

    private val _aiAssistantVoiceServiceFlow = MutableStateFlow<AIAssistantVoiceService?>(null)
    val aiAssistantVoiceServiceFlow: StateFlow<AIAssistantVoiceService?> = _aiAssistantVoiceServiceFlow.asStateFlow()

    val aiAssistantVoiceService: AIAssistantVoiceService?
        get() = _aiAssistantVoiceServiceFlow.value

    /**
     * True from a successful bindService or onServiceConnected until a disconnect or onDestroy;
     * startAIAssistantVoiceService uses it to avoid binding twice.
     */
    var isAIAssistantVoiceServiceBind = false
        private set

    /**
     * Unlike the voice flag, onServiceConnected never sets this; only bindService's result,
     * onServiceDisconnected and onDestroy change it.
     */
    private var isAIAssistantWebSocketServiceBind = false

    private val aiAssistantWebSocketConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type leaves the flow at its current value.
            val webSocketService = (service as? AIAssistantWebSocketService.AIAssistantBinder)?.service ?: return
            _aiAssistantWebSocketServiceFlow.value = webSocketService
            // Collectors of the flow receive the service before connect(this) is called on it.
            webSocketService.connect(this@MainActivity)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // With the flag cleared, a later startAIAssistantWebSocketService call binds again.
            isAIAssistantWebSocketServiceBind = false
            _aiAssistantWebSocketServiceFlow.value = null
        }
    }

    private val aiAssistantVoiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val voiceService = (service as? AIAssistantVoiceService.AIAssistantVoiceBinder)?.service ?: return
            isAIAssistantVoiceServiceBind = true
            _aiAssistantVoiceServiceFlow.value = voiceService
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isAIAssistantVoiceServiceBind = false
            _aiAssistantVoiceServiceFlow.value = null
        }
    }

    fun startAIAssistantWebSocketService() {
        // bindService returns false when the service cannot be bound; the flag then stays false
        // and the next call tries again.
        if (isAIAssistantWebSocketServiceBind) return
        isAIAssistantWebSocketServiceBind = bindService(
            Intent(this, AIAssistantWebSocketService::class.java),
            aiAssistantWebSocketConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun startAIAssistantVoiceService() {
        if (isAIAssistantVoiceServiceBind) return
        isAIAssistantVoiceServiceBind = bindService(
            Intent(this, AIAssistantVoiceService::class.java),
            aiAssistantVoiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * 等待指定的服務就緒後執行 onFetchService；逾時或失敗交給 onFailed
     */
    fun <T : Service> launchWithService(
        serviceClass: Class<T>,
        onFetchService: (T) -> Unit,
        onFailed: (Exception) -> Unit = {},
    ) {
        // Runs on lifecycleScope, so the wait is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            // Class.cast throws ClassCastException when the delivered service is of another class.
            launchWithServiceBody(
                serviceClass,
                this@MainActivity,
                { service -> onFetchService(serviceClass.cast(service)!!) },
                onFailed
            )
        }
    }

    /**
     * WebSocket 服務就緒時帶入服務，無法取得時帶入 null
     */
    fun withAIAssistantServiceReady(block: (AIAssistantWebSocketService?) -> Unit) {
        // On failure block still runs, with null, so the caller handles both outcomes in one
        // place.
        launchWithService(
            AIAssistantWebSocketService::class.java,
            onFetchService = { block(it) },
            onFailed = {
                Timber.w(it, "AI Assistant WebSocket Service not ready")
                block(null)
            }
        )
    }

    //------------------------------------------------------------------------------------------
    // Bottom tab bar

    val bottomTabBar: HomeBottomTabBar?
        @JvmName("bottomTabBar")
        get() = if (::binding.isInitialized) binding.bottomTabBar else null

    /**
     * The property's getter is renamed for the JVM so that this function can keep the Java name
     * getBottomTabBar.
     */
    fun getBottomTabBar(): HomeBottomTabBar? = bottomTabBar

    val bottomTabBarHeight: Int
        /**
         * Renamed for the same reason; the height is 0 when the bar is missing or not VISIBLE.
         */
        @JvmName("bottomTabBarHeight")
        get() = bottomTabBar?.takeIf { it.isVisible }?.height ?: 0

    fun getBottomTabBarHeight(): Int = bottomTabBarHeight

    private val onTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(type: TabBarType): Boolean {
            // The observer selects the tab of the page already on top (e.g. after going back), so
            // that page is kept as it is.
            val current = FragmentSwitchManager.getCurrentFragment(this@MainActivity)
            // A top page that is not a BelongsToHomeTab casts to null, which never equals a tab
            // type, so the tab is switched.
            if ((current as? BelongsToHomeTab)?.tabBarType != type) {
                switchTab(type)
            }
            // Returns true whether or not the page was switched.
            return true
        }

        override fun onTabReselected(type: TabBarType) {
            // Reselecting always builds the tab's page again, even when it is already on top.
            switchTab(type)
        }
    }

    /**
     * 依目前的 App 模式回傳首頁
     */
    fun getHomePage(): Fragment = when (AppModeHelper.getAppMode()) {
        // NONE falls back to the full-time home page.
        AppMode.NONE, AppMode.FULL_TIME -> HomeFragment()
        AppMode.PART_TIME -> PartTimeHomeFragment()
        AppMode.FAST_ON_JOB -> FastOnJobHomeFragment.newInstance()
    }

    /**
     * 首頁為 root，其他分頁疊在首頁之上
     */
    private fun switchTab(type: TabBarType) {
        if (type == TabBarType.HOME) {
            // Home is not stacked: the back stack is cleared down to a newly built home page.
            FragmentSwitchManager.clearBackstack(this, getHomePage())
            return
        }
        // Every switch builds a new page instance; any tab type not listed opens the grid menu.
        val page: Fragment = when (type) {
            TabBarType.MESSAGE -> NoticeMessageFragment().apply { setBottomBar(true) }
            TabBarType.SEARCH -> SearchFragment.newInstance(isShowBottomBar = true)
            // The resume page needs a signed-in user, as its other callers check first.
            TabBarType.RESUME -> if (PreferenceHelper.isLogin()) ResumeMainFragment().apply { setData(true) } else LoginFragment()
            TabBarType.APPLICATION_BOX -> ApplicationBoxFragment.newInstance(isHomeTab = true, showBack = false)
            else -> HomeGridMenuFragment.newInstance(HomeGridMenuFragment.FromPage.HomePage)
        }
        // Cleared before pushing, so pages of the previous tab do not stay under the new one.
        FragmentSwitchManager.clearBackstack(this)
        FragmentSwitchManager.gotoNextPage(this, page)
    }

    //------------------------------------------------------------------------------------------
    // Observers

    internal suspend fun observeTask1_launch() = observeProgressBarVisible()

    internal suspend fun observeTask2_launch() = observeBottomTabBarVisible()

    internal suspend fun observeTask3_launch() = observeApplicationBoxBadge()

    internal suspend fun observeTask4_launch() = observeMemberBadge()

    internal suspend fun observeTask5_launch() = observeResumeTabBadge()

    internal suspend fun observeTask6_launch() = observeSystemMessageBadge()

    internal suspend fun observeTask7_launch() = observeReLogin()

    internal suspend fun observeTask8_launch() = observeVoipMessage()

    /**
     * 通話中 (MumbleService 有通話狀態) 顯示浮動通話圖示，並跟著通話對象與狀態更新
     */
    private fun observeCallState() {
        // A tap on the floating icon brings the call screen back.
        binding.callIconView.setOnClick { startActivity(Intent("com.1111.call.FullScreen").setPackage(packageName)) }
        // filterNotNull drops null call info, so the avatar collector only receives real values.
        lifecycleScope.launch { MumbleService.callInfoFlow.filterNotNull().collect(ObserveDataAvatarCollector(this@MainActivity)) }
        // The status collector receives every value, null included.
        lifecycleScope.launch { MumbleService.callStatusFlow.collect(ObserveDataStatusCollector(this@MainActivity)) }
        lifecycleScope.launch {
            // Mapping to a boolean and dropping repeats makes the minimized collector run only
            // when a call starts or ends; e.g. statuses A, B, null deliver true, then false.
            MumbleService.callStatusFlow.map { it != null }.distinctUntilChanged()
                .collect(ObserveDataMinimizedCollector(this@MainActivity))
        }
    }

    //------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bottomTabBar.applyConfig(CustomThemeHelper.getHomeTabBarConfig(this))
        binding.bottomTabBar.setOnTabSelectedListener(onTabSelectedListener)

        // The observers collect before the tab bar observer's first sync emits its visibility.
        lifecycleScope.launchObserverTasks(this)
        // Needs binding, so it runs after inflation.
        observeCallState()

        // The launch intent's links are stored before the home page is placed, so they are there
        // when that page reads them.
        handleExtras(intent)

        // On recreation the fragment manager restores the existing pages, so none are added again.
        if (savedInstanceState == null) {
            FragmentSwitchManager.initPage(this, getHomePage())
            // 第一次開啟 App 先顯示歡迎頁
            if (DataManager.getInstance(this).getData(DataManagerKey.IS_HAS_WELCOMED, true) != true) {
                // Any stored value other than true, null included, puts the welcome page above
                // home.
                FragmentSwitchManager.gotoNextPage(this, WelcomeMainPage.newInstance(false))
            }
        }

        // Started once the initial pages are in place; its listener is built around viewModel.
        bottomTabBarObserver = HomeBottomTabBarObserver(supportFragmentManager, R.id.container, binding.bottomTabBar)
            .also { it.start(BottomTabBarVisibilityListener(viewModel)) }

        // Both bindings made here are released in onDestroy.
        startAIAssistantWebSocketService()
        startAIAssistantVoiceService()

        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        // The callback only reports changes, so the current state is checked once: no active
        // network shows the dialog at once.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        if (connectivityManager.activeNetwork == null) NoNetworkDialog().show(supportFragmentManager)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls see the new intent.
        setIntent(intent)
        // The home page reads the link when its view is created, so it is created again.
        if (handleExtras(intent)) {
            // Only done when a deep link or notice URL was stored; a push with just a web link or
            // chat opens over the top page instead.
            FragmentSwitchManager.clearBackstack(this, getHomePage(), forceReplace = true)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { restartAiAssistantVoiceServiceIfDisconnected(this@MainActivity) }
    }

    override fun onDestroy() {
        getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(networkCallback)
        bottomTabBarObserver?.stop()
        bottomTabBarObserver = null
        // Unbinding a connection that is not bound throws IllegalArgumentException, so each unbind
        // is guarded by its flag.
        if (isAIAssistantWebSocketServiceBind) {
            unbindService(aiAssistantWebSocketConnection)
            isAIAssistantWebSocketServiceBind = false
        }
        if (isAIAssistantVoiceServiceBind) {
            unbindService(aiAssistantVoiceConnection)
            isAIAssistantVoiceServiceBind = false
        }
        super.onDestroy()
    }

    /**
     * 外部連結與推播：LogoActivity 帶來的 external_deeplink_key (或推播的捷徑 data) 存入 GlobalCache，推播的
     * notice_url 存入 URL_FRAGMENT_CODE；兩者都由首頁 (HomeBaseFragment) 讀取後導頁。推播的登入連結、網頁
     * (notice_web) 與聊天 (_im_data) 在頁面就緒後開在最上層的頁面之上。
     *
     * @return 是否帶有需要導頁的資料
     */
    private fun handleExtras(intent: Intent?): Boolean {
        // An intent with data but no extras returns false here without reading intent.data.
        val extras = intent?.extras ?: return false
        var hasLink = false
        // EXTERNAL_DEEPLINK_KEY is used before intent.data; a Uri or String is taken, any other
        // type is ignored, and an empty string stores nothing.
        when (val deepLink = extras.get(Parameter.EXTERNAL_DEEPLINK_KEY) ?: intent.data) {
            is Uri -> deepLink.toString()
            is String -> deepLink
            else -> null
        }?.takeIf { it.isNotEmpty() }?.let {
            GlobalCache.saveDeepLink(it)
            hasLink = true
        }
        extras.getString(Parameter.NOTICE_URL)?.takeIf { it.isNotEmpty() }?.let {
            DataManager.getInstance(this).setData(DataManagerKey.URL_FRAGMENT_CODE, it)
            hasLink = true
        }
        // The title is stored and also passed to openWebLink below.
        val title = extras.getString(Parameter.NOTICE_TITLE)?.takeIf { it.isNotEmpty() }
        title?.let { DataManager.getInstance(this).setData(DataManagerKey.NOTICE_TITLE, it) }
        // 登入連結經 openWebLink 取得自動登入網址；notice_web 為推播帶的網頁
        (extras.getString(Parameter.NOTICE_AUTO_LOGIN_URL) ?: extras.getString(Parameter.NOTICE_WEB))?.takeIf { it.isNotEmpty() }?.let { url ->
            onTopPage { DeepLinkHelper.INSTANCE.openWebLink(it, url, title) }
        }
        (extras.getSerializable(IMIntentCode.KEY_IM_DATA) as? IMData)?.let { im ->
            onTopPage { FragmentSwitchManager.gotoNextPage(this, IMDetailFragment.newInstance(false, im.companyId, im.jobNo)) }
        }
        // True only when a deep link or notice URL was stored; web links and chat data do not
        // count.
        return hasLink
    }

    /** Runs [open] with the page on top once the activity is resumed (the start's pages are in place). */
    private fun onTopPage(open: (JobBaseFragment) -> Unit) {
        lifecycleScope.launch {
            // withResumed runs once the activity is at least resumed; a top page that is not a
            // JobBaseFragment skips open.
            withResumed { (FragmentSwitchManager.getCurrentFragment(this@MainActivity) as? JobBaseFragment)?.let(open) }
        }
    }

    //------------------------------------------------------------------------------------------

    fun showResumeImportingIcon(isVisible: Boolean) {
        viewModel.updateResumeImportingVisible(isVisible)
    }

    /** Dark status-bar icons over a light page when [isLightBar], light icons otherwise. */
    fun changeStatusBarIcon(isLightBar: Boolean) {
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLightBar
    }

    /**
     * (FCM) 依性別 (1 男、2 女) 與年齡區間訂閱 topic
     */
    fun registerFirebaseAgeTopic(age: Int, sex: Int) {
        // A sex value other than 1 or 2 subscribes to nothing.
        val topics = when (sex) {
            1 -> listOf(
                FirebaseTopic.TOPIC_MALE_20, FirebaseTopic.TOPIC_MALE21_30, FirebaseTopic.TOPIC_MALE31_40,
                FirebaseTopic.TOPIC_MALE41_50, FirebaseTopic.TOPIC_MALE51_60, FirebaseTopic.TOPIC_MALE_61
            )

            2 -> listOf(
                FirebaseTopic.TOPIC_FEMALE_20, FirebaseTopic.TOPIC_FEMALE21_30, FirebaseTopic.TOPIC_FEMALE31_40,
                FirebaseTopic.TOPIC_FEMALE41_50, FirebaseTopic.TOPIC_FEMALE51_60, FirebaseTopic.TOPIC_FEMALE_61
            )

            else -> return
        }
        // Example: age 35 gives index 2, so sex 1 subscribes to TOPIC_MALE31_40; ages of 20 and
        // below, zero or negative included, give index 0.
        val index = when {
            age <= 20 -> 0
            age <= 30 -> 1
            age <= 40 -> 2
            age <= 50 -> 3
            age <= 60 -> 4
            else -> 5
        }
        // Only the one topic is added; earlier topics stay until unregisterFirebaseAgeTopic
        // removes them.
        FirebaseMessaging.getInstance().subscribeToTopic(topics[index])
    }

    /**
     * (FCM) 解除所有年齡與性別 topic
     */
    fun unregisterFirebaseAgeTopic() {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // All twelve topics are unsubscribed whether or not they were subscribed.
        listOf(
            FirebaseTopic.TOPIC_MALE_20, FirebaseTopic.TOPIC_MALE21_30, FirebaseTopic.TOPIC_MALE31_40,
            FirebaseTopic.TOPIC_MALE41_50, FirebaseTopic.TOPIC_MALE51_60, FirebaseTopic.TOPIC_MALE_61,
            FirebaseTopic.TOPIC_FEMALE_20, FirebaseTopic.TOPIC_FEMALE21_30, FirebaseTopic.TOPIC_FEMALE31_40,
            FirebaseTopic.TOPIC_FEMALE41_50, FirebaseTopic.TOPIC_FEMALE51_60, FirebaseTopic.TOPIC_FEMALE_61,
        ).forEach { firebaseMessaging.unsubscribeFromTopic(it) }
    }

    fun facebookLogEvent(event: String, bundle: Bundle) {
        // A new logger is created on each call.
        AppEventsLogger.newLogger(this).logEvent(event, bundle)
    }
}
