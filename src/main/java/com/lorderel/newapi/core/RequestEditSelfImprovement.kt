/*
 * Builds a multipart edit request for one self-improvement entry of a resume and sends it through
 * apiService. Attachments with no number become indexed form parts, and the numbers of files and
 * links to remove become their own indexed lists. Every scalar field is sent as a text/plain part.
 * All parts, plus headers from the access token, go into a single editSelfImprovement call, and
 * its Response is returned unchanged.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.EditSelfImprovementResponse
import com.lorderel.newapi.model.SelfImprovementAttachment

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

internal suspend fun ApiRepository.requestEditSelfImprovement(
    attachments: List<SelfImprovementAttachment>?,
    deleteAttachmentFileNoList: List<String>?,
    deleteAttachmentLinkNoList: List<String>?,
    accessToken: String,
    resumeGuid: String,
    no: String?,
    organName: String,
    courseName: String,
    startDate: String,
    endDate: String,
    result: String?
): Response<EditSelfImprovementResponse> {
    // 1. 處理附件
    val attachmentParts = mutableListOf<MultipartBody.Part>()
    // Only attachments whose no is null or empty are sent, and indexes count within that filtered
    // list. For example, [A(no="5"), B(no=null), C(no="")] gives B index 0 and C index 1. Each
    // sent attachment gets a title part and a type part, with the type sent as the string of its
    // value. File and link parts are added only when present, under the same index.
    attachments?.filter { it.no.isNullOrEmpty() }?.let { list ->
        list.forEachIndexed { index, attachment ->
            // Title
            attachmentParts.add(
                MultipartBody.Part.createFormData(
                    "ImprAttachmentList[$index].ImprAttachmentTitle",
                    null,
                    attachment.title.toRequestBody("text/plain".toMediaTypeOrNull())
                )
            )
            // Type
            attachmentParts.add(
                MultipartBody.Part.createFormData(
                    "ImprAttachmentList[$index].ImprAttachmentType",
                    null,
                    attachment.type.value.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                )
            )
            // File
            attachment.file?.let { fileAttachment ->
                attachmentParts.add(
                    MultipartBody.Part.createFormData(
                        "ImprAttachmentList[$index].ImprAttachmentFile",
                        fileAttachment.fileName,
                        fileAttachment.requestBody
                    )
                )
            }
            // Link
            attachment.link?.let { link ->
                attachmentParts.add(
                    MultipartBody.Part.createFormData(
                        "ImprAttachmentList[$index].ImprAttachmentLink",
                        null,
                        link.toRequestBody("text/plain".toMediaTypeOrNull())
                    )
                )
            }
        }
    }

    // 2. 處理刪除列表
    val delFileParts = deleteAttachmentFileNoList?.takeIf { it.isNotEmpty() }?.mapIndexed { index, fileNo ->
        MultipartBody.Part.createFormData(
            "DelAttachmentNoList[$index]",
            null,
            fileNo.toRequestBody("text/plain".toMediaTypeOrNull())
        )
    }

    // Both delete lists use takeIf to turn an empty list into null, so the call receives null
    // rather than an empty part list. Indexes follow list order, so ["7","9"] gives
    // DelLinkNoList[0] and DelLinkNoList[1].
    val delLinkParts = deleteAttachmentLinkNoList?.takeIf { it.isNotEmpty() }?.mapIndexed { index, linkNo ->
        MultipartBody.Part.createFormData(
            "DelLinkNoList[$index]",
            null,
            linkNo.toRequestBody("text/plain".toMediaTypeOrNull())
        )
    }

    // attachmentParts is passed even when empty, and a null result is passed as null. imprIsShow
    // is always the text "true". A null no is replaced by the fixed all-zero GUID string.
    return apiService.editSelfImprovement(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken),
        resumeGUID = resumeGuid.toRequestBody("text/plain".toMediaTypeOrNull()),
        imprNo = (no ?: "00000000-0000-0000-0000-000000000000").toRequestBody("text/plain".toMediaTypeOrNull()),
        imprIsShow = "true".toRequestBody("text/plain".toMediaTypeOrNull()),
        imprOrgan = organName.toRequestBody("text/plain".toMediaTypeOrNull()),
        imprName = courseName.toRequestBody("text/plain".toMediaTypeOrNull()),
        imprSDate = startDate.toRequestBody("text/plain".toMediaTypeOrNull()),
        imprEDate = endDate.toRequestBody("text/plain".toMediaTypeOrNull()),
        imprResult = result?.toRequestBody("text/plain".toMediaTypeOrNull()),
        imprLinkListParts = attachmentParts,
        fileNoList = delFileParts,
        linkNoList = delLinkParts
    )
}
