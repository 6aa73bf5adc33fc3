/*
 * Holds a default tip text and titled sections of question entries.
 */
package com.lorderel.newapi.model

data class AIAssistantQuestions(
    val defaultTipText: String,
    val questionSections: List<QuestionSection>
) {
    data class QuestionSection(
        val questionSectionTitle: String,
        val isLogin: Boolean,
        val questionList: List<QuestionList>
    )

    /**
     * One entry: an integer action, its question text and an optional extra string.
     */
    data class QuestionList(
        val action: Int,
        val questionText: String,
        val secretText: String?
    )
}
