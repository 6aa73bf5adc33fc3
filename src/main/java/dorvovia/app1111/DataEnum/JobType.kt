/*
 * Job categories keyed by a numeric no; fromInt turns an int back into a category.
 */
package dorvovia.app1111.DataEnum

import kotlin.jvm.JvmStatic

enum class JobType(val no: Int) {
    FullTime(1),
    PartTime(6),
    HighLevel(16);

    companion object {
        @JvmStatic
        fun fromInt(givenInt: Int): JobType {
            // Only 1, 6 and 16 match; any other value, such as 2, returns FullTime.
            when (givenInt) {
                FullTime.no -> return FullTime
                PartTime.no -> return PartTime
                HighLevel.no -> return HighLevel
                else -> {
                    values().map { it.no }.toString()
                    return FullTime
                }
            }
        }
    }
}
