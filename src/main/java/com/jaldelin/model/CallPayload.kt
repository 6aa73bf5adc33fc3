/*
 * Two request bodies for voip/call/make, one for each call direction. Because makeCall declares
 * its body as CallPayload, each body is written polymorphically. The leaf's SerialName goes into a
 * "type" field, the default class discriminator, which the Json built in mumbleModule leaves
 * unchanged. Apart from that value the two bodies carry the same keys.
 */
package com.jaldelin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body that places a call, from an organization to a talent or the other way round.
 */
@Serializable
sealed class CallPayload {
    /**
     * Same keys as CallPayloadToOrganization; only the "type" value differs, and the Kotlin order
     * of tNo and uNo changes nothing but the key order in the JSON.
     */
    @Serializable
    @SerialName("Call_O2T")
    data class CallPayloadToTalent(
        @SerialName("security_key")
        val apiKey: String,
        @SerialName("uNo")
        val organizationUserNo: Int,
        @SerialName("tNo")
        val talentNo: Int,
        @SerialName("sender_name")
        val senderName: String,
        @SerialName("device_id")
        val deviceId: String,
        @SerialName("job_id")
        val jobPostId: Int,
        @SerialName("job_name")
        val jobName: String,
        @SerialName("mumble_info")
        val mumbleInfo: MumbleInfo,
    ) : CallPayload()

    @Serializable
    @SerialName("Call_T2O")
    data class CallPayloadToOrganization(
        @SerialName("security_key")
        val apiKey: String,
        @SerialName("tNo")
        val talentNo: Int,
        @SerialName("uNo")
        val organizationUserNo: Int,
        @SerialName("sender_name")
        val senderName: String,
        @SerialName("device_id")
        val deviceId: String,
        @SerialName("job_id")
        val jobPostId: Int,
        @SerialName("job_name")
        val jobName: String,
        @SerialName("mumble_info")
        val mumbleInfo: MumbleInfo,
    ) : CallPayload()
}
