/*
 * Delivers the given result to the listener's onResult unchanged, doing no work of its own.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal suspend fun CreateGptAutobiographyV5ListenerCall(
    listener: ConnectListener,
    data: ResultHttpData
) {
    listener.onResult(data)
}
