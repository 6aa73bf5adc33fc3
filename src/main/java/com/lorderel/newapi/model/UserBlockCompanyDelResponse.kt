/*
 * Gson-parsed reply shaped like the add response; any field may be null after parsing.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class UserBlockCompanyDelResponse (
    val data: List<Any>?,
    @SerializedName("is_success")
    val isSuccess: Boolean?,
    val message: String?,
    val msg: String?,
    val status: Int?
)
