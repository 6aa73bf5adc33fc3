/*
 * Shows delivery entries as cards that are either a collapsed stack, with each card overlapping
 * the one before it, or a flat expanded list. A ListAdapter with DiffCallback decides which rows
 * change on a new list. Each bind derives a stack position from itemCount and the row index, and
 * that position sets the colour, negative top margin, side inset and elevation. Only the front
 * four cards stay visible when collapsed. toggleExpand flips the mode and rebinds every row.
 */
package dorvovia.app1111.view.Application.Adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.PositionItemBinding
import kotlin.math.max
import kotlin.math.min

class PositionAdapter(
    private var isExpanded: Boolean = false
): ListAdapter<DeliveryData, PositionAdapter.ViewHolder>(DiffCallback()) {
    inner class ViewHolder(private val binding: PositionItemBinding): RecyclerView.ViewHolder(binding.root) {
        val rootView: CardView = binding.root
        val context: Context = rootView.context
        private var animator: ValueAnimator? = null
        fun bind(data: DeliveryData) {
            // Counts from the end of the list, so the last row is 1, the front of the stack. For
            // example, with 5 items, rows 0 to 4 get positions 5, 4, 3, 2, 1.
            val position = itemCount - bindingAdapterPosition//堆疊順序
            //設定職稱
            binding.positionText.text = data.jobName
            //設定工作位置與薪水
            binding.companyText.text = data.companyName
            binding.workLocation.text = getSalaryText(context, data)

            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams

            // Expanded cards are all white. Collapsed cards are tinted by stack position 1 to 4,
            // and no branch matches 5 or more, so those cards keep their current colour.
            when {
                isExpanded -> {
                    binding.root.setCardBackgroundColor(
                        ContextCompat.getColor(context,
                        R.color.white)
                    )
                }
                position == 1 -> {
                    binding.root.setCardBackgroundColor(ContextCompat.getColor(context,
                        R.color.white))
                }
                position == 2 -> {
                    binding.root.setCardBackgroundColor( ContextCompat.getColor(context, R.color.blue_color))
                }
                position == 3 -> {
                    binding.root.setCardBackgroundColor(Color.parseColor("#a6dbda"))
                }
                position == 4 -> {
                    binding.root.setCardBackgroundColor(Color.parseColor("#d9eceb"))
                }
            }

            // 處理 marginTop
            if (isExpanded) {
                params.topMargin = 10
                binding.root.layoutParams = params
            } else {
                // The negative top margin pulls each card up over the previous one; row 0 keeps 0.
                // For example, a card at stack position 3 overlaps by 95 dp, while positions 4 and
                // above overlap by 100 dp.
                val pxBottom = if (position < 4) Utils.dpToPx(95) else Utils.dpToPx(100)
                params.topMargin = if (bindingAdapterPosition > 0) -pxBottom else 0
                binding.root.layoutParams = params
            }

            // 處理 marginHorizontal + elevation
            if (isExpanded) {
                itemView.visibility = View.VISIBLE
                params.marginStart = 0
                params.marginEnd = 0
                rootView.cardElevation = 8f
            } else {
                // rootView is the same view as itemView, so a card hidden in the else branch is
                // made visible again here or in the expanded branch when recycled.
                if (position <= 4) {
                    itemView.visibility = View.VISIBLE
                    // Cards further back get narrower and lower. Position 1 gets a 5 dp inset and
                    // elevation 10, position 2 gets 10 dp and 5, and position 4 gets 20 dp and
                    // 2.5.
                    val margin = Utils.dpToPx((min(position, 4) * 5))
                    params.marginStart = margin
                    params.marginEnd = margin
                    rootView.cardElevation = 10f / max(position, 1)
                } else {
                    // 隱藏超出前 4 個的項目
                    rootView.visibility = View.GONE
                }
            }
        }



        private fun getSalaryText(context: Context, jobData: DeliveryData): CharSequence {
            val salary = jobData.salary
            // Gives "workplace | salary". The span covers the last occurrence of salary in that
            // text, so the salary segment is coloured even if the workplace contains it.
            val salaryText = listOf(jobData.workplace, salary).joinToString(" | ")
            // For example, workplace "Taipei" and salary "30000" give "Taipei | 30000", so start
            // is 9 and characters 9 to 14 are coloured.
            val start = salaryText.lastIndexOf(salary, ignoreCase = false)

            val spannableString = SpannableString(salaryText)
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.blue_color)),
                start,
                start + jobData.salary.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PositionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // Stack order depends on itemCount, so every row is rebound when the list changes.
    override fun onCurrentListChanged(previousList: MutableList<DeliveryData>, currentList: MutableList<DeliveryData>) {
        super.onCurrentListChanged(previousList, currentList)
        notifyItemRangeChanged(0, currentList.size)
    }

    //對於每個item的data進行比較(onBindViewHolder)，避免每次都需要rebind
    class DiffCallback: DiffUtil.ItemCallback<DeliveryData>() {
        /**
         * Rows are matched by jobId, so an entry with a changed jobId counts as removed and
         * re-added, not updated.
         */
        override fun areItemsTheSame(oldItem: DeliveryData, newItem: DeliveryData): Boolean {
            return oldItem.jobId == newItem.jobId
        }

        override fun areContentsTheSame(oldItem: DeliveryData, newItem: DeliveryData): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Flipping the mode does not change the list, so DiffUtil would report nothing; every row is
     * notified so that colours, margins and visibility are recomputed.
     */
    fun toggleExpand() {
        isExpanded = !isExpanded
        notifyItemRangeChanged(0, itemCount)//刷新所有item
    }

}
