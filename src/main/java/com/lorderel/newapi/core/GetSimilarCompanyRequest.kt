/*
 * Fetches companies similar to the given company through the repository's API service.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.company.GetSimilarCompanyBody
import com.lorderel.newapi.model.company.GetSimilarCompanyResponse
import retrofit2.Response

/**
 * Unlike the other requests here, it sends no auth headers or access token.
 */
suspend fun ApiRepository.getSimilarCompanyRequest(
    companyId: String
): Response<GetSimilarCompanyResponse> {
    return apiService.getSimilarCompany(
        GetSimilarCompanyBody(
            companyId
        )
    )
}
