package dorvovia.app1111.view.NoticeMessage

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Service.AIAssistantVoiceService
import dorvovia.app1111.Service.AIAssistantWebSocketService
import dorvovia.app1111.manager.FragmentSwitchManager
import com.lorderel.CustomLib.framework.DataManager
import dorvovia.app1111.MainActivity
import dorvovia.app1111.StartApp
import dorvovia.app1111.tap
import dorvovia.app1111.Utils.DataManagerKey
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import tw.com.torrovik.IMAndroidSdk.InstantMessageService
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils

/**
 * The running program signed in, on its messages tab. The services the app binds (the AI assistant's) are created
 * from the manifest and bound by Robolectric (robolectric.bindRealServices), and the intents the app sends the IM
 * service with startService are handed to that service as the system would.
 */
class MessageTabHarness(val server: StubServer) {
    private val app: Application = RuntimeEnvironment.getApplication()
    /** The assistant's service as MainActivity bound it (created by Robolectric from the manifest). */
    val aiService: AIAssistantWebSocketService get() = checkNotNull(activity.aiAssistantWebSocketService) { "assistant service not bound" }
    private val imService: InstantMessageService by lazy { Robolectric.buildService(InstantMessageService::class.java).create().get() }
    private var startId = 0

    init {
        // The assistant's socket is cached for the process (AIAssistantWebSocketFactory, internal to the app's
        // module) and the speech client builds its request once: a new process, which each test stands for, has
        // neither, so both are made afresh for this test's server.
        releaseAssistantSocket()
        // The IM service keeps whether its hub runs in static fields; a new process starts with none running.
        InstantMessageService.isServiceStarted = false
        InstantMessageService.isRoomConnected = false
        // An exception no thread catches ends the test process (Crashlytics' handler): it is printed first, so the
        // report names it.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            System.err.println("uncaught in ${t.name}:"); e.printStackTrace()
            handler?.uncaughtException(t, e)
        }
        val voice = com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl.instance
        voice.javaClass.getDeclaredField("webSocketRequest\$delegate").apply { isAccessible = true }
            .set(voice, lazy { okhttp3.Request.Builder().url(com.lorderel.newapi.core.ApiBase.url("wss://speech.example/ws")).build() })
        // MainActivity binds the assistant's two services as on a device: Robolectric creates the manifest's service and
        // delivers its own binder (setComponentNameAndServiceForBindService would hand one binder to every bindService).
        System.setProperty(REAL_SERVICES, "true")
    }

    /** The program started as on a device (LogoActivity syncs the start data, then MainActivity), past its welcome. */
    val activity: MainActivity = run {
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        StartApp.launchToMain(server)
    }
    lateinit var talentNo: String
    val userId = "amy@example.com"

    /** Ends a test: the assistant's socket closed and dropped, then the server and the Koin MainApplication started. */
    fun stop() {
        IMServiceUtils.stop(activity)
        idleUntil(500) { false }
        activity.aiAssistantWebSocketService?.disconnect()
        releaseAssistantSocket()
        System.clearProperty(REAL_SERVICES)
        dorvovia.app1111.view.JobDetail.ScreenHarness.stop(server)
    }

    private companion object { const val REAL_SERVICES = "robolectric.bindRealServices" }

    private fun releaseAssistantSocket() {
        val factory = Class.forName("com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketFactory")
        factory.getMethod("release").invoke(factory.getField("INSTANCE").get(null))
    }

    /** Registers the account on the server and signs it in on the login page (which starts the IM service for it). */
    fun signIn(): String {
        talentNo = dorvovia.app1111.view.JobDetail.ScreenHarness.signIn(server, activity, { idleUntil(done = it) }, userId, "secret1")
        return talentNo
    }

    /** Taps the messages tab in the tab bar. */
    fun tapMessagesTab() {
        awaitNoSnackbar()
        tap(activity.binding.bottomTabBar.findViewById(dorvovia.app1111.R.id.clMessageTab))
    }

    /** Waits until a snackbar shown over the page has gone, as a user waits before tapping under it. */
    fun awaitNoSnackbar() = check(idleUntil { all(activity.window.decorView).none { it is com.google.android.material.snackbar.Snackbar.SnackbarLayout && it.isShown } }) { "a snackbar stays" }

    /** Signs in and taps the messages tab; returns the message centre. */
    fun openMessages(): NoticeMessageFragment {
        signIn()
        tapMessagesTab()
        check(idleUntil { (current() as? NoticeMessageFragment)?.isResumed == true }) { "no message centre: ${current()}" }
        return current() as NoticeMessageFragment
    }

    /** Opens the member tab and taps its menu entry titled [titleRes] (a string of core_lib.R), scrolling the menu to it. */
    fun openFromMemberMenu(titleRes: Int) {
        dorvovia.app1111.view.JobDetail.ScreenHarness.tapTab(activity, dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType.MEMBER)
        dorvovia.app1111.view.Application.tapMenuItem(awaitPage(), titleRes)
    }

    /** Waits until the activity's loading cover is gone, as a user waits for the page before tapping. */
    fun awaitLoaded() = check(idleUntil { !activity.binding.clProgressLayout.isShown }) { "the page is still loading" }

    fun current(): Fragment? = FragmentSwitchManager.getCurrentFragment(activity)

    inline fun <reified T : Fragment> awaitPage(timeoutMs: Long = 10_000): T {
        check(idleUntil(timeoutMs) { (current() as? T)?.isResumed == true }) { "no ${T::class.simpleName}: ${current()}; missed ${server.misses}" }
        return current() as T
    }

    /** Runs the main looper (and the IM service's commands) until [done]. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            while (true) imService.onStartCommand(nextImCommand() ?: break, 0, ++startId)
            // The main looper's clock moves on with the wall clock, so delayed work runs as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (done() || System.currentTimeMillis() > deadline) break
            Thread.sleep(10)
        }
        return done()
    }

    /** The next intent the app sent the IM service (the other services' start intents are not run here). */
    private fun nextImCommand(): android.content.Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedService ?: return null
            if (next.component?.className == InstantMessageService::class.java.name) return next
        }
    }

    /** Has [list] bind its rows, then its window lay it out, and returns its row views as shown. */
    fun rows(list: RecyclerView): List<View> {
        layout(list)
        list.requestLayout()
        idleUntil(100) { false }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    /** The texts of the TextViews under [v] as its window laid it out (a view not in a window is laid out at 1080 px). */
    fun texts(v: View): List<String> {
        if (v.isAttachedToWindow) {
            dorvovia.app1111.settleLayout(v)
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            v.layout(0, 0, 1080, v.measuredHeight)
        }
        return find<android.widget.TextView>(v).map { it.text.toString() }
    }

    /** The views of class [T] under [v]. */
    inline fun <reified T : View> find(v: View): List<T> = all(v).filterIsInstance<T>()

    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
