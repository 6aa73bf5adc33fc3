/*
 * Wraps the caller's list of message edits in one body and sends it through chatMessagesEdit with
 * authenticated headers.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ChatMessagesEditBody

internal suspend fun ChatMessageEditCall(
    repository: ApiRepository,
    accessToken: String,
    lists: ArrayList<ChatMessagesEditBody.Lists>
) = repository.apiService.chatMessagesEdit(
    headerMap = repository.headersProvider.getAuthenticatedHeaders(accessToken),
    chatMessagesEditBody = ChatMessagesEditBody(
        list = lists
    )
)
