/*
 * Sends a device's push settings to the service with token-based headers and returns the raw
 * Retrofit response without checking its status.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetPushFlagResponse
import com.lorderel.newapi.model.InsertPushFlagBody
import com.lorderel.newapi.model.InsertPushFlagResponse
import retrofit2.Response

suspend fun ApiRepository.insertPushFlagData(
    accessToken: String,
    deviceId: String,
    pushSetting: List<GetPushFlagResponse.PushSetting>
): Response<InsertPushFlagResponse> {

    // Uses a fresh headers provider rather than the repository's own one
    val headers = ApiHeadersProvider()
        .getAuthenticatedHeaders(accessToken)

    // The device id and the settings list fill the body positionally, in this order.
    val body = InsertPushFlagBody(
        deviceId,
        pushSetting
    )

    return apiService.insertPushFlag(
        headers,
        body
    )
}
