/*
 * Result of record creation: a status flag, a message and nullable data echoing talent number,
 * optional uuid and platform.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class RecordCreateInfoResponse(
    val data: Data?,
    val message: String,
    val status: Boolean,
) {
    data class Data(
        @SerializedName("talent_no")
        val talentNo: String,
        val uuid: String?,
        val platform: String,
    )
}
