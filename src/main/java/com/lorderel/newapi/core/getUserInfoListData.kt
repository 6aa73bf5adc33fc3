/*
 * Requests the user info list with token-based headers and returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserInfoListData
import com.lorderel.newapi.model.UserInfoListBody
import retrofit2.Response

suspend fun ApiRepository.getUserInfoListData(accessToken: String): Response<UserInfoListData> {
    val headers = headersProvider.getAuthenticatedHeaders(accessToken)
    // The body takes no arguments, so only the token varies between calls.
    val body = UserInfoListBody()
    return apiService.getUserInfoList(headers, body)
}
