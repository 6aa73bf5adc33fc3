/*
 * Passes a result to the given ConnectListener by calling its onResult once with the unchanged
 * data.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 通知設定監聽器
 */
internal fun notifyJobLangLatestVersion(
    listener: ConnectListener,
    data: ResultHttpData,
) {
    listener.onResult(data)
}
