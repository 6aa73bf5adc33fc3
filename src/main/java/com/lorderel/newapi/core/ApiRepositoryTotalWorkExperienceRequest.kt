/*
 * Posts a resume's total work experience with headers authenticated by the access token, and
 * returns the raw response without switching threads.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.TotalWorkExperienceBody
import com.lorderel.newapi.model.TotalWorkExperienceResponse

import retrofit2.Response

suspend fun requestTotalWorkExperience(
    apiRepository: ApiRepository,
    accessToken: String,
    resumeGuid: String,
    experience: Int?
): Response<TotalWorkExperienceResponse> {
    return apiRepository.apiService.totalWorkExperience(
        apiRepository.headersProvider.getAuthenticatedHeaders(accessToken),
        TotalWorkExperienceBody(
            resumeGuid = resumeGuid,
            experience = experience
        )
    )
}
