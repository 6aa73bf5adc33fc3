package com.jaldelin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.Json

/**
 * An incoming call as the push message carries it: the call log it belongs to and the caller's voice-channel
 * details.
 */
@Parcelize
data class IncomingCallPayload(
    val callLogId: Int,
    val mumbleInfo: MumbleInfo,
) : Parcelable {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Reads the push data: "log_id" and "mumble_info" (the MumbleInfo as JSON). Throws when either is missing or
         * malformed.
         */
        fun fromMap(data: Map<String, String>): IncomingCallPayload {
            val logId = requireNotNull(data["log_id"]) { "log_id missing" }.toInt()
            val info = json.decodeFromString(MumbleInfo.serializer(), requireNotNull(data["mumble_info"]) { "mumble_info missing" })
            return IncomingCallPayload(logId, info)
        }
    }
}
