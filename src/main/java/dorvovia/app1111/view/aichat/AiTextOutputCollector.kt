/*
 * Handles a speech-to-text result from the voice socket by ending the voice turn: it clears the
 * fragment's queue, records when the question was asked, posts the transcript as the user's
 * message, signals voice end, turns off chunk sending and stops recording. Other model types are
 * ignored.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import com.lorderel.newapi.model.aiAssistant.AIAssistantVoiceModel
import dorvovia.app1111.core_lib.extension.ofEpochDynamic
import kotlin.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AiTextOutputCollector(
    private val fragment: AIChatFragment,
    private val wsVoiceImpl: AIAssistantVoiceWSImpl
) : FlowCollector<AIAssistantVoiceModel> {
    @OptIn(kotlin.time.ExperimentalTime::class)
    override suspend fun emit(model: AIAssistantVoiceModel) {
        if (model is AIAssistantVoiceModel.VoiceSttResp) {
            fragment.queue.clear()
            Timber.d("stop VAD: because receive transcript ${model.transcript}")
            // ChatMessageCollector compares replies against this instant to drop stale ones.
            fragment.lastVoiceQuestionInstant = Instant.ofEpochDynamic(model.timestamp)

            // 發送自己訊息 -> 歷史紀錄
            fragment.viewModel.sendMessage(model.transcript)

            // 送出 線路層的語音結束
            wsVoiceImpl.sendVoiceEnd()
            fragment.shouldSendAudioChunk = false

            fragment.stopRecording()
        }
    }
}
