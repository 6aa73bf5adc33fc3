/*
 * Fetches the deliver-job list for one page type in a single request, sending pageType.value in
 * the body with authenticated headers. It asks for one page only, so the server returns at most
 * the page size the body requests.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.UserDeliverJobListPageType
import com.lorderel.newapi.model.UserDeliverJobListBody
import com.lorderel.newapi.model.UserDeliverJobListResponse
import retrofit2.Response

internal suspend fun requestUserDeliverJobList(repository: ApiRepository, accessToken: String,
                                              pageType: UserDeliverJobListPageType): Response<UserDeliverJobListResponse> {
    val headers = repository.headersProvider.getAuthenticatedHeaders(accessToken)
    // First page with up to 999 entries
    val body = UserDeliverJobListBody(1, 999, pageType.value)
    return repository.apiService.userDeliverJobList(headers, body)
}
