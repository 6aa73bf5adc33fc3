/*
 * Not a data class, so two instances compare by identity, not field values.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

class LanguageVc(
    @SerializedName("definetext") val defineText: String,
    @SerializedName("fromtext") val fromText: String,
    val showText: String
)
