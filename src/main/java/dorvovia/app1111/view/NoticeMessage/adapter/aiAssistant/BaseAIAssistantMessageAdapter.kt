/*
 * Base list adapter for an AI assistant chat: it diffs AIAssistantMessage items, maps each item's
 * subtype to one of five view-type constants, and gives rows a shared clickListener through their
 * bind call. Concrete subclasses must supply onCreateViewHolder and onBindViewHolder, because
 * ListAdapter requires them and neither is defined here. BaseViewHolder gives every row helpers
 * for translated text and date labels, and DateViewHolder draws the day separator. release runs on
 * each holder when RecyclerView recycles its view.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import com.android.designsystem.extension.inflateBinding
import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import core_lib.R
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.core_lib.enumeration.LinkType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ItemAiAssistantDateBinding
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@StabilityInferred(parameters = 0)
abstract class BaseAIAssistantMessageAdapter : ListAdapter<AIAssistantMessage, BaseAIAssistantMessageAdapter.BaseViewHolder>(diffCallback) {

    companion object {
        const val MAX_TEXT_LINE = 20

        const val VIEW_TYPE_DATE = 0
        const val VIEW_TYPE_WAITING = 1
        const val VIEW_TYPE_USER_MESSAGE = 2
        const val VIEW_TYPE_AI_MESSAGE = 3
        const val VIEW_TYPE_QA_MESSAGE = 4


        /**
         * DiffUtil calls compareKey to decide whether two entries are the same message, then calls
         * compareItem to decide whether the shown content changed. with(AIAssistantMessage) brings
         * those companion-scoped extension functions into scope.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<AIAssistantMessage>() {
            override fun areItemsTheSame(oldItem: AIAssistantMessage, newItem: AIAssistantMessage): Boolean {
                return with(AIAssistantMessage) { oldItem.compareKey(newItem) }
            }

            override fun areContentsTheSame(oldItem: AIAssistantMessage, newItem: AIAssistantMessage): Boolean {
                return with(AIAssistantMessage) { oldItem.compareItem(newItem) }
            }
        }
    }

    /**
     * Events that rows pass to the host screen; several of them carry fullText alongside the
     * element that was clicked.
     */
    interface ClickListener {
        fun onLinkClick(type: LinkType, link: String, fullText: String)

        fun onJobCardClick(jobCard: AIAssistantReceiveMessageModel.JobCard, fullText: String)

        fun onShowMoreText(message: String)

        fun onSuggestionQuestionClick(question: String)

        fun onBackgroundClick()

        fun onJobCardApplicationBox(msgId: Int, jobCard: AIAssistantReceiveMessageModel.JobCard)

        fun onJobCardApplyJob(jobCard: AIAssistantReceiveMessageModel.JobCard)

        fun onFeedbackClick(chatId: String, state: AIAssistantMessage.FeedbackState, fullText: String)

        fun onSatisfactionClick(satisfaction: AIAssistantEvents.AISatisfaction)
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: AIAssistantMessage, clickListener: ClickListener?)
        abstract fun release()

        protected fun getTranslatedText(@StringRes strId: Int): String = LanguageHelper.INSTANCE.getTranslatedText(strId)
        /**
         * A null id gives an empty string and skips the lookup.
         */
        protected fun getTranslatedText(strId: String?): String = strId?.let { LanguageHelper.INSTANCE.getTranslatedTextByStrId(it) } ?: ""

        /**
         * Turns an epoch-seconds timestamp into a day label, using the device's default zone for
         * both the item date and today. For example, a timestamp of 0 in a UTC zone is 1970-01-01,
         * which is neither today nor yesterday and falls in another year, so it prints 1970/01/01;
         * a date earlier in the current year prints only MM/dd.
         */
        protected fun formatDate(timestamp: Long): String {
            val itemDate = Instant.ofEpochSecond(timestamp)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()

            val today = LocalDate.now()
            val yesterday = today.minusDays(1)

            return when {
                itemDate == today -> getTranslatedText(R.string.g_today)
                itemDate == yesterday -> getTranslatedText(R.string.g_yesterday)
                else -> {
                    val formatter = if (itemDate.year == today.year) {
                        DateTimeFormatter.ofPattern("MM/dd")
                    } else {
                        DateTimeFormatter.ofPattern("yyyy/MM/dd")
                    }
                    itemDate.format(formatter)
                }
            }
        }
    }

    protected class DateViewHolder(private val binding: ItemAiAssistantDateBinding) : BaseViewHolder(binding.root) {
        companion object {
            /**
             * Inflates the row and gives the date label a rounded background built from the
             * opacity_primary_70 colour and 14 dp.
             */
            fun from(parent: ViewGroup): DateViewHolder {
                val context = parent.context
                val binding = parent.inflateBinding(ItemAiAssistantDateBinding::inflate)

                binding.tvDate.background = ResourceMethod.createRoundedRectangleDrawable(
                    ContextCompat.getColor(context, core.designSystem.R.color.opacity_primary_70),
                    14f.getDP()
                )

                return DateViewHolder(binding)
            }
        }

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            // Only Date items may be bound here; the cast throws ClassCastException for any other
            // subtype.
            val dateItem = item as AIAssistantMessage.Date

            binding.tvDate.text = formatDate(dateItem.timestamp)

            // A tap on the separator is reported as a background tap; with no listener set, the
            // tap does nothing.
            binding.root.setOnClickListener {
                clickListener?.onBackgroundClick()
            }
        }

        override fun release() {}
    }

    /**
     * Holders receive this as the nullable clickListener argument of bind.
     */
    var clickListener: ClickListener? = null

    /**
     * Gives each holder a hook to drop what it holds once its view returns to the pool.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.release()
    }

    /**
     * Because this when is used as an expression, it must cover every AIAssistantMessage subtype,
     * so a new subtype does not compile until it gets a view type here. BaseMessage is split by
     * isMyMessage: the user's own messages get VIEW_TYPE_USER_MESSAGE and replies get
     * VIEW_TYPE_AI_MESSAGE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is AIAssistantMessage.Date -> VIEW_TYPE_DATE
            is AIAssistantMessage.WaitingMessage -> VIEW_TYPE_WAITING
            is AIAssistantMessage.BaseMessage -> if (item.isMyMessage) VIEW_TYPE_USER_MESSAGE else VIEW_TYPE_AI_MESSAGE
            is AIAssistantMessage.DefaultQAMessage -> VIEW_TYPE_QA_MESSAGE
        }
    }

}
