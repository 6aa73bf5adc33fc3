/*
 * Request body carrying a device's push settings, with the device keyed "deviceid".
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class InsertPushFlagBody(
    @SerializedName("deviceid")
    val deviceId: String,
    val pushSetting: List<GetPushFlagResponse.PushSetting>
)
