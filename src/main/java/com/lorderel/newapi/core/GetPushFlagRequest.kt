/*
 * Fetches a device's push flag through the repository's API service using token-authenticated
 * headers.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetPushFlagBody
import com.lorderel.newapi.model.GetPushFlagResponse
import retrofit2.Response

/**
 * Uses a fresh ApiHeadersProvider rather than the repository's headersProvider.
 */
suspend fun ApiRepository.getPushFlagRequest(accessToken: String, deviceId: String): Response<GetPushFlagResponse> =
    apiService.getPushFlag(
        ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        GetPushFlagBody(deviceId = deviceId)
    )
