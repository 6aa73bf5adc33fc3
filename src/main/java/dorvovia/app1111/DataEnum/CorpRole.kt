/*
 * Maps numeric work-type codes to job types, and `fromNo` returns null for an unknown code.
 */
package dorvovia.app1111.DataEnum

/**
 * 工作型態
 */
enum class CorpRole(val no: Int) {
    FULL_TIME(1),
    PART_TIME(2),
    WORK_STUDY(4),
    // (1<<4)
    SENIOR_LEVEL(16),
    DISPATCH(32),
    FREELANCER(64),
    INTERNSHIP(256);

    companion object {
        @JvmStatic
        fun fromNo(no: Int): CorpRole? {
            // Matches exact values only, so a combined code such as 3 returns null.
            return entries.find { it.no == no }
        }
    }
}
