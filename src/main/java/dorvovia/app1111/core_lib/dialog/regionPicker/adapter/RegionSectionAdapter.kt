/*
 * Shows one row per region section: the row is a group option with the section's name, its
 * selected state and a badge counting its selected areas, and a selected section expands a nested
 * three-column grid of its areas. Clicks on sections and areas are only passed to the callbacks
 * set through setOnSectionItemClick and setOnAreaItemClick. The adapter never changes a selected
 * flag itself, so the caller must submit a new list with updated flags before a row expands,
 * collapses or shows a new selection. Both lists match rows by code and rebind a row when its item
 * is not equal to the old one.
 */
package dorvovia.app1111.core_lib.dialog.regionPicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import core_lib.databinding.ItemRegionSectionBinding
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionGroup
import dorvovia.app1111.core_lib.widget.cascader.CategoryOptionView
import dorvovia.app1111.core_lib.widget.cascader.GroupOptionView

/**
 * 地區選單右欄：每個分區一列，展開(selected)時列出其中的地區供點選。
 */
class RegionSectionAdapter : ListAdapter<RegionGroup.RegionSection, RegionSectionAdapter.SectionViewHolder>(DIFF) {

    /**
     * Both callbacks stay null until set, and a click before then does nothing.
     */
    private var onSectionItemClick: ((RegionGroup.RegionSection) -> Unit)? = null
    private var onAreaItemClick: ((RegionGroup.RegionArea) -> Unit)? = null

    fun setOnSectionItemClick(listener: (RegionGroup.RegionSection) -> Unit) {
        onSectionItemClick = listener
    }

    fun setOnAreaItemClick(listener: (RegionGroup.RegionArea) -> Unit) {
        onAreaItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(ItemRegionSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SectionViewHolder(private val binding: ItemRegionSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder creates its own area adapter once and reuses it whenever the holder is
         * rebound to another section.
         */
        private val areaAdapter = AreaAdapter()

        init {
            binding.rvArea.layoutManager = GridLayoutManager(binding.root.context, AREA_SPAN_COUNT)
            binding.rvArea.adapter = areaAdapter
            // With no item animator, area changes from submitList appear at once, without change
            // animations.
            binding.rvArea.itemAnimator = null
        }

        fun bind(section: RegionGroup.RegionSection) = with(binding) {
            covItem.setType(GroupOptionView.Type.GROUP)
            covItem.setText(section.section.name)
            covItem.isSelected = section.selected
            // The badge counts the section's selected areas whether or not it is expanded; for
            // example, two selected areas out of five give 2.
            covItem.setGroupBadge(section.items.count { it.selected })
            // The listener captures the section bound at this moment. The callback has to submit a
            // new list for the row to toggle.
            covItem.setOnClickListener { onSectionItemClick?.invoke(section) }
            rvArea.isVisible = section.selected
            // A collapsed section submits an empty list, so its grid keeps no area rows. Expanding
            // submits the section's items again.
            areaAdapter.submitList(if (section.selected) section.items else emptyList())
        }
    }

    private inner class AreaAdapter : ListAdapter<RegionGroup.RegionArea, AreaAdapter.AreaViewHolder>(AREA_DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
            val view = CategoryOptionView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return AreaViewHolder(view)
        }

        override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class AreaViewHolder(private val view: CategoryOptionView) : RecyclerView.ViewHolder(view) {
            fun bind(area: RegionGroup.RegionArea) {
                view.setText(area.area.name)
                view.isSelected = area.selected
                view.isEnabled = area.enabled
                // The enabled check also guards the callback, so a disabled area never reaches
                // onAreaItemClick.
                view.setOnClickListener { if (area.enabled) onAreaItemClick?.invoke(area) }
            }
        }
    }

    private companion object {
        const val AREA_SPAN_COUNT = 3

        val DIFF = object : DiffUtil.ItemCallback<RegionGroup.RegionSection>() {
            // Rows are identified by section code, so a section whose selection or areas change is
            // rebound in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: RegionGroup.RegionSection, newItem: RegionGroup.RegionSection) =
                oldItem.section.code == newItem.section.code

            // Any difference in the item's equality, such as its selected flag or its area list,
            // counts as changed content.
            override fun areContentsTheSame(oldItem: RegionGroup.RegionSection, newItem: RegionGroup.RegionSection) =
                oldItem == newItem
        }

        val AREA_DIFF = object : DiffUtil.ItemCallback<RegionGroup.RegionArea>() {
            override fun areItemsTheSame(oldItem: RegionGroup.RegionArea, newItem: RegionGroup.RegionArea) =
                oldItem.area.code == newItem.area.code

            override fun areContentsTheSame(oldItem: RegionGroup.RegionArea, newItem: RegionGroup.RegionArea) =
                oldItem == newItem
        }
    }
}
