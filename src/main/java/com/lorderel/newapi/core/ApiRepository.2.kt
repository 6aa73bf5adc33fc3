package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.element.AddAdLogType
import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.AddExceptionLogBody
import com.lorderel.newapi.model.ApplyMultipleBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each method passes a numeric value and an apiService call to getResultHttpData, then hands the
 * result to a ConnectListener.
 */
class ApiRepository {

    suspend fun applyMultiple(accessToken: String, body: ApplyMultipleBody, listener: ConnectListener) {
        val result = getResultHttpData(90010) {
            withContext(Dispatchers.IO) { apiService.applyMultiple(accessToken, body) }
        }
        // Delivered on the main dispatcher only after the IO call returns, so the listener may
        // update UI.
        withContext(Dispatchers.Main) { listener.onResult(result) }
    }

    suspend fun addAdLog(type: AddAdLogType, ids: List<Int>, listener: ConnectListener) {
        val result = getResultHttpData(90006) {
            withContext(Dispatchers.IO) { apiService.addAdLog(type, ids) }
        }
        withContext(Dispatchers.Main) { listener.onResult(result) }
    }

    // Callback-based variant for Java callers
    fun addAdLogForJava(type: AddAdLogType, ids: List<Int>, listener: ConnectListener) {
        // Passes the same 90006 as the suspend addAdLog, so both entry points are handled alike.
        getResultHttpData(90006, { apiService.addAdLogCall(type, ids) }, listener)
    }

    suspend fun addApiLogForLevel3(requestData: AddApiLogLevel3Body, listener: ConnectListener) {
        val result = getResultHttpData(90005) {
            withContext(Dispatchers.IO) { apiService.addApiLogForLevel3(requestData) }
        }
        withContext(Dispatchers.Main) { listener.onResult(result) }
    }

    fun addCorps(accessToken: String, folderId: String, corpIds: List<String>, listener: ConnectListener) {
        // Not suspend: the listener goes straight to the callback overload of getResultHttpData.
        getResultHttpData(90021, { apiService.addCorps(accessToken, folderId, corpIds) }, listener)
    }

    suspend fun addExceptionLog(body: AddExceptionLogBody, listener: ConnectListener?) {
        val result = getResultHttpData(90011) {
            withContext(Dispatchers.IO) { apiService.addExceptionLog(body) }
        }
        // With a null listener the log is still sent and the result is dropped.
        return withContext(Dispatchers.Main) { listener?.onResult(result) }
    }

    fun addPositions(accessToken: String, folderId: String, jobIds: List<String>, listener: ConnectListener) {
        getResultHttpData(90020, { apiService.addPositions(accessToken, folderId, jobIds) }, listener)
    }
}
