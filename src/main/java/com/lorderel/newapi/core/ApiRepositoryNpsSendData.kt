/*
 * Sends a score with its type and text content to apiService.npsSend, using authenticated headers
 * built from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.NpsSendBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun ApiRepository.npsSendData(
    content: String,
    type: Int,
    score: Int,
    accessToken: String
): Response<out Any> {
    // The call runs on the IO dispatcher, so callers can suspend here from the main thread; the
    // response is returned unchecked.
    return withContext(Dispatchers.IO) {
        apiService.npsSend(
            headersProvider.getAuthenticatedHeaders(accessToken),
            NpsSendBody(
                type = type,
                score = score,
                content = content
            )
        )
    }
}
