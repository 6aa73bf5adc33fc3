/*
 * Uploads an audio file to record-upload as a multipart request through the repository's
 * uploadService, together with the security key, platform code "16" and the given uuid.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordUploadResponse

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

/**
 * Runs on Dispatchers.IO; OkHttp reads the file only when it writes the request body, not when the
 * part is built.
 */
internal suspend fun I18nApiRepository.sendRecordUpload(
    file: File,
    uuid: String
): Response<RecordUploadResponse> = withContext(Dispatchers.IO) {
    val textBody = { value: String ->
        value.toRequestBody("text/plain".toMediaType())
    }
    // The part is labelled audio/mpeg whatever the file's real format, and it uses the file's own
    // name as the upload filename.
    val audioPart = MultipartBody.Part.createFormData(
        "voice",
        file.name,
        file.asRequestBody("audio/mpeg".toMediaType())
    )
    uploadService.recordUpload(
        securityKey = textBody(ApiConfig.i18nSecurityKey),
        platform = textBody("16"),
        uuid = textBody(uuid),
        voice = audioPart
    )
}
