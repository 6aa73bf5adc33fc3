package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * @property deviceId	推播裝置權杖
 */
data class GetPushFlagBody(
    @SerializedName("deviceid")
    val deviceId: String,
)
