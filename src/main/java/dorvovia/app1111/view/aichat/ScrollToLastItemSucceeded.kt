/*
 * Jumps without animation to the last message with a -50 offset, returning true on success or
 * false after logging any Exception.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import timber.log.Timber

internal suspend fun scrollToLastItemSucceeded(listState: LazyListState, messages: State<List<AIChatMessage>>) =
    try {
        listState.scrollToItem(readMessages(messages).lastIndex, scrollOffset = -50)
        true
    }
    catch(exception: Exception) {
        Timber.e("LayoutInfo: requestScrollToItem failed $exception")
        false
    }
