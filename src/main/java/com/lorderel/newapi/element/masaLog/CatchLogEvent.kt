/*
 * Lists log event kinds with the lowercase string recorded for each.
 */
package com.lorderel.newapi.element.masaLog

enum class CatchLogEvent(val value: String) {
    CLICK("click"),
    SCREEN_VIEW("screen_view"),
    API("api"),
    RESPONSE("response")
}
