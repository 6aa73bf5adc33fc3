/*
 * Sends the organ number list to the chat organ hide upload endpoint with authenticated headers,
 * and leaves the other two body fields null.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ChatOrganHideUploadBody
import com.lorderel.newapi.model.ChatOrganHideUploadResponse

import retrofit2.Response

suspend fun requestUnblockOrganChat(
    repository: ApiRepository,
    accessToken: String,
    organNoList: List<String>
): Response<ChatOrganHideUploadResponse> {
    return repository.apiService.chatOrganHideUpload(
        repository.headersProvider.getAuthenticatedHeaders(accessToken),
        ChatOrganHideUploadBody(
            organNoList,
            null,
            null
        )
    )
}
