/*
 * Pairs the two list page kinds, with and without quiz, with integer codes.
 */
package com.lorderel.newapi.element

enum class UserDeliverJobListPageType(val value: Int) {
    /**
     * 沒有測驗的頁面
     */
    NO_QUIZ(1),

    /**
     * 有測驗的頁面
     */
    QUIZ(2)
}
