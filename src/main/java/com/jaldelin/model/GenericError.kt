/*
 * Error body with one message field, which both Gson and kotlinx JSON read from either a message
 * key or an error key.
 */
package com.jaldelin.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class GenericError(
    @SerializedName(value = "message", alternate = ["error"])
    @JsonNames("message", "error")
    val message: String
)
