/*
 * Shows JobViewData items as cards in a RecyclerView, with ListAdapter and DiffItemCallback
 * working out which rows changed. A full bind goes through ViewHolder.bind, which fills text,
 * salary, tags, icons, click handlers and the read background. When the collect or application-box
 * flag differs, getChangePayload returns a string key and the payload overload of onBindViewHolder
 * re-applies the matching icon from the current item. Colours come in as resource ids, and all
 * three click callbacks are optional.
 */
package dorvovia.app1111.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.newapi.element.Role
import dorvovia.app1111.Data.JobViewData
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ViewJobItemBinding
import dorvovia.app1111.helper.JobViewHelper

/**
 * 職缺清單
 */

class JobAdapter(
    @ColorRes private val workLocationMarkerColor :Int,
    @ColorRes private val workTreatmentTextColor :Int,
    @ColorRes private val readBackgroundColor :Int? = null,
    private val onItemClick : ((jobViewData: JobViewData) -> Unit)? = null,
    private val onJobCollectIconClick: ((JobViewData) -> Unit)? = null,
    private val onApplicationBoxButtonClick: ((JobViewData) -> Unit)? = null,
): ListAdapter<JobViewData, JobAdapter.ViewHolder>(DiffItemCallback()) {

    /**
     * Payload keys shared by getChangePayload and the payload overload of onBindViewHolder; they
     * are matched by string equality, so both sides must use these constants.
     */
    companion object {
        private const val UPDATE_COLLECT_ICON = "update_collect_icon"
        private const val UPDATE_APPLICATION_BOX_BUTTON = "update_application_box"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ViewJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        when {
            payloads.isEmpty() -> {
                super.onBindViewHolder(holder, position, payloads)
            }

            // Only payloads[0] is checked; a value that matches neither key falls through the when
            // with no extra work.
            payloads[0] == UPDATE_COLLECT_ICON -> {
                // getItem reads the adapter's current list, so the icon reflects the new isCollect
                // after the diff.
                val viewData = getItem(position)
                holder.bindCollectIcon(viewData.isCollect)
            }

            payloads[0] == UPDATE_APPLICATION_BOX_BUTTON -> {
                val viewData = getItem(position)
                holder.bindApplicationBoxButton(
                    isAddToApplicationBox = viewData.isAddToApplicationBox,
                    data = viewData,
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // ViewHolder.bind fetches the item by position itself rather than receiving it.
        holder.bind(position)
    }

    /**
     * Inner class so it can reach getItem, the colour ids and the click callbacks of the adapter.
     */
    inner class ViewHolder(val binding: ViewJobItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val context = binding.root.context

            val data = getItem(position)

            binding.jobName.text = data.jobName
            binding.companyName.text = data.companyName

            with(binding.workLocation) {
                text = data.workplace
                // Index 0 is the start drawable; if none is set, tinting is skipped. Setting it
                // back as the only drawable clears any top, end or bottom drawable.
                compoundDrawablesRelative.getOrNull(0)?.let {
                    // SRC_IN keeps the icon's shape and alpha but fills it with the marker colour.
                    it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, workLocationMarkerColor),
                        BlendModeCompat.SRC_IN
                    )
                    setCompoundDrawablesRelative(it, null, null, null)
                }
            }

            binding.workTreatment.text = JobViewHelper.buildSalaryText(
                context,
                data.salary,
                data.salaryCommit,
                workTreatmentTextColor
            )

            JobViewHelper.setTagLayout(
                tagLayout = binding.tagLayout,
                isRemind = data.urgent,
                isRinitiative = data.replyDays,
                isHandpicked = !data.handpickedUrl.isNullOrEmpty(), // 一定要判斷一下 這個可能是null
                isFastOnJob = Role.fromCode(data.role) == Role.FAST_ON_JOB,
                fastOnJobTime = data.fastOnJobTime
            )

            // The full bind uses the same helpers as the payload path, so both draw the icons the
            // same way.
            bindCollectIcon(data.isCollect)

            bindApplicationBoxButton(
                isAddToApplicationBox = data.isAddToApplicationBox,
                data = data
            )

            /**
             * click
             */
            binding.root.setOnClickListener {
                // Click handlers pass the item captured at bind time; with a null callback a click
                // does nothing.
                onItemClick?.invoke(data)
            }

            binding.collectButton.setOnClickListener {
                onJobCollectIconClick?.invoke(data)
            }

            /**
             * readBackgroundColor
             */
            binding.root.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (data.isRead && readBackgroundColor != null) {
                        // Example: isRead true but readBackgroundColor null takes the else branch
                        // and uses R.color.list_background. Every bind sets a colour, so a
                        // recycled card from a read item is reset.
                        readBackgroundColor
                    } else {
                        R.color.list_background
                    }
                )
            )
        }

        /**
         * 應徵夾按鈕
         */
        fun bindApplicationBoxButton(isAddToApplicationBox: Boolean, data: JobViewData) {
            if (isAddToApplicationBox) {
                binding.applicationBoxButton.setImageResource(
                    R.drawable.icon_list_application_box_selected
                )
            } else {
                binding.applicationBoxButton.setImageResource(
                    R.drawable.icon_list_application_box
                )
            }

            // The listener is reassigned on each call, so after a payload update the callback
            // receives the newest JobViewData.
            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClick?.invoke(data)
            }
        }

        /**
         * 收藏職缺icon
         */
        fun bindCollectIcon(isCollect: Boolean) {
            if (isCollect) {
                binding.collectButton.setImageResource(R.drawable.list_heart_selected)
            } else {
                binding.collectButton.setImageResource(R.drawable.list_heart)
            }
        }
    }

    /**
     * Items count as the same row when their jobId matches; contents are compared through
     * JobViewData's equals.
     */
    class DiffItemCallback: DiffUtil.ItemCallback<JobViewData>() {
        override fun areItemsTheSame(oldItem: JobViewData, newItem: JobViewData): Boolean {
            return oldItem.jobId == newItem.jobId
        }

        override fun areContentsTheSame(oldItem: JobViewData, newItem: JobViewData): Boolean {
            return oldItem == newItem
        }

        /**
         * Checks run in order, so when both flags change only UPDATE_COLLECT_ICON is returned.
         */
        override fun getChangePayload(oldItem: JobViewData, newItem: JobViewData): Any? {
            if (oldItem.isCollect != newItem.isCollect) {
                return UPDATE_COLLECT_ICON
            }

            if (oldItem.isAddToApplicationBox != newItem.isAddToApplicationBox) {
                return UPDATE_APPLICATION_BOX_BUTTON
            }

            // Null means no partial payload, so RecyclerView rebinds the row with an empty payload
            // list.
            return null
        }
    }

}
