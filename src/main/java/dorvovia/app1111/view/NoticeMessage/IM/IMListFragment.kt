/*
 * Shows the chat list (an assistant entry plus company chats) with pull-to-refresh, and opens a
 * chat screen when an entry is tapped. The fragment only asks for data through getChatList. The
 * view model's uiState flow drives the loading indicators, the adapter's list and the tutorial
 * display. The list reloads on resume, on a swipe, and on a local broadcast flagged "IM" that
 * arrives while the fragment is resumed. The binding exists only between onCreateView and
 * onDestroyView, so every method that touches it must run in that window.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.designsystem.extension.DP
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.NoticeImListLayoutBinding
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.manager.ActivitySheetManager
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMDetailFragment
import dorvovia.app1111.view.NoticeMessage.adapter.ImListAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

@StabilityInferred(parameters = 0)
class IMListFragment : JobBaseFragment() {

    private var _binding: NoticeImListLayoutBinding? = null
    internal val viewModel: IMListViewModel by viewModel()

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding: NoticeImListLayoutBinding
        get() = _binding!!
    internal val imListAdapter: ImListAdapter by lazy { ImListAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own inflater and no parent, so the root is returned
        // unattached, as onCreateView expects.
        _binding = NoticeImListLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment keeps no hold on a destroyed view hierarchy while it
        // sits on the back stack.
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not call onResume, so the activity-sheet check is
        // repeated here.
        if (!hidden) {
            displayActivitySheet()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
        setObserver()
        setListener()
    }

    private fun displayActivitySheet() {
        // Returns early when the fragment is hidden or detached. The coroutine belongs to the view
        // lifecycle, so it is cancelled with the view, and Main.immediate runs it at once when
        // already on the main thread.
        if (!isVisible) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            ActivitySheetManager.checkAndDisplayActivitySheetDialog(
                fragment = this@IMListFragment,
                viewKey = JobActivityViewKey.TAB_MESSAGE,
                onDismiss = {
                    viewModel.showTutorials(requireContext())
                }
            )
        }
    }

    private fun doInitialized() = binding.apply {
        noticeImRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(baseActivity, R.color.refresh_blue),
            ContextCompat.getColor(baseActivity, R.color.refresh_green),
            ContextCompat.getColor(baseActivity, R.color.refresh_yellow),
            ContextCompat.getColor(baseActivity, R.color.refresh_red),
        )
        noticeImRecycler.apply {
            // One-dp vertical divider with all four insets at zero, drawn in the chat-list divider
            // color.
            addItemDecoration(
                DividerItemDecoration(
                    Direction.VERTICAL,
                    1.DP,
                    0,
                    0,
                    0,
                    0,
                    ResourceMethod.createDividerDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.core_chat_message_list_divider
                        )
                    )
                )
            )
            adapter = imListAdapter
        }
    }

    internal fun handleLoadingState(isLoading: Boolean) = binding.apply {
        // Traces: a swipe sets isRefreshing to true before isLoading arrives, so the full-screen
        // progress view is skipped and the spinner keeps turning. For a first load, isLoading=true
        // with no swipe shows the progress view and also sets isRefreshing. isLoading=false
        // dismisses the progress view and stops the spinner.
        if (isLoading && !noticeImRefreshLayout.isRefreshing) {
            showProgressView()
        } else {
            dismissProgressView()
        }
        noticeImRefreshLayout.isRefreshing = isLoading
    }

    private fun setListener() = binding.apply {
        noticeImRefreshLayout.setOnRefreshListener {
            viewModel.getChatList()
        }
        // The same event string is sent both to the catch-log API and to Firebase before the
        // assistant chat opens.
        imListAdapter.setOnAssistantItemClick {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity,
                CatchLogName.APP_JOB,
                CatchLogEvent.CLICK,
                CatchLogGroup.AI_SECRETARY,
                getString(R.string.event_ai_assistant_notification_enter)
            )
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_ai_assistant_notification_enter), CatchLogEvent.CLICK
            )
            gotoNextPage(AIAssistantChatFragment.newInstance())
        }
        // Both ids are passed on as strings, with false as the first argument of the detail
        // screen.
        imListAdapter.setOnCompanyItemClick { crno, uid ->
            gotoNextPage(
                IMDetailFragment.newInstance(
                    false, crno.toString(), uid.toString()
                )
            )
        }
    }

    private fun setObserver() {
        // Each emitted state is applied in full: first loading, then the list, then tutorials.
        launchAndRepeatStarted {
            viewModel.uiState.collect { state ->
                handleLoadingState(state.isLoading)
                imListAdapter.submitList(state.imList)

                val sectionsForManager = mutableListOf<TutorialSection>()
                // When nothing is unwatched, no tutorial is shown and onTutorialShown is not
                // called.
                if (state.unwatchedTutorials.isNotEmpty()) {
                    state.unwatchedTutorials.forEach { pageWithTutorials ->
                        val section:TutorialSection?
                        when (pageWithTutorials) {
                            // IM_LIST tutorials become image-only pages, and any string resource
                            // they carry is ignored.
                            Page.IM_LIST -> {
                                val items =
                                    pageWithTutorials.tutorials.map { contentWithCustomButton ->
                                        TutorialSection.Page.WithCustomButton(
                                            imageResId = contentWithCustomButton.drawableResId,
                                        )
                                    }
                                section = TutorialSection.Image(items)
                            }

                            Page.NOTIFY_CHAT -> {
                                val items =
                                    pageWithTutorials.tutorials.map { content ->
                                        val drawableResId = content.drawableResId
                                        // NOTIFY_CHAT pages need text. A null stringResId throws
                                        // IllegalArgumentException inside the collector.
                                        val stringResId = requireNotNull(content.stringResId) {
                                            "stringResId cannot be null for this tutorial type"
                                        }
                                        TutorialSection.Page.WithText(
                                            imageResId = drawableResId,
                                            textResId = stringResId
                                        )
                                    }
                                section = TutorialSection.BottomControl(items)
                            }
                            else -> {section=null}
                        }
                        section?.let { sectionsForManager.add(it) }
                    }

                    // Called even when no section was built, for example when only other pages
                    // were unwatched; onTutorialShown follows every non-empty batch.
                    tutorialUIUseCase.showTutorial(sections = sectionsForManager)
                    viewModel.onTutorialShown()
                }
            }
        }
    }

    /**
     * Reloads only when the flagType extra equals "IM". A missing extra or any other value is
     * ignored.
     */
    private val mRegistrationBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("flagType")?.let {
                if (it == "IM") {
                    viewModel.getChatList()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so broadcasts are handled only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(baseActivity)
            .unregisterReceiver(mRegistrationBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        displayActivitySheet()
        // Every resume reloads the chat list, including the return from a chat screen.
        viewModel.getChatList()
        // Listens only for intents whose action is "receive_inter_view_num".
        LocalBroadcastManager.getInstance(baseActivity)
            .registerReceiver(mRegistrationBroadcastReceiver, IntentFilter("receive_inter_view_num"))
    }

}
