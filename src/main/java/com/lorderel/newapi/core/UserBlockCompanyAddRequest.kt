/*
 * Blocks companies matching a keyword by putting it in a UserBlockCompanyAddBody and posting it to
 * userBlockCompanyAdd with authenticated headers, returning the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserBlockCompanyAddBody
import com.lorderel.newapi.model.UserBlockCompanyAddResponse
import retrofit2.Response

internal suspend fun userBlockCompanyAddRequest(
    repository: ApiRepository,
    accessToken: String,
    keyword: String,
): Response<UserBlockCompanyAddResponse> = repository.apiService.userBlockCompanyAdd(
    headerMap = repository.headersProvider.getAuthenticatedHeaders(accessToken),
    userBlockCompanyAddBody = UserBlockCompanyAddBody(
        keyword = keyword,
    ),
)
