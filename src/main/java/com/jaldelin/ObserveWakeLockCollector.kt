/*
 * Keeps the service wake lock in step with a boolean flow, where true acquires and false releases,
 * and the isHeld checks mean repeated values cause no extra calls.
 */
package com.jaldelin

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ObserveWakeLockCollector(private val service: IncomingCallService) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && !service.wakeLock.isHeld) {
            service.wakeLock.acquire()
            Timber.d("WakeLock acquire")
        } else if (!value && service.wakeLock.isHeld) {
            service.wakeLock.release()
            Timber.d("WakeLock release")
        }
    }
}
