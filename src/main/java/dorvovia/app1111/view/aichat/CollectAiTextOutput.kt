/*
 * Routes every non-null AI text output item to an AiTextOutputCollector, suspending while it
 * collects.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import kotlinx.coroutines.flow.filterNotNull

suspend fun collectAiTextOutput(fragment: AIChatFragment, wsVoiceImpl: AIAssistantVoiceWSImpl) {
    wsVoiceImpl.aiTextOutput.filterNotNull().collect(
        AiTextOutputCollector(fragment, wsVoiceImpl)
    )
}
