/*
 * Checks the home pages MainActivity shows in part-time, fast-on-job and full-time modes, plus
 * pages reached from the full-time home and its member menu, against a fresh StubServer per test.
 * home(mode) launches to MainActivity and passes the first run in that mode. Each test then casts
 * the current fragment to the page it expects. await() polls a condition and, on each miss, closes
 * dialog fragments throughout the activity's fragment tree through closePopups. Expected texts and
 * counts come from the stub's store or from fixed labels.
 */
package dorvovia.app1111.view.home

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.StartApp
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import dorvovia.app1111.view.home.JobBox.JobBoxFragment
import dorvovia.app1111.view.home.timelyActivity.TimelyActivityFragment
import dorvovia.app1111.view.home.workInformation.WorkInformationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import dorvovia.app1111.tap

/** The home pages as MainActivity shows them for each app mode, against the API replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class HomePagesTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop() }


    /**
     * Uses the same 20,000 ms polling as the other home tests, but cleanup starts at the
     * activity's fragment manager, so dialogs anywhere in the tree are closed whatever their tag.
     */
    private fun <T : Any> await(main: MainActivity, what: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            StartApp.settle(main, 200)
            found()?.let { return it }
            closePopups(main.supportFragmentManager)
        }
        error("no $what; served ${server.served}, missed ${server.misses}")
    }

    /** Closes the home popup queue's dialogs (feature tutorials, first-use filters), as a user would. */
    private fun closePopups(manager: FragmentManager) {
        // Dismisses each DialogFragment and recurses only into added non-dialog fragments; a
        // dialog's own children are not visited.
        manager.fragments.forEach { f ->
            if (f is DialogFragment) f.dismissAllowingStateLoss() else if (f.isAdded) closePopups(f.childFragmentManager)
        }
    }


    /**
     * Only launches and runs the first run; the caller decides which home fragment to expect.
     */
    private fun home(mode: AppMode): MainActivity =
        StartApp.launchToMain(server).also { StartApp.passFirstRun(it, mode) }

    /**
     * The part-time home lists the held part-time jobs; signed in, a job put in the application box
     * from its row shows on the box tab's badge; its fast-on-job button switches the mode and the page, which lists the gigs.
     */
    @Test fun partTimeHomeListsJobsAndSwitchesToFastOnJob() {
        val main = home(AppMode.PART_TIME)
        // Sign-in comes before the home tab is tapped, so the page read below is the one shown
        // after signing in.
        ScreenHarness.signIn(server, main)
        ScreenHarness.tapTab(main, TabBarType.HOME)
        val page = FragmentSwitchManager.getCurrentFragment(main) as PartTimeHomeFragment
        val texts = await(main, "part-time job rows") { StartApp.texts(page.requireView()).takeIf { "Barista" in it } }
        // A part-time title must be listed and a title that is not part-time must be absent.
        assertTrue(texts.toString(), "Delivery Driver (part-time)" in texts && "Android Developer" !in texts)
        val found = ArrayList<android.view.View>().also { page.requireView().findViewsWithText(it, "Barista", android.view.View.FIND_VIEWS_WITH_TEXT) }
        // Climbs from the view showing Barista to the ancestor whose parent is the RecyclerView,
        // which is that job's row. first() throws if no such ancestor exists.
        val row = generateSequence(found.first()) { it.parent as? android.view.View }.first { it.parent is RecyclerView }
        tap(row.findViewById(R.id.application_box_button))
        val badge = main.binding.bottomTabBar.findViewById<android.view.View>(R.id.imgApplicationBoxTabBadge)
        // Passes once the bottom bar's box badge is shown and the activity's notify count is
        // exactly 1.
        await(main, "application-box badge") { badge.takeIf { it.isShown && main.viewModel.applicationBoxNotifyCount.value == 1 } }
        // Fails if any request the stub missed contained membercenter.
        assertTrue(server.misses.toString(), server.misses.none { "membercenter" in it })

        tap(page.requireView().findViewById<TextView>(R.id.tvFastOnJobBtn))
        // Switching mode replaces the page, so the current fragment is read again after settling.
        StartApp.settle(main, 1000)
        assertEquals(AppMode.FAST_ON_JOB, AppModeHelper.getAppMode())
        val fast = FragmentSwitchManager.getCurrentFragment(main) as FastOnJobHomeFragment
        val gigs = await(main, "fast-on-job rows") { StartApp.texts(fast.requireView()).takeIf { "Barista" in it } }
        assertTrue(gigs.toString(), "Clinic Receptionist (part-time)" in gigs && "Nurse" !in gigs)
    }

    /**
     * The full-time home builds a tab per held duty and shows the full-page banners; the timely
     * activities it cached are what the activity page lists.
     */
    @Test fun fullTimeHomeShowsTabsBannersAndTimelyActivities() {
        val main = home(AppMode.FULL_TIME)
        val page = FragmentSwitchManager.getCurrentFragment(main) as HomeFragment
        val tabs = await(main, "home tabs") { page.view?.findViewById<TabLayout>(R.id.home_tab)?.takeIf { it.tabCount > 1 } }
        // Distinct non-empty duty names in store order. For duties [A, "", A, B], the expected
        // tabs are the two fixed labels, then A and B.
        val duties = server.store.list("jobs").map { it.asJsonObject.get("dutyName").asString }.filter { it.isNotEmpty() }.distinct()
        assertEquals(listOf("Jobs you may like", "Recommended") + duties, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val banners = await(main, "banners") {
            page.view?.findViewById<ViewPager2>(R.id.home_ad_view_pager)?.adapter?.takeIf { it.itemCount > 0 }
        }
        assertEquals(2, banners.itemCount)

        // Declaration E0-01 opens the timely activity page, which is cast and read after settling.
        page.declaration("E0-01")
        StartApp.settle(main, 1000)
        val activities = StartApp.texts((FragmentSwitchManager.getCurrentFragment(main) as TimelyActivityFragment).requireView())
        // Every stored activity's category title must appear within some text on that page.
        server.store.list("activities").map { it.asJsonObject.get("category_title").asString }
            .forEach { title -> assertTrue("$title in $activities", activities.any { it.contains(title) }) }
    }

    /** The workplace-news page (declaration E0-02) shows the held news sections. */
    @Test fun workplaceNewsShowsTheHeldSections() {
        val main = home(AppMode.FULL_TIME)
        (FragmentSwitchManager.getCurrentFragment(main) as HomeFragment).declaration("E0-02")
        // E0-02 switches pages, so the cast is retried until the news page is current.
        val page = await(main, "the news page") { FragmentSwitchManager.getCurrentFragment(main) as? WorkInformationFragment }
        val texts = await(main, "the news") { StartApp.texts(page.requireView()).takeIf { t -> t.any { it.contains("Workplace experience") } } }
        assertTrue(texts.any { it.contains("Workplace information") })
    }


    /** The quick-match wizard: the member centre's quick-match item opens the wizard, which counts the held jobs. */
    @Test fun memberCentreQuickMatchCountsTheHeldJobs() {
        val main = home(AppMode.FULL_TIME)
        ScreenHarness.tapTab(main, dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType.MEMBER)
        StartApp.settle(main, 500)
        val menu = FragmentSwitchManager.getCurrentFragment(main)!!.requireView().findViewById<RecyclerView>(R.id.rvMenu)
        // The menu must have at least 12 items; position 1 is tapped as the quick-match item.
        assertTrue(menu.adapter!!.itemCount >= 12)
        tap(menu.findViewHolderForAdapterPosition(1)!!.itemView)
        StartApp.settle(main, 500)
        val wizard = FragmentSwitchManager.getCurrentFragment(main) as QuicklySearchMain
        // The wizard's count is compared as text with the total number of stored jobs.
        val total = server.store.list("jobs").size().toString()
        await(main, "the job count") { wizard.view?.findViewById<TextView>(R.id.work_count)?.takeIf { it.text.toString() == total } }
    }

    /**
     * A custom match saved (as MatchConditionSetFragment saves it) is listed on the job-alert page
     * (the member centre's "job alert"); its push switch is kept by the server.
     */
    @Test fun savedCustomMatchIsListed() {
        val main = home(AppMode.FULL_TIME)
        ScreenHarness.signIn(server, main)
        val city = server.store.list("jobs")[0].asJsonObject.get("city").asString
        var saved: ResultHttpData? = null
        // The callback stores the response, and await waits until it is non-null, so the match
        // exists before the member tab is opened.
        ApiManager.getInstance().addCustomMatchRename(20138, UserPreference.getUserData()!!.userID, "Near home", CustomMatchData().apply { this.city = city }) { saved = it }
        await(main, "the saved match") { saved }

        ScreenHarness.tapTab(main, dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType.MEMBER)
        // Waits until the member menu fragment is current and resumed before tapping its item.
        val menu = await(main, "member menu") { (FragmentSwitchManager.getCurrentFragment(main) as? HomeGridMenuFragment)?.takeIf { it.isResumed } }
        dorvovia.app1111.view.Application.tapMenuItem(menu, core_lib.R.string.home_jobAlert)
        val page = await(main, "the job-alert page") { FragmentSwitchManager.getCurrentFragment(main) as? ResumePairFragmentNew }
        await(main, "the listed match") { StartApp.texts(page.requireView()).takeIf { t -> t.any { it.contains("Near home") } } }

        // A first visit shows the page's tutorial over it; the user taps through it.
        repeat(5) { if (page.requireView().findViewById<android.view.View>(R.id.resume_guide_layout).isShown) tap(page.requireView().findViewById(R.id.resume_guide_button)) }
        // Tapping the switch sends the change to the stub, which records it on the stored match.
        tap(page.requireView().findViewById<android.widget.CheckBox>(R.id.notify_checkbox))
        await(main, "the push switch kept") {
            // Returns null until the field exists; passes once the first stored match's
            // noJobNotify reads 1.
            server.store.list("customMatches")[0].asJsonObject.get("noJobNotify")?.asInt?.takeIf { it == 1 }
        }
    }


    /** The home fetches the career treasure box's list (30010) at the start; the box in the member menu shows its four cards. */
    @Test fun treasureBoxShowsTheFetchedUsefulList() {
        val main = home(AppMode.FULL_TIME)
        // A long settle on the home lets the start-up fetch of the list finish before leaving for
        // the member tab.
        StartApp.settle(main, 2000)
        ScreenHarness.tapTab(main, dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType.MEMBER)
        val menu = await(main, "member menu") { (FragmentSwitchManager.getCurrentFragment(main) as? HomeGridMenuFragment)?.view?.findViewById<RecyclerView>(R.id.rvMenu) }
        val label = dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.home_careerTreasureChest)
        // Only laid-out children are searched; the tapped row is the first whose texts include the
        // translated label.
        dorvovia.app1111.tap((0 until menu.childCount).map { menu.getChildAt(it) }.first { label in StartApp.texts(it) })

        val box = await(main, "treasure box cards") {
            (FragmentSwitchManager.getCurrentFragment(main) as? JobBoxFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_treasure_box)?.takeIf { it.adapter != null }
        }
        StartApp.settle(main, 300)
        // Titles are filtered by their endings and checked in order, so the four cards must appear
        // in exactly this sequence.
        assertEquals(listOf("Salary survey", "Skills check", "Career test", "Personality test"),
            StartApp.texts(box).filter { it.endsWith("survey") || it.endsWith("check") || it.endsWith("test") })
    }
}
