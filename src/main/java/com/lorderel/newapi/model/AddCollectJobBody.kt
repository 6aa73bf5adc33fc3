/*
 * Request body with a user ID, position IDs held in one String, and an action passed to
 * V5BaseBody.
 */
package com.lorderel.newapi.model

data class AddCollectJobBody(
    override val action: String,
    val userID: String,
    val positionIDs: String
) : V5BaseBody(action = action)
