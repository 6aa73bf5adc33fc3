/*
 * Shows one job's call history in a list whose first row is a header card, and fades the toolbar
 * title and company text in as that card scrolls out of view. When a drag ends, the card snaps
 * either fully shown or fully hidden. The view model's uiState feeds the toolbar and the adapter.
 * Call effects drive the progress view and the dialogs, and each VoIP send event reloads the
 * history. The card height reported by the adapter is shared by the fade and the snap, and both do
 * nothing while it is still zero; isTouching and isSnapping keep the delayed snap from fighting a
 * drag.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.api.data.JobData.JobDetailData
import com.jaldelin.IVoIPMessageService
import com.jaldelin.model.VoIPMessage

import dorvovia.app1111.Data.CallHistoryEffect
import dorvovia.app1111.Data.CallHistoryJobInfo
import dorvovia.app1111.DataEnum.CallHistory
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.databinding.FragmentCallHistoryDetailBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class CallHistoryDetailFragment : BaseCallHistoryFragment() {
    private var _binding: FragmentCallHistoryDetailBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    companion object {
        const val JOB_DATA = "JOB_DATA"

        @JvmStatic
        fun newInstance(jobData: JobDetailData): CallHistoryDetailFragment {
            val fragment = CallHistoryDetailFragment()
            // The job is stored as a Serializable and read back the same way in
            // handleViewJobClick.
            fragment.arguments = bundleOf(JOB_DATA to jobData)
            return fragment
        }
    }

    private val viewModel: CallHistoryDetailViewModel by viewModel()
    private val json: Json by inject()
    private val voipMessageService: IVoIPMessageService by inject()

    /**
     * True from the start of a snap animation until it ends or is cancelled.
     */
    private var isSnapping = false
    private var isTouching = false
    /**
     * The header card's measured height in pixels; 0 means it is not known yet, and this also
     * guards the divisions below.
     */
    private var cardViewTotalHeight = 0f
    private var snapRunnable: Runnable? = null
    private var snapAnimator: ValueAnimator? = null

    private val adapter by lazy {
        CallHistoryDetailAdapter(
            onFirstItemMeasured = { height ->
                cardViewTotalHeight = height.toFloat()
                updateToolbarBasedOnScroll()
            },
            onViewJobClick = { handleViewJobClick() },
            onCallRecordClick = { data -> viewModel.requestCall(data) }
        )
    }

    // Schedules a snap of the header card shortly after scrolling stops
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isTouching = true
                        isSnapping = false
                        // A new drag cancels a running snap and any pending one, so the finger
                        // always wins over the animation.
                        snapAnimator?.cancel()
                        snapRunnable?.let { recyclerView.removeCallbacks(it) }
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isTouching = false
                        if (!isSnapping) {
                            snapRunnable?.let { recyclerView.removeCallbacks(it) }
                            snapRunnable = Runnable {
                                // Checked again when the runnable fires, because a drag may have
                                // begun or the fragment may have been removed during the 100 ms
                                // wait.
                                if (!isTouching && !isSnapping && isAdded) {
                                    performSnap()
                                }
                            }
                            recyclerView.postDelayed(snapRunnable!!, 100L)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateToolbarBasedOnScroll()
            }
        }
    }

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCallHistoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
        setListener()
        setObserver()
        viewModel.loadCallHistory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These run before _binding is cleared, because the listener, the runnable and the
        // animator all reach the views through binding.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        snapRunnable?.let { binding.recyclerView.removeCallbacks(it) }
        snapAnimator?.cancel()
        _binding = null
    }

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding.toolbar.apply {
            // The top padding equals the status bar inset, and the height grows by the same
            // amount, so the action bar area itself stays actionBarSize tall.
            setPadding(paddingLeft, systemBars.top, paddingRight, paddingBottom)
            layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
    }

    private fun doInitialized() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CallHistoryDetailFragment.adapter
        }
    }

    private fun handleViewJobClick() {
        arguments?.let { bundle ->
            val jobData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(JOB_DATA, JobDetailData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(JOB_DATA) as? JobDetailData
            }

            jobData?.let {
                FragmentSwitchManager.hideAndGoToNextPage(
                    requireActivity(),
                    this,
                    JobDetailPageFragment().apply {
                        // The detail page is identified only by the job's positionID.
                        this.setId(it.positionID)
                    }
                )
            }
        }
    }

    private fun handleVoipSendMessageEvent(sendMessageEvent: Pair<Long, VoIPMessage>) {
        Timber.d("收到 Voip 發送訊息事件: $sendMessageEvent")
        // Only the event is logged; its content is not used, and any send simply triggers a full
        // reload.
        viewModel.loadCallHistory()
    }

    private fun setListener() {
        binding.toolbar.setLeadingIconClick { gotoBack() }
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadCallHistory() }
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun setObserver() {
        with(binding) {
            // Each block collects one flow: UI state, one-shot call effects, and the VoIP
            // service's sent-message events.
            launchAndRepeatStarted(
                {
                    viewModel.uiState.collect { uiState ->
                        swipeRefresh.isRefreshing = uiState.isRefreshing
                        // Each emission also resets the toolbar text to fully transparent inside
                        // updateAdapter.
                        updateAdapter(uiState.jobInfo, uiState.callRecords)
                    }
                },
                {
                    viewModel.callEffect.collect { effect ->
                        when (effect) {
                            CallHistoryEffect.ShowCallLoading -> {
                                showProgressView()
                            }

                            CallHistoryEffect.HideCallLoading -> {
                                dismissProgressView()
                            }

                            is CallHistoryEffect.StartCall -> {
                                showCallConfirmDialog(effect.uNo, effect.callHistory)
                            }

                            is CallHistoryEffect.ShowCallBlocked -> {
                                showCallBlockedDialog(
                                    reason = effect.reason,
                                    onCompanyInvalid = {
                                        viewModel.sendIMMessage(
                                            effect.callHistory,
                                            json.encodeToString<VoIPMessage.Restricted>(
                                                effect.callHistory.toRestrictedVoIPMessage()
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                },
                {
                    voipMessageService.lastMessageFlow
                        .collect { sendMessageEvent ->
                            handleVoipSendMessageEvent(sendMessageEvent)
                        }
                }
            )
        }
    }

    // Animates the header card fully open or fully collapsed, whichever is nearer
    private fun performSnap() {
        // Skips the snap while a snap is already running or before the card height is known.
        if (isSnapping || cardViewTotalHeight == 0f) return

        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

        // Once a row past 0 is first visible, the card is already fully scrolled away, so there is
        // nothing to snap.
        if (firstVisiblePosition > 0) return
        val firstChild = layoutManager.findViewByPosition(0) ?: return
        // The card's top is negative once scrolled up, so this is the number of pixels hidden
        // above the list.
        val scrolledY = -firstChild.top.toFloat()

        val scrollProgress = (scrolledY / cardViewTotalHeight).coerceIn(0f, 1f)

        // When the card is already fully shown or fully hidden, no animation is needed.
        if (scrollProgress == 0f || scrollProgress == 1f) return

        isSnapping = true
        // For example, with a 400 px card, 260 px scrolled gives 0.65, so the snap goes to 400 and
        // hides the card. With 120 px scrolled the progress is 0.3, so the snap goes to 0. Exactly
        // 0.5 snaps back open.
        val targetY = if (scrollProgress > 0.5f) cardViewTotalHeight else 0f

        val animator = ValueAnimator.ofFloat(scrolledY, targetY)
        snapAnimator = animator
        animator.duration = 200
        animator.interpolator = DecelerateInterpolator()

        animator.addUpdateListener { value ->
            val animatedValue = value.animatedValue as Float
            // A negative offset puts row 0's top that many pixels above the list top; the toolbar
            // is refreshed on every frame so the fade follows along.
            layoutManager.scrollToPositionWithOffset(0, -animatedValue.toInt())
            updateToolbarBasedOnScroll()
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Cancel also delivers onAnimationEnd, so the flag is cleared whether the snap
                // finishes or a drag interrupts it.
                isSnapping = false
            }
        })

        animator.start()
    }

    private fun updateAdapter(jobInfo: CallHistoryJobInfo, callRecords: List<CallHistory>) {
        binding.toolbar.run {
            // These opaque colors are overwritten right away by updateToolbarAlpha(0f), so the
            // text starts hidden until the scroll position restores it.
            title = jobInfo.title; titleColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), core.designSystem.R.color.general_gray_primary))
            trailingText = jobInfo.company; trailingTextVisible = true; trailingTextColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), core.designSystem.R.color.general_gray_tertiary))
        }
        updateToolbarAlpha(0f)
        adapter.updateData(
            jobInfo = jobInfo,
            alertText = getTranslatedText(core_lib.R.string.notification_call_history_retention_info),
            callRecords = callRecords
        )
    }

    private fun updateToolbarAlpha(alpha: Float) {
        // Maps 0..1 onto 0..255 by truncation; 0.5 gives 127.
        val alphaInt = (alpha * 255).toInt()
        val primaryColor = ContextCompat.getColor(requireContext(), core.designSystem.R.color.general_gray_primary)
        val tertiaryColor = ContextCompat.getColor(requireContext(), core.designSystem.R.color.general_gray_tertiary)
        val primaryColorWithAlpha = ColorUtils.setAlphaComponent(primaryColor, alphaInt)
        val tertiaryColorWithAlpha = ColorUtils.setAlphaComponent(tertiaryColor, alphaInt)
        binding.toolbar.titleColor = ColorStateList.valueOf(primaryColorWithAlpha)
        binding.toolbar.trailingTextColor = ColorStateList.valueOf(tertiaryColorWithAlpha)

    }

    /**
     * Turns the header card's hidden fraction into the toolbar text alpha.
     */
    private fun updateToolbarBasedOnScroll() {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

        val firstChild = layoutManager.findViewByPosition(firstVisiblePosition)
        // Without a card height the fraction cannot be computed, so the toolbar is left unchanged.
        if (cardViewTotalHeight == 0f) return

        // Row 0 counts its hidden pixels, or 0 when its view is not laid out. Any later first row
        // means the card is gone, which gives full opacity.
        val scrolledHeight =  if (firstVisiblePosition == 0) {
            if (firstChild != null) {
                -firstChild.top.toFloat()
            } else {
                0f
            }
        } else {
            cardViewTotalHeight
        }

        // For example, a 400 px card with its top at -100 gives 0.25, which is alpha 63.
        val scrollProgress = (scrolledHeight / cardViewTotalHeight).coerceIn(0f, 1f)
        updateToolbarAlpha(scrollProgress)
    }
}
