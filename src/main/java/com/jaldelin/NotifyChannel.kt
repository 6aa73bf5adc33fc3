/*
 * Holds one notification channel's settings; importance and priority default to the highest
 * levels, while vibration and sound have no defaults.
 */
package com.jaldelin

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

data class NotifyChannel(
    val channelName: String,
    val channelId: String,
    val importance: Int = NotificationManager.IMPORTANCE_HIGH,
    val priority: Int = NotificationCompat.PRIORITY_MAX,
    val vibration: Boolean,
    val sound: Boolean,
)
