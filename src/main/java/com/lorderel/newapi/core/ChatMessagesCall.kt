package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetChatMessagesBody

/**
內部 API 呼叫：getChatMessages。
 */
internal suspend fun ApiRepository.getChatMessagesCall(
    accessToken: String
) = apiService.getChatMessages(
    headersProvider.getAuthenticatedHeaders(accessToken),
    GetChatMessagesBody
)
