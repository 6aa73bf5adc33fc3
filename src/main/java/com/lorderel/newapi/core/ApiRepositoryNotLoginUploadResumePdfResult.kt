/*
 * Hands a resume PDF upload result, which may be null, to the listener unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun notifyNotLoginUploadResumePdfResult(listener: ConnectListener, result: ResultHttpData?) {
    listener.onResult(result)
}
