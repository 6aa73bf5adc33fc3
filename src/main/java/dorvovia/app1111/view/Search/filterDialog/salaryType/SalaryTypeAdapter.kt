/*
 * A ListAdapter over SalaryModel values. Submitted lists are compared through DIFF, and each row
 * binds the option's text, selection and colour. The handler set through setOnItemClick receives
 * the tapped row's adapter position. The adapter keeps no selection of its own, so a change shows
 * only when the caller submits a new list with updated selected flags.
 */
package dorvovia.app1111.view.Search.filterDialog.salaryType

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.SalaryTypeItemBinding

/**
 * The salary dialog's options (salary types or salary items): each shows its des, a selected one in
 * the mode's colour; a tap reports the option's index.
 */
class SalaryTypeAdapter(
    private val colorMode: AppMode,
) : ListAdapter<SalaryTypeViewModel.SalaryModel, SalaryTypeAdapter.ViewHolder>(DIFF) {

    /**
     * This is null until setOnItemClick is called, and taps before that are ignored.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SalaryTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: SalaryTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SalaryTypeViewModel.SalaryModel) {
            val context = binding.root.context
            binding.quicklySearchListItemText.text = model.item.des
            binding.quicklySearchItemLayout.isSelected = model.selected
            // Unselected rows use the disabled colour in every mode. For selected rows, FULL_TIME
            // and PART_TIME each get their own primary colour, and every other mode gets the
            // instant-job colour.
            binding.quicklySearchListItemText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (!model.selected) core.designSystem.R.color.disable_icon_text
                    else when (colorMode) {
                        AppMode.FULL_TIME -> core.designSystem.R.color.old_full_time_primary
                        AppMode.PART_TIME -> core.designSystem.R.color.old_part_time_primary
                        else -> core.designSystem.R.color.general_instant_job_primary_start
                    }
                )
            )
            // The position is read when the click happens, not captured in bind, so it stays right
            // after rows move. NO_POSITION, a row that is leaving the list, is dropped.
            binding.root.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(bindingAdapterPosition)
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SalaryTypeViewModel.SalaryModel>() {
            // Rows are matched by item.no, so two options with the same no count as one item.
            // Content uses data-class equality, so a change in selected alone rebinds the row.
            override fun areItemsTheSame(old: SalaryTypeViewModel.SalaryModel, new: SalaryTypeViewModel.SalaryModel) =
                old.item.no == new.item.no
            override fun areContentsTheSame(old: SalaryTypeViewModel.SalaryModel, new: SalaryTypeViewModel.SalaryModel) =
                old == new
        }
    }
}
