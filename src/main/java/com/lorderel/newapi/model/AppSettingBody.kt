/*
 * Overrides action and passes that same value to the V5BaseBody constructor, alongside a data
 * string.
 */
package com.lorderel.newapi.model

data class AppSettingBody(
    override val action: String,
    val data: String
) : V5BaseBody(action)
