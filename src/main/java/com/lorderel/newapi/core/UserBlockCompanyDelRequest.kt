/*
 * Removes a company block by keyword, posting it to userBlockCompanyDel with authenticated headers
 * built from the access token.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.UserBlockCompanyDelBody
import com.lorderel.newapi.model.UserBlockCompanyDelResponse
import kotlin.collections.listOf
import retrofit2.Response

/**
 * The delete body holds a list, so the single keyword is wrapped in a one-element list; each call
 * removes exactly one keyword.
 */
internal suspend fun userBlockCompanyDelRequest(
    keyword: String,
    repository: ApiRepository,
    accessToken: String,
): Response<UserBlockCompanyDelResponse> = repository.apiService.userBlockCompanyDel(
    headerMap = repository.headersProvider.getAuthenticatedHeaders(accessToken),
    userBlockCompanyDelBody = UserBlockCompanyDelBody(
        keyword = listOf(keyword),
    ),
)
