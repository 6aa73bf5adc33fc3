/*
 * Login credentials and device details for the v5 login call, with the action fixed to the login
 * action string.
 */
package com.lorderel.newapi.model

import com.lorderel.api.data.ApiAction
import com.google.gson.annotations.SerializedName

/**
 * Gson uses the SerializedName keys, but getQueryParametersMap uses Kotlin names such as userId,
 * and a null xPoint or yPoint becomes an empty string.
 */
data class V5LoginBody(
    @SerializedName("userID")
    val userId: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("deviceid")
    val deviceId: String,
    @SerializedName("tokenId")
    val tokenId: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("site")
    val site: String = "1111",
    @SerializedName("xpoint")
    val xPoint: String? = null,
    @SerializedName("ypoint")
    val yPoint: String? = null
): V5BaseBody(
    action = ApiAction.getActionString(ApiAction.API_JOB_ACTION_LOGIN)
)
