/*
 * Response with message, status, resumeGuid, and an Int mapped from key resume_type.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class CreateResumeFromVoiceResponse(
    val message: String,
    val resumeGuid: String,
    @SerializedName("resume_type")
    val resumeType: Int,
    val status: Int,
)
