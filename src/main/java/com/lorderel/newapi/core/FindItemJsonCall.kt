package com.lorderel.newapi.core

import com.lorderel.newapi.model.FindItemInfoBody

/**
內部 API 呼叫：getFindItemJson。
 */
internal suspend fun ApiRepository.getFindItemJsonCall() = apiService.getFindItemJson(
    FindItemInfoBody(appVersion)
)
