/*
 * Request body that sends an action with a user, company IDs and a target folder, built on
 * V5BaseBody.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class MoveCompanyCollectFolderBody(
    override val action: String,
    val userID: String,
    val companyIDs: String,
    @SerializedName("folderid")
    val folderId: String
) : V5BaseBody(action)
