/*
 * Gson-mapped chat history reply: entries for one session and user, plus a cursor value; each
 * entry pairs input and output text with request and response times.
 */
package com.lorderel.newapi.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class AIAssistantChatHistoryResponse(
    @SerializedName("user_id")
    val userId: String? = null,

    @SerializedName("session_id")
    val sessionId: String? = null,

    @SerializedName("previous_cursor")
    val previousCursor: Long? = null,

    val histories: List<History>
) {
    data class History(
        @SerializedName("request_time")
        val requestTime: Long,

        @SerializedName("response_time")
        val responseTime: Long,

        val input: String,

        val output: String,

        val data: List<Data>? = null
    )

    /**
     * Tool output is kept as raw JSON, so its structure is left to whoever reads it.
     */
    data class Data(
        @SerializedName("tool_output")
        val toolOutput: JsonElement? = null
    )
}
