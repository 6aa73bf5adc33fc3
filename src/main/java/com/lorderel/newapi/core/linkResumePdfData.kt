/*
 * Links a resume PDF by its import guid using token-based headers and returns the raw Retrofit
 * response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.LinkResumePdfBody
import com.lorderel.newapi.model.LinkResumePdfResponse
import retrofit2.Response

suspend fun ApiRepository.linkResumePdfData(
    accessToken: String,
    importResumeGuid: String
): Response<LinkResumePdfResponse> {
    val headers = headersProvider.getAuthenticatedHeaders(accessToken)
    // Unlike the hide request, the guid goes in as a single value rather than a list.
    val body = LinkResumePdfBody(importResumeGuid)
    return apiService.linkResumePdf(headers, body)
}
