/*
 * Runs an action on one of two assistant services once that service exists and is connected, and
 * reports any failure through onError instead of throwing. The service is started only when the
 * activity's matching field is null. The code then waits up to 2 seconds for the instance and up
 * to 10 more seconds for its connection, so one call can wait about 12 seconds before it fails.
 */
package dorvovia.app1111

import android.app.Service
import dorvovia.app1111.Service.AIAssistantVoiceService
import dorvovia.app1111.Service.AIAssistantWebSocketService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeoutException

suspend fun CoroutineScope.launchWithServiceBody(
    serviceClass: Class<*>,
    activity: MainActivity,
    action: (Service) -> Unit,
    onError: (Exception) -> Unit
) {
    try {
        // Any other class fails at once with IllegalArgumentException, which the catch block
        // passes to onError.
        val service = when (serviceClass) {
            AIAssistantWebSocketService::class.java -> {
                if (activity.aiAssistantWebSocketService == null) {
                    activity.startAIAssistantWebSocketService()
                }

                withTimeout(2000) {
                    awaitAiAssistantWebSocketService(activity)
                }.also {
                    withTimeout(10000) {
                        awaitWebSocketConnected(it)
                    }
                }
            }

            AIAssistantVoiceService::class.java -> {
                if (activity.aiAssistantVoiceService == null) {
                    activity.startAIAssistantVoiceService()
                }
                withTimeout(2000) {
                    awaitAiAssistantVoiceService(activity)
                }.also {
                    withTimeout(10000) {
                        awaitVoiceConnected(it)
                    }
                }
            }

            else -> throw IllegalArgumentException("Unsupported service class: ${serviceClass.name}")
        }

        if (!serviceClass.isInstance(service)) {
            throw IllegalStateException("Service ${serviceClass.simpleName} type mismatch")
        }

        action(service)
    } catch (e: Throwable) {
        // A timeout arrives as TimeoutCancellationException, a subtype of CancellationException,
        // so it is reported as TimeoutException; other cancellations are rethrown so the calling
        // coroutine still stops.
        if (e is CancellationException && e !is TimeoutCancellationException) throw e
        onError(
            when (e) {
                is TimeoutCancellationException -> TimeoutException("Service connection timeout")
                is Exception -> e
                else -> Exception(e)
            }
        )
    }
}
