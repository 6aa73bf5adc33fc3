/*
 * Hands the language-pack result unchanged to the listener's onResult.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun jobLangNotifier(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
