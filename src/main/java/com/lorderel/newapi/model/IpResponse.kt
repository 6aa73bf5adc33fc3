/*
 * Immutable data holder wrapping one string field named ip.
 */
package com.lorderel.newapi.model

data class IpResponse(
    val ip: String
)
