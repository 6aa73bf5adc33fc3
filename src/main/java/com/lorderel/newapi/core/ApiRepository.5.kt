package com.lorderel.newapi.core

import android.content.Context
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class ApiRepository(private val context: Context?) {

    private val appVersion: String

    suspend fun enterSearchResult(accessToken: String, searchData: SearchData, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(90015) {
            withContext(Dispatchers.IO) { enterSearchResultIo(accessToken, searchData) }
        }

        withContext(Dispatchers.Main) { enterSearchResultMain(listener, resultHttpData) }
    }

    suspend fun findJob(map: Map<String, Any?>, pageIndex: Int, pageSize: Int?, listener: ConnectListener) {
        // Copy so the caller's map is never modified; the keys set below overwrite any same-named
        // keys the caller passed.
        val params = map.toMutableMap()
        // pageSize is sent only when given, so a null leaves it out of the body instead of sending
        // null.
        if (pageSize != null) {
            params["pageSize"] = pageSize
        }
        params["page"] = pageIndex
        params["platform"] = "16"
        params["app_version"] = appVersion
        val postData = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val resultHttpData = getResultHttpData(50018) {
            withContext(Dispatchers.IO) { findJobIo(postData) }
        }

        withContext(Dispatchers.Main) { findJobMain(listener, resultHttpData) }
    }

    private fun findJobIo(postData: RequestBody): Response<*> {
        // execute() blocks until the response arrives, which is why callers run it inside
        // Dispatchers.IO.
        return Client.apiService.findJob(postData).execute()
    }

    private fun findJobMain(listener: ConnectListener, resultHttpData: ResultHttpData) {
        // Only code 200 casts data to SearchData.data; any other code goes to failed with the
        // message.
        if (resultHttpData.code == 200) {
            listener.success(
                50018,
                resultHttpData.code,
                ListData(
                    resultHttpData.data as SearchData.data,
                    null
                )
            )
        } else {
            listener.failed(
                50018,
                resultHttpData.code,
                resultHttpData.message
            )
        }
    }

    /**
     * Unlike the other calls, the result is returned without switching to Main, so it arrives on
     * the caller's dispatcher.
     */
    suspend fun getApplyStatus(accessToken: String): ResultHttpData {
        return getResultHttpData(90030) {
            withContext(Dispatchers.IO) { getApplyStatusIo(accessToken) }
        }
    }

    private fun getApplyStatusIo(accessToken: String): Response<*> {
        val call = Client.apiService.applyInfo("Bearer $accessToken")
        return call.execute()
    }

    suspend fun getAutobiographyTemplate(accessToken: String, talentNo: String, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(50039) {
            withContext(Dispatchers.IO) { getAutobiographyTemplateIo(accessToken, talentNo) }
        }

        withContext(Dispatchers.Main) { getAutobiographyTemplateMain(listener, resultHttpData) }
    }

}
