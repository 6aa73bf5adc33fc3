/*
 * Holds one received AI assistant message for a chat: its text, optional job cards and suggested
 * questions (null when absent), and its begin and end timestamps.
 */
package com.lorderel.newapi.model.aiAssistant

// AI 助理收到訊息
data class AIAssistantReceiveMessageModel(
    val chatId: String,
    val chatType: AIAssistantV4Model.ChatType,
    val content: String,
    val jobCards: List<JobCard>? = null,
    val suggestQuestions: List<String>? = null,
    val beginTimestamp: Long,
    val endTimestamp: Long
) {
    /**
     * One job entry attached to a reply: only jobId is required, and every other field may be
     * null.
     */
    data class JobCard(
        val jobId: String,
        val url: String?,
        val organName: String?,
        val jobName: String?,
        val salary: String?,
        val city1: String?,
        val city2: String?
    )
}
