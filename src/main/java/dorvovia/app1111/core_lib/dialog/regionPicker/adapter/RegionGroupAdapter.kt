/*
 * Shows the region groups as full-width ClassOptionViews built in code. Each row shows the group
 * name, its selected state and a badge with the number of selected items across all of its
 * sections. Clicks are forwarded for every row, with no enabled check. Diffing matches rows by
 * group code and uses equals for their contents.
 */
package dorvovia.app1111.core_lib.dialog.regionPicker.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionGroup
import dorvovia.app1111.core_lib.widget.cascader.ClassOptionView

/**
 * 地區選單左欄：縣市/國家群組，標出目前選取的群組與其中已選的地區數。
 */
class RegionGroupAdapter : ListAdapter<RegionGroup, RegionGroupAdapter.GroupViewHolder>(DIFF) {

    private var onItemClick: ((RegionGroup) -> Unit)? = null

    fun setOnItemClick(listener: (RegionGroup) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = ClassOptionView(parent.context).apply {
            // The view is built without a parent, so RecyclerView layout params are set explicitly
            // to give each row full width.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return GroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GroupViewHolder(private val view: ClassOptionView) : RecyclerView.ViewHolder(view) {
        fun bind(item: RegionGroup) {
            view.setText(item.group.name)
            view.isSelected = item.selected
            // For example, one section with one of two items selected and another with its only
            // item selected give a badge of 2.
            view.setBadge(item.sections.sumOf { section -> section.items.count { it.selected } })
            view.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<RegionGroup>() {
            // Rows are matched by group code, so a changed badge or selection rebinds the same row
            // when equals differs.
            override fun areItemsTheSame(oldItem: RegionGroup, newItem: RegionGroup) =
                oldItem.group.code == newItem.group.code

            override fun areContentsTheSame(oldItem: RegionGroup, newItem: RegionGroup) = oldItem == newItem
        }
    }
}
