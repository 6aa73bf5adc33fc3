/*
 * Builds and posts the incoming-call notification. It loads the caller logo, wraps the caller in a
 * Person, and builds answer, decline and full-screen pending intents into a CallStyle
 * notification. It then vibrates, starts the ringtone and promotes the service to the foreground
 * as a phone call. Last, it replaces any earlier timeout job with one that calls stopIncomingCall
 * after INCOMING_TIMEOUT.
 */
package com.jaldelin

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.ServiceCompat
import androidx.core.graphics.drawable.IconCompat
import com.jaldelin.model.IncomingCallPayload
import com.jaldelin.utils.getBitmapFromURLAsync
import com.jaldelin.utils.vibrate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

// --- Show Incoming Notification ---
internal suspend fun IncomingCallService.showIncomingCall(payload: IncomingCallPayload) {

    Timber.d("Payload $payload")

    // Suspends until the logo download finishes, and a null bitmap just leaves the Person without
    // an icon.
    val bitmap = getBitmapFromURLAsync(this, payload.mumbleInfo.oLogo).await()

    val ptn = payload.mumbleInfo.callerName
    // --- Notification Setup with CallStyle ---
    val person =
        Person.Builder().setName(ptn.ifEmpty { "Unknown" })
            .also { tPerson ->
                bitmap?.let { nnBitmap ->
                    tPerson.setIcon(IconCompat.createWithAdaptiveBitmap(nnBitmap))
                }
            }
            .setImportant(true)
            .build()

    // Answer Intent
    val answerIntent = Intent("ACTION_ANSWER_CALL").apply {
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        setPackage(packageName)
        putExtra("NOTIFICATION_ID", IncomingCallService.INCALL_NOTIFICATION_ID)
        putExtra("CALL_PAYLOAD", payload)
    }

    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same request
    // code, so the newest payload is delivered.
    val answerPendingIntent = PendingIntent.getActivity(
        this, IncomingCallService.REQUEST_CODE_ANSWER, answerIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // Decline Intent (handled by the receiver)
    val declineIntent = Intent(this, NotificationActionReceiver::class.java).apply {
        action = "ACTION_DECLINE_CALL"
        setPackage(packageName)
        putExtra("NOTIFICATION_ID", IncomingCallService.INCALL_NOTIFICATION_ID)
        putExtra("CALL_PAYLOAD", payload)
    }

    // Decline goes to NotificationActionReceiver as a broadcast, and its separate request code
    // keeps it from overwriting the answer PendingIntent.
    val declinePendingIntent = PendingIntent.getBroadcast(
        this,
        IncomingCallService.REQUEST_CODE_DECLINE,
        declineIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // Full-screen Intent
    val contactView = Intent("com.1111.call.FullScreen").apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        setPackage(packageName)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    val fullScreenPendingIntent = PendingIntent.getActivity(
        applicationContext, 0, contactView,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // Build the incoming call notification
    val incomingChannel = notificationChannels.first()
    // The first channel is treated as the incoming-call channel, and first() throws if
    // notificationChannels is empty. Sound is null because the ringtone is played by
    // startRingTone, and the notification is ongoing with no auto-cancel, so it stays until the
    // service removes it.
    val builder = NotificationCompat.Builder(this, incomingChannel.channelId)
        .setPriority(incomingChannel.priority)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setSmallIcon(android.R.drawable.ic_menu_call)
        .setStyle(
            NotificationCompat.CallStyle.forIncomingCall(person, declinePendingIntent, answerPendingIntent)
        )
        .setSound(null, AudioManager.STREAM_RING)
        .setCategory(NotificationCompat.CATEGORY_CALL)
        .setOngoing(true) // Prevent swipe-away for call
        .setColorized(true)
        .setFullScreenIntent(fullScreenPendingIntent, true)
        .addPerson(person)
        .setAutoCancel(false) // Don't auto-cancel since it's a call

    val notification = builder.build()

    // Vibrate with the default duration
    vibrate(this)

    startRingTone(false)

    // Start foreground service for the phone call
    ServiceCompat.startForeground(
        this,
        IncomingCallService.FOREGROUND_NOTIFICATION_ID,
        notification,
        ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
    )

    // --- Start local timeout for incoming call ---
    // Cancel any existing timeout
    localTimeoutJob?.cancel()
    // The timer lives in serviceScope, so cancelling that scope also stops it. If it is not
    // cancelled before INCOMING_TIMEOUT passes, the unanswered call is ended.
    localTimeoutJob = serviceScope.launch {
        delay(IncomingCallService.INCOMING_TIMEOUT)
        stopIncomingCall()
    }
}
