package dorvovia.app1111.view.NoticeMessage

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.settleLayout
import dorvovia.app1111.tap
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.NoticeRoutes
import stubserver.StubServer
import stubserver.str

/** The message centre from the messages and member tabs of the running program, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MessageCentreTest {
    private lateinit var server: StubServer
    private lateinit var app: MessageTabHarness
    private val user = "amy@example.com"

    @Before fun start() { server = StubServer.start(); app = MessageTabHarness(server) }
    @After fun stop() = app.stop()

    private fun NoticeMessageFragment.tabs() = requireView().findViewById<TabLayout>(R.id.notice_tablayout)
    private fun NoticeMessageFragment.pager() = requireView().findViewById<ViewPager2>(R.id.notice_viewpager)

    /** Shows tab [i] of the centre and returns its page once resumed. */
    private inline fun <reified T : Fragment> NoticeMessageFragment.page(i: Int): T {
        tap(tabs().getTabAt(i)!!.view)
        check(app.idleUntil { childFragmentManager.fragments.any { it is T && it.isResumed } }) { "tab $i shows no ${T::class.simpleName}" }
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Waits until [view] shows [text], then taps the nearest clickable view holding it. */
    private fun tapText(view: () -> View, text: String) {
        check(app.idleUntil { app.texts(view()).any { it == text } }) { "no \"$text\" in ${app.texts(view())}; missed ${server.misses}" }
        app.awaitLoaded()
        var v: View? = app.find<TextView>(view()).first { it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(checkNotNull(v) { "\"$text\" is not clickable" })
    }

    private fun confirm(host: Fragment) {
        check(app.idleUntil { host.childFragmentManager.fragments.any { it is PromptMessageDialog && it.isResumed } }) { "no prompt" }
        val prompt = host.childFragmentManager.fragments.filterIsInstance<PromptMessageDialog>().single()
        tap(DialogPromptMessageBinding.bind(prompt.requireView()).tvConfirm)
    }

    private fun notice() = server.store.list("companyNotices").single().asJsonObject

    /** The messages tab shows the centre's four tabs, opening on the chats, with the tab bar and no edit bar. */
    @Test fun centreShowsItsFourTabs() {
        val centre = app.openMessages()
        assertTrue(app.idleUntil { app.activity.binding.bottomTabBar.isShown })
        assertFalse(centre.requireView().findViewById<View>(R.id.delete_layout).isShown)
        val titles = (0 until centre.tabs().tabCount).map { centre.tabs().getTabAt(it)!!.text.toString() }
        assertEquals(listOf(core_lib.R.string.home_instantMessenger, core_lib.R.string.home_companyNotifications,
            core_lib.R.string.home_whoViewedMe, core_lib.R.string.home_jobNotifications).map { app.activity.getString(it) }, titles)
        assertEquals(0, centre.pager().currentItem)
        assertTrue(app.idleUntil { centre.childFragmentManager.fragments.any { it is IMContainerFragment && it.isResumed } })
    }

    /**
     * A company's interview invitation is listed in the company tab, open while its job is held (a mail about a
     * job no longer held is shown closed); starring it is stored.
     */
    @Test fun companyMessageIsListedAndStarred() {
        NoticeRoutes.companyWrites(server.store, user, "80002", "9000001", "Please come for an interview on Monday.")
        NoticeRoutes.companyWrites(server.store, user, "80002", "9000099", "The job you applied to is filled.")
        val companyTab = app.openMessages().page<NoticeCompanyFragment>(1)
        val list = NoticeCompanyLayoutBinding.bind(companyTab.requireView()).noticeCompanyRecycler
        check(app.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }) { "no mails; missed ${server.misses}" }
        val (row, closed) = app.rows(list).map { NoticeCompanyItemNewBinding.bind(it) }
        assertEquals(listOf("Northwind Software", "Android Developer"),
            listOf(row.noticeDeliverCompanyname.text.toString(), row.noticeDeliverPosition.text.toString()))
        assertFalse(row.noticeBlockLayout.isShown)
        assertTrue(closed.noticeBlockLayout.isShown)
        assertEquals(dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.notification_job_closed), closed.closeText.text.toString())

        tap(row.starBtn)
        assertTrue(app.idleUntil { server.store.find("companyNotices", "job_no", "9000001")!!.str("star") == "true" })
    }

    /** "Interesting job" mails are listed apart; turning the filter on is stored. */
    @Test fun filteredMailsAreListedApartAndTheFilterSwitches() {
        NoticeRoutes.companyWrites(server.store, user, "80001", "9000002", "We think you would fit our team.", filtered = true)
        val companyTab = app.openMessages().page<NoticeCompanyFragment>(1)
        app.awaitLoaded()
        tap(NoticeCompanyLayoutBinding.bind(companyTab.requireView()).companiesSend)
        val filter = app.awaitPage<NoticeFilterFragment>()
        val binding = InterestJobLayoutBinding.bind(filter.requireView())
        assertTrue(app.idleUntil { app.texts(binding.noticeCompanyRecycler).contains("Harbor Light Logistics") })

        tap(binding.switchButton)
        confirm(filter)
        assertTrue(app.idleUntil { server.store.obj("noticeFilterOn").get(user)?.asBoolean == true })
    }

    /** Opening a company message shows its text; its attachment downloads from the server into Download. */
    @Test fun openedCompanyMessageShowsItsTextAndDownloadsItsAttachment() {
        NoticeRoutes.companyWrites(server.store, user, "80002", "9000001", "Please bring the signed form.",
            files = mapOf("form.txt" to "Name: ____"))
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs() // as on a device
        val companyTab = app.openMessages().page<NoticeCompanyFragment>(1)
        val list = NoticeCompanyLayoutBinding.bind(companyTab.requireView()).noticeCompanyRecycler
        check(app.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }) { "no mails; missed ${server.misses}" }
        tap(NoticeCompanyItemNewBinding.bind(app.rows(list).first()).deliverNoticeMainLayout)

        val detail = app.awaitPage<NoticeCompanyDetailFragment>()
        val binding = NoticeCompanyDetailBinding.bind(detail.requireView())
        assertEquals("Northwind Software", binding.noticeCompanyName.text.toString())
        assertTrue(app.idleUntil { app.texts(binding.noticeCompanyMessageRecycler).contains("Please bring the signed form.") })
        assertEquals("true", notice().str("tviewed"))

        tapText({ binding.noticeCompanyMessageRecycler }, "form.txt")
        val saved = File(Environment.getExternalStorageDirectory(), "Download/form.txt")
        assertTrue(app.idleUntil { saved.isFile && saved.readText() == "Name: ____" })
    }

    /** A company that viewed the resume is listed; opening it shows the company and marks the entry read. */
    @Test fun viewingCompanyIsListedAndOpens() {
        NoticeRoutes.companyViewed(server.store, user, "80001")
        val watch = app.openMessages().page<CompanyWatchFragment>(2)
        check(app.idleUntil { app.texts(watch.requireView()).contains("Harbor Light Logistics") }) { "not listed; missed ${server.misses}" }
        var row: View = app.find<TextView>(watch.requireView()).first { it.text.toString() == "Harbor Light Logistics" }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        // The row names none of the company kinds the viewer list doesn't tell.
        assertEquals(listOf(""), app.texts(row.findViewById(R.id.type_layout)).distinct())
        tap(row.findViewById<View>(R.id.listlayout))
        assertTrue(app.idleUntil { app.current() is CompanyDetailFragment })
        assertTrue(app.idleUntil { server.store.list("companyViews").single().asJsonObject.str("readed") == "true" })
    }

    /** "Read all" of the viewers' list, confirmed, marks every company that viewed the resume read. */
    @Test fun readAllMarksEveryViewingCompanyRead() {
        listOf("80001", "80002").forEach { NoticeRoutes.companyViewed(server.store, user, it) }
        val centre = app.openMessages()
        val watch = centre.page<CompanyWatchFragment>(2)
        check(app.idleUntil { app.texts(watch.requireView()).contains("Harbor Light Logistics") }) { "not listed; missed ${server.misses}" }
        app.awaitLoaded()
        tap(centre.requireView().findViewById(R.id.setting_button))
        tap(centre.requireView().findViewById(R.id.read_all_button))
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_enter))
        assertTrue(app.idleUntil { server.store.list("companyViews").all { it.asJsonObject.str("readed") == "true" } })
    }

    /** A saved match's new jobs are a job notice; opening it lists those jobs. */
    @Test fun jobNoticeListsItsJobs() {
        server.store.list("customMatches").add(JsonObject().apply {
            addProperty("matchGuid", "m1"); addProperty("userId", user); addProperty("name", "Coffee jobs")
            add("matchData", JsonObject().apply { addProperty("keyword", "Barista") })
        })
        val notices = app.openMessages().page<NoticeWorkFragment>(3)
        tapText({ notices.requireView() }, "Coffee jobs")
        val jobs = app.awaitPage<NoticeWorkJobFragment>()
        val titles = stubserver.Jobs.search(server.store, "Barista").map { it.str("title") }
        assertTrue(app.idleUntil { app.texts(jobs.requireView()).containsAll(titles) })
    }

    /**
     * The application history (member tab) lists the applications a page at a time; opening one shows its detail,
     * with what became of it newest first (sent, then viewed by the company), and marks it read.
     */
    @Test fun applicationHistoryOpensAndMarksRead() {
        app.signIn()
        (1..21).forEach { i -> // a page holds 20: the Android Developer one comes with the second
            val job = if (i == 21) "9000001" else "${8000000 + i}"
            server.store.list("applyRecords").add(JsonObject().apply {
                addProperty("mailno", "$i"); addProperty("sid", job); addProperty("organno", "80002"); addProperty("employeeno", job)
                addProperty("status", "1"); addProperty("organ", "Northwind Software"); addProperty("position0", if (i == 21) "Android Developer" else "Tester $i")
                addProperty("datesend", "2026-01-05 10:00:00"); addProperty("group", 1); addProperty("opened", 0); addProperty("readed", false)
            })
        }
        NoticeRoutes.companyViewed(server.store, user, "80002")
        app.openFromMemberMenu(core_lib.R.string.home_applicationHistory)
        val history = app.awaitPage<NoticeApplicationFragment>()
        val list = history.requireView().findViewById<dorvovia.app1111.view.CustomView.StickyView>(R.id.sticky_deliver_recycler).getmRecyclerView()
        // Swiped down screen by screen, the list loads its next page at its end.
        fun shown() = app.find<TextView>(list).firstOrNull { it.text.toString() == "Android Developer" }
        check(app.idleUntil { list.scrollBy(0, list.height); shown() != null }) { "not listed; missed ${server.misses}" }
        assertEquals(21, list.adapter!!.itemCount)
        app.awaitLoaded()
        // At its end the list asks once more for a next page and redraws its rows when the empty answer comes; the row is
        // found after that, where the user sees it.
        app.idleUntil(1500) { false }
        settleLayout(list)
        var row: View = shown()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        tap(row)
        assertTrue(app.idleUntil { app.current() is NoticeDeliverDetailFragment })
        val steps = app.texts(app.current()!!.requireView().findViewById(R.id.application_list))
        assertEquals(listOf("Northwind Software viewed your resume", "Resume sent to Northwind Software"), steps.filter { "Northwind" in it })
        assertTrue(app.idleUntil { server.store.find("applyRecords", "employeeno", "9000001")?.str("readed") == "true" })
    }

    /**
     * An application whose withdrawal time runs out while its "withdraw" prompt is open is not withdrawn: the
     * prompt's OK says so and lists the application history again, the application once.
     */
    @Test fun lateWithdrawalListsTheApplicationOnce() {
        app.signIn()
        val sendAt = java.util.Date().time + 8000 // the wall clock, as the page reads it
        server.store.list("applyRecords").add(JsonObject().apply {
            addProperty("mailno", "1"); addProperty("sid", "9000001"); addProperty("organno", "80002"); addProperty("employeeno", "9000001")
            addProperty("status", "1"); addProperty("organ", "Northwind Software"); addProperty("position0", "Android Developer")
            addProperty("datesend", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date(sendAt)))
            addProperty("group", 0); addProperty("opened", 0); addProperty("readed", false)
        })
        app.openFromMemberMenu(core_lib.R.string.home_applicationHistory)
        val history = app.awaitPage<NoticeApplicationFragment>().requireView()
        val list = history.findViewById<dorvovia.app1111.view.CustomView.StickyView>(R.id.sticky_deliver_recycler).getmRecyclerView()
        check(app.idleUntil { "Android Developer" in app.texts(list) }) { "not listed; missed ${server.misses}" }
        app.awaitLoaded()
        tap(app.rows(list).single().findViewById(R.id.cancel_text))
        val prompt = checkNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()) { "no prompt" }
        // The user reads the prompt until the application has gone out, then taps its OK.
        while (java.util.Date().time < sendAt + 1500) Thread.sleep(100)
        tap(prompt.findViewById(R.id.dialog_enter))
        app.awaitLoaded()
        app.idleUntil(1500) { false }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf("Android Developer"), app.texts(list).filter { it == "Android Developer" })
        assertEquals(1, server.store.list("applyRecords").size())
    }

    /**
     * The application history's "select" ticks applications to mark read, then to delete: the ones marked show
     * read when the page opens again; the deleted ones leave the server's list.
     */
    @Test fun applicationHistoryMarksReadAndDeletesTheTickedApplications() {
        app.signIn()
        listOf("9000001" to "Android Developer", "9000002" to "Backend Engineer (Java)").forEachIndexed { i, (job, title) ->
            server.store.list("applyRecords").add(JsonObject().apply {
                addProperty("mailno", "${i + 1}"); addProperty("sid", job); addProperty("organno", "80002"); addProperty("employeeno", job)
                addProperty("status", "1"); addProperty("organ", "Northwind Software"); addProperty("position0", title)
                addProperty("datesend", "2026-01-05 10:00:00"); addProperty("group", 1); addProperty("opened", 0); addProperty("readed", false)
            })
        }
        /** Opens the history from the member menu, ticks every application and taps [button]'s prompt through; returns the rows' colours as opened. */
        fun tickAll(button: Int): List<Int> {
            app.openFromMemberMenu(core_lib.R.string.home_applicationHistory)
            val history = app.awaitPage<NoticeApplicationFragment>().requireView()
            check(app.idleUntil { app.texts(history).containsAll(listOf("Android Developer", "Backend Engineer (Java)")) }) { "not listed; missed ${server.misses}" }
            app.awaitLoaded()
            val rows = app.rows(history.findViewById<dorvovia.app1111.view.CustomView.StickyView>(R.id.sticky_deliver_recycler).getmRecyclerView())
            val colours = rows.mapNotNull { (it.findViewById<View>(R.id.deliver_notice_main_layout)?.background as? android.graphics.drawable.ColorDrawable)?.color }
            tap(history.findViewById(R.id.tv_select_btn))
            app.rows(history.findViewById<dorvovia.app1111.view.CustomView.StickyView>(R.id.sticky_deliver_recycler).getmRecyclerView())
                .mapNotNull { it.findViewById<View>(R.id.check_box) }.forEach(::tap)
            tap(history.findViewById(button))
            tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_enter))
            return colours
        }
        tickAll(R.id.tv_read_button_text)
        app.awaitLoaded()
        // Opened again, the page draws both as read, from what the server holds.
        val read = androidx.core.content.ContextCompat.getColor(app.activity, R.color.read_background_2)
        assertEquals(listOf(read, read), tickAll(R.id.tv_delete_button_text))
        assertTrue(app.idleUntil { server.store.list("applyRecords").size() == 0 })
    }

    /** The event and system announcements held by the server show on their member-menu pages. */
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
        app.openFromMemberMenu(core_lib.R.string.home_eventNotifications)
        val events = app.awaitPage<NoticeActFragment>()
        assertTrue(app.idleUntil { app.texts(events.requireView()).contains("Job fair on Friday") })
        assertTrue(!app.texts(events.requireView()).contains("Maintenance tonight"))
    }
}
