/*
 * Builds and sends a multipart resume upload made of a text part holding the import source and a
 * PDF file part, posted to uploadResumePDF with authenticated headers.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.UploadResumePDFResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

internal suspend fun uploadResumePdfRequest(
    importFrom: ResumeImportFrom,
    file: File,
    repository: ApiRepository,
    accessToken: String,
): Response<UploadResumePDFResponse> {
    // The import source is sent as the toString() text of its value, whatever type that value has,
    // marked as text/plain.
    val importTypeBody = importFrom.value.toString().toRequestBody("text/plain".toMediaType())
    val fileBody = file.asRequestBody("application/pdf".toMediaTypeOrNull())
    // The part is named uploadPDF and uses the file's own name as its filename; asRequestBody
    // reads the file only when the body is written, so the file must still exist then.
    val uploadFile = MultipartBody.Part.createFormData("uploadPDF", file.name, fileBody)

    return repository.apiService.uploadResumePDF(
        headerMap = repository.headersProvider.getAuthenticatedHeaders(accessToken),
        uploadFrom = importTypeBody,
        uploadPDF = uploadFile,
    )
}
