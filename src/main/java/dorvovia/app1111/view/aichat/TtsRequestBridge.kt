/*
 * Collecting suspends the caller until the flow ends or the coroutine is cancelled, so this runs
 * in its own coroutine.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl

// Bridge AIChatViewModel.ttsFlow to the WebSocket TTS request
internal class TtsRequestBridge(
    private val fragment: AIChatFragment,
    private val wsVoiceImpl: AIAssistantVoiceWSImpl
) {
    suspend operator fun invoke() {
        fragment.viewModel.ttsFlow.collect { wsVoiceImpl.sendTtsRequest(it) }
    }
}
