/*
 * Builds a multipart upload of a PDF resume and sends it to the API service without login. The
 * plain-text parts carry a fixed platform value, the import source value, the device id, the
 * upload time, and a check value computed from that same time and the file name. The file itself
 * is sent as the uploadPDF part under its own name.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeImportFrom

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun ApiRepository.notLoginUploadResumePdfRequest(
    file: File,
    importFrom: ResumeImportFrom,
    deviceId: String,
) = run {
    // The time is read only once, so the sent uploadTime and the check value are computed from the
    // same number.
    val uploadTime = System.currentTimeMillis()
    // Check value derived from the upload time and the file name
    val uploadCheck = getHashValueForUploadResume(uploadTime, file.name)

    val tempMap = mapOf(
        "platform" to "16"
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        "uploadFrom" to importFrom.value.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        "uploadUUID" to deviceId
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        "uploadTime" to uploadTime
            .toString()
            .toRequestBody("text/plain".toMediaTypeOrNull()),
        "uploadCheck" to uploadCheck
            .toRequestBody("text/plain".toMediaTypeOrNull()),
    )

    val requestFile = file
        .asRequestBody("application/pdf".toMediaTypeOrNull())

    val body = MultipartBody.Part.createFormData("uploadPDF", file.name, requestFile)

    apiService.notLoginUploadResumePdf(tempMap, body)
}
