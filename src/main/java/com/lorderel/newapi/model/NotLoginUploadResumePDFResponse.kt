/*
 * Pairs a status and message with a payload that holds one uuid.
 */
package com.lorderel.newapi.model

data class NotLoginUploadResumePDFResponse(
    val data: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val uuid: String
    )
}
