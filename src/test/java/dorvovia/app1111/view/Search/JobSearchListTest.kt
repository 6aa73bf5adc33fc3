package dorvovia.app1111.view.Search

import android.view.View
import dorvovia.app1111.R
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.longPress
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The legacy job list (JobSearchListFragment), as the app's links open it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class JobSearchListTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    private fun openByLink(tab: SearchTabHarness, keyword: String): JobSearchListFragment {
        DeepLinkHelper.INSTANCE.handleDeepLink(tab.openSearch(), "A02_P02-$keyword")
        return tab.awaitPage()
    }

    /** A keyword link opens the list with the replacement's jobs for that keyword. */
    @Test fun keywordLinkListsTheKeywordsJobs() {
        val tab = SearchTabHarness(server)
        val list = openByLink(tab, "Barista")

        val texts = tab.textsWhen(list, "Barista")
        assertTrue(texts.toString(), "Barista" in texts)
        assertFalse("Nurse" in texts)
    }

    /** A long press on a row shows the job's notes over the list (releasing it opens no job page). */
    @Test fun longPressShowsTheJobsNotes() {
        val tab = SearchTabHarness(server)
        val list = openByLink(tab, "Barista")
        longPress(tab.rowWith(list.requireView(), "Barista").findViewById<View>(R.id.contentLayout))

        assertTrue(tab.idleUntil {
            tab.latestDialog()?.isShowing == true && "Make coffee and serve customers." in tab.texts(tab.latestDialog()!!.window!!.decorView)
        })
        assertFalse("${tab.current()}", tab.idleUntil(1000) { tab.current() !is JobSearchListFragment })
    }

    /**
     * Back from one keyword's list, another keyword's list of 25 jobs loads the five past its first page as the user
     * scrolls down, not its first page again.
     */
    @Test fun scrollingDownAfterAnEarlierListLoadsTheNextJobs() {
        val template = server.store.list("jobs")[0].asJsonObject
        (1..25).forEach { i ->
            server.store.list("jobs").add(template.deepCopy().apply { addProperty("jobNo", "97%05d".format(i)); addProperty("title", "Roaster %02d".format(i)) })
        }
        val tab = SearchTabHarness(server)
        openByLink(tab, "Barista")
        tab.activity.onBackPressedDispatcher.onBackPressed()
        check(tab.idleUntil { tab.current() !is JobSearchListFragment }) { "${tab.current()}" }

        val list = openByLink(tab, "Roaster")
        tab.textsWhen(list, "Roaster 01")
        val rows = list.requireView().findViewById<StickyView>(R.id.sticky).getmRecyclerView()
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        assertTrue("${rows.adapter!!.itemCount} rows", tab.idleUntil { rows.adapter!!.itemCount == 25 })
        tab.idleUntil(1000) { false }
        assertEquals(25, rows.adapter!!.itemCount)
    }
}
