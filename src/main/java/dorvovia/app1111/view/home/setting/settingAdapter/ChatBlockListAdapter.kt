/*
 * Shows blocked chat entries as rows with an organization name and an unblock button, and hands
 * the tapped entry's organNo to a caller-supplied lambda. Rows get their data through
 * ListAdapter's diffing. The inner holder reads its item back from the adapter's current list by
 * position.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.Data.ChatBlockData
import dorvovia.app1111.databinding.ViewChatBlockItemBinding

class ChatBlockListAdapter(
    private val onUnblockButtonClickListener: OnUnblockButtonClickListener
) : ListAdapter<ChatBlockData, ChatBlockListAdapter.ChatBlockViewHolder>(DiffItemCallback()){
    override fun onBindViewHolder(holder: ChatBlockViewHolder, position: Int) {
        // Only the position is passed. The holder is an inner class, so it fetches the item itself
        // through the adapter's getItem.
        holder.bind(position, onUnblockButtonClickListener)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatBlockViewHolder {
        return ChatBlockViewHolder(
            ViewChatBlockItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
    inner class ChatBlockViewHolder(private val binding: ViewChatBlockItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, onUnblockButtonClickListener: OnUnblockButtonClickListener){
            val data = getItem(position)
            data?.let {
                binding.organName.text = it.organName
                // The listener captures organNo from the item bound here, so a recycled holder
                // reports the entry it was most recently bound to.
                binding.chatUnblockButton.setOnClickListener { onUnblockButtonClickListener.onClick(data.organNo) }
            }

        }
    }
    /**
     * Wraps a plain lambda so the adapter takes a single object, and onClick only forwards
     * organNo.
     */
    class OnUnblockButtonClickListener(val clickListener: (organNo: Int) -> Unit) {
        fun onClick(organNo: Int) = clickListener(organNo)
    }
    class DiffItemCallback : DiffUtil.ItemCallback<ChatBlockData>() {
        /**
         * Identity is full equality, so an entry whose fields change counts as a different item.
         * The diff then reports a removal plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: ChatBlockData, newItem: ChatBlockData): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: ChatBlockData, newItem: ChatBlockData): Boolean = ((oldItem == newItem))
    }
}
