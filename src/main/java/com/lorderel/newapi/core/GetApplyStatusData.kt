package com.lorderel.newapi.core

import com.lorderel.newapi.model.ApplyStatusResponse
import retrofit2.Response

// 應徵進度查詢
suspend fun ApiRepository.getApplyStatusData(
    accessToken: String
): Response<ApplyStatusResponse> = apiService.getApplyStatus(
    ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
)
