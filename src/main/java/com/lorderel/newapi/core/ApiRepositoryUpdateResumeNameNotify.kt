/*
 * Passes the resume-name update result straight to the listener's onResult callback, with no
 * change to the data.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

// ============================================
// ApiRepository - UpdateResumeName Function
// ============================================

fun notifyUpdateResumeName(
    listener: ConnectListener,
    data: ResultHttpData
) {
    listener.onResult(data)
}
