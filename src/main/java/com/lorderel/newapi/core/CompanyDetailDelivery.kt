package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 將 [ResultHttpData] 透過 callback 回傳公司詳情呼叫端。
 */
internal fun deliverCompanyDetail(listener: ConnectListener, data: ResultHttpData) =
    listener.onResult(data)
