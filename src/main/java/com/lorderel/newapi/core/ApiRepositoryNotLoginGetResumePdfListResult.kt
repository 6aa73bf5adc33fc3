/*
 * Hands a resume PDF list result, which may be null, to the listener unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyNotLoginGetResumePdfListResult(listener: ConnectListener, result: ResultHttpData?) {
    listener.onResult(result)
}
