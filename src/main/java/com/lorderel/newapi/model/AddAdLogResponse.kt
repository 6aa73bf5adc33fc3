/*
 * Loosely typed reply: every field is nullable, and data may hold any JSON shape.
 */
package com.lorderel.newapi.model

data class AddAdLogResponse(
    val data: Any?,
    val message: String?,
    val status: Int?
)
