package com.lorderel.newapi.model

import com.lorderel.newapi.element.AwsEventType
import com.google.gson.annotations.SerializedName

/**
 * 傳給AWS的格式 userId, itemId, event_type, session_id
 *
 * session_id = userId
 */
data class AwsLog(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("event_type")
    val eventType: AwsEventType,
    @SerializedName("session_id")
    val sessionId: String
)
