/*
 * Shows the call history list and reloads it when the view is created, on swipe-to-refresh and
 * whenever the VoIP message service emits a message. The view model's UI state drives the list,
 * the empty placeholder and the refresh spinner, and its call effects drive a progress view and
 * dialogs. When a call is blocked, the dialog's callback encodes a restricted VoIP message as JSON
 * and passes it back to the view model to send. Tapping a row requests a call, while the detail
 * action fetches the job first and then navigates.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.presentation.extension.launchAndRepeatStarted
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.jaldelin.IVoIPMessageService
import com.jaldelin.model.VoIPMessage

import dorvovia.app1111.Data.CallHistoryEffect
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.CallHistory
import dorvovia.app1111.databinding.FragmentCallHistoryBinding

import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * 通話紀錄頁面
 */
class CallHistoryFragment : BaseCallHistoryFragment() {

    private var _binding: FragmentCallHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: CallHistoryViewModel by viewModel()
    private val json: Json by inject()
    private val voipMessageService: IVoIPMessageService by inject()

    /**
     * Created on first use in doInitialized. A row tap goes to requestCall, whose results come
     * back as callEffect emissions handled in setObserver.
     */
    private val adapter by lazy {
        CallHistoryAdapter(
            onItemClick = { item -> viewModel.requestCall(item) },
            onCallDetailClick = { item -> navigateToJobDetail(item) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCallHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        doInitialized()
        setObserver()
        setListener()
        // Runs after the collectors and the refresh listener are set up, on every view creation.
        viewModel.loadHistory()
    }

    private fun doInitialized() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CallHistoryFragment.adapter
            addItemDecoration(
                MaterialDividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                ).apply {
                    // Leaves no divider under the final row.
                    isLastItemDecorated = false
                    setDividerColorResource(requireContext(), core.designSystem.R.color.border_regular)
                },
            )
        }
    }

    private fun setListener() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadHistory()
        }
    }

    private fun setObserver() {
        // The collectors capture this view's binding instance instead of reading _binding again on
        // each emission.
        val binding = this.binding
        launchAndRepeatStarted(
            {
                // UI State
                viewModel.uiState.collect { state ->
                    val isEmpty = state.items.isEmpty()
                    // The placeholder and the list are toggled together, so exactly one of them is
                    // visible.
                    binding.viewEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE

                    adapter.submitList(state.items)
                    // Follows the state, so the spinner stops no matter what started the load.
                    binding.swipeRefresh.isRefreshing = state.isRefreshing
                }
            },
            {
                // Call Effects
                viewModel.callEffect.collect { effect ->
                    when (effect) {
                        CallHistoryEffect.ShowCallLoading -> showProgressView()
                        CallHistoryEffect.HideCallLoading -> dismissProgressView()
                        is CallHistoryEffect.StartCall -> showCallConfirmDialog(effect.uNo, effect.callHistory)
                        is CallHistoryEffect.ShowCallBlocked -> showCallBlockedDialog(effect.reason) {
                            // Runs inside the lambda given to the blocked dialog. It converts the
                            // blocked entry into a Restricted message, serializes it with the
                            // injected Json, and sends it as an IM for that entry.
                            val restrictedMessage = effect.callHistory.toRestrictedVoIPMessage()
                            val restrictedJson = json.encodeToString(VoIPMessage.Restricted.serializer(), restrictedMessage)
                            viewModel.sendIMMessage(effect.callHistory, restrictedJson)
                        }
                    }
                }
            },
            {
                // VoIP 訊息
                voipMessageService.lastMessageFlow.collect { event ->
                    handleVoipSendMessageEvent(event)
                }
            },
        )
    }

    /**
     * 收到 Voip 訊息時重新載入紀錄
     */
    private fun handleVoipSendMessageEvent(event: Pair<Long, VoIPMessage>) {
        Timber.d("收到 Voip 發送訊息事件: " + event)
        // Every VoIP message triggers a full reload, whatever its content.
        viewModel.loadHistory()
    }

    private fun navigateToJobDetail(item: CallHistory) {
        // Runs in the view's lifecycle scope, so it is cancelled with the view. Both the success
        // and failure paths dismiss the progress view that was shown first.
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressView()
            viewModel.getJobDetail(item.jobId.toString())
                .onSuccess { jobDetail ->
                    dismissProgressView()
                    gotoNextPage(CallHistoryDetailFragment.newInstance(jobDetail))
                }
                .onFailure { error ->
                    dismissProgressView()
                    // A missing job gets the expired dialog. Any other error shows a warning
                    // snackbar with its message, or an empty string when the message is null.
                    if (error is JobNotFoundException) {
                        showJobExpiredDialog()
                    } else {
                        showBaseSnackBar(error.message.orEmpty(), SnackBarType.WARNING)
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; after this, binding throws until
        // onCreateView runs again.
        _binding = null
    }

    private fun translatedTextOnView() {
        binding.tvEmpty.text = getTranslatedText(core_lib.R.string.notification_call_history_empty)
    }

}
