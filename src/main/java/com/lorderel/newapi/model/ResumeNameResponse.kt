/*
 * Holds a parsed response whose data carries a resume's guid, name, opened flag, message, step
 * list, and required and optional summary strings.
 */
package com.lorderel.newapi.model

import com.lorderel.api.data.JobData.ResumeStep

data class ResumeNameResponse(
    val data: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val resumeGuid: String,
        val resumeMsg: String,
        val resumeName: String,
        val resumeOpened: Boolean,
        val resumeStep: List<ResumeStep>,
        val sumOptional: String,
        val sumRequired: String
    )
}
