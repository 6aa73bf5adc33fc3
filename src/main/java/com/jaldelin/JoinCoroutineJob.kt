/*
 * Suspends the caller until the service's coroutineJob completes or is cancelled.
 */
package com.jaldelin

internal suspend fun IncomingCallService.joinCoroutineJob() {
    coroutineJob.join()
}
