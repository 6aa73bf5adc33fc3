/*
 * V5BaseBody request with action, userID and companyId, the last serialized under key companyid.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class DelCollectCompanyBody(
    override val action: String,
    val userID: String,
    @SerializedName("companyid")
    val companyId: String,
) : V5BaseBody(action)
