/*
 * Maps an AudioDeviceInfo's type constant to display values: a readable name, a label, a drawable
 * id and a membership check. Each function switches on type alone and keeps no state, so the calls
 * need no order.
 */
package com.jaldelin.extension

import android.media.AudioDeviceInfo
import se.talvitec.mumla.R

/**
 * Converts an AudioDeviceInfo object into a user-friendly String description.
 */
fun AudioDeviceInfo.toHumanReadableString(): String {
    // Unlisted types fall through to a name that embeds the raw type integer.
    return when (type) {
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "Bluetooth Call (SCO)"
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "Bluetooth Music (A2DP)"
        AudioDeviceInfo.TYPE_WIRED_HEADSET -> "Wired Headset"
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "Wired Headphones"
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "Phone Speaker (擴音)"
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "Phone Earpiece (聽筒)"
        AudioDeviceInfo.TYPE_HEARING_AID -> "Hearing Aid"
        AudioDeviceInfo.TYPE_HDMI -> "HDMI Output"
        AudioDeviceInfo.TYPE_USB_DEVICE -> "USB Audio Device"
        AudioDeviceInfo.TYPE_USB_HEADSET -> "USB Headset"
        // Generic message if not handled by specific cases
        else -> "Unknown Device (${type})"
    }
}

fun AudioDeviceInfo.toText(): String {
    // Bluetooth and earpiece share one label and the speaker has another; other types give an
    // empty string, not null.
    return when (type) {
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "開啟擴音"
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "關閉擴音"
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "開啟擴音"
        else -> ""
    }
}

fun AudioDeviceInfo.toIcon(): Int {
    // Earpiece and unlisted types share the off icon; only the speaker and Bluetooth types get
    // their own.
    return when (type) {
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> R.drawable.ic_amplify_off
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> R.drawable.ic_amplify
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> R.drawable.ic_bluetooth
        else -> R.drawable.ic_amplify_off
    }
}

fun AudioDeviceInfo.isForVoIP(): Boolean {
    // Wired, USB, HDMI and hearing-aid types are not in this list, so they return false.
    return listOf(
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE,
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO
    ).contains(type)
}
