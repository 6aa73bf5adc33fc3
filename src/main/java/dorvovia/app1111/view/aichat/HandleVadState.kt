/*
 * Turns one VAD state into a delayed timer event. It runs inside transformLatest, so a newer state
 * cancels it during a delay and no event is emitted.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantAudioRecorder
import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

suspend fun FlowCollector<AIChatFragment.VadTimerEvent>.handleVadState(
    state: AIAssistantAudioRecorder.VadState,
    fragment: AIChatFragment,
    wsVoiceImpl: AIAssistantVoiceWSImpl,
) {
    when (state) {
        is AIAssistantAudioRecorder.VadState.Active -> {
            // After one second of continued voice, playback and TTS are stopped. After a further
            // 500 ms, ActiveFor1500ms is emitted, giving 1.5 s in total.
            delay(1000.milliseconds)
            fragment.voicePlayer?.stop()  // 手動停止音頻播放 (只在 VAD 活躍時)
            wsVoiceImpl.cancelTts()
            delay(500.milliseconds)
            emit(AIChatFragment.VadTimerEvent.ActiveFor1500ms)
        }

        is AIAssistantAudioRecorder.VadState.Stopped -> {
            // Only uninterrupted silence for 3 s yields StoppedFor3s.
            delay(3.seconds)
            emit(AIChatFragment.VadTimerEvent.StoppedFor3s)
        }

        is AIAssistantAudioRecorder.VadState.Idle -> {}
    }
}
