package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetChatDetailBody

/**
內部 API 呼叫：getChatDetail。
 */
internal suspend fun ApiRepository.getChatDetailCall(
    accessToken: String,
    companyId: String,
    jobId: String
) = apiService.getChatDetail(
    headersProvider.getAuthenticatedHeaders(accessToken),
    GetChatDetailBody(companyId, jobId)
)
