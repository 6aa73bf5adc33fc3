package dorvovia.app1111.view.Others

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.TutorialFragment
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.tap
import dorvovia.app1111.view.Login.AccountScreens
import dorvovia.app1111.view.MyInterview.MyInterviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The member menu's information pages (O-01 app information, O-02 feedback, O-03 in-app web pages, O-04 tutorials). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OthersScreensTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before
    fun start() {
        server = StubServer.start()
        screens = AccountScreens(server)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun appInformation(): AppInformationFragmentK {
        screens.clickMenuItem(screens.memberTab(), CoreR.string.home_appInfo)
        return screens.reach()
    }

    /** O-01: the version check answered by the server says this version needs no update. */
    @Test
    fun appInformationShowsTheVersionCheck() {
        val info = appInformation()
        val update = info.requireView().findViewById<TextView>(R.id.btn_update)

        assertTrue(screens.until { update.text.toString() == info.getString(R.string.app_do_not_need_update) })
        assertEquals("v5.9.27.29", info.requireView().findViewById<TextView>(R.id.txt_version).text.toString())
    }

    /** O-03: the privacy terms open inside the app, in the web page screen. */
    @Test
    fun privacyTermsOpenInTheAppsWebPage() {
        tap(appInformation().requireView().findViewById<View>(R.id.layout_privacy))

        val web = screens.reach<WebViewFragment>()
        val loaded = shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("https://www.jobbank.example/help/privacy.asp", loaded)
    }

    /** O-02: an issue of the report list opens its page, whose service line dials customer service. */
    @Test
    fun feedbackItemOpensItsPageAndCallsService() {
        screens.clickMenuItem(screens.memberTab(), CoreR.string.home_issueReport)
        val main = screens.reach<FeedbackMainFragment>()
        val list = main.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val first = list.getChildAt(0).findViewById<TextView>(R.id.item_title).text.toString()
        tap(list.getChildAt(0).findViewById<View>(R.id.item_layout))

        val page = screens.reach<FeedbackFragment>()
        assertEquals(first, page.requireView().findViewById<TextView>(R.id.feedbackTitle).text.toString())
        tap(page.requireView().findViewById<View>(R.id.feedbackCallPhone))
        val started = generateSequence { shadowOf(screens.activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_DIAL && it.data?.scheme == "tel" })
    }

    /** O-05: the test account the server's app setting names opens the test options from the member menu. */
    @Test
    fun testAccountOpensTheTestOptions() {
        server.store.list("users").add(com.google.gson.JsonObject().apply {
            addProperty("userId", "tester@example.com"); addProperty("password", "tester1"); addProperty("talentNo", "1999"); addProperty("name", "Tester")
        })
        screens.submit(screens.openLogin(), "tester@example.com", "tester1")
        assertTrue(screens.until { dorvovia.app1111.core_lib.helper.PreferenceHelper.isLogin() && screens.current.let { it !is dorvovia.app1111.view.Login.LoginFragment && it !is dorvovia.app1111.view.Login.Register.AuthSuccessFragment } })
        // The home page asks for the app's test accounts when it opens.
        dorvovia.app1111.view.JobDetail.ScreenHarness.tapTab(screens.activity, dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType.HOME)
        assertTrue(screens.until { dorvovia.app1111.helper.TestHelper.isTestAccount() })
        val area = screens.memberTab().requireView().findViewById<View>(R.id.tvTestArea)
        assertTrue(area.isShown)

        tap(area)
        screens.reach<dorvovia.app1111.view.testPage.TestOptionFragment>()
    }

    /** O-04: the interviews page shows its tutorial on the first visit only. */
    @Test
    fun interviewTutorialShownOnce() {
        screens.signIn()
        fun visit(): MyInterviewFragment {
            screens.clickMenuItem(screens.memberTab(), CoreR.string.home_myInterviews)
            return screens.reach<MyInterviewFragment>().also { screens.settle(500) }
        }

        val first = visit()
        assertTrue(first.childFragmentManager.findFragmentByTag(TutorialUIUseCase.TAG) is TutorialFragment)
        screens.activity.onBackPressedDispatcher.onBackPressed()
        screens.settle(300)

        assertNull(visit().childFragmentManager.findFragmentByTag(TutorialUIUseCase.TAG))
    }
}
