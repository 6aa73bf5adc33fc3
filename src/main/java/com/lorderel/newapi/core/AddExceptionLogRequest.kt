/*
 * Posts a caller-built exception log body through the repository's API service and returns the
 * Retrofit response unchecked.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AddExceptionLogBody
import com.lorderel.newapi.model.AddExceptionLogResponse

import retrofit2.Response

internal suspend fun requestAddExceptionLog(
    repository: ApiRepository,
    body: AddExceptionLogBody,
): Response<AddExceptionLogResponse> = repository.apiService.addExceptionLog(body)
