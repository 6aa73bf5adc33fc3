/*
 * Packs a three-level job category hierarchy into one six-digit integer, aabbcc, where trailing
 * zero pairs mark a super category or a category; the factories check the range, and the kind and
 * parent are worked out arithmetically.
 */
package dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class JobCategoryCode private constructor(val value: Int) : Parcelable {

    companion object {
        fun of(code: Int): JobCategoryCode {
            // Only the total is range-checked, so category(1, 150) yields 25000, which reads back
            // as aa 2 and bb 50.
            require(code in 0..999_999) {
                "JobCategoryCode must be 6 digits (0..999_999)"
            }
            return JobCategoryCode(code)
        }

        fun superCategory(aa: Int): JobCategoryCode =of(aa * 10_000)

        fun category(aa: Int, bb: Int): JobCategoryCode = of(aa * 10_000 + bb * 100)

        fun jobTitle(aa: Int, bb: Int, cc: Int): JobCategoryCode = of(aa * 10_000 + bb * 100 + cc)

        fun parse(codeStr: String): JobCategoryCode {
            require(codeStr.matches(Regex("""^\d{6}$"""))) {
                "JobCategoryCode must be 6 numeric chars"
            }
            return of(codeStr.toInt())
        }
    }

    val aa: Int get() = value / 10_000
    val bb: Int get() = (value / 100) % 100
    val cc: Int get() = value % 100

    val kind: JobCategoryKind
        get() = when {
            // The super-category test must run first, since 120000 would also pass the category
            // test.
            value % 10_000 == 0 -> JobCategoryKind.SUPER_CATEGORY
            value % 100 == 0 -> JobCategoryKind.CATEGORY
            else -> JobCategoryKind.JOB_TITLE
        }

    /**
     * For example, 123456 gives 123400, whose parent is 120000, whose parent is null.
     */
    fun parentOrNull(): JobCategoryCode? = when (kind) {
        JobCategoryKind.SUPER_CATEGORY -> null
        JobCategoryKind.CATEGORY -> superCategory(aa)
        JobCategoryKind.JOB_TITLE -> category(aa, bb)
    }

    /**
     * Zero-pads the value, so of(12345) prints 012345, which parse accepts back.
     */
    override fun toString(): String = "%06d".format(Locale.ROOT, value)
}
