/*
 * Carries an action plus guid, talent and resume identifiers, which Gson writes under the
 * annotated JSON keys.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * The action goes to V5BaseBody, and HtmlEdit is sent as 0 unless set.
 */
data class RStepAllBody(
    override val action: String,

    @SerializedName("guidno")
    val guidNo: String,
    val talentNo: String,
    @SerializedName("resumeguid")
    val resumeGuid: String,

    @SerializedName("HtmlEdit")
    val htmlEdit: Int = 0
): V5BaseBody(
    action = action
)
