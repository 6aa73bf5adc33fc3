/*
 * Status code and message that Gson parses from a push-flag insert reply.
 */
package com.lorderel.newapi.model

data class InsertPushFlagResponse(
    val status: Int,
    val message: String
)
