/*
 * Passes a finished create-resume result entity to the given listener by calling its onResult.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal suspend fun notifyCreateResult(createResumeResultListener: ConnectListener, entity: ResultHttpData) {
    createResumeResultListener.onResult(entity)
}
