/*
 * Holds a list of entries, each needing a usageId, while commonMessage defaults to empty and is
 * serialized as common_message.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ChatMessagesEditBody(
    val list: ArrayList<Lists>
) {
    data class Lists(
        @SerializedName("common_message")
        val commonMessage: String = "",
        @SerializedName("usageid")
        val usageId: Int
    )
}
