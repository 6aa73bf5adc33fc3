/*
 * Keeps one shared WebSocket repo: the first create builds it, later calls return it and ignore
 * their arguments until release clears the cache.
 */
package com.lorderel.newapi.core.aiAssistant

internal object AIAssistantWebSocketFactory {
    private var instanceCache: AIAssistantWebSocketRepo? = null

    fun create(
        socketUrl: String,
        sessionId: String,
        botId: String,
    ): AIAssistantWebSocketRepo {
        if (instanceCache == null) {
            instanceCache = AIAssistantWebSocketV4Impl(socketUrl, sessionId, botId)
        }
        return instanceCache!!
    }

    fun release() {
        instanceCache = null
    }
}
