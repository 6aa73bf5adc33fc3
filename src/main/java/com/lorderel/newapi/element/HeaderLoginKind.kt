/*
 * Integer constants for header login data kinds. The values are distinct powers of two, so any sum
 * names its members uniquely, e.g. 1 + 2 = 3.
 */
package com.lorderel.newapi.element

class HeaderLoginKind {
    companion object {

        /** 個人基本資訊 */
        const val USER_INFO = 1

        /** 通知數 */
        const val NOTIFICATIONS = 2

        /** 捷徑數量 */
        const val SHORTCUT = 4

        /** 最愛數量 */
        const val FAVORITE = 8

        /** 未填寫NPS天數 */
        const val NPS = 16
    }
}
