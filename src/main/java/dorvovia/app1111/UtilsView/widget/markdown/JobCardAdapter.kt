/*
 * Keeps its own mutable copy of the job cards and shows either all of them or, while collapsed,
 * the first limitVisible. hasMore drives both itemCount and whether the last visible row shows the
 * "more jobs" button. Tapping that button sets isExpanded to true, rebinds every row and reports
 * through onMoreJobClick. Nothing in the adapter collapses the list again. The application-box
 * label is read from ApplicationBoxDataHolder at bind time, so updateItem has to be called after
 * the box changes.
 */
package dorvovia.app1111.UtilsView.widget.markdown

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.inflateBinding
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel

import dorvovia.app1111.R
import dorvovia.app1111.databinding.ItemMarkdownJobCardBinding
import dorvovia.app1111.holder.ApplicationBoxDataHolder

/**
 * The job cards of a (JobList) block in a markdown message. Collapsed, only the first
 * [limitVisible] cards show, with a "more jobs" row under the last one; expanding shows them all.
 * Each card opens the job, applies for it, or adds it to / removes it from the application box;
 * the box button reads its state from ApplicationBoxDataHolder.
 */
class JobCardAdapter(
    private var isExpanded: Boolean,
    private val limitVisible: Int
) : RecyclerView.Adapter<JobCardAdapter.JobCardViewHolder>() {

    private val jobCards = mutableListOf<AIAssistantReceiveMessageModel.JobCard>()
    private var onJobCardClick: ((AIAssistantReceiveMessageModel.JobCard) -> Unit)? = null
    private var onJobCardApplicationBox: ((AIAssistantReceiveMessageModel.JobCard) -> Unit)? = null
    private var onJobCardApplyJob: ((AIAssistantReceiveMessageModel.JobCard) -> Unit)? = null
    private var onMoreJobClick: (() -> Unit)? = null

    /**
     * The cards are copied into jobCards, so later changes to the caller's list do not reach the
     * adapter. The whole list is then rebound.
     */
    fun setData(list: List<AIAssistantReceiveMessageModel.JobCard>) {
        jobCards.clear()
        jobCards.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnJobCardClick(listener: (AIAssistantReceiveMessageModel.JobCard) -> Unit) {
        onJobCardClick = listener
    }

    fun setOnJobCardApplicationBox(listener: (AIAssistantReceiveMessageModel.JobCard) -> Unit) {
        onJobCardApplicationBox = listener
    }

    fun setOnJobCardApplyJob(listener: (AIAssistantReceiveMessageModel.JobCard) -> Unit) {
        onJobCardApplyJob = listener
    }

    fun setOnMoreJobClick(listener: () -> Unit) {
        onMoreJobClick = listener
    }

    /** Redraws the card of [jobId], e.g. after it was added to or removed from the application box. */
    fun updateItem(jobId: String) {
        // An index outside the shown range is ignored. That covers -1 for an unknown id and cards
        // hidden while collapsed; for example, with limit 3, the card at index 4 is not notified.
        val index = jobCards.indexOfFirst { it.jobId == jobId }
        if (index in 0 until itemCount) notifyItemChanged(index)
    }

    /**
     * For example, collapsed with limitVisible 3: five cards give true and three cards give false.
     */
    private fun hasMore(): Boolean = !isExpanded && jobCards.size > limitVisible

    /**
     * coerceAtLeast keeps the count from going negative; a collapsed list with limitVisible -1
     * shows 0 rows.
     */
    override fun getItemCount(): Int = if (hasMore()) limitVisible.coerceAtLeast(0) else jobCards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobCardViewHolder =
        JobCardViewHolder(parent.inflateBinding(ItemMarkdownJobCardBinding::inflate))

    override fun onBindViewHolder(holder: JobCardViewHolder, position: Int) {
        val jobCard = jobCards[position]
        with(holder.binding) {
            val context = root.context
            tvJobName.text = jobCard.jobName.orEmpty()
            tvCompanyName.text = jobCard.organName.orEmpty()
            // Null and blank parts are dropped; for example, city1 "A", city2 null and salary ""
            // give "A".
            tvAreaAndSalary.text = listOfNotNull(jobCard.city1, jobCard.city2, jobCard.salary)
                .filter { it.isNotBlank() }
                .joinToString(" | ")
            tvPrimary.text = context.getString(R.string.apply_applyForJob)
            // jobId is parsed as an Int, and a non-numeric id passes null to containsJobId.
            val isInApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(jobCard.jobId.toIntOrNull())
            tvSecondary.text = context.getString(
                if (isInApplicationBox) R.string.detailJob_AlreadyAddedApplyBox else R.string.g_applyBox
            )
            cardRoot.setOnClickListener { onJobCardClick?.invoke(jobCard) }
            cardPrimary.setOnClickListener { onJobCardApplyJob?.invoke(jobCard) }
            cardSecondary.setOnClickListener { onJobCardApplicationBox?.invoke(jobCard) }

            // For example, with five cards and limit 3, only position 2 shows the row. It is set
            // on every bind so that recycled views do not keep it.
            val showMore = hasMore() && position == itemCount - 1
            tvMoreJob.isVisible = showMore
            tvMoreJob.text = context.getString(R.string.apply_expandAllPositions)
            tvMoreJob.setOnClickListener {
                // The flag is set before the notify, so the rebind sees hasMore as false and every
                // card.
                isExpanded = true
                notifyDataSetChanged()
                onMoreJobClick?.invoke()
            }
        }
    }

    class JobCardViewHolder(val binding: ItemMarkdownJobCardBinding) : RecyclerView.ViewHolder(binding.root)
}
