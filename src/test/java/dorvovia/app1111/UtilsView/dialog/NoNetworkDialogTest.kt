package dorvovia.app1111.UtilsView.dialog

import android.net.ConnectivityManager
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** While the device has no network MainActivity says so, and the notice goes when the network is back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NoNetworkDialogTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    @Test fun noNetworkNoticeComesAndGoes() {
        val connectivity = screen.activity.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        fun notice() = screen.activity.supportFragmentManager.findFragmentByTag(NoNetworkDialog::class.java.simpleName) as? NoNetworkDialog

        // The system tells the app its network is gone, then back.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        assertTrue(screen.idleUntil { notice()?.dialog?.isShowing == true })

        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(screen.idleUntil { notice() == null })
    }
}
