/*
 * Sealed set of call states, each with the time data it needs. Waiting and communicating states
 * keep start Instants, ended states keep total Durations, and ERROR wraps a CallError.
 */
package com.jaldelin.model

import java.time.Duration
import java.time.Instant

sealed class CallActivityStatus {
    data class COMMUNICATING(
        val startTime: Instant
    ) : CallActivityStatus()

    data class OUTGOING_WAITING(
        val waitStartTime: Instant
    ) : CallActivityStatus()

    @Deprecated(message = "UI 有稍微不一樣")
    data class OUTGOING_END(
        val totalTime: Duration
    ) : CallActivityStatus()

    data class INCOMING_WATING(
        val waitStartTime: Instant
    ) : CallActivityStatus()

    /**
     * Deprecation only produces compiler warnings, so existing uses still compile.
     */
    @Deprecated(message = "UI 有稍微不一樣")
    data class INCOMING_END(
        val totalTime: Duration
    ) : CallActivityStatus()

    data class HANGUP(
        val totalTime: Duration
    ) : CallActivityStatus()

    object IDLE : CallActivityStatus()
    data class ERROR(
        val error: CallError
    ) : CallActivityStatus()
}
