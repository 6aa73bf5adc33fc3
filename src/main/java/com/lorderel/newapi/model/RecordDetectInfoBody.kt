/*
 * Request body for record detection; tNo, os and uuid override BaseI18nBody properties, while
 * talentNo is an Int.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class RecordDetectInfoBody(

    @SerializedName("talent_no")
    val talentNo: Int,

    override val tNo: String,

    override val os: String,

    override val uuid: String

) : BaseI18nBody()
