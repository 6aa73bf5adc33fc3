/*
 * Response with nullable fields: ResponseInfo read from the capitalized key ResponseInfo, plus
 * message and a Boolean status.
 */
package com.lorderel.newapi.model

import com.lorderel.api.data.JobData.ResponseInfo
import com.google.gson.annotations.SerializedName

data class DelCollectCorpsResponse(
    @SerializedName("ResponseInfo")
    val responseInfo: ResponseInfo?,
    val message: String?,
    val status: Boolean?,
)
