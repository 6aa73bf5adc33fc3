/*
 * Fetches autobiography data for a list of ids through apiService.readGptAutobiography, sending
 * authenticated headers built from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ReadGptAutobiographyBody
import com.lorderel.newapi.model.ReadGptAutobiographyResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun ApiRepository.readGptAutobiographyData(
    accessToken: String,
    idList: List<String>
) : Response<ReadGptAutobiographyResponse> {
    // The call runs on the IO dispatcher; the raw Retrofit response comes back, so the caller must
    // check its status and body.
    return withContext(Dispatchers.IO) {
        apiService.readGptAutobiography(
            headersProvider.getAuthenticatedHeaders(accessToken),
            ReadGptAutobiographyBody(
                idList
            )
        )
    }
}
