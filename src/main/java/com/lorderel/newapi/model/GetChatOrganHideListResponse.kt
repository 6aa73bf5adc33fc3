/*
 * Gson model for a response that lists ChatOrganHideBean items; the list and both message strings
 * may be null.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class GetChatOrganHideListResponse(
    val data: List<ChatOrganHideBean>?,
    @SerializedName("is_success")
    val isSuccess: Boolean,
    val message: String?,
    val msg: String?,
    val status: Int
)
