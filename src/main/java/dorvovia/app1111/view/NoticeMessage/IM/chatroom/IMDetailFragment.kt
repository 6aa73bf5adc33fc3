/*
 * When the view is created, the fragment wires both lists and starts collecting four flows: view
 * state, IM state, HTTP results and the last VoIP message. It then asks the view model to load the
 * room, so everything drawn comes from those flows. Outgoing text goes to the hub and is then
 * appended through the view model. Incoming messages arrive as EventBus events, filtered to this
 * company and job, only between onStart and onStop. The IM state enters the chat once per
 * fragment, and an apply countdown built from the view state refreshes its label and any open
 * counting sheet.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.presentation.extension.launchAndRepeatStarted
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaldelin.IVoIPMessageService
import com.jaldelin.activity.CallActivity
import com.jaldelin.model.OrganizationNo
import com.jaldelin.model.VoIPMessage
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ChatMsgType
import com.lorderel.newapi.model.GetChatMessagesResponse

import core_lib.R

import dorvovia.app1111.Data.IMCannedMsgListData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.utils.TimeCounter
import dorvovia.app1111.databinding.BottomSheetImCustomLayoutBinding
import dorvovia.app1111.databinding.FragmentImDetailBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.IMApplyJobHelper
import dorvovia.app1111.view.NoticeMessage.IM.IMCannedMsgBottomSheetFragment
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.model.CommonMessage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tw.com.torrovik.IMAndroidSdk.event.ServiceEvent
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils

/**
 * The chat room with one company about one job: the history and canned replies come from the chat
 * API (IMDetailViewModel), new messages travel over the IM hub (IMServiceUtils / InstantMessageService),
 * and the room offers applying for the job, calling the company and blocking its chat.
 */
class IMDetailFragment : JobBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(isFromJobDetailPage: Boolean, companyId: String, jobId: String) = IMDetailFragment().apply {
            // The three values travel in the arguments bundle, so they are still there when the
            // system recreates the fragment.
            arguments = bundleOf(
                "arg_is_from_job_detail_page" to isFromJobDetailPage,
                "arg_company_id" to companyId,
                "arg_job_id" to jobId,
            )
        }
    }

    private var _binding: FragmentImDetailBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why the flow handlers and the timer label check _binding first.
     */
    private val binding get() = _binding!!

    internal val viewModel: IMDetailViewModel by lazy {
        IMDetailViewModelProvider(this, null, FragmentProvider(this), null, null)() as IMDetailViewModel
    }
    private val gson by lazy(GsonProvider(this, null, null))
    private val json by lazy(JsonProvider(this, null, null))
    private val voipMessageService: IVoIPMessageService by lazy(VoIPMessageServiceProvider(this, null, null))
    private val messageAdapter by lazy { IMMessageAdapter(gson, json) }
    private val commonMessageAdapter by lazy { IMCommonMessageAdapter() }

    /** The "more" sheet (company info, phone numbers, block/unblock); null while not shown. */
    internal var moreToolsBottomSheet: BottomSheetDialog? = null
    /**
     * Non-null while an apply countdown runs; the view state is emitted many times, and this field
     * keeps updateApplyButton from starting a second timer.
     */
    private var applyTimer: TimeCounter? = null
    /**
     * Held by the fragment, not the view, so once the chat has been entered it stays true even if
     * the view is rebuilt or the IM state is emitted again.
     */
    private var hasEnteredChat = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With reverseLayout, position 0 is drawn at the bottom next to the input and later
        // positions stack upward.
        binding.rvMsg.layoutManager = LinearLayoutManager(requireContext()).apply { reverseLayout = true }
        binding.rvMsg.adapter = messageAdapter
        binding.rvCommonlyMessage.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCommonlyMessage.adapter = commonMessageAdapter
        setListener()
        binding.tvApplyJobSuccessTitle.text = getTranslatedText(R.string.apply_congratulationsOnApply)
        binding.tvApplyJobSuccessContent.text = getTranslatedText(R.string.apply_dataSyncTimeNotice)
        // The four flows are collected side by side in one call, and each collector gets this
        // fragment.
        launchAndRepeatStarted(
            { viewModel.state.collect(UiStateCollector(this)) },
            { viewModel.imState.collect(ImStateCollector(this)) },
            { viewModel.resultHttpData.collect(ResultHttpDataCollector(this)) },
            { voipMessageService.lastMessageFlow.collect(VoipSendMessageCollector(this)) },
        )
        // The load starts only after the collectors are set up; its results reach the views
        // through the flows above.
        viewModel.fetchAllData()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps onMessageEvent live only while the
        // fragment is started; messages arriving while it is stopped are not added by this
        // fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // The timer is stopped first because its callback writes to the view. The more sheet is
        // dismissed so it does not outlive the view, and the binding is dropped last.
        applyTimer?.stopCounting()
        applyTimer = null
        moreToolsBottomSheet?.dismiss()
        _binding = null
        super.onDestroyView()
    }

    private fun setListener() = binding.apply {
        navTopBar.setLeadingIconClick { gotoBack() }
        navTopBar.setTrailingIconClick { showMoreTools() }
        navTopBar.setEndingIconClick { showPhoneCalling() }
        tfMessage.setEndingIconClick {
            val text = tfMessage.getInputText()
            // Blank input is ignored, and the field is cleared only after a send.
            if (text.isNotBlank()) {
                sendText(text)
                tfMessage.setText("")
            }
        }
        // A quick-reply chip sends its text straight away, while the edit action opens the
        // canned-message sheet.
        commonMessageAdapter.onMessageClick = { sendText(it.text) }
        commonMessageAdapter.onEditClick = { showCannedMessages() }
        btnApply.setButtonClick { onApplyClick() }
    }

    /** The message goes to the company over the hub and shows at once in the list. */
    private fun sendText(text: String) {
        // The hub payload is built from the type and text before sending. The local copy is then
        // added with true, where onMessageEvent passes false for the company's messages.
        val imData = viewModel.updateIMData(ChatMsgType.TEXT, text)
        IMServiceUtils.sendMessage(requireContext(), imData)
        viewModel.addMessage(ChatMsgType.TEXT, text, true)
    }

    internal fun handleUIState(state: IMDetailViewModel.UiState) {
        // A state can still arrive after onDestroyView, when there is no view to update.
        if (_binding == null) return
        if (state.isLoading) showProgressView() else dismissProgressView()
        binding.navTopBar.setTitle(state.info.companyName)
        binding.navTopBar.setSubtitle(state.info.jobName)
        messageAdapter.submitList(state.chatMessages)
        commonMessageAdapter.submitList(state.commonMessages)
        // A blocked chat (either side) cannot be written to.
        binding.tfMessage.isEnabled = state.info.blockMessage.isBlank()
        if (state.info.blockMessage.isNotBlank()) binding.tfMessage.setHint(state.info.blockMessage)
        updateApplyButton(state)
    }

    internal fun handleIMState(state: IMDetailViewModel.ImState) {
        // The room is entered once the company's data has loaded, and what it sent is marked read.
        if (!state.canConnect || hasEnteredChat) return
        // The flag is set before entering, so any later emission with canConnect true returns at
        // the check above.
        hasEnteredChat = true
        IMServiceUtils.enterChat(requireContext(), state.imData)
        IMServiceUtils.readMessage(requireContext(), state.imData)
        viewModel.updatedMsgRead()
    }

    internal fun handleResultHttpData(result: ResultHttpData) {
        result.handler(baseActivity)
    }

    /** A call made from this room leaves its record in the chat: reload it. */
    internal fun handleVoipSendMessageEvent(event: Pair<Long, VoIPMessage>) {
        // The event's content is not read; the whole room is fetched again so the call record
        // appears in the list.
        viewModel.fetchAllData()
    }

    /** A message the company sends into this room while it is open. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ServiceEvent.MessageEvent) {
        val data = event.data
        val info = viewModel.state.value.info
        // Only events for this room pass. The IDs are compared as strings, so a company ID of 42
        // matches only the text 42.
        if (data.companyId != info.companyId.toString() || data.jobNo != info.jobId.toString()) return
        viewModel.addMessage(ChatMsgType.find(data.msgType), data.msg, false)
        // Because the room is open, the new message is marked read at once with the current IM
        // data.
        IMServiceUtils.readMessage(requireContext(), viewModel.imState.value.imData)
    }

    private fun showCannedMessages() {
        // Only Message entries become canned items; other CommonMessage kinds in the chip list are
        // left out.
        val items = viewModel.state.value.commonMessages.filterIsInstance<CommonMessage.Message>()
            .map { IMCannedMsgListData.ItemList(it.text, it.id) }
        // The listeners are set on the sheet's companion before it is shown. An API result
        // carrying GetChatMessagesResponse refreshes the chips here, and a selection flagged
        // isSendMsg is sent as text.
        IMCannedMsgBottomSheetFragment.addAPIResponseListener(ConnectListener { result ->
            if (result.rtnData is GetChatMessagesResponse) viewModel.updateCommonMessages(result)
        })
        IMCannedMsgBottomSheetFragment.addCannedItemSelectListener { selected ->
            if (selected.isSendMsg) sendText(selected.itemSelectText)
            true
        }
        IMCannedMsgBottomSheetFragment.newInstance(ArrayList(items)).show(childFragmentManager, "IMCannedMsg")
    }

    private fun showMoreTools() {
        val info = viewModel.state.value.info
        val sheetBinding = BottomSheetImCustomLayoutBinding.inflate(layoutInflater)
        sheetBinding.infoText.text = info.companyName
        sheetBinding.telText.text = info.jobTel
        sheetBinding.mobileText.text = info.jobMobile
        sheetBinding.chatBlockText.text = getTranslatedText(
            if (info.eChatHide) R.string.setting_mutedCompanies else R.string.setting_blockCompany
        )
        sheetBinding.chatBlockLayout.setOnClickListener {
            // The prompt's callback receives the eChatHide value read when the sheet was built,
            // together with this fragment.
            PromptMessageDialog.newInstanceWithDefaultStyle(
                requireContext(),
                getTranslatedText(R.string.g_remind),
                getTranslatedText(R.string.sure_block, info.companyName),
                cancelText = getTranslatedText(R.string.g_cancel),
                confirmText = getTranslatedText(R.string.g_sure),
            ).setCallback(MoreToolsPromptCallback(info.eChatHide, this)).show(childFragmentManager)
        }
        // Kept in the field so onDestroyView can dismiss it; the dismiss listener clears it again.
        moreToolsBottomSheet = BottomSheetDialog(requireContext()).apply {
            setContentView(sheetBinding.root)
            setOnDismissListener { moreToolsBottomSheet = null }
            show()
        }
    }

    private fun showPhoneCalling() {
        val state = viewModel.state.value
        // The network call option is enabled only when the company allows app calls and VoIP is
        // neither blocked nor closed; both numbers are offered to the dialer.
        IMPhoneCallingBottomSheetDialog.newInstance(
            networkPhoneEnabled = state.info.allowCallApp && !state.voipBlocked && !state.voipClosed,
            mobileNumber = state.info.jobMobile,
            telephoneNumber = state.info.jobTel,
        ).setCallback(object : IMPhoneCallingBottomSheetDialog.Callback {
            override fun onNetworkPhoneClicked() = callCompany()
            override fun onMobileClicked(number: String) = dial(number)
            override fun onTelephoneClicked(number: String) = dial(number)
        }).show(childFragmentManager, "IMPhoneCalling")
    }

    /** A network call to the company's call contact, on the VoIP call page. */
    private fun callCompany() {
        val info = viewModel.state.value.info
        // Without a call contact nothing happens; otherwise the first contact's number is used as
        // the organization to call.
        val contact = info.callContactList.firstOrNull() ?: return
        startActivity(
            CallActivity.intentCallOrganization(
                requireContext(), OrganizationNo(contact.uNo), info.companyName, info.companyLogo,
                info.jobId, info.jobName, info.companyId.toString(), emptyList(),
            )
        )
    }

    private fun dial(number: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. Without a dialer app the exception is printed and nothing else happens.
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun updateApplyButton(state: IMDetailViewModel.UiState) {
        // The helper decides the button type from the room info. The apply button and the cancel
        // card are never both visible for the same type.
        val type = IMApplyJobHelper.INSTANCE.checkApplyJobButtonType(state.info)
        binding.btnApply.isVisible = type == IMApplyJobHelper.ApplyJobButtonType.ONLINE_APPLY ||
                type == IMApplyJobHelper.ApplyJobButtonType.APPLY_AGAIN
        binding.cardCancel.isVisible = type == IMApplyJobHelper.ApplyJobButtonType.ALREADY_APPLY_COUNTING
        // Starts at most one countdown: the view state is emitted many times, and only an emission
        // of the counting type with no timer running creates one.
        if (type == IMApplyJobHelper.ApplyJobButtonType.ALREADY_APPLY_COUNTING && applyTimer == null) {
            // Counts down, a second a step, to the time the application is sent.
            val remainSeconds = ((dorvovia.app1111.core_lib.utils.DateMethod.calculateRemainingMillis(
                null, state.info.dateSend, "yyyy-MM-dd HH:mm:ss"
            ) + 999) / 1000).toInt()
            // remainSeconds rounds the remaining milliseconds up. For example, 1500 ms gives (1500
            // + 999) / 1000 = 2 s, 1000 ms gives 1 s and 0 ms gives 0. The counter then steps
            // every 1000 ms.
            applyTimer = TimeCounter(remainSeconds, 1000L)
                .setCallback(ApplyJobTimerCallback(remainSeconds, this))
                .also { it.startCounting() }
            showApplyJobSuccessPage(true)
        }
        // The listener is rebound on every state, so the counting sheet gets the current send
        // time.
        binding.cardCancel.setOnClickListener {
            IMApplyJobCountingBottomSheetDialog.newInstance(state.info.dateSend)
                .setCallback(object : IMApplyJobCountingBottomSheetDialog.Callback {
                    override fun onCancelApplyJob() {
                        // On success the countdown is stopped and forgotten, the success card
                        // hidden and the room reloaded so the button type is worked out again. A
                        // failure shows its message as an error snackbar.
                        IMApplyJobHelper.INSTANCE.cancelApplyJob(this@IMDetailFragment, userId, state.info.jobId.toString(),
                            onSuccess = { applyTimer?.stopCounting(); applyTimer = null; showApplyJobSuccessPage(false); viewModel.fetchAllData() },
                            onFailed = { showBaseSnackBar(it, dorvovia.app1111.Data.SnackBarType.ERROR) })
                    }

                    override fun onWatchApplyJobHistory() {
                        gotoNextPage(NoticeApplicationFragment.newInstance(false))
                    }
                }).show(childFragmentManager, "IMApplyJobCounting")
        }
    }

    private fun onApplyClick() {
        IMApplyJobHelper.INSTANCE.openDeliverResumePage(this, viewModel.state.value.info.jobId.toString(), getUserData())
    }

    internal fun updateApplyTimerLabel(remainSeconds: Int) {
        // The seconds are split into minutes and zero-padded seconds, so 125 gives 2 and 05. The
        // counting sheet, if open, is found by the same tag it was shown with and gets the count
        // too.
        _binding?.tvCancelText?.text = getTranslatedText(
            R.string.apply_cancelApplicationTimer, (remainSeconds / 60).toString(), "%02d".format(remainSeconds % 60)
        )
        (childFragmentManager.findFragmentByTag("IMApplyJobCounting") as? IMApplyJobCountingBottomSheetDialog)?.updatedCounting(remainSeconds)
    }

    internal fun showApplyJobSuccessPage(show: Boolean) {
        _binding?.cardApplyJobSuccess?.isVisible = show
    }
}
