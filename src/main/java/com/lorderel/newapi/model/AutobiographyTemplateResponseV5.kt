/*
 * Alternate response shape that has templates as a nullable string list, plus message and status.
 */
package com.lorderel.newapi.model

data class AutobiographyTemplateResponseV5(
    val message: String?,
    val result: List<String?>?,
    val status: Int?
)
