/*
 * Suspends until the voice socket reports connected.
 */
package dorvovia.app1111

import dorvovia.app1111.Service.AIAssistantVoiceService

import kotlinx.coroutines.flow.first

suspend fun awaitVoiceConnected(service: AIAssistantVoiceService): Boolean {
    // False values are filtered out, so this returns true or throws if the source completes first.
    return VoiceConnectedFlow(service.aiAssistantVoiceWSImpl.isConnectedFlow()).first()
}
