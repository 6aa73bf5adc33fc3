/*
 * Shows a bottom sheet where the user picks a date, a time, or a date and then a time, and reports
 * the choice through a Callback. The factory functions store a TimePickerParams in the fragment
 * arguments. The lazily read params then decide which picker views are set up and shown, which
 * header title appears and which confirm handler runs. In schedule mode the confirm button is
 * pressed twice: the first press switches from the date page to the time page, and the second
 * joins both values into a LocalDateTime. Results and cancels go only to a callback registered
 * with setCallback, and each one dismisses the sheet.
 */
package dorvovia.app1111.core_lib.dialog.timePicker

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.annotation.IntRange
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.android.presentation.base.BaseBottomSheetDialogFragment

import core_lib.R
import core_lib.databinding.DialogBottomSheetTimePickerViewBinding

import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.widget.timePicker.timePicker.TimePickerView

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

import timber.log.Timber

class TimePickerBottomSheetDialog(
) : BaseBottomSheetDialogFragment<DialogBottomSheetTimePickerViewBinding>(
    DialogBottomSheetTimePickerViewBinding::inflate
) {

    companion object {
        /**
         * Bundle key for the params, written by newInstance and read back by the lazy params
         * property.
         */
        const val ARG_PARAMS = "arg_params"

        @JvmStatic
        fun newInstance(params: TimePickerParams): TimePickerBottomSheetDialog =
            TimePickerBottomSheetDialog().apply {
                arguments = bundleOf(ARG_PARAMS to params)
            }

        /**
         * Null millis values are passed on unchanged to DatePicker params, which turn them into
         * the minDate, maxDate and defaultDate that the date view receives.
         */
        @JvmStatic
        fun newDatePicker(
            title: String = "",
            minDateMillis: Long? = null,
            maxDateMillis: Long? = null,
            defaultDateMillis: Long? = null,
            includeYear: Boolean = true
        ): TimePickerBottomSheetDialog = newInstance(
            TimePickerParams.DatePicker(
                title = title,
                minDateMillis = minDateMillis,
                maxDateMillis = maxDateMillis,
                defaultDateMillis = defaultDateMillis,
                includeYear = includeYear,
            )
        )

        @JvmStatic
        fun newTimePicker(
            title: String = "",
            is24Hour: Boolean = true,
            minuteStep: TimePickerView.MinuteStep = TimePickerView.MinuteStep.ONE,
            @IntRange(0L, 23L) defaultHour: Int = 0,
            @IntRange(0L, 59L) defaultMinute: Int = 0,
        ): TimePickerBottomSheetDialog = newInstance(
            TimePickerParams.TimePicker(
                title = title,
                is24Hour = is24Hour,
                minuteStep = minuteStep,
                defaultHour = defaultHour,
                defaultMinute = defaultMinute,
            )
        )

        @JvmStatic
        fun newSchedulePicker(
            title: String = "",
            minDateMillis: Long? = null,
            maxDateMillis: Long? = null,
            defaultDateMillis: Long? = null,
            includeYear: Boolean = true,
            is24Hour: Boolean = true,
            minuteStep: TimePickerView.MinuteStep = TimePickerView.MinuteStep.ONE,
            @IntRange(0L, 23L) defaultHour: Int = 0,
            @IntRange(0L, 59L) defaultMinute: Int = 0,
        ): TimePickerBottomSheetDialog {
            // Only the outer SchedulePicker gets the title; the nested DatePicker and TimePicker
            // keep their default titles, and translatedTextOnView and handleSchedulePickerConfirm
            // read just the outer one.
            return newInstance(
                TimePickerParams.SchedulePicker(
                    title = title,
                    datePicker = TimePickerParams.DatePicker(
                        minDateMillis = minDateMillis,
                        maxDateMillis = maxDateMillis,
                        defaultDateMillis = defaultDateMillis,
                        includeYear = includeYear,
                    ),
                    timePicker = TimePickerParams.TimePicker(
                        is24Hour = is24Hour,
                        minuteStep = minuteStep,
                        defaultHour = defaultHour,
                        defaultMinute = defaultMinute,
                    )
                )
            )
        }
    }

    /**
     * Held only as a plain field, so a recreated fragment has no callback until setCallback is
     * called again; destroy clears it.
     */
    private var callback: Callback? = null

    /**
     * First read in translatedTextOnView during initialize. Missing arguments or a missing entry
     * fall back to a default DatePicker, so a sheet built without newInstance shows a date picker.
     */
    private val params: TimePickerParams by lazy {
        arguments?.let {
            // API 33 and above use the typed getter; older versions use the deprecated untyped one
            // with a safe cast, so an entry of the wrong type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_PARAMS, TimePickerParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_PARAMS) as? TimePickerParams
            }
        } ?: TimePickerParams.DatePicker()
    }

    /**
     * page state of the time picker
     */
    private var schedulePickerState = SchedulePickerState.DATE

    /**
     * The title is set first, then the pickers are initialized and a page is shown, and only then
     * are the click listeners attached.
     */
    override fun DialogBottomSheetTimePickerViewBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    /**
     * Releases the caller's callback once the view is destroyed, so the sheet keeps no reference
     * to it.
     */
    override fun DialogBottomSheetTimePickerViewBinding.destroy() {
        callback = null
    }

    /**
     * do the initialization of the picker views.
     */
    private fun doInitialized() = when (params) {

        // single mode for date picker
        is TimePickerParams.DatePicker -> binding.datePicker.apply {
            // params is a delegated property and cannot be smart-cast by the when branch, so each
            // branch casts it explicitly.
            with(params as TimePickerParams.DatePicker) {
                doInitialized(includeYear, minDate, maxDate, defaultDate)
            }
            showDatePicker()
        }

        // single mode for time picker
        is TimePickerParams.TimePicker -> binding.timePicker.apply {
            with(params as TimePickerParams.TimePicker) {
                doInitialized(is24Hour, minuteStep, validHour, validMinute)
            }
            showTimePicker()
        }

        // special mode - schedule : date + time picker
        is TimePickerParams.SchedulePicker -> {
            binding.datePicker.apply {
                // Both pickers are initialized up front, so moving to the time page later only
                // changes visibility and the chosen date stays in the date view.
                with((params as TimePickerParams.SchedulePicker).datePicker) {
                    doInitialized(includeYear, minDate, maxDate, defaultDate)
                }
            }
            binding.timePicker.apply {
                with((params as TimePickerParams.SchedulePicker).timePicker) {
                    doInitialized(is24Hour, minuteStep, validHour, validMinute)
                }
            }
            // default to show date page to select date first.
            showDatePicker()
        }
    }

    /**
     * Routes the confirm press to the handler that matches the picker mode.
     */
    private fun handleConfirmClick() = when (params) {
        is TimePickerParams.DatePicker ->
            handleDatePickerConfirm()
        is TimePickerParams.TimePicker ->
            handleTimePickerConfirm()
        is TimePickerParams.SchedulePicker ->
            handleSchedulePickerConfirm()
    }

    /**
     * handle the confirmation to return the result to user
     */
    private fun handleDatePickerConfirm() {
        // user confirms date selection

        val date = binding.datePicker.selectedDate
        Timber.d("date picked: $date")
        // With no callback registered, the result is dropped but the sheet still closes.
        callback?.onDatePicked(date = date)
        dismiss()
    }

    private fun handleTimePickerConfirm() {
        val time = binding.timePicker.getSelectedTime()
        Timber.d("time picked: $time")
        callback?.onTimePicked(time = time)
        dismiss()
    }

    /**
     * handle the picking date/time process, and then confirm with user.
     */
    private fun handleSchedulePickerConfirm() {
        // Starts at DATE for every new instance, and nothing in this class sets it back, so the
        // flow only moves forward.
        when (schedulePickerState) {
            SchedulePickerState.DATE -> {
                // the user did pick day, then proceed to select time
                binding.sheetHeader.title =
                    params.title.ifBlank {
                        getTranslatedText(R.string.picker_pleaseSelectTime)
                    }
                schedulePickerState = SchedulePickerState.TIME
                showTimePicker()
            }

            // user confirms datetime selection
            SchedulePickerState.TIME -> {
                // date and time both selected
                val scheduledDate = binding.datePicker.selectedDate
                val scheduledTime = binding.timePicker.getSelectedTime()
                // Joins the day from the date view with the hour and minute from the time view
                // into one LocalDateTime.
                val scheduledDateTime = LocalDateTime.of(scheduledDate, scheduledTime)
                Timber.d("Schedule picked - $scheduledDateTime")
                callback?.onSchedulePicked(dateTime = scheduledDateTime)
                dismiss()
            }
        }
    }

    private fun setListener() {
        // The trailing header icon acts as cancel: it notifies onCanceled and then dismisses.
        binding.sheetHeader.setTrailingIconClick {
            callback?.onCanceled()
            dismiss()
        }
        binding.btnConfirm.setButtonClick {
            handleConfirmClick()
        }
    }

    /**
     * show the date picker page, and hide the time picker
     */
    private fun showDatePicker() = with(binding) {
        // Only visibility changes here; neither picker is reset, so its selection survives page
        // switches.
        this.datePicker.isVisible = true
        this.timePicker.isVisible = false
    }

    /**
     * show the time picker page, and hide the date picker
     */
    private fun showTimePicker() = with(binding) {
        this.datePicker.isVisible = false
        this.timePicker.isVisible = true
    }

    /**
     * translate the text on UI elements
     */
    private fun translatedTextOnView() {
        with(binding) {
            // A blank title becomes a prompt that fits the mode; schedule mode gets the date
            // prompt because it opens on the date page.
            sheetHeader.title =
                params.title.ifBlank {
                    when (params) {
                        is TimePickerParams.TimePicker ->
                            getTranslatedText(R.string.picker_pleaseSelectTime)

                        is TimePickerParams.SchedulePicker,
                        is TimePickerParams.DatePicker ->
                            getTranslatedText(R.string.picker_pleaseSelectDate)
                    }
                }
            // The confirm label stays the same on every page, including the first schedule step
            // that only advances to the time page.
            btnConfirm.setText(getTranslatedText(core_lib.R.string.g_ok))
        }
    }

    /**
     * Returns this so it can be chained onto a factory call, for example
     * newDatePicker(title).setCallback(cb).
     */
    fun setCallback(callback: Callback): TimePickerBottomSheetDialog {
        this.callback = callback
        return this
    }

    /**
     * Every method has an empty default body, so a caller overrides only the one for its mode plus
     * onCanceled if needed.
     */
    interface Callback {
        fun onDatePicked(date: LocalDate) {}
        fun onTimePicked(time: LocalTime) {}
        fun onSchedulePicked(dateTime: LocalDateTime) {}
        fun onCanceled() {}
    }

    /**
     * Tracks which schedule page is active, so handleSchedulePickerConfirm knows whether to
     * advance or deliver the result.
     */
    private enum class SchedulePickerState {
        DATE, TIME,
    }

}
