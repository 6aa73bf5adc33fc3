/*
 * Passes an underage-info result straight to the listener's onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun notifyUnderageInfo(connectListener: ConnectListener, data: ResultHttpData) {
    connectListener.onResult(data)
}
