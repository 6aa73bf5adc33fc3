/*
 * Sends one job number to the deliver-job-add endpoint, with headers built from the access token,
 * and returns the raw Retrofit response to the caller.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserDeliverJobAddBody
import com.lorderel.newapi.model.UserDeliverJobAddResponse
import retrofit2.Response

internal suspend fun requestUserDeliverJobAdd(repository: ApiRepository, accessToken: String,
                                             jobNo: Int): Response<UserDeliverJobAddResponse> {
    val headers = repository.headersProvider.getAuthenticatedHeaders(accessToken)
    val body = UserDeliverJobAddBody(jobNo)
    return repository.apiService.userDeliverJobAdd(headers, body)
}
