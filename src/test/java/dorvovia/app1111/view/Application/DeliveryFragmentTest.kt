package dorvovia.app1111.view.Application

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.DetailScreens
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.tap
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.URLDecoder

/** Applying to one job on the delivery page, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeliveryFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server, throughStart = true) }
    @After fun stop() = ScreenHarness.stop(server)

    private fun addResume() {
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "r-1"); addProperty("resumeName", "Main resume"); addProperty("resume_type", 2)
        })
    }

    /** Opens the delivery page for [jobNo] by its job page's apply button (the job takes one application at a time). */
    private fun openApplyPage(jobNo: String): Pair<DeliveryFragment, DeliveryFragmentBinding> {
        server.store.find("jobs", "jobNo", jobNo)!!.addProperty("isMultiApply", 0)
        DetailScreens(screen).tapApply(jobNo)
        val page = screen.reach<DeliveryFragment>()
        val binding = DeliveryFragmentBinding.bind(page.requireView())
        // Submit is enabled once the resumes, cover letters and the job's questions have been read.
        screen.idleUntil { binding.btResume.isClickable }
        return page to binding
    }

    private fun applied(jobNo: String) = server.store.find("applyRecords", "employeeno", jobNo)

    /**
     * The cover letter is required; once written, the job is applied to with the resume the page chose, the success
     * page offers similar jobs, and the application history lists the job.
     */
    @Test fun applyNeedsACoverLetterThenSendsTheChosenResume() {
        screen.signIn()
        addResume()
        val (_, binding) = openApplyPage("9000003")

        tap(binding.btResume)
        screen.idleUntil(1_000) { false }
        assertFalse(server.served.any { it.contains("ApplyMultiple") })

        binding.memoContent.editText.setText("I have three years of warehouse work.")
        tap(binding.btResume)
        screen.idleUntil { applied("9000003") != null }
        assertEquals("r-1", applied("9000003")!!.get("resumeGuid").asString)

        // The success page: similar jobs to apply to next, and the way to the application history.
        assertTrue(screen.idleUntil { binding.backgroundLayout.isVisible && (binding.sameJobRecycle.adapter?.itemCount ?: 0) > 0 })
        tap(binding.bgDeliverySuccessLayout.lookRecord)
        screen.idleUntil { FragmentSwitchManager.getCurrentFragment(screen.activity) is NoticeApplicationFragment }
        val history = FragmentSwitchManager.getCurrentFragment(screen.activity)!!
        assertTrue(screen.idleUntil { "Warehouse Assistant" in screen.texts(history.requireView()) })
    }

    /** A similar job saved from the success page is filed in the folder chosen from the snackbar's edit. */
    @Test fun similarJobSavedAfterApplyingIsFiledInTheChosenFolder() {
        server.store.list("collectFolders").add(JsonObject().apply { addProperty("id", "1"); addProperty("name", "Tech"); addProperty("isJob", true) })
        screen.signIn()
        addResume()
        val (_, binding) = openApplyPage("9000003")
        binding.memoContent.editText.setText("Hello")
        tap(binding.btResume)
        check(screen.idleUntil { binding.backgroundLayout.isVisible && (binding.sameJobRecycle.adapter?.itemCount ?: 0) > 0 })

        tap(viewsWithId(binding.sameJobRecycle, R.id.collect_button).first())
        check(screen.idleUntil { server.store.list("collectedJobs").size() == 1 })
        val saved = server.store.list("collectedJobs")[0].asJsonObject.get("id").asString
        val decor = screen.activity.window.decorView
        val edit = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.resume_edit)
        check(screen.idleUntil { edit in screen.shownTexts(decor) }) { screen.shownTexts(decor).toString() }
        screen.clickText(decor, edit)
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        check(screen.idleUntil { sheet()?.let { "Tech" in screen.texts(it) } == true })
        val tech = viewsWithId(sheet()!!, R.id.tvTitle).first { (it as TextView).text.toString() == "Tech" }
        tap((tech.parent as View).findViewById<View>(R.id.rbMove))

        assertTrue(screen.idleUntil { server.store.find("collectedJobs", "id", saved)?.get("folderId")?.asString == "1" })
        screen.letSnackbarPass()
    }

    /** Without a chosen resume, the page's own check refuses to send the application. */
    @Test fun applyingWithNoResumeChosenIsRefused() {
        screen.signIn()
        val (page, binding) = openApplyPage("9000003")
        ShadowDialog.getLatestDialog()?.dismiss()

        binding.memoContent.editText.setText("Hello")
        tap(binding.btResume)
        screen.idleUntil(1_000) { false }

        assertEquals(page.getTranslatedText(core_lib.R.string.apply_pleaseSelectResume), ShadowToast.getTextOfLatestToast())
        assertFalse(server.served.any { it.contains("ApplyMultiple") })
    }

    /**
     * The employer's screening questions are shown with the job; the application waits until each is answered, and
     * the answers go out with it, a text answer URL-encoded once however many sends it took.
     */
    @Test fun screeningQuestionIsAnsweredAndSent() {
        screen.signIn()
        addResume()
        server.store.find("jobs", "jobNo", "9000003")!!.add("quizzes", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("quizno", 1); addProperty("question", "Which flours do you bake with?"); addProperty("kind", 3); addProperty("quizopt", "")
            })
            add(JsonObject().apply {
                addProperty("quizno", 2); addProperty("question", "Can you lift 20 kg?"); addProperty("kind", 3); addProperty("quizopt", "")
            })
        })
        val (_, binding) = openApplyPage("9000003")
        assertTrue(screen.texts(binding.questionLayout).toString(), "Can you lift 20 kg?" in screen.texts(binding.questionLayout))
        fun edits(v: View): List<EditText> = when (v) {
            is EditText -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
            else -> emptyList()
        }
        val (flours, lift) = edits(binding.questionLayout)

        binding.memoContent.editText.setText("Hello")
        flours.setText("Rye & spelt")
        tap(binding.btResume)
        screen.idleUntil(1_000) { false }
        assertNull("applied without the answer", applied("9000003"))

        ShadowDialog.getLatestDialog()?.dismiss()
        lift.setText("Yes")
        tap(binding.btResume)
        screen.idleUntil { applied("9000003") != null }
        val answers = applied("9000003")!!.getAsJsonArray("quizzes").associate {
            it.asJsonObject.get("quizno").asInt to URLDecoder.decode(it.asJsonObject.get("singleanswer").asString, "UTF-8")
        }
        assertEquals(mapOf(1 to "Rye & spelt", 2 to "Yes"), answers)
    }

    /** A multiple-choice screening answer goes out checked, its label holding an underscore as the page shows it. */
    @Test fun choiceWithUnderscoreInItsLabelIsSentChecked() {
        screen.signIn()
        addResume()
        server.store.find("jobs", "jobNo", "9000003")!!.add("quizzes", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("quizno", 1); addProperty("question", "Which shifts suit you?"); addProperty("kind", 2); addProperty("quizopt", "1_Full_time,2_Part time")
            })
        })
        val (_, binding) = openApplyPage("9000003")
        binding.memoContent.editText.setText("Hello")
        tap(viewsWithId(binding.questionLayout, R.id.quizContentLayout).flatMap { (0 until (it as ViewGroup).childCount).map(it::getChildAt) }
            .first { (it as TextView).text.toString() == "Full_time" })
        tap(binding.btResume)

        assertTrue(screen.idleUntil { applied("9000003") != null })
        val options = applied("9000003")!!.getAsJsonArray("quizzes")[0].asJsonObject.getAsJsonArray("options")
        assertTrue(options.toString(), options.any { it.asJsonObject.get("answervalue").asInt == 1 && it.asJsonObject.get("ischecked").asBoolean })
    }

    /** While the application is held, the success page offers withdrawing it; confirming withdraws it. */
    @Test fun applicationCanBeWithdrawnWithinTheHoldTime() {
        screen.signIn()
        addResume()
        val (page, binding) = openApplyPage("9000003")
        binding.memoContent.editText.setText("Hello")
        tap(binding.btResume)
        screen.idleUntil { applied("9000003") != null }
        val cancel = binding.bgDeliverySuccessLayout.cancelDeliver
        assertTrue("${applied("9000003")} ${server.served.filter { "pplyRecord" in it }} ${page.canCancel}", screen.idleUntil { cancel.isVisible })

        tap(cancel)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_enter))

        assertTrue(screen.idleUntil { applied("9000003") == null })
        screen.letSnackbarPass()
    }
}
