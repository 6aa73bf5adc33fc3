/*
 * Fetches self-improvement data for one resume, identified by its GUID, through the repository's
 * API service with token-authenticated headers.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetSelfImprovementsBody
import com.lorderel.newapi.model.GetSelfImprovementsResponse
import retrofit2.Response

/**
 * Returns the raw Retrofit Response, leaving status and error checks to the caller.
 */
suspend fun ApiRepository.getSelfImprovementsRequest(
    accessToken: String,
    resumeGuid: String
): Response<GetSelfImprovementsResponse> =
    apiService.getSelfImprovements(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken),
        getSelfImprovementsBody = GetSelfImprovementsBody(resumeGuid)
    )
