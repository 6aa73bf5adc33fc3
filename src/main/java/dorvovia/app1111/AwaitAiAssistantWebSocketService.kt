/*
 * Suspends until the activity's WebSocket service flow holds a non-null service and returns that
 * first one; later values are ignored.
 */
package dorvovia.app1111

import dorvovia.app1111.Service.AIAssistantWebSocketService

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun awaitAiAssistantWebSocketService(activity: MainActivity): AIAssistantWebSocketService = activity.aiAssistantWebSocketServiceFlow.filterNotNull().first()
