package dorvovia.app1111.view.home.setting.voipSetting

import android.content.Intent
import android.os.Looper
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.widget.switch_.SwitchView
import dorvovia.app1111.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import dorvovia.app1111.view.JobDetail.ScreenHarness
import stubserver.StubServer
import stubserver.str

/**
 * V-08 VoIP settings as the call flow opens them (action com.1111.voip_setting): the screen loads the signed-in
 * talent's setting, and turning voice calls off is saved at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoipSettingScreenTest {
    private lateinit var server: StubServer
    private lateinit var talentNo: String

    @Before fun start() {
        server = StubServer.start()
        // The settings are a signed-in talent's: the screen reads the talent number of the user signed in.
        talentNo = ScreenHarness(server).signIn()
    }

    @After fun stop() {
        stopKoin()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun turningVoiceCallsOffIsSaved() {
        val intent = Intent("com.1111.voip_setting").setPackage(RuntimeEnvironment.getApplication().packageName)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(VoIPSettingActivity::class.java.name, target)

        val activity = Robolectric.buildActivity(VoIPSettingActivity::class.java, intent).setup().get()
        idleUntil { server.served.any { it.endsWith("/voip/setting/get") } }
        val enabled = activity.findViewById<SwitchView>(R.id.swVoiceCallEnabled)
        idleUntil { enabled.isChecked }
        assertTrue(enabled.isChecked)

        tap(enabled)
        idleUntil { server.store.find("voipSettings", "owner", "t$talentNo") != null }

        val saved = server.store.find("voipSettings", "owner", "t$talentNo")!!.getAsJsonObject("voip_setting")
        assertEquals("true", saved.str("voip_block"))
    }
}
