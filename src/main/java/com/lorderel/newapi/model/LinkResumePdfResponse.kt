/*
 * Status and message, plus a data field typed Any that accepts any value.
 */
package com.lorderel.newapi.model

data class LinkResumePdfResponse(
    val data: Any,
    val message: String,
    val status: Int
)
