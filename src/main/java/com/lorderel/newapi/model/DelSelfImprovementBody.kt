/*
 * Request body with no base class; its fields map to the keys resumeGUID and ImprNo.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class DelSelfImprovementBody(
    @SerializedName("resumeGUID") val resumeGuid: String,
    @SerializedName("ImprNo") val improvementNo: String,
)
