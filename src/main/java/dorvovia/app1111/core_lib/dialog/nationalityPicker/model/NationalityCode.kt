/*
 * Packs a three-level hierarchy into a six-digit integer made of two-digit fields. It exposes each
 * field, works out the level from trailing zero fields and steps up to the parent code. Instances
 * come only through of or parse, which enforce the range, and parse also requires exactly six
 * digits.
 */
package dorvovia.app1111.core_lib.dialog.nationalityPicker.model

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * 6-digit nationality code (000000..999999).
 *
 * Encoding contract:
 * - Continent: AA0000
 * - Region:    AABB00
 * - Country:   AABBCC
 */
@Parcelize
@JvmInline
value class NationalityCode private constructor(val value: Int) : Parcelable {

    val aa: Int get() = value / 10000
    val bb: Int get() = (value / 100) % 100
    val cc: Int get() = value % 100

    val kind: NationalityKind
        get() = when {
            // Must come before the region check, since 120000 would also pass value % 100 == 0.
            value % 10000 == 0 -> NationalityKind.CONTINENT
            value % 100 == 0 -> NationalityKind.REGION
            else -> NationalityKind.COUNTRY
        }

    fun parentOrNull(): NationalityCode? = when (kind) {
        NationalityKind.CONTINENT -> null
        NationalityKind.REGION -> of(aa * 10000)
        // Keeps aa and bb, so 123456 becomes region 123400.
        NationalityKind.COUNTRY -> of((value / 100) * 100)
    }

    override fun toString(): String = "%06d".format(Locale.ROOT, value)

    companion object {
        fun of(code: Int): NationalityCode {
            require(code in 0..999_999) { "NationalityCode must be 6 digits (0..999_999)" }
            return NationalityCode(code)
        }

        fun parse(codeStr: String): NationalityCode {
            require(Regex("^\\d{6}$").matches(codeStr)) { "NationalityCode must be 6 numeric chars" }
            return of(codeStr.toInt())
        }
    }
}
