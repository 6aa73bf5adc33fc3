/*
 * Submits an apply-multiple body along with authenticated headers and returns the raw Retrofit
 * response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse

import retrofit2.Response

/**
 * The headers are requested from the provider with the given token on each call.
 */
internal suspend fun requestApplyMultiple(
    repository: ApiRepository,
    accessToken: String,
    body: ApplyMultipleBody,
): Response<ApplyMultipleResponse> =
    repository.apiService.applyMultiple(
        repository.headersProvider.getAuthenticatedHeaders(accessToken),
        body
    )
