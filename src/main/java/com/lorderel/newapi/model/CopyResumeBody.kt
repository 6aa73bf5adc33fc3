/*
 * Gson request body: the source resume id is sent as from_id, along with a title.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class CopyResumeBody(
    @SerializedName("from_id") val resumeId: String,
    val title: String,
) : BaseBody()
