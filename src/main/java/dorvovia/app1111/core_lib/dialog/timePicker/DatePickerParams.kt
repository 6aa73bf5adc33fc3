/*
 * Holds the Parcelable settings for two kinds of date picker dialog: a single date-and-time choice
 * and a start-to-end date range. Each subtype stores dates as nullable Long values and converts
 * them to LocalDate on read, clamping any default date into the optional min/max window.
 */
package dorvovia.app1111.core_lib.dialog.timePicker

import android.os.Parcelable
import androidx.annotation.IntRange
import dorvovia.app1111.core_lib.extension.toLocalDate
import dorvovia.app1111.core_lib.widget.timePicker.timePicker.TimePickerView
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * Sealed, so a `when` over received params can cover both picker kinds exhaustively; `title` is
 * shared by both.
 */
@Parcelize
sealed class DatePickerParams(
    open val title: String,
) : Parcelable {
    /**
     * 日期顯示界面
     *
     * @property title              標題
     * @property defaultDateMillis  開始選擇日期
     * @property minSelectDateMillis    最小可選擇日期
     * @property maxSelectDateMillis    最大可選擇日期
     * @property is24Hour           24 小時顯示
     * @property minuteStep         分鐘步距
     */
    @Parcelize
    data class DateTimePicker(
        override val title: String = "",
        val minSelectDateMillis: Long? = null,
        val maxSelectDateMillis: Long? = null,
        val defaultDateMillis: Long? = null,
        val is24Hour: Boolean = true,
        val minuteStep: TimePickerView.MinuteStep = TimePickerView.MinuteStep.ONE,
        @IntRange(0, 23) val defaultHour: Int = 0,
        @IntRange(0, 59) val defaultMinute: Int = 0,
    ) : DatePickerParams(title) {
        /**
         * Recomputed on each read. A null bound leaves that side open, e.g. a default of Mar 10
         * with min Mar 15 and no max yields Mar 15. If min is after max, coerceIn throws
         * IllegalArgumentException.
         */
        val defaultDate: LocalDate?
            get() = defaultDateMillis?.toLocalDate()
                ?.coerceIn(minSelectDate, maxSelectDate)

        val minSelectDate: LocalDate?
            get() = minSelectDateMillis?.toLocalDate()

        val maxSelectDate: LocalDate?
            get() = maxSelectDateMillis?.toLocalDate()

        val validHour: Int
            get() = defaultHour.coerceIn(0, 23)

        /**
         * Clamped the same way as validHour, e.g. 75 becomes 59.
         */
        val validMinute: Int
            get() = defaultMinute.coerceIn(0, 59)
    }

    /**
     * 日期顯示界面
     *
     * @property title              標題
     * @property minSelectDateMillis    最小可選擇日期
     * @property maxSelectDateMillis    最大可選擇日期
     * @property startDefaultDateMillis  預設開始選擇日期 Millis
     * @property endDefaultDateMillis    預設結束選擇日期 Millis
     */
    @Parcelize
    data class DateRangePicker(
        override val title: String = "",
        val minSelectDateMillis: Long? = null,
        val maxSelectDateMillis: Long? = null,
        val startDefaultDateMillis: Long? = null,
        val endDefaultDateMillis: Long? = null,
    ) : DatePickerParams(title) {
        val minSelectDate: LocalDate?
            get() = minSelectDateMillis?.toLocalDate()

        val maxSelectDate: LocalDate?
            get() = maxSelectDateMillis?.toLocalDate()

        /**
         * Start and end are clamped independently, so nothing here keeps start on or before end.
         */
        val startDate: LocalDate?
            get() = startDefaultDateMillis?.toLocalDate()
                ?.coerceIn(minSelectDate, maxSelectDate)

        /**
         * Null when no end default is given; otherwise it is kept within the min/max window.
         */
        val endDate: LocalDate?
            get() = endDefaultDateMillis?.toLocalDate()
                ?.coerceIn(minSelectDate, maxSelectDate)
    }
}
