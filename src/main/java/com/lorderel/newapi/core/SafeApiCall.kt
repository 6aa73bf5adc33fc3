package com.lorderel.newapi.core

import com.lorderel.function.connect.ResultHttpData
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a request and returns its outcome as data: the response, or the Exception it threw, becomes a
 * ResultHttpData, so the caller's listener gets a result either way. Cancellation of the calling coroutine is
 * passed on rather than returned. Unlike getResultHttpData it carries no action code.
 */
suspend fun safeApiCall(apiCall: suspend () -> Response<*>): ResultHttpData {
    return try {
        apiCall().convertToResultHttpData(0)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.convertToResultHttpData(0)
    }
}
