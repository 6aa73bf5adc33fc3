package com.jaldelin.newapi

import kotlinx.serialization.Serializable

/**
 * The last call this device took part in, kept until the server has been told it ended.
 */
@Serializable
data class VoIPLog(
    val accountNo: Int,
    val logId: Int,
    val deviceId: String,
)
