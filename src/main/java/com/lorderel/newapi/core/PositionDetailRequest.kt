/*
 * Fetches position detail by passing the caller's prepared body straight to the API service and
 * returning the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.GetPositionDetailResponse

import retrofit2.Response

/** Retrofit call for getPositionDetail; sent without authenticated headers. */
internal class PositionDetailRequest(
    private val repository: ApiRepository,
    private val requestData: GetPositionDetailBody
) {
    suspend fun fetch(): Response<GetPositionDetailResponse> {
        // The body is sent exactly as given, so all its fields must be set before this request is
        // constructed.
        return repository.apiService.getPositionDetail(requestData)
    }
}
