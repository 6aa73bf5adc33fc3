package com.lorderel.newapi.core

import com.lorderel.newapi.model.GetCompanyDetailBody

/**
內部 API 呼叫：getCompanyDetail。
此 endpoint 無 headers 參數，body 來自呼叫端。
 */
internal suspend fun ApiRepository.getCompanyDetailCall(
    requestData: GetCompanyDetailBody
) = apiService.getCompanyDetail(
    requestData
)
