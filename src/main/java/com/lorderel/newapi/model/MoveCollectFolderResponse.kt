/*
 * Response with nullable folder ID, name, message and status, extending ExtensionData.
 */
package com.lorderel.newapi.model

import com.lorderel.api.data.JobData.ExtensionData

data class MoveCollectFolderResponse(
    val folderID: Int?,
    val folderName: String?,
    val message: String?,
    val status: Boolean?
): ExtensionData()
