/*
 * Describes one company entry: id, logo, name, trade, employee count, city and two point values.
 */
package com.lorderel.newapi.model.company

import com.google.gson.annotations.SerializedName

/**
 * Gson fills xPoint and yPoint from the lowercase keys xpoint and ypoint, kept as strings.
 */
data class SimilarCompany(
    val companyID: Int,
    val companyLogo: String,
    val companyName: String,
    val companyTrade: String,
    val empCount: Int,
    val workCity: String,
    @SerializedName("xpoint")
    val xPoint: String,
    @SerializedName("ypoint")
    val yPoint: String
)
