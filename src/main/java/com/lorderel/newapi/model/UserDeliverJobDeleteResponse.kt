/*
 * Response with the same boolean data, message and status fields as UserDeliverJobAddResponse.
 */
package com.lorderel.newapi.model

data class UserDeliverJobDeleteResponse(
    val data: Boolean,
    val message: String,
    val status: Int,
)
