/*
 * Acts on VAD timer events. After 1.5 s of speech with a non-empty queue, it allows audio chunks
 * to be sent. After 3 s of silence while sending, it signals voice end and stops sending.
 * ActiveNoDelay does nothing.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class VadTimerCollector(
    private val fragment: AIChatFragment,
    private val wsVoiceImpl: AIAssistantVoiceWSImpl,
) : FlowCollector<AIChatFragment.VadTimerEvent> {
    override suspend fun emit(event: AIChatFragment.VadTimerEvent) {
        when (event) {
            is AIChatFragment.VadTimerEvent.ActiveFor1500ms -> {
                // Sending opens only when buffered audio exists; an empty queue leaves the flag
                // unchanged.
                if (!fragment.queue.isEmpty()) {
                    fragment.recordingLog.add("偵測到聲音超過 1.5秒")
                    fragment.shouldSendAudioChunk = true
                    Timber.d("VAD: 1.5秒到, 送出 buffer, queue = ${fragment.queue.size}")
                }
            }

            is AIChatFragment.VadTimerEvent.StoppedFor3s -> {
                if (fragment.shouldSendAudioChunk) {
                    fragment.recordingLog.add("聲音停止超過 3秒")
                    Timber.d("sendVoiceEnd because Vad Stopped for 3s")
                    wsVoiceImpl.sendVoiceEnd()


                    // Clearing the flag keeps a later StoppedFor3s from sending another voice end.
                    fragment.shouldSendAudioChunk = false
                }
            }

            AIChatFragment.VadTimerEvent.ActiveNoDelay -> {
                // 無事發生
            }
        }
    }
}
