/*
 * Forwards an exception log result to the listener. A null listener drops it silently.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyAddExceptionLog(listener: ConnectListener?, data: ResultHttpData) {
    listener?.onResult(data)
}
