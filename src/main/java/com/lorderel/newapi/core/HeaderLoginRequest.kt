package com.lorderel.newapi.core

import com.lorderel.newapi.model.HeaderLogin
import com.lorderel.newapi.model.PageHeaderInfoBody

import retrofit2.Response

/**
 * Retrofit call for getHeaderLogin.
 *
 * The kinds are combined into a single bit mask; authenticated headers are passed explicitly.
 */
internal class HeaderLoginRequest(
    private val repository: ApiRepository,
    private val accessToken: String,
    private val kind: Set<Int>
) {
    suspend fun fetch(): Response<HeaderLogin> {
        // Kinds are merged with getBitwiseOr, so duplicates in the set collapse; for example kinds
        // 1 and 4 send mask 5.
        val body = PageHeaderInfoBody(kind.getBitwiseOr())
        return repository.apiService.getHeaderLogin(
            repository.headersProvider.getAuthenticatedHeaders(accessToken),
            body
        )
    }
}
