package com.lorderel.newapi.core

import com.lorderel.newapi.model.company.GetCompanyBody

/**
內部 API 呼叫：getCompany。
 */
internal suspend fun ApiRepository.getCompanyCall(
    companyId: String
) = apiService.getCompany(
    GetCompanyBody(companyId)
)
