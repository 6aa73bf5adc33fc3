/*
 * V5BaseBody request with action, userID and a positionIDs string, all non-null.
 */
package com.lorderel.newapi.model

data class DelCollectJobBody(
    override val action: String,
    val userID: String,
    val positionIDs: String,
) : V5BaseBody(action)
