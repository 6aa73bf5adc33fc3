package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * @property guidNo     總session
 * @property talentNo   人才庫編號
 * @property resumeGuid 履歷 Guid
 */
data class GetRStep1Body(
    override val action: String,
    @SerializedName("guidno")
    val guidNo: String,
    val talentNo: String,
    @SerializedName("resumeguid")
    val resumeGuid: String,
): V5BaseBody(action = action)
