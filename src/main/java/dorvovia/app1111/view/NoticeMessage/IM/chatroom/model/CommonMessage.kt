/*
 * Models list rows, either text messages with an id or an edit row, each carrying an enabled flag.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom.model

sealed class CommonMessage {
    data class Message(override val enabled: Boolean, val id: Int, val text: String) :
        CommonMessage()

    data class Edit(override val enabled: Boolean) : CommonMessage()

    abstract val enabled: Boolean

    companion object {
        /**
         * Only two text messages can share a key, by id; edit rows never match, even another edit
         * row.
         */
        fun CommonMessage.compareKey(target: CommonMessage): Boolean {
            return if (this is Message && target is Message) {
                this.id == target.id
            } else false
        }

        fun CommonMessage.compareItem(target: CommonMessage): Boolean {
            return if (this is Message && target is Message) {
                return this == target
            } else false
        }
    }
}
