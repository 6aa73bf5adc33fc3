/*
 * Gson-mapped failure reply for the log call, with type, title, status, trace id and lists of
 * error messages grouped by key.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AddApiLogLevel3ResponseFail(
    @SerializedName("type")
    val type: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("traceId")
    val traceId: String?,

    @SerializedName("errors")
    val errors: Errors?
){
    /**
     * Messages under the JSON key Data go to errorData, and those under the key "$" go to x.
     */
    data class Errors(
        @SerializedName("Data")
        val errorData: List<String>?,
        @SerializedName("$")
        val x: List<String>?
    )
}
