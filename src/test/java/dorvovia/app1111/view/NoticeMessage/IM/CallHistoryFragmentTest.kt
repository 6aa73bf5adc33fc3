package dorvovia.app1111.view.NoticeMessage.IM

import android.Manifest
import com.jaldelin.activity.CallActivity
import com.jaldelin.model.CallActivityStatus
import com.jaldelin.model.OrganizationNo
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.core_lib.dialog.modal.ModalDialog
import core_lib.databinding.DialogModalBinding
import dorvovia.app1111.databinding.FragmentCallHistoryBinding
import dorvovia.app1111.databinding.FragmentCallHistoryDetailBinding
import dorvovia.app1111.databinding.ViewCallHistoryItemBinding
import dorvovia.app1111.databinding.FragmentImContainerBinding
import dorvovia.app1111.tap
import dorvovia.app1111.view.NoticeMessage.MessageTabHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The call history (the second tab of the chats, in the messages tab of the running program) and a job's call details. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CallHistoryFragmentTest {
    private lateinit var server: StubServer
    private lateinit var app: MessageTabHarness

    @Before fun start() { server = StubServer.start(); app = MessageTabHarness(server) }
    @After fun stop() = app.stop()

    /** A call the talent makes to Northwind Software about its Android Developer job is listed under the company and the job; its arrow opens the job's calls. */
    @Test fun callMadeToACompanyIsListedAndItsDetailOpens() {
        val centre = app.openMessages()
        // The call as the chat room starts it (the company's call contact, user 5), hung up while it rings.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val voip = GlobalContext.get().get<VoipRepository>()
        check(app.idleUntil { voip.userRole != null }) { "not registered with the VoIP back end" }
        val call = CallActivity.intentCallOrganization(app.activity, OrganizationNo(5), "", "", 9000001, "Android Developer", "80002", emptyList())
        val controller = Robolectric.buildActivity(CallActivity::class.java, call).setup()
        val callScreen = controller.get()
        check(app.idleUntil { runCatching { callScreen.callService.callStateFlow.value }.getOrNull() is CallActivityStatus.OUTGOING_WAITING }) { "not ringing; missed ${server.misses}" }
        tap(callScreen.binding.hangUpBtn)
        check(app.idleUntil { callScreen.isFinishing })
        controller.destroy() // as the system does with a finished screen: the call's service, unbound, ends
        check(app.idleUntil { !app.activity.binding.callIconView.isShown }) { "the call's icon stays" }

        app.idleUntil { centre.childFragmentManager.fragments.any { it is IMContainerFragment && it.isResumed } }
        val chats = centre.childFragmentManager.fragments.filterIsInstance<IMContainerFragment>().single()
        tap(FragmentImContainerBinding.bind(chats.requireView()).tabsLayout.getTabAt(1)!!.view)
        app.idleUntil { chats.childFragmentManager.fragments.any { it is CallHistoryFragment && it.isResumed } }
        val history = chats.childFragmentManager.fragments.filterIsInstance<CallHistoryFragment>().single()
        val list = FragmentCallHistoryBinding.bind(history.requireView()).recyclerView

        app.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val row = app.rows(list).single()
        assertTrue(app.texts(row).toString(), app.texts(row).containsAll(listOf("Northwind Software", "Android Developer")))

        // Tapping the row calls the company back: once confirmed, the call page starts.
        tap(row)
        app.idleUntil { history.childFragmentManager.fragments.any { it is ModalDialog && it.isResumed } }
        val confirm = history.childFragmentManager.fragments.filterIsInstance<ModalDialog>().single()
        tap(DialogModalBinding.bind(confirm.requireView()).btnConfirm)
        val started = mutableListOf<String?>()
        assertTrue(app.idleUntil { shadowOf(app.activity).nextStartedActivity?.let { started += it.component?.className }; CallActivity::class.java.name in started })

        // The row's arrow opens the job's own call details: the job, then the call.
        tap(ViewCallHistoryItemBinding.bind(row).ivIndicator)
        // The job is fetched by the app's HTTP calls, which go one at a time (AsyncTask's serial executor): in a long
        // test run one still waiting on its answer can hold it back up to that call's 30 s read timeout.
        val details = app.awaitPage<CallHistoryDetailFragment>(40_000)
        val records = FragmentCallHistoryDetailBinding.bind(details.requireView()).recyclerView
        assertTrue(app.idleUntil { records.adapter?.itemCount == 3 })
        assertTrue(app.texts(details.requireView()).toString(), app.texts(details.requireView()).containsAll(listOf("Android Developer", "Northwind Software")))
    }
}
