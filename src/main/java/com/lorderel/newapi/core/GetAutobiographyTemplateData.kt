package com.lorderel.newapi.core

import com.lorderel.newapi.element.UserAiItem
import com.lorderel.newapi.model.AutobiographyTemplateResponse
import com.lorderel.newapi.model.UserAiBody
import retrofit2.Response

// 自傳範本
suspend fun ApiRepository.getAutobiographyTemplateData(
    accessToken: String,
    talentNo: String
): Response<AutobiographyTemplateResponse> = apiService.getAutobiographyTemplate(
    headersProvider.getAuthenticatedHeaders(accessToken),
    UserAiBody(talentNo, UserAiItem.AUTOBIOGRAPHY)
)
