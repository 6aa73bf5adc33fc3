package dorvovia.app1111.view.Application

import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The application box (AB-01, AB-02): a job added from a list shows in the box read back from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApplicationBoxFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    @Test fun addedJobIsListedInTheBox() {
        screen.signIn()
        var added: Boolean? = null
        ApplicationBoxDataHolder.INSTANCE.addToApplicationBox(
            screen.activity, UserPreference.getUserData()!!.getNcAccessToken()!!, 9000005
        ) { ok, _ -> added = ok }
        screen.idleUntil { added != null }

        val box = ApplicationBoxFragment.newInstance(isHomeTab = false, showBack = true)
        FragmentSwitchManager.gotoNextPage(screen.activity, box)
        screen.idleUntil { box.isResumed && "Barista" in screen.texts(box.requireView()) }

        assertTrue(added == true)
        assertTrue(screen.texts(box.requireView()).toString(), "Barista" in screen.texts(box.requireView()))
    }
}
