/*
 * Gson-mapped reply to the log call; any JSON key that is absent leaves its field null.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AddApiLogLevel3Response(
    @SerializedName("status")
    val status: Int?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val logData: String?
)
