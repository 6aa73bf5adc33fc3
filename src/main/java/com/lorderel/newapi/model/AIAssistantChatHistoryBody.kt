/*
 * Gson-mapped body naming a session, a user, a cursor and a limit for chat history paging; every
 * field is nullable.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AIAssistantChatHistoryBody(
    @SerializedName("session_id")
    val sessionId: String?,

    @SerializedName("user_id")
    val userId: String?,

    @SerializedName("previous_cursor")
    val previousCursor: Long?,

    val limit: Int?
)
