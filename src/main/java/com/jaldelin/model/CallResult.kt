/*
 * Serializable result with a message and optional log_id and time fields, which default to null
 * when absent.
 */
package com.jaldelin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallResult(
    val message: String,
    @SerialName("log_id") val logId: Int? = null,
    @SerialName("time") val availableTime: String? = null
)
