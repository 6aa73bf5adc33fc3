package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * Delivers the result of the header login request.
 *
 * Calls [ConnectListener.onResult] synchronously on the calling thread.
 */
internal class HeaderLoginCallback(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    /**
     * No thread switch happens here; a listener that touches UI needs deliver called from the main
     * thread.
     */
    fun deliver() {
        listener.onResult(data)
    }
}
