/*
 * Forwards the function-switch result to the listener's onResult without changing it.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun functionSwitchJobNotifier(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
