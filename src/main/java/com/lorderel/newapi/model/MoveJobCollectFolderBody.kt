/*
 * Request body that sends an action with a user, position IDs and a target folder, built on
 * V5BaseBody.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class MoveJobCollectFolderBody(
    override val action: String,
    val userID: String,
    val positionIDs: String,
    @SerializedName("folderid")
    val folderId: String
) : V5BaseBody(action)
