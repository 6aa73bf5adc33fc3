/*
 * Request body for applying to several jobs at once with one resume and cover letter, each job
 * carrying its own Quiz list.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps isDeliverNoWait to the JSON key spelled isDeliveNoWait, so renaming the property alone
 * leaves that key unchanged.
 */
data class ApplyMultipleBody(
    val autoApply: Boolean, // 是否使用控管
    val coverLetter: CoverLetter,
    @SerializedName("isDeliveNoWait")
    val isDeliverNoWait: Boolean,
    val isSave: Boolean, // 是否存履歷
    val jobList: List<Job>,
    val receive: Boolean, // 學生專用
    val resumeGuid: String,
    val appliedFrom: Int
) {
    data class CoverLetter(
        val content: String,
        val id: Int,
        val title: String
    )

    data class Job(
        val jobNo: Int,
        val quizzes: List<Quiz>
    )
}
