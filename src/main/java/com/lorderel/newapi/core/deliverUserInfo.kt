/*
 * Hands an already transformed result straight to the listener's onResult callback, unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun deliverUserInfo(
    listener: ConnectListener,
    transformed: ResultHttpData
) {
    listener.onResult(transformed)
}
