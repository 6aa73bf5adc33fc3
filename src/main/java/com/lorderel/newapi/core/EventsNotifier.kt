/*
 * Delivers the events result to the required listener through onResult, unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun eventsNotifier(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
