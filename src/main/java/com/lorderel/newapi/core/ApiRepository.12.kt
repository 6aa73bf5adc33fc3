package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ResumeSyncFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiRepository {

    suspend fun readGptAutobiography(accessToken: String, idList: List<String>, listener: ConnectListener) {
        val result = getResultHttpData(50040) {
            // The request runs on the IO dispatcher so that the network call does not block the
            // caller's dispatcher.
            withContext(Dispatchers.IO) {
                gptAutobiographyRequest(accessToken, idList)
            }
        }
        // The listener is called on the main thread, only after the IO request has finished and
        // its result has been wrapped.
        withContext(Dispatchers.Main) {
            deliverGptAutobiography(listener, result)
        }
    }

    suspend fun readGptAutobiographyV5(accessToken: String, idList: List<String>, listener: ConnectListener) {
        val result = getResultHttpData(50042) {
            withContext(Dispatchers.IO) {
                gptAutobiographyV5Request(accessToken, idList)
            }
        }
        withContext(Dispatchers.Main) {
            deliverGptAutobiographyV5(listener, result)
        }
    }

    fun resumeDownload(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        getResultHttpData(50048, { resumeDownloadApiData(accessToken, resumeGuid) }, listener)
    }

    fun resumeGapsCheck(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        getResultHttpData(50038, { resumeGapsCheckApiData(accessToken, resumeGuid) }, listener)
    }

    suspend fun resumeSync(
        accessToken: String,
        sourceResumeId: String,
        resumeIds: List<String>,
        fieldTypes: List<ResumeSyncFieldType>,
        listener: ConnectListener
    ) {
        val result = getResultHttpData(50050) {
            withContext(Dispatchers.IO) {
                resumeSyncRequest(accessToken, sourceResumeId, resumeIds, fieldTypes)
            }
        }
        withContext(Dispatchers.Main) {
            deliverResumeSync(listener, result)
        }
    }

    /**
     * The result is returned to the caller instead of going to a listener, and it arrives on the
     * caller's own dispatcher rather than on Main.
     */
    suspend fun searchCondition(accessToken: String): ResultHttpData {
        return getResultHttpData(90016) {
            withContext(Dispatchers.IO) {
                searchConditionRequest(accessToken)
            }
        }
    }

    /**
     * This version does not suspend, so Java can call it. It uses the same code, 90016, as
     * searchCondition.
     */
    fun searchConditionForJava(accessToken: String, listener: ConnectListener) {
        getResultHttpData(90016, { searchConditionApiData(accessToken) }, listener)
    }
}
