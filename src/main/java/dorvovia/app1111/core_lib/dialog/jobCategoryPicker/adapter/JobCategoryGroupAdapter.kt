/*
 * A three-level picker list. Each group row owns a SectionAdapter in a nested RecyclerView. A
 * selected group lists its sections, and a selected section fills fbItem with a CategoryOptionView
 * for each item. The adapter holds no selection state of its own. Clicks are only reported through
 * the three callbacks, and rows change only when a new list is submitted. Both diff callbacks
 * match rows by code and redraw a row when equals reports a change.
 */
package dorvovia.app1111.core_lib.dialog.jobCategoryPicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import core_lib.databinding.ItemJobCategoryGroupBinding
import core_lib.databinding.ItemJobCategorySectionBinding
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryGroup
import dorvovia.app1111.core_lib.widget.cascader.CategoryOptionView
import dorvovia.app1111.core_lib.widget.cascader.GroupOptionView

/**
 * 職務類別選單：大類一列，展開後列出中類，中類展開後列出可點選的職務。
 */
class JobCategoryGroupAdapter : ListAdapter<JobCategoryGroup, JobCategoryGroupAdapter.GroupViewHolder>(DIFF) {

    private var onGroupItemClick: ((JobCategoryGroup) -> Unit)? = null
    private var onSectionItemClick: ((JobCategoryGroup.JobCategorySection) -> Unit)? = null
    private var onJobItemClick: ((JobCategoryGroup.Item) -> Unit)? = null

    fun setOnGroupItemClick(listener: (JobCategoryGroup) -> Unit) {
        onGroupItemClick = listener
    }

    fun setOnSectionItemClick(listener: (JobCategoryGroup.JobCategorySection) -> Unit) {
        onSectionItemClick = listener
    }

    fun setOnJobItemClick(listener: (JobCategoryGroup.Item) -> Unit) {
        onJobItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(ItemJobCategoryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GroupViewHolder(private val binding: ItemJobCategoryGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each ViewHolder creates its nested adapter once and reuses it for every group bound to
         * that holder.
         */
        private val sectionAdapter = SectionAdapter()

        init {
            binding.rvCategory.layoutManager = LinearLayoutManager(binding.root.context)
            binding.rvCategory.adapter = sectionAdapter
            // Changes in the nested list show without item animations.
            binding.rvCategory.itemAnimator = null
        }

        fun bind(group: JobCategoryGroup) = with(binding) {
            covItem.setType(GroupOptionView.Type.GROUP)
            covItem.setText(group.group.name)
            covItem.isSelected = group.selected
            // The badge counts selected items across all sections of the group, even while it is
            // collapsed; for example, sections with 2 and 1 selected items give 3.
            covItem.setGroupBadge(group.sections.sumOf { section -> section.items.count { it.selected } })
            covItem.setOnClickListener { onGroupItemClick?.invoke(group) }
            rvCategory.isVisible = group.selected
            // The divider shows only while the group is collapsed.
            divider.isVisible = !group.selected
            // A collapsed group submits an empty list, so a recycled holder does not keep the
            // sections of a previous group.
            sectionAdapter.submitList(if (group.selected) group.sections else emptyList())
        }
    }

    private inner class SectionAdapter :
        ListAdapter<JobCategoryGroup.JobCategorySection, SectionAdapter.SectionViewHolder>(SECTION_DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
            return SectionViewHolder(ItemJobCategorySectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class SectionViewHolder(private val binding: ItemJobCategorySectionBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(section: JobCategoryGroup.JobCategorySection) = with(binding) {
                covItem.setType(GroupOptionView.Type.ITEM)
                covItem.setText(section.section.name)
                covItem.isSelected = section.selected
                covItem.setOnClickListener { onSectionItemClick?.invoke(section) }
                // The item views are rebuilt on every bind, and clearing them first stops a
                // recycled holder from stacking old items.
                fbItem.removeAllViews()
                fbItem.isVisible = section.selected
                if (section.selected) {
                    section.items.forEach { item ->
                        fbItem.addView(CategoryOptionView(root.context).apply {
                            setText(item.model.name)
                            isSelected = item.selected
                            isEnabled = item.enabled
                            // A disabled item is still shown, but the click only reaches the
                            // callback when the bound item is enabled.
                            setOnClickListener { if (item.enabled) onJobItemClick?.invoke(item) }
                        })
                    }
                }
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<JobCategoryGroup>() {
            // Rows are matched by group code, and areContentsTheSame uses equals to decide whether
            // a row is rebound.
            override fun areItemsTheSame(oldItem: JobCategoryGroup, newItem: JobCategoryGroup) =
                oldItem.group.code == newItem.group.code

            override fun areContentsTheSame(oldItem: JobCategoryGroup, newItem: JobCategoryGroup) = oldItem == newItem
        }

        val SECTION_DIFF = object : DiffUtil.ItemCallback<JobCategoryGroup.JobCategorySection>() {
            // Sections are matched by section code in the same way.
            override fun areItemsTheSame(oldItem: JobCategoryGroup.JobCategorySection, newItem: JobCategoryGroup.JobCategorySection) =
                oldItem.section.code == newItem.section.code

            override fun areContentsTheSame(oldItem: JobCategoryGroup.JobCategorySection, newItem: JobCategoryGroup.JobCategorySection) =
                oldItem == newItem
        }
    }
}
