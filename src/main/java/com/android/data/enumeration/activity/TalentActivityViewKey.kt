/*
 * Talent-app view keys, holding only HOME, keyed by the string "home".
 */
package com.android.data.enumeration.activity

enum class TalentActivityViewKey(override val value: String) : ActivityViewKey {
    HOME("home");

    companion object {
        fun fromValue(value: String): TalentActivityViewKey =
            fromValueOrNull(value) ?: error("Unknown TalentActivityViewKey: $value")

        /**
         * Returns null for any string other than "home", where fromValue throws instead.
         */
        fun fromValueOrNull(value: String): TalentActivityViewKey? =
            entries.associateBy { it.value }[value]
    }
}
