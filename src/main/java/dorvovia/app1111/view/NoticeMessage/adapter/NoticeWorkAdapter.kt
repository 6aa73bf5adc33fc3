/*
 * Lists subscription notices under sticky group headers, where each item's type picks its group
 * name. A header shows on the first item of each run of equal names. Headers come from comparing
 * neighbours, so a group split across the list gets a header at each run. Binding fills the title
 * and a date label and colours the row by its read flag. A click marks the item read, recolours
 * the row at once and passes the item to the caller's callback.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.SubscribeData
import core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.NoticeWordItemBinding
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoticeWorkAdapter(
    private val subscribeList: List<SubscribeData>,
    private val onItemClick: (SubscribeData) -> Unit
) : StickyViewAdapter() {

    inner class ViewHolder(val binding: NoticeWordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SubscribeData): NoticeWordItemBinding {
            val context = itemView.context
            return binding.apply {
                this.context.text = data.title
                time.text = getTime(data.updateTime)
                // Shows the group title row only on header items. For example, types AJNP, AJNP,
                // other give headers at positions 0 and 2.
                if (bindingAdapterPosition == 0 || isItemHeader(bindingAdapterPosition)) {
                    titleView.isVisible = true
                    titleText.text = getGroupName(bindingAdapterPosition)
                }
                else {
                    titleView.isVisible = false
                }

                // The background is reset from isRead on every bind, so a recycled row doesn't
                // keep the previous item's colour.
                itemLayout.setBackgroundColor(ContextCompat.getColor(context, if(data.isRead)dorvovia.app1111.R.color.read_background else dorvovia.app1111.R.color.white))
                itemLayout.setOnClickListener {
                    // Marks the shared item itself as read, so later binds keep the read colour.
                    // The colour is set directly here because no change is notified to the
                    // adapter.
                    data.isRead = true
                    itemLayout.setBackgroundColor(
                            ContextCompat.getColor(context,
                                dorvovia.app1111.R.color.read_background)
                    )
                    onItemClick(data)
                }
            }
        }

        private fun getTime(time: String): String {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val current = Date()
            // A string that fails to parse as yyyy-MM-dd gives null, and the row then shows an
            // empty time label.
            val startDate: Date? = runCatching { dateFormat.parse(time) }.getOrNull()
            if(startDate == null) {
                return ""
            }
            val gap = getGapCount(startDate, current)
            // A gap below 1 shows the translated today text. Otherwise the original string is
            // returned as it came, not reformatted.
            return if(gap < 1) LanguageHelper.INSTANCE.getTranslatedText(R.string.g_today) else time
        }

    }

    override fun isItemHeader(position: Int): Boolean {
        // Positions outside the list are never headers, and position 0 always is. Any other
        // position is a header when its group name differs from the one before it.
        if (position !in subscribeList.indices) return false
        if (position == 0) return true
        return getGroupName(position-1)!=getGroupName(position)
    }

    override fun getGroupName(position: Int): String {
        // Only items whose type equals "AJNP" get the new-job group name. Every other type falls
        // into the match group.
        return if(subscribeList[position].type == "AJNP") {
            LanguageHelper.INSTANCE.getTranslatedText(R.string.setting_newJobNotification)
        }
        else {
            LanguageHelper.INSTANCE.getTranslatedText(R.string.setting_matchNotification)
        }
    }

    override fun getItemCount() = subscribeList.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NoticeWordItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ViewHolder -> {
                viewHolder.bind(subscribeList[position])
            }
        }
    }
}
