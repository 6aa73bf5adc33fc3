/*
 * Wraps a six-digit region number whose digit pairs aa, bb and cc form a three-level hierarchy.
 * All companion factories validate through of, and kind and parentOrNull read the level back from
 * trailing zero pairs.
 */
package dorvovia.app1111.core_lib.dialog.regionPicker.model

import android.os.Parcelable
import java.util.Locale

import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class RegionCode private constructor(val value: Int) : Parcelable {
    companion object {
        val taiwanNorth = of(100001)
        val taiwanCentral = of(100002)
        val taiwanSouth = of(100003)
        val taiwanEast = of(100004)
        val taiwanOuterIsland = of(100005)

        /**
         * All other factories here funnel through this range check, which throws
         * IllegalArgumentException outside 0..999_999.
         */
        fun of(code: Int): RegionCode {
            require(code in 0..999_999) { "RegionCode must be 6 digits (0..999_999)" }
            return RegionCode(code)
        }
        
        fun parse(codeStr: String): RegionCode {
            // Demands exactly six digit characters, so "12345" fails even though of accepts 12345.
            require(codeStr.matches(Regex("^\\d{6}$"))) { "RegionCode must be 6 numeric chars" }
            return of(codeStr.toInt())
        }
        
        fun country(aa: Int): RegionCode {
            return of(aa * 10000)
        }

        fun provinceOrCity(aa: Int, bb: Int): RegionCode {
            return of(aa * 10000 + bb * 100)
        }

        fun district(aa: Int, bb: Int, cc: Int): RegionCode {
            return of(aa * 10000 + bb * 100 + cc)
        }

        fun fromTaiwan(code: RegionCode): Boolean = code.aa == 10
    }
    
    val aa: Int get() = value / 10000
    val bb: Int get() = (value / 100) % 100
    val cc: Int get() = value % 100
    
    /**
     * Example: 123456 is DISTRICT, 123400 PROVINCE_OR_CITY, 120000 COUNTRY; zero is COUNTRY too.
     */
    val kind: RegionKind
        get() = when {
            value % 10000 == 0 -> RegionKind.COUNTRY
            value % 100 == 0 -> RegionKind.PROVINCE_OR_CITY
            else -> RegionKind.DISTRICT
        }
    
    /**
     * Clears the lowest non-zero level: 123456 gives 123400, then 120000, then null.
     */
    fun parentOrNull(): RegionCode? {
        return when (kind) {
            RegionKind.COUNTRY -> null
            RegionKind.PROVINCE_OR_CITY -> country(aa)
            RegionKind.DISTRICT -> provinceOrCity(aa, bb)
        }
    }

    override fun toString(): String {
        // Zero-pads, so 5 prints as 000005 and the output round-trips through parse.
        return String.format(Locale.ROOT, "%06d", value)
    }
}
