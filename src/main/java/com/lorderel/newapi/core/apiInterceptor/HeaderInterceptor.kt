package com.lorderel.newapi.core.apiInterceptor

import com.lorderel.newapi.core.ApiHeadersProvider
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the agent and language headers that the legacy HttpConnect sends with authorised requests.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(ApiHeadersProvider.AGENT_KEY, ApiHeadersProvider.getAgentParams())
            .header(ApiHeadersProvider.ACCEPT_LANGUAGE, PreferenceHelper.getSystemLanguage().second)
            .build()
        return chain.proceed(request)
    }
}
