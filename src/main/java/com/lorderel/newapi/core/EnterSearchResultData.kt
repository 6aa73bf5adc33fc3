package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.newapi.model.EnterSearchResultResponse
import retrofit2.Response

// 列表進入搜尋結果
suspend fun ApiRepository.enterSearchResultData(
    accessToken: String,
    searchData: SearchData
): Response<EnterSearchResultResponse> = apiService.enterSearchResult(
    headersProvider.getAuthenticatedHeaders(accessToken),
    createRequestBodyFromJsonObject(searchData.toJSONObject())
)
