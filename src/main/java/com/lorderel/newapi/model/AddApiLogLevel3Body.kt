/*
 * Gson-mapped request body for an API log entry, holding request and response text, start and end
 * times, browser and OS.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, and the JSON keys timeS and timeE map to timeStart and timeEnd.
 */
data class AddApiLogLevel3Body(
    @SerializedName("requestUrl")
    var requestUrl: String?,
    @SerializedName("timeS")
    var timeStart: String?,
    @SerializedName("timeE")
    var timeEnd: String?,
    @SerializedName("requestContent")
    var requestContent: String?,
    @SerializedName("responseContent")
    var responseContent: String?,
    @SerializedName("browser")
    var browser: String?,
    @SerializedName("os")
    var os: String?
) : BaseBody()
