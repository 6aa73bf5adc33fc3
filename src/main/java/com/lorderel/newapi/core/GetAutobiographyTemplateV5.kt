/*
 * Follows the same flow as the talent-number template call, but it is keyed by resume ID and uses
 * the V5 data call; the listener gets the result on main.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// (AI) 自傳範本
suspend fun ApiRepository.getAutobiographyTemplateV5(
    accessToken: String,
    resumeId: String,
    listener: ConnectListener
) {
    val data = safeApiCall {
        withContext(Dispatchers.IO) { getAutobiographyTemplateV5Data(accessToken, resumeId) }
    }
    withContext(Dispatchers.Main) {
        listener.onResult(data)
    }
}
