/*
 * Maps chat message kinds to integer codes and resolves a code back to its kind.
 */
package com.lorderel.newapi.element

/**
 * 聊天訊息類型
 */
enum class ChatMsgType(val code: Int) {
    TEXT(0),
    PHONE_CALL(1),
    VIDEO_CALL(2),
    IMAGE(3),
    FILE(4),
    SYSTEM(5),
    PHONE_CALL_JSON(6),
    ;

    companion object {

        /**
         * Builds a code-to-entry map on each call; a code with no entry, such as 9, falls back to
         * TEXT.
         */
        fun find(code: Int): ChatMsgType {
            return values().associateBy(ChatMsgType::code)[code] ?: TEXT
        }
    }
}
