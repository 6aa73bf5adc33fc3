/*
 * Request body carrying a resume guid, talent number and an integer open flag; Gson writes
 * resumeGuid and guidNo as resumeguid and guidno.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ResumeOpenedBody(
    override val action: String,
    @SerializedName("resumeguid")
    val resumeGuid: String,
    @SerializedName("guidno")
    val guidNo: String,
    val talentNo: String,
    val resumeOpen: Int
) : V5BaseBody(action)
