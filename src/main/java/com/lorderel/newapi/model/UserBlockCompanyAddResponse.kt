/*
 * Holds a Gson-parsed reply; every field is nullable, so missing JSON keys stay null.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class UserBlockCompanyAddResponse (
    val data: List<Any>?,
    @SerializedName("is_success")
    val isSuccess: Boolean?,
    val message: String?,
    val msg: String?,
    val status: Int?
)
