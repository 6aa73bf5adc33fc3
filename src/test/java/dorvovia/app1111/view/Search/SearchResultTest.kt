/*
 * Robolectric tests that drive the search tab through SearchTabHarness against a stub server: open
 * the search page, run a search, wait for the results page, then act on one row. Each test gets a
 * fresh server, and the looper is paused, so every step that waits on the server's answer polls
 * with idleUntil or textsWhen instead of reading the views at once.
 */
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

/** The job results of a search from the search tab. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchResultTest {
    /**
     * Started anew before each test, so the store begins empty and counts in it start from zero.
     */
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    /**
     * Stopping Koin as well lets the next test's app start its own Koin context.
     */
    @After fun stop() { server.stop(); stopKoin() }

    /** Hiding a job's company from its row menu searches again without that company's jobs. */
    @Test fun hidingACompanyDropsItsJobs() {
        val tab = SearchTabHarness(server)
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        // The keyword is set directly on the page rather than typed into a field.
        page.KeyWordListener("part-time")
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))
        val results = tab.awaitPage<JobSearchResultFragment>()
        // Waits until the searched job is listed; the row lookup below would find nothing before
        // that.
        tab.textsWhen(results, "Delivery Driver (part-time)")

        tab.tap(tab.rowWith(results.requireView(), "Delivery Driver (part-time)").findViewById<View>(R.id.menuButton))
        tab.tap(tab.latestDialog()!!.findViewById<View>(R.id.hide_company_layout))

        // Its result is ignored: this only waits for the second search to land, and the assertions
        // below check the outcome.
        tab.idleUntil { "Delivery Driver (part-time)" !in tab.texts(results.view) }
        // Another part-time job must still be listed, so the list was reloaded, not just emptied.
        val texts = tab.textsWhen(results, "Clinic Receptionist (part-time)")
        assertFalse(texts.toString(), "Delivery Driver (part-time)" in texts)
        assertTrue(texts.toString(), "Clinic Receptionist (part-time)" in texts)
    }

    /**
     * Signed in, the last result's heart (scrolled to, clear of the floating application-box button) saves the job in
     * the default folder; its snackbar's edit offers the folders to move it to.
     */
    @Test fun lastResultsHeartSavesItAndOffersTheFolders() {
        val tab = SearchTabHarness(server)
        tab.signIn()
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        // No keyword: the search is unfiltered, so it lists enough jobs to scroll.
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))
        val results = tab.awaitPage<JobSearchResultFragment>()
        val list = results.requireView().findViewById<dorvovia.app1111.view.CustomView.StickyView>(R.id.custom_sticky_recyclerView).getmRecyclerView()
        // At least 8 rows, so the last one lies far enough down that reaching it needs the scroll.
        check(tab.idleUntil { (list.adapter?.itemCount ?: 0) >= 8 }) { "${list.adapter?.itemCount} results; ${tab.texts(results.view)}" }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tab.texts(list)
        // The last laid-out child that has a heart; children without one are skipped.
        val last = (0 until list.childCount).map { list.getChildAt(it) }.last { it.findViewById<View>(R.id.collect_button) != null }
        val title = tab.texts(last).first()
        tab.tap(last.findViewById<View>(R.id.collect_button))
        // Exactly one saved job proves only the tapped row was collected.
        assertTrue(title, tab.idleUntil { server.store.list("collectedJobs").size() == 1 })

        // The snackbar's edit action (the shown one of its id).
        fun edit(v: View): View? = if (v.id == R.id.tvAction && v.isShown) v else
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        // Gives the snackbar up to 3000 ms to appear; if it doesn't, the next line fails with the
        // screen's texts.
        tab.idleUntil(3000) { edit(tab.activity.window.decorView) != null }
        tab.tap(checkNotNull(edit(tab.activity.window.decorView)) { "no snackbar: ${tab.texts(tab.activity.window.decorView)}" })
        // The folder picker opens as a child fragment of the results page.
        assertTrue(tab.idleUntil { results.childFragmentManager.fragments.any { it is dorvovia.app1111.view.Collection.ChooseFolderBottomSheetDialog && it.isResumed } })
    }
}
