/*
 * Robolectric tests of the search tab's company page, each run against a StubServer started before
 * it and stopped after it. Each test builds a SearchTabHarness on that server and turns the search
 * hub's pager to the company page. It enters a keyword straight through KeyWordListener, taps a
 * search button, then reads the texts of the CompanySearchListFragment that opens. The server must
 * be started before the harness is built, and teardown also stops Koin.
 */
package dorvovia.app1111.view.Search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dorvovia.app1111.R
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

/** The company search from the search tab. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class CompanySearchTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    /**
     * stopKoin clears the global Koin context so it does not carry over into the next test.
     */
    @After fun stop() { server.stop(); stopKoin() }

    /** The search hub's company tab. */
    private fun SearchTabHarness.companyPage(): SearchCompanyFragment {
        val hub = openSearch()
        // Index 1 is the pager's company page, since the page fetched next is a
        // SearchCompanyFragment. Passing false skips the smooth scroll, so the page changes
        // without animation frames to wait through.
        hub.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).setCurrentItem(1, false)
        return tabPage<SearchCompanyFragment>(hub)
    }

    /** The company tab's keyword lists the companies it names, with nothing else. */
    @Test fun companySearchListsTheMatchingCompanies() {
        val tab = SearchTabHarness(server)
        val page = tab.companyPage()
        // The keyword goes straight to the page's listener rather than being typed into a field.
        page.KeyWordListener("Clinic")
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))

        val list = tab.awaitPage<CompanySearchListFragment>()
        val texts = tab.textsWhen(list, "Sunrise Clinic")
        // The failure message prints every text listed, so a miss shows what the list held
        // instead.
        assertTrue(texts.toString(), "Sunrise Clinic" in texts)
        // "Northwind Software" does not contain "Clinic", so its absence shows that the keyword
        // narrows the list.
        assertFalse("Northwind Software" in texts)
    }

    /** After the page's "clear", a company keyword still searches companies. */
    @Test fun companySearchAfterClearListsTheCompanies() {
        val tab = SearchTabHarness(server)
        val page = tab.companyPage()
        // Clear is tapped before the keyword is entered, so this test shows that clearing does not
        // turn the next search away from companies.
        tab.tap(page.requireView().findViewById<View>(R.id.search_button_clear))
        page.KeyWordListener("Clinic")
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))

        val list = tab.awaitPage<CompanySearchListFragment>()
        val texts = tab.textsWhen(list, "Sunrise Clinic")
        assertTrue(texts.toString(), "Sunrise Clinic" in texts)
    }

    /** Picking the list's own keyword again from the keyword page's history leaves the list usable, with no spinner over it. */
    @Test fun sameKeywordAgainLeavesNoSpinner() {
        val tab = SearchTabHarness(server)
        val page = tab.companyPage()
        page.KeyWordListener("Clinic")
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))
        val list = tab.awaitPage<CompanySearchListFragment>()
        tab.textsWhen(list, "Sunrise Clinic")
        // This waits until the first load's spinner has gone, so the later spinner check covers
        // only the re-pick of the keyword.
        check(tab.idleUntil { !tab.activity.binding.clProgressLayout.isShown }) { "the list is still loading" }

        tab.tap(list.requireView().findViewById<View>(R.id.search_keyword))
        val keywordPage = tab.awaitPage<JobKeyWordSearchFragment>()
        // The condition is never true, so the call simply lets the whole 2_000 window pass.
        tab.idleUntil(2_000) { false }  // the page's lookup of the keyword has answered
        val chips = keywordPage.requireView().findViewById<ViewGroup>(R.id.record_chip)
        // The chip whose text equals "Clinic" is picked. first throws if no chip matches, and the
        // cast fails on any child that is not a TextView.
        tab.tap((0 until chips.childCount).map { chips.getChildAt(it) }.first { (it as TextView).text.toString() == "Clinic" })
        val back = tab.awaitPage<CompanySearchListFragment>()
        tab.idleUntil(2_000) { false }
        assertFalse("the spinner stays over the list", tab.activity.binding.clProgressLayout.isShown)
        assertTrue(tab.texts(back.view).toString(), "Sunrise Clinic" in tab.texts(back.view))
    }

    /** A company name typed into the More page's excluded companies (any case) leaves that company out of the list. */
    @Test fun excludedCompanyIsLeftOut() {
        val tab = SearchTabHarness(server)
        val page = tab.companyPage()
        page.KeyWordListener("and")
        tab.tap(page.requireView().findViewById<View>(R.id.more_job_layout))
        val more = tab.awaitPage<SearchCompanyMoreFragment>()
        tab.tap(more.requireView().findViewById<View>(R.id.exclude_company_layout))
        // The !! makes the test fail at once if tapping the row showed no dialog.
        val exclude = tab.latestDialog()!!
        // The lower-case "green leaf" checks that the exclusion ignores case when matched against
        // "Green Leaf Cafe".
        exclude.findViewById<android.widget.TextView>(R.id.dialog_editText).setText("green leaf")
        tab.tap(exclude.findViewById<View>(R.id.dialog_enter))
        tab.tap(more.requireView().findViewById<View>(R.id.search_button))

        val list = tab.awaitPage<CompanySearchListFragment>()
        val texts = tab.textsWhen(list, "Sunrise Clinic")
        // The other two companies must still be listed, which shows that only the excluded one is
        // dropped.
        assertTrue(texts.toString(), "Sunrise Clinic" in texts && "Northwind Software" in texts)
        assertFalse(texts.toString(), "Green Leaf Cafe" in texts)
    }
}

