package com.lorderel.newapi.model.voip

import com.google.gson.annotations.SerializedName

/**
 * 結果回傳
 * */
data class VoIPMessageResponse(
    @SerializedName("status")
    val isSuccess: Boolean,
    val message: String
)
