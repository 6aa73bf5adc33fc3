/*
 * Builds and sends the authenticated create-resume-from-voice request, with headers that
 * headersProvider derives from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.CreateResumeFromVoiceBody
import com.lorderel.newapi.model.CreateResumeFromVoiceResponse
import com.google.gson.JsonObject

import retrofit2.Response

internal suspend fun ApiRepository.requestCreateResumeFromVoice(
    accessToken: String,
    uuid: String?,
    analyticsJson: JsonObject?,
    syncJson: JsonObject?
): Response<CreateResumeFromVoiceResponse> {
    return apiService.createResumeFromVoice(
        headerMap = headersProvider.getAuthenticatedHeaders(accessToken),
        createResumeFromVoiceBody = CreateResumeFromVoiceBody(
            uuid,
            analyticsJson,
            syncJson
        )
    )
}
