/*
 * Posts a marketing list request whose body holds the talent number and returns the response body
 * as raw JSON.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.searchRecommend.GetMarketingListBody
import com.google.gson.JsonElement

import retrofit2.Response

/**
 * 取得行銷列表，未提供 talentNo 時以 "0" 代替
 */
internal suspend fun I18nApiRepository.requestMarketingList(talentNo: String?): Response<JsonElement> {
    // A null and an empty talentNo both become "0", so "" sends tNo "0", while "123" is sent
    // unchanged.
    val userTalentNo = talentNo
        ?.takeIf { it.isNotEmpty() }
        ?: "0"

    return retrofitService.getMarketingList(
        GetMarketingListBody(
            tNo = userTalentNo
        )
    )
}
