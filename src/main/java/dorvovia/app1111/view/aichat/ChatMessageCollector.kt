/*
 * Handles assistant messages. While a message is still responding, audio upload is paused and
 * recording starts. Once it is complete, its content is added to history and sent for speech
 * playback, unless it is stale relative to the last voice question.
 */
package dorvovia.app1111.view.aichat

import com.lorderel.newapi.core.aiAssistant.AIAssistantVoiceWSImpl
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.core_lib.extension.ofEpochDynamic
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.coroutines.flow.FlowCollector

class ChatMessageCollector(
    private val fragment: AIChatFragment,
    private val wsVoiceImpl: AIAssistantVoiceWSImpl
) : FlowCollector<AIAssistantMessage.BaseMessage> {
    @OptIn(kotlin.time.ExperimentalTime::class)
    override suspend fun emit(msg: AIAssistantMessage.BaseMessage) {
        if (msg.isResponding) {
            // 語音在思考的時候, 不能傳送資料.
            fragment.shouldSendAudioChunk = false
            fragment.startRecording(wsVoiceImpl)
        } else {
            // 其實會從 VoiceSttResp().timestamp (語音辨識文字結果), 來算.
            val instant = Instant.ofEpochDynamic(msg.beginTimestamp)

            // Drops replies that began two or more seconds before the latest transcript: begin 10
            // s and question 13 s gives 12 ≤ 13, so it returns; begin 12 s gives 14 > 13, so it is
            // kept.
            if (
                instant
                    .plus(2.seconds)
                    .compareTo(fragment.lastVoiceQuestionInstant) <= 0
            ) {
                return
            }

            // 加入回應 -> 歷史紀錄
            fragment.viewModel.appendContent(msg.rawContent, msg.chatId)
            // 要求播放語音
            wsVoiceImpl.sendTtsRequest(msg.rawContent)
        }
    }
}
