/*
 * Passes each emitted pair of a Long and a VoIPMessage unchanged to the fragment's
 * handleVoipSendMessageEvent, one pair at a time in emission order.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import com.jaldelin.model.VoIPMessage

import kotlinx.coroutines.flow.FlowCollector

class VoipSendMessageCollector(private val fragment: IMDetailFragment) : FlowCollector<Pair<Long, VoIPMessage>> {
    override suspend fun emit(value: Pair<Long, VoIPMessage>) {
        fragment.`handleVoipSendMessageEvent`(value)
    }
}
