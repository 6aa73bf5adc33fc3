/*
 * Logs ad events for a list of ids by posting the ids and the type's value through the
 * repository's API service.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.AddAdLogType
import com.lorderel.newapi.model.AddAdLogBody
import com.lorderel.newapi.model.AddAdLogResponse

import retrofit2.Response

internal suspend fun requestAddAdLog(
    repository: ApiRepository,
    ids: List<Int>,
    type: AddAdLogType,
): Response<AddAdLogResponse> =
    repository.apiService.addAdLog(AddAdLogBody(ids, type.value))
