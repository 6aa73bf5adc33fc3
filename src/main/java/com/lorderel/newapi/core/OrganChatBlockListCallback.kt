package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * Delivers the result of the organ chat block list request.
 *
 * Calls [ConnectListener.onResult] synchronously on the calling thread.
 */
internal class OrganChatBlockListCallback(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    /**
     * Whatever ResultHttpData was stored at construction reaches the listener; nothing here
     * inspects or filters it first.
     */
    fun deliver() {
        listener.onResult(data)
    }
}
