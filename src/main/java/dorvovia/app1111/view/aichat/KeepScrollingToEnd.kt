/*
 * Drives a lazy list to its end in single-item animated steps, re-reading the layout each pass so
 * items added mid-scroll are followed.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.yield

import timber.log.Timber

// Steps one item at a time toward the end until the list can no longer scroll forward.
internal suspend fun keepScrollingToEnd(layoutInfo: LazyListLayoutInfo, lastObservedItems: Ref.IntRef, listState: LazyListState) {
    while (true) {
        val layoutInfo = listState.layoutInfo
        // Stops once the item count matches the count seen on the last pass and nothing remains
        // below.
        if(layoutInfo.totalItemsCount == lastObservedItems.element && !listState.canScrollForward)
            break

        lastObservedItems.element = layoutInfo.totalItemsCount
        val lastVisibleIndex = layoutInfo.visibleItemsInfo.last().index
        // Example: with 10 items, last visible 7 targets 8; last visible 9 gives min(10, 9) = 9
        // and exits.
        val targetIndex = minOf(lastVisibleIndex + 1, layoutInfo.totalItemsCount - 1)
        if(targetIndex <= lastVisibleIndex)
            break

        Timber.d("LayoutInfo: scroll from $lastVisibleIndex to item $targetIndex")
        listState.animateScrollToItem(targetIndex, scrollOffset = -50)
        yield()

        if(!listState.canScrollForward)
            break
    }
}
