/*
 * Like GetMarketingListBody, but tNo is an Int; securityKey defaults from ApiConfig, sent as
 * security_key.
 */
package com.lorderel.newapi.model.searchRecommend

import com.lorderel.newapi.core.ApiConfig
import com.google.gson.annotations.SerializedName

data class GetPartTimeUserInfoBody(
    @SerializedName("security_key")
    val securityKey: String = ApiConfig.i18nSecurityKey,
    val tNo: Int
)
