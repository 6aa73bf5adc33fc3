package com.android.data.utils.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

/**
 * Logs each call's request line and body, then the response code, time taken and body. Bodies are
 * read from copies, so the call itself still gets them whole.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body?.let { body ->
            Buffer().also { body.writeTo(it) }.readUtf8()
        }.orEmpty()
        Timber.d("--> ${request.method} ${request.url} $requestBody")

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.e(e, "<-- HTTP FAILED: ${request.url}")
            throw e
        }
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        // peekBody copies at most this many bytes and leaves the response body unread.
        val responseBody = response.peekBody(MAX_LOG_BYTES).string()
        Timber.d("<-- ${response.code} ${request.url} (${tookMs}ms) $responseBody")
        return response
    }

    private companion object {
        const val MAX_LOG_BYTES = 64L * 1024
    }
}
