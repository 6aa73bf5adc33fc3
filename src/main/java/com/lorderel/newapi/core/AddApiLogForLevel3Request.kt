/*
 * Sends a prebuilt level 3 log body as is to the repository's API service and returns the raw
 * Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.AddApiLogLevel3Response

import retrofit2.Response

internal suspend fun requestAddApiLogForLevel3(
    repository: ApiRepository,
    requestData: AddApiLogLevel3Body,
): Response<AddApiLogLevel3Response> = repository.apiService.addAPILogLevel3Above(requestData)
