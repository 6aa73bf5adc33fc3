/*
 * Adds a language code and API version to the uuid, tNo and os fields that BaseI18nBody requires,
 * written under langcode and api_version keys.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class LanguagePackBody(
    @SerializedName("langcode") val languageCode: String,
    @SerializedName("api_version") val apiVersion: String = "1.0.2",
    override val uuid: String,
    override val tNo: String,
    override val os: String
) : BaseI18nBody()
