/*
 * Builds the rows of a call history detail screen: a job card first, an alert second, then one row
 * for each call record. updateData turns its inputs into CallHistoryItem entries, marks the first
 * and last call record, and hands the list to ListAdapter, which compares old and new lists with
 * DiffCallback. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the same
 * three view type constants, because binding casts the holder to the class chosen at creation.
 * Clicks go out through the constructor lambdas, and the job card reports its height once through
 * onFirstItemMeasured.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.getDP

import core.designSystem.R

import dorvovia.app1111.Data.CallHistoryJobInfo
import dorvovia.app1111.DataEnum.CallHistory
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.reformatDate
import dorvovia.app1111.core_lib.extension.toFormattedString
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.DateMethod
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ViewCallHistoryDetailAlertBinding
import dorvovia.app1111.databinding.ViewCallHistoryDetailItemBinding
import dorvovia.app1111.databinding.ViewCallHistoryDetailJobBinding

/**
 * onFirstItemMeasured may be null, in which case the height is measured but not reported; the two
 * click lambdas are required.
 */
class CallHistoryDetailAdapter(
    private var onFirstItemMeasured: ((Int) -> Unit)? = null,
    private val onViewJobClick: () -> Unit,
    private val onCallRecordClick: (CallHistory) -> Unit
) : ListAdapter<CallHistoryDetailAdapter.CallHistoryItem, RecyclerView.ViewHolder>(DiffCallback()) {


    /**
     * These constants link getItemViewType to onCreateViewHolder; changing one value without the
     * other makes onBindViewHolder fail on its cast.
     */
    companion object {
        const val VIEW_TYPE_JOB_CARD = 0
        const val VIEW_TYPE_ALERT = 1
        const val VIEW_TYPE_CALL_RECORD = 2
    }

    /**
     * The when has no else branch because CallHistoryItem is sealed, so a new subclass will not
     * compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CallHistoryItem.JobCard -> VIEW_TYPE_JOB_CARD
            is CallHistoryItem.Alert -> VIEW_TYPE_ALERT
            is CallHistoryItem.CallRecord -> VIEW_TYPE_CALL_RECORD
        }
    }

    /**
     * Each cast holds only because onCreateViewHolder built the holder for the type that
     * getItemViewType returned for this position; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is CallHistoryItem.JobCard -> (holder as JobCardViewHolder).bind(item)
            is CallHistoryItem.Alert -> (holder as AlertViewHolder).bind(item)
            is CallHistoryItem.CallRecord -> {
                (holder as CallRecordViewHolder).bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any value other than the job card and alert constants falls through to the call record
        // layout.
        return when (viewType) {
            VIEW_TYPE_JOB_CARD -> JobCardViewHolder(
                ViewCallHistoryDetailJobBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_ALERT -> AlertViewHolder(
                ViewCallHistoryDetailAlertBinding.inflate(inflater, parent, false)
            )

            else -> CallRecordViewHolder(
                ViewCallHistoryDetailItemBinding.inflate(inflater, parent, false)
            )
        }
    }


    // 更新数据
    fun updateData(jobInfo: CallHistoryJobInfo, alertText: String, callRecords: List<CallHistory>) {
        // The list order is fixed: job card at index 0, alert at 1, records from 2 on. With 3
        // records the list has 5 items, flagged (first), (middle), (last); a single record is both
        // first and last; no records leaves only the two header items.
        val newList = mutableListOf<CallHistoryItem>().apply {
            add(CallHistoryItem.JobCard(jobInfo))
            add(CallHistoryItem.Alert(alertText))

            // 为每个 CallRecord 标记是否为首项/末项，用于决定圆角
            callRecords.forEachIndexed { index, record ->
                val isFirst = index == 0
                // lastIndex is taken from callRecords, not newList, so the header items never
                // affect the flags.
                val isLast = index == callRecords.lastIndex
                add(CallHistoryItem.CallRecord(record, isFirst, isLast))
            }
        }
        // isFirst and isLast are part of CallRecord equality, so appending a record changes the
        // old last row's contents and it is rebound with new corners.
        submitList(newList)
    }

    /**
     * 定义列表项目类型
     */
    sealed class CallHistoryItem {
        /**
         * As data classes these get structural equals, which areContentsTheSame depends on.
         */
        data class JobCard(val jobInfo: CallHistoryJobInfo) : CallHistoryItem()
        data class Alert(val text: String) : CallHistoryItem()
        data class CallRecord(
            val data: CallHistory,
            val isFirst: Boolean,
            val isLast: Boolean
        ) : CallHistoryItem()
    }

    /**
     * Diff 回调，用于列表项目差异检测
     */
    class DiffCallback : DiffUtil.ItemCallback<CallHistoryItem>() {
        override fun areItemsTheSame(
            oldItem: CallHistoryItem,
            newItem: CallHistoryItem
        ): Boolean {
            // The job card and the alert each occur once, so any two of the same kind count as the
            // same item; changed text then shows up in areContentsTheSame and the row is rebound
            // in place rather than replaced.
            return when {
                oldItem is CallHistoryItem.JobCard && newItem is CallHistoryItem.JobCard -> true
                oldItem is CallHistoryItem.Alert && newItem is CallHistoryItem.Alert -> true
                // Call records are matched by id, so a record whose position flags changed still
                // counts as the same row.
                oldItem is CallHistoryItem.CallRecord && newItem is CallHistoryItem.CallRecord ->
                    oldItem.data.id == newItem.data.id
                else -> false
            }
        }

        /**
         * Relies on the data class equals of each item, which includes the wrapped
         * CallHistoryJobInfo or CallHistory values.
         */
        override fun areContentsTheSame(
            oldItem: CallHistoryItem,
            newItem: CallHistoryItem
        ): Boolean = oldItem == newItem
    }

    /**
     * 通话记录项目 ViewHolder
     */
    inner class CallRecordViewHolder(private val binding: ViewCallHistoryDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind so a reused holder reports the record it
         * currently shows, not one from an earlier position.
         */
        fun bind(item: CallHistoryItem.CallRecord): ViewCallHistoryDetailItemBinding {
            val data = item.data

            binding.root.setOnClickListener {
                onCallRecordClick(data)
            }
            setupBackground(item)
            setupCallDetails(data)
            return binding
        }

        private fun setupBackground(
            item: CallHistoryItem.CallRecord
        ): ConstraintLayout = binding.clContainer.apply {
            // 14 dp is turned into pixels once per bind and used for every rounded corner.
            val cornerRadius = getDP(14).toFloat()

            // A new drawable is made on every bind so a recycled holder never keeps the corners of
            // the row it showed before.
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.background_field))
                // GradientDrawable reads eight values as x/y pairs for top-left, top-right,
                // bottom-right and bottom-left, so the first four values round the top edge and
                // the last four the bottom. Middle rows get null and so stay rectangular, which
                // makes the records look like one card.
                cornerRadii = when {
                    // 首尾都有：所有角都圓
                    item.isFirst && item.isLast ->
                        floatArrayOf(
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius
                        )
                    // 只有頭：上圓下直
                    item.isFirst ->
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            0f, 0f,
                            0f, 0f
                        )
                    // 只有尾：上直下圓
                    item.isLast ->
                        floatArrayOf(
                            0f, 0f,
                            0f, 0f,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        )
                    else -> null
                }
            }
        }

        private fun setupCallDetails(data: CallHistory): ViewCallHistoryDetailItemBinding {
            val binding = this.binding
            val context = binding.root.context
            binding.tvTime.text = data.callTime.toFormattedString("yyyy/MM/dd HH:mm")
            // Only Answered and Missed count as incoming; Outgoing, Cancelled, NoResponse and Busy
            // all get the outgoing icon and label.
            val isIncoming = data is CallHistory.Answered || data is CallHistory.Missed
            val callIconRes = if (isIncoming) {
                R.drawable.vector_phone_calling_in_fill
            } else {
                R.drawable.vector_phone_calling_out_fill
            }
            binding.ivCall.setImageResource(callIconRes)

            // 根據類型決定顯示文字
            val callTypeText = if (isIncoming) {
                getTranslatedText(core_lib.R.string.notification_call_status_incoming)
            } else {
                getTranslatedText(core_lib.R.string.notification_call_status_outgoing)
            }
            binding.tvCallType.text = callTypeText

            // Answered and Outgoing show their duration, or an empty string when
            // callDurationSeconds is null; the other types show a status label. Only Missed uses
            // state_danger; every other type is grey.
            val (timeText, textColorRes) = when (data) {
                is CallHistory.Answered -> (data.callDurationSeconds?.let { DateMethod.formatDuration(it.toInt()) } ?: "") to R.color.general_gray_secondary
                is CallHistory.Outgoing -> (data.callDurationSeconds?.let { DateMethod.formatDuration(it.toInt()) } ?: "") to R.color.general_gray_secondary
                is CallHistory.Cancelled -> getTranslatedText(core_lib.R.string.notification_call_status_cancelled) to R.color.general_gray_secondary
                is CallHistory.Missed -> getTranslatedText(core_lib.R.string.notification_call_status_missed) to R.color.state_danger
                is CallHistory.NoResponse -> getTranslatedText(core_lib.R.string.notification_call_status_no_response) to R.color.general_gray_secondary
                is CallHistory.Busy -> getTranslatedText(core_lib.R.string.notification_call_status_busy) to R.color.general_gray_secondary
            }

            binding.tvCallTime.text = timeText
            binding.tvCallTime.setTextColor(ContextCompat.getColor(context, textColorRes))
            return binding
        }
    }

    /**
     * 警告项目 ViewHolder
     */
    inner class AlertViewHolder(private val binding: ViewCallHistoryDetailAlertBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CallHistoryItem.Alert) = binding.apply {
            alertCallHistory.setAlertText(data.text)
        }
    }

    /**
     * 工作卡片项目 ViewHolder
     */
    inner class JobCardViewHolder(private val binding: ViewCallHistoryDetailJobBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // 量測旗標，確保只執行一次
        private var isMeasured = false

        /**
         * The steps run in order on every bind, while handleMeasurement reports only until a
         * height has been measured.
         */
        fun bind(item: CallHistoryItem.JobCard) = binding.apply {
            val jobInfo = item.jobInfo

            // Set job textView
            tvJobTitle.text = jobInfo.title
            tvCompany.text = jobInfo.company
            // updateDate is turned from yyyy/MM/dd into MM/dd and passed as the format argument;
            // if reformatting gives null, an empty string is passed instead.
            tvUpdateDate.text = getTranslatedText(
                core_lib.R.string.notification_job_update_date, jobInfo.updateDate.reformatDate("yyyy/MM/dd", "MM/dd") ?: ""
            )
            tvViewJob.text = getTranslatedText(core_lib.R.string.notification_view_job)
            setupBackground()
            setupJobInfoSpans(jobInfo)
            handleMeasurement()
            // Set listener
            cvViewJob.setOnClickListener {
                onViewJobClick()
            }
        }

        /**
         * 第一次進入時量測高度
         */
        private fun handleMeasurement() = binding.clContainer.apply {
            // isMeasured belongs to the holder. The check runs after a post so layout has
            // finished; if height is still 0, the flag stays false and the next bind tries again.
            if (!isMeasured) {
                post {
                    val measuredHeight = height
                    if (measuredHeight > 0) {  // 確保已量測到
                        isMeasured = true
                        // The cast needs the container to sit in a parent that gives margin layout
                        // params. Margins are added to the height, so a height of 300 px with
                        // margins of 8 and 12 reports 320.
                        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        val totalHeight = measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
                        onFirstItemMeasured?.invoke(totalHeight)
                    }
                }
            }
        }

        /**
         * 設置背景
         */
        private fun setupBackground() = binding.clContainer.apply {
            // with brings ResourceMethod into scope so applyFloatingShadow can be called on the
            // container, with a shadow colour, a fill colour and two dp sizes.
            with(ResourceMethod) { applyFloatingShadow(
                ContextCompat.getColor(context, R.color.shadow_opacity_blue_50),
                ContextCompat.getColor(context, R.color.background_field),
                getDP(14f),
                getDP(16f)
            ) }
        }

        private fun setupJobInfoSpans(data: CallHistoryJobInfo) = binding.apply {
            val context = root.context
            val tvInfo = tvInfo
            // 設定工作資訊
            val span = SpannableStringBuilder().apply {
                // 工作經歷 →   薪資 →   地點
                // 工作經歷
                append(data.experience)
                // 薪資
                append(spaceSpan(getDP(10)))
                append(iconSpan(context, data.salary, R.drawable.vector_salary))
                // 地點
                append(spaceSpan(getDP(10)))
                append(iconSpan(context, data.location, R.drawable.vector_map))
            }
            // SpannedString stores a fixed copy, so later changes to the builder cannot reach the
            // TextView.
            tvInfo.text = SpannedString(span)
        }

        private fun iconSpan(
            context: Context,
            text: String,
            drawableId: Int,
            tintColorId: Int = R.color.general_gray_tertiary,
            iconSizeDp: Int = 20
        ): SpannableString {
            // The leading space is a placeholder that the image span covers; the span runs from 0
            // to spaceStr.count(), which is 1.
            val spaceStr = " "
            val spannable = SpannableString("$spaceStr$text")

            // If the drawable cannot be loaded, the text is returned with a plain space in front
            // and no icon.
            ContextCompat.getDrawable(context, drawableId)?.apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, tintColorId),
                    BlendModeCompat.SRC_IN
                )
                // Bounds must be set before the image span can measure the icon, so it is drawn as
                // a square of iconSizeDp, 20 dp unless another size is given.
                setBounds(0, 0, Utils.dpToPx(iconSizeDp), Utils.dpToPx(iconSizeDp))
                spannable.setSpan(
                    CenterImageSpan(this),
                    0,
                    spaceStr.count(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        }

        // 水平空間
        private fun spaceSpan(widthPx: Int): SpannableString {
            // The replacement span reports widthPx as its width and draws nothing, so this one
            // space becomes a gap of exactly that many pixels whatever the font.
            return SpannableString(" ").apply {
                setSpan(
                    object : ReplacementSpan() {
                        override fun getSize(
                            paint: Paint,
                            text: CharSequence?,
                            start: Int,
                            end: Int,
                            fm: Paint.FontMetricsInt?
                        ): Int = widthPx

                        override fun draw(
                            canvas: Canvas,
                            text: CharSequence?,
                            start: Int,
                            end: Int,
                            x: Float,
                            top: Int,
                            y: Int,
                            bottom: Int,
                            paint: Paint
                        ) {
                            // 只佔位，不繪製
                        }
                    },
                    0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Strings come from LanguageHelper rather than from the context's resources.
     */
    private fun getTranslatedText(@StringRes strRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }

    /**
     * The same lookup, with args spread into the string's format placeholders.
     */
    private fun getTranslatedText(@StringRes resId: Int, vararg args: Any): String {
        return LanguageHelper.INSTANCE.getTranslatedText(resId, *args)
    }
}
