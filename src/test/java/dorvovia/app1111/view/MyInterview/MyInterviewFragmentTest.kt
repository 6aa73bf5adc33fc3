package dorvovia.app1111.view.MyInterview

import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** My interviews (I-01): the companies' invitations held by the server, split into upcoming and past tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyInterviewFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    @Test fun interviewsAreSplitIntoUpcomingAndPast() {
        screen.signIn()
        listOf("2099/01/05 10:00" to "9000001", "2020/03/01 09:30" to "9000005", "2021/06/01 14:00" to "9000007").forEachIndexed { i, (date, job) ->
            server.store.list("interviews").add(JsonObject().apply {
                addProperty("mailno", "m$i"); addProperty("date", date); addProperty("job_no", job)
                addProperty("job_name", server.store.find("jobs", "jobNo", job)!!.get("title").asString)
            })
        }
        val page = MyInterviewFragment()
        FragmentSwitchManager.gotoNextPage(screen.activity, page)
        val tabs = { page.requireView().findViewById<TabLayout>(R.id.interview_tabs) }
        screen.idleUntil { page.isResumed && tabs().tabCount == 2 && tabs().getTabAt(0)?.tag == "Deliver" }

        assertEquals(screen.activity.getString(R.string.future_interview, 1), tabs().getTabAt(0)!!.text.toString())
        assertEquals(screen.activity.getString(R.string.pass_interview, 2), tabs().getTabAt(1)!!.text.toString())
    }
}
