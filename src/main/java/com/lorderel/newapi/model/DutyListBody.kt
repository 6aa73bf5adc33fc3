/*
 * Request body pairing an action string with an integer duty type.
 */
package com.lorderel.newapi.model

data class DutyListBody(
    override val action: String,
    val dutyType:Int
) : V5BaseBody(action)
