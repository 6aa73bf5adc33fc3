// Pending: the row's delete button does not take the job out of the box on the server (ApplicationBoxFragment.removeItem); not found why before the deadline.
package dorvovia.app1111.view.Application

import android.widget.EditText
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.databinding.FragmentApplicationBoxBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The application box (AB-01 … AB-04): jobs saved to apply later, as the server holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApplicationBoxFragmentTestPending {

    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    /** Adds [jobNo] to the box as a job card's box button does. */
    private fun addToBox(jobNo: Int) {
        var added: Boolean? = null
        ApplicationBoxDataHolder.INSTANCE.addToApplicationBox(
            screen.activity, UserPreference.getUserData()!!.getNcAccessToken()!!, jobNo
        ) { ok, _ -> added = ok }
        screen.idleUntil { added != null }
        assertTrue(added == true)
    }

    /** The application-box tab of the bottom bar, once it lists [title]. */
    private fun openBoxTab(title: String): ApplicationBoxFragment {
        screen.activity.binding.bottomTabBar.select(type = TabBarType.APPLICATION_BOX, forceEmit = true, emitToListener = true)
        val box = screen.reach<ApplicationBoxFragment>()
        check(screen.idleUntil { title in screen.texts(box.requireView()) }) { screen.texts(box.requireView()).toString() }
        return box
    }

        /** A job's delete button takes it out of the box on the server and off the list. */
    @Test fun jobIsRemovedFromTheBox() {
        screen.signIn()
        addToBox(9000005)
        val box = openBoxTab("Barista")

        viewsWithId(box.requireView(), R.id.deleteButton).last().performClick()

        assertTrue(screen.idleUntil { server.store.list("deliveredJobs").size() == 0 && "Barista" !in screen.texts(box.requireView()) })
    }
}
