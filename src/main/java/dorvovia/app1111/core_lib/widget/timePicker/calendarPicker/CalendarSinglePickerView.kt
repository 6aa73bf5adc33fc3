/*
 * A calendar widget for picking one date. It shows a fixed 42-cell month grid in a RecyclerView
 * and keeps one selected date within optional min/max bounds. State lives in currentDate (the
 * month shown), selectedDate, minDate and maxDate. A month change or a bounds change rebuilds the
 * whole grid through updateCalendar, while a change of selection within the shown month patches
 * only the affected cells through updateSelectionState. A tap on a day of the shown month toggles
 * it; a tap on a spill-over day moves to that day's month and selects it.
 */
package dorvovia.app1111.core_lib.widget.timePicker.calendarPicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import core_lib.R
import core_lib.databinding.WidgetCalendarPickerViewBinding
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.helper.LanguageHelper
import java.time.LocalDate

class CalendarSinglePickerView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    companion object {
        /**
         * Six rows of seven days, which fits any month; addNextMonthDays pads the grid up to this
         * count.
         */
        private const val CALENDAR_GRID_SIZE = 42
    }

    /**
     * Lazy, so the first access inside init inflates the layout and attaches it to this view.
     */
    private val binding by lazy {
        WidgetCalendarPickerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Header and title labels come from LanguageHelper, not straight from the context's resources.
     */
    private val getTranslatedText: (Int) -> String = { resId ->
        LanguageHelper.INSTANCE.getTranslatedText(resId)
    }

    private val rvCalendar: RecyclerView get() = binding.rvCalendar
    private val imgPrevMonth: AppCompatImageView get() = binding.imgPrevMonth
    private val imgNextMonth: AppCompatImageView get() = binding.imgNextMonth
    private val tvCurrentMonth: TextView get() = binding.tvCurrentMonth
    private val tvSunday: TextView get() = binding.tvSunday
    private val tvMonday: TextView get() = binding.tvMonday
    private val tvTuesday: TextView get() = binding.tvTuesday
    private val tvWednesday: TextView get() = binding.tvWednesday
    private val tvThursday: TextView get() = binding.tvThursday
    private val tvFriday: TextView get() = binding.tvFriday
    private val tvSaturday: TextView get() = binding.tvSaturday

    // Core data
    private var currentDate = LocalDate.now()
    /**
     * Null means no date is selected; a second tap on the same date returns it to null.
     */
    private var selectedDate: LocalDate? = null
    private var minDate: LocalDate? = null
    private var maxDate: LocalDate? = null

    // Adapter
    private val calendarAdapter by lazy { CalendarSinglePickerAdapter() }

    // Callbacks
    private var onDateSelected: ((LocalDate?) -> Unit)? = null
    /**
     * Receives the year and the 1-based month of the newly shown month.
     */
    private var onMonthChanged: ((Int, Int) -> Unit)? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CalendarSinglePickerView, defStyleAttr, 0
        )
        try {
            tvSunday.text = getTranslatedText(R.string.g_sunday)
            tvMonday.text = getTranslatedText(R.string.g_monday)
            tvTuesday.text = getTranslatedText(R.string.g_tuesday)
            tvWednesday.text = getTranslatedText(R.string.g_wednesday)
            tvThursday.text = getTranslatedText(R.string.g_thursday)
            tvFriday.text = getTranslatedText(R.string.g_friday)
            tvSaturday.text = getTranslatedText(R.string.g_saturday)

            // The adapter must be attached before updateCalendar submits the first grid.
            setupCalendarRecyclerView()
            setupMonthNavigation()
            updateCalendar()
        } finally {
            typedArray.recycle()
        }
    }

    // Private helper methods
    private fun isDateInRange(date: LocalDate): Boolean {
        // Both bounds are inclusive, and a null bound means no limit on that side: with minDate
        // 2024-03-10, the 10th is in range and the 9th is not.
        return (minDate == null || !date.isBefore(minDate)) &&
                (maxDate == null || !date.isAfter(maxDate))
    }

    private fun navigateMonth(monthOffset: Int) {
        // plusMonths clamps the day of month, so Jan 31 plus one month gives the last day of
        // February.
        currentDate = currentDate.plusMonths(monthOffset.toLong())
        onMonthChanged?.invoke(currentDate.year, currentDate.monthValue)
        updateCalendar()
    }

    private fun selectDate(date: LocalDate) {
        val oldSelectedDate = selectedDate
        selectedDate = if (selectedDate == date) null else date
        onDateSelected?.invoke(selectedDate)
        // Only the old and new cells change, so the shown month stays put.
        updateSelectionState(oldSelectedDate, selectedDate)
    }

    private fun navigateToDate(date: LocalDate) {
        currentDate = date
        // Same toggle rule as selectDate, but the whole grid is rebuilt because the shown month
        // changes.
        selectedDate = if (selectedDate == date) null else date
        onDateSelected?.invoke(selectedDate)
        updateCalendar()
    }

    private fun setupCalendarRecyclerView() {
        rvCalendar.adapter = calendarAdapter
        // With no item animator, selection patches swap cells without animating.
        rvCalendar.itemAnimator = null
        rvCalendar.setHasFixedSize(true)

        calendarAdapter.setOnItemClick {
            // isCurrentMonth decides between toggling in place and jumping to the tapped day's
            // month.
            if (it.isCurrentMonth) {
                selectDate(it.date)
            } else {
                navigateToDate(it.date)
            }
        }
    }

    private fun setupMonthNavigation() {
        imgNextMonth.setOnClickListener { navigateMonth(1) }
        imgPrevMonth.setOnClickListener { navigateMonth(-1) }
    }

    private fun updateCalendar() {
        updateMonthTitle(currentDate.year, currentDate.monthValue)
        val days = generateCalendarDays(currentDate.year, currentDate.monthValue, selectedDate)
        calendarAdapter.submitList(days)
        updateMonthNavigationState()
    }

    private fun updateMonthNavigationState() {
        val currentMonth = currentDate.withDayOfMonth(1)
        // Because && binds tighter than ||, Prev is enabled only when the shown month is after
        // minDate's month: with minDate 2024-03-10, March disables it and April enables it; Next
        // mirrors this with maxDate.
        imgPrevMonth.isEnabled = minDate == null ||
                !currentMonth.isBefore(minDate!!.withDayOfMonth(1)) &&
                !currentMonth.isEqual(minDate!!.withDayOfMonth(1))
        imgNextMonth.isEnabled = maxDate == null ||
                !currentMonth.isAfter(maxDate!!.withDayOfMonth(1)) &&
                !currentMonth.isEqual(maxDate!!.withDayOfMonth(1))
    }

    private fun updateMonthTitle(year: Int, month: Int) {
        // For example, May 2024 shows as "2024 <year label> 5 <month label>", with no zero padding
        // on the month.
        tvCurrentMonth.text = "$year ${getTranslatedText(R.string.picker_year)} $month ${getTranslatedText(R.string.picker_month)}"
    }

    private fun updateSelectionState(oldSelectedDate: LocalDate?, newSelectedDate: LocalDate?) {
        val currentList = calendarAdapter.currentList
        // indexOfFirst gives -1 when the date is null or not in the grid, and no index in
        // mapIndexed matches -1.
        val oldIndex = currentList.indexOfFirst { it.date == oldSelectedDate }
        val newIndex = currentList.indexOfFirst { it.date == newSelectedDate }

        val updatedList = currentList.mapIndexed { index, day ->
            when (index) {
                // The old-selection branch is checked first, so it wins if both indices are equal.
                oldIndex -> day.copy(isSelected = false)
                newIndex -> day.copy(isSelected = true)
                else -> day
            }
        }
        calendarAdapter.submitList(updatedList)
    }

    private fun generateCalendarDays(year: Int, month: Int, selectedDate: LocalDate?): List<CalendarModel.SingleDay> {
        val firstDayOfMonth = LocalDate.of(year, month, 1)
        val lastDayOfMonth = firstDayOfMonth.withDayOfMonth(firstDayOfMonth.lengthOfMonth())
        // DayOfWeek runs Monday=1 to Sunday=7, so % 7 turns Sunday into 0 and the grid starts on
        // Sunday, in the header's order; a month starting on Wednesday gets 3 leading cells.
        val firstDayOfWeek = (firstDayOfMonth.dayOfWeek.value % 7)
        val today = LocalDate.now()

        val allDays = mutableListOf<CalendarModel.SingleDay>()

        addPreviousMonthDays(allDays, firstDayOfMonth, firstDayOfWeek, selectedDate)
        addCurrentMonthDays(allDays, year, month, lastDayOfMonth, today, selectedDate)
        // The size so far (leading cells plus month days) tells addNextMonthDays how many cells
        // are left.
        addNextMonthDays(allDays, firstDayOfMonth, allDays.size, selectedDate)

        return allDays
    }

    private fun addPreviousMonthDays(
        days: MutableList<CalendarModel.SingleDay>,
        firstDayOfMonth: LocalDate,
        firstDayOfWeek: Int,
        selectedDate: LocalDate?
    ) {
        if (firstDayOfWeek > 0) {
            val previousMonth = firstDayOfMonth.minusMonths(1)
            val daysInPreviousMonth = previousMonth.lengthOfMonth()
            // Counting down makes the dates ascend: with 3 leading cells and a 30-day previous
            // month, it adds the 28th, 29th and 30th.
            for (i in firstDayOfWeek - 1 downTo 0) {
                val dayOfMonth = daysInPreviousMonth - i
                val dayDate = previousMonth.withDayOfMonth(dayOfMonth)
                days.add(createSingleDay(dayDate, false, false, selectedDate))
            }
        }
    }

    private fun addCurrentMonthDays(
        days: MutableList<CalendarModel.SingleDay>,
        year: Int,
        month: Int,
        lastDayOfMonth: LocalDate,
        today: LocalDate,
        selectedDate: LocalDate?
    ) {
        for (dayOfMonth in 1..lastDayOfMonth.dayOfMonth) {
            val dayDate = LocalDate.of(year, month, dayOfMonth)
            val isToday = dayDate == today
            days.add(createSingleDay(dayDate, true, isToday, selectedDate))
        }
    }

    private fun addNextMonthDays(
        days: MutableList<CalendarModel.SingleDay>,
        firstDayOfMonth: LocalDate,
        daysAdded: Int,
        selectedDate: LocalDate?
    ) {
        // For example, 3 leading cells plus 31 days is 34, leaving 8 cells for the 1st to the 8th
        // of next month. This is at most 14, so withDayOfMonth always gets a valid day.
        val remainingCells = CALENDAR_GRID_SIZE - daysAdded
        val nextMonth = firstDayOfMonth.plusMonths(1)
        for (day in 1..remainingCells) {
            val dayDate = nextMonth.withDayOfMonth(day)
            days.add(createSingleDay(dayDate, false, false, selectedDate))
        }
    }

    private fun createSingleDay(
        date: LocalDate,
        isCurrentMonth: Boolean,
        isToday: Boolean,
        selectedDate: LocalDate?
    ): CalendarModel.SingleDay {
        val isSelected = date == selectedDate
        // Out-of-range dates still get cells, flagged by isEnable instead of being left out.
        val isEnable = isDateInRange(date)

        return CalendarModel.SingleDay(date, isCurrentMonth, isToday, isSelected, isEnable)
    }

    // Public API methods
    fun setSelectedDate(date: LocalDate?) {
        // This path does not call onDateSelected and does not check the date against
        // minDate/maxDate.
        val oldSelectedDate = selectedDate
        selectedDate = date
        if (date != null) {
            // A date in another month rebuilds the grid on that month; a date in the same month
            // patches only two cells.
            if (date.year != currentDate.year || date.monthValue != currentDate.monthValue) {
                currentDate = date
                updateCalendar()
            } else {
                updateSelectionState(oldSelectedDate, date)
            }
        } else {
            updateSelectionState(oldSelectedDate, null)
        }
    }

    fun clearSelection() {
        setSelectedDate(null)
    }

    fun getSelectedDate(): LocalDate? = selectedDate

    fun setDateRange(minDate: LocalDate? = null, maxDate: LocalDate? = null) {
        // Equal bounds are accepted, which leaves a one-day range.
        if (minDate != null && maxDate != null && minDate.isAfter(maxDate)) {
            throw IllegalArgumentException("minDate must not be after maxDate")
        }
        this.minDate = minDate
        this.maxDate = maxDate
        // A selection that falls outside the new bounds is dropped without calling onDateSelected.
        if (selectedDate != null && !isDateInRange(selectedDate!!)) {
            selectedDate = null
        }
        updateCalendar()
    }

    /**
     * Month is checked by require.
     */
    fun setYearMonth(year: Int, @IntRange(from = 1, to = 12) month: Int) {
        require(month in 1..12) { "Month must be between 1 and 12" }
        val newDate = LocalDate.of(
            year,
            month,
            currentDate.dayOfMonth.coerceAtMost(LocalDate.of(year, month, 1).lengthOfMonth())
        )

        // Asking for the month already shown does nothing and does not call onMonthChanged.
        if (newDate.year != currentDate.year || newDate.monthValue != currentDate.monthValue) {
            currentDate = newDate
            onMonthChanged?.invoke(year, month)
            updateCalendar()
        }
    }

    fun jumpToToday() {
        val today = LocalDate.now()
        // Only moves the shown month; today is not selected.
        if (today.year != currentDate.year || today.monthValue != currentDate.monthValue) {
            currentDate = today
            onMonthChanged?.invoke(today.year, today.monthValue)
            updateCalendar()
        }
    }

    fun getCurrentMonth(): Int = currentDate.monthValue
    fun getCurrentYear(): Int = currentDate.year

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnDateSelectedListener(listener: (LocalDate?) -> Unit) {
        this.onDateSelected = listener
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnMonthChangedListener(listener: (year: Int, month: Int) -> Unit) {
        this.onMonthChanged = listener
    }
}
