/*
 * Asks the service to hide one uploaded resume, identified by its guid, and returns the raw
 * Retrofit response unchecked.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.HideResumeUploadedBody
import com.lorderel.newapi.model.HideResumeUploadedResponse
import kotlin.collections.listOf
import retrofit2.Response

suspend fun ApiRepository.hideResumeUploadedData(
    accessToken: String,
    importResumeGuid: String
): Response<HideResumeUploadedResponse> {
    val headers = headersProvider.getAuthenticatedHeaders(accessToken)
    // The body holds a list, so the single guid is wrapped in a one-element list.
    val body = HideResumeUploadedBody(
        listOf(importResumeGuid)
    )
    return apiService.hideResumeUploaded(headers, body)
}
