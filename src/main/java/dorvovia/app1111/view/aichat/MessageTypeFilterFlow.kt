/*
 * Wraps the last-message flow so that its collector gets only BaseMessage values, via
 * MessageTypeFilterCollector.
 */
package dorvovia.app1111.view.aichat

import dorvovia.app1111.Data.AIAssistantMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageTypeFilterFlow(private val upstream: Flow<AIAssistantMessage?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(MessageTypeFilterCollector(collector))
}
