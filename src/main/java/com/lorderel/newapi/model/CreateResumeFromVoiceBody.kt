/*
 * Request body with a uuid plus two untyped, nullable Gson JsonObject payloads under snake_case
 * keys.
 */
package com.lorderel.newapi.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CreateResumeFromVoiceBody(
    val uuid: String?,
    @SerializedName("analytics_json")
    val analyticsJson: JsonObject?,
    @SerializedName("sync_json")
    val syncJson: JsonObject?,
)
