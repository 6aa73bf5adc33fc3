/*
 * Lists job postings as cards, with an optional trailing footer row that drives paging. The item
 * count is the job list size plus mNextFlag (0 or 1), and any position past the job list is drawn
 * by LoadingViewHolder. Binding the footer either asks OnJobListHandle to load more or, after
 * setNextError(true), shows a retry view whose tap clears the error and calls onErrorClickHandle.
 * Card taps, favorite toggles and the application-box button are forwarded with the bound position
 * and its JobData, and isItemHeader and getGroupName group consecutive rows by postTime.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.JobData
import com.lorderel.newapi.element.Role
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ListCollectJobItemBinding
import dorvovia.app1111.helper.JobViewHelper

class OtherJobAdapter(
    private val mContext: Context,
    private val mJobDataList: ArrayList<JobData>,
    private val mHandle: OnJobListHandle?,
    private val applicationBoxButtonClicked: (Int, JobData) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used only for the footer layout; job cards inflate from the parent's context instead.
     */
    private val mInflater: LayoutInflater
    private var mNextFlag = 0
        set
    private var isNextError = false

    init {
        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The adapter starts without a footer row until the caller turns paging on.
        setNextFlag(false)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only an empty payload list leads to the full bind through the two-argument overload.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that is not a JobViewHolder is cast to LoadingViewHolder, matching the two
        // view types that onCreateViewHolder creates.
        when (holder) {
            is JobViewHolder -> onItemBindViewHolder(holder, position)
            else -> onLoadingBindViewHolder(
                holder as LoadingViewHolder,
                position
            )
        }
    }

    private inner class JobViewHolder(val binding: ListCollectJobItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        fun bind(position: Int) {
            val data = mJobDataList[position]

            binding.jobName.text = data.position
            binding.companyName.text = data.companyName
            binding.workLocation.text = data.district
            binding.workTreatment.text =
                JobViewHelper.buildSalaryText(context, data.salary, data.salaryCommit, R.color.blue_color)

            // 處理日期
            val timestamp = JobViewHelper.stringToTimestamp(data.postTime, "yyyy-MM-dd")
            // If postTime does not parse as "yyyy-MM-dd", the date text is cleared.
            binding.date.text = ""
            timestamp?.let {
                binding.date.text =
                    JobViewHelper.timestampToFormattedDate(it, "yyyy/MM/dd", context.getString(R.string.today))
            }

            // 設置標籤顯示
            JobViewHelper.setTagLayout(
                tagLayout = binding.tagLayout,
                isRemind = data.isRemind,
                isRinitiative = data.isRinitiative,
                isHandpicked = !data.handpickedUrl.isNullOrEmpty(),
                isFastOnJob = Role.fromCode(data.role) == Role.FAST_ON_JOB,
                fastOnJobTime = data.fastOnJobTime
            )

            // Rows already read get list_read_background and all others get white; both branches
            // are set because recycled holders keep their previous color.
            binding.root.setCardBackgroundColor(ContextCompat.getColor(context, if (data.isRead) R.color.list_read_background else R.color.white))
            binding.collectButton.setImageResource(if (data.isCollected) R.drawable.list_heart_selected else R.drawable.list_heart)
            binding.root.setOnClickListener {
                mHandle!!.onClickJobItem(position, data)
            }

            // The scale animation plays only when a handler is present, right after the click is
            // forwarded.
            binding.collectButton.setOnClickListener {
                if (mHandle != null) {
                    mHandle.onClickCollect(position, data)
                    val animation =
                        AnimationUtils.loadAnimation(mContext, R.anim.collect_click) as ScaleAnimation
                    binding.collectButton.startAnimation(animation)
                }
            }
            // 投遞紀錄按鈕
            if (data.isDeliverFolder) binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
            else binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
            binding.applicationBoxButton.setOnClickListener {
                applicationBoxButtonClicked.invoke(position, data)
            }
        }
    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    private fun onItemBindViewHolder(holder: JobViewHolder, position: Int) {
        holder.bind(position)
    }

    private inner class LoadingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mainLayout: FrameLayout = itemView.findViewById(R.id.mainLayout)
        var nextLayout: ViewGroup = itemView.findViewById(R.id.nextLayout)
        var errorLayout: ViewGroup = itemView.findViewById(R.id.errorLayout)
    }

    private fun onLoadingBindViewHolder(holder: LoadingViewHolder, position: Int) {
        // Each bind of the footer outside the error state calls onLoadMoreLHandle, so scrolling
        // the footer into view is what requests the next page.
        if (isNextError) {
            holder.nextLayout.visibility = View.GONE
            holder.errorLayout.visibility = View.VISIBLE
            holder.errorLayout.setOnClickListener {
                // Only the flag is cleared here; the footer keeps showing the error view until it
                // is bound again.
                isNextError = false
                mHandle?.onErrorClickHandle()
            }
        } else {
            holder.nextLayout.visibility = View.VISIBLE
            holder.errorLayout.visibility = View.GONE
            mHandle?.onLoadMoreLHandle()
        }
    }

    /**
     * Returns the raw postTime that serves as the grouping key; it is valid only for job
     * positions, not for the footer.
     */
    fun getGroupName(position: Int): String {
        val data = mJobDataList[position]
        return data.postTime
    }

    /**
     * With 10 jobs and the footer enabled, the count is 11 and position 10 is the footer.
     */
    override fun getItemCount(): Int {
        return mJobDataList.size + mNextFlag
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            (position < mJobDataList.size) -> TYPE_DATA
            else -> TYPE_LOADING
        }
    }

    /**
     * A position starts a group when it is the first row or when its postTime differs from the row
     * before it, so postTimes A, A, B mark positions 0 and 2. The footer position is never a
     * header.
     */
    fun isItemHeader(position: Int): Boolean {
        return when (position) {
            0 -> true
            in 1 until mJobDataList.size -> mJobDataList[position - 1].postTime != mJobDataList[position].postTime
            else -> false
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        if (viewType == TYPE_DATA) {
            val binding = ListCollectJobItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return JobViewHolder(binding)
        } else {
            // One footer layout holds both nextLayout and errorLayout, and binding switches which
            // one is visible.
            val view = mInflater.inflate(R.layout.list_error_item, viewGroup, false)
            return LoadingViewHolder(view)
        }
    }

    /**
     * Neither setter notifies the adapter, so the change appears only after the caller triggers a
     * rebind or a change notification.
     */
    fun setNextError(isError: Boolean) {
        isNextError = isError
    }

    fun setNextFlag(flag: Boolean) {
        mNextFlag = when (flag) {
            true -> 1
            else -> 0
        }
    }

    companion object {
        private const val TYPE_DATA = 0
        private const val TYPE_LOADING = 1
    }
}
