/*
 * Maps ad log event kinds, click or display, to integer codes.
 */
package com.lorderel.newapi.element

enum class AddAdLogType(val value: Int) {
    CLICK(1),
    DISPLAY(2)
}
