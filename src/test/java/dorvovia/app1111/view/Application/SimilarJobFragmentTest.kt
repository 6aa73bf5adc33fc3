package dorvovia.app1111.view.Application

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Jobs similar to one applied for (AP-07), reached through its deep link A01_25-<jobId>. */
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
    }
}
