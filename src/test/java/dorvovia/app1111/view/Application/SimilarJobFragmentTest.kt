package dorvovia.app1111.view.Application

import android.view.View
import android.widget.TextView
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.tap
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.view.JobDetail.DetailScreens
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Jobs similar to one applied for, reached through its deep link A01_25-<jobId>. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SimilarJobFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    @Test fun similarJobsOfAnAppliedJobAreListed() {
        screen.signIn()
        screen.idleUntil { screen.current is JobBaseFragment }

        DeepLinkHelper.INSTANCE.handleDeepLink(screen.current as JobBaseFragment, "A01_25-9000003")

        val page = screen.reach<SimilarJobFragment>()
        // 9000003 (warehouse work in 100100): the jobs of its duty or city.
        assertTrue(screen.idleUntil { "Delivery Driver (part-time)" in screen.texts(page.requireView()) && "Android Developer" in screen.texts(page.requireView()) })
        assertTrue("Warehouse Assistant" !in screen.texts(page.requireView()))

        boxFirstSimilarJob(screen, server, page.requireView())
    }
}

/**
 * The first shown similar job's box button in [page] stands in its row, above the divider that ends it, and puts its job
 * in the application box.
 */
internal fun boxFirstSimilarJob(screen: ScreenHarness, server: StubServer, page: View) {
    val row = viewsWithId(page, R.id.application_box_button).first { it.isShown }.parent as View
    val box = row.findViewById<View>(R.id.application_box_button)
    assertTrue("box ${box.top}-${box.bottom}, divider at ${row.findViewById<View>(R.id.divider).top}", box.bottom <= row.findViewById<View>(R.id.divider).top)
    DetailScreens(screen).later()
    tap(box)
    val title = row.findViewById<TextView>(R.id.job_name).text.toString()
    assertTrue(screen.idleUntil { server.store.list("deliveredJobs").any { it.asJsonObject.get("jobName").asString == title } })
    screen.letSnackbarPass()
}
