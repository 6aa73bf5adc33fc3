package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeAiItem
import com.lorderel.newapi.model.AutobiographyTemplateResponseV5
import com.lorderel.newapi.model.ResumeAiBody
import retrofit2.Response

// (AI) 自傳範本
suspend fun ApiRepository.getAutobiographyTemplateV5Data(
    accessToken: String,
    resumeId: String
): Response<AutobiographyTemplateResponseV5> = apiService.getAutobiographyTemplateV5(
    headersProvider.getAuthenticatedHeaders(accessToken),
    ResumeAiBody(resumeId, ResumeAiItem.AUTOBIOGRAPHY, 0)
)
