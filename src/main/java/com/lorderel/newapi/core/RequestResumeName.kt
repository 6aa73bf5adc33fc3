/*
 * Sends a resume-name request whose body holds just the given name, with headers that
 * headersProvider builds from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ResumeNameBody
import com.lorderel.newapi.model.ResumeNameResponse

import retrofit2.Response

internal suspend fun ApiRepository.requestResumeName(accessToken: String, resumeName: String):
        Response<ResumeNameResponse> {
    return apiService.resumeName(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken),
        resumeNameBody = ResumeNameBody(resumeName = resumeName)
    )
}
