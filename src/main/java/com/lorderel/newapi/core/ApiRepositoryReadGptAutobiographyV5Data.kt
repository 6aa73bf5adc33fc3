/*
 * Fetches autobiography data for a list of ids through the V5 endpoint, with the same body and
 * response types as the non-V5 call.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ReadGptAutobiographyBody
import com.lorderel.newapi.model.ReadGptAutobiographyResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun ApiRepository.readGptAutobiographyV5Data(
    accessToken: String,
    idList: List<String>
) : Response<ReadGptAutobiographyResponse> {
    // The call runs on the IO dispatcher; the raw Retrofit response comes back, so the caller must
    // check its status and body.
    return withContext(Dispatchers.IO) {
        apiService.readGptAutobiographyV5(
            headersProvider.getAuthenticatedHeaders(accessToken),
            ReadGptAutobiographyBody(
                idList
            )
        )
    }
}
