/*
 * Asks apiService to delete one self-improvement entry of a resume. The request carries
 * authenticated headers from the token and a body naming both the resume GUID and the improvement
 * number.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.DelSelfImprovementBody
import com.lorderel.newapi.model.DelSelfImprovementResponse

import retrofit2.Response

internal suspend fun ApiRepository.requestDeleteSelfImprovement(
    accessToken: String,
    resumeGuid: String,
    improvementNo: String
): Response<DelSelfImprovementResponse> {
    return apiService.deleteSelfImprovement(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken),
        deleteSelfImprovementBody = DelSelfImprovementBody(
            resumeGuid = resumeGuid,
            improvementNo = improvementNo
        )
    )
}
