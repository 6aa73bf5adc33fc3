package dorvovia.app1111.view.Application

import android.view.View
import com.google.gson.JsonObject
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.SimilarJobListData
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.R
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.databinding.FragmentSimilarApplyBinding
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.JobDetail.DetailScreens
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Applying to a job and the similar jobs chosen with it, in one go. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SimilarApplyFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server, throughStart = true) }
    @After fun stop() = ScreenHarness.stop(server)

    /** All similar jobs chosen: the main job and each of them are applied to with one cover letter. */
    @Test fun mainAndChosenSimilarJobsAreAppliedTo() {
        screen.signIn()
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "r-1"); addProperty("resumeName", "Main resume"); addProperty("resume_type", 2)
        })
        // The similar jobs the server holds for this job, which takes applications to several jobs.
        var similar: SimilarJobListData? = null
        ApiManager.getInstance().getSimilarJob(50011, true, "9000005", UserPreference.getUserData(), ConnectListener { similar = it.rtnData as? SimilarJobListData })
        screen.idleUntil { similar != null }
        val similarJobs = similar!!.similar_job_list!!
        assertTrue(similarJobs.isNotEmpty())
        DetailScreens(screen).tapApply("9000005")
        val page = screen.reach<SimilarApplyFragment>()
        val binding = FragmentSimilarApplyBinding.bind(page.requireView())
        check(screen.idleUntil { viewsWithId(page.requireView(), R.id.application_box_button).any { it.isShown } })

        // A similar job's box button (the main job's is hidden) is its own row's.
        boxFirstSimilarJob(screen, server, page.requireView())

        tap(binding.selectAllText)
        tap(binding.nextStepText)
        val apply = screen.reach<DeliveryFragment>()
        val form = DeliveryFragmentBinding.bind(apply.requireView())
        screen.idleUntil { form.btResume.isClickable }
        form.memoContent.editText.setText("I would like to work at your cafes.")
        tap(form.btResume)

        val expected = (listOf("9000005") + similarJobs.map { it.job_id }).toSet()
        assertTrue(screen.idleUntil { server.store.list("applyRecords").size() == expected.size })
        assertEquals(expected, server.store.list("applyRecords").map { it.asJsonObject.get("employeeno").asString }.toSet())
    }
}
