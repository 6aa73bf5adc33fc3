package dorvovia.app1111.view.NoticeMessage.IM

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jaldelin.activity.CallActivity
import dorvovia.app1111.databinding.DialogBottomSheetImApplyJobCountingBinding
import dorvovia.app1111.databinding.DialogBottomSheetImPhoneCallingBinding
import dorvovia.app1111.databinding.DialogPromptMessageBinding
import dorvovia.app1111.databinding.FragmentImDetailBinding
import dorvovia.app1111.databinding.ItemChatListMessageBinding
import dorvovia.app1111.databinding.NoticeImListLayoutBinding
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.tap
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMApplyJobCountingBottomSheetDialog
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMDetailFragment
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMPhoneCallingBottomSheetDialog
import dorvovia.app1111.view.NoticeMessage.MessageTabHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ImHubRoutes
import stubserver.StubServer
import stubserver.str

/**
 * The chats tab of the message centre and its chat room, signed in: Northwind Software (80002, its user 5) wrote about
 * its Android Developer job (9000001) over the IM hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IMChatScreenTest {
    private lateinit var server: StubServer
    private lateinit var app: MessageTabHarness

    @Before fun start() {
        server = StubServer.start()
        app = MessageTabHarness(server)
    }

    @After fun stop() = app.stop()

    /** Signs in; the company writes. */
    private fun signIn() {
        app.signIn()
        ImHubRoutes.companySays(server.store, app.talentNo, "80002", "5", "9000001", "Are you free on Monday?")
    }

    /** Opens the messages tab on its chat list. */
    private fun chatList(): RecyclerView {
        app.tapMessagesTab()
        lateinit var list: RecyclerView
        check(app.idleUntil {
            val page = fragments(app.activity.supportFragmentManager).filterIsInstance<IMListFragment>().firstOrNull { it.isResumed }
            page?.view?.let { list = NoticeImListLayoutBinding.bind(it).noticeImRecycler }
            page != null && (list.adapter?.itemCount ?: 0) > 1
        }) { "no chat list; served ${server.served}, missed ${server.misses}" }
        return list
    }

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Opens the company's room from the chat list. */
    private fun room(list: RecyclerView = signIn().let { chatList() }): FragmentImDetailBinding {
        tap(app.rows(list)[1])
        val binding = FragmentImDetailBinding.bind(app.awaitPage<IMDetailFragment>().requireView())
        val title = binding.navTopBar.findViewById<android.widget.TextView>(core_lib.R.id.tvTitle)
        check(app.idleUntil { title.text.toString() == "Northwind Software" && app.texts(binding.rvMsg).isNotEmpty() }) { "room not loaded: ${server.misses}" }
        return binding
    }

    private fun talentMessages() = server.store.list("im_messages").map { it.asJsonObject }.filter { it.str("sender") == "talent" }.map { it.str("msg") }

    private fun type(room: FragmentImDetailBinding, text: String) {
        room.tfMessage.editText.setText(text)
        tap(room.tfMessage.findViewById<View>(core_lib.R.id.imgEndingIcon))
    }

    /** The chat list pins the assistant first, then the company's room with its last message. */
    @Test fun chatListPinsTheAssistantAboveTheCompanysRoom() {
        signIn()
        // The list closes with a hint row, which is no chat row.
        val rows = app.rows(chatList()).dropLast(1).map { ItemChatListMessageBinding.bind(it) }
        assertEquals(app.activity.getString(core_lib.R.string.instantMessage_aiAssistant), rows[0].tvName.text.toString())
        assertEquals(listOf("Northwind Software", "Are you free on Monday?"), listOf(rows[1].tvName.text.toString(), rows[1].tvMessage.text.toString()))
    }

    /** A message sent in the room is stored by the server and shows when the room is opened again. */
    @Test fun sentMessageIsStoredAndShownWhenTheRoomReopens() {
        signIn()
        var room = room(chatList())
        assertTrue(app.texts(room.rvMsg).contains("Are you free on Monday?"))
        // The company's words read on their bubble.
        assertReadsInOrder(app.all(room.rvMsg).filterIsInstance<android.widget.TextView>().single { it.text.toString() == "Are you free on Monday?" })
        type(room, "Yes, Monday works for me")
        assertTrue(app.idleUntil { talentMessages() == listOf("Yes, Monday works for me") })

        tap(room.navTopBar.findViewById<View>(core_lib.R.id.imgLeadingIcon))
        app.idleUntil { app.current() !is IMDetailFragment }
        room = room(chatList())
        assertTrue(app.texts(room.rvMsg).contains("Yes, Monday works for me"))
    }

    /** A blank message is not sent (the room's own check). */
    @Test fun blankMessageIsNotSent() {
        val room = room()
        type(room, "   ")
        app.idleUntil(1000) { false }
        assertEquals(emptyList<String>(), talentMessages())
    }

    /** Blocking the company from the room's "more" sheet is stored and shuts the message field. */
    @Test fun blockingTheCompanyShutsTheRoom() {
        val room = room()
        tap(room.navTopBar.findViewById<View>(core_lib.R.id.imgTrailingIcon))
        app.idleUntil { true }
        val fragment = app.current() as IMDetailFragment
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.google.android.material.bottomsheet.BottomSheetDialog
        sheet.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED // dragged fully open
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        tap(sheet.findViewById<View>(dorvovia.app1111.R.id.chat_block_layout)!!)
        app.idleUntil { fragment.childFragmentManager.fragments.any { it is PromptMessageDialog } }
        val prompt = fragment.childFragmentManager.fragments.filterIsInstance<PromptMessageDialog>().single()
        tap(DialogPromptMessageBinding.bind(prompt.requireView()).tvConfirm)

        assertTrue(app.idleUntil { server.store.list("chatHiddenOrgans").any { it.asJsonObject.str("organNo") == "80002" } })
        assertTrue(app.idleUntil { !room.tfMessage.isEnabled })
    }

    /** The room's phone icon offers a network call to the company, which starts the VoIP call page; the sheet's close icon closes it. */
    @Test fun networkCallStartsTheCallPage() {
        val room = room()
        val fragment = app.current() as IMDetailFragment
        fun sheet(): IMPhoneCallingBottomSheetDialog {
            tap(room.navTopBar.findViewById<View>(core_lib.R.id.imgEndingIcon))
            app.idleUntil { fragment.childFragmentManager.fragments.any { it is IMPhoneCallingBottomSheetDialog && it.isResumed } }
            return fragment.childFragmentManager.fragments.filterIsInstance<IMPhoneCallingBottomSheetDialog>().single()
        }
        // The header's close icon closes the sheet.
        tap(DialogBottomSheetImPhoneCallingBinding.bind(sheet().requireView()).sheetHeader.findViewById(core_lib.R.id.imgTrailingIcon))
        assertTrue(app.idleUntil { fragment.childFragmentManager.fragments.none { it is IMPhoneCallingBottomSheetDialog } })
        val sheet = sheet()
        val buttons = DialogBottomSheetImPhoneCallingBinding.bind(sheet.requireView())
        // On the sheet's ground: its header, then each call choice's title and words.
        assertReadsInOrder(buttons.sheetHeader.findViewById(core_lib.R.id.tvTitle), *listOf(buttons.btnNetworkPhone, buttons.btnMobile)
            .flatMap { listOf<View>(it.findViewById(core_lib.R.id.tvTitle), it.findViewById(core_lib.R.id.tvMessage)) }.toTypedArray())
        tap(buttons.btnNetworkPhone)
        val started = generateSequence { shadowOf(app.activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue("started $started", started.contains(CallActivity::class.java.name))
    }

    /** Taps [pen] (the room's quick replies' edit pen) and returns the quick replies sheet it opens. */
    private fun cannedSheet(pen: View): IMCannedMsgBottomSheetFragment {
        tap(pen)
        fun shown() = fragments(app.activity.supportFragmentManager).filterIsInstance<IMCannedMsgBottomSheetFragment>().singleOrNull { it.isResumed }
        check(app.idleUntil { shown() != null }) { "no quick replies sheet" }
        return shown()!!
    }

    /** A saved quick reply is offered in the room and sent with one tap, or picked in its edit sheet and sent from there. */
    @Test fun savedQuickReplyIsSentWithOneTap() {
        signIn()
        server.store.obj("chatCommonMessages").add(app.talentNo, JsonArray().apply {
            add(JsonObject().apply { addProperty("common_message", "I can come on Monday"); addProperty("usageid", 1) })
        })
        val room = room(chatList())
        // The saved replies, then the edit pen.
        val chips = app.rows(room.rvCommonlyMessage)
        tap(chips.first())
        assertTrue(app.idleUntil { talentMessages() == listOf("I can come on Monday") })

        var sheet = cannedSheet(chips.last())
        assertTrue(app.texts(sheet.requireView()).contains("I can come on Monday"))

        // A reply picked in the sheet fills its message field, whose send icon sends it and closes the sheet.
        tap(sheet.requireView().findViewById(dorvovia.app1111.R.id.layoutSelectItem))
        tap(sheet.requireView().findViewById<View>(dorvovia.app1111.R.id.tfMessage).findViewById(core_lib.R.id.imgEndingIcon))
        assertTrue(app.idleUntil { talentMessages() == listOf("I can come on Monday", "I can come on Monday") })
        assertTrue(app.idleUntil { !sheet.isAdded })
        sheet = cannedSheet(app.rows(room.rvCommonlyMessage).last())

        // Edit, then add: a new reply is written in the row the sheet opens for it, and saved.
        val action = sheet.requireView().findViewById<android.widget.TextView>(dorvovia.app1111.R.id.tv_action_text)
        tap(action)
        app.idleUntil(600) { false }
        tap(action)
        val list = sheet.requireView().findViewById<RecyclerView>(dorvovia.app1111.R.id.recycler_view)
        fun input() = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.EditText>(dorvovia.app1111.R.id.edit_text_input)
        assertTrue(app.idleUntil { dorvovia.app1111.settleLayout(list); input() != null })
        val input = input()!!
        tap(input)
        input.setText("See you then")
        // its counter reads the count over the limit, the count in blue-green
        val count = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(dorvovia.app1111.R.id.tv_count_text).text as android.text.Spanned
        assertTrue("$count", "$count" == "12/50" && count.getSpans(0, 2, android.text.style.ForegroundColorSpan::class.java).single().foregroundColor == 0xFF43A047.toInt())
        // Save takes the tap and says so in green, not in the refused state's grey
        assertEquals(0xFF43A047.toInt(), action.currentTextColor)
        tap(action)
        assertTrue(app.idleUntil { server.store.obj("chatCommonMessages").get(app.talentNo)?.toString().orEmpty().contains("See you then") })
        // The sheet's snackbar says the replies were saved.
        assertTrue(app.idleUntil { "Saved" in app.texts(sheet.dialog!!.window!!.decorView) })
    }

    /** A saved quick reply of twelve characters is offered whole in the room, with no ellipsis (longer ones are cut to twelve). */
    @Test fun twelveCharacterQuickReplyIsOfferedWhole() {
        signIn()
        server.store.obj("chatCommonMessages").add(app.talentNo, JsonArray().apply {
            add(JsonObject().apply { addProperty("common_message", "See you then"); addProperty("usageid", 1) })
            add(JsonObject().apply { addProperty("common_message", "I can come on Monday"); addProperty("usageid", 2) })
        })
        val room = room(chatList())
        check(app.idleUntil { room.rvCommonlyMessage.adapter!!.itemCount == 3 }) { "replies not offered" }
        val chips = app.rows(room.rvCommonlyMessage)
        assertEquals(listOf("See you then"), app.texts(chips[0]))
        assertEquals(listOf("I can come o..."), app.texts(chips[1]))
    }

    /** With ten replies saved, the sheet's "add" is refused with a warning snackbar, its icon beside its words. */
    @Test fun eleventhQuickReplyIsRefused() {
        signIn()
        server.store.obj("chatCommonMessages").add(app.talentNo, JsonArray().apply {
            (1..10).forEach { i -> add(JsonObject().apply { addProperty("common_message", "Reply $i"); addProperty("usageid", i) }) }
        })
        val room = room(chatList())
        check(app.idleUntil { room.rvCommonlyMessage.adapter!!.itemCount == 11 }) { "replies not offered" }
        dorvovia.app1111.settleLayout(room.rvCommonlyMessage)
        room.rvCommonlyMessage.scrollToPosition(10) // the pen ends the row
        dorvovia.app1111.settleLayout(room.rvCommonlyMessage)
        val pen = checkNotNull(room.rvCommonlyMessage.findViewHolderForAdapterPosition(10)) { "no pen in view" }.itemView
        val sheet = cannedSheet(pen)
        val action = sheet.requireView().findViewById<android.widget.TextView>(dorvovia.app1111.R.id.tv_action_text)
        tap(action)
        app.idleUntil(600) { false }
        tap(action)

        fun bar() = app.all(sheet.dialog!!.window!!.decorView).firstOrNull { it is com.google.android.material.snackbar.Snackbar.SnackbarLayout && it.isShown }
        check(app.idleUntil { bar() != null }) { "no snackbar" }
        dorvovia.app1111.settleLayout(bar()!!)
        val icon = bar()!!.findViewById<View>(dorvovia.app1111.R.id.image_view)
        val text = bar()!!.findViewById<android.widget.TextView>(dorvovia.app1111.R.id.tv_hint_text)
        assertEquals(dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.instantMessage_addMessageToLimit), text.text.toString())
        val (iconAt, textAt) = IntArray(2).also(icon::getLocationInWindow) to IntArray(2).also(text::getLocationInWindow)
        assertTrue("icon ${iconAt[0]}+${icon.width}, text at ${textAt[0]}", icon.isShown && iconAt[0] + icon.width <= textAt[0] && text.width > 0)
        // No row is opened for an eleventh.
        assertTrue(app.all(sheet.requireView()).none { it.id == dorvovia.app1111.R.id.edit_text_input })
    }

    /**
     * An application still held before it goes out shows the room's countdown card (to withdraw it), not the apply
     * button; the card opens the countdown sheet, which reads its header, its words, then its two buttons, counts with the
     * room and closes by its header's icon; after its History and back the room's card counts again. The room's success card
     * reads the sheet's title and words; withdrawing (the sheet's cancel, confirmed) hides it and offers applying again.
     */
    @Test fun heldApplicationShowsTheCountdown() {
        signIn()
        server.store.list("applyRecords").add(com.google.gson.JsonObject().apply {
            addProperty("owner", app.talentNo); addProperty("employeeno", "9000001")
            addProperty("datesend", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() + 600_000)))
        })
        val room = room(chatList())
        assertTrue(app.idleUntil { room.cardCancel.isShown })
        assertTrue(!room.btnApply.isShown)
        // The success card reads its title, then its words.
        assertReadsInOrder(room.tvApplyJobSuccessTitle, room.tvApplyJobSuccessContent)

        tap(room.cardCancel)
        val fragment = app.current() as IMDetailFragment
        fun shown() = fragment.childFragmentManager.fragments.filterIsInstance<IMApplyJobCountingBottomSheetDialog>().singleOrNull { it.isResumed }
        check(app.idleUntil { shown() != null }) { "no countdown sheet" }
        val sheet = DialogBottomSheetImApplyJobCountingBinding.bind(shown()!!.requireView())
        assertReadsInOrder(sheet.sheetHeader.findViewById(core_lib.R.id.tvTitle), sheet.tvContent,
            sheet.btnCancel.findViewById(core_lib.R.id.tvText), sheet.btnHistory.findViewById(core_lib.R.id.tvText))
        // The room's success card has the sheet's words.
        assertEquals(listOf(sheet.sheetHeader.title, sheet.tvContent.text).map { "$it" }, listOf(room.tvApplyJobSuccessTitle.text, room.tvApplyJobSuccessContent.text).map { "$it" })
        // The sheet's count runs with the room's.
        val count = sheet.btnCancel.findViewById<android.widget.TextView>(core_lib.R.id.tvText)
        val first = count.text.toString()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue("$first, then ${count.text}", count.text.toString() != first)
        // Its header's close icon closes it.
        tap(sheet.sheetHeader.findViewById(core_lib.R.id.imgTrailingIcon))
        check(app.idleUntil { shown() == null }) { "the countdown sheet stays" }

        // History, and back: the room's countdown card counts again.
        tap(room.cardCancel)
        check(app.idleUntil { shown() != null }) { "no countdown sheet" }
        tap(DialogBottomSheetImApplyJobCountingBinding.bind(shown()!!.requireView()).btnHistory.findViewById(core_lib.R.id.clButton))
        app.awaitPage<dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment>()
        app.activity.onBackPressedDispatcher.onBackPressed()
        val back = FragmentImDetailBinding.bind(app.awaitPage<IMDetailFragment>().requireView())
        val card = back.tvCancelText
        assertTrue("the countdown card reads '${card.text}'", app.idleUntil { back.cardCancel.isShown && card.text.isNotEmpty() })
        val then = card.text.toString()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue("$then, then ${card.text}", card.text.toString() != then)

        // Withdrawn (the sheet's cancel, confirmed): the room offers applying again and the success card goes.
        tap(back.cardCancel)
        check(app.idleUntil { shown() != null }) { "no countdown sheet" }
        tap(DialogBottomSheetImApplyJobCountingBinding.bind(shown()!!.requireView()).btnCancel.findViewById(core_lib.R.id.clButton))
        check(app.idleUntil { fragment.childFragmentManager.fragments.any { it is PromptMessageDialog && it.isResumed } }) { "no prompt" }
        tap(DialogPromptMessageBinding.bind(fragment.childFragmentManager.fragments.filterIsInstance<PromptMessageDialog>().single().requireView()).tvConfirm)
        assertTrue(app.idleUntil { back.btnApply.isShown })
        assertFalse("the success card stays", back.cardApplyJobSuccess.isShown)
    }

    /** The room's apply button opens the application page for the job. */
    @Test fun applyButtonOpensTheApplication() {
        val room = room()
        assertTrue(room.btnApply.isShown)
        app.awaitNoSnackbar()
        tap(room.btnApply.findViewById<View>(core_lib.R.id.clButton))
        // Straight to the application, or first past the similar jobs to apply for along with it.
        assertTrue(app.idleUntil { app.current() is DeliveryFragment || app.current() is SimilarApplyFragment })
    }
}
