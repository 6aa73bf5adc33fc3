/*
 * Forwards to the downstream collector only messages whose isMyMessage is false, dropping the
 * user's own messages.
 */
package dorvovia.app1111.view.aichat

import dorvovia.app1111.Data.AIAssistantMessage
import kotlinx.coroutines.flow.FlowCollector

class NotMyMessageFilterCollector(
    private val downstream: FlowCollector<AIAssistantMessage.BaseMessage>
) : FlowCollector<AIAssistantMessage.BaseMessage> {
    override suspend fun emit(value: AIAssistantMessage.BaseMessage) {
        if (!value.isMyMessage) {
            downstream.emit(value)
        }
    }
}
