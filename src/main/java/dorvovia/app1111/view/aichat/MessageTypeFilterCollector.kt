/*
 * Passes on only values that are AIAssistantMessage.BaseMessage, dropping null and any other type.
 */
package dorvovia.app1111.view.aichat

import dorvovia.app1111.Data.AIAssistantMessage

import kotlinx.coroutines.flow.FlowCollector

internal class MessageTypeFilterCollector(private val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AIAssistantMessage.BaseMessage) {
            delegate.emit(value)
        }
    }
}
