/*
 * Every call-state report the app sends, grouped by what happened: reject, cancel or miss, answer,
 * hang-up, disconnect and logout. The groups are sealed classes nested under one base, but only
 * the leaves have serial names. The JSON therefore carries a single "type" with the leaf's name
 * and no group level. The grouping follows the VoipApiService endpoints reject, cancelOrMissed,
 * answerCall, hangUp, disconnectPrevious and logout, each of which takes the base type. A
 * CancelOrMissed can be rewritten with asMissed before it is posted.
 */
package com.jaldelin.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Request bodies that report a change of a call or device. Sent through this base type, each carries its kind in
 * "type", e.g. "Call_T2O_RejectByTalent".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("type")
sealed class DeviceStatusPayload {

    /**
     * Both rejects carry the same six keys; only "type" tells which side declined.
     */
    @Serializable
    sealed class Reject : DeviceStatusPayload() {
        @Serializable
        @SerialName("Call_T2O_RejectByTalent")
        data class CallRejectedByTalent(
            @SerialName("security_key") val apiKey: String,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("log_id") val logId: Int,
            @SerialName("oNo") val organizationNo: Int,
            @SerialName("device_id") val deviceId: String,
            @SerialName("uNo") val organizationUserNo: Int,
        ) : Reject()

        @Serializable
        @SerialName("Call_O2T_RejectByOrganization")
        data class CallRejectedByOrganization(
            @SerialName("security_key") val apiKey: String,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("log_id") val logId: Int,
            @SerialName("oNo") val organizationNo: Int,
            @SerialName("device_id") val deviceId: String,
            @SerialName("uNo") val organizationUserNo: Int,
        ) : Reject()
    }

    /**
     * A call given up by its caller; asMissed turns it into the report of a call nobody answered in time.
     */
    @Serializable
    sealed class CancelOrMissed : DeviceStatusPayload() {
        /**
         * Returns a payload for the same log: each cancel maps to the miss of its own direction,
         * and each miss returns itself, so calling it twice gives the same value as calling it
         * once.
         */
        abstract fun asMissed(): CancelOrMissed

        @Serializable
        @SerialName("Call_T2O_CancelByTalent")
        data class CallCancelledByTalent(
            @SerialName("security_key") val apiKey: String,
            @SerialName("log_id") val logId: Int,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("uNo") val organizationUserNo: Int,
            @SerialName("oNo") val organizationNo: Int,
        ) : CancelOrMissed() {
            /**
             * The T2O cancel becomes the T2O miss, CallMissedByOrganization, keeping every value.
             * The arguments are positional and follow that constructor's order (logId, tNo, uNo,
             * oNo). Reordering either class's fields without changing this call would silently
             * swap uNo and oNo, since both are Int.
             */
            override fun asMissed() = CallMissedByOrganization(apiKey, logId, talentNo, organizationUserNo, organizationNo)
        }

        @Serializable
        @SerialName("Call_O2T_CancelByOrganization")
        data class CallCancelledByOrganization(
            @SerialName("security_key") val apiKey: String,
            @SerialName("log_id") val logId: Int,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("oNo") val organizationNo: Int,
            @SerialName("uNo") val organizationUserNo: Int,
        ) : CancelOrMissed() {
            /**
             * The O2T cancel becomes CallMissedByTalent; here the positional order is logId, tNo,
             * oNo, uNo, matching that class and not the T2O one.
             */
            override fun asMissed() = CallMissedByTalent(apiKey, logId, talentNo, organizationNo, organizationUserNo)
        }

        @Serializable
        @SerialName("Call_T2O_MissedByOrganization")
        data class CallMissedByOrganization(
            @SerialName("security_key") val apiKey: String,
            @SerialName("log_id") val logId: Int,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("uNo") val organizationUserNo: Int,
            @SerialName("oNo") val organizationNo: Int,
        ) : CancelOrMissed() {
            override fun asMissed() = this
        }

        @Serializable
        @SerialName("Call_O2T_MissedByTalent")
        data class CallMissedByTalent(
            @SerialName("security_key") val apiKey: String,
            @SerialName("log_id") val logId: Int,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("oNo") val organizationNo: Int,
            @SerialName("uNo") val organizationUserNo: Int,
        ) : CancelOrMissed() {
            override fun asMissed() = this
        }
    }

    /**
     * Either of tNo and uNo may be left null. A null one keeps its default and is left out of the
     * JSON, since the Json in mumbleModule neither encodes defaults nor writes explicit nulls.
     * Unlike most other leaves, the numbers here go through the TalentNo and OrganizationNo
     * serializers rather than as plain Int.
     */
    @Serializable
    @SerialName("Call_Answered")
    data class CallAnswered(
        @SerialName("security_key") val apiKey: String,
        @SerialName("device_id") val deviceId: String,
        @Serializable(with = TalentNoSerializer::class)
        @SerialName("tNo") val talentNo: TalentNo? = null,
        @Serializable(with = OrganizationNoSerializer::class)
        @SerialName("uNo") val organizationNo: OrganizationNo? = null,
        @SerialName("log_id") val logId: Int,
    ) : DeviceStatusPayload()

    /**
     * Four leaves: call direction (T2O or O2T) times the side that hung up. All share the same six
     * keys, so only "type" tells them apart.
     */
    @Serializable
    sealed class HangUp : DeviceStatusPayload() {
        /**
         * Lets code read the call log of any hang-up without matching on the leaf.
         */
        abstract val logId: Int

        /**
         * Class names repeat the serial names. The T2O pair lists uNo before tNo and the O2T pair
         * the reverse, which changes only the order of keys in the JSON.
         */
        @Serializable
        @SerialName("Call_T2O_HangUpByOrganization")
        data class Call_T2O_HangUpByOrganization(
            @SerialName("security_key") val apiKey: String,
            @SerialName("uNo") val organizationUserNo: Int,
            @SerialName("device_id") val deviceId: String,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("oNo") val organizationNo: Int,
            @SerialName("log_id") override val logId: Int,
        ) : HangUp()

        @Serializable
        @SerialName("Call_O2T_HangUpByOrganization")
        data class Call_O2T_HangUpByOrganization(
            @SerialName("security_key") val apiKey: String,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("device_id") val deviceId: String,
            @SerialName("oNo") val organizationNo: Int,
            @SerialName("uNo") val organizationUserNo: Int,
            @SerialName("log_id") override val logId: Int,
        ) : HangUp()

        @Serializable
        @SerialName("Call_T2O_HangUpByTalent")
        data class Call_T2O_HangUpByTalent(
            @SerialName("security_key") val apiKey: String,
            @SerialName("uNo") val organizationUserNo: Int,
            @SerialName("device_id") val deviceId: String,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("oNo") val organizationNo: Int,
            @SerialName("log_id") override val logId: Int,
        ) : HangUp()

        @Serializable
        @SerialName("Call_O2T_HangUpByTalent")
        data class Call_O2T_HangUpByTalent(
            @SerialName("security_key") val apiKey: String,
            @SerialName("tNo") val talentNo: Int,
            @SerialName("device_id") val deviceId: String,
            @SerialName("oNo") val organizationNo: Int,
            @SerialName("uNo") val organizationUserNo: Int,
            @SerialName("log_id") override val logId: Int,
        ) : HangUp()
    }

    /**
     * Closes a call the app left open, e.g. when it stopped mid-call.
     */
    @Serializable
    sealed class Disconnect : DeviceStatusPayload() {
        /**
         * Here uNo is a typed OrganizationNo, written by OrganizationNoSerializer, and cannot be
         * null, unlike in CallAnswered.
         */
        @Serializable
        @SerialName("Call_DisconnectedByOrganization")
        data class CallDisconnectedOrg(
            @SerialName("security_key") val apiKey: String,
            @Serializable(with = OrganizationNoSerializer::class)
            @SerialName("uNo") val organizationNo: OrganizationNo,
            @SerialName("device_id") val deviceId: String,
            @SerialName("log_id") val logId: Int,
        ) : Disconnect()

        /**
         * The talent counterpart, with tNo required.
         */
        @Serializable
        @SerialName("Call_DisconnectedByTalent")
        data class CallDisconnectedTalent(
            @SerialName("security_key") val apiKey: String,
            @Serializable(with = TalentNoSerializer::class)
            @SerialName("tNo") val talentNo: TalentNo,
            @SerialName("device_id") val deviceId: String,
            @SerialName("log_id") val logId: Int,
        ) : Disconnect()
    }

    /**
     * Unregisters this device, so no more calls are pushed to it.
     */
    @Serializable
    @SerialName("Device_Logout")
    data class Logout(
        @SerialName("security_key") val apiKey: String,
        @SerialName("device_id") val deviceId: String,
        @SerialName("account_no") val accountNo: Int,
    ) : DeviceStatusPayload()
}
