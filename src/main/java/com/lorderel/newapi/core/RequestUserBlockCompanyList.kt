/*
 * Builds a paged block-company-list body from page and pageShow, adds headers authenticated with
 * the access token, then calls the API service and returns its Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserBlockCompanyListBody
import com.lorderel.newapi.model.UserBlockCompanyListResponse
import retrofit2.Response

internal suspend fun requestUserBlockCompanyList(page: Int, pageShow:Int, repository: ApiRepository,
                                                accessToken: String): Response<UserBlockCompanyListResponse> {
    val body = UserBlockCompanyListBody(page, pageShow)
    val headers = repository.headersProvider.getAuthenticatedHeaders(accessToken)
    return repository.apiService.userBlockCompanyList(headers, body)
}
