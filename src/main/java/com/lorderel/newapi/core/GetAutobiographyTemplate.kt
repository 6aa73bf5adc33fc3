/*
 * Requests an autobiography template for a talent number on the IO dispatcher and passes the
 * safeApiCall result to the listener on the main dispatcher.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 自傳範本
suspend fun ApiRepository.getAutobiographyTemplate(
    accessToken: String,
    talentNo: String,
    listener: ConnectListener
) {
    val data = safeApiCall {
        withContext(Dispatchers.IO) { getAutobiographyTemplateData(accessToken, talentNo) }
    }
    withContext(Dispatchers.Main) {
        listener.onResult(data)
    }
}
