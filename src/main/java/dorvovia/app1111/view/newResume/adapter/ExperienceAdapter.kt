/*
 * Shows work-experience entries as rows with company, position and date range, in a browse mode or
 * an edit mode. A caller fills it through setDataList, which replaces the whole list and the mode
 * together, and can switch isEditMode later; either way every row is redrawn. Each bind copies the
 * current mode and both callbacks into that row's click listeners, so a callback assigned after
 * rows are bound only reaches those rows once they are bound again.
 */
package dorvovia.app1111.view.newResume.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobPost.WorkDetailInfo
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ItemWorkexperienceBinding
import dorvovia.app1111.helper.ResumeHelper

class ExperienceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<WorkDetailInfo>()

    var isEditMode: Boolean = false
        /**
         * Every row's icon and click behaviour depend on the mode, so any change redraws all rows.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: ((WorkDetailInfo) -> Unit)? = null
    var onDeleteClick: ((WorkDetailInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ExperienceViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        (holder as? ExperienceViewHolder)?.bind(
            item = item,
            isEditMode = isEditMode,
            onItemClick = onItemClick,
            onDeleteClick = onDeleteClick
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(dataList: List<WorkDetailInfo>, isEditMode: Boolean) {
        // Copying the caller's elements into the adapter's own list means later additions or
        // removals on the caller's list do not change the rows shown.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        this.isEditMode = isEditMode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    private class ExperienceViewHolder(
        private val binding: ItemWorkexperienceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Inflating against the parent with attachToRoot false gives the row its layout params
             * while leaving attachment to RecyclerView.
             */
            fun from(parent: ViewGroup): ExperienceViewHolder {
                val binding = ItemWorkexperienceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return ExperienceViewHolder(binding)
            }
        }

        fun bind(
            item: WorkDetailInfo,
            isEditMode: Boolean,
            onItemClick: ((WorkDetailInfo) -> Unit)?,
            onDeleteClick: ((WorkDetailInfo) -> Unit)?
        ) {
            binding.tvCompanyName.text = item.corp_organ
            binding.tvPositionName.text = item.corp_position
            val workExperienceDateText = ResumeHelper.getWorkExperienceDateRangeText(item)
            binding.tvDate.text = workExperienceDateText

            // An empty field hides its view, so, for example, an entry with no position shows only
            // company and date.
            binding.tvCompanyName.isVisible = item.corp_organ.isNotEmpty()
            binding.tvPositionName.isVisible = item.corp_position.isNotEmpty()
            binding.tvDate.isVisible = workExperienceDateText.isNotEmpty()

            // Edit mode shows the trash icon with its own colours by clearing the tint; browse
            // mode shows the arrow tinted with the resource colour.
            if (isEditMode) {
                binding.imgIcon.setImageResource(R.drawable.icon_control_16_trash)
                binding.imgIcon.imageTintList = null
            } else {
                binding.imgIcon.setImageResource(R.drawable.icon_16_arrow_gray_right)
                binding.imgIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context, R.color.core_resume_work_experience_item_arrow_icon
                    )
                )
            }
            // The icon deletes in edit mode and opens the entry in browse mode.
            binding.imgIcon.setOnClickListener {
                if (isEditMode) onDeleteClick?.invoke(item)
                else onItemClick?.invoke(item)
            }
            // The row body opens the entry only in browse mode, so in edit mode only the icon
            // reacts and tapping the row itself never deletes.
            itemView.setOnClickListener {
                if (!isEditMode) onItemClick?.invoke(item)
            }
        }
    }
}
