/*
 * Builds and runs a queue of startup popups for a home fragment. show() fetches five kinds of
 * popup at once, sorts them by priority and walks through them by index. Each step writes a
 * Showing state; the collector started in observeState turns that state into a dialog through
 * displayPopup. The dialog callbacks then move the index forward until it passes the end, which
 * yields Completed. The fragment's view lifecycle pauses, resumes and finally destroys the run,
 * and two companion flags are shared by every instance in the process.
 */
package dorvovia.app1111.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Patterns
import android.view.View
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.repository.ActivityRepository
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ChkAppVerData
import com.lorderel.api.data.JobData.DeclarationData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.BuildConfig
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.Utils.DeclarationTimeUtils
import dorvovia.app1111.Utils.HttpUrl
import dorvovia.app1111.UtilsView.dialog.DeclarationDialog
import dorvovia.app1111.UtilsView.TutorialFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialContent
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.FastOnJobHomeFragment
import dorvovia.app1111.view.home.HomeBaseFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.PartTimeHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * The constructor reads fragment.viewLifecycleOwner, so an instance may only be created once the
 * fragment's view exists, or Fragment throws.
 */
class HomePagePopupManager(val fragment: HomeBaseFragment) : KoinComponent, DefaultLifecycleObserver {

    private val userPreference: UserPreference by inject()
    private val tutorialHelper: TutorialHelper by inject()
    private val apiManager: ApiManager by inject()
    private val activityRepository: ActivityRepository by inject()

    /**
     * SupervisorJob keeps one failing child, such as the tutorial save, from cancelling the state
     * collector. The main dispatcher keeps every queue field on one thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // === 快取的資料 ===
    private var _declarationData: DeclarationData? = null
    /**
     * A fetched result is cached only when it is non-null, because a null result is stored as null
     * and the next show() calls the API again.
     */
    private var _chkAppVerData: ChkAppVerData? = null

    // === 狀態管理 ===
    sealed interface State {
        data object Idle : State
        data object Loading : State
        data class Showing(val popup: PopupType) : State
        data object Completed : State
        data class Error(val throwable: Throwable) : State
    }

    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state.asStateFlow()

    // === Popup 類型定義（添加優先級）===
    sealed class PopupType(val priority: Int, val tag: String) {

        companion object {
            private const val TAG_UPDATE_ANNOUNCEMENT = "popup_update_announcement"
            private const val TAG_ADMIN_ANNOUNCEMENT = "popup_admin_announcement"
            private const val TAG_COVER_AD = "popup_cover_ad"
            private const val TAG_RETURN_DETAIL = "popup_return_detail"
            private const val TAG_FEATURE_PAGE = "popup_feature_page"
        }

        data class UpdateAnnouncementPopup(val data: ChkAppVerData, val isForce: Boolean): PopupType(1, TAG_UPDATE_ANNOUNCEMENT)
        data class AdminAnnouncementPopup(val data: DeclarationData, val userData: UserData?): PopupType(3, TAG_ADMIN_ANNOUNCEMENT)
        data class CoverAdSheet(val viewKey: JobActivityViewKey, val userData: UserData?): PopupType(2, TAG_COVER_AD)
        data class ReturnToDetailPopup(val data: String, val isJobDetail: Boolean): PopupType(5, TAG_RETURN_DETAIL)
        data class FeaturePage(val contents: List<TutorialContent>): PopupType(4, TAG_FEATURE_PAGE)
    }

    // === Popup 佇列管理 ===
    private val pendingPopups = mutableListOf<PopupType>()
    /**
     * currentIndex equal to pendingPopups.size means the queue is exhausted, and showCurrent then
     * reports Completed.
     */
    private var currentIndex = 0
    /**
     * isActive is false while the view is paused or destroyed, and showCurrent and displayPopup do
     * nothing while it is false.
     */
    private var isActive = false
    private var currentDialog: DialogFragment? = null
    private var onQueueCompleted: (() -> Unit)? = null

    /**
     * Registering here makes onPause, onResume and onDestroy follow the view lifecycle rather than
     * the fragment lifecycle.
     */
    init {
        Timber.d("初始化 ${this::class.java.simpleName}")
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        observeState()
    }

    // === 外部 API ===
    fun show(startFromTag: String? = null, onCompleted: (() -> Unit)? = null) {
        // A new run is refused while one is loading or on screen. Idle, Completed and Error all
        // allow a fresh start.
        if (_state.value is State.Loading || _state.value is State.Showing) {
            Timber.d("Popup 正在處理中")
            return
        }

        _state.value = State.Loading
        Timber.d("Popup 開始初始化")
        // onCompleted is held until showCurrent runs past the last popup. If fetching throws, the
        // state becomes Error and the callback is never invoked.
        onQueueCompleted = onCompleted

        scope.launch {
            try {
                val popups = fetchPopupData()
                setupQueue(popups, startFromTag)
            } catch (e: Throwable) {
                _state.value = State.Error(e)
            }
        }
    }

    /**
     * skipCurrent closes the open dialog and advances the index by one.
     */
    fun skipCurrent() {
        dismissCurrentDialog()
        showNext()
    }

    /**
     * Cancelling the scope also stops the state collector, so this instance no longer reacts to
     * state changes.
     */
    fun destroy() {
        Timber.d("清除 HomePagePopupManager")
        isActive = false
        dismissCurrentDialog()
        pendingPopups.clear()
        currentIndex = 0
        onQueueCompleted = null
        _state.value = State.Idle
        scope.cancel()
    }

    // === 資料取得（分開取得和建構）===

    private suspend fun fetchPopupData(): List<PopupType> {
        // Popups are gathered in fetch order here, because setupQueue sorts them by priority
        // afterwards.
        val popups = mutableListOf<PopupType>()

        // coroutineScope waits for all five fetches. If one throws, the others are cancelled and
        // the exception reaches the catch in show().
        coroutineScope {
            listOf(
                async { fetchUpdateAnnouncement() },
                async { fetchAdminAnnouncement() },
                async { fetchCoverAd() },
                async { fetchReturnDetail() },
                async { fetchFeaturePage() }
            )
                .awaitAll()
                .filterNotNull()
                .forEach { popups.add(it) }
        }

        return popups
    }

    suspend fun fetchUpdateAnnouncement(): PopupType.UpdateAnnouncementPopup? {
        // The app-version result is reused from the cache when present; otherwise it is fetched
        // and stored.
        val chkAppVerData = _chkAppVerData ?: fetchAppVersion().also { _chkAppVerData = it }
        return chkAppVerData?.toUpdateAnnouncementPopup()
    }

    suspend fun fetchAdminAnnouncement(): PopupType.AdminAnnouncementPopup? {
        // The admin announcement is offered only when DeclarationTimeUtils reports a different day
        // and no declaration dialog has been dismissed yet in this process.
        if (!DeclarationTimeUtils.isDifferentDay() || hasShowDeclare) return null

        val declarationData = _declarationData ?: fetchDeclaration().also { _declarationData = it }
        return declarationData?.toAdminAnnouncementPopup()
    }

    suspend fun fetchCoverAd(): PopupType.CoverAdSheet? {
        // 根據 Fragment 類型直接決定 viewKey
        val viewKey = when (fragment) {
            is HomeFragment -> JobActivityViewKey.TAB_HOME_FULL_TIME
            is PartTimeHomeFragment -> JobActivityViewKey.TAB_HOME_PART_TIME
            is FastOnJobHomeFragment -> JobActivityViewKey.TAB_HOME_FAST_ON_JOB
            else -> return null  // 不支援的 Fragment 類型
        }

        // A cover ad is queued only if the repository holds an activity for the fragment's view
        // key.
        return if (activityRepository.hasActivityByViewKey(viewKey)) {
            PopupType.CoverAdSheet(viewKey, UserPreference.getUserData())
        } else null
    }

    fun fetchReturnDetail(): PopupType.ReturnToDetailPopup? {
        // The saved detail payloads are read and then erased before a popup is built. They are
        // therefore consumed even if the dialog is later skipped.
        if (!PreferenceHelper.shouldShowReturnDetailAlert || hasShowReturnDetail) return null

        val jobData = PreferenceHelper.jobDetailFragmentData
        val companyData = PreferenceHelper.companyDetailFragmentData

        // 清除資料
        PreferenceHelper.jobDetailFragmentData = ""
        PreferenceHelper.companyDetailFragmentData = ""

        // Job data wins when both payloads are set. For example, job "{…}" with company "{…}"
        // gives ReturnToDetailPopup(job, true).
        return when {
            jobData.isNotEmpty() -> PopupType.ReturnToDetailPopup(jobData, true)
            companyData.isNotEmpty() -> PopupType.ReturnToDetailPopup(companyData, false)
            else -> null
        }
    }

    suspend fun fetchFeaturePage(): PopupType.FeaturePage? {
        // requireContext throws if the fragment is not attached when this fetch runs.
        val context = fragment.requireContext()

        // 根據當前 Fragment 的具體類型決定對應的 Page
        val page = when (fragment) {
            is HomeFragment -> Page.HOME_FULL
            is PartTimeHomeFragment -> Page.HOME_PART_TIME
            is FastOnJobHomeFragment -> Page.HOME_FAST_ON_JOB
            else -> return null  // 如果不是任何已知的 Home Fragment，返回 null
        }

        // Only tutorials not yet marked as watched for this page are returned. An empty result
        // means no feature page is shown.
        val tutorialContents = tutorialHelper.getUnwatchedTutorials(context, page)

        return if (tutorialContents.isEmpty()) null else PopupType.FeaturePage(tutorialContents)
    }

    // === 資料轉換（分開建構）===

    private fun ChkAppVerData.toUpdateAnnouncementPopup(): PopupType.UpdateAnnouncementPopup? {
        // Status 1 gives an optional update and status 2 a forced one. Any other status gives no
        // update popup at all.
        val isForce = when (status) {
            1 -> false
            2 -> true
            else -> null
        } ?: return null
        return PopupType.UpdateAnnouncementPopup(this, isForce)
    }

    private fun DeclarationData.toAdminAnnouncementPopup() =
        PopupType.AdminAnnouncementPopup(this, UserPreference.getUserData())

    // === 佇列管理 ===

    private fun setupQueue(popups: List<PopupType>, startFromTag: String?) {
        // sortedBy is stable, so popups with equal priority keep their fetch order.
        pendingPopups.apply {
            clear()
            addAll(popups.sortedBy { it.priority })
        }

        // An unknown or missing start tag falls back to the first popup. For example, queue
        // [update(1), feature(4)] with tag "popup_feature_page" starts at index 1.
        currentIndex = if (startFromTag != null) {
            pendingPopups.indexOfFirst { it.tag == startFromTag }
                .takeIf { it >= 0 } ?: 0
        } else 0

        // The queue is marked active before the first popup is shown, because showCurrent returns
        // early while isActive is false.
        isActive = true
        showCurrent()
    }

    private fun showCurrent() {
        if (!isActive) return

        // getOrNull turns an index past the end into completion instead of an exception.
        val currentPopup = pendingPopups.getOrNull(currentIndex)
        if (currentPopup != null) {
            _state.value = State.Showing(currentPopup)
        } else {
            _state.value = State.Completed
            // The completion callback is cleared right after it runs, so it fires once per show().
            onQueueCompleted?.invoke()
            onQueueCompleted = null
        }
    }

    private fun showNext() {
        currentIndex++
        showCurrent()
    }

    // === Popup 顯示（分開建構每種類型）===

    fun displayPopup(popup: PopupType) {
        // When the fragment cannot show a dialog, this returns without advancing. The Showing
        // state stays in place so onResume can display the popup again.
        if (!isActive || !fragment.isAdded || fragment.isStateSaved) return
        // The tag check stops a second copy when the same popup is displayed again, for example
        // from onResume while its dialog is still attached.
        if (fragment.childFragmentManager.findFragmentByTag(popup.tag) != null) return

        val context = fragment.requireContext()
        val activity = fragment.baseActivity
        // Clearing currentDialog before showNext means a later dismissCurrentDialog will not touch
        // a dialog that has already closed.
        val dismissCallback = { currentDialog = null; showNext() }

        Timber.d("顯示的 Popup: ${popup.tag}")

        // buildCoverAdDialog may return null, and then no dialog is shown.
        currentDialog = when (popup) {
            is PopupType.UpdateAnnouncementPopup -> buildUpdateAnnouncementDialog(popup, context, activity!!, dismissCallback)
            is PopupType.AdminAnnouncementPopup  -> buildAdminAnnouncementDialog(popup, dismissCallback)
            is PopupType.CoverAdSheet            -> buildCoverAdDialog(popup, dismissCallback)
            is PopupType.ReturnToDetailPopup     -> buildReturnToDetailDialog(popup, context, activity!!, dismissCallback)
            is PopupType.FeaturePage             -> buildFeaturePageDialog(popup, context, dismissCallback)
        }.also { it?.show(fragment.childFragmentManager, popup.tag) }
    }

    // === Dialog 建構（每種 popup 獨立一個函式）===

    private fun buildUpdateAnnouncementDialog(
        popup: PopupType.UpdateAnnouncementPopup,
        context: Context,
        activity: Activity,
        dismissCallback: () -> Unit
    ): DialogFragment {

        // The store link from the response is used, with the default Play link when it is blank. A
        // forced update also finishes the activity after opening the store, and any failure is
        // logged to Timber and Crashlytics.
        fun navigateToGooglePlay() {
            runCatching {
                val url = popup.data.store.ifBlank { HttpUrl.MY_APP_GOOGLE_PLAY }
                val intentToGooglePlay = Intent(Intent.ACTION_VIEW, url.toUri())
                activity.startActivity(intentToGooglePlay)
                if (popup.isForce) activity.finish()
            }.onFailure {
                Timber.e(it)
                Firebase.crashlytics.recordException(it)
            }
        }

        // A forced update shows a single button with the confirm text. An optional update shows a
        // cancel button and an "update now" button.
        return PromptMessageDialog.newInstanceWithDefaultStyle(
            context = context,
            title = getTranslatedText(R.string.home_reminderMessage),
            message = popup.data.message,
            cancelText = if (!popup.isForce) getTranslatedText(R.string.home_reluctantlyCancel) else "",
            confirmText = if (popup.isForce) getTranslatedText(R.string.g_sure) else getTranslatedText(R.string.home_updateNow),
            isSingleButton = popup.isForce,
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback{
            // Cancel does not advance the queue itself; the queue moves on only through onDismiss.
            override fun onCancel(isChecked: Boolean) {
                super.onCancel(isChecked)
            }

            override fun onConfirm(isChecked: Boolean) {
                navigateToGooglePlay()
            }

            override fun onDismiss() {
                dismissCallback.invoke()
            }

            override fun onSingleButton(isChecked: Boolean) {
                navigateToGooglePlay()
            }
        })
    }

    private fun buildAdminAnnouncementDialog(
        popup: PopupType.AdminAnnouncementPopup,
        dismissCallback: () -> Unit
    ): DialogFragment {
        // This dialog cannot be cancelled by the user, so it advances only through its four button
        // callbacks.
        return DeclarationDialog.newInstance(
            userData = popup.userData,
            declarationData = popup.data,
            hasCloseButton = true,
            hideCheckBox = false,
            isCancelable = false
        ).setCallback(object : DeclarationDialog.DeclarationCallback {

            override fun onCancel() = dismissCallback.invoke()

            override fun onConfirm() = dismissCallback.invoke()

            override fun onClose() = dismissCallback.invoke()

            override fun onSingleAction() = dismissCallback.invoke()

            // Setting the process-wide flag here keeps fetchAdminAnnouncement from offering the
            // declaration again in this process.
            override fun onDismiss() {
                hasShowDeclare = true
            }

            override fun onJumpToPage(data: String) =
                fragment.declaration(data)

            // Strings that match Patterns.WEB_URL open as web links, and anything else is passed
            // to the deep-link handler.
            override fun onHandleDeepLink(data: String) {
                if (Patterns.WEB_URL.matcher(data).matches()) {
                    DeepLinkHelper.INSTANCE.openWebLink(fragment, data)
                } else {
                    DeepLinkHelper.INSTANCE.handleDeepLink(fragment, data)
                }
            }
        })
    }

    /**
     * The sheet callback receives this manager as well as the advance lambda.
     */
    private fun buildCoverAdDialog(popup: PopupType.CoverAdSheet, dismissCallback: () -> Unit): DialogFragment? {
        return ActivitySheetManager.buildActivitySheetDialog(
            viewKey = popup.viewKey,
            callback = ActivitySheetCallback({ dismissCallback.invoke() }, this)
        )
    }

    private fun buildReturnToDetailDialog(
        popup: PopupType.ReturnToDetailPopup,
        context: Context,
        activity: BaseActivity,
        dismissCallback: () -> Unit
    ): DialogFragment {

        // The job payload is read with the keys CompanyName and Position, and the company payload
        // with companyName. For example, {"CompanyName":"A","Position":"B"} shows the "last
        // visited" text followed by 【A】 and 【B】 on separate lines.
        val jsonObject = JSONObject(popup.data)
        var content = ""

        if (popup.isJobDetail) content = getTranslatedText(R.string.home_lastVisited) + "\n" +
                "【" + jsonObject.optString("CompanyName", "No Company Name") + "】" +  "\n" +
                "【" + jsonObject.optString("Position", "No Job Name") + "】"
        else content = getTranslatedText(R.string.home_lastVisited) + "\n" +
                "【" + jsonObject.optString("companyName", "No Company Name") + "】"

        return PromptMessageDialog.newInstanceWithDefaultStyle(
            context,
            getTranslatedText(R.string.home_returnToLastScreen),
            content,
            getTranslatedText(R.string.home_noLongerAppeared),
            getTranslatedText(R.string.home_doNotGoForNow),
            getTranslatedText(R.string.home_goToScreen),
        ).setCallback(ReturnToDetailCallback(popup, this, activity, context, jsonObject, dismissCallback))
    }

    private fun buildFeaturePageDialog(
        popup: PopupType.FeaturePage,
        context: Context,
        dismissCallback: () -> Unit
    ): DialogFragment {
        // All unwatched tutorials become pages of one image section, each with a custom button.
        val tutorialUIUseCase = TutorialUIUseCase(fragment.childFragmentManager)
        val sections = listOf(
            TutorialSection.Image(
                popup.contents.map { TutorialSection.Page.WithCustomButton(it.drawableResId) }
            )
        )

        return tutorialUIUseCase.createTutorial(sections).setCallback(object : TutorialFragment.Callback {
            override fun onDismiss() = dismissCallback.invoke()
        }).also {
            // The drawables are saved as watched as soon as the dialog is built, not when the user
            // finishes viewing it.
            scope.launch {
                tutorialHelper.saveWatchedDrawableIds(context, popup.contents.toDrawableIds())
            }
        }
    }

    // === API 呼叫 ===

    private suspend fun fetchAppVersion(): ChkAppVerData? {
        // The listener-based API is wrapped into a suspend call. A result of any other type
        // resumes with null, and cancelling the coroutine does not stop the request.
        return suspendCancellableCoroutine<ChkAppVerData?> { continuation ->
            apiManager.getAppVersion(
                ApiAction.API_JOB_ACTION_GET_APPVERSION,
                BuildConfig.VERSION_NAME,
                Build.VERSION.RELEASE,
                object : ConnectListener {
                    override fun onResult(data: ResultHttpData) {
                        continuation.resume(data.rtnData as? ChkAppVerData)
                    }
                }
            )
        }
    }

    private suspend fun fetchDeclaration(): DeclarationData? {
        return suspendCancellableCoroutine<DeclarationData?> { continuation ->
            apiManager.getDeclaration(
                ApiAction.API_JOB_ACTION_DECLARATION,
                object : ConnectListener {
                    override fun onResult(data: ResultHttpData) {
                        // Elements of the returned array that are not DeclarationData are dropped
                        // before a valid one is chosen.
                        val list = (data.rtnData as? Array<*>)?.filterIsInstance<DeclarationData>()
                        continuation.resume(list?.findValidDeclaration())
                    }
                }
            )
        }
    }

    /**
     * The current time is taken in seconds, the same unit as expiryDate, and 0 means no expiry.
     * The list is searched from the end: now=1000 with [A exp 0, B exp 900] checks B, which has
     * expired, then returns A.
     */
    private fun List<DeclarationData>.findValidDeclaration(): DeclarationData? {
        val now = System.currentTimeMillis() / 1000
        return asReversed().firstOrNull { data ->
            data.expiryDate == 0L || now < data.expiryDate
        }
    }

    // === 工具函式 ===

    private fun dismissCurrentDialog() {
        // A dialog that is detached or whose state is saved is not dismissed, but the reference is
        // cleared either way.
        currentDialog?.let { dialog ->
            if (dialog.isAdded && !dialog.isStateSaved) {
                dialog.dismissAllowingStateLoss()
            }
        }
        currentDialog = null
    }

    private fun getTranslatedText(@StringRes strRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }

    /**
     * Every log call sent through here uses the JOB_HOME log name and defaults to a click event.
     */
    fun callApiCatchLog(baseActivity: BaseActivity, event: CatchLogEvent = CatchLogEvent.CLICK, itemName: String, otd: String? = null) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = baseActivity,
            logName = CatchLogName.JOB_HOME,

            event = event,
            itemName = itemName,
            otd = otd)
    }

    /**
     * Fragment switching is handed to FragmentSwitchManager, with isAdd placed ahead of
     * transitionView in the call.
     */
    fun gotoNextPage(activity: FragmentActivity, fragment: BaseFragment, transitionView: View? = null, isAdd: Boolean = false) {
        FragmentSwitchManager.gotoNextPage(activity, fragment, isAdd, transitionView)
    }

    /**
     * StateFlow skips a value equal to the current one, so a repeated Showing of the same popup is
     * not redisplayed here. onResume covers that case itself.
     */
    private fun observeState() {
        scope.launch {
            state.collect { state ->
                // 狀態切換為顯示時才彈出對應的 Popup
                if (state is State.Showing) displayPopup(state.popup)
            }
        }
    }

    // === 查詢方法 ===

    fun getCurrentTag(): String? = pendingPopups.getOrNull(currentIndex)?.tag

    /**
     * Completed is reached only when the queue runs past its last popup; Error and Idle both count
     * as not completed.
     */
    fun isCompleted(): Boolean = _state.value is State.Completed

    // === Lifecycle ===

    override fun onDestroy(owner: LifecycleOwner) = destroy()

    /**
     * Pausing blocks new dialogs and queue steps, but a dialog already on screen stays open.
     */
    override fun onPause(owner: LifecycleOwner) {
        isActive = false
    }

    /**
     * On resume the current popup is redrawn. If the state already equals Showing(current), the
     * collector would not re-emit it, so displayPopup is called directly; otherwise showCurrent
     * publishes the state.
     */
    override fun onResume(owner: LifecycleOwner) {
        isActive = true
        if (pendingPopups.isNotEmpty() && currentIndex < pendingPopups.size) {
            val current = State.Showing(pendingPopups[currentIndex])
            if (_state.value == current) displayPopup(current.popup) else showCurrent()
        }
    }

    /**
     * These flags live in the companion, so all home fragments share them for the life of the
     * process.
     */
    companion object {
        private var hasShowDeclare = false
        var hasShowReturnDetail = false
    }
}
