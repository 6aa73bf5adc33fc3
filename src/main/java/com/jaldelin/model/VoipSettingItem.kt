package com.jaldelin.model

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable

/**
 * When calls may come in: the days (1 = Monday … 7 = Sunday) and one time range, "HH:mm-HH:mm".
 */
@Serializable
data class VoipSettingItem(
    val week: List<Int>,
    val time: String,
) {
    companion object {
        private val hhmm = DateTimeFormatter.ofPattern("HH:mm")

        /**
         * Null when the days or either end of the range is missing.
         */
        fun from(week: List<DayOfWeek>?, startTime: LocalTime?, endTime: LocalTime?): VoipSettingItem? {
            if (week == null || startTime == null || endTime == null) return null
            return VoipSettingItem(
                week = week.map { it.value }.distinct().sorted(),
                time = "${startTime.format(hhmm)}-${endTime.format(hhmm)}",
            )
        }
    }
}
