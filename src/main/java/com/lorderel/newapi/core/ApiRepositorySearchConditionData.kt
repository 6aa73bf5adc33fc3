/*
 * Loads the search conditions through apiService.searchCondition, sending only authenticated
 * headers built from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.SearchConditionResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun ApiRepository.searchConditionData(
    accessToken: String
): Response<SearchConditionResponse> {
    // The call runs on the IO dispatcher; the caller must check the response.
    return withContext(Dispatchers.IO) {
        apiService.searchCondition(
            headersProvider.getAuthenticatedHeaders(accessToken)
        )
    }
}
