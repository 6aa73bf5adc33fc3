/*
 * run suspends until the service's duration flow completes, and passes each value to one reused
 * collector.
 */
package com.jaldelin.activity

class CallDurationObserver(private val activity: CallActivity) {
    private val collector = CallDurationCollector(activity)

    suspend fun run() {
        activity.callService.callDurationFlow.collect(collector)
    }
}
