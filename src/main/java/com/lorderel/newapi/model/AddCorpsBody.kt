/*
 * Pairs one folder ID with a non-null list of corp ID strings.
 */
package com.lorderel.newapi.model

data class AddCorpsBody(
    val folderID: String,
    val corpIDs: List<String>
)
