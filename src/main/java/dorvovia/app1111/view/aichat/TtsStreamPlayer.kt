package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.TTSAudioStream
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Plays each TTS audio stream with the fragment's voice player
internal class TtsStreamPlayer(private val fragment: AIChatFragment): FlowCollector<TTSAudioStream> {
    override suspend fun emit(value: TTSAudioStream) {
        Timber.d("TTS: Play stream $value")
        // With no voice player the stream is logged but not played.
        fragment.voicePlayer?.play(value)
    }
}
