package dorvovia.app1111.Service

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The home page subscribes a user signed in on the login page to the push topic of their sex and age band. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushTopicsTest {
    private lateinit var server: StubServer

    @Before fun start() { server = StubServer.start() }
    @After fun stop() = ScreenHarness.stop(server)

    @Test fun homePageSubscribesTheAgeAndSexTopic() {
        // A woman in her forties, as registered on the server.
        server.store.list("users").add(JsonObject().apply {
            addProperty("userId", "eve@example.com"); addProperty("password", "secret1"); addProperty("talentNo", "1500")
            addProperty("name", "Eve"); addProperty("sex", "2"); addProperty("birth", "1980/05/05")
        })
        val screen = ScreenHarness(server)
        screen.signIn("eve@example.com", "secret1")
        ScreenHarness.tapTab(screen.activity, TabBarType.HOME)

        // Firebase Messaging queues each topic operation in its store (in the context FirebaseApp was started with,
        // which outlives a test in this JVM) until it reaches its server.
        val topics = FirebaseApp.getInstance().applicationContext.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        assertTrue(topics.all.toString(), screen.idleUntil { topics.getString("topic_operation_queue", "")!!.contains("S!${FirebaseTopic.TOPIC_FEMALE41_50}") })
    }
}
