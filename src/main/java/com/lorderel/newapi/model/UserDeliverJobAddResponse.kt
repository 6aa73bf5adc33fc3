package com.lorderel.newapi.model

/**
 * Response holding a boolean result, a message text and a numeric status.
 */
data class UserDeliverJobAddResponse(
    val data: Boolean,
    val message: String,
    val status: Int,
)
