package dorvovia.app1111.view.Search

import android.view.View
import dorvovia.app1111.R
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

/** The job results of a search from the search tab (SR-10). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchResultTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /** Hiding a job's company from its row menu searches again without that company's jobs. */
    @Test fun hidingACompanyDropsItsJobs() {
        val tab = SearchTabHarness(server)
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        page.KeyWordListener("part-time")
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))
        val results = tab.awaitPage<JobSearchResultFragment>()
        tab.textsWhen(results, "Delivery Driver (part-time)")

        tab.tap(tab.rowWith(results.requireView(), "Delivery Driver (part-time)").findViewById<View>(R.id.menuButton))
        tab.tap(tab.latestDialog()!!.findViewById<View>(R.id.hide_company_layout))

        tab.idleUntil { "Delivery Driver (part-time)" !in tab.texts(results.view) }
        val texts = tab.textsWhen(results, "Clinic Receptionist (part-time)")
        assertFalse(texts.toString(), "Delivery Driver (part-time)" in texts)
        assertTrue(texts.toString(), "Clinic Receptionist (part-time)" in texts)
    }
}
