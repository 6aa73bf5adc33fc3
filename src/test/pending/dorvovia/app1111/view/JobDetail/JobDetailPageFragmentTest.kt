package dorvovia.app1111.view.JobDetail

import android.view.View
import dorvovia.app1111.R
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.manager.LocalSQLiteManager
import dorvovia.app1111.view.Login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The job detail page (JD-01, JD-03), opened the way the lists open it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class JobDetailPageFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    private fun open(jobNo: String): JobDetailPageFragment {
        val page = JobDetailPageFragment().also { it.setId(jobNo) }
        FragmentSwitchManager.gotoNextPage(screen.activity, page)
        screen.idleUntil { LocalSQLiteManager.loadReadData("DBJob").any { it.readId == jobNo } }
        return page
    }

    /** JD-01: the detail fetched from the server is shown and the job is kept in the read history. */
    @Test fun detailIsFetchedAndKeptAsRead() {
        open("9000001")

        val read = LocalSQLiteManager.loadReadData("DBJob").single { it.readId == "9000001" }
        assertEquals("Android Developer", read.positionName)
        assertEquals("Northwind Software", read.positionCompany)
    }

    /** JD-03: signed in, the heart saves the job in the default folder; signed out it asks to log in and saves nothing. */
    @Test fun heartSavesTheJobOnlyWhenSignedIn() {
        open("9000001").requireView().findViewById<View>(R.id.collect_button).performClick()
        screen.idleUntil { FragmentSwitchManager.getCurrentFragment(screen.activity) is LoginFragment }
        assertTrue(FragmentSwitchManager.getCurrentFragment(screen.activity) is LoginFragment)
        assertNull(server.store.find("collectedJobs", "id", "9000001"))

        screen.signIn()
        open("9000002").requireView().findViewById<View>(R.id.collect_button).performClick()
        screen.idleUntil { server.store.find("collectedJobs", "id", "9000002") != null }
        assertEquals("0", server.store.find("collectedJobs", "id", "9000002")!!.get("folderId").asString)
    }
}
