/*
 * Sends one nullable kind value, serialized under the JSON key kind.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class OtherAdBannerBody(
    @SerializedName("kind")
    val kind: String?
)
