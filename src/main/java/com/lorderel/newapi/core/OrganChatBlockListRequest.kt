/*
 * Fetches the organ chat hide list with authenticated headers and returns the raw Retrofit
 * response without inspecting it.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetChatOrganHideListBody
import com.lorderel.newapi.model.GetChatOrganHideListResponse

import retrofit2.Response

/** Retrofit call for getChatOrganHideList. */
internal class OrganChatBlockListRequest(
    private val repository: ApiRepository,
    private val accessToken: String
) {
    suspend fun fetch(): Response<GetChatOrganHideListResponse> {
        // The body is built with no arguments, so the access token is the only per-call input.
        return repository.apiService.getChatOrganHideList(
            repository.headersProvider.getAuthenticatedHeaders(accessToken),
            GetChatOrganHideListBody()
        )
    }
}
