/*
 * Passes an ad log result to the listener as is, with no filtering.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyAddAdLog(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
