/*
 * Sends the app version under the key app_version; platform is 16 unless a caller passes another
 * value.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class FindItemInfoBody(
    @SerializedName("app_version")
    val appVersion: String?,
    val platform: Int = 16
)
