/*
 * Turns log calls into colored Spannable lines and publishes them on a shared flow that replays
 * the latest 50 entries to new collectors. Only debug messages go through processLongMessage and
 * may be split into chunks; the other levels emit one line each, prefixed with level letter and
 * tag and colored from LogLevelColor.
 */
package com.lorderel.newapi.core.logger

import android.text.Spannable
import com.lorderel.colorize
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.annotation.Singleton

@Singleton
class DebugLogger : IDebugLogger {
    private companion object {
        @Deprecated("好像也沒有超過這個長度過?")
        const val MAX_LENGTH = 2000
    }

    /**
     * With DROP_OLDEST, tryEmit always succeeds: a full buffer discards its oldest entry instead
     * of suspending, so logging never blocks the caller.
     */
    private val _logFlow = MutableSharedFlow<Spannable>(
        replay = 50,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val logFlow: SharedFlow<Spannable> = _logFlow.asSharedFlow()

    override fun d(tag: String, message: String) {
        processLongMessage(tag, message, LogLevelColor.DEBUG, "D")
    }

    override fun e(tag: String, message: String) {
        emitToFlow("E/$tag: $message".colorize(LogLevelColor.ERROR.rgb))
    }

    override fun i(tag: String, message: String) {
        emitToFlow("I/$tag: $message".colorize(LogLevelColor.INFO.rgb))
    }

    override fun w(tag: String, message: String) {
        emitToFlow("W/$tag: $message".colorize(LogLevelColor.WARN.rgb))
    }

    override fun v(tag: String, message: String) {
        emitToFlow("V/$tag: $message".colorize(LogLevelColor.VERBOSE.rgb))
    }

    private fun processLongMessage(tag: String, message: String, color: LogLevelColor, levelPrefix: String) {
        if (message.length > MAX_LENGTH) {
            // This is the last chunk index, not a count. For example, a 4500-character message
            // gives 4499 / 2000 = 2, so chunks 0, 1 and 2 cover 0–2000, 2000–4000 and 4000–4500.
            val totalChunks = (message.length - 1) / MAX_LENGTH
            for (i in 0..totalChunks) {
                val start = i * MAX_LENGTH
                val end = if ((i + 1) * MAX_LENGTH < message.length) (i + 1) * MAX_LENGTH else message.length
                val chunkMsg = "chunk $i of $totalChunks: ${message.substring(start, end)}"

                emitToFlow("$levelPrefix/$tag: $chunkMsg".colorize(color.rgb))
            }
        } else {
            emitToFlow("$levelPrefix/$tag: $message".colorize(color.rgb))
        }
    }

    private fun emitToFlow(logMessage: Spannable) {
        _logFlow.tryEmit(logMessage)
    }
}
