/*
 * Response with a status code, a message and nested Data holding upload limits and resume entries.
 */
package com.lorderel.newapi.model

data class GetResumeUploadListResponse(
    val status: Int,
    val message: String,
    val data: Data
) {
    data class Data(
        val uploadMax: Int,
        val uploadCount: Int,
        val resumeList: List<ResumeUpload>
    )
}
