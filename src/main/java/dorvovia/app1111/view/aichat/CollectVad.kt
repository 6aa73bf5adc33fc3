/*
 * Maps recorder VAD states to timer events through handleVadState for a VadTimerCollector;
 * transformLatest cancels a pending timer whenever a new state arrives.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

suspend fun collectVad(fragment: AIChatFragment, wsVoiceImpl: AIAssistantVoiceWSImpl) {
    Timber.d("Collect VAD")
    fragment.recorder.vadActiveFlow.transformLatest { state ->
        handleVadState(state, fragment, wsVoiceImpl)
    }.collect(VadTimerCollector(fragment, wsVoiceImpl))
}
