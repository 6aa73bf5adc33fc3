package com.jaldelin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Registers this device's push tokens for one talent or one organization member; the other side's fields stay
 * null.
 */
@Serializable
data class UpdateTokenBody(
    @SerialName("security_key")
    val apiKey: String,
    @Serializable(with = TalentNoSerializer::class)
    @SerialName("tNo")
    val talentNo: TalentNo? = null,
    @Serializable(with = OrganizationNoSerializer::class)
    @SerialName("uNo")
    val organizationUserNo: OrganizationNo? = null,
    @Serializable(with = OrganizationIdSerializer::class)
    @SerialName("oNo")
    val organizationNo: OrganizationId? = null,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("device_token")
    val deviceToken: String,
    @SerialName("voip_token")
    val voipToken: String,
    val platform: String,
    @SerialName("talent_name")
    val talentName: String? = null,
    val avatar: String? = null,
    @SerialName("member_account")
    val userMemberAccount: String? = null,
    @SerialName("member_name")
    val userMemberName: String? = null,
    @SerialName("organization_name")
    val organizationName: String? = null,
    @SerialName("organization_logo")
    val organizationLogo: String? = null,
)
