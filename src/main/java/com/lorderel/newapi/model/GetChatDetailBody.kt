/*
 * Request body that extends BaseBody and adds corp and job ids sent under snake_case keys.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class GetChatDetailBody(
    @SerializedName("corp_id") val corpId: String,
    @SerializedName("job_id") val jobId: String
) : BaseBody()
