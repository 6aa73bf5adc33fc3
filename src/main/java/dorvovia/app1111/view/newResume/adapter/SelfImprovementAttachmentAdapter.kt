/*
 * Shows a list of self-improvement attachments, each either a file or a link, in one RecyclerView,
 * using a ListAdapter that diffs each submitted list through DiffItemCallback. getItemViewType
 * maps the item's subclass to a view type number, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder casts the item back to that subclass. Both holders inflate the same layout
 * and differ only in the icon and whether the link line shows. Delete taps are passed to the
 * callback given to the constructor.
 */
package dorvovia.app1111.view.newResume.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.SelfImprovementAttachmentData
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ViewSelfImprovementAttachmentItemBinding
import dorvovia.app1111.helper.ResumeHelper

/**
 * onDeleteButtonClick receives the exact item bound to the tapped row; the adapter does not remove
 * it, so the caller must submit a new list for the row to go away.
 */
class SelfImprovementAttachmentAdapter (
    val onDeleteButtonClick: (SelfImprovementAttachmentData) -> Unit
) : ListAdapter<SelfImprovementAttachmentData, RecyclerView.ViewHolder>(DiffItemCallback()) {
    companion object {
        private const val ITEM_FILE_TYPE = 0
        private const val ITEM_LINK_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so File and Link are the only cases the compiler accepts
        // for this type; a new subclass would need a branch here.
        return when (getItem(position)){
            is SelfImprovementAttachmentData.File -> ITEM_FILE_TYPE
            is SelfImprovementAttachmentData.Link -> ITEM_LINK_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created for the view type that getItemViewType
        // returned for an item of the same subclass.
        if (holder is FileViewHolder) holder.bind(getItem(position) as SelfImprovementAttachmentData.File)
        else if (holder is LinkViewHolder) holder.bind(getItem(position) as SelfImprovementAttachmentData.Link)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_FILE_TYPE -> {
                val binding = ViewSelfImprovementAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FileViewHolder(binding)
            }
            ITEM_LINK_TYPE -> {
                val binding = ViewSelfImprovementAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LinkViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    inner class FileViewHolder(val binding: ViewSelfImprovementAttachmentItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SelfImprovementAttachmentData.File) {
            binding.apply {
                // The link line is hidden on every bind instead of relying on the layout's default
                // visibility.
                tvLink.isVisible = false
                ivIcon.setImageResource(ResumeHelper.getFileIconResIdByExtension(data.fileExtension))
                tvTitle.text = data.fileName
                // The listener is replaced on each bind, so a recycled row deletes the item it
                // currently shows, not one it showed before.
                ivDelete.setOnClickListener {
                    onDeleteButtonClick(data)
                }
            }
        }
    }

    inner class LinkViewHolder(val binding: ViewSelfImprovementAttachmentItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SelfImprovementAttachmentData.Link) {
            binding.apply {
                tvLink.isVisible = true
                ivIcon.setImageResource(R.drawable.icon_16_link)
                tvTitle.text = data.linkTitle
                tvLink.text = data.link
                ivDelete.setOnClickListener {
                    onDeleteButtonClick(data)
                }
            }
        }
    }

    class DiffItemCallback : DiffUtil.ItemCallback<SelfImprovementAttachmentData> () {
        override fun areItemsTheSame(
            oldItem: SelfImprovementAttachmentData,
            newItem: SelfImprovementAttachmentData
        ): Boolean {
            // Identity needs the same subclass plus equal no and uri or link; for example, a File
            // and a Link that both have no 3 count as different items.
            return if (oldItem is SelfImprovementAttachmentData.File && newItem is SelfImprovementAttachmentData.File) oldItem.no == newItem.no && oldItem.fileUri == newItem.fileUri
            else if (oldItem is SelfImprovementAttachmentData.Link && newItem is SelfImprovementAttachmentData.Link) oldItem.no == newItem.no && oldItem.link == newItem.link
            else false
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: SelfImprovementAttachmentData,
            newItem: SelfImprovementAttachmentData
        ): Boolean {
            // Contents are compared with the item type's equals, and the lint check on that
            // comparison is suppressed.
            return oldItem == newItem
        }

    }
}
