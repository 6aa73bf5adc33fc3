/*
 * Posts a prebuilt request body to the job search on the IO dispatcher, then hands the safeApiCall
 * result to the listener on main.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

// 查詢職缺列表
suspend fun ApiRepository.findJob(
    body: RequestBody,
    listener: ConnectListener
) {
    val data = safeApiCall {
        withContext(Dispatchers.IO) { findJobData(body) }
    }
    withContext(Dispatchers.Main) {
        listener.onResult(data)
    }
}
