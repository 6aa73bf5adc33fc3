package com.jaldelin.model

/**
 * The signed-in VoIP user: a talent or an organization member, with the device it calls from.
 */
sealed class VoIPUserType {
    abstract val id: AccountNo
    abstract val name: String
    abstract val deviceId: String
    abstract val avatar: String?

    data class Talent(
        override val id: TalentNo,
        override val name: String,
        override val deviceId: String,
        override val avatar: String?,
    ) : VoIPUserType()

    data class Organization(
        override val id: OrganizationNo,
        override val name: String,
        override val deviceId: String,
        override val avatar: String?,
    ) : VoIPUserType()
}
