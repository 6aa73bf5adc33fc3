/*
 * Token reply with a status and message; data is nullable, so check it before reading tokens.
 */
package com.lorderel.newapi.model

data class NcToken(
    val data: Data?,
    val message: String,
    val status: Int
) {
    data class Data(
        val access_token: String,
        val expires_in: Int,
        val refresh_token: String,
        val token_type: String
    )
}
