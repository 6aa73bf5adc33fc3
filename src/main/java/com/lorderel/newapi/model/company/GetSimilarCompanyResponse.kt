/*
 * Bundles a list of SimilarCompany entries with code, message, status and paging totals.
 */
package com.lorderel.newapi.model.company

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the lowercase JSON keys totalpage and totalrecord onto the camel-case count fields.
 */
data class GetSimilarCompanyResponse(
    val code: String,
    val data: List<SimilarCompany>,
    val message: String,
    val status: Int,
    @SerializedName("totalpage")
    val totalPage: Int,
    @SerializedName("totalrecord")
    val totalRecord: Int
)
