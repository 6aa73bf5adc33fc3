/*
 * Sends a work-experience change to the API service, with authenticated headers built from the
 * given access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ModifyWorkExperienceBody

internal suspend fun ApiRepository.modifyWorkExperienceRequest(
    accessToken: String,
    modifyData: ModifyWorkExperienceBody,
) = apiService.modifyWorkExperience(headersProvider.getAuthenticatedHeaders(accessToken), modifyData)
