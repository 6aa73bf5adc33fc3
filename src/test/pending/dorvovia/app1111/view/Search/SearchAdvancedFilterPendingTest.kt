// Pending: the education sheet that SearchJobMoreFragment's education row opens lists only its own "no matter"
// row (texts: [G sure, Resume nomatter, Search education requirement, Resume clean]): the education options
// (allSearchConditionTypeData.arrEducation, from the start's cached search conditions) don't reach it, or its
// rows are not laid out; not traced before the deadline. The replacement's education filter is in SearchRoutes.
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

/** The advanced search page (SR-06) from the full-time search page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SearchAdvancedFilterPendingTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /** The advanced search page's education filter narrows the keyword's jobs to those asking that education. */
    @Test fun advancedEducationFilterNarrowsTheResults() {
        val tab = SearchTabHarness(server)
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        page.KeyWordListener("Taipei")

        tab.tap(page.requireView().findViewById<View>(R.id.more_job_layout))
        val more = tab.awaitPage<SearchJobMoreFragment>()
        tab.tap(more.requireView().findViewById<View>(R.id.education_layout))
        val sheet = tab.latestDialog()!!
        tab.tap(tab.rowWith(sheet.window!!.decorView, "High school").findViewById<View>(R.id.item_layout))
        sheet.findViewById<View>(com.lorderel.CustomLib.R.id.bottom_check_button)?.takeIf { sheet.isShowing }?.let { tab.tap(it) }
        tab.tap(more.requireView().findViewById<View>(R.id.search_button))

        val results = tab.awaitPage<JobSearchResultFragment>()
        val texts = tab.textsWhen(results, "Warehouse Assistant")
        assertTrue(texts.toString(), "Warehouse Assistant" in texts && "Barista" in texts)
        assertFalse(texts.toString(), "Android Developer" in texts || "Cafe Shift Supervisor" in texts)
    }
}
