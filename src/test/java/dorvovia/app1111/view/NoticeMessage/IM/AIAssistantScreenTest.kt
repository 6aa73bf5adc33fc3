package dorvovia.app1111.view.NoticeMessage.IM

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.Service.AIAssistantWebSocketService
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.tap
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
import dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant.BaseAIAssistantMessageAdapter
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The AI assistant, opened from the running program (home floating view, chat list), signed in. */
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

    /** Taps the messages tab and waits for its chats tab's list, the assistant pinned first. */
    private fun chatList(): RecyclerView {
        app.tapMessagesTab()
        lateinit var list: RecyclerView
        check(app.idleUntil {
            val page = fragments(app.activity.supportFragmentManager).filterIsInstance<IMListFragment>().firstOrNull { it.isResumed }
            page?.view?.let { list = NoticeImListLayoutBinding.bind(it).noticeImRecycler }
            page != null && (list.adapter?.itemCount ?: 0) > 0
        }) { "no chat list; missed ${server.misses}" }
        return list
    }

    /** Signs in, opens the chats tab and taps the pinned assistant; waits for its connection. */
    private fun assistant(list: RecyclerView = app.signIn().let { chatList() }): FragmentAiAssistantChatBinding {
        tap(app.rows(list)[0])
        val chat = FragmentAiAssistantChatBinding.bind(app.awaitPage<AIAssistantChatFragment>().requireView())
        check(app.idleUntil { app.aiService.isConnected() }) {
            "assistant not connected; switches ${dorvovia.app1111.core_lib.helper.PreferenceHelper.functionSwitchData}, " +
                "bound ${app.activity.aiAssistantWebSocketService === app.aiService}, misses ${server.misses}"
        }
        return chat
    }

    private fun ask(chat: FragmentAiAssistantChatBinding, question: String) {
        chat.tfMessage.editText.setText(question)
        tap(chat.aiSpeakBtn)
    }

    /** What the app sent the assistant: every message, or those of one chat_type (0: the user's questions). */
    private fun asked(chatType: String? = null) = server.store.list("aiMessages").mapNotNull { it.asJsonObject.getAsJsonObject("data") }
        .filter { chatType == null || it.str("chat_type") == chatType }.map { it.str("message") }

    /** The floating assistant on the home page opens the assistant's chat (through the message centre when signed in). */
    @Test fun homeFloatingAssistantOpensTheChat() {
        app.signIn()
        app.idleUntil { app.current() is HomeFragment && app.current()!!.isResumed }
        val floating = app.find<dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantView>(app.current()!!.requireView()).first()
        tap(floating.findViewById<View>(dorvovia.app1111.R.id.imgAssistant))
        app.awaitPage<AIAssistantChatFragment>()
    }

    /**
     * A question about a job title is answered with the held jobs of that title, shown as job cards, though the
     * account's resume wants another duty (Nursing, which feeds the home page's job notification).
     */
    @Test fun questionIsAnsweredWithMatchingJobCards() {
        server.store.list("resumes").add(com.google.gson.JsonObject().apply { addProperty("resumeGuid", "r-nurse"); addProperty("resumeOpened", true) })
        server.store.obj("resumeSteps").add("r-nurse", com.google.gson.JsonParser.parseString("""{"restep3": {"duty": "140400", "dutyN": "Nursing"}}"""))
        app.signIn()
        ScreenHarness.tapTab(app.activity, TabBarType.HOME)
        check(app.idleUntil(20_000) { server.store.list("aiMessages").any { it.asJsonObject.getAsJsonObject("data")?.str("chat_type") == "2" } }) { "no job notification" }
        val chat = assistant(chatList())
        ask(chat, "Barista")
        val titles = Jobs.search(server.store, "Barista").map { it.str("title") }
        assertTrue(titles.isNotEmpty())
        assertTrue("cards: ${app.texts(chat.rvMsg)}", app.idleUntil { app.texts(chat.rvMsg).containsAll(titles) })
        // The question is the chat's one exchange (the notification is none).
        assertEquals(listOf("Barista"), server.store.list("aiHistory").map { it.asJsonObject.str("input") })

        // The reply takes a rating ("helpful"), kept with the exchange.
        chat.rvMsg.scrollToPosition(chat.rvMsg.adapter!!.itemCount - 1) // the newest message, as a user scrolls to it
        val reply = app.rows(chat.rvMsg).last { it.findViewById<View>(dorvovia.app1111.R.id.imgPositive) != null && app.texts(it).containsAll(titles) }
        tap(reply.findViewById(dorvovia.app1111.R.id.imgPositive))
        assertTrue(app.idleUntil { server.store.list("aiHistory").any { it.asJsonObject.str("feedback").isNotEmpty() } })
    }

    /** A job card's link opens the job's own page in the app. */
    @Test fun jobCardOpensTheJobsPage() {
        val chat = assistant()
        ask(chat, "Barista")
        val title = Jobs.search(server.store, "Barista").first().str("title")
        check(app.idleUntil { title in app.texts(chat.rvMsg) }) { "no card: ${app.texts(chat.rvMsg)}" }
        chat.rvMsg.scrollToPosition(chat.rvMsg.adapter!!.itemCount - 1)
        tap(app.find<View>(chat.rvMsg).first { it.id == dorvovia.app1111.R.id.cardRoot && title in app.texts(it) })
        val page = app.awaitPage<dorvovia.app1111.view.JobDetail.JobDetailPageFragment>()
        assertTrue(app.idleUntil { title in app.texts(page.requireView()) })
    }

    /** A blank question is not sent (the chat's own check). */
    @Test fun blankQuestionIsNotSent() {
        val chat = assistant()
        val fragment = app.current() as AIAssistantChatFragment
        chat.tfMessage.editText.setText("   ")
        tap(chat.aiSpeakBtn) // a blank field turns the button into the voice entry
        app.idleUntil(1000) { false }
        // The home page's own event to the assistant may be sent meanwhile; no question is.
        assertEquals(emptyList<String>(), asked("0"))
        assertTrue(fragment.isAdded)
    }

    /** The mic with an empty field opens the voice chat, which speaks its welcome through the speech service. */
    @Test fun voiceChatSpeaksItsWelcome() {
        val chat = assistant()
        org.robolectric.Shadows.shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        tap(chat.aiSpeakBtn)
        app.awaitPage<dorvovia.app1111.view.aichat.AIChatFragment>()
        assertTrue(app.idleUntil(15_000) { server.store.list("ttsRequests").any { it.asJsonObject.str("text").contains("AI 小精靈") } })
    }

    /** The voice chat lists its welcome in its conversation, and keeps it listed while the chat goes on. */
    @Test fun voiceChatKeepsItsConversationShown() {
        val chat = assistant()
        org.robolectric.Shadows.shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        tap(chat.aiSpeakBtn)
        val page = app.awaitPage<dorvovia.app1111.view.aichat.AIChatFragment>()
        val compose = page.requireView().findViewById<androidx.compose.ui.platform.ComposeView>(dorvovia.app1111.R.id.compose_view)
        fun texts(): List<String> {
            val root = compose.getChildAt(0) as? androidx.compose.ui.node.RootForTest ?: return emptyList()
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
                n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text } + n.children.flatMap(::walk)
            return walk(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        fun welcomeListed() = texts().let { t -> t.any { it.contains("AI 小精靈") } && t.none { it.startsWith("time:") } }
        assertTrue(texts().toString(), app.idleUntil(15_000) { welcomeListed() })
        app.idleUntil(2_000) { false }
        assertTrue(texts().toString(), welcomeListed())
    }

    /** Clearing the history from the settings sheet binds a new session, after which none is left. */
    @Test fun settingsClearTheHistory() {
        val chat = assistant()
        ask(chat, "Android")
        app.idleUntil { server.store.list("aiHistory").size() == 1 }
        tap(chat.navTopBar.findViewById<View>(core_lib.R.id.imgTrailingIcon))
        val page = app.current() as AIAssistantChatFragment
        app.idleUntil { page.childFragmentManager.fragments.any { it is AIAssistantSettingDialog && it.isResumed } }
        val sheet = page.childFragmentManager.fragments.filterIsInstance<AIAssistantSettingDialog>().single()
        tap(DialogFragmentAiAssistantSettingBinding.bind(sheet.requireView()).clDeleteHistory)
        app.idleUntil { sheet.childFragmentManager.fragments.any { it is PromptMessageDialog && it.isResumed } }
        val prompt = sheet.childFragmentManager.fragments.filterIsInstance<PromptMessageDialog>().single()
        tap(DialogPromptMessageBinding.bind(prompt.requireView()).tvConfirm)

        assertTrue(app.idleUntil { server.store.list("aiHistory").size() == 0 })
        assertTrue(app.idleUntil { app.texts(chat.rvMsg).none { it == "Android" } })
    }

    /** A long message's "show all" opens it in full. */
    @Test fun longMessageOpensInFull() {
        val chat = assistant()
        val long = (1..25).joinToString("\n") { "Line $it of what I am looking for" }
        ask(chat, long)
        // The reply comes in below the question and the chat scrolls down to it; the user scrolls back up to the question.
        val messages = (chat.rvMsg.adapter as BaseAIAssistantMessageAdapter).let { a -> { a.currentList.map { it as? AIAssistantMessage.BaseMessage } } }
        val question = { messages().indexOfFirst { it?.message == long } }
        check(app.idleUntil { question() >= 0 && messages().drop(question() + 1).any { it != null && !it.isMyMessage && !it.isResponding } }) { "no reply: ${messages()}" }
        chat.rvMsg.scrollToPosition(question())
        app.rows(chat.rvMsg).first { app.texts(it).any { t -> t.startsWith("Line 1 of") } }
            .findViewById<View>(dorvovia.app1111.R.id.tvShowMore).let(::tap)
        val full = FragmentAllMessageContentBinding.bind(app.awaitPage<AllMessageContentFragment>().requireView())
        assertEquals(long, full.tvMessage.text.toString())
    }

    /** On the home page a signed-in user without a resume gets the assistant's proactive message. */
    @Test fun homeSendsTheAssistantAProactiveEvent() {
        app.signIn()
        FragmentSwitchManager.clearBackstack(app.activity, HomeFragment(), forceReplace = true)
        assertTrue(app.idleUntil(20_000) {
            server.store.list("aiMessages").any { it.asJsonObject.getAsJsonObject("data")?.str("chat_type") == "1" }
        })
        val event = AIAssistantDataHolder.TriggerEvent.USER_REGISTERED_NO_RESUME.message
        assertTrue(asked().toString(), asked().contains(event))

        // The assistant says the notice (the floating assistant marks it unread): no job search answers it, neither as the
        // chat list's last message nor in the chat.
        val floating = app.find<dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantView>(app.current()!!.requireView()).first()
        assertTrue(app.idleUntil { floating.findViewById<View>(dorvovia.app1111.R.id.imgNotifyCount).isShown })
        val list = chatList()
        val row = dorvovia.app1111.databinding.ItemChatListMessageBinding.bind(app.rows(list)[0])
        assertTrue(row.tvMessage.text.toString(), "No job matches" !in row.tvMessage.text)
        val chat = assistant(list)
        // The chat's "personal notifications" shows them.
        val notifications = dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.instantMessage_personalNotification)
        check(app.idleUntil { app.texts(chat.rvQuicklyQA).contains(notifications) }) { "no notifications entry: ${app.texts(chat.rvQuicklyQA)}" }
        tap(dorvovia.app1111.databinding.ItemAiAssistantQuestionButtonBinding.bind(app.rows(chat.rvQuicklyQA).first { notifications in app.texts(it) }).sovQuestion)
        assertTrue(app.texts(chat.rvMsg).toString(), app.idleUntil { app.texts(chat.rvMsg).any { "歡迎你加入範例求職網" in it } })
        assertTrue(app.texts(chat.rvMsg).toString(), app.texts(chat.rvMsg).none { "No job matches" in it })
    }

    /** A signed-in user without any resume is told to write one, not asked to complete one. */
    @Test fun userWithoutResumeGetsNoCompleteYourResumeEvent() {
        app.signIn()
        FragmentSwitchManager.clearBackstack(app.activity, HomeFragment(), forceReplace = true)
        val noResume = AIAssistantDataHolder.TriggerEvent.USER_REGISTERED_NO_RESUME.message
        assertTrue(asked().toString(), app.idleUntil(20_000) { noResume in asked() })
        app.idleUntil(2_000) { false }
        val complete = AIAssistantDataHolder.TriggerEvent.USER_REGISTERED_INCOMPLETE_RESUME_GUIDE_COMPLETE.message
        assertTrue(asked().toString(), complete !in asked())
    }

    /** MainActivity binds the assistant's services; a dropped connection is made again on request. */
    @Test fun assistantServiceIsBoundAndReconnects() {
        app.signIn()
        var ready: AIAssistantWebSocketService? = null
        app.activity.withAIAssistantServiceReady { ready = it }
        assertTrue(app.idleUntil { ready != null })
        assertSame(app.aiService, ready)
        ready!!.connect(app.activity)
        assertTrue(app.idleUntil { ready!!.isConnected() })
        ready!!.disconnect()
        assertTrue(app.idleUntil { !ready!!.isConnected() })
        ready!!.connect(app.activity)
        assertTrue(app.idleUntil { ready!!.isConnectedFlow().value })
    }
}
