package dorvovia.app1111.view.NoticeMessage.IM

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.di.DebugModule
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.lorderel.newapi.model.ChatMessagesEditBody
import com.jaldelin.di.mumbleModule
import dorvovia.app1111.core_lib.di.coreModule
import dorvovia.app1111.core_lib.di.coreRepoModule
import dorvovia.app1111.core_lib.di.databaseModule
import dorvovia.app1111.di.appModule
import dorvovia.app1111.di.useCaseModule
import dorvovia.app1111.di.viewModelModule
import dorvovia.app1111.di.voipModule
import dorvovia.app1111.Data.ImListData
import dorvovia.app1111.DataEnum.CompanyMessageData
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMDetailViewModel
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.model.ChatMessage
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.model.CommonMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.ksp.generated.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ImHubRoutes
import stubserver.StubServer

/**
 * N-09 to N-12: the chat list and the chat room's view models (as AppModule builds them) against the
 * replacement server, for talent 200 signed in; the company's messages arrive over the IM hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class IMChatTest {
    private lateinit var server: StubServer
    private lateinit var koin: Koin
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before fun start() {
        server = StubServer.start()
        // The modules MainApplication starts, minus the voice client's and the shared UI's.
        stopKoin()  // a Koin that an earlier test's app left started
        koin = startKoin {
            androidContext(app)
            modules(networkModule, repoModule, appModule, viewModelModule, useCaseModule, coreModule, coreRepoModule,
                databaseModule, mumbleModule, voipModule, DebugModule().module)
        }.koin
        PreferenceHelper.initialized(app)
        PreferenceHelper.isLogin = true
        PreferenceHelper.functionSwitchData = """{"Android":{"acts":[]}}""" // no switch hides the assistant
        PreferenceHelper.userData = """{"talentNo":"200","userID":"u200",
            "tokenJson":"{\"result\":{\"access_token\":\"access-200\"}}","ncTokenJson":"{\"data\":{\"access_token\":\"access-200\"}}"}"""
        // Northwind Software (80002), user 5, about its Android Developer job (9000001).
        ImHubRoutes.companySays(server.store, "200", "80002", "5", "9000001", "Are you free on Monday?")
    }

    @After fun stop() {
        PreferenceHelper.isLogin = false
        stopKoin()
        server.stop()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no $what; served ${server.served}, missed ${server.misses}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The room IMDetailFragment.newInstance(false, "80002", "9000001") opens. */
    private fun room() = koin.get<IMDetailViewModel> {
        parametersOf(SavedStateHandle(mapOf("arg_is_from_job_detail_page" to false, "arg_company_id" to "80002", "arg_job_id" to "9000001")))
    }

    /** N-09: the chat list holds the pinned assistant and the company's room with its unread message. */
    @Test fun chatListShowsTheCompanysRoom() {
        val vm = koin.get<IMListViewModel>()
        vm.getChatList()
        idleUntil("chat list") { vm.uiState.value.imList.isNotEmpty() }

        val company = vm.uiState.value.imList.filterIsInstance<ImListData.CompanyMessage>().single().data
        assertTrue(vm.uiState.value.imList.first() is ImListData.AssistantMessage)
        assertEquals(listOf("Northwind Software", "Android Developer", "1"), listOf(company.companyName, company.jobName, "${company.unreadCount}"))
        assertEquals(CompanyMessageData.LastMessageInfo.Text("Are you free on Monday?"), company.lastMessage)
    }

    /** N-10, N-12: the room shows the company's message and my reply; blocking the company shuts the replies off. */
    @Test fun roomShowsMessagesAndBlockingShutsReplies() {
        val vm = room()
        vm.fetchAllData()
        idleUntil("chat detail") { vm.imState.value.canConnect }
        assertEquals(listOf("Are you free on Monday?"),
            vm.state.value.chatMessages.filterIsInstance<ChatMessage.Message>().map { it.message.msg })
        assertEquals("Northwind Software", vm.imState.value.imData.companyName)

        vm.blockOrganChat()
        idleUntil("block") { vm.state.value.info.blockMessage.isNotBlank() && !vm.state.value.isLoading }
        assertTrue(vm.state.value.commonMessages.none { it.enabled })

        vm.unBlockOrganChat()
        idleUntil("unblock") { vm.state.value.info.blockMessage.isBlank() && !vm.state.value.isLoading }
        assertTrue(vm.state.value.commonMessages.all { it.enabled })
    }

    /** N-11: canned replies saved from the sheet are offered in the room. */
    @Test fun savedCannedRepliesAreOffered() {
        var saved = false
        CoroutineScope(Dispatchers.IO).launch {
            koin.get<ApiRepository>().chatMessageEdit("access-200",
                arrayListOf(ChatMessagesEditBody.Lists("I can come on Monday", 0))) { saved = true }
        }
        idleUntil("saved replies") { saved }

        val vm = room()
        vm.fetchAllData()
        idleUntil("chat detail") { vm.imState.value.canConnect }
        assertEquals(listOf("I can come on Monday"),
            vm.state.value.commonMessages.filterIsInstance<CommonMessage.Message>().map { it.text })
    }
}
