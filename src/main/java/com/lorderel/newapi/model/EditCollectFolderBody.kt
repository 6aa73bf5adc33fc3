/*
 * Collect folder edit request; Gson serializes setStatus and folderName as setstatus and
 * foldername.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

class EditCollectFolderBody(
    override val action: String,
    val userID: String,
    @SerializedName("setstatus")
    val setStatus: String,
    @SerializedName("foldername")
    val folderName: String,
) : V5BaseBody(action)
