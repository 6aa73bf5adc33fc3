/*
 * Serializable payload holding a security key, an optional organization id written by its own
 * serializer, and a type string fixed to "get_accounts".
 */
package com.jaldelin.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is an experimental kotlinx.serialization API; it
 * keeps the type key in the output.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class GetAccounts(
    @SerialName("security_key")
    val securityKey: String,

    @Serializable(with = OrganizationIdSerializer::class)
    val oNo: OrganizationId? = null,

    // Always written, even when it holds the default value
    @EncodeDefault
    val type: String = "get_accounts"
)
