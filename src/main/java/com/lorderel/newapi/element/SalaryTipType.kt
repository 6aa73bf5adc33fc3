/*
 * Maps salary tip rules to integer codes.
 */
package com.lorderel.newapi.element

/**
 * 超級業務積分規則
 */
enum class SalaryTipType(val value: Int) {

    /** 底薪為0/自由業 */
    NO_BASIC_SALARY_SELF_EMPLOYED(1),

    ;

    companion object {
        /**
         * Unlike the other lookups, this returns null for an unmatched code such as 2, so callers
         * must handle null.
         */
        @JvmStatic
        fun fromCode(code: Int): SalaryTipType? = values().associateBy(SalaryTipType::value)[code]
    }
}
