/*
 * Maps integer codes to activity type constants, with strict and nullable lookups.
 */
package com.android.data.enumeration.activity

enum class ActivityTypeId(val value: Int) {
    ALL(1),
    TITLE_CONTENT(2),
    TITLE_BANNER(3),
    CONTENT_BANNER(4),
    BANNER_BUTTON(5),
    BANNER(6);

    companion object {
        /**
         * Throws IllegalStateException for any code outside 1 to 6.
         */
        fun fromValue(value: Int): ActivityTypeId =
            fromValueOrNull(value) ?: error("Unknown ActivityTypeId: $value")

        /**
         * Rebuilds the code-to-constant map on every call.
         */
        fun fromValueOrNull(value: Int): ActivityTypeId? =
            entries.associateBy { it.value }[value]
    }
}
