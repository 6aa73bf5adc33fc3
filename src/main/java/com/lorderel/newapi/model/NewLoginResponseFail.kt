/*
 * Login reply shaped by status, title, traceId and type, each nullable, so any absent key reads as
 * null.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class NewLoginResponseFail(
    @SerializedName("status")
    val status: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("traceId")
    val traceId: String?,

    @SerializedName("type")
    val type: String?,
)
