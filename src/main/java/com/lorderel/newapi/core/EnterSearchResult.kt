/*
 * Sends the search data with the access token on the IO dispatcher, then passes whatever
 * safeApiCall returns to the listener.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ConnectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 列表進入搜尋結果
suspend fun ApiRepository.enterSearchResult(
    accessToken: String,
    searchData: SearchData,
    listener: ConnectListener
) {
    val data = safeApiCall {
        withContext(Dispatchers.IO) { enterSearchResultData(accessToken, searchData) }
    }
    // The listener runs on the main dispatcher only after the request has finished.
    withContext(Dispatchers.Main) {
        listener.onResult(data)
    }
}
