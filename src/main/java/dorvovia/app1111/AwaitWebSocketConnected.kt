/*
 * Suspends until the WebSocket service reports connected.
 */
package dorvovia.app1111

import dorvovia.app1111.Service.AIAssistantWebSocketService

import kotlinx.coroutines.flow.first

suspend fun awaitWebSocketConnected(service: AIAssistantWebSocketService): Boolean {
    // False values are dropped, so this returns true or throws if the source completes first.
    return WebSocketConnectedFlow(service.isConnectedFlow()).first()
}
