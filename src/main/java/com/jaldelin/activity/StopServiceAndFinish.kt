/*
 * Stops the call service, then closes the activity's task after a two-second suspending delay.
 */
package com.jaldelin.activity

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class StopServiceAndFinish(private val activity: CallActivity) {
    suspend fun run() {
        activity.callService.stopSelf()
        delay(2.seconds)
        activity.finishAndRemoveTask()
    }
}
