/*
 * Shows saved search keywords as plain strings in a diffing ListAdapter. Each row displays its
 * keyword. A tap and the delete button each report that string to their own listener. The adapter
 * never changes its list itself, so a deletion shows only after the owner submits a new list. Both
 * listeners are fun interfaces and can be passed as lambdas.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.databinding.ViewSearchKeywordRecordItemBinding

class SearchKeywordRecordAdapter(
    private val itemClickListener: OnItemClickListener,
    private val deleteButtonClickListener: OnDeleteButtonClickListener
) : ListAdapter<String, SearchKeywordRecordAdapter.ViewHolder>(DiffItemCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position,itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewSearchKeywordRecordItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class DiffItemCallback : DiffUtil.ItemCallback<String>() {
        /**
         * A string is both its identity and its content, so an edited keyword diffs as a removal
         * plus an insertion, and equal duplicates are matched as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ViewSearchKeywordRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, itemClickListener: OnItemClickListener) {
            // The item is read at the position given for this bind. Both listeners capture that
            // text, not the position, so a later shift cannot make them report a different
            // keyword.
            val currentText = getItem(position)
            binding.title.text=currentText
            binding.root.setOnClickListener {
                itemClickListener.onItemClick(currentText)
            }
            binding.deleteButton.setOnClickListener {
                deleteButtonClickListener.onDeleteButtonClick(currentText)
            }
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(text: String)
    }

    fun interface OnDeleteButtonClickListener {
        fun onDeleteButtonClick(text: String)
    }
}
