/*
 * Hands a finished ad banner result straight to the caller's listener, unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyAdBanner(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
