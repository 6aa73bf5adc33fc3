/*
 * Builds the searchable and trade-block request body and sends it with authenticated headers made
 * from the access token, without switching threads.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserBlockTradeUpdate
import com.lorderel.newapi.model.UserBlockTradeUpdateBody

import retrofit2.Response

suspend fun requestUserBlockTradeUpdate(
    searchAble: Int,
    tradeBlock: String,
    repository: ApiRepository,
    accessToken: String
): Response<UserBlockTradeUpdate> {
    // The parameter searchAble fills the body field named searchable.
    val body = UserBlockTradeUpdateBody(
        searchable = searchAble,
        tradeBlock = tradeBlock
    )
    return repository.apiService.setUserBlockTradeUpdate(
        repository.headersProvider.getAuthenticatedHeaders(accessToken),
        body
    )
}
