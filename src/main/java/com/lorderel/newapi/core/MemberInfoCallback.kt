package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * Delivers the result of the member info request.
 *
 * Calls [ConnectListener.onResult] synchronously on the calling thread.
 */
internal class MemberInfoCallback(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    /**
     * The same ResultHttpData instance is handed over on each call, so calling deliver twice
     * reports the result twice.
     */
    fun deliver() {
        listener.onResult(data)
    }
}
