package com.jaldelin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The chat message a call leaves behind, from the caller (fromNo) to the callee (toNo). Only a finished call has a
 * length, in seconds.
 */
@Serializable
sealed class VoIPMessage {
    abstract val fromNo: Int
    abstract val toNo: Int

    val callerId: Int get() = fromNo

    @Serializable
    @SerialName("finished")
    data class Finished(
        override val fromNo: Int,
        override val toNo: Int,
        val exTotalTime: Int,
    ) : VoIPMessage() {
        val durationSeconds: Int get() = exTotalTime
    }

    @Serializable
    @SerialName("busy")
    data class Busy(override val fromNo: Int, override val toNo: Int) : VoIPMessage()

    @Serializable
    @SerialName("cancelled")
    data class Cancelled(override val fromNo: Int, override val toNo: Int) : VoIPMessage()

    @Serializable
    @SerialName("restricted")
    data class Restricted(override val fromNo: Int, override val toNo: Int) : VoIPMessage()

    @Serializable
    @SerialName("missed")
    data class Missed(override val fromNo: Int, override val toNo: Int) : VoIPMessage()

    @Serializable
    @SerialName("rejected")
    data class Rejected(override val fromNo: Int, override val toNo: Int) : VoIPMessage()
}
