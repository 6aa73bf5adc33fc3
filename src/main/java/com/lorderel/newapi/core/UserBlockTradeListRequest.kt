/*
 * Builds the paged request body and posts it with token-authenticated headers to fetch the user's
 * block-trade list.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserBlockTradeListData
import com.lorderel.newapi.model.UserBlockTradeBody
import retrofit2.Response

suspend fun ApiRepository.getUserBlockTradeListRequest(
    page: Int,
    pageShow: Int,
    accessToken: String
): Response<UserBlockTradeListData> {
    // page and pageShow are passed by position, so their order must match UserBlockTradeBody's
    // constructor.
    val body = UserBlockTradeBody(page, pageShow)
    return apiService.getUserBlockTradeList(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken),
        getUserBlockTradeListBody = body
    )
}
