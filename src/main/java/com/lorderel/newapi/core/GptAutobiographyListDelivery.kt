package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

/**
 * 將 [ResultHttpData] 透過 callback 回傳 GPT AI 列表呼叫端。
 */
internal fun deliverGptAutobiographyList(listener: ConnectListener, data: ResultHttpData) =
    listener.onResult(data)
