package dorvovia.app1111.view.NoticeMessage.IM

import com.google.gson.JsonParser
import dorvovia.app1111.databinding.FragmentCallHistoryBinding
import dorvovia.app1111.databinding.FragmentCallHistoryDetailBinding
import dorvovia.app1111.databinding.ViewCallHistoryItemBinding
import dorvovia.app1111.databinding.FragmentImContainerBinding
import dorvovia.app1111.tap
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.NoticeMessage.MessageTabHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** V-07 the call history (the second tab of the chats, in the messages tab of the running program) and a job's call details. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CallHistoryFragmentTest {
    private lateinit var server: StubServer
    private lateinit var app: MessageTabHarness

    @Before fun start() { server = StubServer.start(); app = MessageTabHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    /** A company's call about a job, which the talent missed, is listed under the company and the job; its arrow opens the job's calls. */
    @Test fun callHistoryListsTheTalentsCalls() {
        val centre = app.openMessages()
        server.store.list("voipLogs").add(JsonParser.parseString(
            """{"id":7,"job_id":9000001,"job_title":"Android Developer","call_type":1,"call_status":4,"tNo":${app.talentNo},
               "uNo":300,"oNo":80002,"start_time":"2026-01-05 10:00:00","end_time":null,"tNo_device":"","uNo_device":"org-1",
               "organization_name":"Northwind Software","organization_logo":""}"""))

        app.idleUntil { centre.childFragmentManager.fragments.any { it is IMContainerFragment && it.isResumed } }
        val chats = centre.childFragmentManager.fragments.filterIsInstance<IMContainerFragment>().single()
        FragmentImContainerBinding.bind(chats.requireView()).viewPager.currentItem = 1
        app.idleUntil { chats.childFragmentManager.fragments.any { it is CallHistoryFragment && it.isResumed } }
        val history = chats.childFragmentManager.fragments.filterIsInstance<CallHistoryFragment>().single()
        val list = FragmentCallHistoryBinding.bind(history.requireView()).recyclerView

        app.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val row = app.rows(list).single()
        assertTrue(app.texts(row).toString(), app.texts(row).containsAll(listOf("Northwind Software", "Android Developer")))

        // The row's arrow opens the job's own call details.
        tap(ViewCallHistoryItemBinding.bind(row).ivIndicator)
        val details = app.awaitPage<CallHistoryDetailFragment>()
        val records = FragmentCallHistoryDetailBinding.bind(details.requireView()).recyclerView
        assertTrue(app.idleUntil { (records.adapter?.itemCount ?: 0) > 0 })
        assertTrue(app.texts(details.requireView()).toString(), app.texts(details.requireView()).contains("Android Developer"))
    }
}
