/*
 * Moves the user block and trade update request onto the IO dispatcher and suspends until its
 * Retrofit response returns, passing every argument through unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserBlockTradeUpdate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun setUserBlockTradeUpdate(
    searchAble: Int,
    tradeBlock: String,
    repository: ApiRepository,
    accessToken: String
): Response<UserBlockTradeUpdate> {
    return withContext(Dispatchers.IO) {
        requestUserBlockTradeUpdate(searchAble, tradeBlock, repository, accessToken)
    }
}
