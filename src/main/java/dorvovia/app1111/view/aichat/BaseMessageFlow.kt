/*
 * Re-emits each upstream value cast to AIAssistantMessage.BaseMessage.
 */
package dorvovia.app1111.view.aichat

import dorvovia.app1111.Data.AIAssistantMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Hands on the type-filtered messages as BaseMessage.
internal class BaseMessageFlow(private val upstream: Flow<Any?>) : Flow<AIAssistantMessage.BaseMessage> {
    /**
     * The cast throws ClassCastException on any other value, so upstream must already filter by
     * type.
     */
    override suspend fun collect(collector: FlowCollector<AIAssistantMessage.BaseMessage>) =
        upstream.collect { value -> collector.emit(value as AIAssistantMessage.BaseMessage) }
}
