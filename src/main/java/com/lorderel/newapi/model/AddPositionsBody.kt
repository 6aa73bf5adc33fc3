/*
 * Pairs one folder ID with a non-null list of position ID strings.
 */
package com.lorderel.newapi.model

data class AddPositionsBody(
    val folderID: String,
    val positionIDs: List<String>
)
