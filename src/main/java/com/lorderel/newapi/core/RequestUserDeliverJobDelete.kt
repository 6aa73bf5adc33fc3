/*
 * Asks the deliver-job-delete endpoint to remove one job, with headers built from the access
 * token, and returns the Retrofit response unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserDeliverJobDeleteBody
import com.lorderel.newapi.model.UserDeliverJobDeleteResponse
import java.util.Collections
import retrofit2.Response

internal suspend fun requestUserDeliverJobDelete(repository: ApiRepository, accessToken: String,
                                             jobNo: Int): Response<UserDeliverJobDeleteResponse> {
    val headers = repository.headersProvider.getAuthenticatedHeaders(accessToken)
    // The delete body takes a list, so the single jobNo is wrapped in an immutable one-element
    // list.
    val body = UserDeliverJobDeleteBody(Collections.singletonList(jobNo))
    return repository.apiService.userDeliverJobDelete(headers, body)
}
