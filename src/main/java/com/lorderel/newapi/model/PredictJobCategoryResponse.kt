/*
 * Gson model for a job-category prediction reply; the api_res and sourceapi keys map to camel-case
 * properties.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class PredictJobCategoryResponse(
    @SerializedName("api_res")
    val apiRes: ApiRes,
    val dateIn: String,
    @SerializedName("sourceapi")
    val sourceApi: String,
    val version: String
)
