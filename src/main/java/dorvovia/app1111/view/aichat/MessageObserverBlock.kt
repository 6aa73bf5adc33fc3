/*
 * Feeds the newest BaseMessage of the shared message list to ChatMessageCollector.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl

import dorvovia.app1111.holder.AIAssistantDataHolder

import kotlinx.coroutines.flow.distinctUntilChanged

internal class MessageObserverBlock(private val fragment: AIChatFragment, private val wsVoiceImpl: AIAssistantVoiceWSImpl) {
    suspend operator fun invoke() {
        // distinctUntilChanged runs before the type filter, so an unchanged last message is not
        // handled twice.
        AIAssistantDataHolder.INSTANCE.messageList
        .run(::MessageListFlow)
        .run { ->distinctUntilChanged() }
        .run(::MessageTypeFilterFlow )
        .run(::BaseMessageFlow)
        .collect(ChatMessageCollector(fragment, wsVoiceImpl))
    }
}
