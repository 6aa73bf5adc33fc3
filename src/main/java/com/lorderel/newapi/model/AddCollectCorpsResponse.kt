package com.lorderel.newapi.model

import com.lorderel.api.data.JobData.ResponseInfo
import com.google.gson.annotations.SerializedName

/**
 * @desc 收藏企業
 */
data class AddCollectCorpsResponse(
    @SerializedName("ResponseInfo")
    val responseInfo: ResponseInfo?,
    val message: String?,
    val status: Boolean?
)
