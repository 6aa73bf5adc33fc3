/*
 * Models chat-room rows as date labels or indexed messages, with extension checks for same entry
 * and equal contents.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom.model

import com.lorderel.newapi.model.GetChatDetailResponse

sealed class ChatMessage {
    data class Date(val date: String) : ChatMessage()

    data class Message(
        val index: Int,
        val message: GetChatDetailResponse.ChatMessage,
        val companyName: String,
        val companyLogo: String
    ) : ChatMessage()

    companion object {
        /**
         * Dates match by their text, messages by index alone; a date never matches a message.
         */
        fun ChatMessage.compareKey(target: ChatMessage): Boolean {
            return if (this is Date && target is Date) {
                this.date == target.date
            } else this is Message && target is Message && this.index == target.index
        }

        fun ChatMessage.compareItem(target: ChatMessage): Boolean {
            // Any two dates match; messages compare only the wrapped message, so company name and
            // logo changes go unnoticed.
            return if (this is Date && target is Date) {
                true
            } else if (this is Message && target is Message) {
                return this.message == target.message
            } else false
        }
    }
}
