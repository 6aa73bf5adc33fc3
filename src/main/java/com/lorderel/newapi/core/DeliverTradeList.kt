/*
 * Passes data directly to listener.onResult, with no filtering, copying or error handling.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun deliverTradeList(listener: ConnectListener, data: ResultHttpData){
    listener.onResult(data)
}
