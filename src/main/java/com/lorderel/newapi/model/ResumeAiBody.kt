package com.lorderel.newapi.model

import com.lorderel.newapi.element.ResumeAiItem

/**
 * 履歷 AI 內容
 */
data class ResumeAiBody(
        val resumeGuid: String,
        val item: ResumeAiItem,
        val locale: Int
) : BaseBody()
