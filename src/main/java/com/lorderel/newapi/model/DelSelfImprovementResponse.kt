/*
 * Carries a Boolean result, a message and an integer status code.
 */
package com.lorderel.newapi.model

data class DelSelfImprovementResponse(
    val data: Boolean,
    val message: String,
    val status: Int
)
