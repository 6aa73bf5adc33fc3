/*
 * The smallest V5BaseBody request, holding an action and one no value.
 */
package com.lorderel.newapi.model

data class CityListBody(
    override val action: String,
    val no: String
) : V5BaseBody(action)
