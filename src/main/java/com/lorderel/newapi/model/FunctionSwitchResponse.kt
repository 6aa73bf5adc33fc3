/*
 * Gson model for a response whose "Android" object holds a list of acts.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class FunctionSwitchResponse(
    @SerializedName("Android") val android: Android
) {
    data class Android(
        val acts: List<Act>
    )
    /**
     * msg and limit are nullable, so JSON without those keys leaves them null.
     */
    data class Act(
        val id: Int,
        val msg: String?,
        val limit: Int?
    )

}
