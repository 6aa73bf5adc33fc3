package com.mikepenz.markdown.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * A debug logging composable that logs the number of times the content has been composed.
 *
 * @param message A lambda providing the message to log. The message is evaluated only when MarkdownLogger is enabled.
 *
 * Usage example:
 * ```
 * LogCompositions { "MyComposable" }
 * ```
 * This will print a debug message on each recomposition if logging is enabled.
 */
@Suppress("FunctionName")
@Composable
internal fun LogCompositions(message: () -> String) {
    if (MarkdownLogger.enabled) {
        // This count is remembered, so it survives recompositions for as long as the call stays in
        // composition.
        var ref by remember { mutableStateOf(0) }
        // count each successful composition
        SideEffect { ref++ }
        // Reading ref here does not subscribe this scope, since the logger reads non-observably.
        // The first composition logs 0 because SideEffect increments only afterwards.
        MarkdownLogger.d("Compositions") { "${message()} $ref" }
    }
}
