/*
 * Adapter for the single-choice calendar. Each submitted SingleDay list is diffed by date, and
 * each cell is bound to one day text view, with isSelected and isEnabled copied onto the view's
 * states. Taps reach the listener from setOnItemClick only for enabled days.
 */
package dorvovia.app1111.core_lib.widget.timePicker.calendarPicker

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import core_lib.databinding.ItemCalendarDayBinding

/**
 * 單選日曆的日期格；其他月份的日期淡化，不可選的日期停用。
 */
class CalendarSinglePickerAdapter :
    ListAdapter<CalendarModel.SingleDay, CalendarSinglePickerAdapter.DayViewHolder>(DIFF) {

    /**
     * Stays null until setOnItemClick is called; a tap with no listener is ignored.
     */
    private var onItemClick: ((CalendarModel.SingleDay) -> Unit)? = null

    fun setOnItemClick(listener: (CalendarModel.SingleDay) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder(ItemCalendarDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DayViewHolder(private val binding: ItemCalendarDayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(day: CalendarModel.SingleDay) = with(binding.tvDay) {
            text = day.date.dayOfMonth.toString()
            isSelected = day.isSelected
            isEnabled = day.isEnable
            // Days outside the current month or disabled drop to 0.3 alpha. An enabled day of the
            // next month is dimmed but can still be tapped.
            alpha = if (day.isCurrentMonth && day.isEnable) 1f else 0.3f
            setTypeface(null, if (day.isToday) Typeface.BOLD else Typeface.NORMAL)
            setOnClickListener { if (day.isEnable) onItemClick?.invoke(day) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CalendarModel.SingleDay>() {
            // The same date means the same cell, so toggling isSelected rebinds in place; a change
            // in any field counts as changed content.
            override fun areItemsTheSame(oldItem: CalendarModel.SingleDay, newItem: CalendarModel.SingleDay) =
                oldItem.date == newItem.date

            override fun areContentsTheSame(oldItem: CalendarModel.SingleDay, newItem: CalendarModel.SingleDay) =
                oldItem == newItem
        }
    }
}
