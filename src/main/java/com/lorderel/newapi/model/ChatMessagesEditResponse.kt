/*
 * Gson reads a chat message edit reply, mapping is_success onto isSuccess.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ChatMessagesEditResponse(
    @SerializedName("is_success")
    val isSuccess: Boolean,
    val message: String,
    val msg: String,
    val status: Int
)
