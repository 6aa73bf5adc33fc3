/*
 * Response whose data may be any type or null, plus message and status.
 */
package com.lorderel.newapi.model

class EditSelfImprovementResponse(
    val data: Any?,
    val message: String,
    val status: Int
)
