/*
 * Holds one apply-related constant whose integer code is 1.
 */
package com.lorderel.newapi.element

enum class Apply(val value: Int) {
    /** 手機號碼 */
    MultiValid(1)
}
