/*
 * Watches the first visible item's position and raises the scrolled-up trigger through
 * HasScrolledUpCollector whenever that position moves toward the start.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

// Emits true whenever the list has moved toward its start since the previous snapshot.
internal suspend fun trackScrollUp(listState: LazyListState, hasScrolledUpTrigger: MutableState<Boolean>) {
    var prevIndex = listState.firstVisibleItemIndex
    var prevOffset = listState.firstVisibleItemScrollOffset
    snapshotFlow {
        val currIndex = listState.firstVisibleItemIndex
        val currOffset = listState.firstVisibleItemScrollOffset
        // Example: index 5 offset 30 to index 5 offset 10 counts as up; index 4 to 5 with a
        // smaller offset does not.
        val scrolledUp = currIndex < prevIndex || (currIndex <= prevIndex && currOffset < prevOffset)
        prevIndex = currIndex
        prevOffset = currOffset
        scrolledUp
    }
        .collect(HasScrolledUpCollector(hasScrolledUpTrigger))
    }
