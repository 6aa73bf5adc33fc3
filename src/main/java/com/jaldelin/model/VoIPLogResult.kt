package com.jaldelin.model

import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable

/**
 * Times in call logs are written as "2025-01-31 14:05:09".
 */
internal val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/**
 * One page of call logs, newest first.
 */
@Serializable
data class VoIPLogResult(
    val logs: List<VoIPLogRecord> = emptyList(),
)
