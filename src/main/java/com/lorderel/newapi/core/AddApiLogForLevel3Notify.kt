/*
 * Forwards a level 3 API log result directly to the given listener, unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyAddApiLogForLevel3(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
