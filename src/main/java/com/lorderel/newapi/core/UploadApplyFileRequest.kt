/*
 * Posts a multipart file part that the caller has already built to the uploadApplyFile endpoint
 * with authenticated headers, and returns the raw Retrofit response.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UploadApplyFileResponse
import okhttp3.MultipartBody
import retrofit2.Response

internal suspend fun uploadApplyFileRequest(
    repository: ApiRepository,
    accessToken: String,
    uploadFile: MultipartBody.Part,
): Response<UploadApplyFileResponse> {
    val apiService = repository.apiService
    // Headers come from a newly created ApiHeadersProvider, not from repository.headersProvider as
    // the neighbouring requests use.
    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    val file = uploadFile

    return apiService.uploadApplyFile(
        headerMap = headers,
        uploadPDF = file,
    )
}
