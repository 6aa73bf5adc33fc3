package dorvovia.app1111.view.Search

import android.view.View
import dorvovia.app1111.R
import dorvovia.app1111.longPress
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.view.Application.tapMenuItem
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.Collection.MyJobCollectionListFragment
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/** What a job row of the search results offers: collect, the application box and the job's notes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchResultActionsTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /** The search tab's results for [keyword], once its job is listed; returns the row holding [keyword]. */
    private fun resultRow(tab: SearchTabHarness, keyword: String): View {
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        page.KeyWordListener(keyword)
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))
        val results = tab.awaitPage<JobSearchResultFragment>()
        tab.textsWhen(results, keyword)
        return tab.rowWith(results.requireView(), keyword)
    }

    /** Signed in, collecting a job keeps it in the favourites the server holds, where its card shows the day it was saved. */
    @Test fun collectingSignedInKeepsTheJobInTheFavourites() {
        val tab = SearchTabHarness(server)
        tab.signIn()
        tab.tap(resultRow(tab, "Barista").findViewById<View>(R.id.collect_button))

        assertTrue(server.served.toString(), tab.idleUntil { server.store.find("collectedJobs", "id", "9000005") != null })
        ScreenHarness.tapTab(tab.activity, TabBarType.MEMBER)
        tapMenuItem(tab.awaitPage(), core_lib.R.string.home_myFavorites)
        // Saved with no folder named, it is counted under the uncategorized ones, which open on its card.
        val folders = tab.awaitPage<MyCollectionFragment>()
        tab.textsWhen(folders, "No categorized count: 1")
        tab.tap(folders.requireView().findViewById(R.id.layout_no_categorized))
        val card = tab.rowWith(tab.awaitPage<MyJobCollectionListFragment>().also { tab.textsWhen(it, "Barista") }.requireView(), "Barista")
        // Today's date, or "Today" where the app's clock (Robolectric's) says the day is today.
        val today = listOf(java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(java.util.Date()), tab.activity.getString(R.string.today))
        assertTrue(tab.texts(card).toString(), tab.texts(card).any { it in today })
    }

    /** Collecting a job while signed out leads to the login page instead. */
    @Test fun collectingSignedOutAsksToLogIn() {
        val tab = SearchTabHarness(server)
        DeepLinkHelper.INSTANCE.handleDeepLink(tab.openSearch(), "A02_P02-Barista")
        val list = tab.awaitPage<JobSearchListFragment>()
        tab.tap(tab.rowWith(list.requireView(), "Barista").findViewById<View>(R.id.collectButton))

        tab.awaitPage<LoginFragment>()
        assertTrue(server.store.list("collectedJobs").size() == 0)
    }

    /** The row's application-box button puts the job in the box the server keeps, and takes it out again; the snackbar says which. */
    @Test fun applicationBoxButtonKeepsTheJob() {
        val tab = SearchTabHarness(server)
        tab.signIn()
        resultRow(tab, "Barista")
        val results = tab.current()!!.requireView()
        fun said(message: String) = tab.idleUntil { message in tab.texts(tab.activity.window.decorView) }
        tab.tap(tab.rowWith(results, "Barista").findViewById<View>(R.id.application_box_button))

        assertTrue(server.served.toString(), tab.idleUntil { server.store.find("deliveredJobs", "jobId", "9000005") != null })
        assertTrue(said("Added to the application box"))
        tab.tap(tab.rowWith(results, "Barista").findViewById<View>(R.id.application_box_button))
        assertTrue(tab.idleUntil { server.store.find("deliveredJobs", "jobId", "9000005") == null })
        assertTrue(said("Removed from the application box"))
    }

    /** A long press on a row shows the job's notes as the server holds them, over the results (releasing it opens no job page). */
    @Test fun longPressShowsTheJobsNotes() {
        val tab = SearchTabHarness(server)
        longPress(resultRow(tab, "Barista").findViewById<View>(R.id.contentLayout))

        assertTrue(tab.idleUntil {
            tab.latestDialog()?.isShowing == true && "Make coffee and serve customers." in tab.texts(tab.latestDialog()!!.window!!.decorView)
        })
        assertFalse("${tab.current()}", tab.idleUntil(1000) { tab.current() !is JobSearchResultFragment })
    }
}
