package dorvovia.app1111.Service

import android.app.Application
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.jaldelin.IncomingCallService
import com.jaldelin.model.IncomingCallPayload
import com.jaldelin.model.MumbleInfo
import com.lorderel.api.data.JobPost.dataSet.SharedDataSet
import dorvovia.app1111.LogoActivity
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.EventFlowHelper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Pushes, handed to MyFirebaseMessagingService.onMessageReceived as Firebase Messaging does. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyFirebaseMessagingServiceTest {
    private var server: StubServer? = null
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before fun setUp() {
        PreferenceHelper.initialized(app)
    }

    @After fun stop() { server?.let { ScreenHarness.stop(it) } }

    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    /** Signs a member of the replacement's store in on the app's login page; returns their talentNo. */
    private fun signIn(): String = ScreenHarness(StubServer.start().also { server = it }).signIn()

    /** A marketing push opens the app on its shortcut page; actionData A01_06 refreshes the resume list. */
    @Test fun marketingPushOpensItsShortcutAndRefreshesResumes() = runBlocking {
        val refreshed = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { EventFlowHelper.updateResumeListEventFlow.first() } }
        push("type" to "AJCV", "title" to "New part-time jobs", "body" to "Five near you", "actionData" to "A01_06")

        val shown = notifications.single()
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("New part-time jobs", shown.extras.getCharSequence("android.title").toString())
        assertEquals(LogoActivity::class.java.name, tap.component!!.className)
        assertEquals(ShortCutKey.FIND_WORKING, tap.dataString)
        assertTrue(refreshed.await())
    }

    /** An interview invitation needs a signed-in user and sets the count; job updates show even signed out. */
    @Test fun interviewPushNeedsLoginWhileJobUpdatesDoNot() {
        push("parameter" to "IV", "count" to "3", "title" to "Interview", "message" to "Cafe invites you")
        push("parameter" to "PM", "title" to "Job update", "message" to "Barista reopened")
        signIn()
        push("parameter" to "IV", "count" to "3", "title" to "Interview", "message" to "Cafe invites you")

        SharedDataSet.instance().setContext(app)
        assertEquals(listOf("IV", "PM"), notifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("notice_parameter") }.sortedBy { it })
        assertEquals(3, SharedDataSet.instance().messageDataSet!!.interviewNum)
    }

    /** A chat message for the signed-in talent is shown and marks the chats unread; one for another talent is dropped. */
    @Test fun imPushIsShownOnlyToItsTalent() {
        val talentNo = signIn()
        val im = arrayOf("parameter" to "IM", "pushType" to "0", "oNo" to "300", "uNo" to "301", "eNo" to "5",
            "sender" to "Cafe", "message" to "Can you start Monday?")
        push(*im, "tNo" to "999")
        push(*im, "tNo" to talentNo)

        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        SharedDataSet.instance().setContext(app)
        assertEquals("IM", tap.getStringExtra("notice_parameter"))
        assertTrue(SharedDataSet.instance().messageDataSet!!.isImMsgUnread)
    }

    /** A new token is kept and flagged for sending to the server at the next start. */
    @Test fun newTokenIsKeptForRegistration() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-42")

        assertEquals("token-42", PreferenceHelper.fcmTokenId)
        assertTrue(PreferenceHelper.fcmTokenRefresh)
    }

    /** An incoming-call push starts IncomingCallService with the call's payload. */
    @Test fun incomingCallPushStartsTheCallService() {
        val info = Json.encodeToString(MumbleInfo.serializer(), MumbleInfo("64738", "call_cafe_7", 0L, "Cafe", "", 300, "Barista"))
        push("notification_type" to "incoming_call", "log_id" to "7", "mumble_info" to info)

        // The service hands the call on from its IO scope.
        val deadline = System.currentTimeMillis() + 5_000
        var started = shadowOf(app).nextStartedService
        while (started == null && System.currentTimeMillis() < deadline) { Thread.sleep(20); started = shadowOf(app).nextStartedService }

        assertEquals(IncomingCallService::class.java.name, started!!.component!!.className)
        assertEquals(7, started.getParcelableExtra("extra_call_payload", IncomingCallPayload::class.java)!!.callLogId)
    }
}
