/*
 * Request body that overrides action, passes it to V5BaseBody, and adds a userID field.
 */
package com.lorderel.newapi.model

data class GetCollectFolderBody(
    override val action: String,
    val userID: String
) : V5BaseBody(action)
