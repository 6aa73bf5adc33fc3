/*
 * Parcelable job-search mode enum carrying integer codes; fromCode maps an unknown code, such as
 * 5, to NONE.
 */
package dorvovia.app1111.core_lib.enumeration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AppMode(val code:Int):Parcelable {
    NONE(-1),
    FULL_TIME(0),//找全職
    PART_TIME(1),//找兼職
    FAST_ON_JOB(2);

    companion object {
        fun fromCode(code: Int): AppMode {
            return entries.associateBy { it.code }[code] ?: NONE
        }
    }
}
