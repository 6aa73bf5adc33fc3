/*
 * Shows a list of past calls in a RecyclerView, one row per CallHistory item. ListAdapter compares
 * old and new lists through DiffCallback, so only changed rows are rebound. onCreateViewHolder
 * inflates a row binding and onBindViewHolder hands the item to HistoryViewHolder.bind. bind fills
 * in the texts, then picks the status colour, dial-icon visibility and status label from the
 * item's subtype, and wires the two click callbacks passed to the constructor.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.DataEnum.CallHistory
import dorvovia.app1111.core_lib.extension.toFormattedString
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.DateMethod
import dorvovia.app1111.databinding.ViewCallHistoryItemBinding

/**
 * onItemClick fires for a tap anywhere on the row, and onCallDetailClick only for a tap on the
 * indicator icon; both receive the row's CallHistory.
 */
class CallHistoryAdapter(
    private val onItemClick: (CallHistory) -> Unit,
    private val onCallDetailClick: (CallHistory) -> Unit
) : ListAdapter<CallHistory, CallHistoryAdapter.HistoryViewHolder>(DiffCallback()) {

    /**
     * Rows with the same id count as the same entry and are rebound in place, but only when equals
     * reports a change, so an unchanged item keeps its view untouched.
     */
    class DiffCallback : DiffUtil.ItemCallback<CallHistory>() {
        override fun areItemsTheSame(oldItem: CallHistory, newItem: CallHistory) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CallHistory, newItem: CallHistory) = oldItem == newItem
    }

    inner class HistoryViewHolder(private val binding: ViewCallHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every row uses this pattern to format callTime for the date column.
         */
        val datePattern = "MM/dd"

        fun bind(data: CallHistory): ViewCallHistoryItemBinding {
            binding.tvJobName.text = data.jobName
            binding.tvCompanyName.text = data.companyName
            binding.tvDate.text = data.callTime.toFormattedString(datePattern)
            binding.ivAvatar.setAvatar(data.companyLogoUrl, data.companyName)

            // This when has no else branch, so it compiles only because its branches cover every
            // CallHistory subtype; a new subtype needs a branch here. Only Answered and Missed
            // show the dial icon, and only Missed uses the danger colour.
            val (colorRes, showDialIcon, statusText) = when (data) {
                is CallHistory.Answered ->
                    Triple(
                        core.designSystem.R.color.general_gray_tertiary,
                        true,
                        buildString {
                            append(getTranslatedText(
                                core_lib.R.string.notification_call_status_incoming
                            ))
                            // With a null duration the row shows just the status label; otherwise
                            // the formatted duration follows it in full-width parentheses.
                            data.callDurationSeconds?.toInt()?.let {
                                append("（${DateMethod.formatDuration(it)}）")
                            }
                        }
                    )
                is CallHistory.Missed ->
                    Triple(
                        core.designSystem.R.color.state_danger,
                        true,
                        getTranslatedText(
                            core_lib.R.string.notification_call_status_missed
                        )
                    )
                is CallHistory.Cancelled ->
                    Triple(
                        core.designSystem.R.color.general_gray_tertiary,
                        false,
                        getTranslatedText(
                            core_lib.R.string.notification_call_status_outgoing
                        ) +
                        "（${getTranslatedText(core_lib.R.string.g_cancel)}）"
                    )
                is CallHistory.Outgoing ->
                    Triple(
                        core.designSystem.R.color.general_gray_tertiary,
                        false,
                        buildString {
                            append(getTranslatedText(
                                core_lib.R.string.notification_call_status_outgoing
                            ))
                            // Outgoing builds its label the same way as Answered, but uses the
                            // outgoing string and hides the dial icon.
                            data.callDurationSeconds?.toInt()?.let {
                                append("（${DateMethod.formatDuration(it)}）")
                            }
                        }
                    )
                is CallHistory.NoResponse ->
                    Triple(
                        core.designSystem.R.color.general_gray_tertiary,
                        false,
                        getTranslatedText(
                            core_lib.R.string.notification_call_status_no_response
                        )
                    )
                is CallHistory.Busy ->
                    Triple(
                        core.designSystem.R.color.general_gray_tertiary,
                        false,
                        getTranslatedText(
                            core_lib.R.string.instantMessage_callStatusBusy
                        )
                    )
            }

            // 設定 dial icon 顯示
            binding.ivPhone.visibility = if (showDialIcon) View.VISIBLE else View.GONE

            // tint handling
            val color = ContextCompat.getColor(itemView.context, colorRes)
            // The icon tint and the status text share one colour, so the icon matches the text
            // even while it is hidden.
            binding.ivPhone.setColorFilter(color)
            binding.tvStatus.setTextColor(color)
            binding.tvStatus.text = statusText

            // item and call detail clicks
            binding.root.setOnClickListener { onItemClick(data) }
            // Holders are recycled, so the listeners are set again on every bind and the lambdas
            // capture the current item rather than one shown earlier.
            binding.ivIndicator.setOnClickListener { onCallDetailClick(data) }
            // onBindViewHolder ignores this returned binding.
            return binding
        }
    }
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ViewCallHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    /**
     * Labels come from the LanguageHelper singleton, not from the context's resources. This lookup
     * runs again each time a row is bound.
     */
    private fun getTranslatedText(@StringRes strRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }
}
