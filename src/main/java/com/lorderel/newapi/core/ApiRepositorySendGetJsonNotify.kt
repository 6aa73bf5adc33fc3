/*
 * Forwards a finished HTTP result straight to the given listener's onResult callback, with no
 * filtering or change to the data.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

// ============================================
// ApiRepository - SendGetJson Function
// 菜單清單json取得
// ============================================

fun notifySendGetJson(
    listener: ConnectListener,
    data: ResultHttpData
) {
    listener.onResult(data)
}
