/*
 * Maps numeric salary-type codes to pay types, and `fromNo` returns null for an unknown code.
 */
package dorvovia.app1111.DataEnum

/**
 * 薪資型態
 */
enum class CorpSalaryType(val no: Int) {
    MONTHLY(1),
    DAILY(2),
    HOURLY(4),
    YEARLY(8),
    PIECE_RATE(64),
    PERFORMANCE_BASED(128);

    companion object {
        @JvmStatic
        fun fromNo(no: Int): CorpSalaryType? {
            // Exact match only, so a code such as 3 returns null.
            return entries.find { it.no == no }
        }
    }
}
