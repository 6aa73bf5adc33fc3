/*
 * Hands a catch-log result to the listener, if one is given.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun catchLogNotifier(
    listener: ConnectListener?,
    data: ResultHttpData
) {
    listener?.onResult(data)
}
