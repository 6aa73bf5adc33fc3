/*
 * Upload reply with an outer status code and an optional nested Data result.
 */
package com.lorderel.newapi.model

data class UploadApplyFileResponse(
    val status: Int,
    val message: String,
    val data: Data?
) {
    data class Data(
        val status: Boolean,
        val message: String
    )
}
