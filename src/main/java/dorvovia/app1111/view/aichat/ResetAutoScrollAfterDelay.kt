/*
 * Opens a two-second auto-scroll window for a non-empty chat, first clearing the scrolled-up
 * trigger.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.delay

internal suspend fun resetAutoScrollAfterDelay(isAutoScrolling: MutableState<Boolean>, messages: State<List<AIChatMessage>>, hasScrolledUpTrigger: MutableState<Boolean>) {
    if(readMessages(messages).isNotEmpty()) {
        isAutoScrolling.value = true
        setHasScrolledUp(hasScrolledUpTrigger, false)
        // If cancelled during this delay, isAutoScrolling is left true.
        delay(2000)
        isAutoScrolling.value = false
    }
}
