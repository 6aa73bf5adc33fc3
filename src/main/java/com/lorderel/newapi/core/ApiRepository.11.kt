package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.ModifyWorkExperienceBody
import com.lorderel.newapi.model.NewLoginBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspending network calls. Each call fetches its data on the IO dispatcher; calls that take a
// listener then report the result on the main dispatcher.
object ApiRepository {

    /**
     * This is created once, on first use of ApiRepository, and shared by every call.
     */
    private val service: ApiService = ApiClient.createService()

    /**
     * Each request passes its own code to getResultHttpData, and no two codes here share a value.
     */
    const val CODE_LOGIN = 50000
    const val CODE_NPS_SEND = 50034
    const val CODE_MODIFY_WORK_EXPERIENCE = 90028
    const val CODE_UPLOAD_RESUME_PDF = 90017
    const val CODE_GET_RESUME_PDF_LIST = 90018

    suspend fun login(
        requestData: NewLoginBody,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(CODE_LOGIN) {
            withContext(Dispatchers.IO) {
                service.login(requestData)
            }
        }

        // The listener runs on the main dispatcher only after the IO work has finished, so it may
        // touch views. If the calling coroutine is cancelled first, the listener is never called.
        withContext(Dispatchers.Main) {
            notifyLogin(listener, data)
        }
    }

    suspend fun modifyWorkExperience(
        accessToken: String,
        modifyData: ModifyWorkExperienceBody,
    ): ResultHttpData {
        // Unlike the listener-based calls, this returns the result on the caller's own dispatcher,
        // so moving to the main thread is left to the caller.
        return getResultHttpData(CODE_MODIFY_WORK_EXPERIENCE) {
            withContext(Dispatchers.IO) {
                service.modifyWorkExperience(accessToken, modifyData)
            }
        }
    }

    suspend fun notLoginGetResumePdfList(
        importResumeGuid: String,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(CODE_GET_RESUME_PDF_LIST) {
            withContext(Dispatchers.IO) {
                service.notLoginGetResumePdfList(importResumeGuid)
            }
        }

        withContext(Dispatchers.Main) {
            notifyResumePdfList(listener, data)
        }
    }

    suspend fun notLoginUploadResumePdf(
        importFrom: ResumeImportFrom,
        deviceId: String,
        file: File,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(CODE_UPLOAD_RESUME_PDF) {
            withContext(Dispatchers.IO) {
                service.notLoginUploadResumePdf(importFrom.apiValue(), deviceId, file)
            }
        }

        withContext(Dispatchers.Main) {
            notifyUpload(listener, data)
        }
    }

    suspend fun npsSend(
        accessToken: String,
        type: Int,
        score: Int,
        content: String?,
        listener: ConnectListener,
    ) {
        val data = getResultHttpData(CODE_NPS_SEND) {
            withContext(Dispatchers.IO) {
                service.npsSend(
                    accessToken,
                    NewNpsSendBody(type, score, content)
                )
            }
        }

        withContext(Dispatchers.Main) {
            notifyNps(listener, data)
        }
    }

}
