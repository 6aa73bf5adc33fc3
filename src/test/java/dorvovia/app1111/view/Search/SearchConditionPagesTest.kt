package dorvovia.app1111.view.Search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.R
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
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

/** The condition pages the full-time search page opens: areas, categories, advanced filters. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchConditionPagesTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin() }

    /** A page's own view [id] (not one of the same id inside its tabs' pages). */
    private fun own(page: androidx.fragment.app.Fragment, id: Int): View {
        val root = page.requireView() as ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.first { it.id == id }
    }

    /** The area page's choice comes back to the search page and narrows its live count to the area's jobs. */
    @Test fun pickedAreaNarrowsTheCount() {
        val tab = SearchTabHarness(server)
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        val button = page.requireView().findViewById<TextView>(R.id.search_button)
        tab.tap(page.requireView().findViewById<View>(R.id.search_button_clear))

        tab.tap(page.requireView().findViewById<View>(R.id.search_area_layout))
        val areas = tab.awaitPage<SearchJobAreaFragment>()
        areas.searchTaiwanAreaCallback(arrayListOf(BaseOptionType(no = 100300, layer = 1, nameA = "Taichung City")))
        tab.tap(own(areas, R.id.confirm))

        assertTrue(button.text.toString(), tab.idleUntil { button.text.endsWith("(2)") })
        assertTrue(page.requireView().findViewById<TextView>(R.id.search_bar_area).text.contains("Taichung City"))
    }

    /**
     * A category picked on the category page (group, category, its "all" row, confirm) narrows the count and the search;
     * the page's confirm reads on its ground before and after the pick.
     */
    @Test fun pickedCategoryNarrowsTheSearch() {
        val tab = SearchTabHarness(server)
        tab.signIn()
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        val button = page.requireView().findViewById<TextView>(R.id.search_button)
        tab.tap(page.requireView().findViewById<View>(R.id.search_button_clear))

        tab.tap(page.requireView().findViewById<View>(R.id.search_work_layout))
        val picker = tab.awaitPage<SearchJobPositionFragment>()
        dorvovia.app1111.assertReadsInOrder(own(picker, R.id.confirm))
        val group = tab.row(picker.requireView().findViewById<RecyclerView>(R.id.chose_job_list), 0)
        tab.tap(group.findViewById<View>(R.id.position_bor))
        val categories = group.findViewById<ViewGroup>(R.id.job_positionB)
        val logistics = (0 until categories.childCount).map { categories.getChildAt(it) }.first { "Logistics staff" in tab.texts(it) }
        tab.tap(logistics.findViewById<View>(R.id.position_layout))
        val sheet = tab.latestDialog()!!
        assertTrue(tab.texts(sheet.window!!.decorView).containsAll(listOf("Warehouse staff", "Delivery staff")))
        tab.tap(tab.row(sheet.window!!.decorView, 0).findViewById<View>(R.id.item_layout)) // the category as a whole
        tab.tap(sheet.findViewById<View>(com.lorderel.CustomLib.R.id.bottom_check_button))
        dorvovia.app1111.assertReadsInOrder(own(picker, R.id.confirm))
        tab.tap(own(picker, R.id.confirm))
        tab.awaitPage<SearchFragment>()

        assertTrue(button.text.toString(), tab.idleUntil { button.text.endsWith("(2)") })
        tab.tap(button)
        val results = tab.awaitPage<JobSearchResultFragment>()
        val texts = tab.textsWhen(results, "Warehouse Assistant")
        assertTrue(texts.toString(), "Warehouse Assistant" in texts && "Delivery Driver (part-time)" in texts)
        assertFalse("Barista" in texts)
    }

    /**
     * The advanced search page's education filter narrows the keyword's jobs to those asking that education, its
     * experience "no work experience" to those asking none, and a company typed into its excluded companies leaves that
     * company's jobs out.
     */
    @Test fun advancedEducationFilterNarrowsTheResults() {
        val tab = SearchTabHarness(server)
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        page.KeyWordListener("Taipei")

        tab.tap(page.requireView().findViewById<View>(R.id.more_job_layout))
        val more = tab.awaitPage<SearchJobMoreFragment>()
        tab.tap(more.requireView().findViewById<View>(R.id.education_layout))
        val sheet = tab.latestDialog()!!
        tab.tap(tab.rowWith(sheet.window!!.decorView, "University").findViewById<View>(R.id.item_layout))
        sheet.findViewById<View>(com.lorderel.CustomLib.R.id.bottom_check_button)?.takeIf { sheet.isShowing }?.let { tab.tap(it) }
        tab.tap(more.requireView().findViewById<View>(R.id.work_experience_layout))
        val years = tab.latestDialog()!!
        tab.tap(tab.rowWith(years.window!!.decorView, "No work experience").findViewById<View>(R.id.item_layout))
        years.findViewById<View>(com.lorderel.CustomLib.R.id.bottom_check_button)?.takeIf { years.isShowing }?.let { tab.tap(it) }
        tab.tap(more.requireView().findViewById<View>(R.id.exclude_company_layout))
        val exclude = tab.latestDialog()!!
        val ids = listOf(R.id.dialog_title, R.id.dialog_message, R.id.dialog_editText, R.id.dialog_dismiss, R.id.dialog_enter)
        dorvovia.app1111.assertReadsInOrder(*ids.map { exclude.findViewById<View>(it) }.toTypedArray())
        tab.tap(exclude.findViewById<View>(R.id.dialog_editText))
        exclude.findViewById<TextView>(com.lorderel.CustomLib.R.id.dialog_editText).setText("Green Leaf")
        tab.tap(exclude.findViewById<View>(com.lorderel.CustomLib.R.id.dialog_enter))
        tab.tap(more.requireView().findViewById<View>(R.id.search_button))

        val results = tab.awaitPage<JobSearchResultFragment>()
        val texts = tab.textsWhen(results, "Android Developer")
        assertTrue(texts.toString(), "Android Developer" in texts && "No experience needed" in texts)
        assertFalse(texts.toString(), listOf("Backend Engineer (Java)", "Warehouse Assistant", "Cafe Shift Supervisor", "Barista").any { it in texts })
    }

    /**
     * The advanced search page's pay sheet takes an hourly wage at the hourly bounds: Hourly 220 up keeps the keyword's
     * jobs whose top hourly pay reaches 220; then (its tab back to the types) Monthly 30000 up keeps monthly jobs only.
     */
    @Test fun advancedPayKeepsTheJobsPayingTheAmount() {
        val tab = SearchTabHarness(server)
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        page.KeyWordListener("Taipei")
        tab.tap(page.requireView().findViewById<View>(R.id.more_job_layout))
        fun search(type: String, amount: String, shown: String): List<String> {
            val more = tab.awaitPage<SearchJobMoreFragment>()
            tab.tap(more.requireView().findViewById<View>(R.id.work_treatment_layout))
            val sheet = tab.latestDialog()!!
            // opened on the amount of the type held: its first tab goes back to the types
            val tabs = sheet.findViewById<com.google.android.material.tabs.TabLayout>(com.lorderel.CustomLib.R.id.tab)
            if (tabs.tabCount > 1) tab.tap(tabs.getTabAt(0)!!.customView!!)
            tab.tap(tab.rowWith(sheet.window!!.decorView, type).findViewById<View>(R.id.item_layout))
            val keys = sheet.findViewById<dorvovia.app1111.element.NumKeyboardView>(R.id.num_keyboard_view)
            amount.forEach { keys.onKey(it.code, null) }
            tab.tap(sheet.findViewById<View>(com.lorderel.CustomLib.R.id.right_text_view))
            tab.tap(more.requireView().findViewById<View>(R.id.search_button))
            return tab.textsWhen(tab.awaitPage<JobSearchResultFragment>(), shown)
        }
        var texts = search("Hourly", "220", "Delivery Driver (part-time)")
        assertTrue(texts.toString(), "Delivery Driver (part-time)" in texts)
        assertFalse(texts.toString(), "Barista" in texts || "Warehouse Assistant" in texts)
        tab.activity.onBackPressedDispatcher.onBackPressed()
        texts = search("Monthly", "30000", "Warehouse Assistant")
        assertTrue(texts.toString(), "Warehouse Assistant" in texts)
        assertFalse(texts.toString(), "Delivery Driver (part-time)" in texts || "Barista" in texts)
    }

    /** The advanced search page's pay sheet tells the lowest pay of its types: the hourly one, then the monthly one. */
    @Test fun advancedPaySheetTellsTheLowestHourlyAndMonthlyPay() {
        val tab = SearchTabHarness(server)
        tab.signIn()
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        tab.tap(page.requireView().findViewById<View>(R.id.more_job_layout))
        val more = tab.awaitPage<SearchJobMoreFragment>()
        tab.tap(more.requireView().findViewById<View>(R.id.work_treatment_layout))
        val tip = tab.latestDialog()!!.findViewById<TextView>(com.lorderel.CustomLib.R.id.description).text.toString()
        assertTrue(tip, tip.endsWith("183, 183, 27470"))
    }

    /**
     * The area page, recreated by the system over the search page (its activity recreated, as on a configuration
     * change), shows again the area the search holds.
     */
    @Test fun recreatedAreaPageShowsTheSearchsArea() {
        val tab = SearchTabHarness(server)
        tab.signIn()
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        tab.tap(page.requireView().findViewById<View>(R.id.search_button_clear))
        page.searchPosition(2, arrayListOf(BaseOptionType(no = 100300, layer = 1, nameA = "Taichung City")))
        tab.tap(page.requireView().findViewById<View>(R.id.search_area_layout))
        val areas = tab.awaitPage<SearchJobAreaFragment>()
        fun chips(areas: SearchJobAreaFragment) = tab.texts(own(areas, R.id.flexbox_layout).findViewById(R.id.flexbox))
        assertTrue(chips(areas).toString(), "Taichung City" in chips(areas))

        val open = (org.robolectric.RuntimeEnvironment.getApplication() as dorvovia.app1111.TestMainApplication).openActivities
        fun recreated() = open.firstOrNull { it is dorvovia.app1111.MainActivity && it !== tab.activity }
        tab.activity.recreate()
        check(tab.idleUntil { recreated() != null }) { "not recreated" }
        val again = SearchTabHarness(server, running = recreated() as dorvovia.app1111.MainActivity)
        val restored = again.awaitPage<SearchJobAreaFragment>()
        assertTrue(restored !== areas)
        assertTrue(chips(restored).toString(), "Taichung City" in chips(restored))
    }
}
