package com.lorderel.newapi.core

import com.lorderel.newapi.model.ChatMessagesEditBody

/**
 * The whole list goes out in one authenticated request; an empty list is still sent as is.
 */
internal suspend fun ChatMessageEditCall(
    repository: ApiRepository,
    accessToken: String,
    lists: ArrayList<ChatMessagesEditBody.Lists>
) = repository.apiService.chatMessagesEdit(
    headers = repository.headersProvider.getAuthenticatedHeaders(accessToken),
    body = ChatMessagesEditBody(
        lists = lists
    )
)
