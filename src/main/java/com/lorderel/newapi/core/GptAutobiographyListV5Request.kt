/*
 * Fetches the v5 GPT autobiography list for one resume through the repository's API service and
 * returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GptAutobiographyListBody
import com.lorderel.newapi.model.GptAutobiographyResponseV5

import retrofit2.Response

/** Retrofit call for the v5 GPT autobiography list endpoint. */
internal class GptAutobiographyListV5Request(
    private val repository: ApiRepository,
    private val accessToken: String,
    private val resumeGuid: String
) {
    suspend fun fetch(): Response<GptAutobiographyResponseV5> {
        // Headers are rebuilt from the access token on every fetch, and the body carries only the
        // resume GUID.
        return repository.apiService.getGptAutobiographyListV5(
            repository.headersProvider.getAuthenticatedHeaders(accessToken),
            GptAutobiographyListBody(resumeGuid)
        )
    }
}
