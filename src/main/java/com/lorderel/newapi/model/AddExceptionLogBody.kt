/*
 * Holds uuid, device and three nullable error fields; Gson reads and writes errKey, errPage and
 * errPath under the lowercase keys errkey, errpage and errpath.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AddExceptionLogBody(
    val uuid: String,

    val device: String,

    @SerializedName("errkey")
    val errKey: String?,

    @SerializedName("errpage")
    val errPage: String?,

    @SerializedName("errpath")
    val errPath: String?
)
