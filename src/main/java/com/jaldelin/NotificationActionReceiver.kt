/*
 * Handles button taps on incoming-call notifications. Each broadcast with a non-null context and
 * intent first dismisses the notification whose id it carries and calls cancelVibrate. It then
 * branches on the action. Answer forwards the call payload to an activity. Decline sends a reject
 * request on a background coroutine and asks IncomingCallService to stop. The reject result is
 * only logged and never changes the flow.
 */
package com.jaldelin

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.IntentCompat

import com.jaldelin.model.GenericError
import com.jaldelin.model.IncomingCallPayload
import com.jaldelin.newapi.VoipRepository
import com.lorderel.newapi.core.gsonInstance
import com.jaldelin.utils.cancelVibrate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * 알림 버튼 클릭을 처리하는 Receiver
 */
class NotificationActionReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved lazily through Koin, so the repository is first looked up inside the decline
     * coroutine.
     */
    private val voipRepository: VoipRepository by inject()

    // Job: 이 스케줄러에서 실행되는 모든 코루틴의 부모
    // Dispatchers.IO: 해당 스케줄러는 I/O (네트워크 등)에 최적화된 스레드풀 옵션
    // SupervisorJob: 자식 작업 실패 시 다른 자식 작업에 영향을 주지 않고 루트 작업도 싱탱하지 않도록 옵션
    private val serviceScope  = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        // The answer action has no constant here and is matched as a literal string in onReceive.
        const val ACTION_DECLINE_CALL = "ACTION_DECLINE_CALL"
        // Senders put the notification id under this key; a value of 0 is treated as "no id".
        const val EXTRA_NOTIFICATION_ID = "NOTIFICATION_ID"
    }

    /**
     * If the NotificationManager service is unavailable, this returns before cancelVibrate is
     * called.
     */
    private fun cancelNotification(context: Context, intent: Intent) {
        val notificationManager =
            context.getSystemService(NotificationManager::class.java) ?: return
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)
        // A missing extra yields the default 0 and cancels nothing; an id such as 1001 cancels
        // only that notification.
        if (notificationId != 0) notificationManager.cancel(notificationId)
        cancelVibrate(ctx = context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }

        Timber.d("Received intent with action: ${intent.action}")

        // Runs before the action check, so even unrecognised actions dismiss the notification.
        cancelNotification(context, intent)

        when (intent.action) {
            "ACTION_ANSWER_CALL" -> {
                // The payload may be null; it is still forwarded as a null extra.
                val callPayload = IntentCompat.getParcelableExtra(intent, "CALL_PAYLOAD", IncomingCallPayload::class.java)

                // An implicit intent, so it starts only if an activity declares a matching intent
                // filter.
                val i = Intent("ACTION_ANSWER_CALL")
                    .apply{
                        // Needed because a receiver's context is not an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("CALL_PAYLOAD", callPayload)
                    }

                context.startActivity(i)
            }

            ACTION_DECLINE_CALL -> {
                val callPayload = IntentCompat.getParcelableExtra(intent, "CALL_PAYLOAD", IncomingCallPayload::class.java)

                // With a null payload, neither the reject request nor the service stop happens.
                callPayload?.let { payload ->
                    val mumbleInfo = payload.mumbleInfo

                    // launch returns at once, so the service stop below does not wait for the
                    // reject result.
                    serviceScope.launch {
                        val result = voipRepository.rejectCall(
                            destinationAccountNo = mumbleInfo.callerAccountNo,
                            callLogUuid = payload.callLogId
                        )

                        result.onSuccess { response ->
                            Timber.d("reject onSuccess $response")
                        }

                        // HTTP failures have their error body parsed into GenericError for
                        // logging; any exception while reading or parsing is caught and logged
                        // instead.
                        if (result.isFailure) {
                            val exception = result.exceptionOrNull()

                            if (exception is HttpException) {
                                try {
                                    val errorBody = exception.response()?.errorBody()?.string()

                                    Timber.d("ErrorBody ${exception.code()}: $errorBody")

                                    val error = gsonInstance.fromJson(errorBody, GenericError::class.java)

                                    Timber.e("reject onError $error, $exception")
                                } catch (e: Exception) {
                                    Timber.e("reject onError null, $e")
                                }
                            } else {
                                Timber.e("reject onError null, $exception")
                            }
                        }
                    }

                    // Sent whether or not the reject call succeeds.
                    val serviceIntent = Intent(context, IncomingCallService::class.java).apply {
                        action = "ACTION_STOP"
                    }
                    context.startService(serviceIntent)
                }
            }
        }
    }
}
