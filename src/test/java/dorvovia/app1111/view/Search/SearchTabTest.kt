package dorvovia.app1111.view.Search

import android.graphics.Rect
import android.location.Address
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.api.data.JobPost.BaseOptionType
import core_lib.databinding.WidgetRadioSelectCardViewBinding
import dorvovia.app1111.R
import dorvovia.app1111.ShadowDeviceGeocoder
import dorvovia.app1111.ShadowGoogleApiAvailability
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.DialogSearchRecommendBinding
import dorvovia.app1111.databinding.LayoutPartTreatSheetBinding
import dorvovia.app1111.databinding.SearchJobBinding
import dorvovia.app1111.databinding.SearchMainBinding
import dorvovia.app1111.holder.HotKeywordDataHolder
import dorvovia.app1111.view.CustomView.PartTreatBottomSheet
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog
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
import stubserver.Hosts
import stubserver.Reply
import stubserver.StubServer
import stubserver.V5Routes
import java.util.Locale

/** The search tab of the running program: its hub by mode and the full-time search page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchTabTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() { server.stop(); stopKoin(); ShadowGoogleApiAvailability.installed = false }

    private fun tabTitles(hub: SearchFragment): List<String> {
        val tabs = hub.requireView().findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** In part-time mode the hub offers the part-time and the company search. */
    @Test fun hubOffersThePartTimeModesSearches() {
        val tab = SearchTabHarness(server, AppMode.PART_TIME)
        val hub = tab.openSearch()
        tab.tabPage<SearchWorkFragment>(hub)

        assertEquals(
            listOf(hub.getTranslatedText(core_lib.R.string.search_searchPartTime), hub.getTranslatedText(core_lib.R.string.search_findCompany)),
            tabTitles(hub)
        )
    }

    /** A keyword and an area give the live count of the replacement's matching jobs, and the search lists just them. */
    @Test fun keywordAndAreaCountAndListTheMatchingJobs() {
        val tab = SearchTabHarness(server)
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
        val button = page.requireView().findViewById<TextView>(R.id.search_button)

        page.KeyWordListener("part-time")
        page.searchPosition(2, arrayListOf(BaseOptionType(no = 100300, nameA = "Taichung City")))
        assertTrue(button.text.toString(), tab.idleUntil { button.text.endsWith("(1)") })

        tab.tap(button)
        val results = tab.awaitPage<JobSearchResultFragment>()
        val texts = tab.textsWhen(results, "Clinic Receptionist (part-time)")
        assertTrue(texts.toString(), "Clinic Receptionist (part-time)" in texts)
        assertFalse("Delivery Driver (part-time)" in texts)
    }

    /** After clearing every condition, the search is refused with the page's own prompt. */
    @Test fun searchWithoutConditionShowsThePrompt() {
        val tab = SearchTabHarness(server)
        val page = tab.tabPage<SearchJobFragment>(tab.openSearch())

        tab.tap(page.requireView().findViewById<View>(R.id.search_button_clear))
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))

        val dialog = tab.latestDialog()
        assertTrue(dialog?.isShowing == true)
        assertTrue(tab.texts(dialog!!.window!!.decorView).contains(page.getTranslatedText(core_lib.R.string.search_tooFewConditions)))
        assertTrue(tab.current() is SearchFragment)
    }

    /** A search is kept in the history page, and tapping it there runs it again. */
    @Test fun historyRunsAnEarlierSearchAgain() {
        val tab = SearchTabHarness(server)
        val hub = tab.openSearch()
        val page = tab.tabPage<SearchJobFragment>(hub)
        page.KeyWordListener("Barista")
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))
        tab.awaitPage<JobSearchResultFragment>()
        tab.activity.onBackPressedDispatcher.onBackPressed()
        tab.awaitPage<SearchFragment>()

        tab.tap(page.requireView().findViewById<View>(R.id.search_history))
        val history = tab.awaitPage<HistoricalRecordFragment>()
        tab.tap(tab.row(history.requireView(), 0).findViewById<View>(R.id.report_layout))

        val results = tab.awaitPage<JobSearchResultFragment>()
        val texts = tab.textsWhen(results, "Barista")
        assertTrue(texts.toString(), "Barista" in texts)
        assertFalse("Nurse" in texts)
    }

    /** The part-time search sends its keyword and lists the replacement's matching part-time jobs, not the full-time ones. */
    @Test fun partTimeSearchListsTheKeywordsJobs() {
        val tab = SearchTabHarness(server, AppMode.PART_TIME)
        val page = tab.tabPage<SearchWorkFragment>(tab.openSearch())
        page.KeyWordListener("Logistics")
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))

        val results = tab.awaitPage<JobSearchResultFragment>()
        val texts = tab.textsWhen(results, "Delivery Driver (part-time)")
        assertTrue(texts.toString(), "Delivery Driver (part-time)" in texts)
        assertFalse(texts.toString(), "Warehouse Assistant" in texts || "Barista" in texts)
    }

    /**
     * The part-time search's pay sheet, from its salary row, reads its title with its close icon, then the pay
     * types; its close icon closes it, and Monthly picked there keeps the part-time jobs paid monthly.
     */
    @Test fun paySheetReadsTitleThenPayTypesAndNarrowsTheSearch() {
        val tab = SearchTabHarness(server, AppMode.PART_TIME)
        tab.signIn()
        val page = tab.tabPage<SearchWorkFragment>(tab.openSearch())
        fun openSheet(): LayoutPartTreatSheetBinding {
            tab.tap(page.requireView().findViewById<View>(R.id.work_treatment_layout))
            check(tab.idleUntil { page.childFragmentManager.fragments.any { it is PartTreatBottomSheet && it.view != null } })
            return LayoutPartTreatSheetBinding.bind(page.childFragmentManager.fragments.filterIsInstance<PartTreatBottomSheet>().single().requireView())
        }
        var sheet = openSheet()
        val rows = (0 until 3).map { tab.row(sheet.bottomSheetRecyclerview, it).findViewById<TextView>(R.id.options_item_text) }
        assertEquals(page.getTranslatedText(core_lib.R.string.home_treatment), sheet.titleTextView.text.toString())
        assertEquals(listOf(page.getTranslatedText(core_lib.R.string.resume_nomatter), "Monthly", "Hourly"), rows.map { it.text.toString() })
        assertReadsInOrder(sheet.titleTextView, sheet.closeBtn, *rows.toTypedArray())
        tab.tap(sheet.closeBtn)
        assertTrue(tab.idleUntil { page.childFragmentManager.fragments.none { it is PartTreatBottomSheet } })

        sheet = openSheet()
        tab.tap(tab.rowWith(sheet.bottomSheetRecyclerview, "Monthly"))
        assertEquals("Monthly", page.requireView().findViewById<TextView>(R.id.work_treatment_text).text.toString())
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))
        val texts = tab.textsWhen(tab.awaitPage<JobSearchResultFragment>(), "Clinic Receptionist (part-time)")
        assertTrue(texts.toString(), "Clinic Receptionist (part-time)" in texts)
        assertFalse(texts.toString(), "Delivery Driver (part-time)" in texts || "Barista" in texts)
    }

    /**
     * The part-time search's work area dialog: the card of the regions picked reads the radio, its title, then
     * the regions; with a region and an address saved, the dialog reads its title, the custom address title, the address
     * list, the add button, the "or" divider, the region title, then the region card; an address opened again in its
     * editor reads its fields, then its Delete and Save buttons. A current location's pin takes the device's fix and its
     * address, which turns Save on and joins the list. The region saved as the work area (the address has no
     * coordinates, the current location lies by the clinic) keeps the part-time jobs in Taichung City.
     */
    @Test fun workAreaDialogReadsTitleBeforeContentAndFieldsBeforeButtons() {
        val tab = SearchTabHarness(server, AppMode.PART_TIME)
        tab.signIn()
        val page = tab.tabPage<SearchWorkFragment>(tab.openSearch())
        tab.tap(page.requireView().findViewById<View>(R.id.work_area_layout))
        fun dialog() = tab.activity.supportFragmentManager.fragments.filterIsInstance<SearchRecommendDialog>().single()
        tab.idleUntil { dialog().view != null }
        val area = DialogSearchRecommendBinding.bind(dialog().requireView()).layoutWorkArea
        tab.tap(area.btnAddRegion)
        val areas = tab.awaitPage<SearchJobAreaFragment>()
        areas.searchTaiwanAreaCallback(arrayListOf(BaseOptionType(no = 100300, layer = 1, nameA = "Taichung City")))
        val root = areas.requireView() as android.view.ViewGroup
        tab.tap((0 until root.childCount).map { root.getChildAt(it) }.first { it.id == R.id.confirm })
        tab.idleUntil { area.rscRegion.isShown }

        val card = WidgetRadioSelectCardViewBinding.bind(area.rscRegion.getChildAt(0))
        area.rscRegion.requestRectangleOnScreen(Rect(0, 0, area.rscRegion.width, area.rscRegion.height), true)
        assertReadsInOrder(card.radioBtn, card.tvTitle, card.tvContent)
        tab.tap(area.btnAddCustomAddress)
        val edit = area.editCustomAddressView
        // the school tab's search finds a school by a word of its name
        tab.tap(edit.sovSchoolTag)
        tab.tap(edit.layoutSchoolTag.edSchoolName)
        val schools = tab.awaitPage<SearchJobPositionFragment>().requireView()
        tab.tap(schools.findViewById(R.id.search_bar_edit))
        schools.findViewById<android.widget.EditText>(R.id.search_bar_edit).setText("Taiwan")
        tab.texts(schools)
        val hit = ArrayList<View>().also { schools.findViewsWithText(it, "National Taiwan University", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }
        tab.tap(generateSequence(checkNotNull(hit) { tab.texts(schools).toString() }) { it.parent as? View }.first { it.hasOnClickListeners() })
        tab.tap(schools.findViewById(R.id.confirm))
        assertTrue(tab.idleUntil { "National Taiwan University" in tab.texts(edit.layoutSchoolTag.edSchoolName) })
        tab.tap(edit.sovCustomTag)
        tab.tap(edit.layoutCustomTag.edAddressTag)
        edit.layoutCustomTag.edAddressTag.setText("Home")
        tab.tap(edit.layoutCustomTag.edDetailAddress)
        edit.layoutCustomTag.edDetailAddress.setText("88 Xinyi Rd, Taipei")
        tab.tap(edit.btnSaveAddress)
        tab.idleUntil { area.rvCustomAddress.isShown }
        assertReadsInOrder(area.tvTitleText, area.tvCustomAddressTitle, area.rvCustomAddress, area.btnAddCustomAddress, area.tvDividerText, area.tvRegionTitle, area.rscRegion)
        tab.tap(tab.row(area.rvCustomAddress, 0).findViewById<View>(R.id.iv_custom_address_edit))
        edit.root.requestRectangleOnScreen(Rect(0, 0, edit.root.width, edit.root.height), true)
        assertReadsInOrder(edit.layoutCustomTag.edAddressTag, edit.layoutCustomTag.edDetailAddress, edit.btnDeleteAddress, edit.btnSaveAddress)
        tab.tap(edit.btnSaveAddress)
        tab.idleUntil { !edit.root.isShown }
        // the current location's pin fills in the device's address (by the clinic in Taichung), which Save keeps
        deviceAt(24.1440, 120.6820)
        ShadowDeviceGeocoder.addresses = listOf(Address(Locale.US).apply { setAddressLine(0, "1 Taiwan Blvd, Taichung") })
        tab.tap(area.btnAddCustomAddress)
        tab.tap(edit.sovCurrentLocationTag)
        tab.tap(edit.layoutCurrentLocationTag.edCurrentLocation.findViewById(R.id.imgEndingIcon))
        assertTrue(tab.idleUntil { edit.btnSaveAddress.isEnabled })
        tab.tap(edit.btnSaveAddress)
        assertTrue(tab.texts(area.rvCustomAddress).toString(), tab.idleUntil { "1 Taiwan Blvd, Taichung" in tab.texts(area.rvCustomAddress) })
        tab.tap(area.rscRegion)
        tab.tap(DialogSearchRecommendBinding.bind(dialog().requireView()).btnSave)
        tab.tap(page.requireView().findViewById<View>(R.id.search_button))
        val texts = tab.textsWhen(tab.awaitPage<JobSearchResultFragment>(), "Clinic Receptionist (part-time)")
        assertTrue(texts.toString(), "Clinic Receptionist (part-time)" in texts)
        assertFalse(texts.toString(), "Delivery Driver (part-time)" in texts || "Barista" in texts)
    }

    /**
     * Back at the hub from a search's results, the job tab, reached from the company tab with its keyword page open,
     * opens its own keyword page too.
     */
    @Test fun jobTabFollowsTheOpenKeywordPageAfterResults() {
        val tab = SearchTabHarness(server)
        tab.searchJobs("Barista")
        tab.activity.onBackPressedDispatcher.onBackPressed()
        val hub = tab.awaitPage<SearchFragment>()
        val tabs = SearchMainBinding.bind(hub.requireView()).tabs
        tab.tap(tabs.getTabAt(1)!!.view)
        val company = tab.tabPage<SearchCompanyFragment>(hub)
        tab.tap(company.requireView().findViewById(R.id.search_keyword))
        check(tab.idleUntil { company.requireView().findViewById<View>(R.id.keyword_layout).isShown })

        tab.tap(tabs.getTabAt(0)!!.view)
        val job = tab.tabPage<SearchJobFragment>(hub)
        assertTrue(tab.idleUntil { job.requireView().findViewById<View>(R.id.keyword_layout).isShown })
    }

    /**
     * The job search page's hot keyword "Topic", which the server gives [params] (name, value), tapped: returns the
     * searchData of the search its results page sends and the results' texts once they list [shown].
     */
    private fun searchHotKeyword(params: List<Pair<String, String>>, shown: String): Pair<JsonObject, List<String>> {
        val v5 = checkNotNull(server.routes.find("POST", Hosts.V5[0], "/mobile/mobileService2024.ashx")).first
        val searches = java.util.concurrent.CopyOnWriteArrayList<String>()
        val topic = JsonObject().apply {
            addProperty("msg", "Topic")
            addProperty("imageURL", "")
            add("Param", JsonArray().apply {
                params.forEach { (name, value) -> add(JsonObject().apply { addProperty("ParamName", name); addProperty("ParamVal", value) }) }
            })
        }
        server.routes.any(Hosts.V5, "/mobile/mobileService2024.ashx") { req ->
            val p = V5Routes.params(req)
            when (p["action"]) {
                "getKeywords" -> Reply.text(AesEncryptMethod.AES_Encode(JsonObject().apply {
                    add("Result", JsonObject().apply { add("job", JsonArray().apply { add(topic) }) })
                }.toString()))
                else -> v5.handler(req).also { if (p["action"] == "Search") p["searchData"]?.let { searches += it } }
            }
        }
        // the hot keywords are kept for the process: those a previous test fetched are dropped, as a new process has none
        fun forgetHotKeywords() = listOf("jobHotKeywords", "partTimeHotKeywords", "companyHotKeywords").forEach {
            HotKeywordDataHolder::class.java.getDeclaredField(it).apply { isAccessible = true }.set(HotKeywordDataHolder.INSTANCE, null)
        }
        forgetHotKeywords()
        try {
            val tab = SearchTabHarness(server)
            tab.signIn()
            val page = tab.tabPage<SearchJobFragment>(tab.openSearch())
            val chips = SearchJobBinding.bind(page.requireView()).hotKeyKeywordChip
            check(tab.idleUntil { chips.childCount > 0 }) { "no hot keyword" }
            tab.tap((0 until chips.childCount).map { chips.getChildAt(it) }.first { tab.texts(it) == listOf("Topic") })
            val texts = tab.textsWhen(tab.awaitPage<JobSearchResultFragment>(), shown)
            return JsonParser.parseString(searches.last()).asJsonObject to texts
        } finally {
            forgetHotKeywords()
        }
    }

    /** A hot keyword's school code is looked up among the schools: the search sends that school. */
    @Test fun hotKeywordsSchoolIsSearchedAsTheSchool() {
        val (search, _) = searchHotKeyword(listOf("schoolNo" to "100101", "ks" to "Barista"), "Barista")
        val schools = search.getAsJsonArray("schoolList").map { it.asJsonObject.get("codenameA").asString }
        assertEquals(listOf("National Taiwan University"), schools)
    }

    /** A hot keyword's school code that names no school sets no school, and the topic's keyword after it still applies. */
    @Test fun hotKeywordsUnknownSchoolKeepsItsKeyword() {
        val (_, texts) = searchHotKeyword(listOf("schoolNo" to "999999", "ks" to "Barista"), "Barista")
        assertTrue(texts.toString(), "Barista" in texts)
        assertFalse(texts.toString(), "Warehouse Assistant" in texts || "Delivery Driver (part-time)" in texts)
    }

    /** A hot keyword's company size ("ca") is searched as the company size, not as work from home. */
    @Test fun hotKeywordsCompanySizeIsSearchedAsTheCompanySize() {
        server.store.obj("options").getAsJsonObject("searchitemarray").getAsJsonArray("arrCapital")
            .add(JsonObject().apply { addProperty("no", 2); addProperty("des", "30-100 people"); addProperty("key", "30~100") })
        val (search, _) = searchHotKeyword(listOf("ca" to "2", "ks" to "Barista"), "Barista")
        val advanced = search.getAsJsonObject("advancedData")
        assertEquals(listOf("30-100 people"), advanced.getAsJsonArray("companyCapitalList").map { it.asJsonObject.get("des").asString })
        assertEquals(0, advanced.getAsJsonArray("workFromHomeList")?.size() ?: 0)
    }
}
