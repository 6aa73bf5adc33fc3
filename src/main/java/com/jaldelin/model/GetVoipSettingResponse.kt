/*
 * Models a JSON object whose snake_case keys map onto two nullable camelCase fields.
 */
package com.jaldelin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when either key is missing from the JSON.
 */
@Serializable
data class GetVoipSettingResponse(
    @SerialName("block_service")
    val blockService: Boolean? = null,
    @SerialName("voip_setting")
    val voipSetting: VoipSetting? = null
)
