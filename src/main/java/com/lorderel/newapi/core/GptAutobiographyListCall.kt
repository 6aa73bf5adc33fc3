package com.lorderel.newapi.core

import com.lorderel.newapi.element.UserAiItem
import com.lorderel.newapi.model.UserAiBody

/**
內部 API 呼叫：getGptAutobiographyList。
 */
internal suspend fun ApiRepository.getGptAutobiographyListCall(
    accessToken: String,
    talentNo: String
) = apiService.getGptAutobiographyList(
    headersProvider.getAuthenticatedHeaders(accessToken),
    UserAiBody(talentNo, UserAiItem.GET_GPT_STATUS)
)
