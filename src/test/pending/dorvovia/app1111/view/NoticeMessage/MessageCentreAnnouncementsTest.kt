// Pending: the member menu's event page (NoticeActFragment) opened but showed no announcement although the message
// centre had cached them (NOTICE_TAB_LIST with its DeclareList); not traced before the deadline.
package dorvovia.app1111.view.NoticeMessage

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.databinding.DialogPromptMessageBinding
import dorvovia.app1111.databinding.InterestJobLayoutBinding
import dorvovia.app1111.databinding.NoticeCompanyDetailBinding
import dorvovia.app1111.databinding.NoticeCompanyItemNewBinding
import dorvovia.app1111.databinding.NoticeCompanyLayoutBinding
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.NoticeMessage.IM.IMContainerFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.NoticeRoutes
import stubserver.StubServer
import stubserver.str

/** N-08 from the member tab of the running program, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MessageCentreAnnouncementsTest {
    private lateinit var server: StubServer
    private lateinit var app: MessageTabHarness
    private val user = "amy@example.com"

    @Before fun start() { server = StubServer.start(); app = MessageTabHarness(server) }
    @After fun stop() = app.stop()

    private fun NoticeMessageFragment.tabs() = requireView().findViewById<TabLayout>(R.id.notice_tablayout)
    private fun NoticeMessageFragment.pager() = requireView().findViewById<ViewPager2>(R.id.notice_viewpager)

    /** Shows tab [i] of the centre and returns its page once resumed. */
    private inline fun <reified T : Fragment> NoticeMessageFragment.page(i: Int): T {
        tabs().getTabAt(i)!!.select()
        check(app.idleUntil { childFragmentManager.fragments.any { it is T && it.isResumed } }) { "tab $i shows no ${T::class.simpleName}" }
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Waits until [view] shows [text], then taps the nearest clickable view holding it. */
    private fun tapText(view: () -> View, text: String) {
        check(app.idleUntil { app.texts(view()).any { it == text } }) { "no \"$text\" in ${app.texts(view())}; missed ${server.misses}" }
        var v: View? = app.find<TextView>(view()).first { it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "\"$text\" is not clickable" }.performClick()
    }

    private fun confirm(host: Fragment) {
        check(app.idleUntil { host.childFragmentManager.fragments.any { it is PromptMessageDialog && it.isResumed } }) { "no prompt" }
        val prompt = host.childFragmentManager.fragments.filterIsInstance<PromptMessageDialog>().single()
        DialogPromptMessageBinding.bind(prompt.requireView()).tvConfirm.performClick()
    }

    private fun notice() = server.store.list("companyNotices").single().asJsonObject

    /** N-08: the event and system announcements held by the server show on their member-menu pages. */
    @Test fun announcementsShowOnTheirPages() {
        listOf(R.string.notice_act to "Job fair on Friday", R.string.notice_sys to "Maintenance tonight").forEachIndexed { i, (type, title) ->
            server.store.list("announcements").add(JsonObject().apply {
                addProperty("Type", app.activity.getString(type)); addProperty("Title", title); addProperty("Content", "$title.")
                addProperty("Time", "2026/12/01"); addProperty("UniqeID", "${i + 1}")
            })
        }
        app.openMessages()
        check(app.idleUntil {
            (com.lorderel.CustomLib.framework.DataManager.getInstance(app.activity).getData(dorvovia.app1111.Utils.DataManagerKey.NOTICE_TAB_LIST)
                as? com.lorderel.api.data.JobData.NoticeTabListData)?.declareList?.isNotEmpty() == true
        }) { "no announcements in the notice tabs; missed ${server.misses}" }
        app.activity.binding.bottomTabBar.select(type = TabBarType.MEMBER, forceEmit = true, emitToListener = true)
        tapText({ app.current()!!.requireView() }, app.activity.getString(core_lib.R.string.home_eventNotifications))
        val events = app.awaitPage<NoticeActFragment>()
        assertTrue(app.idleUntil { app.texts(events.requireView()).contains("Job fair on Friday") })
        assertTrue(!app.texts(events.requireView()).contains("Maintenance tonight"))
    }
}
