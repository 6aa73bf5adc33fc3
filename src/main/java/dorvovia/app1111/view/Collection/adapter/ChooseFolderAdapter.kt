/*
 * Lists folders as radio-button rows plus an add row, and tracks one checked folder by its
 * position. DiffCallback matches folders by id across submitted lists. selectedPosition is first
 * taken from a bound folder flagged isSelected. After that it moves on taps through
 * updateSelection, and onCurrentListChanged carries it into each new list by looking up the same
 * id. Folder taps go to onItemClick and add-row taps go to onAddItemClick.
 */
package dorvovia.app1111.view.Collection.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ViewChooseFolderAddItemBinding
import dorvovia.app1111.databinding.ViewChooseFolderItemBinding
import kotlinx.parcelize.Parcelize

class ChooseFolderAdapter(
    private val onAddItemClick: () -> Unit,
    private val onItemClick: (ItemData.Item) -> Unit
) : ListAdapter<ChooseFolderAdapter.ItemData, RecyclerView.ViewHolder>(
    DiffCallback()
) {
    /**
     * Add is a single marker row. In Item, isSelected only seeds the first selection.
     */
    sealed class ItemData {
        @Parcelize
        data object Add : ItemData(), Parcelable

        @Parcelize
        data class Item(val id: Int, val name: String, val isSelected: Boolean = false) : Parcelable, ItemData()
    }

    /**
     * This is the index in the current list of the one checked folder, or NO_POSITION when none is
     * checked. After the first match, the radio state comes only from this field and not from
     * isSelected.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    class DiffCallback : DiffUtil.ItemCallback<ItemData>() {
        override fun areItemsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
            return when {
                oldItem is ItemData.Add && newItem is ItemData.Add -> true
                // Folders are matched by id, so two folders with the same name stay separate rows
                // in diffs.
                oldItem is ItemData.Item && newItem is ItemData.Item -> oldItem.id == newItem.id
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: ItemData, newItem: ItemData): Boolean {
            return when {
                oldItem is ItemData.Add && newItem is ItemData.Add -> true
                // All fields are compared, so any change to a folder rebinds its row.
                oldItem is ItemData.Item && newItem is ItemData.Item -> oldItem == newItem
                else -> false
            }
        }
    }

    inner class ItemViewHolder(
        val binding: ViewChooseFolderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, onItemClick: (ItemData.Item) -> Unit) {
            // Only folder rows reach here, because the view type sends Add rows to AddViewHolder.
            val item = getItem(position) as ItemData.Item

            // isSelected counts only while nothing is selected. For example, if rows 1 and 3 are
            // both flagged, whichever binds first stays checked and the other shows unchecked.
            if (selectedPosition == RecyclerView.NO_POSITION && item.isSelected) {
                selectedPosition = position
            }

            with(binding) {
                tvTitle.text = item.name
                rbMove.isChecked = (position == selectedPosition)

                // The index is read at tap time, so a list shift without a rebind still reports
                // the current row.
                rbMove.setOnClickListener {
                    val current = bindingAdapterPosition
                    // NO_POSITION means the holder no longer maps to a row, so the tap is dropped.
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    updateSelection(current)
                    onItemClick(getItem(current) as ItemData.Item)
                }
            }
        }
    }

    inner class AddViewHolder(
        val binding: ViewChooseFolderAddItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(onItemClick: () -> Unit) {
            with(binding) {
                tvTitle.text = LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_addClassification)
                root.setOnClickListener { onItemClick() }
            }
        }
    }

    /**
     * Layout ids serve as the view types, so onCreateViewHolder switches on them directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ItemData.Add -> R.layout.view_choose_folder_add_item
            is ItemData.Item -> R.layout.view_choose_folder_item
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_choose_folder_add_item -> {
                val binding = ViewChooseFolderAddItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AddViewHolder(binding)
            }

            R.layout.view_choose_folder_item -> {
                val binding = ViewChooseFolderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemViewHolder(binding)
            }

            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ItemViewHolder -> holder.bind(position, onItemClick)
            is AddViewHolder -> holder.bind(onAddItemClick)
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ItemData>,
        currentList: MutableList<ItemData>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // If nothing was selected, or the old index does not point at a folder, this returns early
        // and leaves selectedPosition as it is.
        val previousItem = previousList.getOrNull(selectedPosition) as? ItemData.Item ?: return
        // For example, folder id 7 is checked at index 2. If a new folder is inserted above it, id
        // 7 moves to index 3 and the selection follows it. If id 7 is gone, the selection is
        // cleared.
        val index = currentList.indexOfFirst { it is ItemData.Item && it.id == previousItem.id }
        selectedPosition = if (index >= 0) index else RecyclerView.NO_POSITION
    }

    /**
     * This moves the check without submitting a new list. Tapping the row that is already checked
     * does nothing.
     */
    private fun updateSelection(position: Int) {
        if (selectedPosition != position) {
            val previousSelected = selectedPosition
            selectedPosition = position
            // 更新舊的選中項和新的選中項
            notifyItemChanged(previousSelected)
            // Both rows rebind because isChecked is set only in bind, so the old row's radio
            // button is cleared and the new one is checked.
            notifyItemChanged(selectedPosition)
        }
    }
}
