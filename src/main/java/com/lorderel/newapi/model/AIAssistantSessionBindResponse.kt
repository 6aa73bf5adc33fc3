/*
 * Bind reply whose snake_case session_id, user_id and bind_time keys Gson maps onto these fields.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AIAssistantSessionBindResponse(
    val message: String,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("bind_time") val bindTime: Long
)
