/*
 * Animates the list to the last message with a -50 offset, returning true when the scroll
 * completes and false after logging any thrown Exception.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import timber.log.Timber

internal suspend fun animateByItemSucceeded(listState: LazyListState, messages: State<List<AIChatMessage>>) =
    try {
        listState.animateScrollToItem(readMessages(messages).lastIndex, scrollOffset = -50)
        true
    }
    catch(exception: Exception) {
        Timber.e("LayoutInfo: animate scroll by item failed $exception")
        false
    }
