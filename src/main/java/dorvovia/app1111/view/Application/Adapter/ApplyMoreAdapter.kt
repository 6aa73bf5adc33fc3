/*
 * Shows job items as cards, each with a checkbox, a heart and an application-box button, themed by
 * AppMode. Items arrive through ListAdapter and are diffed by jobID. The adapter holds no
 * selection state of its own: every toggle goes to the caller through a position-based callback,
 * and a row changes only after the caller submits updated items. Bind resets every listener and
 * tint, because holders are recycled across items in different states.
 */
package dorvovia.app1111.view.Application.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.Data.ApplyMoreItemData
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ViewJobItemBinding
import dorvovia.app1111.helper.AppModeHelper

class ApplyMoreAdapter(
    private val appMode: AppMode,
    private val onItemClickedListener: (position: Int) -> Unit,
    private val onItemCheckedListener: (position: Int, isChecked: Boolean) -> Unit,
    private val onCollectButtonClickedListener: (position: Int, isCollected: Boolean) -> Unit,
    private val onAddToApplicationBoxButtonClickedListener: (position: Int, isCollected: Boolean) -> Unit,
) : ListAdapter<ApplyMoreItemData, ApplyMoreAdapter.JobViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows are matched by jobID, and a matched row is rebound only when equals on the whole
         * item reports a difference.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ApplyMoreItemData>() {
            override fun areItemsTheSame(oldItem: ApplyMoreItemData, newItem: ApplyMoreItemData): Boolean {
                return oldItem.jobID == newItem.jobID
            }

            override fun areContentsTheSame(oldItem: ApplyMoreItemData, newItem: ApplyMoreItemData): Boolean {
                return oldItem == newItem
            }
        }
    }

    @ColorRes
    private val primaryColorRes: Int = when (appMode) {
        AppMode.FULL_TIME -> R.color.blue_color
        AppMode.PART_TIME -> R.color.part_time_blue_color
        AppMode.FAST_ON_JOB -> R.color.core_fast_on_job_primary
        AppMode.NONE -> R.color.blue_color
    }

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        val jobData: ApplyMoreItemData = getItem(position)
        holder.bind(jobData)
        holder.itemView.setOnClickListener {
            // Reads bindingAdapterPosition when clicked, like the checkbox and button callbacks.
            onItemClickedListener(holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val binding = ViewJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JobViewHolder(binding)
    }

    inner class JobViewHolder(private val binding: ViewJobItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context

        fun bind(item: ApplyMoreItemData) {
            // The checkbox tint is rebuilt on every bind from the mode's primary color and the
            // gray checkbox color.
            binding.checkBox.buttonTintList = ResourceMethod.generateCheckedColorStateList(
                ContextCompat.getColor(context, primaryColorRes),
                ContextCompat.getColor(context, R.color.checkbox_gray_color)
            )
            binding.checkBox.visibility = View.VISIBLE
            binding.jobName.text = item.jobName
            binding.companyName.text = item.companyName
            setWorkTreatmentView(binding.workTreatment, item.jobSalary)
            setWorkLocationView(binding.workLocation, item.jobLocation)
            // Detaching the old listener first keeps the isChecked assignment below from firing
            // the previous listener, which would report a change the user never made.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = item.isAdded
            binding.collectButton.setImageResource(when (item.isCollected) {
                true -> R.drawable.list_heart_selected
                else -> R.drawable.list_heart
            })
            // Positions are read when the event fires, not at bind time, so they follow moves made
            // by the diff. bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) once the
            // holder is no longer bound to an item.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                onItemCheckedListener(bindingAdapterPosition, isChecked)
            }
            binding.collectButton.setOnClickListener {
                // Passes the isCollected value captured at bind time, which is the state before
                // the click. The heart stays as it is until the caller submits a changed item.
                onCollectButtonClickedListener(bindingAdapterPosition, item.isCollected)
            }
            binding.applicationBoxButton.apply {
                if (item.isAddToApplicationBox) {
                    setImageResource(R.drawable.icon_list_application_box_selected)
                    // This tint follows the global AppModeHelper.getAppMode(), not the
                    // constructor's appMode. Only FAST_ON_JOB uses a separate icon color; the
                    // other modes use primaryColorRes.
                    val addedIconTintColor = when (AppModeHelper.getAppMode()) {
                        AppMode.FULL_TIME -> primaryColorRes
                        AppMode.PART_TIME -> primaryColorRes
                        AppMode.FAST_ON_JOB -> R.color.core_job_card_application_box_icon
                        AppMode.NONE -> primaryColorRes
                    }
                    imageTintList = ContextCompat.getColorStateList(context, addedIconTintColor)
                } else {
                    setImageResource(R.drawable.icon_list_application_box)
                    // Clearing the tint matters because a recycled holder may still carry the
                    // selected tint from a previous item.
                    imageTintList = null
                }
            }
            binding.applicationBoxButton.setOnClickListener {
                onAddToApplicationBoxButtonClickedListener(bindingAdapterPosition, item.isAddToApplicationBox)
            }
        }
    }

    /**
     * Tints the TextView's compound drawables with the constructor mode's primary color, then sets
     * the text.
     */
    private fun setWorkLocationView(textView: TextView, location: String) {
        TextViewCompat.setCompoundDrawableTintList(
            textView,
            ContextCompat.getColorStateList(textView.context, primaryColorRes),
        )
        textView.text = location
    }

    private fun setWorkTreatmentView(textView: TextView, treatment: String) {
        // Like the application-box icon, this color is picked from the global app mode:
        // FAST_ON_JOB has its own color, and every other mode uses primaryColorRes.
        val treatmentColorRes = when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME -> primaryColorRes
            AppMode.PART_TIME -> primaryColorRes
            AppMode.FAST_ON_JOB -> R.color.core_job_card_work_treatment_text
            AppMode.NONE -> primaryColorRes
        }
        textView.setTextColor(ContextCompat.getColor(textView.context, treatmentColorRes))
        textView.text = treatment
    }

}
