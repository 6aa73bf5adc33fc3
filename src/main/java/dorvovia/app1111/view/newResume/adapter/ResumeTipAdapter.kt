/*
 * Lists CheckIsPointData.Result.Data entries as tip rows showing translated prompt and behavior
 * text. Clicking goDetail passes the row's item to onItemClick, and the last row hides its
 * separator line. DiffCallback matches rows by viewID and compares their prompt, behavior and
 * viewData.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CheckIsPointData
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.UnfinishResumeTipItemBinding

class ResumeTipAdapter : ListAdapter<CheckIsPointData.Result.Data, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * The value is read when a row is bound, so a callback assigned later reaches existing rows
     * only after they are rebound, and while it is null, clicks do nothing.
     */
    var onItemClick: ((CheckIsPointData.Result.Data) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ResumeTipViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only creates ResumeTipViewHolder, so in practice this check always
        // passes.
        if (holder is ResumeTipViewHolder) {
            // For three items, only position 2 equals itemCount - 1 and hides its line.
            holder.bind(item, position == itemCount - 1, onItemClick)
        }
    }

    // ViewHolder
    private class ResumeTipViewHolder(private val binding: UnfinishResumeTipItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CheckIsPointData.Result.Data, isLastItem: Boolean, onItemClick: ((CheckIsPointData.Result.Data) -> Unit)?) {
            // Both prompt and behavior go through the translation helper, so the list shows the
            // translated text and not the raw text.
            binding.resumeName.text = LanguageHelper.INSTANCE.getTranslatedText(item.prompt)
            binding.taskButton.text = LanguageHelper.INSTANCE.getTranslatedText(item.behavior)

            // 設置點擊事件
            binding.goDetail.setOnClickListener {
                onItemClick?.invoke(item)
            }

            // 如果是最後一個項目，隱藏分隔線
            binding.line.visibility = if (isLastItem) View.GONE else View.VISIBLE
        }

        companion object {
            fun from(parent: ViewGroup): ResumeTipViewHolder {
                val binding = UnfinishResumeTipItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ResumeTipViewHolder(binding)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<CheckIsPointData.Result.Data>() {
        override fun areItemsTheSame(
            oldItem: CheckIsPointData.Result.Data,
            newItem: CheckIsPointData.Result.Data
        ): Boolean {
            // viewID is the only identity key, so two entries with the same viewID are treated as
            // one row.
            return oldItem.viewID == newItem.viewID
        }

        override fun areContentsTheSame(
            oldItem: CheckIsPointData.Result.Data,
            newItem: CheckIsPointData.Result.Data
        ): Boolean {
            // Only these three fields are compared, so a change in any other field of the entry
            // does not cause a rebind.
            return oldItem.prompt == newItem.prompt &&
                    oldItem.behavior == newItem.behavior &&
                    oldItem.viewData == newItem.viewData
        }
    }
}
