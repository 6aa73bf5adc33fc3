/*
 * Runs uploadResumePdfRequest on Dispatchers.IO, so the file body setup and the network call stay
 * off the caller's dispatcher, and returns its Retrofit response unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.UploadResumePDFResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun uploadResumePdfData(
    importFrom: ResumeImportFrom,
    file: File,
    repository: ApiRepository,
    accessToken: String,
): Response<UploadResumePDFResponse> = withContext(Dispatchers.IO) {
    uploadResumePdfRequest(importFrom, file, repository, accessToken)
}
