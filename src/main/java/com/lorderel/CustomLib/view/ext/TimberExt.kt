/*
 * Logs a slice of the current thread's call stack to Timber at debug level, one frame per line.
 */
package com.lorderel.CustomLib.view.ext

import timber.log.Timber
import kotlin.math.min

fun Timber.Tree.stacktrace(customTag: String = "", level: Int = 3) {
    val stacktrace = Thread.currentThread().stackTrace
    // Skips the first four frames and keeps at most level frames after them.
    stacktrace.drop(4).take(level).map { trace ->
        "${trace.fileName}:${trace.lineNumber}, ${trace.className}: ${trace.methodName}"
    }.forEach {
        val debugStack = stacktrace.getOrNull(min(4, stacktrace.lastIndex)) ?: throw IllegalStateException()
        Timber.tag("$customTag ${debugStack.fileName}:${debugStack.lineNumber}#${debugStack.methodName}")
            .d(it)
    }
}
