/*
 * Request body reporting a finished record with its analytics status; uuid, tNo and os override
 * BaseI18nBody properties.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class RecordFinishedBody(

    @SerializedName("analytics_status")
    val analyticsStatus: String,

    override val uuid: String,

    override val tNo: String,

    override val os: String
) : BaseI18nBody()
