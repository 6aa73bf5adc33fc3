package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.GetCompanyDetailBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call wraps one apiService request in getResultHttpData under a numeric id. The suspend
 * variants run the request on Dispatchers.IO so the caller's thread is not blocked.
 */
class ApiRepository {
    suspend fun getAutobiographyTemplateV5(
        accessToken: String,
        resumeId: String,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(50041) {
            withContext(Dispatchers.IO) {
                apiService.getAutobiographyTemplateV5(
                    accountAble = true,
                    accessToken = accessToken,
                    resumeId = resumeId
                )
            }
        }

        // The listener runs only after the request has finished, and on Dispatchers.Main so it may
        // update the UI.
        withContext(Dispatchers.Main) {
            handleAutobiographyTemplateV5Result(listener, data)
        }
    }

    /**
     * Returns the result instead of calling a listener, so the caller chooses which thread handles
     * it.
     */
    suspend fun getChatList(accessToken: String): ResultHttpData {
        return getResultHttpData(20097) {
            withContext(Dispatchers.IO) {
                apiService.getChatList(
                    accountAble = true,
                    accessToken = accessToken
                )
            }
        }
    }


    suspend fun getChatDetail(
        accessToken: String,
        companyId: String,
        jobId: String
    ): ResultHttpData {
        return getResultHttpData(20098) {
            withContext(Dispatchers.IO) {
                apiService.getChatDetail(
                    accountAble = true,
                    accessToken = accessToken,
                    companyId = companyId,
                    jobId = jobId
                )
            }
        }
    }

    suspend fun getChatMessages(accessToken: String): ResultHttpData {
        return getResultHttpData(50043) {
            withContext(Dispatchers.IO) {
                apiService.getChatMessages(
                    accountAble = true,
                    accessToken = accessToken
                )
            }
        }
    }

    suspend fun getCompany(companyId: String): ResultHttpData {
        // Shares id 90004 with getCompanyDetail, and both send the action "getCompanyDetail".
        return getResultHttpData(90004) {
            withContext(Dispatchers.IO) {
                apiService.getCompany(
                    action = "getCompanyDetail",
                    companyId = companyId
                )
            }
        }
    }

    suspend fun getCompanyDetail(
        requestData: GetCompanyDetailBody,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(90004) {
            withContext(Dispatchers.IO) {
                apiService.getCompanyDetail(
                    action = "getCompanyDetail",
                    requestData = requestData
                )
            }
        }

        withContext(Dispatchers.Main) {
            handleCompanyDetailResult(listener, data)
        }
    }

    /**
     * This is not a suspend function and switches no dispatcher here. The request and the listener
     * are both handed to the three-argument getResultHttpData overload.
     */
    fun getCompanyNoticeDetail(
        accessToken: String,
        mailNo: Int,
        organNo: Int,
        listener: ConnectListener
    ) {
        getResultHttpData(
            50008,
            { apiService.getCompanyNoticeDetail(accessToken, mailNo, organNo) },
            listener
        )
    }

}
