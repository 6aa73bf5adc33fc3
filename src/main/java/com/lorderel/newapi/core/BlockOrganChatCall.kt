/*
 * Sends one chatOrganHideUpload request with authenticated headers, whose body names a single
 * organ to block, built from the given number and name.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ChatOrganHideUploadBody

internal suspend fun BlockOrganChatCall(
    repository: ApiRepository,
    accessToken: String,
    organNo: String,
    organName: String
) = repository.apiService.chatOrganHideUpload(
    headerMap = repository.headersProvider.getAuthenticatedHeaders(accessToken),
    chatOrganHideUploadBody = ChatOrganHideUploadBody(
        null,
        blockOrganNo = organNo,
        blockOrganName = organName
    )
)
