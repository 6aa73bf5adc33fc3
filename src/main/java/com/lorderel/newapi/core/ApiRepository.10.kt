package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.GetPushFlagResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call fetches on the IO dispatcher and, except insertPushFlag, hands the result to the
 * ConnectListener on the Main dispatcher.
 */
class ApiRepository {

suspend fun getUserInfoList(accessToken: String, listener: ConnectListener) {
        getResultHttpData(50022) {
            withContext(Dispatchers.IO) { fetchUserInfoList(accessToken) }
        }.also {
            // The listener is called on the main thread, after getResultHttpData has finished.
            withContext(Dispatchers.Main) { handleUserInfoList(listener, it) }
        }
    }

    suspend fun getUserResumeList(accessToken: String, listener: ConnectListener) {
        getResultHttpData(50001) {
            withContext(Dispatchers.IO) { fetchUserResumeList(accessToken) }
        }.also {
            withContext(Dispatchers.Main) { handleUserResumeList(listener, it) }
        }
    }

    suspend fun hideResumeUploaded(
        accessToken: String,
        importResumeGuid: String,
        listener: ConnectListener
    ) {
        getResultHttpData(90014) {
            withContext(Dispatchers.IO) { hideResumeUploadedRequest(accessToken, importResumeGuid) }
        }.also {
            withContext(Dispatchers.Main) { handleHideResumeUploaded(listener, it) }
        }
    }

    suspend fun insertPushFlag(
        accessToken: String,
        deviceId: String,
        pushSetting: List<GetPushFlagResponse.PushSetting>
    ): ResultHttpData {
        // No listener and no switch to Main here: the result goes back to the caller, who resumes
        // in its own coroutine context.
        return getResultHttpData(90033) {
            withContext(Dispatchers.IO) { insertPushFlagRequest(accessToken, deviceId, pushSetting) }
        }
    }

    suspend fun linkResumePdf(
        accessToken: String,
        importResumeGuid: String,
        listener: ConnectListener
    ) {
        getResultHttpData(90019) {
            withContext(Dispatchers.IO) { linkResumePdfRequest(accessToken, importResumeGuid) }
        }.also {
            withContext(Dispatchers.Main) { handleLinkResumePdf(listener, it) }
        }
    }

}
