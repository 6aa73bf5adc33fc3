package dorvovia.app1111.view.NoticeMessage.IM

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Service.AIAssistantWebSocketService
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.databinding.DialogFragmentAiAssistantSettingBinding
import dorvovia.app1111.databinding.DialogPromptMessageBinding
import dorvovia.app1111.databinding.FragmentAiAssistantChatBinding
import dorvovia.app1111.databinding.FragmentAllMessageContentBinding
import dorvovia.app1111.databinding.NoticeImListLayoutBinding
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.NoticeMessage.MessageTabHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Jobs
import stubserver.StubServer
import stubserver.str

/** The AI assistant opened from the running program (the rest of its jobs' tests wait in src/test/pending). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AIAssistantScreenTest {
    private lateinit var server: StubServer
    private lateinit var app: MessageTabHarness

    @Before fun start() {
        server = StubServer.start()
        app = MessageTabHarness(server)
    }

    @After fun stop() = app.stop()

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Signs in, opens the chats tab and taps the pinned assistant; waits for its connection. */
    private fun assistant(): FragmentAiAssistantChatBinding {
        app.openMessages()
        lateinit var list: RecyclerView
        check(app.idleUntil {
            val page = fragments(app.activity.supportFragmentManager).filterIsInstance<IMListFragment>().firstOrNull { it.isResumed }
            page?.view?.let { list = NoticeImListLayoutBinding.bind(it).noticeImRecycler }
            page != null && (list.adapter?.itemCount ?: 0) > 0
        }) { "no chat list; missed ${server.misses}" }
        app.rows(list)[0].performClick()
        val chat = FragmentAiAssistantChatBinding.bind(app.awaitPage<AIAssistantChatFragment>().requireView())
        check(app.idleUntil { app.aiService.isConnected() }) {
            "assistant not connected; switches ${dorvovia.app1111.core_lib.helper.PreferenceHelper.functionSwitchData}, " +
                "bound ${app.activity.aiAssistantWebSocketService === app.aiService}, misses ${server.misses}"
        }
        return chat
    }

    private fun ask(chat: FragmentAiAssistantChatBinding, question: String) {
        chat.tfMessage.editText.setText(question)
        chat.aiSpeakBtn.performClick()
    }

    private fun asked() = server.store.list("aiMessages").map { it.asJsonObject.getAsJsonObject("data")?.str("message").orEmpty() }

    /** The floating assistant on the home page opens the assistant's chat (through the message centre when signed in). */
    @Test fun homeFloatingAssistantOpensTheChat() {
        app.signIn()
        app.idleUntil { app.current() is HomeFragment && app.current()!!.isResumed }
        val floating = app.find<dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantView>(app.current()!!.requireView()).first()
        floating.findViewById<View>(dorvovia.app1111.R.id.imgAssistant).performClick()
        app.awaitPage<AIAssistantChatFragment>()
    }
}
