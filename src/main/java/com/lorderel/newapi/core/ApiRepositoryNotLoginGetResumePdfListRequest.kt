/*
 * Wraps an import resume GUID in a request body and asks the API service, without login, for the
 * matching resume PDF list.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.NotLoginGetResumePdfListBody

internal suspend fun ApiRepository.notLoginGetResumePdfListRequest(importResumeGuid: String) =
    apiService.notLoginGetResumePdfList(
        notLoginGetResumePdfListBody =
            NotLoginGetResumePdfListBody(
                importResumeGuid = importResumeGuid
            )
    )
