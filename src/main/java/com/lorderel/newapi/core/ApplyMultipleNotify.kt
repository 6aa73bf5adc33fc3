/*
 * Hands an apply-multiple result straight to the listener without changing it.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyApplyMultiple(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
