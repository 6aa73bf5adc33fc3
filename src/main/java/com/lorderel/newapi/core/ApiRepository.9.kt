package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiRepository {

    suspend fun getSelfImprovements(
        accessToken: String,
        resumeGuid: String,
    ): ResultHttpData =
        getResultHttpData(90022) {
            // execute() runs the request synchronously, so it is wrapped in the IO dispatcher to
            // keep it off whatever thread the caller is on.
            withContext(Dispatchers.IO) {
                apiService.getSelfImprovements(accessToken, resumeGuid).execute()
            }
        }

    suspend fun getSimilarCompany(
        companyId: String,
    ): ResultHttpData =
        getResultHttpData(90029) {
            withContext(Dispatchers.IO) {
                apiService.getSimilarCompany(companyId).execute()
            }
        }

    suspend fun getUnderageInfo(
        accessToken: String,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(50037) {
            withContext(Dispatchers.IO) {
                apiService.getUnderageInfo(accessToken).execute()
            }
        }
        // The listener is always notified on the main thread.
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }

    // Callback-based variant for Java callers that cannot call suspend functions.
    fun getUnderageInfoForJava(
        accessToken: String,
        listener: ConnectListener,
    ) {
        // Unlike the suspend version, this passes the call without executing it and hands the
        // listener to getResultHttpData instead of notifying it here.
        getResultHttpData(
            50037,
            { apiService.getUnderageInfo(accessToken) },
            listener
        )
    }

    suspend fun getUserBlockTradeList(
        accessToken: String,
        page: Int,
        pageShow: Int,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(50028) {
            withContext(Dispatchers.IO) {
                // The service takes the token last, after page and pageShow.
                apiService.getUserBlockTradeList(page, pageShow, accessToken).execute()
            }
        }
        // As in getUnderageInfo, the result is delivered on the main thread.
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }

    suspend fun getUserInfo(
        accessToken: String,
        page: String,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(50007) {
            withContext(Dispatchers.IO) {
                apiService.getUserInfo(accessToken, page).execute()
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }
}
