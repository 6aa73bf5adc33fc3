package com.lorderel.newapi.core

import com.lorderel.newapi.model.SelfImprovementAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// 編輯進修
suspend fun ApiRepository.editSelfImprovement(
    attachments: List<SelfImprovementAttachment>,
    deleteAttachmentFileNoList: List<String>,
    deleteAttachmentLinkNoList: List<String>,
    accessToken: String,
    resumeGuid: String,
    no: String,
    organName: String,
    courseName: String,
    startDate: String,
    endDate: String,
    result: String
): Response<*> = withContext(Dispatchers.IO) {
    // The request is built and sent on the IO dispatcher, and the raw Response is returned
    // unchecked, so callers must inspect the status and body themselves. The multipart form is
    // built by requestEditSelfImprovement: new attachments and the file and link numbers to delete.
    requestEditSelfImprovement(
        attachments,
        deleteAttachmentFileNoList,
        deleteAttachmentLinkNoList,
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
