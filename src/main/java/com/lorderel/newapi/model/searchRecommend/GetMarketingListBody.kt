/*
 * Request body with tNo and a security key, defaulted from ApiConfig and sent as security_key.
 */
package com.lorderel.newapi.model.searchRecommend

import com.lorderel.newapi.core.ApiConfig
import com.google.gson.annotations.SerializedName

data class GetMarketingListBody(
    @SerializedName("security_key")
    val securityKey: String = ApiConfig.i18nSecurityKey,
    val tNo: String

)
