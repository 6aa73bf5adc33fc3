package com.lorderel.newapi.core

import com.lorderel.newapi.model.BaseBody

/**
內部 API 呼叫：getChatList。
 */
internal suspend fun ApiRepository.getChatListCall(
    accessToken: String
) = apiService.getChatList(
    headersProvider.getAuthenticatedHeaders(accessToken),
    BaseBody()
)
