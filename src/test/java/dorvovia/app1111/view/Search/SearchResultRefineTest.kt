package dorvovia.app1111.view.Search

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.R
import dorvovia.app1111.StartApp
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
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

/** Refining the job results of a search from the search tab: sort, quick filters, exclude an industry. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchResultRefineTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    private fun results(tab: SearchTabHarness, keyword: String, shown: String): JobSearchResultFragment {
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        page.KeyWordListener(keyword)
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))
        val results = tab.awaitPage<JobSearchResultFragment>()
        tab.textsWhen(results, shown)
        return results
    }

    /** The sort sheet's "Latest" lists the keyword's jobs newest first. */
    @Test fun sortByLatestPutsTheNewestJobFirst() {
        val tab = SearchTabHarness(server)
        val results = results(tab, "Taipei", "Android Developer")
        val before = tab.texts(results.view)
        assertTrue(before.toString(), before.indexOf("Android Developer") < before.indexOf("Delivery Driver (part-time)"))

        tab.tap(results.requireView().findViewById<View>(R.id.img_item_sorting_new))
        val sheet = tab.latestDialog()!!
        tab.tap(tab.rowWith(sheet.window!!.decorView, "Latest").findViewById<View>(R.id.item_layout))

        // The newest job heads the list as shown: its row on screen, not laid out above it.
        assertTrue(tab.idleUntil {
            tab.texts(results.view).let { it.indexOf("Delivery Driver (part-time)") in 0 until it.indexOf("Android Developer") } &&
                tab.rowWith(results.requireView(), "Delivery Driver (part-time)").top >= 0
        })
        // It reads whole once drawn (the sticky band takes its height as the list draws): its group title row shown,
        // below the band of that group; the application-box hint stands on it alone, clear of the band.
        val root = results.requireView()
        StartApp.screenshot(root.rootView)
        fun onScreen(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val first = tab.row(root, 0)
        val title = onScreen(first.findViewById(R.id.positionText))
        val band = onScreen(root.findViewById(R.id.sticky_view))
        assertTrue("$title under $band", first.findViewById<View>(R.id.title_view).isShown && !band.isEmpty && title.top >= band.bottom)
        val list = first.parent as ViewGroup
        assertEquals(listOf(first), (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.application_box_hint).isShown })
        val hint = onScreen(first.findViewById(R.id.application_box_hint))
        assertTrue("hint $hint under $band", hint.top >= band.bottom)
    }

    /** The results' area filter narrows them to the picked area's jobs. */
    @Test fun areaQuickFilterNarrowsTheResults() {
        val tab = SearchTabHarness(server)
        val results = results(tab, "part-time", "Delivery Driver (part-time)")

        tab.tap(results.requireView().findViewById<View>(R.id.area_option_layout))
        val areas = tab.awaitPage<SearchJobAreaFragment>()
        areas.searchTaiwanAreaCallback(arrayListOf(BaseOptionType(no = 100300, layer = 1, nameA = "Taichung City")))
        val root = areas.requireView() as ViewGroup
        tab.tap((0 until root.childCount).map { root.getChildAt(it) }.first { it.id == R.id.confirm })
        tab.awaitPage<JobSearchResultFragment>()

        assertTrue(tab.idleUntil { "Delivery Driver (part-time)" !in tab.texts(results.view) })
        val texts = tab.textsWhen(results, "Clinic Receptionist (part-time)")
        assertTrue(texts.toString(), "Clinic Receptionist (part-time)" in texts)
    }

    /** Excluding a job's industry from its row menu searches again without that industry's jobs. */
    @Test fun excludingAnIndustryDropsItsJobs() {
        val tab = SearchTabHarness(server)
        val results = results(tab, "Taipei", "Warehouse Assistant")

        tab.tap(tab.rowWith(results.requireView(), "Warehouse Assistant").findViewById<View>(R.id.menuButton))
        tab.tap(tab.latestDialog()!!.findViewById<View>(R.id.exclude_industry_layout))

        assertTrue(tab.idleUntil { "Warehouse Assistant" !in tab.texts(results.view) })
        val texts = tab.textsWhen(results, "Barista")
        assertFalse(texts.toString(), "Delivery Driver (part-time)" in texts)
        assertTrue(texts.toString(), "Android Developer" in texts)
    }
}
