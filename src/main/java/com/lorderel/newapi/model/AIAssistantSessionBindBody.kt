/*
 * Request body binding a session id to a user id, which Gson writes under snake_case keys.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AIAssistantSessionBindBody(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("user_id") val userId: String
)
