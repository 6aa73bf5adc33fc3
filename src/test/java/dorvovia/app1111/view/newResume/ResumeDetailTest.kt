package dorvovia.app1111.view.newResume

import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.ResumeOnlinePrintWebActivity
import dorvovia.app1111.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Hosts
import stubserver.Reply
import stubserver.StubServer
import stubserver.V5Routes
import stubserver.str

/** One resume opened from the hub: its sections, and what its title bar and items do. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResumeDetailTest {
    private lateinit var server: StubServer
    private lateinit var s: ResumeScreens

    @Before fun start() { server = StubServer.start(); s = ResumeScreens(server) }
    @After fun stop() = dorvovia.app1111.view.JobDetail.ScreenHarness.stop(server)

    private fun item(detail: ResumeDetailFragment, id: Int): View = detail.requireView().findViewById(id)

    /** The saved education and work are shown, and only the sections not filled in yet are marked incomplete. */
    @Test fun openedResumeShowsItsSectionsAndWhatIsMissing() {
        server.store.obj("resumeSteps").getAsJsonObject("R1").add("restep4", JsonParser.parseString(
            """{"experience":3,"experienceN":"3 years","tDetail1Corp":[{"corp_id":"C1","corp_organ":"Acme Corp","corp_position":"Engineer","corp_sdate":"2020/01/01"}]}"""))
        val detail = s.openResume()
        val education = item(detail, R.id.education_info_view)
        assertTrue(s.texts(education).any { it.contains("Harbor University") })
        assertEquals(View.GONE, education.findViewById<View>(R.id.incomplete_text).visibility)
        assertEquals(View.VISIBLE, item(detail, R.id.basic_info_view).findViewById<View>(R.id.incomplete_text).visibility)
        val work = item(detail, R.id.work_experience_view)
        assertTrue(s.texts(work).toString(), s.h.idleUntil { s.texts(work).any { it.contains("Acme Corp") } })
        assertEquals(View.GONE, work.findViewById<View>(R.id.incomplete_text).visibility)
    }

    /** Renaming shows the new name and keeps it on the server. */
    @Test fun renameKeepsTheNewName() {
        val detail = s.openResume()
        s.click(detail.requireView(), R.id.resume_name_edit_icon)
        val dialog = s.latestDialog()
        dialog.findViewById<EditText>(R.id.dialog_editText).setText("Frontend resume")
        tap(dialog.findViewById<View>(R.id.dialog_enter))
        assertTrue(s.h.idleUntil { server.store.find("resumes", "resumeGuid", "R1")?.str("resumeName") == "Frontend resume" })
        assertTrue(s.h.idleUntil { "Frontend resume" in s.texts(detail.requireView()) })
    }

    /** Deleting from the "more" menu removes the resume and returns to the hub. */
    @Test fun deleteRemovesTheResume() {
        val detail = s.openResume()
        s.click(detail.requireView(), R.id.tvMore)
        // the "more" menu's list, in the popup window it opened
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        val list = roots.filterIsInstance<View>().firstNotNullOf { root -> s.find(root) { it is android.widget.ListView } } as android.widget.ListView
        val deleteTitle = detail.getTranslatedText(core_lib.R.string.g_delete)
        val pos = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).title.toString() == deleteTitle }
        tap(list.getChildAt(pos - list.firstVisiblePosition))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) // the list clicks its row once the press has shown
        tap(s.latestDialog().findViewById<View>(R.id.dialog_enter))
        assertTrue(s.h.idleUntil { server.store.find("resumes", "resumeGuid", "R1") == null })
        s.await<ResumeMainFragment>()
    }

    /** The education section is copied to the member's other resumes. */
    @Test fun educationIsCopiedToTheOtherResumes() {
        server.store.list("resumes").add(JsonObject().apply { addProperty("resumeGuid", "R2"); addProperty("resumeName", "Other") })
        val detail = s.openResume()
        s.click(item(detail, R.id.education_info_view), R.id.sync_button)
        tap(s.latestDialog().findViewById<View>(R.id.dialog_enter))
        assertTrue(s.h.idleUntil {
            server.store.obj("resumeSteps").getAsJsonObject("R2")?.getAsJsonObject("restep2")?.toString()?.contains("Harbor University") == true
        })
    }

    /** "Add items" offers the bonus sections and opens the one picked. */
    @Test fun addItemsOpensTheBonusSectionPicked() {
        val detail = s.openResume()
        s.click(detail.requireView(), R.id.add_bonus_button)
        val sheet = s.awaitDialog<AddBonusItemBottomSheetFragment>()
        val list = s.find(sheet.requireView()) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        assertTrue(list.adapter!!.itemCount >= 5)
        s.clickRow(list, 0)
        s.h.idleUntil { s.current !is ResumeDetailFragment }
        assertTrue(s.current !is ResumeDetailFragment)
    }

    /** The preview shows the saved resume, and printing opens the online print page. */
    @Test fun previewShowsTheResumeAndPrints() {
        val detail = s.openResume()
        s.click(detail.requireView(), R.id.tvResumePreview)
        val preview = s.await<ResumePreviewFragment>()
        assertTrue(s.h.idleUntil { s.texts(preview.requireView()).any { it.contains("Harbor University") } })
        s.click(preview.requireView(), R.id.icon_print)
        val started = shadowOf(s.activity).nextStartedActivity
        assertEquals(ResumeOnlinePrintWebActivity::class.java.name, started?.component?.className)
    }

    /** Back from the preview, the resume the server then fails to send leaves no spinner over its page. */
    @Test fun failedReloadLeavesNoSpinner() {
        val detail = s.openResume()
        s.click(detail.requireView(), R.id.tvResumePreview)
        val preview = s.await<ResumePreviewFragment>()
        assertTrue(s.h.idleUntil { s.texts(preview.requireView()).any { it.contains("Harbor University") } })
        val v5 = server.routes.find("POST", Hosts.V5.first(), "/mobile/mobileService2024.ashx")!!.first
        server.routes.any(Hosts.V5, "/mobile/mobileService2024.ashx") { req ->
            if (V5Routes.params(req)["action"].equals("rstepall", true)) Reply.status(500, "") else v5.handler(req)
        }
        s.activity.onBackPressedDispatcher.onBackPressed()
        s.await<ResumeDetailFragment>()
        assertTrue("the spinner stays over the page", s.h.idleUntil { !s.activity.binding.clProgressLayout.isShown })
    }
}
