/*
 * A wheel-style date picker with up to three snapping vertical lists for year, month and day, kept
 * between a min and a max date. doInitialized must run first: it stores the bounds and default
 * date, wires the scroll callbacks once, then fills the year list, refreshMonths and refreshDays
 * in that order. When a wheel comes to rest, its callback writes yearState, monthState or
 * dayState, re-clamps the columns that depend on it and reports selectedDate to the listener.
 * Those three ints are the only record of the selection, shared by the callbacks, the refresh
 * methods and selectedDate.
 */
package dorvovia.app1111.core_lib.widget.timePicker.datePicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import core_lib.R
import core_lib.databinding.WidgetDatePickerViewBinding
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.toLocalDate
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.DateMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import java.time.LocalDate
import java.time.YearMonth

class DatePickerView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view on first access; init reads the label views, so inflation
     * happens during construction.
     */
    private val binding by lazy { WidgetDatePickerViewBinding.inflate(LayoutInflater.from(context), this, true) }

    private val tvLeftScrollerText get() = binding.tvLeftScrollerText
    private val tvCenterScrollerText get() = binding.tvCenterScrollerText
    private val tvRightScrollerText get() = binding.tvRightScrollerText
    private val rvLeftScroller get() = binding.rvLeftScroller
    private val rvCenterScroller get() = binding.rvCenterScroller
    private val rvRightScroller get() = binding.rvRightScroller
    private val groupLeftScroller get() = binding.groupLeftScroller
    private val groupCenterScroller get() = binding.groupCenterScroller
    private val groupRightScroller get() = binding.groupRightScroller

    private var onDateChangeListener: ((LocalDate) -> Unit)? = null

    private val yearAdapter by lazy { DatePickerAdapter() }
    private val monthAdapter by lazy { DatePickerAdapter() }
    private val dayAdapter by lazy { DatePickerAdapter() }

    private var isInitialized = false
    /**
     * Bounds default to 1900-01-01 through the start of today, and the default date is today
     * clamped into them.
     */
    private var minDate = defaultMinMillis().toLocalDate()
    private var maxDate = defaultMaxMillis().toLocalDate()
    private var defaultDate = LocalDate.now().coerceIn(minDate, maxDate)
    private var includeYear = true

    /**
     * Stay 0 until doInitialized copies the default date into them.
     */
    private var yearState = 0
    private var monthState = 0
    private var dayState = 0

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DatePickerView, defStyleAttr, 0
        )
        // The finally block recycles the typed array even if translating a label throws.
        try {
            val translateText: (Int) -> String = { LanguageHelper.INSTANCE.getTranslatedText(it) }
            tvLeftScrollerText.text = translateText(R.string.picker_year)
            tvCenterScrollerText.text = translateText(R.string.picker_month)
            tvRightScrollerText.text = translateText(R.string.picker_day)
        } finally {
            typedArray.recycle()
        }
    }

    private fun defaultMinMillis(): Long {
        return DateMethod.atStartOfDayMillis(1900, 1, 1)
    }

    private fun defaultMaxMillis(): Long {
        return DateMethod.atNowStartOfDayMillis()
    }

    private fun notifyDateChange() {
        onDateChangeListener?.invoke(selectedDate)
    }

    /**
     * Builds the valid days for the current year and month, cut at minDate or maxDate when that
     * month is a bound. Example: 2024-02 has 29 days; with maxDate 2024-02-10 the list is 1..10,
     * and a kept day of 25 becomes 10. When keepDay is false the default date's day is clamped
     * instead. The scroll runs in the submit callback so it targets the new list.
     */
    private fun refreshDays(keepDay: Boolean) {
        val daysInMonth = YearMonth.of(yearState, monthState).lengthOfMonth()
        val startDay = if (yearState == minDate.year && monthState == minDate.monthValue) {
            maxOf(1, minDate.dayOfMonth)
        } else 1

        val endDay = if (yearState == maxDate.year && monthState == maxDate.monthValue) {
            minOf(daysInMonth, maxDate.dayOfMonth)
        } else daysInMonth

        dayState = if (keepDay) dayState.coerceIn(startDay, endDay)
        else defaultDate.dayOfMonth.coerceIn(startDay, endDay)

        val dayRange = (startDay..endDay).toList()
        dayAdapter.submitList(dayRange.map { DatePickerAdapter.Model(it, it == dayState) }) {
            scrollTo(rvRightScroller, dayRange.indexOf(dayState))
        }
    }

    /**
     * Months are limited to minDate's month onward in minDate's year and up to maxDate's month in
     * maxDate's year, e.g. minDate 2020-05-xx with year 2020 gives 5..12. The year list is
     * re-submitted only to move its selected flag; it is not scrolled.
     */
    private fun refreshMonths() {
        val startMonth = if (yearState == minDate.year) minDate.monthValue else 1
        val endMonth = if (yearState == maxDate.year) maxDate.monthValue else 12

        monthState = monthState.coerceIn(startMonth, endMonth)

        val monthRange = (startMonth..endMonth).toList()
        monthAdapter.submitList(monthRange.map { DatePickerAdapter.Model(it, it == monthState) }) {
            scrollTo(rvCenterScroller, monthRange.indexOf(monthState))
        }

        if (includeYear) {
            yearAdapter.submitList((minDate.year..maxDate.year).toList().map { DatePickerAdapter.Model(it, it == yearState) })
        }
    }

    /**
     * The return leaves scrollTo itself, skipping index -1 from indexOf when the state is not in
     * the list; any exception from the scroll is swallowed.
     */
    private fun scrollTo(rv: RecyclerView, index: Int) {
        runCatching {
            if (index < 0) return
            val layoutManager = rv.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(index, getDP(SCROLL_OFFSET_DP))
        }
    }

    /**
     * Wires one wheel: vertical layout, linear snapping and a scroll listener that, once scrolling
     * stops, reports the snapped item's number and re-submits the list with only that row
     * selected.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupDatePick(
        rv: RecyclerView,
        adapter: DatePickerAdapter,
        onCenteredChanged: (Int) -> Unit
    ) {
        // Keep the parent from intercepting vertical drags on the wheel
        rv.setOnTouchListener { view, _ ->
            view.parent?.requestDisallowInterceptTouchEvent(true); false
        }

        // Keeps a single spacing decoration if setup runs again on the same list.
        if (rv.itemDecorationCount <= 0) {
            rv.addItemDecoration(
                SpacesItemDecoration(
                    Direction.VERTICAL,
                    getDP(ITEM_DECORATION_SPACE_DP),
                    startSpace = getDP(ITEM_DECORATION_START_DP),
                    endSpace = getDP(ITEM_DECORATION_END_DP)
                )
            )
        }

        rv.adapter = adapter
        // With no item animator, the selection re-submit redraws rows without change animations.
        rv.itemAnimator = null

        val manager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        rv.layoutManager = manager

        val pagerSnapHelper = LinearSnapHelper()
        pagerSnapHelper.attachToRecyclerView(rv)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pagerSnapHelper.findSnapView(manager)?.let { centerView ->
                        val position = rv.getChildAdapterPosition(centerView)
                        // The snapped child can report NO_POSITION while it is being laid out or
                        // removed, so it is ignored then.
                        if (position != RecyclerView.NO_POSITION) {
                            adapter.currentList.getOrNull(position)?.let { item ->
                                onCenteredChanged(item.number)
                                adapter.submitList(
                                    adapter.currentList.mapIndexed { index, model ->
                                        model.copy(selected = index == position)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setupRecyclerViews() {
        setupDatePick(rvLeftScroller, yearAdapter) { year ->
            yearState = year
            // Pulls the month into range when moving into a bound year, e.g. minDate 2000-06-15
            // with month 3 gives month 6 and days from 15; refreshMonths then applies the same
            // clamp.
            if (yearState == minDate.year) monthState = maxOf(monthState, minDate.monthValue)
            if (yearState == maxDate.year) monthState = minOf(monthState, maxDate.monthValue)
            refreshMonths()
            refreshDays(true)
            notifyDateChange()
        }

        setupDatePick(rvCenterScroller, monthAdapter) { month ->
            monthState = month
            refreshDays(true)
            notifyDateChange()
        }

        // A day change needs no other column refreshed, since the day list was already bounded.
        setupDatePick(rvRightScroller, dayAdapter) { day ->
            dayState = day
            notifyDateChange()
        }
    }

    /**
     * Only runs after initialization; clamps the year into the bounds, rebuilds and scrolls the
     * year list when shown, then months, then days reset from the default date.
     */
    private fun updateDateContent() {
        if (isInitialized.not()) return
        yearState = yearState.coerceIn(minDate.year, maxDate.year)
        if (includeYear) {
            val yearRange = (minDate.year..maxDate.year).toList()
            yearAdapter.submitList(yearRange.map { DatePickerAdapter.Model(it, it == yearState) }) {
                scrollTo(rvLeftScroller, yearRange.indexOf(yearState))
            }
        }

        refreshMonths()
        refreshDays(false)
    }

    /**
     * Null arguments keep the current values, so a later call can change only the bounds or only
     * the default. Each call resets the three states from the default date and relies on the
     * refresh methods to clamp them.
     */
    fun doInitialized(
        includeYear: Boolean = this.includeYear,
        minDate: LocalDate? = this.minDate,
        maxDate: LocalDate? = this.maxDate,
        defaultDate: LocalDate? = this.defaultDate
    ) {
        this.includeYear = includeYear
        minDate?.let { this.minDate = it }
        maxDate?.let { this.maxDate = it }
        defaultDate?.let { this.defaultDate = it }

        groupLeftScroller.isVisible = includeYear
        groupCenterScroller.isVisible = true
        groupRightScroller.isVisible = true

        yearState = this.defaultDate.year
        monthState = this.defaultDate.monthValue
        dayState = this.defaultDate.dayOfMonth

        // Scroll listeners are added once; repeat calls only refresh content.
        if (isInitialized.not()) {
            setupRecyclerViews()
            isInitialized = true
        }

        updateDateContent()
    }

    /**
     * The final coerceIn keeps the result within minDate and maxDate. The states must form a real
     * date first: before doInitialized they are 0 and LocalDate.of throws.
     */
    val selectedDate: LocalDate
        get() = LocalDate.of(yearState, monthState, dayState).coerceIn(minDate, maxDate)

    fun setOnDateChangeListener(listener: ((LocalDate) -> Unit)?) {
        onDateChangeListener = listener
    }

    /**
     * Sizes in dp, converted to pixels with getDP where they are used.
     */
    companion object {
        private const val ITEM_DECORATION_END_DP = 86
        private const val ITEM_DECORATION_SPACE_DP = 8
        private const val ITEM_DECORATION_START_DP = 85
        private const val SCROLL_OFFSET_DP = 80
    }
}
