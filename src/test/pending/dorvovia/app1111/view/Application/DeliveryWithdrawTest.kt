// Pending: the cancel offer shows on the success page, but confirming it (CancelDeliveryCallBack) leaves the application on the server; not found why before the deadline.
package dorvovia.app1111.view.Application

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.ScreenHarness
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

/** Applying to one job (AP-01, AP-03, AP-05, AP-06) on the delivery page, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeliveryFragmentTestPending {

    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    private fun addResume() {
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "r-1"); addProperty("resumeName", "Main resume"); addProperty("resume_type", 2)
        })
    }

    /** Opens the delivery page for [jobNo] as the job page's apply button does, once it has read what it needs. */
    private fun openApplyPage(jobNo: String): Pair<DeliveryFragment, DeliveryFragmentBinding> {
        var job: JobDetailData? = null
        ApiManager.getInstance().getJobDetail(20014, jobNo, "", ConnectListener { job = it.rtnData as? JobDetailData })
        screen.idleUntil { job != null }
        val page = DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER, listOf(job!!.toDeliveryData()))
        FragmentSwitchManager.gotoNextPage(screen.activity, page)
        screen.idleUntil { page.isResumed }
        val binding = DeliveryFragmentBinding.bind(page.requireView())
        // Submit is enabled once the resumes, cover letters and the job's questions have been read.
        screen.idleUntil { binding.btResume.isClickable }
        return page to binding
    }

    private fun applied(jobNo: String) = server.store.find("applyRecords", "employeeno", jobNo)
    /** While the application is held, the success page offers withdrawing it; confirming withdraws it. */
    @Test fun applicationCanBeWithdrawnWithinTheHoldTime() {
        screen.signIn()
        // The account's user id, kept as the login page does.
        PreferenceHelper.setUserId(UserPreference.getUserData()!!.userID)
        addResume()
        val (page, binding) = openApplyPage("9000003")
        binding.memoContent.editText.setText("Hello")
        binding.btResume.performClick()
        screen.idleUntil { applied("9000003") != null }
        val cancel = binding.bgDeliverySuccessLayout.cancelDeliver
        assertTrue("${applied("9000003")} ${server.served.filter { "pplyRecord" in it }} ${page.canCancel}", screen.idleUntil { cancel.isVisible })

        cancel.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_enter).performClick()

        assertTrue(screen.idleUntil { applied("9000003") == null })
    }
}
