/*
 * Posts a ResumeAiBody keyed by resume guid rather than talent number, tagged AUTOBIOGRAPHY_GPT
 * with its third value fixed at 0, to createGptAutobiographyV5 under authenticated headers.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeAiItem
import com.lorderel.newapi.model.ResumeAiBody

internal suspend fun CreateGptAutobiographyV5Call(
    repository: ApiRepository,
    accessToken: String,
    resumeGuid: String
) = repository.apiService.createGptAutobiographyV5(
    headerMap = repository.headersProvider.getAuthenticatedHeaders(accessToken),
    body = ResumeAiBody(
        resumeGuid = resumeGuid,
        item = ResumeAiItem.AUTOBIOGRAPHY_GPT,
        0
    )
)
