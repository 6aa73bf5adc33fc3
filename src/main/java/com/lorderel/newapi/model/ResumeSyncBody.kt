/*
 * Request body pairing one source resume with a list of resume ids; Gson writes them under
 * sourceResumeID and resumeIDs.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ResumeSyncBody(
    @SerializedName("sourceResumeID")
    val sourceResumeId: String,
    @SerializedName("resumeIDs")
    val resumeIds: List<String>,
    val fieldTypes: Int
) : BaseBody()
