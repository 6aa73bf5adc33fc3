package dorvovia.app1111.view.NoticeMessage.IM

import android.app.Application
import com.google.gson.Gson
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.core.ApiBase
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketRepo
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.model.AIAssistantChatHistoryResponse
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model
import dorvovia.app1111.di.appModule
import dorvovia.app1111.holder.AIAssistantDataHolder
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.ksp.generated.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * What talent 200 asked the assistant comes back as the chat's history (the IM list's pinned row
 * shows its last reply), a reply can be rated, and deleting the history (a new session) leaves none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AIAssistantChatTest {
    private lateinit var server: StubServer
    private lateinit var koin: Koin
    // AIAssistantWebSocketFactory is internal to the app's module, which the tests are not part of.
    private val factory = Class.forName("com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketFactory")
    private val factoryInstance = factory.getField("INSTANCE").get(null)
    private val repository get() = koin.get<DataScienceApiRepository>()

    @Before fun start() {
        server = StubServer.start()
        stopKoin()  // a Koin that an earlier test's app left started
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(networkModule, repoModule, appModule, DebugModule().module)
        }.koin
    }

    @After fun stop() {
        factory.getMethod("release").invoke(factoryInstance)
        stopKoin()
        server.stop()
    }

    /**
     * Asks [question] as talent 200 over the assistant's websocket (as AIAssistantWebSocketService does), with the
     * search condition of talent 200's resume (Nursing in Taichung City).
     */
    private fun ask(question: String): AIAssistantReceiveMessageModel {
        val socket = factory.getMethod("create", String::class.java, String::class.java, String::class.java)
            .invoke(factoryInstance, ApiBase.url("wss://ws.assistant.example/prod/"), "uuid", "bot") as AIAssistantWebSocketRepo
        val reply = CompletableFuture<AIAssistantReceiveMessageModel>()
        socket.onMessage = { if (it.endTimestamp != 0L) reply.complete(it) }
        socket.connect()
        val end = System.currentTimeMillis() + 10_000
        while (!socket.checkIsConnected() && System.currentTimeMillis() < end) Thread.sleep(20)
        val talent = Gson().fromJson("""{"talentNo":"200"}""", UserData::class.java)
        val condition = Gson().fromJson("""{"dutyN":["Nursing"],"cityN":["Taichung City"]}""", com.lorderel.newapi.model.SearchConditionResponse.Data::class.java)
        socket.sendMessage(AIAssistantSendMessageModel(talent, condition, question, AIAssistantV4Model.ChatType.GENERAL))
        return reply.get(10, TimeUnit.SECONDS)
    }

    private fun history() = runBlocking { repository.aiAssistantChatHistory(userId = "200", limit = 100) }
        .rtnData as AIAssistantChatHistoryResponse

    /**
     * A question is answered with the jobs of its own words (not the resume's condition); the exchange is the chat's
     * history, shown as the assistant's last message; its reply takes a rating.
     */
    @Test fun askedQuestionIsTheHistoryAndTakesARating() {
        val reply = ask("Barista")
        assertEquals(listOf("Barista"), reply.jobCards?.map { it.jobName })

        val history = history()
        assertEquals(listOf("Barista"), history.histories.map { it.input })
        AIAssistantDataHolder.INSTANCE.updateAllMessages(history)
        assertEquals(reply.content.substringBefore("<job_list>").trim(), AIAssistantDataHolder.INSTANCE.getLastMessageItem().message)

        assertEquals(200, runBlocking { repository.aiAssistantFeedback(reply.chatId, true) }.rtnCode)
        assertEquals(404, runBlocking { repository.aiAssistantFeedback("no-such-chat", false) }.rtnCode)
    }

    /** Deleting the history binds a new session (DeleteChatHistoryTask), after which there is none. */
    @Test fun deletedHistoryIsGone() {
        ask("Android")
        runBlocking { repository.aiAssistantSessionBind(UUID.randomUUID().toString(), "200") }
        assertEquals(emptyList<String>(), history().histories.map { it.input })
    }
}
