/*
 * Gson error model that reads its message from either the "message" key or the "error" key.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

@Deprecated("Move to com.jaldelin.model")
data class GenericError(
    @SerializedName(value = "message", alternate = ["error"]) val message: String
)
