/*
 * Holds status, message and nullable data; data lists push settings, each a key, name and boolean
 * value.
 */
package com.lorderel.newapi.model

data class GetPushFlagResponse(
    val status: Int,
    val message: String,
    val data: Data?,
) {
    data class Data(
        val pushSetting: List<PushSetting>,
    )
    data class PushSetting(
        val key: String,
        val value: Boolean,
        val name: String,
    )
}
