/*
 * Feedback payload for one chat id, whose platform defaults to the string "16".
 */
package com.lorderel.newapi.model

data class AIAssistantFeedbackBody(
    val chatId: String,

    val feedback: String,

    val platform: String = "16"
)
