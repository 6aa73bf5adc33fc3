/*
 * Hands an already fetched ResultHttpData to a ConnectListener; invoke only calls onResult with
 * it.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 取得版本號交付
 */
class OptionsVersionDelivery constructor(
    private val listener: ConnectListener,
    private val data: ResultHttpData
) {
    fun invoke() {
        listener.onResult(data)
    }
}
