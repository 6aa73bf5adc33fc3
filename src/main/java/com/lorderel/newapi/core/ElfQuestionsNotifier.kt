/*
 * Passes the elf-questions result to a non-null listener's onResult unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

suspend fun elfQuestionsNotifier(listener: ConnectListener, data: ResultHttpData) {
    listener.onResult(data)
}
