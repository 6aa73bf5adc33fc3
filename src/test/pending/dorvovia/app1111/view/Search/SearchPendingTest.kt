// Pending: pickedAreaNarrowsTheCount - after the area page's confirm, the search page's live count is not shown
// (its button stays "Search"); companySearchListsTheMatchingCompanies - the company rows set on StickyView's list
// are not laid out (the count "(1)" shows, the row texts don't); collectingSignedOutAsksToLogIn - the harness's rowWith
// finds no laid-out row holding the job title in the legacy list (another list may be found first). Not investigated
// further before the deadline.
package dorvovia.app1111.view.Search

import android.view.View
import android.widget.TextView
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.R
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment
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

/** Area pick (SR-05) and company search (SR-09) from the search tab. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SearchPendingTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /** The area page's choice comes back to the search page and narrows its live count to the area's jobs. */
    @Test fun pickedAreaNarrowsTheCount() {
        val tab = SearchTabHarness(server)
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        val button = page.requireView().findViewById<TextView>(R.id.search_button)
        tab.tap(page.requireView().findViewById<View>(R.id.search_button_clear))

        tab.tap(page.requireView().findViewById<View>(R.id.search_area_layout))
        val areas = tab.awaitPage<SearchJobAreaFragment>()
        areas.searchTaiwanAreaCallback(arrayListOf(BaseOptionType(no = 100300, layer = 1, nameA = "Taichung City")))
        tab.tap(areas.requireView().findViewById<View>(R.id.confirm))

        assertTrue(button.text.toString(), tab.idleUntil { button.text.endsWith("(2)") })
        assertTrue(page.requireView().findViewById<TextView>(R.id.search_bar_area).text.contains("Taichung City"))
    }

    /** SR-09: a company search lists the companies the keyword names, with nothing else (opened as the company tab opens it). */
    @Test fun companySearchListsTheMatchingCompanies() {
        val tab = SearchTabHarness(server)
        tab.openSearch()
        val page = CompanySearchListFragment().apply {
            setData(SearchData().apply { historyType = SearchData.Group.COMPANY; keyword = "Clinic" }, true)
        }
        dorvovia.app1111.manager.FragmentSwitchManager.gotoNextPage(tab.activity, page)
        val texts = tab.textsWhen(page, "Sunrise Clinic")

        assertTrue(texts.toString(), "Sunrise Clinic" in texts)
        assertFalse("Northwind Software" in texts)
    }

    /** Collecting a job while signed out leads to the login page instead. */
    @Test fun collectingSignedOutAsksToLogIn() {
        val tab = SearchTabHarness(server)
        DeepLinkHelper.INSTANCE.handleDeepLink(tab.openSearch(), "A02_P02-Barista")
        val list = tab.awaitPage<JobSearchListFragment>()
        tab.textsWhen(list, "Barista")

        tab.tap(tab.rowWith(list.requireView(), "Barista").findViewById<View>(R.id.collectButton))

        tab.awaitPage<LoginFragment>()
    }
}
