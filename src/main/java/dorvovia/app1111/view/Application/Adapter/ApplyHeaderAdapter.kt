/*
 * Supplies a RecyclerView with one header row whose hint text is partly colored by the given
 * AppMode. The color resource is chosen once, when the adapter is built, and reused on every bind.
 * The adapter keeps no other state, so it works as a fixed single-row header.
 */
package dorvovia.app1111.view.Application.Adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.R

import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.databinding.ItemApplyHeaderBinding

class ApplyHeaderAdapter(
    val appMode: AppMode,
) : RecyclerView.Adapter<ApplyHeaderAdapter.HeaderViewHolder>() {

    inner class HeaderViewHolder(binding: ItemApplyHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val similarHintText: TextView = binding.similarHintText
    }

    /**
     * FULL_TIME and NONE share blue_color, while PART_TIME and FAST_ON_JOB each get their own
     * primary color.
     */
    @ColorRes
    private val primaryColorRes: Int = when (appMode) {
        AppMode.FULL_TIME -> R.color.blue_color
        AppMode.PART_TIME -> R.color.part_time_blue_color
        AppMode.FAST_ON_JOB -> R.color.core_fast_on_job_primary
        AppMode.NONE -> R.color.blue_color
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val context = holder.itemView.context
        val similarHintText = SpannableString(context.getString(core_lib.R.string.apply_selectInterestedJobsToApply)).apply {
            // The span end is exclusive, so the characters at indices 14 to 17 (four characters)
            // take the color. The resource text must be at least 18 characters long, or setSpan
            // rejects the range.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, primaryColorRes)),
                14,
                18, //被包夾取色存在的位數
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
        }
        holder.similarHintText.text = similarHintText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemApplyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 1
    }
}
