/*
 * Hosts a bottom sheet that runs one of two pickers chosen by the DatePickerParams stored in its
 * arguments: a two-step date-then-time picker, or a start/end date range picker. Factory functions
 * put the params into the arguments bundle, and the lazy params property reads them back when the
 * view is built. The date-time flow is driven by dateTimePickerState and the confirm button: the
 * first confirm captures the calendar date, and the second combines it with the time picker's
 * value. The range flow mirrors the range calendar's editing mode into which text field is
 * highlighted. Results and cancels go to the Callback set through setCallback.
 */
package dorvovia.app1111.core_lib.dialog.timePicker

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.IntRange
import androidx.core.os.bundleOf
import com.android.presentation.base.BaseBottomSheetDialogFragment
import core_lib.R
import core_lib.databinding.DialogBottomSheetDatePickerViewBinding
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.widget.timePicker.calendarPicker.CalendarRangePickerView
import dorvovia.app1111.core_lib.widget.textField.TextFieldView
import dorvovia.app1111.core_lib.widget.timePicker.timePicker.TimePickerView
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * One layout holds both picker containers, and doInitialized shows only the one matching the
 * params type.
 */
class DatePickerBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogBottomSheetDatePickerViewBinding>(DialogBottomSheetDatePickerViewBinding::inflate) {

    companion object {
        /**
         * The hour uses HH, so the button always shows a 24-hour time even when the time picker
         * runs in 12-hour mode.
         */
        private val DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy/M/d HH:mm")
        const val ARG_PARAMS = "arg_params"
        /**
         * M and d have no leading zeros; this short form is the date shown on the button while the
         * date step is active.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("M/d")

        /**
         * Every bound is optional epoch milliseconds passed unchanged into DateRangePicker; a
         * blank title makes the header fall back to a translated prompt.
         */
        fun newDateRangePicker(
            title: String = "",
            minSelectDateMillis: Long? = null,
            maxSelectDateMillis: Long? = null,
            startDefaultDateMillis: Long? = null,
            endDefaultDateMillis: Long? = null
        ): DatePickerBottomSheetDialog {
            return newInstance(
                DatePickerParams.DateRangePicker(
                    title,
                    minSelectDateMillis,
                    maxSelectDateMillis,
                    startDefaultDateMillis,
                    endDefaultDateMillis,
                )
            )
        }

        /**
         * The hour and minute defaults are only annotated with their ranges and are not checked
         * here; the dialog reads them back as validHour and validMinute.
         */
        @JvmStatic
        fun newDateTimePicker(
            title: String = "",
            minSelectDateMillis: Long? = null,
            maxSelectDateMillis: Long? = null,
            defaultDateMillis: Long? = null,
            is24Hour: Boolean = true,
            minuteStep: TimePickerView.MinuteStep = TimePickerView.MinuteStep.ONE,
            @IntRange(from = 0L, to = 23L)
            defaultHour: Int = 0,
            @IntRange(from = 0L, to = 59L)
            defaultMinute: Int = 0
        ): DatePickerBottomSheetDialog {
            return newInstance(
                DatePickerParams.DateTimePicker(
                    title,
                    minSelectDateMillis,
                    maxSelectDateMillis,
                    defaultDateMillis,
                    is24Hour,
                    minuteStep,
                    defaultHour,
                    defaultMinute
                )
            )
        }

        /**
         * Both factories end here. Params travel in the arguments bundle rather than a field, so
         * the lazy params property can read them back.
         */
        @JvmStatic
        fun newInstance(params: DatePickerParams): DatePickerBottomSheetDialog {
            return DatePickerBottomSheetDialog().apply {
                arguments = bundleOf(
                    ARG_PARAMS to params
                )
            }
        }
    }

    /**
     * All methods have empty defaults, so a caller overrides only the results it cares about.
     */
    interface Callback {
        fun onCanceled() {}

        fun onDateTimePicked(dateTime: LocalDateTime) {}

        /**
         * ranges is whatever getSelectedDates returns from the range calendar at confirm time,
         * passed on unchanged.
         */
        fun onDateRangePicked(
            startDate: LocalDate,
            endDate: LocalDate,
            ranges: List<LocalDate>
        ) {

        }
    }

    /**
     * Held only in memory; destroy clears it, and every call site uses a safe call, so a dialog
     * with no callback still dismisses normally.
     */
    private var callback: Callback? = null

    /**
     * If the arguments are missing or hold something other than DatePickerParams, this falls back
     * to a default DateTimePicker, so the dialog still opens in date-time mode.
     */
    private val params: DatePickerParams by lazy {
        arguments?.let {
            // From API 33 on, the typed getParcelable is used; older versions read an untyped
            // Parcelable and use a safe cast, which gives null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_PARAMS, DatePickerParams::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_PARAMS) as? DatePickerParams
            }
        } ?: DatePickerParams.DateTimePicker()
    }

    /**
     * Only the date-time flow uses this; it starts at the date step and changes only through
     * setDateTimePickerState.
     */
    private var dateTimePickerState: DateTimePickerState = DateTimePickerState.SelectingDate
    /**
     * Starts as START. This matters in doInitialized, where asking for START again is skipped by
     * the equality guard.
     */
    private var dateRangePickerState: CalendarRangePickerView.EditingMode =
        CalendarRangePickerView.EditingMode.START


    /**
     * Each translated word is wrapped in single quotes, so the formatter prints it as literal text
     * between the year, month and day numbers instead of reading its letters as pattern symbols.
     */
    private val dateChineseFormatter by lazy {
        DateTimeFormatter.ofPattern(
            "yyyy '${getTranslatedText(R.string.picker_year)}' M '${getTranslatedText(R.string.picker_month)}' " +
                    "d '${getTranslatedText(R.string.picker_day)}'"
        )
    }

    /**
     * SelectingTime carries the date fixed at the first confirm, so changing the calendar later
     * cannot change the date that is combined with the time.
     */
    private sealed interface DateTimePickerState {
        data object SelectingDate : DateTimePickerState

        data class SelectingTime(val selectedDate: LocalDate) : DateTimePickerState
    }

    override fun DialogBottomSheetDatePickerViewBinding.destroy() {
        callback = null
    }

    override fun DialogBottomSheetDatePickerViewBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Order matters: the header title must be set before doInitialized, because
        // updateDateTimePickerButtonText copies sheetHeader.title onto the button when no date is
        // selected yet.
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    private fun doInitialized() = with(binding) {
        // The three fields show text only; taps on their containers are handled in setListener.
        tfDateInput.toggleEditMode(false)
        tfStartInput.toggleEditMode(false)
        tfEndInput.toggleEditMode(false)
        when (val params = params) {
            is DatePickerParams.DateTimePicker -> {
                clDateTimePicker.visibility = View.VISIBLE
                clDateRangePicker.visibility = View.GONE
                // The selected date is set before the min/max range is applied; afterwards the
                // date field is filled from whatever date the calendar reports as selected.
                calendarSinglePicker.setSelectedDate(params.defaultDate)
                calendarSinglePicker.setDateRange(params.minSelectDate, params.maxSelectDate)
                timePicker.doInitialized(
                    is24Hour = params.is24Hour,
                    minuteStep = params.minuteStep,
                    defaultHour = params.validHour,
                    defaultMinute = params.validMinute
                )

                tfDateInput.setText(
                    calendarSinglePicker.getSelectedDate()?.format(dateChineseFormatter).orEmpty()
                )
                showDatePicker()
                updateDateTimePickerButtonText()
            }

            is DatePickerParams.DateRangePicker -> {
                clDateTimePicker.visibility = View.GONE
                clDateRangePicker.visibility = View.VISIBLE
                // The range picker is seeded from the params, but the text fields and button are
                // filled from getSelectedRange, which is what the view actually accepted.
                calendarRangePicker.setSelectedRange(params.startDate, params.endDate)
                calendarRangePicker.setDateRange(params.minSelectDate, params.maxSelectDate)

                val dateRange = calendarRangePicker.getSelectedRange()
                if (dateRange != null) {
                    val (startDate, endDate) = dateRange
                    btnConfirm.isEnabled = true
                    tfStartInput.setText(startDate.format(dateChineseFormatter))
                    tfEndInput.setText(endDate.format(dateChineseFormatter))
                    // With a full range, editing starts at END. Moving from the initial START
                    // triggers handleDateRangePickerStateChanged, which highlights the end field.
                    setDateRangePickerState(CalendarRangePickerView.EditingMode.END)
                } else {
                    btnConfirm.isEnabled = false
                    tfStartInput.setText("")
                    tfEndInput.setText("")
                    // This is a no-op because the state is already START, so the guard skips the
                    // handler; the next line highlights the start field directly for that reason.
                    setDateRangePickerState(CalendarRangePickerView.EditingMode.START)
                    tfStartInput.setState(TextFieldView.TextFieldState.PRESSED)
                }
                // Pushes the chosen mode into the calendar view so the view and the field
                // highlight begin in agreement.
                calendarRangePicker.setEditingMode(dateRangePickerState)
            }
        }
    }

    private fun handleConfirmClick() = with(binding) {
        when (val params = params) {
            is DatePickerParams.DateTimePicker -> handleDateTimePickerConfirm()
            is DatePickerParams.DateRangePicker -> handleDateRangePickerConfirm()
        }
    }

    private fun handleDateRangePickerConfirm() = with(binding) {
        // Confirm only works with both ends set; otherwise it returns without calling back or
        // dismissing. The button is also disabled in that case.
        val startDate = calendarRangePicker.getStartDate() ?: return
        val endDate = calendarRangePicker.getEndDate() ?: return
        val ranges = calendarRangePicker.getSelectedDates()
        Timber.d("DateRange picked - $startDate - $endDate - $ranges")
        callback?.onDateRangePicked(startDate, endDate, ranges)
        dismiss()
    }

    private fun handleDateRangePickerStateChanged(state: CalendarRangePickerView.EditingMode) =
        with(binding) {
            when (state) {
                CalendarRangePickerView.EditingMode.START -> {
                    tfStartInput.setState(TextFieldView.TextFieldState.PRESSED)
                    tfEndInput.setState(TextFieldView.TextFieldState.DEFAULT)
                }

                CalendarRangePickerView.EditingMode.END -> {
                    tfStartInput.setState(TextFieldView.TextFieldState.DEFAULT)
                    tfEndInput.setState(TextFieldView.TextFieldState.PRESSED)
                }
            }
        }

    /**
     * Confirm acts as "next" on the date step and as "done" on the time step.
     */
    private fun handleDateTimePickerConfirm() = with(binding) {
        when (val state = dateTimePickerState) {
            is DateTimePickerState.SelectingDate -> {
                // With no date selected, the click is ignored and the state stays on the date
                // step.
                val selectedDate = calendarSinglePicker.getSelectedDate() ?: return
                setDateTimePickerState(DateTimePickerState.SelectingTime(selectedDate))
            }

            is DateTimePickerState.SelectingTime -> {
                // Combines the captured date with the time picker's current value, for example
                // hour 9 and minute 30 become 09:30 on that date.
                val dateTime = LocalDateTime.of(state.selectedDate, timePicker.getSelectedTime())
                Timber.d("DateTime picked - $dateTime")
                callback?.onDateTimePicked(dateTime)
                dismiss()
            }
        }
    }

    private fun handleDateTimePickerStateChanged(state: DateTimePickerState) = with(binding) {
        when (state) {
            DateTimePickerState.SelectingDate -> {
                // A custom title stays for both steps; only a blank title switches between the
                // date prompt and the time prompt.
                sheetHeader.title = params.title.ifBlank {
                    getTranslatedText(R.string.picker_pleaseSelectDate)
                }
                showDatePicker()
            }

            is DateTimePickerState.SelectingTime -> {
                sheetHeader.title = params.title.ifBlank {
                    getTranslatedText(R.string.picker_pleaseSelectTime)
                }
                showTimePicker()
            }
        }
        // Runs after the visibility switch, so the button text matches the new step.
        updateDateTimePickerButtonText()
    }

    private fun setDateRangePickerState(value: CalendarRangePickerView.EditingMode) {
        // The guard relies on enum equality. The setter is the only path that runs the
        // field-highlight handler.
        if (this.dateRangePickerState == value) return
        this.dateRangePickerState = value
        handleDateRangePickerStateChanged(value)
    }

    private fun setDateTimePickerState(value: DateTimePickerState) {
        // SelectingTime is a data class, so a second transition with the same date counts as equal
        // and does not re-render.
        if (dateTimePickerState == value) return
        dateTimePickerState = value
        handleDateTimePickerStateChanged(value)
    }

    private fun setListener() = with(binding) {
        // Closing from the header reports onCanceled; a dismissal by any other route does not call
        // the callback here.
        sheetHeader.setTrailingIconClick {
            callback?.onCanceled()
            dismiss()
        }

        // Keeps the date field and the button text in step with each tap on the single calendar.
        calendarSinglePicker.setOnDateSelectedListener { date ->
            when (params) {
                is DatePickerParams.DateTimePicker -> {
                    tfDateInput.setText(date?.format(dateChineseFormatter).orEmpty())
                    updateDateTimePickerButtonText()
                }

                is DatePickerParams.DateRangePicker -> {
                    // no-op
                }
            }
        }

        // Keeps the button text in step with the time picker while the time step is active.
        timePicker.setOnTimeChangeListener {
            when (params) {
                is DatePickerParams.DateTimePicker -> {
                    updateDateTimePickerButtonText()
                }

                is DatePickerParams.DateRangePicker -> {
                    // no-op
                }
            }
        }

        // This is the only way back from the time step to the date step; the time picker keeps its
        // value for the next pass.
        tfDateInput.setTextFieldContainerClick {
            when (params) {
                is DatePickerParams.DateTimePicker -> setDateTimePickerState(DateTimePickerState.SelectingDate)
                is DatePickerParams.DateRangePicker -> Unit // no-op
            }
        }

        calendarRangePicker.setOnDateRangeSelectedListener { startDate, endDate ->
            tfStartInput.setText(startDate?.format(dateChineseFormatter).orEmpty())
            tfEndInput.setText(endDate?.format(dateChineseFormatter).orEmpty())
            // Confirm is enabled only when both ends are present, matching the early returns in
            // handleDateRangePickerConfirm.
            btnConfirm.isEnabled = startDate != null && endDate != null
        }

        // The only route from the range calendar's mode changes to the text-field highlight.
        calendarRangePicker.setOnEditingModeChangedListener { mode ->
            setDateRangePickerState(mode)
        }

        tfStartInput.setTextFieldContainerClick {
            // This call does not touch the highlight itself; the highlight changes only through
            // setDateRangePickerState.
            calendarRangePicker.setEditingMode(CalendarRangePickerView.EditingMode.START)
        }

        tfEndInput.setTextFieldContainerClick {
            // The end field cannot be chosen for editing until a start date exists.
            if (calendarRangePicker.getStartDate() != null) {
                calendarRangePicker.setEditingMode(CalendarRangePickerView.EditingMode.END)
            }
        }

        btnConfirm.setButtonClick {
            handleConfirmClick()
        }
    }

    private fun showDatePicker() = with(binding) {
        calendarSinglePicker.visibility = View.VISIBLE
        groupTimePicker.visibility = View.GONE
    }

    private fun showTimePicker() = with(binding) {
        calendarSinglePicker.visibility = View.GONE
        groupTimePicker.visibility = View.VISIBLE
    }

    private fun translatedTextOnView() = with(binding) {
        sheetHeader.title = params.title.ifBlank {
            when (params) {
                is DatePickerParams.DateTimePicker -> getTranslatedText(R.string.picker_pleaseSelectDate)
                is DatePickerParams.DateRangePicker -> getTranslatedText(R.string.picker_please_input_date_range)
            }
        }
        tfDateInput.setHint(getTranslatedText(R.string.picker_pleaseSelectDate))
        tfDateInput.setNoticeText(getTranslatedText(R.string.picker_click_date_to_go_back_setting))
        tfStartInput.setHint(getTranslatedText(R.string.picker_start_date))
        tfEndInput.setHint(getTranslatedText(R.string.picker_end_date))
        // Range mode gets a fixed OK label. In date-time mode the label is built by
        // updateDateTimePickerButtonText after initialization.
        when (params) {
            is DatePickerParams.DateRangePicker -> btnConfirm.setText(getTranslatedText(R.string.g_ok))
            is DatePickerParams.DateTimePicker -> Unit
        }
    }

    /**
     * The label has two parts: on the date step, the short date plus a "next: set time" phrase, or
     * just the header title when no date is chosen; on the time step, the full date-time plus a
     * "set" phrase.
     */
    private fun updateDateTimePickerButtonText() = with(binding) {
        val selectedDate = calendarSinglePicker.getSelectedDate()
        val isDateSelected = selectedDate != null
        val buttonText = buildString {
            when (val state = dateTimePickerState) {
                DateTimePickerState.SelectingDate -> {
                    if (selectedDate == null) {
                        append(sheetHeader.title)
                    } else {
                        append(
                            getTranslatedText(
                                R.string.picker_two_sentence_combine,
                                selectedDate.format(DATE_FORMATTER),
                                getTranslatedText(R.string.picker_next_setting_time)
                            )
                        )
                    }
                }

                is DateTimePickerState.SelectingTime -> {
                    append(
                        getTranslatedText(
                            R.string.picker_two_sentence_combine,
                            LocalDateTime.of(state.selectedDate, timePicker.getSelectedTime())
                                .format(DATE_TIME_FORMATTER),
                            getTranslatedText(R.string.g_setting)
                        )
                    )
                }
            }
        }.toString()

        btnConfirm.setText(buttonText)
        // The button is enabled based on the calendar's current selection, on either step.
        btnConfirm.isEnabled = isDateSelected
    }

    /**
     * Returns this so a caller can chain it onto a factory call before showing the dialog.
     */
    fun setCallback(callback: Callback): DatePickerBottomSheetDialog {
        this.callback = callback
        return this
    }
}
