/*
 * Response to record detection: blocked and status flags, a message, and data with the monthly
 * count, a new_flow flag and an optional uuid.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class RecordDetectInfoResponse(

    val blocked: Boolean,

    val data: Data,

    val message: String,

    val status: Boolean
) {
    data class Data(

        @SerializedName("monthly_count")
        val monthlyCount: Int,

        @SerializedName("new_flow")
        val newFlow: Boolean,

        val uuid: String?
    )
}
