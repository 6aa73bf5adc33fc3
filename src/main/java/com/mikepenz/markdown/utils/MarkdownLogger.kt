/*
 * Sends debug messages to platformLog only while enabled is true, building each message lazily
 * with snapshot read observation suspended.
 */
package com.mikepenz.markdown.utils

import androidx.compose.runtime.snapshots.Snapshot

public object MarkdownLogger {
    public var enabled: Boolean = false

    public fun d(
        tag: String,
        message: () -> String,
    ) {
        d(tag, null, message)
    }

    public fun d(
        tag: String,
        throwable: Throwable?,
        message: () -> String,
    ) {
        if (enabled) {
            // build the message without observing snapshot state reads
            val previous = Snapshot.currentThreadSnapshot
            val observer = previous?.readObserver
            // The token is passed back in finally, which restores the prior snapshot and its read
            // observer even when message() throws.
            val token = Snapshot.makeCurrentNonObservable(previous)

            try {
                val sb = StringBuilder()
                sb.append(message())
                // A throwable is appended after the message as its string form.
                throwable?.let {
                    sb.append(". Throwable: ")
                    sb.append(it)
                }
                platformLog(tag, sb.toString())
            } finally {
                Snapshot.restoreNonObservable(previous, token, observer)
            }
        }
    }
}
