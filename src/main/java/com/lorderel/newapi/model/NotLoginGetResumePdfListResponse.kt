/*
 * Wraps a status code and message around a nested payload describing one PDF resume import's
 * state.
 */
package com.lorderel.newapi.model

data class NotLoginGetResumePdfListResponse(
    val status: Int,
    val message: String,
    val data: Data
) {
    data class Data(
        val platform: String,
        val pdfResumeLogStatus: Int,
        val message: String,
        val resumeFrom: Int,
        val importResumeGuid: String
    )
}
