package com.lorderel.newapi.core.aiAssistant

import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Response

interface AIAssistantWebSocketRepo {
    fun connect()

    /**
     * 斷開 Websocket 連線與清空
     * @param code 預設為正常關閉代碼 1000；自行調整
     * @param reason 自行調整
     */
    fun close(
        code: Int = 1000,
        reason: String? = null,
    )

    fun sendMessage(message: AIAssistantSendMessageModel)

    /**
     * 檢查 WebSocket 是否已連線
     * @return Boolean: socket 是否未空值 & isConnected 狀態
     */
    fun checkIsConnected(): Boolean

    /**
     * Websocket 狀態用 Flow 方式監聽
     */
    fun isConnectedFlow(): MutableStateFlow<Boolean>

    /**
     * Callbacks are single slots; setting one replaces the previous listener.
     */
    var onReconnecting: (() -> Unit)?
    var onConnected: (() -> Unit)?
    var onMessage: ((response: AIAssistantReceiveMessageModel) -> Unit)?

    var onClosing: ((code: Int, reason: String) -> Unit)?
    var onClosed: ((code: Int, reason: String) -> Unit)?
    var onFailure: ((t: Throwable, response: Response?) -> Unit)?

    fun setLogEventRecord(logEventRecord: ILogEventRecord)

    /**
     * Intercept Message Events
     */
    fun setMessageEvent(messageEvent: IMessageEvent)
}
