/*
 * Logs each recorder state and enables the mic button only while recording.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantAudioRecorder

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class RecordingStateCollector(private val fragment: AIChatFragment) : FlowCollector<AIAssistantAudioRecorder.State> {
    override suspend fun emit(value: AIAssistantAudioRecorder.State) {
        Timber.d("Recording state $value")
        // Each value sets isEnabled outright, so the button follows the latest state whatever came
        // before.
        when(value) {
            AIAssistantAudioRecorder.State.IDLE -> fragment.binding.btnMic.isEnabled = false
            AIAssistantAudioRecorder.State.RECORDING -> fragment.binding.btnMic.isEnabled = true
        }
    }
}
