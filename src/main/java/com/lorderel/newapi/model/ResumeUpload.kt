/*
 * Carries one uploaded resume's guid, import guid, source, PDF log status, message, and creation
 * and update dates as strings.
 */
package com.lorderel.newapi.model

data class ResumeUpload(
    val dateCreate: String,
    val dateUpdate: String,
    val pdfResumeLogStatus: Int,
    val message: String,
    val resumeFrom: Int,
    val resumeGuid: String,
    val importResumeGuid: String
)
