/*
 * Forwards an autobiography-read result to the given listener unchanged, on the caller's thread.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun deliverReadGptAutobiography(resultListener: ConnectListener, connectData: ResultHttpData) {
    resultListener.onResult(connectData)
}
