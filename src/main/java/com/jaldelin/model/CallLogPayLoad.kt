/*
 * Serializable request bodies for call-log queries, each sending a security_key and a type field.
 */
package com.jaldelin.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class CallLogPayLoad {
    @Serializable
    data class getCallLogList(
        @SerialName("security_key")
        val securityKey: String,
        @Serializable(with = OrganizationIdSerializer::class)
        val oNo: OrganizationId? = null,
        @EncodeDefault
        val type: String = "get_call_log"
    )

    /**
     * Carries the same type value as the list request, so only its own fields distinguish the two.
     */
    @Serializable
    data class getCallLogDetail(
        @SerialName("security_key")
        val securityKey: String,
        @SerialName("job_id")
        val jobId: Int? = null,
        @Serializable(with = TalentNoSerializer::class)
        val tNo: TalentNo? = null,
        @EncodeDefault
        val type: String = "get_call_log"
    )
}
