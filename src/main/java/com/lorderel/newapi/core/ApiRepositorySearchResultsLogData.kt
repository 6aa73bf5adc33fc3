/*
 * Posts a prepared search-results log body to apiService.searchResultsLog and returns the raw
 * response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.SearchResultsLogBody
import com.lorderel.newapi.model.SearchResultsLogResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun ApiRepository.searchResultsLogData(
    body: SearchResultsLogBody
): Response<SearchResultsLogResponse> {
    // No access token or authenticated headers are added here; the body is sent exactly as given.
    return withContext(Dispatchers.IO) {
        apiService.searchResultsLog(
            body
        )
    }
}
