package com.lorderel.newapi.core.apiInterceptor

import com.lorderel.newapi.core.ParamsAgentUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the "agent" query parameter on every request that does not carry one already.
 */
class AgentQueryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.queryParameter("agent") != null) return chain.proceed(request)
        val url = request.url.newBuilder()
            .addQueryParameter("agent", ParamsAgentUtil.getAgent())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
