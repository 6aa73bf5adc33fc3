/*
 * Forwards a deliver-job-add result unchanged to the listener's onResult callback.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

fun notifyUserDeliverJobAdd(listener: ConnectListener, result: ResultHttpData) {
    listener.onResult(result)
}
