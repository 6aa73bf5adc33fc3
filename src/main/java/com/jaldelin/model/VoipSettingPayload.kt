package com.jaldelin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Saves the call availability of one talent or one organization member.
 */
@Serializable
data class VoipSettingPayload(
    @SerialName("security_key")
    val apiKey: String,
    @SerialName("tNo")
    @Serializable(with = TalentNoSerializer::class)
    val talentNo: TalentNo? = null,
    @SerialName("uNo")
    @Serializable(with = OrganizationNoSerializer::class)
    val organizationUserNo: OrganizationNo? = null,
    @SerialName("voip_setting")
    val voipSetting: VoipSetting,
)
