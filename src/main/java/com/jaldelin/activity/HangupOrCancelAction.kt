/*
 * Hangs up or cancels the call through the service, then closes the activity's task.
 */
package com.jaldelin.activity

class HangupOrCancelAction(private val activity: CallActivity) {
    suspend fun run() {
        activity.callService.hangupOrCancel()
        activity.finishAndRemoveTask()
    }
}
