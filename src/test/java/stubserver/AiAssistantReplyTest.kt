package stubserver

import android.app.Application
import com.lorderel.newapi.core.ApiBase
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketRepo
import com.lorderel.newapi.core.logger.DebugLogger
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** K: a question to the AI assistant goes over the app's websocket client and comes back with the held jobs it names. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AiAssistantReplyTest {
    private lateinit var server: StubServer
    // AIAssistantWebSocketFactory is internal to the app's module, which the tests are not part of.
    private val factory = Class.forName("com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketFactory")
    private val factoryInstance = factory.getField("INSTANCE").get(null)

    @Before fun start() {
        server = StubServer.start()
        GlobalContext.stopKoin()  // a Koin that an earlier test's app left started
        GlobalContext.startKoin { modules(module { single { DebugLogger() } }) }
    }

    @After fun stop() {
        factory.getMethod("release").invoke(factoryInstance)
        GlobalContext.stopKoin()
        server.stop()
    }

    @Test fun replyListsMatchingJobs() {
        // The URL AIAssistantWebSocketService.getSocketManager picks, through the setting.
        val socket = factory.getMethod("create", String::class.java, String::class.java, String::class.java)
            .invoke(factoryInstance, ApiBase.url("wss://ws.assistant.example/prod/"), "uuid", "bot") as AIAssistantWebSocketRepo
        val reply = CompletableFuture<AIAssistantReceiveMessageModel>()
        socket.onMessage = { if (it.endTimestamp != 0L) reply.complete(it) }
        socket.connect()
        val end = System.currentTimeMillis() + 10_000
        while (!socket.checkIsConnected() && System.currentTimeMillis() < end) Thread.sleep(20)

        socket.sendMessage(AIAssistantSendMessageModel(null, null, "Barista", AIAssistantV4Model.ChatType.GENERAL))

        val cards = reply.get(10, TimeUnit.SECONDS).jobCards.orEmpty()
        assertEquals(Jobs.search(server.store, "Barista").map { it.str("jobNo") }, cards.map { it.jobId })
        assertEquals("Barista", server.store.list("aiMessages").single().asJsonObject.getAsJsonObject("data").str("message"))
    }
}
