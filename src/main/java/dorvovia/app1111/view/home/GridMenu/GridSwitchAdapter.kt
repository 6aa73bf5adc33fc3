/*
 * Shows a grid of menu entries, each with an image, a translated title and an optional badge or
 * hint whose visibility depends on preference flags and saved favorite counts. setDataList
 * replaces the whole list and redraws it. onCreateViewHolder inflates a row, and onBindViewHolder
 * hands the item and the current onItemClick to bind. Badge state and the click callback are read
 * only during bind, so changes to PreferenceHelper or onItemClick appear on a row only after it is
 * bound again.
 */
package dorvovia.app1111.view.home.GridMenu

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ItemGridSwitchBinding
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.JobCollectHelper

class GridSwitchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Captured by each row when it binds, so rows bound before this is set keep the earlier
     * callback, or none, until they rebind.
     */
    var onItemClick: ((GridMenuData) -> Unit)? = null

    /**
     * setDataList copies entries in here, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val dataList = arrayListOf<GridMenuData>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // onCreateViewHolder only creates GridSwitchViewHolder, so this check passes for every
        // row.
        if (holder is GridSwitchViewHolder) {
            holder.bind(data, onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GridSwitchViewHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<GridMenuData>) {
        dataList.clear()
        dataList.addAll(list)
        // Refreshes every row without diffing, so all visible rows rebind and read badge state
        // again.
        notifyDataSetChanged()
    }

    private class GridSwitchViewHolder(
        private val binding: ItemGridSwitchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): GridSwitchViewHolder {
                val binding = ItemGridSwitchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return GridSwitchViewHolder(binding)
            }
        }

        fun bind(
            item: GridMenuData,
            itemClick: ((GridMenuData) -> Unit)?
        ) {
            binding.imgGridMenu.setImageResource(item.imageRes)
            binding.tvGridMenu.text = LanguageHelper.INSTANCE.getTranslatedText(item.titleRes)
            binding.tvNowExperience.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.home_experienceNow)
            // Both markers are reset first because rows are recycled, and each branch below turns
            // on only what its entry needs.
            binding.imgNotify.visibility = View.GONE
            binding.tvNowExperience.visibility = View.GONE

            // Matches on the title resource rather than the id, so any entry sharing one of these
            // titles gets the same badge logic.
            when (item.titleRes) {
                R.string.home_jobAlert -> {
                    binding.imgNotify.visibility = if (PreferenceHelper.newJobMatchNotify) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                R.string.home_eventNotifications -> {
                    binding.imgNotify.visibility = if (PreferenceHelper.newActBadgeCount > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                R.string.home_systemAnnouncements -> {
                    binding.imgNotify.visibility = if (PreferenceHelper.newSystemBadgeCount > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                // The hint appears only while no quick job search has been saved.
                R.string.home_quickMatch -> {
                    binding.tvNowExperience.visibility = if (
                        PreferenceHelper.getQuickJobSearch().isEmpty()
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                R.string.home_myInterviews -> {
                    binding.imgNotify.visibility = if (PreferenceHelper.newInterviewNotify) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                // The branch sets no imgNotify or tvNowExperience visibility, so both stay
                // hidden as set above.
                R.string.home_myFavorites -> {
                    // 取得本地收藏數量，這裡包含所有職缺、公司的收藏
                    val collectCount = JobCollectHelper.INSTANCE.collectJobIds.size + CompanyCollectHelper.INSTANCE.collectCompanyIds.size

                    if (collectCount > 0) {
                        val string = SpannableStringBuilder()
                        string.append(LanguageHelper.INSTANCE.getTranslatedText(item.titleRes)) // 收藏
                        val bold = StyleSpan(Typeface.BOLD)
                        val start = string.length
                        // The count becomes an Int or the text "999+": 42 gives " (42)", and 1000
                        // or more gives " (999+)".
                        val count = collectCount.takeIf { it < 1000 } ?: "999+"
                        string.append(" ($count)")
                        // The bold span starts after the plain title and covers the space, the
                        // brackets and the number.
                        string.setSpan(bold, start, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        // With a count of zero this is skipped, and the plain translated title set
                        // earlier stays.
                        binding.tvGridMenu.text = SpannedString(string)
                    }
                }

                else -> {
                    // Entries that match no branch show neither the badge nor the hint.
                    binding.imgNotify.visibility = View.GONE
                    binding.tvNowExperience.visibility = View.GONE
                }
            }

            // The listener is replaced on every bind, so a tap reports the item currently shown in
            // this recycled row.
            binding.root.setOnClickListener { itemClick?.invoke(item) }
        }
    }
}
