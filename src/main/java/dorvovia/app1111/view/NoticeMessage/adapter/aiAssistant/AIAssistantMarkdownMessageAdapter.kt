/*
 * Renders an assistant chat list on top of BaseAIAssistantMessageAdapter. onCreateViewHolder maps
 * each view-type constant to one of five holder factories, and onBindViewHolder hands the item at
 * the position, together with the adapter's clickListener, to that holder's bind. Each holder
 * turns taps on its views into calls on that listener, and its release stops what bind started,
 * such as animations, a pre-draw listener or the markdown view. Holders keep fields across binds
 * (an animated drawable, a suggestion adapter, a listener), so bind sets every view state it
 * depends on. updateJobCardState finds the attached holder for a message id and refreshes one job
 * card in place, without rebinding.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.enumeration.LinkType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.ItemAiAssistantMarkdownAiMessageBinding
import dorvovia.app1111.databinding.ItemAiAssistantMarkdownUserMessageBinding
import dorvovia.app1111.databinding.ItemAiAssistantMarkdownWaitingMessageBinding

@StabilityInferred(parameters = 0)
class AIAssistantMarkdownMessageAdapter : BaseAIAssistantMessageAdapter() {

    /**
     * The holder was built for this position's view type, and each bind casts the item to the
     * subtype it expects, so a mismatch between an item and its view type throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    /**
     * Every view type the base adapter can report must appear here; any other value throws
     * IllegalArgumentException while the RecyclerView is creating holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_DATE -> DateViewHolder.from(parent)
            VIEW_TYPE_WAITING -> WaitingViewHolder.from(parent)
            VIEW_TYPE_USER_MESSAGE -> UserMessageViewHolder.from(parent)
            VIEW_TYPE_AI_MESSAGE -> AIMessageViewHolder.from(parent)
            VIEW_TYPE_QA_MESSAGE -> QAMessageViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Shows a user message cut to MAX_TEXT_LINE lines, with a show-more control that passes the
     * full text to the listener.
     */
    private class UserMessageViewHolder(
        private val binding: ItemAiAssistantMarkdownUserMessageBinding
    ) : BaseViewHolder(binding.root) {
        /**
         * Kept so that release can unregister the listener from the text view's ViewTreeObserver.
         */
        private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) = with(binding) {
            item as AIAssistantMessage.BaseMessage
            val context = root.context

            // The line limit is set before the text, so the first layout after bind already
            // applies the cap.
            tvShowMore.text = getTranslatedText(core_lib.R.string.instantMessage_showAll)
            tvMsg.setMaxLines(MAX_TEXT_LINE)
            tvMsg.setClickableText(item.message, ContextCompat.getColor(context, R.color.core_chatroom_message_link_text))

            // 當內容超過 20 行，顯示展開按鈕
            preDrawListener = ViewTreeObserver.OnPreDrawListener {
                // lineCount is only meaningful after layout, so the check runs before each draw,
                // not during bind. The limit must match the MAX_TEXT_LINE passed to setMaxLines.
                if (tvMsg.lineCount > MAX_TEXT_LINE) {
                    // Over the limit, the show-more group appears and the text view gives up its
                    // selected and focus state; at or under the limit, the reverse happens.
                    groupShowMore.visibility = VISIBLE
                    tvMsg.isSelected = false
                    tvMsg.isFocusable = false
                    tvMsg.isFocusableInTouchMode = false
                } else {
                    groupShowMore.visibility = GONE
                    tvMsg.isSelected = true
                    tvMsg.isFocusable = true
                    tvMsg.isFocusableInTouchMode = true
                }

                // Returning true lets the frame draw. The listener stays registered, so this check
                // runs again before every frame until release removes it.
                true
            }
            // The listener is attached after the text and line limit are set, so its first check
            // sees this bind's content.
            binding.tvMsg.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
            // Each link callback also carries the full message text, so the listener knows which
            // message the link came from.
            tvMsg.setLinkClickListener { linkType, link ->
                clickListener?.onLinkClick(linkType, link, (item as AIAssistantMessage.BaseMessage).message)
            }
            tvMsg.setOnClickListener { clickListener?.onBackgroundClick() }
            root.setOnClickListener { clickListener?.onBackgroundClick() }
            // The label and the surrounding show-more view both open the full text, so a tap
            // anywhere on the control works.
            tvShowMore.setOnClickListener {
                clickListener?.onShowMoreText((item as AIAssistantMessage.BaseMessage).message)
            }
            viewShowMore.setOnClickListener {
                clickListener?.onShowMoreText((item as AIAssistantMessage.BaseMessage).message)
            }
        }

        /**
         * Releases the text view and detaches the pre-draw check, so a recycled holder stops
         * toggling the show-more group.
         */
        override fun release() {
            with(binding) {
                tvMsg.release()
                preDrawListener?.let {
                    tvMsg.viewTreeObserver?.removeOnPreDrawListener(it)
                }
            }
        }

        companion object {
            /**
             * attachToRoot is false because the RecyclerView attaches the item view itself; parent
             * only supplies layout params.
             */
            fun from(parent: ViewGroup): UserMessageViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemAiAssistantMarkdownUserMessageBinding.inflate(inflater, parent, false)
                return UserMessageViewHolder(binding)
            }
        }
    }

    /**
     * Placeholder row shown while a reply is pending, with a looping loading animation.
     */
    private class WaitingViewHolder(
        private val binding: ItemAiAssistantMarkdownWaitingMessageBinding
    ) : BaseViewHolder(binding.root) {
        private var avd: AnimatedVectorDrawable? = null

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) = with(binding) {
            // The safe cast leaves avd null when the drawable is not an AnimatedVectorDrawable, so
            // start and the later stop are skipped.
            avd = imgLoading.drawable as? AnimatedVectorDrawable
            avd?.start()

            root.setOnClickListener { clickListener?.onBackgroundClick() }
        }

        /**
         * Stops the animation when the row is released and drops the reference, so a later bind
         * starts fresh.
         */
        override fun release() {
            avd?.stop()
            avd = null
        }

        companion object {
            fun from(parent: ViewGroup): WaitingViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemAiAssistantMarkdownWaitingMessageBinding.inflate(inflater, parent, false)
                return WaitingViewHolder(binding)
            }
        }
    }

    /**
     * Assistant reply holder: it shows markdown content, up to three suggested questions, a
     * loading spinner, thumbs feedback and an optional satisfaction prompt.
     */
    private class AIMessageViewHolder(
        private val binding: ItemAiAssistantMarkdownAiMessageBinding
    ) : BaseViewHolder(binding.root) {
        private var avd: AnimatedVectorDrawable? = null
        /**
         * Created once per holder and reused on later binds; each bind only submits a new list to
         * it.
         */
        private var suggestionAdapter: AIAssistantSuggestionQuestionAdapter? = null

        /**
         * Runs fully only on the first bind. The onItemClick lambda captures the clickListener
         * from that first bind, and later binds keep using it.
         */
        private fun setupSuggestionAdapter(clickListener: ClickListener?) = with(binding.rvQuestions) {
            if (suggestionAdapter == null) {
                suggestionAdapter = AIAssistantSuggestionQuestionAdapter().apply {
                    onItemClick = { clickListener?.onSuggestionQuestionClick(it.text) }
                }
                // Adds the 12dp vertical spacing only when the list has no decoration yet, so gaps
                // do not stack up on a reused RecyclerView.
                if (itemDecorationCount <= 0) {
                    addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, getDP(12)))
                }
                adapter = suggestionAdapter

                // The suggestion count changes from message to message, so the list is not given a
                // fixed size.
                setHasFixedSize(false)

                // With no item animator, a submitted list appears at once instead of fading or
                // moving between states.
                itemAnimator = null
            }
        }

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) = with(binding) {
            item as AIAssistantMessage.BaseMessage

            val context = root.context
            setupSuggestionAdapter(clickListener)
            tvMsg.setMarkdownText(
                item.message,
                ContextCompat.getColor(context, R.color.core_chatroom_message_link_text),
                LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.instantMessage_clickMeToGo)
            )

            // 顯示建議問題列表
            val showSuggest = item.endTimestamp != 0L
            // The first Model argument is !isResponding. take(3) runs after map, so five
            // suggestions become three rows. The list is submitted even when it is hidden.
            suggestionAdapter?.submitList(
                item.suggestQuestions.map { AIAssistantSuggestionQuestionAdapter.Model(!item.isResponding, it) }.take(3)
            )

            rvQuestions.visibility = if (showSuggest) VISIBLE else GONE
            // The spinner visibility is chosen here, and the animation starts or stops as a side
            // effect of that choice.
            imgLoading.visibility = if (!showSuggest) {
                avd = imgLoading.drawable as? AnimatedVectorDrawable
                avd?.start()

                VISIBLE
            } else {
                avd?.stop()
                avd = null

                GONE
            }

            // Feedback is sent with chatId, so a blank chatId hides every feedback view.
            if (item.chatId.isBlank()) {
                dividerSatisfaction.visibility = GONE
                tvFeedback.visibility = GONE
                imgPositive.visibility = GONE
                imgNegative.visibility = GONE
            } else if (item.feedbackState == AIAssistantMessage.FeedbackState.DEFAULT) {
                tvFeedback.text = getTranslatedText(core_lib.R.string.instantMessage_isRespondHelpful)
                imgPositive.setColorFilter(ContextCompat.getColor(context, core.designSystem.R.color.general_gray_tertiary))
                imgNegative.setColorFilter(ContextCompat.getColor(context, core.designSystem.R.color.general_gray_tertiary))
                imgPositive.setImageResource(core.designSystem.R.drawable.vector_thumb_up)
                imgNegative.setImageResource(core.designSystem.R.drawable.vector_thumb_down)

                dividerSatisfaction.visibility = if (showSuggest) VISIBLE else GONE
                tvFeedback.visibility = if (showSuggest) VISIBLE else GONE
                imgPositive.visibility = if (showSuggest) VISIBLE else GONE
                imgNegative.visibility = if (showSuggest) VISIBLE else GONE
            } else if (
                item.feedbackState == AIAssistantMessage.FeedbackState.POSITIVE ||
                item.feedbackState == AIAssistantMessage.FeedbackState.NEGATIVE
            ) {
                // Already rated: only the chosen thumb stays visible, with a gray tint list, and
                // the other image is cleared and hidden. If the state is none of these three, no
                // branch runs and the views keep whatever the previous bind set.
                tvFeedback.text = getTranslatedText(core_lib.R.string.instantMessage_thankYouForRespond)

                imgPositive.clearColorFilter()
                imgNegative.clearColorFilter()

                imgPositive.setImageResource(
                    if (item.feedbackState == AIAssistantMessage.FeedbackState.POSITIVE) {
                        core.designSystem.R.drawable.vector_thumb_up
                    } else {
                        core.designSystem.R.drawable.vector_thumb_down
                    }
                )
                imgNegative.setImageDrawable(null)
                imgPositive.imageTintList = ContextCompat.getColorStateList(context, core.designSystem.R.color.general_gray_primary)

                dividerSatisfaction.visibility = if (showSuggest) VISIBLE else GONE
                tvFeedback.visibility = if (showSuggest) VISIBLE else GONE
                imgPositive.visibility = if (showSuggest) VISIBLE else GONE
                imgNegative.visibility = GONE
            }

            val satisfaction = item.satisfaction
            if (satisfaction != null) {
                // This reads imgLoading's visibility as set above, so this step must stay after
                // the spinner logic. The satisfaction prompt is hidden while the reply is still
                // loading.
                groupSatisfaction.visibility = if (imgLoading.isVisible) GONE else VISIBLE
                tvSatisfactionTitle.text = getTranslatedText(satisfaction.showContent)
                btnSatisfaction.setText(getTranslatedText(satisfaction.showText))
            } else {
                groupSatisfaction.visibility = GONE
            }

            // Markdown callbacks are forwarded to the adapter's listener. The application-box
            // callback adds item.id, which is the id updateJobCardState later uses to find this
            // row.
            tvMsg.setClickListener(object : MarkdownView.ClickListener {
                override fun onJobCardApplyJob(jobCard: AIAssistantReceiveMessageModel.JobCard) {
                    clickListener?.onJobCardApplyJob(jobCard)
                }

                override fun onJobCardApplicationBox(jobCard: AIAssistantReceiveMessageModel.JobCard) {
                    clickListener?.onJobCardApplicationBox(item.id, jobCard)
                }

                override fun onLinkClick(type: LinkType, linkStr: String) {
                    clickListener?.onLinkClick(type, linkStr, (item as AIAssistantMessage.BaseMessage).message)
                }

                override fun onJobCardClick(jobCard: AIAssistantReceiveMessageModel.JobCard) {
                    clickListener?.onJobCardClick(jobCard, (item as AIAssistantMessage.BaseMessage).message)
                }

                override fun onBackgroundClick() {
                    clickListener?.onBackgroundClick()
                }
            })

            tvMsg.setOnClickListener { clickListener?.onBackgroundClick() }
            root.setOnClickListener { clickListener?.onBackgroundClick() }

            // 評分
            imgPositive.setOnClickListener {
                if (item.feedbackState == AIAssistantMessage.FeedbackState.DEFAULT) {
                    clickListener?.onFeedbackClick(item.chatId, AIAssistantMessage.FeedbackState.POSITIVE, item.message)
                }
            }
            imgNegative.setOnClickListener {
                if (item.feedbackState == AIAssistantMessage.FeedbackState.DEFAULT) {
                    clickListener?.onFeedbackClick(item.chatId, AIAssistantMessage.FeedbackState.NEGATIVE, item.message)
                }
            }

            // 滿意度詢問
            btnSatisfaction.setButtonClick { item.satisfaction?.let { clickListener?.onSatisfactionClick(it) } }
        }

        /**
         * Stops any spinner animation and releases the markdown view when the row is recycled.
         */
        override fun release() {
            avd?.stop()
            avd = null
            binding.tvMsg.release()
        }

        /**
         * Passes the job id to the markdown view so it can refresh the matching card without a
         * rebind.
         */
        fun updateJobCard(jobId: String) {
            binding.tvMsg.updateJobCardState(jobId)
        }

        companion object {
            fun from(parent: ViewGroup): AIMessageViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemAiAssistantMarkdownAiMessageBinding.inflate(inflater, parent, false)
                return AIMessageViewHolder(binding)
            }
        }
    }

    /** QA question item */
    private class QAMessageViewHolder(
        private val binding: ItemAiAssistantMarkdownAiMessageBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * Reuses the assistant reply layout but fills only the markdown text and click forwarding.
         * The cast requires a DefaultQAMessage.
         */
        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) = with(binding) {
            item as AIAssistantMessage.DefaultQAMessage

            val context = root.context
            tvMsg.setMarkdownText(
                item.message,
                ContextCompat.getColor(context, R.color.core_chatroom_message_link_text),
                LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.instantMessage_clickMeToGo)
            )

            tvMsg.setClickListener(object : MarkdownView.ClickListener {
                override fun onJobCardApplicationBox(jobCard: AIAssistantReceiveMessageModel.JobCard) {
                    clickListener?.onJobCardApplicationBox(item.id, jobCard)
                }

                override fun onJobCardApplyJob(jobCard: AIAssistantReceiveMessageModel.JobCard) {
                    clickListener?.onJobCardApplyJob(jobCard)
                }

                override fun onLinkClick(type: LinkType, linkStr: String) {
                    clickListener?.onLinkClick(type, linkStr, item.message)
                }

                override fun onJobCardClick(jobCard: AIAssistantReceiveMessageModel.JobCard) {
                    clickListener?.onJobCardClick(jobCard, item.message)
                }

                override fun onBackgroundClick() {
                    clickListener?.onBackgroundClick()
                }
            })

            tvMsg.setOnClickListener { clickListener?.onBackgroundClick() }
            root.setOnClickListener { clickListener?.onBackgroundClick() }
        }

        /**
         * Only the markdown view needs releasing, because this holder starts no animation.
         */
        override fun release() {
            binding.tvMsg.release()
        }

        fun updateJobCard(jobId: String) {
            binding.tvMsg.updateJobCardState(jobId)
        }

        companion object {
            fun from(parent: ViewGroup): QAMessageViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemAiAssistantMarkdownAiMessageBinding.inflate(inflater, parent, false)
                return QAMessageViewHolder(binding)
            }
        }
    }

    /**
     * Refreshes one job card in the row whose message id matches. An id that is not found returns
     * early. Only a holder that is currently attached gets the update, so an off-screen row leaves
     * nothing to call.
     */
    fun updateJobCardState(rv: RecyclerView, messageId: Int, jobId: String) {
        try {
            val index = currentList.indexOfFirst {
                it.id == messageId
            }.takeIf { it >= 0 } ?: return

            // The list index is used as the adapter position, so the two must line up. For
            // example, message 42 at index 5 reaches the holder at position 5, if that holder is
            // laid out.
            val viewHolder = rv.findViewHolderForAdapterPosition(index)
            (viewHolder as? AIMessageViewHolder)?.updateJobCard(jobId)
                ?: (viewHolder as? QAMessageViewHolder)?.updateJobCard(jobId)
        } catch (e: Throwable) {
            // Any failure during the lookup or the update is recorded to Crashlytics and not
            // rethrown, so the caller goes on as normal.
            Firebase.crashlytics.recordException(e)
        }
    }
}
