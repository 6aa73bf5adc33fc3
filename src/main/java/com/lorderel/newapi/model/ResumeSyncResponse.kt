/*
 * Response with a status and a message, where data is typed Any? so it may hold any JSON value or
 * be null.
 */
package com.lorderel.newapi.model

data class ResumeSyncResponse(
    val status: Int,
    val message: String,
    val data: Any?
)
