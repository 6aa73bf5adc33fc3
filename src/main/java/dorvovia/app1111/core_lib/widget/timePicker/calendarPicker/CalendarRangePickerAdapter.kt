/*
 * A list adapter for the range calendar that diffs each submitted list of RangeDay cells by date
 * and binds each cell to one day text view. Selection is shown through view states: range ends set
 * isSelected and days between them set isActivated, so the cell's state-list resources decide the
 * look. Taps on enabled days go to the single listener given to setOnItemClick.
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
 * 區間日曆的日期格：起迄日為選取，區間內的日期為啟動狀態。
 */
class CalendarRangePickerAdapter :
    ListAdapter<CalendarModel.RangeDay, CalendarRangePickerAdapter.DayViewHolder>(DIFF) {

    /**
     * Null until setOnItemClick is called; taps before then do nothing.
     */
    private var onItemClick: ((CalendarModel.RangeDay) -> Unit)? = null

    fun setOnItemClick(listener: (CalendarModel.RangeDay) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder(ItemCalendarDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DayViewHolder(private val binding: ItemCalendarDayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(day: CalendarModel.RangeDay) = with(binding.tvDay) {
            text = day.date.dayOfMonth.toString()
            isSelected = day.selectionState == SelectionState.Start ||
                    day.selectionState == SelectionState.End ||
                    day.selectionState == SelectionState.StartAndEnd
            isActivated = day.selectionState == SelectionState.InRange
            isEnabled = day.isEnable
            // Enabled days from a neighbouring month are dimmed to 0.3 but can still be tapped.
            alpha = if (day.isCurrentMonth && day.isEnable) 1f else 0.3f
            setTypeface(null, if (day.isToday) Typeface.BOLD else Typeface.NORMAL)
            // The listener is read at tap time, so one set after binding still receives taps.
            setOnClickListener { if (day.isEnable) onItemClick?.invoke(day) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CalendarModel.RangeDay>() {
            // Matching by date lets a changed selection state rebind the same cell instead of
            // removing and inserting it. Contents are compared with data class equality over all
            // fields.
            override fun areItemsTheSame(oldItem: CalendarModel.RangeDay, newItem: CalendarModel.RangeDay) =
                oldItem.date == newItem.date

            override fun areContentsTheSame(oldItem: CalendarModel.RangeDay, newItem: CalendarModel.RangeDay) =
                oldItem == newItem
        }
    }
}
