package dorvovia.app1111

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.RemoteMessage
import com.lorderel.CustomLib.framework.DataManager
import dorvovia.app1111.Service.MyFirebaseMessagingService
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.desktopWidget.WidgetFindWorking
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.databinding.FragmentImDetailBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Search.SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.xmlpull.v1.XmlPullParser
import stubserver.ImHubRoutes
import stubserver.StubServer

/**
 * The app opened from outside (a widget, a launcher shortcut, an App Link, a push's notification) goes
 * through LogoActivity to MainActivity, whose home page opens the page the intent names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class LogoActivityEntryTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        server = StubServer.start()
        // Past the first run: the welcome pages were seen and a mode picked, so the home page opens at once.
        DataManager.getInstance(app).setData(DataManagerKey.IS_HAS_WELCOMED, true, true)
        AppModeHelper.setAppMode(AppMode.FULL_TIME, null)
    }

    @After fun stop() { stopKoin(); server.stop() }

    /** Opens the app with [launch] and returns the page it shows. */
    private fun open(launch: Intent): Fragment? {
        val main = StartApp.launchToMain(server, launch = launch)
        StartApp.settle(main, 1500)
        return FragmentSwitchManager.getCurrentFragment(main)
    }

    /** A tap on the part-time widget opens the job search. */
    @Test fun widgetTapOpensTheSearch() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetFindWorking::class.java, R.layout.widget_find_working)
        widgets.getViewFor(id).findViewById<View>(R.id.widgetRoot).performClick()

        assertTrue(open(shadowOf(app).nextStartedActivity) is SearchFragment)
    }

    /** The intent of the launcher shortcut [id] as the app declares it (res/xml/shortcuts.xml). */
    private fun shortcut(id: String): Intent {
        val xml = app.resources.getXml(R.xml.shortcuts)
        val ns = "http://schemas.android.com/apk/res/android"
        var shortcutId: String? = null
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType != XmlPullParser.START_TAG) continue
            if (xml.name == "shortcut") shortcutId = xml.getAttributeValue(ns, "shortcutId")
            if (xml.name == "intent" && shortcutId == id) {
                return Intent(xml.getAttributeValue(ns, "action"), Uri.parse(xml.getAttributeValue(ns, "data")))
                    .setClassName(xml.getAttributeValue(ns, "targetPackage"), xml.getAttributeValue(ns, "targetClass"))
            }
        }
        error("no shortcut $id")
    }

    /** The launcher's "find part-time work" shortcut opens the job search. */
    @Test fun launcherShortcutOpensItsPage() {
        assertTrue(open(shortcut("find_working")) is SearchFragment)
    }

    /** An App Link to a job on the site reaches LogoActivity and opens that job's page. */
    @Test fun appLinkOpensTheJob() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobportal.example/job/9000001?agent=news"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        assertEquals(LogoActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        assertTrue(open(link) is JobDetailPageFragment)
    }

    /** A job-update push is shown signed out; its notification opens the job it names. */
    @Test fun jobUpdatePushOpensItsJob() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(
                mapOf("parameter" to "PM", "title" to "Job update", "message" to "Android Developer reopened", "url" to "A01_14_P01-9000001")
            ).build()
        )
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        assertTrue(open(shadowOf(shown.contentIntent).savedIntent) is JobDetailPageFragment)
    }

    /** A chat push for the talent signed in on the login page is shown; its notification opens that chat room with the message. */
    @Test fun chatPushOpensItsChatRoom() {
        val talentNo = ScreenHarness.signIn(server, StartApp.launchToMain(server))
        ImHubRoutes.companySays(server.store, talentNo, "80002", "5", "9000001", "Can you start Monday?")
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("parameter" to "IM", "pushType" to "0", "tNo" to talentNo,
                "oNo" to "80002", "uNo" to "5", "eNo" to "9000001", "sender" to "Northwind Software", "message" to "Can you start Monday?")).build()
        )
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        val page = open(shadowOf(shown.contentIntent).savedIntent)
        assertTrue("$page", page is dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMDetailFragment)
        assertEquals("80002", page!!.arguments?.getString("arg_company_id"))
        val messages = FragmentImDetailBinding.bind(page.requireView()).rvMsg
        val deadline = System.currentTimeMillis() + 10_000
        while ("Can you start Monday?" !in StartApp.texts(messages) && System.currentTimeMillis() < deadline) StartApp.idle(100)
        assertTrue("${StartApp.texts(messages)}; missed ${server.misses}", "Can you start Monday?" in StartApp.texts(messages))
    }

    /** A push with a login link opens its page through the app's auto-login web path. */
    @Test fun loginLinkPushOpensItsPage() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "AJALL", "title" to "Member day",
                "body" to "Offers for members", "url" to "https://event.jobportal.example/member-day", "login" to "true")).build()
        )
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        StartApp.settle(main, 1500)
        val page = FragmentSwitchManager.getCurrentFragment(main)
        assertTrue("$page", page is dorvovia.app1111.UtilsView.WebViewFragment)
        assertEquals("https://event.jobportal.example/member-day", page!!.arguments?.getString("URL"))
    }
}
