/*
 * Passes each non-null TTS stream state from the socket to a TtsStreamPlayer for the fragment,
 * suspending while it collects.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

suspend fun collectTtsStream(fragment: AIChatFragment, wsVoiceImpl: AIAssistantVoiceWSImpl) {
    Timber.d("TTS: Start collect TTS Stream")
    wsVoiceImpl.ttsStreamStateFlow.filterNotNull().collect(TtsStreamPlayer(fragment))
}
