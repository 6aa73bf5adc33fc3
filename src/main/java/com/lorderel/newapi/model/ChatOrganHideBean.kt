/*
 * A key/value pair from the hide reply; Gson maps JSON val onto value, since val is a Kotlin
 * keyword.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ChatOrganHideBean(
    val key: Int,
    @SerializedName("val")
    val value: String?
)
