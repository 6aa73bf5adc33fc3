/*
 * Posts a UserAiBody keyed by the talent number and tagged AUTOBIOGRAPHY_GPT to
 * createGptAutobiography, under authenticated headers built from the token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.UserAiItem
import com.lorderel.newapi.model.UserAiBody

internal suspend fun CreateGptAutobiographyCall(
    repository: ApiRepository,
    accessToken: String,
    talentNo: String
) = repository.apiService.createGptAutobiography(
    headerMap = repository.headersProvider.getAuthenticatedHeaders(accessToken),
    body = UserAiBody(
        id = talentNo,
        item = UserAiItem.AUTOBIOGRAPHY_GPT,
    )
)
