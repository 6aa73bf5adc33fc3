/*
 * Maps a flow of message lists to each list's last message, or null when empty, via
 * LastMessageCollector.
 */
package dorvovia.app1111.view.aichat

import dorvovia.app1111.Data.AIAssistantMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListFlow(private val upstream: Flow<List<AIAssistantMessage>>) : Flow<AIAssistantMessage?> {
    override suspend fun collect(collector: FlowCollector<AIAssistantMessage?>) = upstream.collect(LastMessageCollector(collector))
}
