/*
 * Callback contract for reporting sent events with their response time, and failed API calls.
 */
package com.lorderel.interaction

interface FirebaseApiEventListener {
    fun onEventSent(event : String, respTime : Long)

    fun onAPICallFailed(actionCode: Int, throwable: Throwable)
}
