/*
 * Only is_success is renamed for Gson here; data, message, msg and status map by their property
 * names.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class SearchResultsLogResponse(
    val data: List<Any>,
    @SerializedName("is_success")
    val isSuccess: Boolean,
    val message: String,
    val msg: String,
    val status: Int
)
