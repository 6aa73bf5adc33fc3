// Pending: the three pages load, but smoothScrollToPosition under Robolectric doesn't bring the page's scroll listener to getShowPos (showPos stays on 9000002); needs a drag or fling that the snap helper settles.
package dorvovia.app1111.view.JobDetail

import com.lorderel.api.data.JobData.JobData
import dorvovia.app1111.manager.FragmentSwitchManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The job detail page's swipe (JD-01), opened the way the result list opens it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class JobDetailSwipeTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness
    private lateinit var ui: DetailScreens

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server); ui = DetailScreens(screen) }
    @After fun stop() = ScreenHarness.stop(server)

    /** JD-01: opened at the second job of a result list, the page fetches its neighbours; swiping on shows the next job. */
    @Test fun swipingShowsTheNextJob() {
        val jobs = listOf("9000001", "9000002", "9000003").map { no -> JobData().also { it.positionID = no } }
        val page = JobDetailPageFragment().apply { setData(ArrayList(jobs), 1, true, null) }
        FragmentSwitchManager.gotoNextPage(screen.activity, page)
        ui.runUntil { page.view?.let { ui.list(page).adapter?.itemCount } == 3 }
        assertEquals("9000002", page.jobDetailData?.positionID)

        ui.list(page).smoothScrollToPosition(2)
        ui.runUntil { page.jobDetailData?.positionID == "9000003" }
        assertEquals("9000003", page.jobDetailData?.positionID)
    }
}
