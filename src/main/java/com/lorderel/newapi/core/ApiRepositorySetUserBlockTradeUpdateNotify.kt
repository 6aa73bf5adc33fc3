/*
 * Hands the result of the block and trade update call to the listener's onResult callback as it
 * is.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

// ============================================
// ApiRepository - SetUserBlockTradeUpdate Function
// ============================================

fun notifySetUserBlockTradeUpdate(
    listener: ConnectListener,
    data: ResultHttpData
) {
    listener.onResult(data)
}
