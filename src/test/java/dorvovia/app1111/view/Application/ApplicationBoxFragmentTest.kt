package dorvovia.app1111.view.Application

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.databinding.FragmentApplicationBoxBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.tap
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The application box: jobs saved to apply later, as the server holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApplicationBoxFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    /** Adds [jobNo] to the box as a job card's box button does. */
    private fun addToBox(jobNo: Int) {
        var added: Boolean? = null
        ApplicationBoxDataHolder.INSTANCE.addToApplicationBox(
            screen.activity, UserPreference.getUserData()!!.getNcAccessToken()!!, jobNo
        ) { ok, _ -> added = ok }
        screen.idleUntil { added != null }
        assertTrue(added == true)
    }

    /** The application-box tab of the bottom bar, once it lists [title]. */
    private fun openBoxTab(title: String): ApplicationBoxFragment {
        ScreenHarness.tapTab(screen.activity, TabBarType.APPLICATION_BOX)
        val box = screen.reach<ApplicationBoxFragment>()
        check(screen.idleUntil { title in screen.texts(box.requireView()) }) { screen.texts(box.requireView()).toString() }
        return box
    }

    @Test fun addedJobIsListedInTheBox() {
        screen.signIn()
        addToBox(9000005)

        val box = openBoxTab("Barista")

        assertTrue(screen.texts(box.requireView()).toString(), "Barista" in screen.texts(box.requireView()))
    }

    /** A boxed job's screening question is answered ahead: the job is shown as filled out and applied to with that answer. */
    @Test fun questionsAreAnsweredAhead() {
        screen.signIn()
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "r-1"); addProperty("resumeName", "Main resume"); addProperty("resume_type", 2)
        })
        server.store.find("jobs", "jobNo", "9000003")!!.add("quizzes", JsonArray().apply {
            add(JsonObject().apply { addProperty("quizno", 1); addProperty("question", "Can you lift 20 kg?"); addProperty("kind", 3); addProperty("quizopt", "") })
        })
        addToBox(9000003)
        ScreenHarness.tapTab(screen.activity, TabBarType.APPLICATION_BOX)
        val box = screen.reach<ApplicationBoxFragment>()
        tap(FragmentApplicationBoxBinding.bind(box.requireView()).tabLayout.getTabAt(1)!!.view)
        assertTrue(screen.idleUntil { "Warehouse Assistant" in screen.texts(box.requireView()) })

        tap(viewsWithId(box.requireView(), R.id.fillOutButton).last())
        val questions = screen.reach<ApplicationQuestionFragment>()
        assertTrue("Can you lift 20 kg?" in screen.texts(questions.requireView()).joinToString())
        (viewsWithId(questions.requireView(), R.id.edit_text).single() as EditText).setText("Yes")
        tap(questions.requireView().findViewById(R.id.save_button))

        val back = screen.reach<ApplicationBoxFragment>()
        tap(FragmentApplicationBoxBinding.bind(back.requireView()).tabLayout.getTabAt(1)!!.view)
        val filled = box.getTranslatedText(core_lib.R.string.applicationbox_filled)
        val fillOut = { viewsWithId(back.requireView(), R.id.fillOutButton).lastOrNull() as? TextView }
        // Back on its page, the box reads its lists twice (for its new view and for the questions page's result): a
        // job checked before the later read has ended is unchecked by it.
        assertTrue(screen.idleUntil { screen.texts(back.requireView()); back.lifecycleScope.coroutineContext.job.children.none() && fillOut()?.text?.toString() == filled })

        tap(viewsWithId(back.requireView(), R.id.checkBox).last())
        tap(FragmentApplicationBoxBinding.bind(back.requireView()).nextButton)
        val apply = DeliveryFragmentBinding.bind(screen.reach<DeliveryFragment>().requireView())
        assertTrue(screen.idleUntil { apply.btResume.isClickable })
        apply.memoContent.editText.setText("I have three years of warehouse work.")
        tap(apply.btResume)
        assertTrue(screen.idleUntil { server.store.find("applyRecords", "employeeno", "9000003") != null })
        assertTrue("Yes" in server.store.find("applyRecords", "employeeno", "9000003")!!.get("quizzes").toString())
    }

    /** The jobs checked in the box are applied to in one go, with one cover letter and resume, and leave the box. */
    @Test fun checkedJobsAreAppliedToInOneGo() {
        screen.signIn()
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "r-1"); addProperty("resumeName", "Main resume"); addProperty("resume_type", 2)
        })
        addToBox(9000005)
        addToBox(9000006)
        val box = openBoxTab("Cafe Shift Supervisor")

        viewsWithId(box.requireView(), R.id.checkBox).drop(1).forEach { tap(it) }
        tap(FragmentApplicationBoxBinding.bind(box.requireView()).nextButton)

        val page = screen.reach<DeliveryFragment>()
        val apply = DeliveryFragmentBinding.bind(page.requireView())
        screen.idleUntil { apply.btResume.isClickable }
        apply.memoContent.editText.setText("I have run a cafe floor for two years.")
        tap(apply.btResume)

        assertTrue(screen.idleUntil { server.store.list("applyRecords").size() == 2 })
        assertEquals(setOf("9000005", "9000006"), server.store.list("applyRecords").map { it.asJsonObject.get("employeeno").asString }.toSet())

        // Back in the box, the jobs applied to are no longer there.
        tap(apply.icBack)
        val back = screen.reach<ApplicationBoxFragment>()
        assertTrue(screen.texts(back.requireView()).toString(), screen.idleUntil { FragmentApplicationBoxBinding.bind(back.requireView()).emptyView.root.isShown })
    }

    /** A job's delete button takes it out of the box on the server and off the list. */
    @Test fun jobIsRemovedFromTheBox() {
        screen.signIn()
        addToBox(9000005)
        val box = openBoxTab("Barista")

        tap(viewsWithId(box.requireView(), R.id.deleteButton).last())

        assertTrue(screen.idleUntil { server.store.list("deliveredJobs").size() == 0 && "Barista" !in screen.shownTexts(box.requireView()) })
    }

    /** The application-box tab of the bottom bar opens the box as a home tab, with the tab bar still under it. */
    @Test fun boxTabKeepsTheTabBar() {
        val bar = screen.activity.binding.bottomTabBar
        dorvovia.app1111.tap(dorvovia.app1111.databinding.LayoutHomeBottomTabBarBinding.bind(bar.getChildAt(0)).clApplicationBoxTab)
        screen.reach<ApplicationBoxFragment>()
        screen.idleUntil(1000) { !bar.isShown }

        assertTrue(bar.isShown)
    }
}
