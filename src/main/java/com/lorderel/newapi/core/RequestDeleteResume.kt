/*
 * Sends a delete-resume call through apiService, using headers built from the access token and a
 * body that holds only the resume GUID.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ResumeDeletedBody
import com.lorderel.newapi.model.ResumeDeletedResponse

import retrofit2.Response

internal suspend fun ApiRepository.requestDeleteResume(
    accessToken: String,
    resumeGuid: String
): Response<ResumeDeletedResponse> {
    return apiService.resumeDeleted(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken),
        resumeDeletedBody = ResumeDeletedBody(resumeGuid = resumeGuid)
    )
}
