package dorvovia.app1111.core_lib.widget.timePicker.calendarPicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import core_lib.R
import core_lib.databinding.WidgetCalendarPickerViewBinding
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.helper.LanguageHelper
import java.time.LocalDate

class CalendarRangePickerView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    //<editor-fold desc="Controller/Listener">
    enum class EditingMode { START, END }

    private var onDateRangeSelected: ((start: LocalDate?, end: LocalDate?) -> Unit)? = null
    fun setOnDateRangeSelectedListener(listener: (start: LocalDate?, end: LocalDate?) -> Unit) {
        onDateRangeSelected = listener
    }

    private var onMonthChanged: ((year: Int, month: Int) -> Unit)? = null
    fun setOnMonthChangedListener(listener: (year: Int, month: Int) -> Unit) {
        onMonthChanged = listener
    }

    private var onEditingModeChanged: ((mode: EditingMode) -> Unit)? = null
    fun setOnEditingModeChangedListener(listener: (mode: EditingMode) -> Unit) {
        onEditingModeChanged = listener
    }

    var editingMode = EditingMode.START
        private set

    fun setEditingMode(mode: EditingMode) {
        if (editingMode != mode) {
            editingMode = mode
            onEditingModeChanged?.invoke(editingMode)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Attributes and constants">
    companion object {
        /**
         * Six weeks of seven days, enough for any month: a 31-day month starting on Saturday needs
         * 6 leading cells plus 31 days, which is 37, leaving 5 trailing cells.
         */
        private const val CALENDAR_GRID_SIZE = 42
    }

    /**
     * Lazily inflated and attached to this layout. The first access to any view getter, in init,
     * performs the inflation.
     */
    private val binding by lazy { WidgetCalendarPickerViewBinding.inflate(LayoutInflater.from(context), this, true) }

    private var currentDate = LocalDate.now()
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private var minDate: LocalDate? = null
    private var maxDate: LocalDate? = null

    /**
     * Day and month labels come from LanguageHelper rather than Android resources, so they follow
     * that helper's language.
     */
    private val getTranslatedText: (Int) -> String = { resId -> LanguageHelper.INSTANCE.getTranslatedText(resId) }
    private val calendarAdapter by lazy { CalendarRangePickerAdapter() }

    init {
        // The attributes are obtained only so they can be recycled in finally. No values are read
        // from them.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CalendarRangePickerView, defStyleAttr, 0)

        try {
            tvSunday.text = getTranslatedText(R.string.g_sunday)
            tvMonday.text = getTranslatedText(R.string.g_monday)
            tvTuesday.text = getTranslatedText(R.string.g_tuesday)
            tvWednesday.text = getTranslatedText(R.string.g_wednesday)
            tvThursday.text = getTranslatedText(R.string.g_thursday)
            tvFriday.text = getTranslatedText(R.string.g_friday)
            tvSaturday.text = getTranslatedText(R.string.g_saturday)

            setupCalendarRecyclerView()
            setupMonthNavigation()
            updateCalendar()

        } finally {
            typedArray.recycle()
        }
    }
    //</editor-fold>


    //<editor-fold desc="Listeners and public method">

    /**
     * Retrieves the current UI-selected range as a Pair.
     * This reflects what the user is currently interacting with.
     * @return A Pair of LocalDate (start and end), or null if the range is incomplete.
     */
    fun getSelectedRange(): Pair<LocalDate, LocalDate>? {
        // The range is returned only when both ends are set. A start-only selection yields null.
        val start = startDate ?: return null
        val end = endDate ?: return null
        return start to end
    }

    /**
     * Gets the current start date of the selected range.
     * @return The current start date or null if no range is selected.
     */
    fun getStartDate(): LocalDate? = startDate

    /**
     * Gets the current end date of the selected range.
     * @return The current end date or null if no range is selected.
     */
    fun getEndDate(): LocalDate? = endDate

    /**
     * Gets all dates between start and end date as a list.
     * @return List of LocalDate between start and end date.
     */
    fun getSelectedDates(): List<LocalDate> {
        val start = startDate ?: return emptyList()
        val end = endDate ?: return emptyList()

        // The sequence stops once the next day would pass the end, so both ends are included. A
        // one-day range yields one date. This relies on start never being after the end.
        return generateSequence(start) { date ->
            date.plusDays(1).takeIf { !it.isAfter(end) }
        }.toList()
    }

    /**
     * Checks if a date range is currently selected.
     * @return true if both start and end date are selected.
     */
    fun isRangeSelected(): Boolean = startDate != null && endDate != null

    /**
     * Gets the current month being displayed (1-based).
     * @return The current month (1-12).
     */
    fun getCurrentMonth(): Int = currentDate.monthValue

    /**
     * Gets the current year being displayed.
     * @return The current year.
     */
    fun getCurrentYear(): Int = currentDate.year

    /**
     * Sets up the calendar with minimum and maximum date restrictions.
     * @param minDate The earliest date that can be selected. If null, no minimum restriction.
     * @param maxDate The latest date that can be selected. If null, no maximum restriction.
     * @throws IllegalArgumentException if minDate is after maxDate
     */
    fun setDateRange(minDate: LocalDate? = null, maxDate: LocalDate? = null) {
        if (minDate != null && maxDate != null && minDate.isAfter(maxDate)) {
            throw IllegalArgumentException("minDate must not be after maxDate")
        }

        this.minDate = minDate
        this.maxDate = maxDate

        // Clear selection if outside new range
        startDate?.let { start ->
            if (!isDateInRange(start)) startDate = null
        }
        // These checks only drop dates. They do not fire onDateRangeSelected.
        endDate?.let { end ->
            if (!isDateInRange(end)) endDate = null
        }
        // An end without a start is never kept. If the start falls outside the new bounds, the
        // whole selection is dropped.
        if (startDate == null) endDate = null

        updateCalendar()
    }

    /**
     * Jumps directly to today's date.
     */
    fun jumpToToday() {
        val today = LocalDate.now()
        // The view is rebuilt and the listener fires only if the shown month actually changes.
        // Otherwise nothing happens.
        if (currentDate.year != today.year || currentDate.monthValue != today.monthValue) {
            currentDate = today
            onMonthChanged?.invoke(currentDate.year, currentDate.monthValue)
            updateCalendar()
        }
    }

    /**
     * Clears the current date selection.
     */
    fun clearSelection() {
        startDate = null
        endDate = null
        // The field is assigned directly and the listener is invoked unconditionally, so observers
        // are notified even when the mode was already START.
        editingMode = EditingMode.START

        onEditingModeChanged?.invoke(editingMode)
        onDateRangeSelected?.invoke(startDate, endDate)
        updateSelectionState()
    }

    // Month navigation
    /**
     * Sets the calendar to show a specific year and month.
     * @param year The year to display.
     * @param month The month to display (1-12).
     * @throws IllegalArgumentException if month is not in the range 1-12.
     */
    fun setYearMonth(year: Int, @IntRange(from = 1, to = 12) month: Int) {
        // Only the month is checked here. An invalid year is left to LocalDate.of to reject.
        if (month !in 1..12) throw IllegalArgumentException("Month must be between 1 and 12")

        // The day of month is clamped to the target month's length so that LocalDate.of does not
        // throw. For example, moving from the 31st into a 30-day month lands on the 30th.
        val newDate = LocalDate.of(year, month, currentDate.dayOfMonth.coerceAtMost(LocalDate.of(year, month, 1).lengthOfMonth()))
        if (newDate.year != currentDate.year || newDate.monthValue != currentDate.monthValue) {
            currentDate = newDate
            onMonthChanged?.invoke(year, month)
            updateCalendar()
        }
    }

    /**
     * Sets the selected range to predetermined start and optional end date.
     * @param start The start date of the range.
     * @param end The optional end date of the range.
     */
    fun setSelectedRange(start: LocalDate?, end: LocalDate? = null) {
        // Dates that arrive in reverse order are swapped so the stored start is never after the
        // end.
        if (start != null && end != null) {
            // If both are provided, ensure start is before or equal to end
            if (start.isAfter(end)) {
                startDate = end
                endDate = start
            } else {
                startDate = start
                endDate = end
            }
        } else {
            // Otherwise take the given values as they are
            startDate = start
            endDate = end
        }

        // Update current view month if needed
        if (start != null &&
            (start.year != currentDate.year || start.monthValue != currentDate.monthValue)) {
            currentDate = start
            onMonthChanged?.invoke(currentDate.year, currentDate.monthValue)
            updateCalendar()
        } else {
            // When the month is unchanged, only the selection flags are refreshed instead of the
            // whole grid.
            updateSelectionState()
        }
    }

    private fun setupCalendarRecyclerView() {
        rvCalendar.apply {
            adapter = calendarAdapter
            // Animations are turned off, which avoids change animations each time a new list is
            // submitted on every tap.
            itemAnimator = null
            setHasFixedSize(true)
        }

        // Tapping a padding cell from a neighbouring month both jumps to that month and selects
        // the date. Tapping a current-month cell only selects.
        calendarAdapter.setOnItemClick { clickedDay ->
            if (clickedDay.isCurrentMonth) handleDateClick(clickedDay.date)
            else navigateToDate(clickedDay.date)
        }
    }

    private fun setupMonthNavigation() {
        imgNextMonth.setOnClickListener { navigateMonth(1) }
        imgPrevMonth.setOnClickListener { navigateMonth(-1) }
    }

    private fun handleDateClick(date: LocalDate) {
        when (editingMode) {
            EditingMode.START -> {
                // When a start is picked after the existing end, the old end becomes the start and
                // the tapped date becomes the end, so start is never after end. The mode still
                // advances to END.
                if (endDate != null && date.isAfter(endDate!!)) {
                    // If start date is after end date, swap dates
                    startDate = endDate
                    endDate = date
                } else {
                    startDate = date
                }
                setEditingMode(EditingMode.END)
            }
            // END mode does not switch back to START, so later taps keep moving the end, or swap
            // with the start, until clearSelection or setEditingMode is called.
            EditingMode.END -> {
                // A date earlier than the start becomes the new start, and the old start becomes
                // the end.
                if (startDate != null && date.isBefore(startDate!!)) {
                    // If end date is before start date, swap dates
                    endDate = startDate
                    startDate = date
                } else {
                    endDate = date
                }
            }
        }
        // Fires after every tap even if the range is still incomplete, so the listener may receive
        // a null end.
        onDateRangeSelected?.invoke(startDate, endDate)
        updateSelectionState()
    }

    private fun navigateMonth(monthDelta: Int) {
        // plusMonths clamps the day, for example Jan 31 plus 1 gives Feb 28 or 29. Only the year
        // and month of currentDate are used afterwards.
        currentDate = currentDate.plusMonths(monthDelta.toLong())
        onMonthChanged?.invoke(currentDate.year, currentDate.monthValue)
        updateCalendar()
    }

    private fun navigateToDate(date: LocalDate) {
        // The month view and the selection change together. handleDateClick applies the current
        // editing mode to the out-of-month date before the grid is rebuilt for the new month.
        currentDate = date
        onMonthChanged?.invoke(date.year, date.monthValue)
        // Update selection on navigate
        handleDateClick(date)
        // A full rebuild is needed, because handleDateClick does not update the month title or
        // navigation buttons through updateSelectionState.
        updateCalendar()
    }

    /**
     * Checks if a date falls within the allowed date range.
     * @param date The date to check.
     * @return true if the date is within the allowed range.
     */
    private fun isDateInRange(date: LocalDate): Boolean {
        return (minDate == null || !date.isBefore(minDate)) &&
                (maxDate == null || !date.isAfter(maxDate))
    }

    private fun updateCalendar() {
        updateMonthTitle(currentDate.year, currentDate.monthValue)
        calendarAdapter.submitList(generateCalendarDays(currentDate.year, currentDate.monthValue))
        updateMonthNavigationState()
    }
    //</editor-fold>

    //<editor-fold desc="Logic">
    /**
     * Generates a list of calendar days for the specified year and month.
     * @param year The target year.
     * @param month The target month (1-based).
     * @return List of RangeDay representing the month view.
     */
    private fun generateCalendarDays(year: Int, month: Int): List<CalendarModel.RangeDay> {
        val monthStart = LocalDate.of(year, month, 1)
        val monthEnd = monthStart.withDayOfMonth(monthStart.lengthOfMonth())
        // DayOfWeek.value runs Monday=1..Sunday=7, so modulo 7 maps Sunday to 0 and gives the
        // number of leading cells in a Sunday-first grid. For a month starting on Wednesday (3)
        // three previous-month days are added.
        val firstDayOfWeek = monthStart.dayOfWeek.value % 7
        val today = LocalDate.now()

        return buildList {
            addPreviousMonthDays(this, monthStart, firstDayOfWeek)
            addCurrentMonthDays(this, year, month, monthEnd, today)
            // size is the count of leading plus current-month cells already added, so the trailing
            // padding brings the total to exactly CALENDAR_GRID_SIZE.
            addNextMonthDays(this, monthStart, size)
        }
    }

    /**
     * Adds the previous month's days required to pad the start of the grid.
     * Each date is flagged with whether it is within the allowed date range.
     *
     * @param calendarDays The mutable list of calendar days to append to.
     * @param monthStart The first date of the target month.
     * @param firstDayOfWeek The day of week of the first date (0 = Sunday, ..., 6 = Saturday).
     */
    private fun addPreviousMonthDays(calendarDays: MutableList<CalendarModel.RangeDay>, monthStart: LocalDate, firstDayOfWeek: Int) {
        if (firstDayOfWeek == 0) return
        val previousMonth = monthStart.minusMonths(1)
        val outmonthDays = previousMonth.lengthOfMonth()

        // Counts down so the oldest padding day is added first. With 3 leading cells after a
        // 31-day month, the dates are the 29th, 30th and 31st.
        for (i in firstDayOfWeek - 1 downTo 0) {
            val date = previousMonth.withDayOfMonth(outmonthDays - i)
            val state = calculateSelectionState(date)
            val isInRange = isDateInRange(date)
            calendarDays.add(CalendarModel.RangeDay(date, false, false, state, isInRange))
        }
    }

    /**
     * Adds all days belonging to the current month to the calendar.
     * Each date is flagged with whether it is within the allowed date range.
     *
     * @param calendarDays The mutable list of calendar days to append to.
     * @param year The year of the target month.
     * @param month The month of the target month (1-based).
     * @param monthEnd The last date of the target month.
     * @param today The current date, used to mark today's date.
     */
    private fun addCurrentMonthDays(calendarDays: MutableList<CalendarModel.RangeDay>, year: Int, month: Int, monthEnd: LocalDate, today: LocalDate) {
        for (day in 1..monthEnd.dayOfMonth) {
            val date = LocalDate.of(year, month, day)
            val isToday = date == today
            val state = calculateSelectionState(date)
            val isInRange = isDateInRange(date)
            calendarDays.add(CalendarModel.RangeDay(date, true, isToday, state, isInRange))
        }
    }

    /**
     * Adds the next month's days required to pad the end of the grid.
     * Each date is flagged with whether it is within the allowed date range.
     *
     * @param calendarDays The mutable list of calendar days to append to.
     * @param monthStart The first date of the target month.
     * @param currentDaysCount The number of days already in the list.
     */
    private fun addNextMonthDays(calendarDays: MutableList<CalendarModel.RangeDay>, monthStart: LocalDate, currentDaysCount: Int) {
        // Always at least zero, because leading padding is at most 6 and a month at most 31 days.
        // Example: February with 28 days starting on Sunday gives 0 + 28, so 14 next-month days
        // fill two extra rows and the day numbers stay within 1..14.
        val remainingDays = CALENDAR_GRID_SIZE - currentDaysCount
        val nextMonth = monthStart.plusMonths(1)

        for (day in 1..remainingDays) {
            val date = nextMonth.withDayOfMonth(day)
            val state = calculateSelectionState(date)
            val isInRange = isDateInRange(date)
            calendarDays.add(CalendarModel.RangeDay(date, false, false, state, isInRange))
        }
    }

    /**
     * Determines the selection state of a given date based on the current selection.
     * @param date The date to evaluate.
     * @return The SelectionState corresponding to the date.
     */
    private fun calculateSelectionState(date: LocalDate): SelectionState {
        val start = startDate ?: return SelectionState.None
        val end = endDate

        // The branches are ordered so that a single start with no end, and a one-day range, get
        // their own states before the general start, end and in-between checks.
        return when {
            end == null -> when (date) {
                start -> SelectionState.Start
                else -> SelectionState.None
            }
            start == end -> when (date) {
                start -> SelectionState.StartAndEnd
                else -> SelectionState.None
            }
            date == start -> SelectionState.Start
            date == end -> SelectionState.End
            // Both ends are exclusive, because the endpoints are matched by the branches above.
            date.isAfter(start) && date.isBefore(end) -> SelectionState.InRange
            else -> SelectionState.None
        }
    }

    /**
     * Updates the title displaying the current month and year in the UI.
     * @param year The year to display.
     * @param month The month to display (1-based).
     */
    private fun updateMonthTitle(year: Int, month: Int) {
        tvCurrentMonth.text = "$year ${getTranslatedText(R.string.picker_year)} $month ${getTranslatedText(R.string.picker_month)}"
    }

    /**
     * Updates the enabled state of month navigation buttons based on min and max date restrictions.
     */
    private fun updateMonthNavigationState() {
        // Comparison is done at month granularity. The previous button is disabled once the shown
        // month is at or before minDate's month, and the next button likewise against maxDate's
        // month.
        val current = currentDate.withDayOfMonth(1)

        imgPrevMonth.isEnabled = minDate
            ?.withDayOfMonth(1)
            ?.let { min -> !(current.isBefore(min) || current.isEqual(min)) } ?: true

        imgNextMonth.isEnabled = maxDate
            ?.withDayOfMonth(1)
            ?.let { max -> !(current.isAfter(max) || current.isEqual(max)) } ?: true
    }

    /**
     * Updates the selection highlight states for all visible dates in the calendar view.
     */
    private fun updateSelectionState() {
        // This rebuilds the cells of the shown month from the current selection and bounds. The
        // month title and navigation buttons are left as they are.
        val updated = generateCalendarDays(currentDate.year, currentDate.monthValue)
        calendarAdapter.submitList(updated)
    }
    //</editor-fold>

    //<editor-fold desc="UI related">
    private val tvSunday get() = binding.tvSunday
    private val tvMonday get() = binding.tvMonday
    private val tvTuesday get() = binding.tvTuesday
    private val tvWednesday get() = binding.tvWednesday
    private val tvThursday get() = binding.tvThursday
    private val tvFriday get() = binding.tvFriday
    private val tvSaturday get() = binding.tvSaturday

    private val rvCalendar get() = binding.rvCalendar

    private val imgPrevMonth get() = binding.imgPrevMonth
    private val imgNextMonth get() = binding.imgNextMonth
    private val tvCurrentMonth get() = binding.tvCurrentMonth
    //</editor-fold>
}
