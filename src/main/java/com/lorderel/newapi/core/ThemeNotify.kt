/*
 * Hands a theme result to the given listener through a single onResult call with the unchanged
 * data.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 通知設定監聽器
 */
internal fun notifyTheme(
    listener: ConnectListener,
    data: ResultHttpData,
) {
    listener.onResult(data)
}
