/*
 * Request body with empty defaults; Gson writes tradeBlock under the lowercase key tradeblock.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class UserBlockTradeUpdateBody(
    val agent: String = "",
    val searchable: Int = 0,
    @SerializedName("tradeblock") val tradeBlock: String = "",
)
