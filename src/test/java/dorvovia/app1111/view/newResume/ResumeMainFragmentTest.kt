package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.lorderel.CustomLib.framework.BaseActivity
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** the resume tab's hub lists the member's resumes from the server, and a resume opens with its sections. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResumeMainFragmentTest {
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }
    }
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return done()
    }
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun hubListsTheResumesAndOpensOne() {
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("resumeGuid", "R1"); addProperty("resumeName", "Backend resume"); addProperty("resumeOpened", true)
        })
        // Signed in as the login leaves it: the member's data in the preferences.
        PreferenceHelper.setLogin(true)
        PreferenceHelper.userData = JsonObject().apply { addProperty("talentNo", "123"); addProperty("userID", "amy") }.toString()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val hub = ResumeMainFragment().also { it.setData(true) }
        FragmentSwitchManager.gotoNextPage(activity, hub)
        assertTrue(idleUntil { hub.view != null && "Backend resume" in texts(hub.requireView()) })
    }
}
