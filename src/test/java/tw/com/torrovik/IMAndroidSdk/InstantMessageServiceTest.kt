/*
 * Exercises InstantMessageService end to end under Robolectric, against a StubServer started fresh
 * for each test. Events the service posts on the default EventBus are collected in Events.
 * IMServiceUtils calls only record start intents, so await hands each pending intent to
 * onStartCommand itself, runs the main looper, then polls its check. The single test connects,
 * sends, receives, marks read and disconnects, in that order, each step waiting on the step
 * before.
 */
package tw.com.torrovik.IMAndroidSdk

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ImHubRoutes
import stubserver.StubServer
import stubserver.str
import tw.com.torrovik.IMAndroidSdk.data.IMData
import tw.com.torrovik.IMAndroidSdk.event.ServiceEvent
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils

/** The IM hub connection, from IMServiceUtils through InstantMessageService to the replacement's hub. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class InstantMessageServiceTest {
    private lateinit var server: StubServer
    private val app: Application = RuntimeEnvironment.getApplication()
    private val events = Events()
    private lateinit var service: InstantMessageService
    /**
     * Raised before each onStartCommand call, so every command handed over gets a new start id: 1,
     * 2, 3 and so on.
     */
    private var startId = 0

    class Events {
        /**
         * Subscribers run on the thread that posts while the test thread filters this list; a
         * copy-on-write list lets those reads go on while adds happen.
         */
        val all = CopyOnWriteArrayList<Any>()
        @Subscribe fun on(e: ServiceEvent.ConnectionStatusEvent) { all += e }
        @Subscribe fun on(e: ServiceEvent.MessageStatusEvent) { all += e }
        @Subscribe fun on(e: ServiceEvent.MessageEvent) { all += e }
    }

    @Before fun start() {
        server = StubServer.start()
        // Registered before the service is created, so events posted during create are caught too.
        EventBus.getDefault().register(events)
        service = Robolectric.buildService(InstantMessageService::class.java).create().get()
    }

    @After fun stop() {
        // The default EventBus is one for the whole process; without this, later tests' events
        // would reach this instance.
        EventBus.getDefault().unregister(events)
        server.stop()
    }

    /** Hands the service the commands IMServiceUtils sent, then runs the main looper until [found] gives a value. */
    private fun <T : Any> await(what: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            // nextStartedService takes each recorded intent off the queue and gives null when none
            // is left, which ends the inner loop.
            while (true) service.onStartCommand(shadowOf(app).nextStartedService ?: break, 0, ++startId)
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            // Short pause between checks; after 15 s in all, the wait fails.
            Thread.sleep(20)
        }
        // Naming the events seen and the requests served shows how far the exchange got.
        error("no $what; events ${events.all}, served ${server.served}")
    }

    @Test fun connectEnterSendReceiveAndRead() {
        IMServiceUtils.start(app, IMData.createForJob("Amy", "200", "", "guid-1", "", ""))
        await("connection") {
            events.all.filterIsInstance<ServiceEvent.ConnectionStatusEvent>()
                .firstOrNull { it.status == InstantMessageService.CONNECTION_STATUS_CONNECTED }
        }

        // The chat room with company 100's user 5 about job 300.
        val room = IMData.createForJob("Amy", "200", "", "guid-1", "", "").apply {
            companyId = "100"; companyName = "Cafe"; companyUserId = arrayListOf(5); jobNo = "300"; jobName = "Barista"
        }
        IMServiceUtils.enterChat(app, room)
        IMServiceUtils.sendMessage(app, room.copy(msg = "Is the job still open?"))
        await("send status") { events.all.filterIsInstance<ServiceEvent.MessageStatusEvent>().firstOrNull() }
            .let { assertEquals(InstantMessageService.MSG_STATUS_SEND_SUCCESS, it.status) }
        val sent = await("the message on the server") {
            // The sender field picks out the test's own message from the stored collection.
            server.store.list("im_messages").map { it.asJsonObject }.firstOrNull { it.str("sender") == "talent" }
        }
        // Each room field maps to a stored key: talent 200 to tNo, company 100 to oNo, user 5 to
        // uNo as the string "5", job 300 to jNo.
        assertEquals(listOf("200", "100", "5", "300", "Is the job still open?"),
            listOf("tNo", "oNo", "uNo", "jNo", "msg").map { sent.str(it) })

        // Same ids as the sent message, in the order asserted above.
        ImHubRoutes.companySays(server.store, "200", "100", "5", "300", "Yes, come by tomorrow")
        val received = await("the company's message") { events.all.filterIsInstance<ServiceEvent.MessageEvent>().firstOrNull() }
        assertEquals("Yes, come by tomorrow", received.data.msg)
        // The user id comes back as the list [5] that the room was given.
        assertEquals(listOf(5), received.data.companyUserId)
        assertEquals("300", received.data.jobNo)

        IMServiceUtils.readMessage(app, room)
        // Only the company's message, once marked read, passes; the test's own message never
        // matches.
        await("the read mark") {
            server.store.list("im_messages").map { it.asJsonObject }
                .firstOrNull { it.str("sender") == "company" && it.str("read") == "true" }
        }

        // The stop command also reaches the service only through await's hand-over.
        IMServiceUtils.stop(app)
        await("disconnection") {
            events.all.filterIsInstance<ServiceEvent.ConnectionStatusEvent>()
                .firstOrNull { it.status == InstantMessageService.CONNECTION_STATUS_DISCONNECTED }
        }
    }
}
