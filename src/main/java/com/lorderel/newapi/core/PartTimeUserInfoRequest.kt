/*
 * Requests part-time user info, turning the talent number string into an Int for the request body.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoBody
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse

import retrofit2.Response

/**
 * 取得兼職使用者資訊
 */
internal suspend fun I18nApiRepository.requestPartTimeUserInfo(talentNo: String?): Response<GetPartTimeUserInfoResponse> {
    return retrofitService.getPartTimeUserInfo(
        GetPartTimeUserInfoBody(
            tNo = talentNo?.toInt() ?: 0
        )
    )
}
