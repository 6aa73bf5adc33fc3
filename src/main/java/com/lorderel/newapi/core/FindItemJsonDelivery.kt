package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 將 [ResultHttpData] 透過 callback 回傳搜尋項目 JSON 呼叫端。
 */
internal fun deliverFindItemJson(listener: ConnectListener, data: ResultHttpData) =
    listener.onResult(data)
