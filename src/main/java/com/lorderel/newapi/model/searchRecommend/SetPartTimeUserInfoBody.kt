/*
 * Holds hotkey, gig and location lists for a request body; Gson writes securityKey as
 * security_key, and platform defaults to 16.
 */
package com.lorderel.newapi.model.searchRecommend

import com.lorderel.newapi.core.ApiConfig
import com.google.gson.annotations.SerializedName

data class SetPartTimeUserInfoBody(
    val hotkeyList: List<Int>,
    val gigList: List<Int>,
    val locations: List<SearchRecommendLocation>,
    val platform: Int = 16,
    @SerializedName("security_key")
    val securityKey: String = ApiConfig.i18nSecurityKey,
    val tNo: Int
)
