/*
 * Job-app view keys, each holding the string identifier used for lookup; fromValue and
 * fromValueOrNull turn a string back into its constant.
 */
package com.android.data.enumeration.activity

enum class JobActivityViewKey(override val value: String) : ActivityViewKey {
    TAB_HOME_FULL_TIME("tab_home_fulltime"),
    TAB_HOME_PART_TIME("tab_home_parttime"),
    TAB_HOME_FAST_ON_JOB("tab_home_immediate"),
    TAB_MESSAGE("tab_message"),
    TAB_SEARCH("tab_search"),
    TAB_RESUME("tab_resume"),
    TAB_APPLICATION_BOX("tab_application"),
    TAB_PAGE_MAP("page_map");

    companion object {
        /**
         * Throws on unknown strings; for example, "tab_home_fulltime" yields TAB_HOME_FULL_TIME.
         */
        fun fromValue(value: String): JobActivityViewKey =
            fromValueOrNull(value) ?: error("Unknown JobActivityViewKey: $value")

        fun fromValueOrNull(value: String): JobActivityViewKey? =
            entries.associateBy { it.value }[value]
    }
}
