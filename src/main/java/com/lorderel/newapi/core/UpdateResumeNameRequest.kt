/*
 * Renames one resume by putting its GUID and the new name in a ResumeNameBody and calling the
 * resumeName endpoint with authenticated headers built from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ResumeNameBody
import com.lorderel.newapi.model.ResumeNameResponse
import retrofit2.Response

internal suspend fun updateResumeNameRequest(
    repository: ApiRepository,
    accessToken: String,
    resumeGuid: String,
    resumeName: String,
): Response<ResumeNameResponse> = repository.apiService.resumeName(
    headerMap = repository.headersProvider.getAuthenticatedHeaders(accessToken),
    resumeNameBody = ResumeNameBody(
        resumeGuid = resumeGuid,
        resumeName = resumeName,
    ),
)
