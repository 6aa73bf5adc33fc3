/*
 * Fetches the resume upload list through the repository's API service, authenticating with the
 * given access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetResumeUploadListBody
import com.lorderel.newapi.model.GetResumeUploadListResponse
import retrofit2.Response

/**
 * The body is a default GetResumeUploadListBody, so only the token varies.
 */
suspend fun ApiRepository.getResumeUploadListRequest(accessToken: String): Response<GetResumeUploadListResponse> =
    apiService.getResumeUploadList(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken),
        getResumeUploadListBody = GetResumeUploadListBody()
    )
