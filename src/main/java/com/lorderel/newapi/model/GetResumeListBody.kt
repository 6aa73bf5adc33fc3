package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * @property userId     會員編號
 * @property toOrgan     0：組織名稱(預設) 1：顯示組織代號和組織名稱
 */
data class GetResumeListBody(
    override val action: String,
    @SerializedName("userid")
    val userId: String,
    @SerializedName("ToOrgan")
    val toOrgan: Int,
) : V5BaseBody(action = action)
