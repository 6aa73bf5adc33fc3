package dorvovia.app1111.view.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.databinding.LayoutHomeBottomTabBarBinding
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.Login.AccountScreens
import dorvovia.app1111.view.home.HomeTab.HomeJobAdapter
import dorvovia.app1111.view.home.HomeTab.HomeSearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.NoticeRoutes
import stubserver.StubServer

/** The full-time home and its tab bar for a user signed in through the login page, against the API replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class HomeSignedInTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before fun start() { server = StubServer.start(); screens = AccountScreens(server) }
    @After fun stop() { server.stop() }

    /** Back on the home tab after signing in (the home is built again, as a user's next visit builds it). */
    private fun homeAfterSignIn(): HomeFragment {
        screens.signIn()
        ScreenHarness.tapTab(screens.activity, TabBarType.HOME)
        screens.settle(1500)
        ScreenHarness.tapTab(screens.activity, TabBarType.MEMBER)
        screens.settle(300)
        ScreenHarness.tapTab(screens.activity, TabBarType.HOME)
        return screens.reach()
    }

    /**
     * With a resume held, the home's first tab is fed by that resume and lists the jobs its wanted duty finds: from
     * the start, signed in, back on the home, which takes the account's search condition without crashing.
     */
    @Test fun resumeTabListsTheJobsMatchingTheResume() {
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "r-logistics"); addProperty("resumeName", "Warehouse work")
            addProperty("resumeOpened", true); addProperty("userID", AccountScreens.ACCOUNT)
        })
        server.store.obj("resumeSteps").add("r-logistics", JsonObject().apply {
            add("restep3", JsonObject().apply { addProperty("duty", "140300"); addProperty("dutyN", "Logistics staff") })
        })
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> crashes += e; handler?.uncaughtException(t, e) }
        val main = dorvovia.app1111.StartApp.launchToMain(server)
        ScreenHarness.signIn(server, main, password = AccountScreens.PASSWORD)
        ScreenHarness.tapTab(main, TabBarType.MEMBER)
        dorvovia.app1111.StartApp.settle(main, 300)
        ScreenHarness.tapTab(main, TabBarType.HOME)
        assertTrue(screens.until { (dorvovia.app1111.manager.FragmentSwitchManager.getCurrentFragment(main) as? HomeFragment)?.isResumed == true })
        val page = dorvovia.app1111.manager.FragmentSwitchManager.getCurrentFragment(main) as HomeFragment

        val tabs = page.requireView().findViewById<TabLayout>(R.id.home_tab)
        assertTrue("missed ${server.misses}", screens.until(20_000) { tabs.tabCount > 1 })
        assertEquals("Jobs for your resume", tabs.getTabAt(0)!!.text.toString())
        val expected = server.store.list("jobs").map { it.asJsonObject }.filter { it.get("duty").asString == "140300" }.map { it.get("jobNo").asString }
        var shown: List<String>? = null
        screens.until(20_000) {
            val list = page.childFragmentManager.fragments.filterIsInstance<HomeSearchFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.job_recyclerview)
            shown = (list?.adapter as? HomeJobAdapter)?.currentList?.mapNotNull { (it as? HomeJobViewData.FullJob)?.jobData?.positionID }
            shown?.isNotEmpty() == true
        }
        assertEquals("served ${server.served}", expected, shown)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** An unread message a company sent shows as the message tab's badge; with none there is no badge. */
    @Test fun unreadCompanyMessageShowsTheMessageTabBadge() {
        val badge = LayoutHomeBottomTabBarBinding.bind(screens.activity.binding.bottomTabBar.getChildAt(0)).imgMessageTabBadge
        homeAfterSignIn()
        screens.settle(1000)
        assertEquals(View.GONE, badge.visibility)

        NoticeRoutes.companyWrites(server.store, AccountScreens.ACCOUNT, "80002", "9000001", "Could you come for an interview?")
        ScreenHarness.tapTab(screens.activity, TabBarType.MEMBER)
        screens.settle(300)
        ScreenHarness.tapTab(screens.activity, TabBarType.HOME)
        assertTrue("missed ${server.misses}", screens.until(20_000) { badge.visibility == View.VISIBLE })
    }

    /** The search-record tab's switch lists the job searches made; the one chosen feeds the tab, which then lists its jobs. */
    @Test fun chosenSearchRecordFeedsTheTab() {
        // Two searches made before; the later one, which finds nothing, feeds the tab first.
        listOf("Warehouse", "Astronaut").forEach {
            dorvovia.app1111.manager.SearchHistoryManager.saveSearchRecord(
                dorvovia.app1111.core_lib.helper.PreferenceHelper.SearchRecordType.Job, com.lorderel.api.data.JobData.SearchData().apply { keyword = it })
            Thread.sleep(5)
        }
        val page = homeAfterSignIn()
        val switch = page.getTranslatedText(core_lib.R.string.home_switchSearchCriteria)
        fun buttons(root: View) = dorvovia.app1111.view.Application.viewsWithId(root, R.id.search_null_btn).map { it as android.widget.TextView }
        assertTrue("served ${server.served}", screens.until(20_000) { screens.texts(page.requireView()); buttons(page.requireView()).any { it.text.toString() == switch } })
        dorvovia.app1111.tap(buttons(page.requireView()).first { it.text.toString() == switch })

        val source = screens.reach<dorvovia.app1111.view.home.labelSource.HomeLabelSourceFragment>()
        val records = { dorvovia.app1111.view.Application.viewsWithId(source.requireView(), R.id.radio_button).map { it as android.widget.TextView } }
        check(screens.until { records().any { "Warehouse" in it.text } }) { screens.texts(source.requireView()).toString() }
        dorvovia.app1111.tap(records().first { "Warehouse" in it.text })
        screens.activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(screens.until(20_000) { "Warehouse Assistant" in screens.texts(page.requireView()) })
    }
}
