/*
 * Hands a login result, which may be null, to the given listener unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyLoginResult(listener: ConnectListener, result: ResultHttpData?) {
    listener.onResult(result)
}
