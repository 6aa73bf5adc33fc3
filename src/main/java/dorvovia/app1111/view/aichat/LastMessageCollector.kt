/*
 * Forwards only the last message of each emitted list to the wrapped collector.
 */
package dorvovia.app1111.view.aichat

import dorvovia.app1111.Data.AIAssistantMessage

import kotlinx.coroutines.flow.FlowCollector

internal class LastMessageCollector(
    private val delegate: FlowCollector<AIAssistantMessage?>,
) : FlowCollector<List<AIAssistantMessage>> {
    /**
     * An empty list forwards null.
     */
    override suspend fun emit(value: List<AIAssistantMessage>) = delegate.emit(value.lastOrNull())
}
