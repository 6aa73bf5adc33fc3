/*
 * Shows similar jobs as cards through a ListAdapter, so callers push new lists with submitList and
 * DiffItemCallback works out which rows changed. Rows are matched by job_id. A row whose only
 * change is the collect flag or the application box flag gets a string payload, and the payload
 * overload of onBindViewHolder then also refreshes that icon. A full bind fills text, tints and
 * background from the item and the constructor colors, picking some colors by the current AppMode.
 * Card, heart and application box clicks are forwarded to the constructor callbacks.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.ViewSimilarJobItemBinding
import dorvovia.app1111.helper.AppModeHelper

/**
 * 工作明細的類似工作 adapter
 *
 * @param primaryColor 用來設定 job_card 文字/圖示顏色
 * @param readBackgroundColor job_card 已讀後的背景顏色。若為 null 則使用一般白色背景
 */
class SimilarJobAdapter(
    @ColorInt
    private val primaryColor: Int,
    @ColorInt
    private val readBackgroundColor: Int? = null,
    private val onItemClick: (position: Int, jobId: String) -> Unit,
    private val onJobCollectIconClickListener: OnJobCollectIconClickListener? = null,
    private val onApplicationBoxButtonClickListener: OnApplicationBoxButtonClickListener? = null,
) :
    ListAdapter<SimilarJobViewData, SimilarJobAdapter.ViewHolder>(DiffItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewSimilarJobItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The base implementation of this overload calls the two-argument onBindViewHolder, so the
     * whole card is bound through it. A non-empty payload list then also refreshes one icon from
     * the current item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read, and an unknown value updates nothing beyond the full
            // bind.
            when (payloads[0]) {
                UPDATE_COLLECT_ICON -> {
                    holder.bindCollectIcon(getItem(position).isCollect)
                }
                UPDATE_APPLICATION_BOX_BUTTON -> {
                    holder.bindApplicationBoxButton(getItem(position).isAddToApplicationBox, getItem(position))
                }
            }
        }
    }

    inner class ViewHolder(val binding: ViewSimilarJobItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * position is captured at bind time, so the card click reports that value, while the
         * application box click reads bindingAdapterPosition at click time.
         */
        fun bind(position: Int) {
            val item = getItem(position)
            val similarJob = item.similarJobData

            binding.jobName.text = similarJob.job_name
            binding.companyName.text = similarJob.corp_name

            // work location
            binding.workLocation.apply {
                text = similarJob.area
                // Only the start drawable, if any, is tinted with primaryColor using SRC_IN, which
                // keeps its shape and replaces its colour. The call below also clears the top, end
                // and bottom drawables.
                compoundDrawablesRelative
                    .getOrNull(0)
                    ?.apply {
                        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            primaryColor,
                            BlendModeCompat.SRC_IN,
                        )
                        setCompoundDrawablesRelative(this,null, null, null)
                    }
            }

            // work treatment
            binding.workTreatment.apply {
                text = similarJob.salary
                // Every app mode except FAST_ON_JOB shows the salary in primaryColor, while
                // FAST_ON_JOB uses a fixed colour resource.
                setTextColor(
                    when (AppModeHelper.getAppMode()) {
                        AppMode.FULL_TIME,
                        AppMode.PART_TIME,
                        AppMode.NONE,
                        -> primaryColor
                        AppMode.FAST_ON_JOB -> ContextCompat.getColor(
                            context,
                            R.color.core_job_card_work_treatment_text,
                        )
                    },
                )
            }

            // collect bookmark icon
            bindCollectIcon(item.isCollect)

            // application box icon
            bindApplicationBoxButton(item.isAddToApplicationBox, item)

            // root card
            binding.root.setOnClickListener {
                onItemClick(position, similarJob.job_id)
            }

            // collect button
            binding.collectButton.setOnClickListener{
                onJobCollectIconClickListener?.onJobCollectIconClick(position, item)
            }

            binding.root.apply {
                // A read job gets readBackgroundColor only when one was given. Every other case,
                // whether unread or with a null colour, falls back to white, which also resets
                // recycled cards.
                setCardBackgroundColor(
                    if (item.isRead && readBackgroundColor != null) {
                        readBackgroundColor
                    } else {
                        ContextCompat.getColor(context, R.color.white)
                    },
                )
            }
        }

        fun bindCollectIcon(isCollect: Boolean) {
            binding.collectButton.setImageResource(
                if (isCollect) {
                    R.drawable.list_heart_selected
                } else {
                    R.drawable.list_heart
                },
            )
        }

        fun bindApplicationBoxButton(
            isAddToApplicationBox: Boolean,
            data: SimilarJobViewData,
        ) {
            binding.applicationBoxButton.apply {
                // The selected icon is tinted by the same AppMode rule as the salary text.
                // Clearing imageTintList for the unselected icon removes any tint left over from a
                // recycled row.
                if (isAddToApplicationBox) {
                    setImageResource(R.drawable.icon_list_application_box_selected)
                    imageTintList = ColorStateList.valueOf(
                        when (AppModeHelper.getAppMode()) {
                            AppMode.FULL_TIME,
                            AppMode.PART_TIME,
                            AppMode.NONE,
                            -> primaryColor
                            AppMode.FAST_ON_JOB -> ContextCompat.getColor(
                                context,
                                R.color.core_job_card_application_box_icon,
                            )
                        },
                    )
                } else {
                    setImageResource(R.drawable.icon_list_application_box)
                    imageTintList = null
                }

                // The listener is set again on each payload update, so the callback receives the
                // item from the latest bind.
                setOnClickListener {
                    onApplicationBoxButtonClickListener?.onApplicationBoxButtonClick(
                        bindingAdapterPosition,
                        data,
                    )
                }
            }
        }
    }

    /**
     * 收藏圖示被點擊時的監聽器
     */
    interface OnJobCollectIconClickListener {
        fun onJobCollectIconClick(similarJobPosition: Int, similarJobViewData: SimilarJobViewData)
    }

    /**
     * 應徵箱按鈕被點擊時的監聽器
     */
    interface OnApplicationBoxButtonClickListener {
        fun onApplicationBoxButtonClick(similarJobPosition: Int, similarJobViewData: SimilarJobViewData)
    }

    class DiffItemCallback : DiffUtil.ItemCallback<SimilarJobViewData>() {
        override fun areItemsTheSame(oldItem: SimilarJobViewData, newItem: SimilarJobViewData): Boolean {
            // job_id identifies a row across lists, so an edited job keeps its row and is animated
            // as a change rather than a remove and insert.
            return oldItem.similarJobData.job_id == newItem.similarJobData.job_id
        }

        override fun areContentsTheSame(oldItem: SimilarJobViewData, newItem: SimilarJobViewData): Boolean {
            // Relies on SimilarJobViewData equality, so any difference marks the row as changed
            // and leads to getChangePayload.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: SimilarJobViewData, newItem: SimilarJobViewData): Any? {
            // The checks run in order, so when both flags differ the collect payload wins.
            // Returning null for any other difference makes RecyclerView rebind the row with an
            // empty payload list.
            return when {
                oldItem.isCollect != newItem.isCollect -> UPDATE_COLLECT_ICON
                oldItem.isAddToApplicationBox != newItem.isAddToApplicationBox -> UPDATE_APPLICATION_BOX_BUTTON
                else -> null
            }
        }
    }

    companion object {
        /**
         * These payload tokens are matched by value in the when of onBindViewHolder.
         */
        private const val UPDATE_COLLECT_ICON = "update_collect_icon"
        private const val UPDATE_APPLICATION_BOX_BUTTON = "update_application_box"
    }
}
