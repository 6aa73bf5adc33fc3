package com.lorderel.newapi.core

import com.lorderel.newapi.model.ResumeNameBody

/**
 * Uses the resume name endpoint with the source guid (as oldResume) and the name for the copy,
 * under authenticated headers.
 */
internal suspend fun CopyResumeCall(
    repository: ApiRepository,
    accessToken: String,
    resumeName: String,
    resumeGuid: String
) = repository.apiService.resumeName(
    headerMap = repository.headersProvider.getAuthenticatedHeaders(accessToken),
    resumeNameBody = ResumeNameBody(
        resumeName = resumeName,
        oldResume = resumeGuid
    )
)
