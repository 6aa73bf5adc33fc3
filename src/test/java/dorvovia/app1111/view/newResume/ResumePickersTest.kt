package dorvovia.app1111.view.newResume

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dorvovia.app1111.R
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.tap
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The resume section pickers, whose option lists the real start stored (issue 29: ). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResumePickersTest {
    private lateinit var server: StubServer
    private lateinit var h: ScreenHarness

    @Before fun start() {
        server = StubServer.start()
        h = ScreenHarness(server, throughStart = true)
        h.signIn()
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "R1"); addProperty("resumeName", "Backend resume"); addProperty("resumeOpened", true); addProperty("resume_type", 2)
        })
        server.store.obj("resumeSteps").add("R1", JsonParser.parseString("""{"restep2":{"tDetail1Education":[{"school":"Harbor University","education":5,"educationN":"University"}]},"restep5":{"tDetail1Lang":[],"tDetail1Dialect":[]},""" +
            """"restep3":{"position0":"Engineer","role":1,"roleN":"Regular staff","jobType":1,"jobTypeN":"Full time","duty":"140102","dutyN":"Backend developer",""" +
            """"city":"100100","cityN":"Taipei City","salaryType":2,"salaryTypeN":"Monthly","salary0":40000,"expire":"1911/01/01","hireToOnboard":0}}"""))
    }

    @After fun stop() = ScreenHarness.stop(server)

    private inline fun <reified T : Fragment> await(): T {
        h.idleUntil { (FragmentSwitchManager.getCurrentFragment(h.activity) as? T)?.isResumed == true }
        h.idleUntil(500) { false }
        return FragmentSwitchManager.getCurrentFragment(h.activity) as? T ?: error("not on ${T::class.simpleName}; missed ${server.misses}")
    }

    private fun texts(v: View) = h.texts(v)

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Taps the shown list row under [root] whose text ends with [text] (the sheet's tabs show the picks too). */
    private fun tapRow(root: View, text: String) {
        fun row() = find(root) { v -> v is TextView && v.isShown && v.text.endsWith(text) && generateSequence(v.parent) { it.parent }.any { it is RecyclerView } }
        h.idleUntil { (row() != null).also { root.requestLayout() } }
        val tv = row() ?: error("no '$text' in ${texts(root)}")
        tap(generateSequence(tv) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: tv)
        h.idleUntil(300) { false }
    }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> listOfNotNull(f as? DialogFragment) + (if (f.isAdded) dialogs(f.childFragmentManager) else emptyList()) }

    /** The picker sheet shown last, dragged fully open as a user does. */
    private fun sheet(): View {
        val d = ShadowDialog.getShownDialogs().last { it is BottomSheetDialog && it.isShowing } as BottomSheetDialog
        d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        h.idleUntil(300) { false }
        return d.window!!.decorView
    }

    /** The resume page, opened from the resume tab's "view resume". */
    private fun openResume(): ResumeDetailFragment {
        h.activity.binding.bottomTabBar.select(type = TabBarType.RESUME, forceEmit = true, emitToListener = true)
        val hub = await<ResumeMainFragment>()
        h.idleUntil { "Backend resume" in texts(hub.requireView()) }
        val row = generateSequence(find(hub.requireView()) { it is TextView && it.text.toString() == "Backend resume" }) { it.parent as? View }
            .first { it.parent is RecyclerView }
        tap(row.findViewById(R.id.watch_more))
        return await<ResumeDetailFragment>().also { h.idleUntil(600) { false } }
    }

    /** The resume page's "add items" sheet row [pos] (as ResumeSectionsTest reaches bonus sections). */
    private inline fun <reified T : Fragment> openBonus(pos: Int): T {
        val detail = openResume()
        tap(detail.requireView().findViewById(R.id.add_bonus_button))
        h.idleUntil { dialogs(h.activity.supportFragmentManager).any { it is AddBonusItemBottomSheetFragment && it.dialog?.isShowing == true } }
        val bonus = dialogs(h.activity.supportFragmentManager).filterIsInstance<AddBonusItemBottomSheetFragment>().first()
        (bonus.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val rv = find(bonus.requireView()) { it is RecyclerView } as RecyclerView
        h.idleUntil { (rv.adapter?.itemCount ?: 0) > pos }
        rv.scrollToPosition(pos)
        h.idleUntil(500) { false }
        val item = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        tap(find(item) { it.hasOnClickListeners() } ?: item)
        return await()
    }

    /** a language added with its four levels from the start's lists is stored and listed. */
    @Test fun languageIsAddedWithItsLevels() {
        val page = openBonus<ResumeLanguageDetailFragment>(2)
        tap(page.requireView().findViewById(R.id.resume_newlanguage))
        tapRow(sheet(), "Japanese")
        for (level in listOf("Good", "Fair", "Fluent", "Basic")) tapRow(sheet(), level)
        tap(sheet().findViewById(com.lorderel.CustomLib.R.id.bottom_check_button))
        assertTrue(h.idleUntil { server.store.obj("resumeSteps").getAsJsonObject("R1").toString().contains("Japanese") })
        val lang = server.store.obj("resumeSteps").getAsJsonObject("R1").getAsJsonObject("restep5").getAsJsonArray("tDetail1Lang").single().asJsonObject
        assertEquals("Japanese", lang.get("langN").asString)
        assertEquals("2", lang.get("lang").asString)
        assertEquals("8,4,16,2", lang.get("langLevel").asString)
        assertTrue(texts(page.requireView()).toString(), h.idleUntil { texts(page.requireView()).let { "Japanese" in it && it.any { t -> t.contains("Fluent") } } })
    }

    /** the start date picked from the start's list ("2 weeks" after the offer) is stored with the job conditions. */
    @Test fun startDateIsPickedAndStored() {
        val detail = openResume()
        tap(detail.requireView().findViewById(R.id.job_condition_view))
        val page = await<RecruitConditionFragment>()
        val startDate = page.requireView().findViewById<dorvovia.app1111.UtilsView.widget.CustomEditText>(R.id.etCanWorkDay)
        h.idleUntil { startDate.text.toString().isNotEmpty() } // the saved conditions loaded, the fields listen
        tap(startDate)
        tapRow(sheet(), "2 weeks") // a single choice, taken at once
        tap(page.requireView().findViewById(R.id.save_button))
        assertTrue(server.misses.toString(), h.idleUntil { server.store.obj("resumeSteps").getAsJsonObject("R1").getAsJsonObject("restep3").get("hireToOnboard").asInt == 1014 })
    }
}
