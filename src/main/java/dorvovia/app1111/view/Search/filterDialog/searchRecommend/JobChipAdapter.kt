/*
 * A ListAdapter of JobChipModel values. Each row is inflated as a Chip and bound with a translated
 * title, a checked state and the colours for its selection and mode. Lists are compared by item
 * id. A tap hands the bound model, not its position, to the handler set through setOnItemClick.
 * The adapter keeps no selection of its own, so a change shows only when a new list is submitted.
 */
package dorvovia.app1111.view.Search.filterDialog.searchRecommend

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.LanguageHelper

/**
 * The recommend dialog's job chips: each shows its item's localized title, checked when selected, in
 * the mode's colour; a tap reports the chip's model.
 */
class JobChipAdapter(
    private val colorMode: AppMode,
) : ListAdapter<SearchRecommendViewModel.JobChipModel, JobChipAdapter.ViewHolder>(DIFF) {

    private var onItemClick: ((SearchRecommendViewModel.JobChipModel) -> Unit)? = null

    fun setOnItemClick(listener: (SearchRecommendViewModel.JobChipModel) -> Unit) {
        onItemClick = listener
    }

    /**
     * The cast needs the layout's root view to be a Chip. Any other root makes this throw
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_search_recommend_job_chip, parent, false) as Chip
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val chip: Chip) : RecyclerView.ViewHolder(chip) {
        fun bind(model: SearchRecommendViewModel.JobChipModel) {
            chip.text = LanguageHelper.INSTANCE.getTranslatedTextByStrId(model.item.localized)
            chip.isChecked = model.selected
            // Unselected chips use the disabled colour in every mode. For selected chips,
            // FULL_TIME and PART_TIME each get their own primary colour, and every other mode gets
            // the instant-job colour.
            chip.setTextColor(
                ContextCompat.getColor(
                    chip.context,
                    if (!model.selected) core.designSystem.R.color.disable_icon_text
                    else when (colorMode) {
                        AppMode.FULL_TIME -> core.designSystem.R.color.old_full_time_primary
                        AppMode.PART_TIME -> core.designSystem.R.color.old_part_time_primary
                        else -> core.designSystem.R.color.general_instant_job_primary_start
                    }
                )
            )
            // The outline copies the text colour that was just set, so this line must run after
            // setTextColor. Selected and unselected chips get outlines that match their text.
            chip.chipStrokeColor = ColorStateList.valueOf(chip.currentTextColor)
            // The listener gets the model this row was bound with. If no listener was set, the tap
            // is ignored.
            chip.setOnClickListener { onItemClick?.invoke(model) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SearchRecommendViewModel.JobChipModel>() {
            // Chips with the same item id are the same item. Content uses data-class equality, so
            // a change in selected alone rebinds the chip.
            override fun areItemsTheSame(old: SearchRecommendViewModel.JobChipModel, new: SearchRecommendViewModel.JobChipModel) =
                old.item.id == new.item.id
            override fun areContentsTheSame(old: SearchRecommendViewModel.JobChipModel, new: SearchRecommendViewModel.JobChipModel) =
                old == new
        }
    }
}
