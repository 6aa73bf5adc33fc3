/*
 * Models the entries of an AI assistant chat list as a sealed hierarchy: date separators, a
 * waiting placeholder, a default Q&A entry, and two chat messages that share the BaseMessage
 * contract. Every entry carries an Int id. The companion extensions compare two entries, either by
 * full data-class equality or by id alone, and only when both entries fall into the same kind.
 */
package dorvovia.app1111.Data

import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.aiAssistant.AIAssistantV4Model

sealed interface AIAssistantMessage {
    val id: Int

    data class Date(override val id: Int, val timestamp: Long) : AIAssistantMessage
    data class WaitingMessage(override val id: Int): AIAssistantMessage
    data class DefaultQAMessage(
        override val id: Int,
        val message: String,
        val beginTimestamp: Long,
        val endTimestamp: Long,
        val questions: AIAssistantQuestions
    ) : AIAssistantMessage

    /**
     * BaseMessage does not extend AIAssistantMessage and has no id of its own. SystemMessage and
     * GeneralMessage implement both interfaces, so code can handle them through one type.
     */
    sealed interface BaseMessage {
        val chatId: String
        val chatType: AIAssistantV4Model.ChatType
        val message : String
        val beginTimestamp: Long
        val endTimestamp: Long
        val isMyMessage: Boolean
        val isResponding: Boolean
        val feedbackState: FeedbackState
        val satisfaction: AIAssistantEvents.AISatisfaction?
        val suggestQuestions: List<String>
        val rawContent: String
    }

    /**
     * This type differs from GeneralMessage only by isRead. Omitting feedbackState gives DEFAULT,
     * and omitting satisfaction gives null.
     */
    data class SystemMessage(
        override val id: Int,
        override val chatId: String,
        override val chatType: AIAssistantV4Model.ChatType,
        override val isMyMessage: Boolean,
        override val message : String,
        override val beginTimestamp: Long,
        override val endTimestamp: Long,
        override val isResponding: Boolean,
        override val suggestQuestions: List<String>,
        override val rawContent: String,
        override val feedbackState: FeedbackState = FeedbackState.DEFAULT,
        override val satisfaction: AIAssistantEvents.AISatisfaction? = null,
        val isRead: Boolean,
    ) : AIAssistantMessage, BaseMessage

    data class GeneralMessage(
        override val id: Int,
        override val chatId: String,
        override val chatType: AIAssistantV4Model.ChatType,
        override val isMyMessage: Boolean,
        override val message: String,
        override val beginTimestamp: Long,
        override val endTimestamp: Long,
        override val isResponding: Boolean,
        override val suggestQuestions: List<String>,
        override val rawContent: String,
        override val feedbackState: FeedbackState = FeedbackState.DEFAULT,
        override val satisfaction: AIAssistantEvents.AISatisfaction? = null,
    ): AIAssistantMessage, BaseMessage

    enum class FeedbackState
    {
        DEFAULT,
        POSITIVE,
        NEGATIVE
    }

    companion object {
        // Same kind of message with equal content
        fun AIAssistantMessage.compareItem(target: AIAssistantMessage): Boolean {
            // WaitingMessage matches no branch, so comparing it with anything, even an equal
            // WaitingMessage, returns false.
            return when {
                this is Date && target is Date -> this == target
                // A SystemMessage and a GeneralMessage both reach this branch, but data-class
                // equality still returns false because their classes differ.
                this is BaseMessage && target is BaseMessage -> this == target
                this is DefaultQAMessage && target is DefaultQAMessage -> this == target
                else -> false
            }
        }

        // Same kind of message with the same id
        fun AIAssistantMessage.compareKey(target: AIAssistantMessage): Boolean {
            return when {
                this is Date && target is Date -> this.id == target.id
                // Unlike compareItem, this branch treats a SystemMessage with id 5 and a
                // GeneralMessage with id 5 as the same key.
                this is BaseMessage && target is BaseMessage -> this.id == target.id
                this is DefaultQAMessage && target is DefaultQAMessage -> this.id == target.id
                else -> false
            }
        }
    }
}
