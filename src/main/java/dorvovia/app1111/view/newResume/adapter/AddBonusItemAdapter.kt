/*
 * Shows bonus resume sections as rows, each with an icon, a title and either an add or an edit
 * button, and reports button taps back by section type. As a ListAdapter, it diffs each submitted
 * list with DiffCallback on a background thread. Rows match by type and are rebound only when the
 * items differ by equals. There is one view type, so every holder is the inner ViewHolder.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import core_lib.R
import dorvovia.app1111.Data.AddBonusItemViewData
import dorvovia.app1111.DataEnum.AddBonusItemType
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ViewAddBonusItemBinding

class AddBonusItemAdapter(private val onItemClickListener: OnItemClickListener) :
    ListAdapter<AddBonusItemViewData, RecyclerView.ViewHolder>(DiffCallback()) {

    interface OnItemClickListener {
        fun onAddButtonClick(type: AddBonusItemType)

        fun onEditButtonClick(type: AddBonusItemType)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ViewAddBonusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(private var binding: ViewAddBonusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: AddBonusItemViewData) = with(binding) {
            title.text = data.title
            icon.setImageResource(data.icon)
            editButton.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_edit)
            // isEdit makes exactly one button visible: true shows edit and false shows add. Both
            // branches set both views because a recycled row keeps the previous item's visibility.
            if (data.isEdit) {
                addButton.visibility = View.GONE
                editButton.visibility = View.VISIBLE
            } else {
                addButton.visibility = View.VISIBLE
                editButton.visibility = View.GONE
            }

            // Listeners are replaced on every bind, so a recycled row reports the type of the item
            // it now shows.
            addButton.setOnClickListener {
                onItemClickListener.onAddButtonClick(data.type)
            }

            editButton.setOnClickListener {
                onItemClickListener.onEditButtonClick(data.type)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AddBonusItemViewData>() {
        override fun areItemsTheSame(
            oldItem: AddBonusItemViewData,
            newItem: AddBonusItemViewData
        ): Boolean {
            // Type is the row identity, so two items with the same type in one list are treated as
            // the same row.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: AddBonusItemViewData,
            newItem: AddBonusItemViewData
        ): Boolean {
            // Returning true skips rebinding, so any field change, such as isEdit flipping, must
            // break equals for the buttons to update.
            return oldItem == newItem
        }
    }
}
