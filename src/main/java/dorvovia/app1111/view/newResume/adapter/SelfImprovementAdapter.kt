/*
 * Lists self-improvement courses in a RecyclerView, with an Add entry as a second view type.
 * getItemViewType turns each SelfImprovementViewData subtype into a view type, and
 * onCreateViewHolder builds the matching inner holder. The holders are inner classes, so they can
 * call the adapter's constructor callbacks directly. DiffItemCallback matches course items by
 * their no, Add entries by their title, and compares contents with equals.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.Data.SelfImprovementViewData
import dorvovia.app1111.databinding.ViewSelfImprovementAddItemBinding
import dorvovia.app1111.databinding.ViewSelfImprovementItemBinding

/**
 * 自傳課程列表的適配器
 * @property onItemClick 點選課程的 callback
 * @property onDeleteButtonClick 點選刪除按鈕的 callback
 * @property onAddButtonClick 點選新增按鈕的 callback
 */
class SelfImprovementAdapter(
    val onItemClick: (SelfImprovementViewData.Item) -> Unit,
    val onDeleteButtonClick: (SelfImprovementViewData.Item) -> Unit,
    val onAddButtonClick: () -> Unit
) : ListAdapter<SelfImprovementViewData, RecyclerView.ViewHolder>(DiffItemCallback()) {
    // View types: 0 = course item, 1 = add button
    override fun getItemViewType(position: Int): Int {
        // The when has no else, so any new SelfImprovementViewData subtype will need its own
        // branch here and in onCreateViewHolder.
        return when (getItem(position)) {
            is SelfImprovementViewData.Item -> 0
            is SelfImprovementViewData.Add -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // Each cast relies on the holder class, which getItemViewType and
                // onCreateViewHolder tie to the item's subtype.
                holder.bind(getItem(position) as SelfImprovementViewData.Item)
            }

            is AddViewHolder -> {
                holder.bind(getItem(position) as SelfImprovementViewData.Add)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ItemViewHolder(
                ViewSelfImprovementItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> AddViewHolder(
                ViewSelfImprovementAddItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * 負責課程自傳意願的 ViewHolder
     */
    inner class ItemViewHolder(val binding: ViewSelfImprovementItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelfImprovementViewData.Item) {
            val data = item.data
            binding.apply {
                organName.text = data.organName
                courseName.text = data.courseName
                dateRange.text = data.dateRange
                // The row click stays active even while the trash icon is shown, so one row can
                // send both callbacks.
                root.setOnClickListener { onItemClick(item) }
                ivTrash.setOnClickListener {
                    onDeleteButtonClick(item)
                }
            }
            // Both branches set both icons because a recycled holder keeps whatever visibility its
            // last bind left. With true, the trash icon shows and the arrow hides; with false, it
            // is the other way round.
            when (data.showDeleteButton) {
                false -> {
                    binding.ivTrash.visibility = View.GONE
                    binding.ivArrowRight.visibility = View.VISIBLE
                }

                true -> {
                    binding.ivTrash.visibility = View.VISIBLE
                    binding.ivArrowRight.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 負責新增自傳意願的 ViewHolder
     */
    inner class AddViewHolder(val binding: ViewSelfImprovementAddItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SelfImprovementViewData.Add) {
            binding.apply {
                // The root view of the add layout shows the title itself.
                root.setText(data.title)
                root.setOnClickListener { onAddButtonClick() }
            }
        }
    }

    class DiffItemCallback : DiffUtil.ItemCallback<SelfImprovementViewData>() {
        override fun areItemsTheSame(
            oldItem: SelfImprovementViewData,
            newItem: SelfImprovementViewData
        ): Boolean {
            // Example: an old Item with no 5 and a new Item with no 5 but a changed courseName
            // count as the same row, so areContentsTheSame fails and that row is rebound in place.
            // An Item is never matched to an Add.
            return when {
                oldItem is SelfImprovementViewData.Item && newItem is SelfImprovementViewData.Item -> {
                    oldItem.data.no == newItem.data.no
                }

                oldItem is SelfImprovementViewData.Add && newItem is SelfImprovementViewData.Add -> {
                    oldItem.title == newItem.title
                }

                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: SelfImprovementViewData,
            newItem: SelfImprovementViewData
        ): Boolean {
            // Equality decides if a matched row needs rebinding, so the result depends on how the
            // subtypes define equals.
            return oldItem == newItem
        }

    }
}
