/*
 * Shows nationality rows as full-width GroupOptionViews of type ITEM built in code. Each bind
 * copies the name and the selected and enabled flags from the item, and a click reaches
 * onItemClick only for an enabled item. The adapter computes no limit of its own; it only mirrors
 * item.enabled. Diffing matches rows by model code and uses equals for their contents.
 */
package dorvovia.app1111.core_lib.dialog.nationalityPicker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityItem
import dorvovia.app1111.core_lib.widget.cascader.GroupOptionView

/**
 * 國籍清單的一列：選取時打勾，達到上限時未選的列停用。
 */
class NationalityItemAdapter : ListAdapter<NationalityItem, NationalityItemAdapter.ItemViewHolder>(DIFF) {

    private var onItemClick: ((NationalityItem) -> Unit)? = null

    fun setOnItemClick(listener: (NationalityItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = GroupOptionView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The type is set once at creation, since every row in this list is an item.
            setType(GroupOptionView.Type.ITEM)
        }
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(private val view: GroupOptionView) : RecyclerView.ViewHolder(view) {
        fun bind(item: NationalityItem) {
            view.setText(item.model.name)
            view.isSelected = item.selected
            view.isEnabled = item.enabled
            // The enabled flag is checked again inside the click, so a disabled row never calls
            // the callback.
            view.setOnClickListener { if (item.enabled) onItemClick?.invoke(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<NationalityItem>() {
            // Rows are matched by model code, and equals decides whether a row is rebound.
            override fun areItemsTheSame(oldItem: NationalityItem, newItem: NationalityItem) =
                oldItem.model.code == newItem.model.code

            override fun areContentsTheSame(oldItem: NationalityItem, newItem: NationalityItem) = oldItem == newItem
        }
    }
}
