package com.jaldelin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user's call availability: blocked altogether, or open on the weekday and weekend ranges.
 */
@Serializable
data class VoipSetting(
    @SerialName("voip_block")
    val voipBlock: Boolean,
    val weekdays: VoipSettingItem? = null,
    val weekends: VoipSettingItem? = null,
) {
    val weekend: VoipSettingItem? get() = weekends
}
