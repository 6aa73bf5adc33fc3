/*
 * Pairs each binding method with a numeric id and display name. fromId returns FACEBOOK for any
 * unknown id.
 */
package dorvovia.app1111.DataEnum

enum class ThirdPartyBindingMethod(val id: Int, val value: String) {
    FACEBOOK(1, "Facebook"),
    GOOGLE(2, "Google"),
    LINE(3, "Line");

    companion object {
        fun fromId(id: Int): ThirdPartyBindingMethod {
            return entries.find { it.id == id } ?: FACEBOOK
        }
    }
}
