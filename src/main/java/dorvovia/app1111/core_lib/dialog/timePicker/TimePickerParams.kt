/*
 * Parcelable option sets for a time picker, a date picker and a combined schedule picker, so they
 * can be written to a Parcel. SchedulePicker nests one DatePicker and one TimePicker, and values
 * are converted or clamped only when read through the derived getters.
 */
package dorvovia.app1111.core_lib.dialog.timePicker

import android.os.Parcelable
import androidx.annotation.IntRange
import dorvovia.app1111.core_lib.extension.toLocalDate
import dorvovia.app1111.core_lib.widget.timePicker.timePicker.TimePickerView
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class TimePickerParams(
    open val title: String,
) : Parcelable {

    @Parcelize
    data class TimePicker(
        override val title: String = "",
        val is24Hour: Boolean = true,
        val minuteStep: TimePickerView.MinuteStep = TimePickerView.MinuteStep.ONE,
        @IntRange(from = 0, to = 23) val defaultHour: Int = 0,
        @IntRange(from = 0, to = 59) val defaultMinute: Int = 0,
    ) : TimePickerParams(title) {
        val validHour get() = defaultHour.coerceIn(0, 23)

        val validMinute get() = defaultMinute.coerceIn(0, 59)
    }

    @Parcelize
    data class DatePicker(
        override val title: String = "",
        val minDateMillis: Long? = null,
        val maxDateMillis: Long? = null,
        val defaultDateMillis: Long? = null,
        val includeYear: Boolean = true,
    ) : TimePickerParams(title) {
        val minDate: LocalDate? get() = minDateMillis?.toLocalDate()

        val maxDate: LocalDate? get() = maxDateMillis?.toLocalDate()

        /**
         * Recomputed on each read: converts the stored millis and clamps the result into
         * minDate..maxDate; it stays null when no default millis is set.
         */
        val defaultDate: LocalDate?
            get() = defaultDateMillis?.toLocalDate()?.coerceIn(minDate, maxDate)
    }

    @Parcelize
    data class SchedulePicker(
        override val title: String = "",
        val datePicker: DatePicker = DatePicker(),
        val timePicker: TimePicker = TimePicker(),
    ) : TimePickerParams(title)
}
