/*
 * Shows one group of home shortcut entries, either selected or unselected, as fixed by the
 * constructor flag. ListAdapter diffs each submitted list with the callback below.
 * HomeNoticeEditViewHolder binds each row, checking the box from the flag and showing the move
 * icon only for the selected group. Checkbox taps are passed to onItemClicked with the box's new
 * state, and the caller decides how the lists change.
 */
package dorvovia.app1111.view.home.homeNotice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemHomeNoticeEditBinding

class HomeNoticeEditAdapter(
    private val isSelected: Boolean
) : ListAdapter<HomeNoticeDataModel, RecyclerView.ViewHolder>(diffItemCallback) {
    
    /**
     * The current value is handed to each row at bind time, so rows bound while this is null
     * ignore taps until they are rebound.
     */
    var onItemClicked: ((HomeNoticeDataModel, Boolean) -> Unit)? = null
    
    companion object {
        private val diffItemCallback = object : DiffUtil.ItemCallback<HomeNoticeDataModel>() {
            override fun areItemsTheSame(
                oldItem: HomeNoticeDataModel,
                newItem: HomeNoticeDataModel
            ): Boolean {
                // Ids equal positions in the fixed entry list, so they identify an entry across
                // list updates.
                return oldItem.id == newItem.id
            }
            
            override fun areContentsTheSame(
                oldItem: HomeNoticeDataModel,
                newItem: HomeNoticeDataModel
            ): Boolean {
                // Data class equality compares id, titleRes and imageRes.
                return oldItem == newItem
            }
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder creates only this holder type.
        when (holder) {
            is HomeNoticeEditViewHolder -> {
                holder.bind(item, isSelected, onItemClicked)
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeNoticeEditViewHolder.from(parent)
    }
    
    private class HomeNoticeEditViewHolder(private val binding: ItemHomeNoticeEditBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: HomeNoticeDataModel,
            isSelected: Boolean,
            onItemClicked: ((HomeNoticeDataModel, Boolean) -> Unit)?
        ) {
            // The box shows the group, not a per-item state; a tap toggles it on screen until the
            // row is rebound.
            binding.checkBox.isChecked = isSelected
            binding.imgIcon.setImageResource(item.imageRes)
            binding.tvName.text = LanguageHelper.INSTANCE.getTranslatedText(item.titleRes)
            binding.imgMove.visibility = if (isSelected) View.VISIBLE else View.GONE
            
            binding.checkBox.setOnClickListener {
                // isChecked is read after the click has toggled it, so a tap in the selected group
                // reports false.
                onItemClicked?.invoke(item, binding.checkBox.isChecked)
            }
        }

        companion object {
            fun from(parent: ViewGroup): HomeNoticeEditViewHolder {
                return HomeNoticeEditViewHolder(
                    ItemHomeNoticeEditBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
