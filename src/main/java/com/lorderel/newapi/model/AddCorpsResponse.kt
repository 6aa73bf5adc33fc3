/*
 * Holds an untyped data value, a message and an integer status, each of which may be null.
 */
package com.lorderel.newapi.model

data class AddCorpsResponse(
    val data: Any?,
    val message: String?,
    val status: Int?
)
