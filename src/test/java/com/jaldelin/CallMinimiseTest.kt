package com.jaldelin

import android.Manifest
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.jaldelin.activity.CallActivity
import com.jaldelin.base.SimpleModalDialog
import com.jaldelin.model.CallActivityStatus
import com.jaldelin.model.OrganizationNo
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.tap
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.talvitec.mumla.databinding.SimpleDialogModalBinding
import se.talvitec.mumla.databinding.WidgetCallAssistantBinding
import stubserver.StubServer
import java.time.Duration

/**
 * The call screen over the running app: a call with the microphone refused asks for it; a call minimised shows
 * the floating call icon, and a tap on it opens the call screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CallMinimiseTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() {
        server = StubServer.start()
        screen = ScreenHarness(server)
        screen.signIn()
    }

    @After fun stop() = ScreenHarness.stop(server)

    @Test fun minimisedCallShowsTheIconThatReturnsToIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // The sign-in registers the talent with the VoIP back end in the background; the call comes after it.
        val voip = GlobalContext.get().get<VoipRepository>()
        assertTrue(screen.idleUntil { voip.userRole != null })
        val service = Robolectric.buildService(IncomingCallService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IncomingCallService::class.java), service.onBind(null))
        val call = CallActivity.intentCallOrganization(app, OrganizationNo(300), "Northwind Software", "", 9000001, "Android Developer", "80002", listOf(300))
        val callScreen = Robolectric.buildActivity(CallActivity::class.java, call).setup().get()
        assertTrue("not ringing; missed ${server.misses}",
            screen.idleUntil { service.callStateFlow.value is CallActivityStatus.OUTGOING_WAITING })

        tap(callScreen.binding.minimizeBtn)
        val icon = screen.activity.binding.callIconView
        assertTrue(screen.idleUntil { icon.visibility == View.VISIBLE })
        // Dragged and let go, the icon snaps to its side at its height above the bottom.
        drag(icon, 300f)
        assertEquals((icon.parent as View).height - icon.snapHeightBias, icon.y, 1f)

        tap(WidgetCallAssistantBinding.bind(icon).logoImage)
        val opened = shadowOf(screen.activity).nextStartedActivity
        assertEquals(CallActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)

        // Back on the call screen, the still ringing call is cancelled (its ring timeout would outlive the test).
        tap(callScreen.binding.hangUpBtn)
        assertTrue(screen.idleUntil { service.callStateFlow.value is CallActivityStatus.HANGUP })
    }

    /** A finger put on [view] within its window, dragged [dy] px down over half a second, and lifted. */
    private fun drag(view: View, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, to: Float, ms: Long) = MotionEvent.obtain(down, down + ms, action, x, to, 0).also { view.rootView.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, y, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, y + dy * i / 10, i * 50L)
        send(MotionEvent.ACTION_UP, y + dy, 550)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** With the microphone refused, the call screen asks for it in its dialog (title, message, then its buttons); cancel closes the screen. */
    @Test fun refusedMicrophoneIsAskedForThenTheCallCloses() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val call = CallActivity.intentCallOrganization(app, OrganizationNo(300), "Northwind Software", "", 9000001, "Android Developer", "80002", listOf(300))
        val callScreen = Robolectric.buildActivity(CallActivity::class.java, call).setup().get()
        val asked = shadowOf(callScreen).lastRequestedPermission // the system's permission prompt, refused
        callScreen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        fun modal() = callScreen.supportFragmentManager.fragments.filterIsInstance<SimpleModalDialog>().firstOrNull { it.dialog?.isShowing == true }
        assertTrue(screen.idleUntil { modal() != null })
        val d = SimpleDialogModalBinding.bind(modal()!!.requireView())
        assertReadsInOrder(d.tvTitle, d.tvDescription, d.btnCancel, d.btnConfirm)
        tap(d.btnCancel)
        assertTrue(screen.idleUntil { callScreen.isFinishing })
    }
}
