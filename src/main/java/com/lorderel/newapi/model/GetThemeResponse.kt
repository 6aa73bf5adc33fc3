/*
 * Holds a theme payload read with Gson: images are Icon entries with a URL and MIME type, and
 * colors stay raw strings. Every property is nullable, so callers must handle absent entries.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class GetThemeResponse(
    val appIcon: Icon?,
    val applyIcon: Icon?,
    val applyIconDisable: Icon?,
    @SerializedName("fulltimeIcon")
    val fullTimeIcon: Icon?,
    val functionTabBgColor: String?,
    val functionTabSelectedTextColor: String?,
    val functionTabUnSelectedTextColor: String?,
    val homeHeaderImage: Icon?,
    val homeIcon: Icon?,
    val homeIconDisable: Icon?,
    val landingImage: Icon?,
    val messageIcon: Icon?,
    val messageIconDisable: Icon?,
    @SerializedName("parttimeIcon")
    val partTimeIcon: Icon?,
    val resumeIcon: Icon?,
    val resumeIconDisable: Icon?,
    val roleTypeTabTextColor: String?,
    val searchHistoryTextColor: String?,
    val searchIcon: Icon?,
    val searchIconDisable: Icon?,
    val secretaryImage: Icon?,
    val vipIcon: Icon?,
    val vipIconDisable: Icon?,
) {
    /**
     * The JSON key mime_type fills mimeType; either field may be null even when the Icon exists.
     */
    data class Icon(
        @SerializedName("mime_type")
        val mimeType: String?,
        val url: String?,
    )
}
