/*
 * Rows are chosen by the item's subclass. The hint row is a plain TextView built in code with
 * fixed text, while assistant and company rows share one inflated layout filled by
 * MessageViewHolder. Taps go to the two listeners, and DiffUtil matches rows by ImListData's
 * compareKey and compares them by compareItem.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import core_lib.R
import dorvovia.app1111.Data.ImListData
import dorvovia.app1111.Data.ImListData.Companion.compareItem
import dorvovia.app1111.Data.ImListData.Companion.compareKey
import dorvovia.app1111.DataEnum.CompanyMessageData
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemChatListMessageBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Chat list of the message centre: the AI assistant row first, one row per company chat, and a
 * closing hint row (the order ImListData.converterToImListData gives).
 */
class ImListAdapter : ListAdapter<ImListData, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Both listeners may stay unset, and a tap then does nothing.
     */
    private var onAssistantItemClick: (() -> Unit)? = null
    private var onCompanyItemClick: ((companyId: Int, jobId: Int) -> Unit)? = null

    fun setOnAssistantItemClick(listener: () -> Unit) {
        onAssistantItemClick = listener
    }

    fun setOnCompanyItemClick(listener: (companyId: Int, jobId: Int) -> Unit) {
        onCompanyItemClick = listener
    }

    /**
     * The when covers every ImListData case without an else, so each subtype maps to exactly one
     * of the three view types.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ImListData.AssistantMessage -> TYPE_ASSISTANT
        is ImListData.CompanyMessage -> TYPE_COMPANY
        ImListData.LastMessageHint -> TYPE_HINT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The hint row needs no binding: its text and colour are set once here, which is why
        // onBindViewHolder skips it.
        if (viewType == TYPE_HINT) {
            val textView = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_lastMessageHint)
                setTextColor(ContextCompat.getColor(parent.context, dorvovia.app1111.R.color.core_last_message))
            }
            return object : RecyclerView.ViewHolder(textView) {}
        }
        return MessageViewHolder(
            ItemChatListMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) holder.bind(getItem(position))
    }

    inner class MessageViewHolder(private val binding: ItemChatListMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImListData) = binding.apply {
            when (item) {
                is ImListData.AssistantMessage -> {
                    val name = LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_aiAssistant)
                    ivAvatar.setAvatar(null, name)
                    tvName.text = name
                    // The assistant's date is in seconds, so the time below is multiplied by 1000
                    // for Date and formatted with the device's locale.
                    tvMessage.text = item.message
                    // An assistant without any message yet (date 0) shows no time.
                    tvTime.text = if (item.date == 0L) "" else
                        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date(item.date * 1000))
                    setUnread(item.unreadCount)
                    root.setOnClickListener { onAssistantItemClick?.invoke() }
                }

                is ImListData.CompanyMessage -> {
                    val data = item.data
                    ivAvatar.setAvatar(data.companyLogoUrl, data.companyName)
                    tvName.text = data.companyName
                    // The preview depends on the kind of last message: text shows its content, a
                    // call shows its status text and an unsupported kind shows an empty line.
                    tvMessage.text = when (val last = data.lastMessage) {
                        is CompanyMessageData.LastMessageInfo.Text -> last.content
                        is CompanyMessageData.LastMessageInfo.CallMessage -> last.statusText
                        CompanyMessageData.LastMessageInfo.Unsupported -> ""
                    }
                    // The company time is shown as the ready-made string it arrives as.
                    tvTime.text = data.time
                    setUnread(data.unreadCount)
                    // The tap reports both the company ID and the job ID of this row.
                    root.setOnClickListener { onCompanyItemClick?.invoke(data.companyId, data.jobId) }
                }

                // Hint rows never reach bind, since onBindViewHolder only calls it for
                // MessageViewHolder; this branch just completes the when.
                ImListData.LastMessageHint -> Unit
            }
        }

        private fun setUnread(count: Int) {
            // The badge is hidden for zero or any negative count and shown with the number
            // otherwise.
            binding.imgCount.isVisible = count > 0
            binding.imgCount.quantity = count
        }
    }

    companion object {
        /**
         * View type numbers used only inside this adapter.
         */
        private const val TYPE_ASSISTANT = 0
        private const val TYPE_COMPANY = 1
        private const val TYPE_HINT = 2

        private val DIFF = object : DiffUtil.ItemCallback<ImListData>() {
            // Whether two rows are the same item is decided by compareKey, and whether a row needs
            // redrawing is decided by compareItem.
            override fun areItemsTheSame(oldItem: ImListData, newItem: ImListData): Boolean =
                oldItem compareKey newItem

            override fun areContentsTheSame(oldItem: ImListData, newItem: ImListData): Boolean =
                oldItem compareItem newItem
        }
    }
}
