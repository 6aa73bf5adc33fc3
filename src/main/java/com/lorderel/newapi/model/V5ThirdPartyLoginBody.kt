/*
 * Provider ids plus device and site details for the v5 third-party login, sent under the FB login
 * action string.
 */
package com.lorderel.newapi.model

import com.lorderel.api.data.ApiAction
import com.google.gson.annotations.SerializedName

/**
 * The three provider ids default to null and toBody fills only the matching one; this body's token
 * key is tokenid, while V5LoginBody uses tokenId.
 */
data class V5ThirdPartyLoginBody(
    @SerializedName("fbid")
    val fbId: String? = null,
    @SerializedName("googleid")
    val googleId: String? = null,
    @SerializedName("lineid")
    val lineId: String? = null,
    @SerializedName("deviceid")
    val deviceId: String,
    @SerializedName("tokenid")
    val tokenId: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("xpoint")
    val xPoint: String? = null,
    @SerializedName("ypoint")
    val yPoint: String? = null
): V5BaseBody(
    action = ApiAction.getActionString(ApiAction.API_JOB_ACTION_FB_LOGIN)
)
