/*
 * Passes its overridden action up to V5BaseBody; guidno and resumeguid map onto camelCase
 * properties.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class CheckIsPointBody(
    override val action: String,
    val userid: String,
    @SerializedName("guidno")
    val guidNo: String,
    val talentNo: String,
    @SerializedName("resumeguid")
    val resumeGuid: String
) : V5BaseBody(action)
