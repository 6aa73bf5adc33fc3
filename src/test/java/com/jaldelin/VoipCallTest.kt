/*
 * Starts a stub back end, Firebase, MumbleService and its own Koin with mumbleModule and a
 * recording chat fake, then drives IncomingCallService and CallActivity through incoming and
 * outgoing calls. Incoming calls start from a seeded call log and a push payload that ring hands
 * to the service; outgoing calls bind a fresh service and open CallActivity with
 * intentCallOrganization. Progress is observed through the service's callStateFlow, the stub's
 * stored voipLogs rows and the words collected in sent, each waited for with await.
 */
package com.jaldelin

import android.Manifest
import android.app.Application
import com.google.firebase.FirebaseApp
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import dorvovia.app1111.tap
import org.robolectric.RuntimeEnvironment
import com.jaldelin.activity.CallActivity
import com.jaldelin.di.mumbleModule
import com.jaldelin.model.AppType
import com.jaldelin.model.CallActivityStatus
import com.jaldelin.model.IncomingCallPayload
import com.jaldelin.model.MumbleInfo
import com.jaldelin.model.MumbleService
import com.jaldelin.model.OrganizationNo
import com.jaldelin.model.TalentNo
import com.jaldelin.model.VoIPMessage
import com.jaldelin.model.VoipSetting
import com.jaldelin.model.VoipSettingItem
import com.jaldelin.newapi.VoipRepository
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/** VoIP calls: push → ringing, answer → call screen connected, hang up → call logged; availability settings. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class VoipCallTest {
    /**
     * Started in start and stopped in stop; its store holds the voipLogs rows that tests seed and
     * then read back.
     */
    private lateinit var server: StubServer
    /**
     * Looked up on each use rather than cached across tests.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The chat side of a call (VoIPMessageImpl in the app), kept to see what a call leaves behind. */
    private val sent = mutableListOf<String>()
    /**
     * Each callback appends one word, so a test can assert which ending a call took; a call that
     * is answered and then hung up leaves exactly ["ended"].
     */
    private val messages = object : IVoIPMessageService {
        override fun onCalleeBusy(voIPMessagePack: VoIPMessagePack) { sent += "busy" }
        override fun onCallMissed(voIPMessagePack: VoIPMessagePack) { sent += "missed" }
        override fun onCallRejected(voIPMessagePack: VoIPMessagePack) { sent += "rejected" }
        override fun onCallEnded(voIPMessagePack: VoIPMessagePack, durationSeconds: Int) { sent += "ended" }
        override fun onCancelled(voIPMessagePack: VoIPMessagePack) { sent += "cancelled" }
        override fun onRestricted(voIPMessagePack: VoIPMessagePack) { sent += "restricted" }
        // A shared flow that nothing emits on, enough to satisfy the interface.
        override val lastMessageFlow: SharedFlow<Pair<Long, VoIPMessage>> = MutableSharedFlow()
    }

    /**
     * Resolved from GlobalContext on each read, so it is usable only between startKoin in start
     * and stopKoin in stop.
     */
    private val repository: VoipRepository get() = GlobalContext.get().get()

    /**
     * Runs before each test; the permissions are granted last so calls start without a prompt, and
     * a test that needs a refusal denies the microphone afterwards.
     */
    @Before fun start() {
        server = StubServer.start()
        FirebaseApp.initializeApp(app) // as MainApplication.onCreate does
        MumbleService.init(app, false, "voip-key", AppType.JOB)
        stopKoin()  // a Koin that an earlier test's app left started
        // The extra module binds IVoIPMessageService to the recording fake, so call endings land
        // in sent instead of in a chat.
        startKoin {
            androidContext(app)
            modules(mumbleModule, module { single<IVoIPMessageService> { messages } })
        }
        // Granted up front so calls proceed; the unbound-service test refuses the microphone again
        // itself.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The talent signs in: the app registers the user and device with the VoIP back end. */
    private fun signIn() {
        // initTalent runs on an IO thread, and await treats a non-null userRole as the end of
        // sign-in; talent "100" matches tNo 100 in the seeded log and TalentNo(100) in the reads.
        CoroutineScope(Dispatchers.IO).launch { repository.initTalent("100", "Amy", "device-1") }
        await("sign-in") { repository.userRole }
    }

    @After fun stop() {
        // Koin is stopped first so the next test's startKoin does not find this test's context.
        stopKoin()
        server.stop()
    }

    /**
     * Polls for up to 15 seconds: each round runs the main-looper work that is due and returns
     * found's first non-null result; otherwise it sleeps 20 ms so background coroutines can
     * progress. A Boolean check is passed as takeIf { it }, which turns false into null and keeps
     * the loop going. On timeout it fails with the stub's served and missed counts.
     */
    private fun <T : Any> await(what: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(20)
        }
        error("no $what; served ${server.served}, missed ${server.misses}")
    }

    /** An organization calls the talent about job 5: the call log the back end opens, and the push it sends. */
    private fun incomingPush(): IncomingCallPayload {
        // Seeds row 7 for job 5, talent 100 and organization 300, with call_status 4 and no
        // end_time; answering later turns the status to "1" and declining turns it to "5".
        val log = server.store.list("voipLogs")
        log.add(com.google.gson.JsonParser.parseString(
            """{"id":7,"job_id":5,"job_title":"Barista","call_type":1,"call_status":4,"tNo":100,"uNo":300,"oNo":300,
               "start_time":"2026-01-05 10:00:00","end_time":null,"tNo_device":"","uNo_device":"org-1",
               "organization_name":"Cafe","organization_logo":""}"""))
        val info = MumbleInfo("64738", "call_cafe_7", 0L, "Cafe", "", 300, "Barista")
        // The push carries only the log id "7", which points at the seeded row, and the MumbleInfo
        // encoded as JSON; "call_cafe_7" is the channel name that the answered call later joins.
        return IncomingCallPayload.fromMap(mapOf("log_id" to "7", "mumble_info" to Json.encodeToString(MumbleInfo.serializer(), info)))
    }

    private fun ring(payload: IncomingCallPayload): IncomingCallService {
        // create runs the service's onCreate; the instance is then handed the push by hand,
        // flagged as coming from FCM.
        val controller = Robolectric.buildService(IncomingCallService::class.java).create()
        val service = controller.get()
        // Start id 1; later pushes to the same service use 2.
        service.onStartCommand(Intent(app, IncomingCallService::class.java).putExtra("extra_call_payload", payload).putExtra("FROM_FCM", true), 0, 1)
        // Registers this instance's binder so a bindService call from CallActivity reaches it
        // rather than a new service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IncomingCallService::class.java), service.onBind(null))
        return service
    }

    /**
     * The push alone, with no activity open, must post a call-category notification with a
     * full-screen intent naming the caller.
     */
    @Test fun incomingPushRingsWithCallNotification() {
        val service = ring(incomingPush())
        val notification = await("ringing notification") {
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull()
        }
        assertEquals(Notification.CATEGORY_CALL, notification.category)
        assertNotNull(notification.fullScreenIntent)
        assertEquals("Cafe", notification.extras.getParcelable(Notification.EXTRA_CALL_PERSON, android.app.Person::class.java)!!.name)
        // ring's onStartCommand alone has put the service in INCOMING_WATING.
        assertTrue(service.callStateFlow.value is CallActivityStatus.INCOMING_WATING)
    }

    @Test fun answerOpensCallConnectedAndHangUpLogsTheCall() {
        signIn()
        val payload = incomingPush()
        val service = ring(payload)
        val answer = Intent("ACTION_ANSWER_CALL").setPackage(app.packageName).putExtra("CALL_PAYLOAD", payload)
        // The answer action carries the same payload as the push, so the call screen joins that
        // call.
        val activity = Robolectric.buildActivity(CallActivity::class.java, answer).setup().get()

        await("communicating") { service.callStateFlow.value as? CallActivityStatus.COMMUNICATING }
        assertEquals(View.VISIBLE, activity.binding.groupCallingBtn.visibility)
        assertEquals("Cafe", activity.binding.titleTv.text.toString())
        assertEquals("call_cafe_7", activity.mumbleService?.HumlaSession()?.sessionChannel?.name)
        // Each control carries its word: mute, speaker, hang up and minimise.
        val words = dorvovia.app1111.StartApp.texts(activity.window.decorView)
        assertTrue("$words", words.containsAll(listOf("關閉麥克風", "開啟擴音", "掛斷", "縮小")))
        // The stub's row 7 has moved from the seeded 4 to 1 now that the call is answered.
        assertEquals("1", server.store.find("voipLogs", "id", "7")!!.str("call_status"))

        tap(activity.binding.hangUpBtn)
        await("hang-up") { service.callStateFlow.value as? CallActivityStatus.HANGUP }
        // isFinishing is false until the screen closes; takeIf turns false into null so await
        // keeps polling.
        await("call screen closed") { activity.isFinishing.takeIf { it } }
        // The call history now shows the call, answered and ended.
        var logs: List<com.jaldelin.model.VoIPLogRecord>? = null
        // Fetched on IO and published through logs, which await polls until the coroutine assigns
        // it.
        CoroutineScope(Dispatchers.IO).launch { logs = repository.getVoipLog(TalentNo(100)).getOrThrow().logs }
        // single() requires exactly one logged call; its callStatus of 1 and non-null endTime show
        // it was answered and then ended.
        val record = await("call log") { logs }.single()
        assertEquals(1, record.callStatus)
        assertNotNull(record.endTime)
    }

    /** Answer tapped on the ringing screen while its microphone prompt is still up, before the call service is bound: it keeps ringing. */
    @Test fun answerTappedBeforeTheServiceIsBoundKeepsRinging() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        signIn()
        val service = ring(incomingPush())
        // Opened with the full-screen action and no payload, unlike the answer tests.
        val activity = Robolectric.buildActivity(CallActivity::class.java, Intent("com.1111.call.FullScreen").setPackage(app.packageName)).setup().get()
        tap(activity.binding.answerBtn)
        // The service is still in the ringing state it entered in ring.
        assertTrue(service.callStateFlow.value is CallActivityStatus.INCOMING_WATING)
    }

    @Test fun declineFromTheNotificationRejectsTheCall() {
        signIn()
        val payload = incomingPush()
        val service = ring(payload)
        // The receiver is invoked directly with the decline action and the payload; the service
        // start it makes is recorded by Robolectric instead of run.
        NotificationActionReceiver().onReceive(app, Intent(app, NotificationActionReceiver::class.java)
            .setAction(NotificationActionReceiver.ACTION_DECLINE_CALL).putExtra("CALL_PAYLOAD", payload))
        // That recorded start intent is delivered by hand, with start id 2 after ring's 1.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        // Waits until the stub's row 7 reads "5", the status the decline leaves.
        await("rejected") { server.store.find("voipLogs", "id", "7")!!.str("call_status").takeIf { it == "5" } }
    }

    /** A call to an employer rings, is answered, and is controlled (mute, speaker) and hung up. */
    @Test fun callEmployerFromChatThenTalkMuteAndHangUp() {
        signIn()
        // There is no push here, because the call starts from CallActivity; the service is created
        // bare and bound before the activity is built.
        val service = Robolectric.buildService(IncomingCallService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IncomingCallService::class.java), service.onBind(null))
        // Calls organization 300 "Cafe" about job 5 "Barista"; the fresh stub holds no row before,
        // so the single voipLogs row read next is the one this call opened.
        val call = CallActivity.intentCallOrganization(app, OrganizationNo(300), "Cafe", "", 5, "Barista", "900", listOf(300))
        val activity = Robolectric.buildActivity(CallActivity::class.java, call).setup().get()

        await("ringing the employer") { service.callStateFlow.value as? CallActivityStatus.OUTGOING_WAITING }
        val log = server.store.list("voipLogs").single().asJsonObject
        assertEquals("Barista", log.str("job_title"))
        // The employer answers: the back end pushes it.
        service.onStartCommand(Intent(app, IncomingCallService::class.java).putExtra("FROM_FCM", true)
            .putExtra("FCM_ACTION", "call_answered").putExtra("FCM_DATA", bundleOf("log_id" to log.str("id"))), 0, 2)
        // The call_answered push, which carries the row's id, moves the service from ringing to
        // talking.
        await("communicating") { service.callStateFlow.value as? CallActivityStatus.COMMUNICATING }

        tap(activity.binding.micImg)
        // Mute is read from the microphone image's tag, which the tap switches to the
        // microphone-off drawable.
        await("muted") { (activity.binding.micImg.tag == se.talvitec.mumla.R.drawable.ic_microphone_off).takeIf { it } }

        // The output button steps through the call outputs the phone offers, the speaker among them.
        val audio = app.getSystemService(AudioManager::class.java)
        // The phone is made to offer an earpiece and a speaker, so the output button has two
        // devices to step between.
        shadowOf(audio).setAvailableCommunicationDevices(listOf(
            AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build(),
            AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()))
        await("speaker") {
            // Tapping inside the await body means each pass that has not yet reached the speaker
            // taps again, stepping through the offered devices until the speaker is the
            // communication device.
            tap(activity.binding.ampImg)
            (audio.communicationDevice?.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).takeIf { it }
        }

        tap(activity.binding.hangUpBtn)
        await("hang-up") { service.callStateFlow.value as? CallActivityStatus.HANGUP }
        // Hanging up a call that was talking sends only "ended" through the fake.
        assertEquals(listOf("ended"), sent)
        assertTrue(log.str("end_time").isNotEmpty())
    }

    /** The employer is on another call: the back end's busy push ends the ringing with a toast and a chat message. */
    @Test fun busyEmployerEndsTheCallWithItsMessage() {
        signIn()
        // The same outgoing setup as above; the ring is then cut short by the busy push.
        val service = Robolectric.buildService(IncomingCallService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IncomingCallService::class.java), service.onBind(null))
        val call = CallActivity.intentCallOrganization(app, OrganizationNo(300), "Cafe", "", 5, "Barista", "900", listOf(300))
        val activity = Robolectric.buildActivity(CallActivity::class.java, call).setup().get()
        await("ringing the employer") { service.callStateFlow.value as? CallActivityStatus.OUTGOING_WAITING }

        val log = server.store.list("voipLogs").single().asJsonObject
        service.onStartCommand(Intent(app, IncomingCallService::class.java).putExtra("FROM_FCM", true)
            .putExtra("FCM_ACTION", "call_busy").putExtra("FCM_DATA", bundleOf("log_id" to log.str("id"))), 0, 2)
        // The busy ending shows a CustomToastDialog on the call screen, and the next line checks
        // that "busy" went through the fake.
        await("busy toast") { activity.supportFragmentManager.fragments.firstOrNull { it is com.jaldelin.toast.CustomToastDialog } }
        assertEquals(listOf("busy"), sent)
    }

    /** The employer lets the call ring out: at the timeout the call is reported missed and ends. */
    @Test fun unansweredCallEndsAsMissedAtTheTimeout() {
        signIn()
        val service = Robolectric.buildService(IncomingCallService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IncomingCallService::class.java), service.onBind(null))
        val call = CallActivity.intentCallOrganization(app, OrganizationNo(300), "Cafe", "", 5, "Barista", "900", listOf(300))
        // The activity is built but not kept, because the timeout ends the call by itself.
        Robolectric.buildActivity(CallActivity::class.java, call).setup()
        await("ringing the employer") { service.callStateFlow.value as? CallActivityStatus.OUTGOING_WAITING }
        val log = server.store.list("voipLogs").single().asJsonObject

        // Advances the main looper's clock one second past INCOMING_TIMEOUT, so the ring timeout
        // fires without real waiting; a 30-second timeout, for instance, would idle 31 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(IncomingCallService.INCOMING_TIMEOUT.inWholeSeconds + 1, java.util.concurrent.TimeUnit.SECONDS)
        await("hang-up") { service.callStateFlow.value as? CallActivityStatus.HANGUP }
        assertEquals(listOf("missed"), sent)
        // The missed call leaves the row at status "4" with its end_time filled.
        assertEquals("4", log.str("call_status"))
        assertTrue(log.str("end_time").isNotEmpty())
    }

    @Test fun voipSettingsSavedAreReadBack() {
        // Monday and Friday from 09:00 to 18:00, with weekends unset.
        val setting = VoipSetting(
            voipBlock = false,
            weekdays = VoipSettingItem.from(listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), LocalTime.of(9, 0), LocalTime.of(18, 0)),
            weekends = null,
        )
        var read: VoipSetting? = null
        // The save and the read run in one IO coroutine, so the read follows the save; await polls
        // read until it is assigned.
        CoroutineScope(Dispatchers.IO).launch {
            repository.setVoipSetting(TalentNo(100), setting).getOrThrow()
            read = repository.getVoipSetting(TalentNo(100)).getOrThrow().voipSetting
        }
        assertEquals(setting, await("setting") { read })
        // The weekday item's time string joins its start and end, 9:00 and 18:00, as
        // "09:00-18:00".
        assertEquals("09:00-18:00", read!!.weekdays!!.time)
    }

    /** A call answered just after the start (while the start's reset of a stale call waits) stays connected. */
    @Test fun callAnsweredJustAfterTheStartStaysConnected() {
        signIn()
        val payload = incomingPush()
        val service = ring(payload)
        Robolectric.buildActivity(CallActivity::class.java, Intent("ACTION_ANSWER_CALL").setPackage(app.packageName).putExtra("CALL_PAYLOAD", payload)).setup()
        // The answer is in place before the wait below starts.
        await("communicating") { service.callStateFlow.value as? CallActivityStatus.COMMUNICATING }

        Thread.sleep(6_000) // past the start's reset
        shadowOf(Looper.getMainLooper()).idle()
        // Six seconds later the row still reads "1" and the service still reports talking, so the
        // start's reset did not undo the answer.
        assertEquals("1", server.store.find("voipLogs", "id", "7")!!.str("call_status"))
        assertTrue(service.callStateFlow.value is CallActivityStatus.COMMUNICATING)
    }
}
