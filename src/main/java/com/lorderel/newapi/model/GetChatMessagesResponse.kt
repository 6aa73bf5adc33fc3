/*
 * Gson model for a chat-messages response: a success flag, a status, two message strings and a
 * list of entries.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class GetChatMessagesResponse(
    @SerializedName("is_success") val isSuccess: Boolean,
    val list: ArrayList<Lists>,
    val message: String = "",
    val msg: String = "",
    val status: Int
) {
    /**
     * Each entry pairs message text, whose constructor default is empty, with an id read from the
     * "usageid" key.
     */
    data class Lists(
        @SerializedName("common_message") val commonMessage: String = "",
        @SerializedName("usageid") val usageId: Int
    )
}
