/*
 * Date helpers for parsing, formatting and comparing. The String and Calendar conversions delegate
 * to DateMethod, while the rest use java.time. Epoch-millisecond conversions use the system
 * default zone unless a zone is given.
 */
package dorvovia.app1111.core_lib.extension

import dorvovia.app1111.core_lib.utils.DateMethod
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import timber.log.Timber

/**
 * Whatever DateMethod.reformat returns, including null, is passed through unchanged.
 */
fun String.reformatDate(inputFormat: String, outputFormat: String): String? {
    return DateMethod.reformat(this, inputFormat, outputFormat)
}

fun String.toCalendar(format: String): Calendar? {
    return DateMethod.parseToCalendar(this, format)
}

fun Calendar.formatToString(format: String): String {
    return DateMethod.formatCalendar(this, format)
}

fun Long.isMoreThanDaysAway(target: Long, days: Long): Boolean {
    // abs makes the argument order irrelevant, and the bound is strict: with days = 1, a gap of
    // exactly 86,400,000 ms gives false.
    return abs(target - this) > TimeUnit.DAYS.toMillis(days)
}

/**
 * ## 將LocalDate限制或「夾住」在最小值與最大值之間。
 *
 * @param min 允許的最小日期。
 * @param max 允許的最大日期。
 * @return 一個 LocalDate，早於 min 時回傳 min，晚於 max 時回傳 max，否則回傳原值。
 */
fun LocalDate.coerceIn(min: LocalDate, max: LocalDate): LocalDate {
    return when {
        // min is tested first, so if min is after max, a date earlier than min yields min.
        this.isBefore(min) -> min
        this.isAfter(max) -> max
        else -> this
    }
}

/**
 * 將LocalDate轉成Millis
 */
fun LocalDate.toMillis(zone: ZoneId = ZoneId.systemDefault()): Long {
    // Converts from midnight in the given zone, so the same date gives different millis in
    // different zones.
    return this.atStartOfDay(zone).toInstant().toEpochMilli()
}

/**
 * 將Long的Millis轉成LocalDate
 */
fun Long.toLocalDate(zone: ZoneId = ZoneId.systemDefault()): LocalDate {
    // Any time of day is dropped, and the resulting date depends on the zone.
    return Instant.ofEpochMilli(this).atZone(zone).toLocalDate()
}

/**
 * 將String轉成LocalDateTime
 */
fun String.toLocalDateTime(pattern: String = "yyyy-MM-dd HH:mm:ss.SSSSSS"): LocalDateTime? {
    // 使用 runCatching 來捕捉錯誤或成功結果
    return runCatching {
        // 將 pattern 字串解析成 DateTimeFormatter 物件
        val formatter = DateTimeFormatter.ofPattern(pattern)
        // 嘗試解析字串
        LocalDateTime.parse(this, formatter)
    }.onFailure { error ->
        // 根據不同類型的錯誤，印出不同的日誌
        when (error) {
            // 情況一：格式不匹配的錯誤
            is DateTimeParseException -> Timber.e("日期時間解析錯誤：字串 '$this' 與格式 '$pattern' 不匹配。")
            // 情況二：其他所有可能的錯誤
            else -> Timber.e("發生未知錯誤: ${error.message}")
        }
    }.getOrNull() // 如果執行成功，回傳結果；如果失敗，回傳 null
}

fun LocalDateTime.toFormattedString(pattern: String = "yyyy/MM/dd HH:mm:ss"): String {
    // The pattern is parsed on every call, and an invalid pattern throws rather than returning
    // null.
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return this.format(formatter)
}
