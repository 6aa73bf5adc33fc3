/*
 * Builds the localized texts for a VoIP setting row: a subtitle saying on which days and at what
 * hours calls can be answered, plus a trailing open/closed label and its color.
 * generateVoipItemSubtitle turns the nullable VoipSetting's weekday and weekend day numbers into
 * DayOfWeek sets and its "start-end" time strings into pairs. It then picks one hint from a fixed
 * order of cases. The private helpers format day lists, time ranges and whole schedules, and every
 * text goes through LanguageHelper.INSTANCE.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.jaldelin.model.VoipSetting
import core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import java.time.DayOfWeek

class VoipItemHelper {
    private fun getTranslatedText(@StringRes strRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }

    private fun getTranslatedText(@StringRes strRes: Int, vararg formatArgs: Any): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes, *formatArgs)
    }

    /**
     * Lazy, so the day names are translated on first use and then kept for the life of this
     * instance.
     */
    private val dayOfWeekMap: Map<DayOfWeek, String> by lazy {
        mapOf(
            DayOfWeek.MONDAY to getTranslatedText(core_lib.R.string.g_monday),
            DayOfWeek.TUESDAY to getTranslatedText(core_lib.R.string.g_tuesday),
            DayOfWeek.WEDNESDAY to getTranslatedText(core_lib.R.string.g_wednesday),
            DayOfWeek.THURSDAY to getTranslatedText(core_lib.R.string.g_thursday),
            DayOfWeek.FRIDAY to getTranslatedText(core_lib.R.string.g_friday),
            DayOfWeek.SATURDAY to getTranslatedText(core_lib.R.string.g_saturday),
            DayOfWeek.SUNDAY to getTranslatedText(core_lib.R.string.g_sunday)
        )
    }

    private val weekdays = setOf(
        DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY
    )

    private val weekends = setOf(
        DayOfWeek.SATURDAY, DayOfWeek.SUNDAY
    )

    /**
     * For example, ("09:00", "18:00") becomes "09:00~18:00".
     */
    private fun format(timeRange: Pair<String, String>): String = with(timeRange) { "$first~$second" }

    /**
     * When isAllDays is true the group label replaces the day list. Otherwise names follow the
     * set's iteration order and are joined with "、". Days missing from the map are dropped.
     */
    private fun formatDays(days: Set<DayOfWeek>, isAllDays: Boolean, allDaysLabel: String): String {
        return if (isAllDays) {
            allDaysLabel
        } else {
            days.mapNotNull { dayOfWeekMap[it] }.joinToString("、")
        }
    }

    private fun formatSchedule(
        days: Set<DayOfWeek>,
        isAllDays: Boolean,
        timeRange: Pair<String, String>,
        allDaysLabel: String,
    ): String {
        // Day part and time part are separated by one space. For example, {MONDAY, WEDNESDAY}, not
        // all days, with ("09:00", "18:00") gives the Monday and Wednesday names joined by "、",
        // then " 09:00~18:00".
        return "${formatDays(days, isAllDays, allDaysLabel)} ${
            if (isAllDay(timeRange)) {
                getTranslatedText(core_lib.R.string.g_allDay)
            } else {
                format(timeRange)
            }
        }"
    }

    private fun isAllDay(timeRange: Pair<String, String>): Boolean {
        // Only the exact strings "00:00" and "23:59" count as all day. A range such as
        // "00:00"–"24:00" is shown as a plain range.
        return timeRange.first == ALL_DAY_START && timeRange.second == ALL_DAY_END
    }

    /**
     * An empty time string parses to ("", ""), and this check keeps such a range from matching.
     */
    private fun isValid(timeRange: Pair<String, String>): Boolean {
        return timeRange.first.isNotEmpty() && timeRange.second.isNotEmpty()
    }

    private fun parseTimeRange(range: String): Pair<String, String> {
        // "09:00-18:00" gives ("09:00", "18:00"). Text with no "-" leaves the second part empty.
        // Parts after the second are ignored.
        return range.split("-").let { parts ->
            Pair(parts.getOrNull(0).orEmpty(), parts.getOrNull(1).orEmpty())
        }
    }

    fun generateVoipItemSubtitle(setting: VoipSetting?, isClosed: Boolean): String {
        // A closed setting wins over any schedule in setting.
        if (isClosed) return getTranslatedText(core_lib.R.string.setting_voipClosedHint)

        // Day numbers follow ISO, where 1 is Monday, and DayOfWeek.of throws for values outside
        // 1..7. Sorting before toSet keeps Monday-first order for formatDays. A null setting or
        // week gives an empty set.
        val weekdaysSet = setting?.weekdays?.week
            ?.sorted()?.distinct()?.map { DayOfWeek.of(it) }?.toSet() ?: emptySet()
        val weekendsSet = setting?.weekend?.week
            ?.sorted()?.distinct()?.map { DayOfWeek.of(it) }?.toSet() ?: emptySet()

        val isFullWeekdays = weekdaysSet.containsAll(weekdays)
        val isFullWeekends = weekendsSet.containsAll(weekends)

        val weekdaysTimeRange = parseTimeRange(setting?.weekdays?.time.orEmpty())
        val weekendsTimeRange = parseTimeRange(setting?.weekend?.time.orEmpty())

        val isWeekdaysAllDay = isAllDay(weekdaysTimeRange)
        val isWeekendsAllDay = isAllDay(weekendsTimeRange)

        // Both sides must be non-empty, so two unset ranges are never treated as equal.
        val isDaysAndTimeRangesEqual = isValid(weekdaysTimeRange) && isValid(weekendsTimeRange) && weekdaysTimeRange == weekendsTimeRange

        // The first matching case wins. The all-day case is checked before the equal-range case,
        // so full days with both ranges all day get the dedicated text.
        return when {
            weekdaysSet.isEmpty() && weekendsSet.isEmpty() -> {
                getTranslatedText(core_lib.R.string.setting_noSetupVoipTimeHint)
            }

            isFullWeekdays && isFullWeekends && isWeekdaysAllDay && isWeekendsAllDay -> {
                getTranslatedText(core_lib.R.string.setting_allDaysCanAnswerVoiceCallsHint)
            }

            isFullWeekdays && isFullWeekends && isDaysAndTimeRangesEqual -> {
                // Both groups are full with the same range, so a single range such as
                // "09:00~18:00" fills the hint.
                getTranslatedText(core_lib.R.string.setting_canAnswerVoiceCallsHint, format(weekendsTimeRange))
            }

            // Weekdays are full and all day. Weekends, if any, are appended after "；", under the
            // weekends label when full or by day names otherwise.
            isFullWeekdays && isWeekdaysAllDay -> {
                val canAnswerHint = getTranslatedText(
                    core_lib.R.string.setting_canAnswerVoiceCallsHint,
                    getTranslatedText(core_lib.R.string.setting_weekdaysAllDay)
                )
                val weekendsText = getTranslatedText(core_lib.R.string.g_weekends)
                if (weekendsSet.isEmpty()) {
                    canAnswerHint
                } else if (isFullWeekends) {
                    "$canAnswerHint；${formatSchedule(weekendsSet, true, weekendsTimeRange, weekendsText)}"
                } else {
                    "$canAnswerHint；${formatSchedule(weekendsSet, false, weekendsTimeRange, weekendsText)}"
                }
            }

            isFullWeekends && isWeekendsAllDay -> {
                // The hint gets an empty argument, and the schedule text is appended after it
                // instead.
                val canAnswerHint = getTranslatedText(core_lib.R.string.setting_canAnswerVoiceCallsHint, "")
                val weekendsAllDay = getTranslatedText(core_lib.R.string.setting_weekendsAllDay)
                val weekdaysText = getTranslatedText(core_lib.R.string.g_weekdays)
                if (weekdaysSet.isEmpty()) {
                    "$canAnswerHint$weekendsAllDay"
                } else if (isFullWeekdays) {
                    "$canAnswerHint${formatSchedule(weekdaysSet, true, weekdaysTimeRange, weekdaysText)}；$weekendsAllDay"
                } else {
                    "$canAnswerHint${formatSchedule(weekdaysSet, false, weekdaysTimeRange, weekdaysText)}；$weekendsAllDay"
                }
            }

            else -> {
                val weekdaysText = getTranslatedText(core_lib.R.string.g_weekdays)
                val weekendsText = getTranslatedText(core_lib.R.string.g_weekends)
                // Covers partial day sets or ranges that are not all day. Each non-empty group is
                // appended, and "；" is added only when both are present. For example, Monday to
                // Friday at 09:00-18:00 plus Saturday at 10:00-12:00 gives the hint, then
                // "<weekdays label> 09:00~18:00；<Saturday name> 10:00~12:00".
                StringBuilder().apply {
                    append(getTranslatedText(core_lib.R.string.setting_canAnswerVoiceCallsHint, ""))
                    if (weekdaysSet.isNotEmpty()) {
                        append(formatSchedule(weekdaysSet, isFullWeekdays, weekdaysTimeRange, weekdaysText))
                        if (weekendsSet.isNotEmpty()) {
                            append("；")
                        }
                    }
                    if (weekendsSet.isNotEmpty()) {
                        append(formatSchedule(weekendsSet, isFullWeekends, weekendsTimeRange, weekendsText))
                    }
                }.toString()
            }
        }
    }

    fun generateVoipItemTrailingText(isClosed: Boolean): String {
        return if (isClosed) getTranslatedText(core_lib.R.string.g_close) else getTranslatedText(core_lib.R.string.g_open)
    }

    /**
     * Returns the resolved color int: new_text_color when closed, only_green_gray when open.
     */
    fun generateVoipItemTrailingTextColor(context: Context, isClosed: Boolean): Int {
        return if (isClosed) ContextCompat.getColor(
            context,
            dorvovia.app1111.R.color.new_text_color
        ) else ContextCompat.getColor(context, dorvovia.app1111.R.color.only_green_gray)
    }

    companion object {
        private const val ALL_DAY_START = "00:00"
        private const val ALL_DAY_END = "23:59"
    }
}
