/*
 * Maps permission roles to integer codes, with NONE as the default.
 */
package com.lorderel.newapi.element

/**
 * Role 權限
 */
enum class Role(val code: Int) {
    NONE(0),
    FAST_ON_JOB(32),
    ;

    companion object {

        /**
         * Scans entries in order; an unmatched code, such as 1, returns NONE.
         */
        @JvmStatic
        fun fromCode(code: Int): Role = values().firstOrNull { it.code == code } ?: NONE
    }
}
