/*
 * Shows job category search results, one per row, as full-width CategoryOptionViews built in code.
 * Each bind sets the name and the selected and enabled states, and a click reaches onItemClick
 * only for an enabled item. Diffing matches rows by model code and uses equals for their contents.
 */
package dorvovia.app1111.core_lib.dialog.jobCategoryPicker.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryGroup
import dorvovia.app1111.core_lib.widget.cascader.CategoryOptionView

/**
 * 職務類別的關鍵字搜尋結果，一列一個職務。
 */
class JobCategorySearchAdapter : ListAdapter<JobCategoryGroup.Item, JobCategorySearchAdapter.ItemViewHolder>(DIFF) {

    private var onItemClick: ((JobCategoryGroup.Item) -> Unit)? = null

    fun setOnItemClick(listener: (JobCategoryGroup.Item) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = CategoryOptionView(parent.context).apply {
            // The view is built without a parent, so explicit RecyclerView layout params make each
            // row full width with wrapped height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(private val view: CategoryOptionView) : RecyclerView.ViewHolder(view) {
        fun bind(item: JobCategoryGroup.Item) {
            view.setText(item.model.name)
            view.isSelected = item.selected
            view.isEnabled = item.enabled
            // The enabled flag is checked again at click time against the bound item, so a
            // disabled row never reaches the callback.
            view.setOnClickListener { if (item.enabled) onItemClick?.invoke(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<JobCategoryGroup.Item>() {
            // Items with the same model code are the same row, and equals decides whether that row
            // is rebound.
            override fun areItemsTheSame(oldItem: JobCategoryGroup.Item, newItem: JobCategoryGroup.Item) =
                oldItem.model.code == newItem.model.code

            override fun areContentsTheSame(oldItem: JobCategoryGroup.Item, newItem: JobCategoryGroup.Item) = oldItem == newItem
        }
    }
}
