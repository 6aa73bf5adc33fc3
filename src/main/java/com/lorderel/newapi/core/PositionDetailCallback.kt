package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * Delivers the result of the position detail request.
 *
 * Calls [ConnectListener.onResult] synchronously on the calling thread.
 */
internal class PositionDetailCallback(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    /**
     * Delivery is synchronous, so the listener finishes its work before deliver returns to the
     * caller.
     */
    fun deliver() {
        listener.onResult(data)
    }
}
