package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.SelfImprovementAttachment
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Listener-based methods run the request on Dispatchers.IO and then call the listener on
 * Dispatchers.Main. Methods that return ResultHttpData leave the thread choice to the caller.
 */
class ApiRepository {

    /**
     * This is not a suspend function. The listener goes straight to getResultHttpData rather than
     * being called here on Main.
     */
    fun deleteAvatar(accessToken: String, listener: ConnectListener) {
        val repository = this
        getResultHttpData(
            100001,
            { deleteAvatarLambda0(repository, accessToken) },
            listener
        )
    }

    suspend fun createResume(accessToken: String, resumeName: String, listener: ConnectListener) {
        val data = getResultHttpData(90025) {
            withContext(Dispatchers.IO) {
                createResumeRequest(this@ApiRepository, accessToken, resumeName)
            }
        }
        // The IO request has already finished when this switch happens, so the listener gets the
        // completed data on the main thread.
        withContext(Dispatchers.Main) {
            createResumeCallback(listener, data)
        }
    }

    suspend fun createResumeFromVoice(
        accessToken: String,
        uuid: String?,
        analyticsJson: JsonObject?,
        syncJson: JsonObject?
    ): ResultHttpData {
        // This returns the data instead of calling a listener, so the caller decides which thread
        // uses it.
        return getResultHttpData(50055) {
            withContext(Dispatchers.IO) {
                createResumeFromVoiceRequest(
                    this@ApiRepository,
                    accessToken,
                    uuid,
                    analyticsJson,
                    syncJson
                )
            }
        }
    }

    suspend fun createGptAutobiographyV5(
        accessToken: String,
        resumeGuid: String,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(50041) {
            withContext(Dispatchers.IO) {
                gptAutobiographyV5Request(this@ApiRepository, accessToken, resumeGuid)
            }
        }
        withContext(Dispatchers.Main) {
            gptAutobiographyV5Callback(listener, data)
        }
    }

    suspend fun deleteResume(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        val data = getResultHttpData(90026) {
            withContext(Dispatchers.IO) {
                deleteResumeRequest(this@ApiRepository, accessToken, resumeGuid)
            }
        }
        withContext(Dispatchers.Main) {
            deleteResumeCallback(listener, data)
        }
    }

    suspend fun deleteSelfImprovement(
        accessToken: String,
        resumeGuid: String,
        improvementNo: String
    ): ResultHttpData {
        return getResultHttpData(90023) {
            withContext(Dispatchers.IO) {
                deleteSelfImprovementRequest(
                    this@ApiRepository,
                    accessToken,
                    resumeGuid,
                    improvementNo
                )
            }
        }
    }

    suspend fun editSelfImprovement(
        accessToken: String,
        resumeGuid: String,
        no: String?,
        organName: String,
        courseName: String,
        startDate: String,
        endDate: String,
        result: String?,
        attachments: List<SelfImprovementAttachment>?,
        deleteAttachmentFileNoList: List<String>?,
        deleteAttachmentLinkNoList: List<String>?
    ): ResultHttpData {
        // Unlike the other requests, this lambda is not wrapped in withContext(Dispatchers.IO).
        // Any thread switch has to come from the caller or from getResultHttpData.
        return getResultHttpData(90024) {
            editSelfImprovementRequest(
                attachments,
                deleteAttachmentFileNoList,
                deleteAttachmentLinkNoList,
                this@ApiRepository,
                accessToken,
                resumeGuid,
                no,
                organName,
                courseName,
                startDate,
                endDate,
                result
            )
        }
    }


}
