/*
 * Address kinds keyed by integer code; fromCode maps unknown codes, such as 99, to CUSTOM.
 */
package dorvovia.app1111.core_lib.domain.model

enum class CustomAddressType(val code: Int) {
    CUSTOM(1),
    SCHOOL(2),
    CURRENT_LOCATION(3),
    ;

    companion object {
        fun fromCode(code: Int): CustomAddressType {
            return entries
                .find { it.code == code } ?: CUSTOM
        }
    }
}
