/*
 * Carries a user's session id and bind time, which Gson reads from snake_case JSON keys.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AIAssistantSessionIdResponse(
    @SerializedName("user_id") val userId: String,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("bind_time") val bindTime: Long
)
