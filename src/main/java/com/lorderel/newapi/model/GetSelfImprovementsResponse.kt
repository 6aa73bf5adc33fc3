/*
 * Pairs one SelfImprovement value with a message and an integer status code.
 */
package com.lorderel.newapi.model

data class GetSelfImprovementsResponse(
    val data: SelfImprovement,
    val message: String,
    val status: Int
)
