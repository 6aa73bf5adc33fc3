package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * Delivers the result of the GPT autobiography list request.
 *
 * Calls [ConnectListener.onResult] synchronously on the calling thread.
 */
internal class GptAutobiographyListV5Callback(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    /**
     * Passes the stored result through unchanged, so a listener that throws propagates the
     * exception to whoever calls deliver.
     */
    fun deliver() {
        listener.onResult(data)
    }
}
