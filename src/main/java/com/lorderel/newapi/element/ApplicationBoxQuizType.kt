package com.lorderel.newapi.element

/** 自傳小助手題型 */
enum class ApplicationBoxQuizType(val value: Int) {
    /** 單選 */
    SINGLE_CHOICE(0),

    /** 複選 */
    MULTI_CHOICE(1),

    /** 簡答 */
    SHORT_ANSWER(2)
}
