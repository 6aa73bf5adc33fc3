/*
 * Runs the menu JSON request on the IO dispatcher and returns the raw Retrofit response to the
 * suspended caller.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobPost.SearchItemArray

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun sendGetJson(
    action: Int,
    repository: ApiRepository
): Response<SearchItemArray> {
    return withContext(Dispatchers.IO) {
        requestGetJson(action, repository)
    }
}
