package dorvovia.app1111.core_lib.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 日期與時間的轉換、比較與格式化。
 */
object DateMethod {

    /** 秒數轉成 mm:ss，一小時以上為 h:mm:ss */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val safe = seconds.coerceAtLeast(0)
        val hours = safe / 3600
        val minutes = safe % 3600 / 60
        val secs = safe % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }

    /** 兩個時間點相差的秒數；沒有結束時間時為 null */
    @JvmStatic
    fun calculateDurationInSeconds(start: LocalDateTime?, end: LocalDateTime?): Long? {
        if (start == null || end == null) return null
        return Duration.between(start, end).seconds.coerceAtLeast(0)
    }

    /**
     * 從 [from](null 為現在) 到 [target] 還剩的毫秒數，已過時為負數；無法解析時為 0。
     */
    @JvmStatic
    fun calculateRemainingMillis(from: String?, target: String?, format: String): Long {
        val targetMillis = parseMillis(target, format) ?: return 0L
        val fromMillis = if (from == null) System.currentTimeMillis() else parseMillis(from, format) ?: return 0L
        return targetMillis - fromMillis
    }

    /** [time] 到現在是否已超過 [hours] 小時；無法解析時回傳 true */
    @JvmStatic
    fun isOverXHours(time: String?, hours: Int, format: String): Boolean {
        val millis = parseMillis(time, format) ?: return true
        return System.currentTimeMillis() - millis > TimeUnit.HOURS.toMillis(hours.toLong())
    }

    /** 指定日期(月份 1–12)當天 0 點的毫秒 */
    @JvmStatic
    fun atStartOfDayMillis(year: Int, month: Int, day: Int): Long {
        return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /** 今天 0 點的毫秒 */
    @JvmStatic
    fun atNowStartOfDayMillis(): Long {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /** 日期字串換格式；無法解析時為 null */
    @JvmStatic
    fun reformat(date: String, inputFormat: String, outputFormat: String): String? {
        val calendar = parseToCalendar(date, inputFormat) ?: return null
        return formatCalendar(calendar, outputFormat)
    }

    @JvmStatic
    fun parseToCalendar(date: String, format: String): Calendar? {
        val millis = parseMillis(date, format) ?: return null
        return Calendar.getInstance().apply { timeInMillis = millis }
    }

    @JvmStatic
    fun formatCalendar(calendar: Calendar, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(calendar.time)
    }

    private fun parseMillis(date: String?, format: String): Long? {
        if (date.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(format, Locale.getDefault()).apply { isLenient = false }.parse(date)?.time
        } catch (e: ParseException) {
            null
        }
    }
}
