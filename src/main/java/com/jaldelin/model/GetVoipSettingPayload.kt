/*
 * Serializable payload holding a security key and optional tNo and uNo values, each written by its
 * own custom serializer.
 */
package com.jaldelin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin properties tNO and uNO map to the keys tNo and uNo through SerialName.
 */
@Serializable
data class GetVoipSettingPayload(
    @SerialName("security_key")
    val securityKey: String,

    @SerialName("tNo")
    @Serializable(with = TalentNoSerializer::class)
    val tNO: TalentNo?  = null,

    @SerialName("uNo")
    @Serializable(with = OrganizationNoSerializer::class)
    val uNO: OrganizationNo? = null,
)
