/*
 * The hide upload reply: status fields plus an optional data list of ChatOrganHideBean pairs.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ChatOrganHideUploadResponse(
    val data: List<ChatOrganHideBean>?,
    @SerializedName("is_success")
    val isSuccess: Boolean,
    val message: String?,
    val msg: String?,
    val status: Int
)
