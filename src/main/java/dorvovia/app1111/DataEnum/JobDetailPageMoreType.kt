/*
 * Job detail more-menu actions by code; fromCode maps 2 to REPORT and any unknown code, such as 9,
 * to SHARE.
 */
package dorvovia.app1111.DataEnum

import kotlin.jvm.JvmStatic

enum class JobDetailPageMoreType(val code: Int) {
    SHARE(1),
    REPORT(2);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): JobDetailPageMoreType {
            return entries.associateBy(JobDetailPageMoreType::code)[code] ?: SHARE
        }
    }
}
