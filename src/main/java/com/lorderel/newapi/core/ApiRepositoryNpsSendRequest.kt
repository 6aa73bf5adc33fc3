/*
 * Sends an NPS score and type, with optional text, to the API service, using authenticated headers
 * built from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.ResponseInfoData
import com.lorderel.newapi.model.NpsSendBody

import retrofit2.Response

internal suspend fun ApiRepository.npsSendRequest(
    content: String?,
    type: Int,
    score: Int,
    accessToken: String,
): Response<ResponseInfoData> {
    // Empty content falls back to the body's default content
    val formBody =
        if (!content.isNullOrEmpty()) {
            NpsSendBody(content = content, type = type, score = score)
        } else {
            // Both null and empty strings take this branch.
            NpsSendBody(type = type, score = score)
        }
    return apiService.npsSend(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken),
        body = formBody
    )
}
