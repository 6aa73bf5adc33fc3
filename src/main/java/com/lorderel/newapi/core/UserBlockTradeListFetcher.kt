/*
 * Gives callers on any dispatcher a suspending way to fetch one page of the block-trade list.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.UserBlockTradeListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// Runs the block-trade list request on the IO dispatcher.
suspend fun ApiRepository.fetchUserBlockTradeList(
    page: Int,
    pageShow: Int,
    accessToken: String
): Response<UserBlockTradeListData> {
    // withContext resumes the caller on its own dispatcher with the Response.
    return withContext(Dispatchers.IO) {
        getUserBlockTradeListRequest(page, pageShow, accessToken)
    }
}
