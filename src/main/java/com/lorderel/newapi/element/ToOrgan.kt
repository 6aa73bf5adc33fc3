package com.lorderel.newapi.element

/**
 * Code refers to each option by its integer value, so the numbers must stay fixed.
 */
enum class ToOrgan(val value: Int) {
    ALL(0), // 不分機關單位
    AVAILABLE(1), // 非不開放應徵
    INCLUDE_HUNTER(2) // 機關單位含獵才
}
