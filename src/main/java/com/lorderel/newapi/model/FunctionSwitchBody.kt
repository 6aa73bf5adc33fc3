/*
 * Gson request body holding a security key and a category whose constructor default is "job".
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class FunctionSwitchBody(
    @SerializedName("security_key") val securityKey: String,
    val category: String = "job"
)
