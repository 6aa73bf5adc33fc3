/*
 * Callbacks for AI assistant message traffic: each message sent or received, failures such as
 * connection timeouts, and errors carried as AIAssistantBaseException.
 */
package com.lorderel.newapi.core.aiAssistant

import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel

interface IMessageEvent {
    fun onMessageSendEvent(message: AIAssistantSendMessageModel)
    fun onMessageReceiveEvent(message: AIAssistantReceiveMessageModel)
    fun onMessageFailedEvent(throwable: Throwable)
    fun onError(throwable: AIAssistantBaseException)
}
