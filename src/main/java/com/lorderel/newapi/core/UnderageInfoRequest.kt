/*
 * Fetches underage info through the repository's API service; the request carries only
 * token-authenticated headers and no body.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UnderAgeInfoData
import retrofit2.Response

suspend fun ApiRepository.getUnderageInfoRequest(accessToken: String): Response<UnderAgeInfoData> {
    return apiService.getUnderageInfo(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken)
    )
}
