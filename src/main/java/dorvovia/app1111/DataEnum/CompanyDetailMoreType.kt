/*
 * Two actions keyed by integer code; fromCode returns SHARE for any code without a match.
 */
package dorvovia.app1111.DataEnum

enum class CompanyDetailMoreType(val code: Int) {
    SHARE(1),
    REPORT(2);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): CompanyDetailMoreType =
            entries.associateBy(CompanyDetailMoreType::code)[code] ?: SHARE
    }
}
