/*
 * Immutable data holder pairing an integer status with a message string.
 */
package com.lorderel.newapi.model

data class InterimPasswordResponse(
    val status: Int,
    val message: String
)
