/*
 * Request body whose companyId is written under the JSON key companyid, while userID keeps its own
 * name.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * action overrides the parent property and is also passed to the V5BaseBody constructor.
 */
data class AddCollectCompanyBody(
    override val action: String,
    val userID: String,
    @SerializedName("companyid")
    val companyId: String
) : V5BaseBody(action = action)
