package dorvovia.app1111.Service

import android.content.Context
import com.google.firebase.FirebaseApp
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** P-07: the home page subscribes a signed-in user to the push topic of their sex and age band. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushTopicsTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() = ScreenHarness.stop(server)

    @Test fun homePageSubscribesTheAgeAndSexTopic() {
        PreferenceHelper.isLogin = true
        PreferenceHelper.userData = """{"talentNo":"100","Name":"Amy","UserID":"u100","Age":25,"Sex":2}"""
        val screen = ScreenHarness(server)

        // Firebase Messaging queues each topic operation in its store (in the context FirebaseApp was started with,
        // which outlives a test in this JVM) until it reaches its server.
        val topics = FirebaseApp.getInstance().applicationContext.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        assertTrue(topics.all.toString(), screen.idleUntil { topics.getString("topic_operation_queue", "")!!.contains("S!${FirebaseTopic.TOPIC_FEMALE21_30}") })
    }
}
