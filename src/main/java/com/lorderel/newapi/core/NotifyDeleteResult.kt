/*
 * Hands a delete result entity straight to the given listener through one onResult call.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal suspend fun notifyDeleteResult(deletedListener: ConnectListener, entity: ResultHttpData) {
    deletedListener.onResult(entity)
}
