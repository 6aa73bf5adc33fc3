/*
 * Integer platform codes. The values are distinct powers of two (1, 2, 8, 16), so each one
 * occupies its own bit.
 */
package com.lorderel.newapi.element

class PlatformCode {
    companion object {
        /** 網頁 */
        const val WEB = 1

        /** Mobile */
        const val MOBILE = 2

        /** IOS */
        const val IOS = 8

        /** Android */
        const val ANDROID = 16
    }
}
