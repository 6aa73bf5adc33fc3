/*
 * Lazily builds one OkHttpClient and one OthersApiService on first use. Each call's request passes
 * the client's interceptor, which reads the Retrofit Invocation tag to find the called method's
 * BaseUrl, passes that URL through ApiBase.url and rebuilds the request URL on it.
 */
package com.lorderel.newapi.core

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Invocation
import java.util.concurrent.TimeUnit

/**
 * Builds the service for the other hosts. Its client sends each request to the host named by the
 * called function's [BaseUrl], keeping the path.
 */
object OthersRetrofitApiManager {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(ApiConfig.CALL_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(ApiConfig.READ_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                // A request without an Invocation tag, or whose method has no BaseUrl, goes out
                // unchanged.
                val baseUrl = request.tag(Invocation::class.java)?.method()
                    ?.getAnnotation(BaseUrl::class.java)?.value?.url?.let { ApiBase.url(it) }
                    ?: return@addInterceptor chain.proceed(request)
                val url = baseUrl.toHttpUrl().newBuilder()
                    .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
                    .encodedQuery(request.url.encodedQuery)
                    .build()
                // Only the URL changes; method, headers and body stay as they were.
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
    }

    val othersApiService: OthersApiService by lazy {
        RetrofitFactory.createOthersApiRetrofit(client).create(OthersApiService::class.java)
    }
}
