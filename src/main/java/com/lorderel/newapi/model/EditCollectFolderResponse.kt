/*
 * Folder edit reply; every field is nullable, so a missing key stays null.
 */
package com.lorderel.newapi.model

import com.lorderel.api.data.JobData.ExtensionData

data class EditCollectFolderResponse(
    val folderID: Int?,
    val folderName: String?,
    val message: String?,
    val status: Boolean?,
) : ExtensionData()
