package dorvovia.app1111.view.Application

import com.google.gson.JsonObject
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Applying to one job (AP-01) on the delivery page, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeliveryFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    /** The cover letter is required; once written, the job is applied to with the resume the page chose. */
    @Test fun applyNeedsACoverLetterThenSendsTheChosenResume() {
        screen.signIn()
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "r-1"); addProperty("resumeName", "Main resume"); addProperty("resume_type", 2)
        })
        var job: JobDetailData? = null
        ApiManager.getInstance().getJobDetail(20014, "9000003", "", ConnectListener { job = it.rtnData as? JobDetailData })
        screen.idleUntil { job != null }
        val page = DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER, listOf(job!!.toDeliveryData()))
        FragmentSwitchManager.gotoNextPage(screen.activity, page)
        screen.idleUntil { page.isResumed }
        val binding = DeliveryFragmentBinding.bind(page.requireView())
        // Submit is enabled once the resumes, cover letters and the job's questions have been read.
        screen.idleUntil { binding.btResume.isClickable }

        binding.btResume.performClick()
        screen.idleUntil(1_000) { false }
        assertFalse(server.served.any { it.contains("ApplyMultiple") })

        binding.memoContent.editText.setText("I have three years of warehouse work.")
        binding.btResume.performClick()
        screen.idleUntil { server.store.find("applyRecords", "employeeno", "9000003") != null }
        assertEquals("r-1", server.store.find("applyRecords", "employeeno", "9000003")!!.get("resumeGuid").asString)
    }
}
