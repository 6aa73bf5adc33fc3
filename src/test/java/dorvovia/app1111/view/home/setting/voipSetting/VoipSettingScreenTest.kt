package dorvovia.app1111.view.home.setting.voipSetting

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import core_lib.databinding.DialogBottomSheetTimePickerViewBinding
import core_lib.databinding.WidgetTimePickerViewBinding
import dorvovia.app1111.R
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.core_lib.dialog.timePicker.TimePickerBottomSheetDialog
import dorvovia.app1111.databinding.FragmentSettingHostBinding
import dorvovia.app1111.databinding.FragmentSettingMemberBinding
import dorvovia.app1111.databinding.FragmentVoipSettingBinding
import dorvovia.app1111.settleLayout
import dorvovia.app1111.view.Application.openFromMemberCentre
import dorvovia.app1111.view.Application.reach
import dorvovia.app1111.view.home.setting.personalSetting.SettingHostFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingMemberFragment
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
 * VoIP settings as the call flow opens them (action com.1111.voip_setting) and as the member settings do:
 * the screen loads the signed-in talent's setting, turning voice calls off is saved at once, and a start time picked
 * on the time sheet's wheels is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoipSettingScreenTest {
    private lateinit var server: StubServer
    private lateinit var talentNo: String
    private lateinit var screen: ScreenHarness

    @Before fun start() {
        server = StubServer.start()
        // The settings are a signed-in talent's: the screen reads the talent number of the user signed in.
        screen = ScreenHarness(server)
        talentNo = screen.signIn()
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

    /**
     * Member tab > my settings > member management > voice call settings; the weekdays' times read
     * "start time" over its value, then "end time" over its value; the start time sheet's close icon, beside its
     * title, closes it and leaves the time as it was; opened again, the sheet reads its title and close icon, the
     * hour and minute labels side by side over their wheels, then OK; the minute wheel, turned by a finger from its
     * "30" to the picked band, sets 08:30, which is shown and saved.
     */
    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi") fun startTimeIsPickedOnTheWheelsAndSaved() {
        screen.openFromMemberCentre(CoreR.string.home_mySettings)
        val host = screen.reach<SettingHostFragment>()
        tap(FragmentSettingHostBinding.bind(host.requireView()).tabSetting.getTabAt(1)!!.view)
        screen.idleUntil { host.childFragmentManager.fragments.any { it is SettingMemberFragment && it.isResumed } }
        val member = host.childFragmentManager.fragments.filterIsInstance<SettingMemberFragment>().single()
        tap(FragmentSettingMemberBinding.bind(member.requireView()).itemVoipSetting)
        val voip = screen.reach<VoipSettingFragment>()
        val page = FragmentVoipSettingBinding.bind(voip.requireView())
        val (start, end) = page.itemWeekdays.tfStartTime to page.itemWeekdays.tfEndTime
        screen.idleUntil { start.editText.text.toString() == "08:00" }
        assertEquals(voip.getString(CoreR.string.g_startTime) to voip.getString(CoreR.string.g_endTime),
            start.findViewById<TextView>(CoreR.id.tvTitle).text.toString() to end.findViewById<TextView>(CoreR.id.tvTitle).text.toString())
        assertReadsInOrder(start.findViewById(CoreR.id.tvTitle), start.editText, end.findViewById(CoreR.id.tvTitle), end.editText)
        fun openSheet(): DialogBottomSheetTimePickerViewBinding {
            tap(start.findViewById(CoreR.id.clMain))
            screen.idleUntil { voip.childFragmentManager.fragments.any { it is TimePickerBottomSheetDialog && it.isResumed } }
            return DialogBottomSheetTimePickerViewBinding.bind(
                voip.childFragmentManager.fragments.filterIsInstance<TimePickerBottomSheetDialog>().single().requireView())
        }
        // The header's close icon shows beside the title and closes the sheet, leaving the time as it was.
        tap(openSheet().sheetHeader.findViewById(CoreR.id.imgTrailingIcon))
        screen.idleUntil { voip.childFragmentManager.fragments.none { it is TimePickerBottomSheetDialog } }
        assertTrue(voip.childFragmentManager.fragments.none { it is TimePickerBottomSheetDialog })
        assertEquals("08:00", start.editText.text.toString())

        val sheet = openSheet()
        val wheels = WidgetTimePickerViewBinding.bind(sheet.timePicker.getChildAt(0))
        settleLayout(sheet.root)
        assertReadsInOrder(sheet.sheetHeader.findViewById(CoreR.id.tvTitle), sheet.sheetHeader.findViewById(CoreR.id.imgTrailingIcon),
            wheels.tvCenterScrollerText, wheels.tvRightScrollerText, wheels.rvCenterScroller, wheels.rvRightScroller, sheet.btnConfirm)

        fun minute30() = (0 until wheels.rvRightScroller.childCount).map { wheels.rvRightScroller.getChildAt(it) as TextView }.single { it.text == "30" }
        val band = wheels.viewRightScrollerPicked
        drag(minute30(), centreY(minute30()) - centreY(band))
        assertTrue("30 stands in the picked band", kotlin.math.abs(centreY(minute30()) - centreY(band)) < band.height / 2)
        tap(sheet.btnConfirm)
        screen.idleUntil { start.editText.text.toString() == "08:30" }
        assertEquals("08:30", start.editText.text.toString())

        tap(page.btnSave)
        screen.idleUntil { server.store.find("voipSettings", "owner", "t$talentNo") != null }
        val saved = server.store.find("voipSettings", "owner", "t$talentNo")!!.getAsJsonObject("voip_setting")
        assertEquals("08:30-20:00", saved.getAsJsonObject("weekdays").str("time"))
        // The bar's back arrow leads back to the settings.
        tap(page.navTopBar.findViewById(CoreR.id.imgLeadingIcon))
        screen.reach<SettingHostFragment>()
    }

    private fun centreY(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height / 2f

    /** A finger put on [view] within its window, dragged [dy] px up (past the touch slop) over half a second, held, and lifted. */
    private fun drag(view: View, dy: Float) {
        val root = view.rootView
        val x = IntArray(2).also { view.getLocationInWindow(it) }[0] + view.width / 2f
        val y = centreY(view)
        assertTrue("${(view as? TextView)?.text} at ($x, $y) lies outside its window (${root.width} x ${root.height})", y >= 0 && y < root.height)
        val to = y - dy - ViewConfiguration.get(view.context).scaledTouchSlop
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: Float, ms: Long) = MotionEvent.obtain(down, down + ms, action, x, at, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, y, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, y + (to - y) * i / 10, i * 50L)
        send(MotionEvent.ACTION_UP, to, 700)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    }
}
