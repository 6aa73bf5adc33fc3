/*
 * Robolectric tests of the app's start and its bottom tab bar, each run against a fresh
 * StubServer. They reach MainActivity through StartApp's helpers (launchToMain, then
 * passFirstRun), then check which routes the server served and which page FragmentSwitchManager
 * reports as current. The looper is paused, so nothing posted to the main thread runs until
 * StartApp.idle or settle advances it; each tap or switch is therefore followed by a settle before
 * anything is asserted.
 */
package dorvovia.app1111

import android.content.Intent
import androidx.activity.ComponentDialog
import androidx.fragment.app.Fragment
import dorvovia.app1111.UtilsView.dialog.languageModifyDialog.LanguageModifyDialogFragment
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.PartTimeHomeFragment
import dorvovia.app1111.view.home.WelcomePage.WelcomeMainPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/** The start and the tab shell, against the API replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    /**
     * Set in start before every test, so each test reads only its own server's served and misses
     * lists.
     */
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop() }

    /** LogoActivity syncs the start data from the replacement, then MainActivity shows the home page and the tab bar. */
    @Test fun launchReachesHomeWithTabBar() {
        // Polls for up to 60 seconds by default and fails with the served and unrouted requests if
        // LogoActivity never starts MainActivity.
        val main = StartApp.launchToMain(server)
        StartApp.passFirstRun(main, AppMode.FULL_TIME)
        StartApp.settle(main, 1000)

        // Matched by substring, so a logged request counts even if it carries a prefix or a query
        // string.
        listOf("/get-function-switch", "/detect-version", "/get-job-lang", "/get-theme").forEach { path ->
            assertTrue("$path not requested: ${server.served}", server.served.any { it.contains(path) })
        }
        // Full time was chosen in the mode picker, so the plain HomeFragment is expected, not the
        // part-time one.
        assertTrue(FragmentSwitchManager.getCurrentFragment(main) is HomeFragment)
        assertTrue(main.binding.bottomTabBar.isShown)
    }

    /** The language chosen at the first launch (the first offered) brings its pack, whose texts the pages show. */
    @Test fun firstLanguageChosenNamesThePagesTexts() {
        val main = StartApp.launchToMain(server)
        StartApp.passFirstRun(main, AppMode.FULL_TIME)
        dorvovia.app1111.view.JobDetail.ScreenHarness.tapTab(main, TabBarType.MEMBER)
        StartApp.settle(main, 300)
        val menu = FragmentSwitchManager.getCurrentFragment(main)!!.requireView()
        // The expected label is the exact text that the first offered language's pack gives this
        // button while nobody is signed in.
        assertEquals("登入", menu.findViewById<android.widget.TextView>(R.id.tvLoginOrLogoutBtn).text.toString())
    }

    /** First run: the welcome pages lead to the mode picker; choosing part time switches the home page. */
    @Test fun modePickerSwitchesHomeToPartTime() {
        val main = StartApp.launchToMain(server)
        // Without passFirstRun, the welcome pages are still in front of the home page.
        StartApp.settle(main, 300)
        assertTrue(FragmentSwitchManager.getCurrentFragment(main) is WelcomeMainPage)

        StartApp.passFirstRun(main, AppMode.PART_TIME)

        // The chosen mode is read back from AppModeHelper, as stored by the picker.
        assertEquals(AppMode.PART_TIME, AppModeHelper.getAppMode())
        assertTrue(FragmentSwitchManager.getCurrentFragment(main) is PartTimeHomeFragment)
    }

    /** The first launch's language picker closed with Back, no language chosen, still leads on to MainActivity. */
    @Test fun languagePickerClosedWithBackStillStarts() {
        // Built by hand rather than through launchToMain, because that helper would tap the first
        // language itself.
        val logo = Robolectric.buildActivity(LogoActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        var deadline = System.currentTimeMillis() + 60_000
        var picker: LanguageModifyDialogFragment? = null
        // Waits up to 60 seconds for the dialog to show; if it never appears, picker stays null
        // and the next line's !! throws.
        while (picker?.dialog?.isShowing != true && System.currentTimeMillis() < deadline) {
            StartApp.idle(100)
            picker = logo.supportFragmentManager.fragments.filterIsInstance<LanguageModifyDialogFragment>().firstOrNull()
        }
        (picker!!.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        // A fresh 20-second limit, counted from the moment Back was pressed.
        deadline = System.currentTimeMillis() + 20_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            StartApp.idle(100)
            next = shadowOf(logo).nextStartedActivity
        }
        // If no activity was started, next is null and the comparison fails against null.
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    /** Each tab of the bottom bar shows its page in the container. */
    @Test fun everyTabShowsItsPage() {
        val main = StartApp.launchToMain(server)
        StartApp.passFirstRun(main, AppMode.FULL_TIME)
        // linkedMapOf keeps insertion order, so the tabs are tapped in this sequence and the test
        // ends on HOME.
        val pages = linkedMapOf<TabBarType, Class<out Fragment>>(
            TabBarType.SEARCH to SearchFragment::class.java,
            TabBarType.MESSAGE to NoticeMessageFragment::class.java,
            TabBarType.RESUME to dorvovia.app1111.view.Login.LoginFragment::class.java, // signed out: the login page
            TabBarType.APPLICATION_BOX to dorvovia.app1111.view.Application.ApplicationBoxFragment::class.java,
            TabBarType.MEMBER to HomeGridMenuFragment::class.java,
            TabBarType.HOME to HomeFragment::class.java,
        )
        pages.forEach { (tab, page) ->
            dorvovia.app1111.view.JobDetail.ScreenHarness.tapTab(main, tab)
            StartApp.settle(main, 300)
            // The tab's name is the failure message, so the failing tab is named.
            assertEquals(tab.name, page, FragmentSwitchManager.getCurrentFragment(main)?.javaClass)
        }
    }
}
