/*
 * Requests user info for one page with token-based headers and returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserInfoData
import com.lorderel.newapi.model.UserInfoBody
import retrofit2.Response

suspend fun ApiRepository.getUserInfoData(accessToken: String, page: String): Response<UserInfoData> {
    val headers = headersProvider.getAuthenticatedHeaders(accessToken)
    // The page arrives as a string and is passed on without parsing.
    val body = UserInfoBody(page)
    return apiService.getUserInfo(headers, body)
}
