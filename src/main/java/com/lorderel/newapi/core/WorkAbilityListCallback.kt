/*
 * Pairs a finished result with its listener, so that calling the instance passes the data to
 * onResult.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

class WorkAbilityListCallback(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    operator fun invoke() {
        listener.onResult(data)
    }
}
