package com.lorderel.newapi.core

import com.lorderel.newapi.element.UserDeliverJobListPageType
import com.lorderel.newapi.model.UserDeliverJobListBody
import com.lorderel.newapi.model.UserDeliverJobListResponse
import retrofit2.Response

// Requests the first page of delivered jobs, large enough to hold the whole list.
internal suspend fun ApiRepository.fetchUserDeliverJobList(
        accessToken: String, pageType: UserDeliverJobListPageType): Response<UserDeliverJobListResponse> =
        apiService.userDeliverJobList(
                headersProvider.getAuthenticatedHeaders(accessToken),
                UserDeliverJobListBody(
                        1,
                        999,
                        pageType.value))
