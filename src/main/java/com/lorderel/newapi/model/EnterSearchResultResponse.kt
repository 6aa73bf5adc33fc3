/*
 * Response listing alerts, each with a title, a message and action buttons made of a code and a
 * title.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class EnterSearchResultResponse(
    val data: List<Alert>,
    val message: String,
    val status: Int
) {
    /**
     * Gson reads the aletAction, aletMessage and aletTitle keys into the alert-named properties
     * below.
     */
    data class Alert(
        @SerializedName("aletAction")
        val alertAction: List<AlertAction>,
        @SerializedName("aletMessage")
        val alertMessage: String,
        @SerializedName("aletTitle")
        val alertTitle: String
    )

    data class AlertAction(
        val actionCode: String,
        val actionTitle: String
    )
}
