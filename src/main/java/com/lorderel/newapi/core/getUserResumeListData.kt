/*
 * Requests the user's resume list with token-based headers and returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.ResumeListData
import com.lorderel.newapi.model.UserResumeListBody
import retrofit2.Response

suspend fun ApiRepository.getUserResumeListData(accessToken: String): Response<ResumeListData> {
    val headers = headersProvider.getAuthenticatedHeaders(accessToken)
    // The body takes no arguments, so only the token varies between calls.
    val body = UserResumeListBody()
    return apiService.getUserResumeList(headers, body)
}
