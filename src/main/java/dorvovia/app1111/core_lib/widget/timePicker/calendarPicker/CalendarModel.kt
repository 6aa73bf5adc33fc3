/*
 * Cell data for the month grids. Both adapters show the date's day number, dim cells that are
 * outside the current month or disabled, and bold today; each subtype carries its own selection
 * field.
 */
package dorvovia.app1111.core_lib.widget.timePicker.calendarPicker

import java.time.LocalDate

/**
 * 月曆格子的資料：單選日曆用 SingleDay，區間日曆用 RangeDay。
 */
sealed class CalendarModel {
    abstract val date: LocalDate
    abstract val isCurrentMonth: Boolean
    abstract val isToday: Boolean

    data class SingleDay(
        override val date: LocalDate,
        override val isCurrentMonth: Boolean,
        override val isToday: Boolean,
        val isSelected: Boolean,
        val isEnable: Boolean,
    ) : CalendarModel()

    /**
     * In the range adapter, selectionState alone decides between selected and in-range styling.
     */
    data class RangeDay(
        override val date: LocalDate,
        override val isCurrentMonth: Boolean,
        override val isToday: Boolean,
        val selectionState: SelectionState,
        val isEnable: Boolean,
    ) : CalendarModel()
}
