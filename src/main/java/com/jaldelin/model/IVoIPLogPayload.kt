/*
 * Groups two kotlinx-serialization payload shapes under one sealed parent, so either a job-keyed
 * or a talent/organization-keyed VoIP log payload can be passed as one type.
 */
package com.jaldelin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class IVoIPLogPayload {
    /**
     * Keyed by job_id; tNo uses TalentNoSerializer and stays null unless supplied.
     */
    @Serializable
    data class VoIPLogByJobIdPayload (
        @SerialName("security_key")
        val securityKey: String,

        @SerialName("job_id")
        val jobId: Int,

        @Serializable(with = TalentNoSerializer::class)
        val tNo: TalentNo? = null
    ) : IVoIPLogPayload()

    /**
     * Only securityKey is required; both numbers default to null.
     */
    @Serializable
    data class VoIPLogPayload (
        @SerialName("security_key")
        val securityKey: String,

        @Serializable(with = TalentNoSerializer::class)
        val tNo: TalentNo? = null,
        @Serializable(with = OrganizationNoSerializer::class)
        val uNo: OrganizationNo? = null
    ) : IVoIPLogPayload()
}
