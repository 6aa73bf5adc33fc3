package dorvovia.app1111.view.Match

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.R
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.Login.AccountScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import dorvovia.app1111.tap

/** A custom match condition being added from the member centre's job-alert page through its form, against the API replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class MatchConditionSetTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens

    @Before fun start() { server = StubServer.start(); screens = AccountScreens(server, throughStart = true) }
    @After fun stop() { server.stop() }

    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /** Signs in, opens member centre -> job alert, adds an empty match named [name] and reaches its condition form. */
    private fun newMatchForm(name: String): MatchConditionSetFragment {
        screens.signIn()
        screens.clickMenuItem(screens.memberTab(), core_lib.R.string.home_jobAlert)
        val alerts = screens.reach<ResumePairFragmentNew>()
        screens.settle(500)
        // A first visit shows the page's tutorial over it; the user taps through it.
        repeat(5) { if (alerts.requireView().findViewById<View>(R.id.resume_guide_layout).isShown) tap(alerts.requireView().findViewById(R.id.resume_guide_button)) }
        tap(alerts.requireView().findViewById<View>(R.id.pair_background_layout_set))
        screens.settle(300)
        // The add sheet's first row is "add an empty match".
        val sheet = find(screens.dialog()!!.window!!.decorView, RecyclerView::class.java)!!
        tap(sheet.findViewHolderForAdapterPosition(0)!!.itemView)
        screens.settle(300)
        val prompt = screens.dialog()!!.window!!.decorView
        prompt.findViewById<EditText>(R.id.dialog_editText).setText(name)
        tap(prompt.findViewById<View>(R.id.dialog_enter))
        return screens.reach()
    }

    /** The form's own check: looking for results with no duty chosen is refused with a prompt, and nothing is saved. */
    @Test fun searchWithoutDutyIsRefused() {
        val form = newMatchForm("Empty")
        tap(form.requireView().findViewById<View>(R.id.search_button))
        screens.settle(300)
        assertTrue(screens.dialogTexts().toString(), screens.dialogTexts().any { it.contains(form.getString(R.string.condition_less)) })
        assertEquals(0, server.store.list("customMatches").size())
    }

    /** An area picked on the area page is saved with the match by "count", and the form shows that area's job count. */
    @Test fun countSavesTheConditionAndShowsItsJobs() {
        val form = newMatchForm("Taichung")
        tap(form.requireView().findViewById<View>(R.id.search_area_layout))
        val areas = screens.reach<SearchJobAreaFragment>()
        areas.searchTaiwanAreaCallback(arrayListOf(BaseOptionType(no = 100300, layer = 1, nameA = "Taichung City")))
        val root = areas.requireView() as android.view.ViewGroup
        tap((0 until root.childCount).map { root.getChildAt(it) }.first { it.id == R.id.confirm })
        screens.reach<MatchConditionSetFragment>()

        tap(form.requireView().findViewById<View>(R.id.search_count_button))
        val count = form.requireView().findViewById<TextView>(R.id.match_condition_count)
        assertTrue(count.text.toString(), screens.until { count.text.toString() == "2" })
        val saved = server.store.list("customMatches").single().asJsonObject
        assertEquals("Taichung", saved.get("name").asString)
        assertEquals("100300", saved.getAsJsonObject("matchData").get("city").asString)
    }

    /**
     * The form's More page shows each condition row's title and value; a company typed into its exclude-company
     * dialog is shown in its row, and its save button saves it with the match, whose results then leave that
     * company's jobs out: its count on the form, and its list opened from its row on the job-alert page.
     */
    @Test fun morePageExcludesACompany() {
        val form = newMatchForm("Cafes")
        tap(form.requireView().findViewById<View>(R.id.more_match_layout))
        val more = screens.reach<MatchConditionMoreFragment>()
        screens.settle(300)
        val root = more.requireView()
        val rows = listOf(R.id.work_keyword to R.id.work_keyword_text, R.id.work_time to R.id.work_time_text,
            R.id.work_treatment to R.id.work_treatment_text, R.id.education to R.id.education_text,
            R.id.exclude_company to R.id.exclude_company_count, R.id.exclude_industry to R.id.exclude_industry_count)
        // Under its bar: the cancel icon, the page's title, then its clear button.
        assertReadsInOrder(root.findViewById(R.id.img_cancel), root.findViewById(R.id.title_name), root.findViewById(R.id.clear_btn))
        for ((title, value) in rows) {
            val t = root.findViewById<TextView>(title)
            assertTrue(root.resources.getResourceEntryName(title), t.isShown && t.height > 0 && t.text.isNotBlank())
            assertTrue(root.resources.getResourceEntryName(value), root.findViewById<TextView>(value).text.isNotBlank())
        }

        tap(root.findViewById<View>(R.id.exclude_company_layout))
        screens.settle(300)
        val exclude = screens.dialog()!!
        exclude.findViewById<EditText>(R.id.dialog_editText).setText("Northwind")
        tap(exclude.findViewById<View>(R.id.dialog_enter))
        assertEquals("Northwind", root.findViewById<TextView>(R.id.exclude_company_count).text.toString())
        val save = root.findViewById<TextView>(R.id.save_button)
        assertEquals(more.getString(R.string.resume_save), save.text.toString())
        assertReadsInOrder(save)
        tap(save)
        screens.reach<MatchConditionSetFragment>()

        tap(form.requireView().findViewById<View>(R.id.search_count_button))
        assertTrue(screens.until { server.store.list("customMatches").size() == 1 })
        assertEquals("Northwind", server.store.list("customMatches").single().asJsonObject.getAsJsonObject("matchData").get("avoidcorp").asString)
        // Of the eight held jobs the match finds, Northwind Software's two are left out.
        val count = form.requireView().findViewById<TextView>(R.id.match_condition_count)
        screens.until { count.text.toString() == "6" }
        assertEquals("6", count.text.toString())
        screens.activity.onBackPressedDispatcher.onBackPressed()
        val alerts = screens.reach<ResumePairFragmentNew>()
        val matches = alerts.requireView().findViewById<android.view.ViewGroup>(R.id.pair_add_condition_layout)
        assertTrue(screens.until { matches.childCount == 1 })
        tap(matches.getChildAt(0))
        val list = screens.reach<JobSearchListFragment>()
        screens.until { "Harbor Light Logistics" in screens.texts(list.requireView()) }
        val shown = screens.texts(list.requireView())
        assertTrue(shown.toString(), "Harbor Light Logistics" in shown && "Northwind Software" !in shown)

        // All six are listed, newest first as the list opens (Latest); Relevance lists them as held, Latest again newest first.
        val rv = list.requireView().findViewById<dorvovia.app1111.view.CustomView.StickyView>(R.id.sticky).getmRecyclerView()
        fun title(i: Int) = rv.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.positionText)?.text?.toString()
        fun titles() = (0 until rv.adapter!!.itemCount).map { i -> rv.scrollToPosition(i); screens.settle(100); title(i) }
        val latest = listOf("Clinic Receptionist (part-time)", "Delivery Driver (part-time)", "Nurse", "Barista", "Cafe Shift Supervisor", "Warehouse Assistant")
        assertEquals(latest, titles())
        // The picked one of Relevance and Latest reads in another colour than the other, both on the list's ground.
        val relevance = list.requireView().findViewById<TextView>(R.id.commend_button)
        val newest = list.requireView().findViewById<TextView>(R.id.up_to_date_button)
        fun picked(on: TextView, off: TextView) {
            assertTrue(on.isSelected && !off.isSelected)
            assertTrue("${on.text} and ${off.text} read alike", on.currentTextColor != off.currentTextColor)
            assertReadsInOrder(relevance, newest)
        }
        tap(relevance)
        screens.until { rv.adapter!!.itemCount > 1 && title(0) == "Warehouse Assistant" }
        assertEquals(listOf("Warehouse Assistant", "Delivery Driver (part-time)", "Barista", "Cafe Shift Supervisor", "Nurse", "Clinic Receptionist (part-time)"), titles())
        picked(relevance, newest)
        tap(newest)
        screens.until { title(0) == latest[0] }
        assertEquals(latest, titles())
        picked(newest, relevance)
    }

    /** Renaming a new match before it is saved keeps the new name on the form, and no progress is left over the form. */
    @Test fun renamingAnUnsavedMatchLeavesTheFormFree() {
        val form = newMatchForm("Empty")
        val progress = screens.activity.binding.clProgressLayout
        check(screens.until { !progress.isShown }) { "the form is still loading" }
        tap(form.requireView().findViewById<View>(R.id.match_title_edit))
        screens.settle(300)
        val prompt = screens.dialog()!!.window!!.decorView
        prompt.findViewById<EditText>(R.id.dialog_editText).setText("Cafes")
        tap(prompt.findViewById<View>(R.id.dialog_enter))
        screens.settle(1000)
        assertEquals("Cafes", form.requireView().findViewById<TextView>(R.id.match_title).text.toString())
        assertTrue("the progress stays over the form", !progress.isShown)
    }

    /** After a match is copied, editing the original opens the original under its own name, and saves no new match. */
    @Test fun editingAfterACopyOpensTheOriginal() {
        server.store.list("customMatches").add(com.google.gson.JsonObject().apply {
            addProperty("matchGuid", "m-home"); addProperty("userId", AccountScreens.ACCOUNT); addProperty("name", "Near home")
            add("matchData", com.google.gson.JsonObject().apply { addProperty("city", "100300") }); addProperty("resumeMatch", 1)
        })
        screens.signIn()
        screens.clickMenuItem(screens.memberTab(), core_lib.R.string.home_jobAlert)
        val alerts = screens.reach<ResumePairFragmentNew>()
        screens.settle(500)
        repeat(5) { if (alerts.requireView().findViewById<View>(R.id.resume_guide_layout).isShown) tap(alerts.requireView().findViewById(R.id.resume_guide_button)) }
        // The add sheet's second row copies the held match, under the name typed.
        tap(alerts.requireView().findViewById<View>(R.id.pair_background_layout_set))
        screens.settle(300)
        val sheet = find(screens.dialog()!!.window!!.decorView, RecyclerView::class.java)!!
        tap(sheet.findViewHolderForAdapterPosition(1)!!.itemView)
        screens.settle(300)
        val prompt = screens.dialog()!!.window!!.decorView
        prompt.findViewById<EditText>(R.id.dialog_editText).setText("Copy")
        tap(prompt.findViewById<View>(R.id.dialog_enter))
        val copy = screens.reach<MatchConditionSetFragment>()
        assertTrue(screens.until { server.store.list("customMatches").size() == 2 })

        screens.activity.onBackPressedDispatcher.onBackPressed()
        screens.reach<ResumePairFragmentNew>()
        val matches = alerts.requireView().findViewById<android.view.ViewGroup>(R.id.pair_add_condition_layout)
        assertTrue(screens.until { matches.childCount == 2 })
        val original = (0 until matches.childCount).map { matches.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.txt_resume_name).text.toString() == "Near home" }
        tap(original.findViewById<View>(R.id.img_edit))
        assertTrue(screens.until { (screens.current as? MatchConditionSetFragment)?.let { it !== copy && it.isResumed } == true })
        val form = screens.current as MatchConditionSetFragment
        screens.settle(1000)
        assertEquals("Near home", form.requireView().findViewById<TextView>(R.id.match_title).text.toString())
        assertEquals(2, server.store.list("customMatches").size())
    }

    /** With no match yet and the server failing to count the matches' new jobs, the job-alert page still opens, free of progress. */
    @Test fun failedCountWithNoMatchOpensThePage() {
        val v5 = server.routes.find("POST", stubserver.Hosts.V5.first(), "/mobile/mobileService2024.ashx")!!.first
        val failed = java.util.concurrent.atomic.AtomicInteger()
        server.routes.any(stubserver.Hosts.V5, "/mobile/mobileService2024.ashx") { req ->
            if (stubserver.V5Routes.params(req)["action"].equals("getmatchnewjobcount", true)) stubserver.Reply.status(500, "").also { failed.incrementAndGet() }
            else v5.handler(req)
        }
        screens.signIn()
        val asked = failed.get()
        screens.clickMenuItem(screens.memberTab(), core_lib.R.string.home_jobAlert)
        val alerts = screens.reach<ResumePairFragmentNew>()
        screens.until { failed.get() > asked }
        screens.settle(1000)
        assertTrue(alerts.isResumed && !screens.activity.binding.clProgressLayout.isShown)
        assertEquals(0, alerts.requireView().findViewById<android.view.ViewGroup>(R.id.pair_add_condition_layout).childCount)
    }
}
