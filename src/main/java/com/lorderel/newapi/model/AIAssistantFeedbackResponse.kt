/*
 * Carries a reply message plus an optional chat id and feedback text.
 */
package com.lorderel.newapi.model

data class AIAssistantFeedbackResponse(
    val message: String,
    val chatId: String?,
    val feedback: String?
)
