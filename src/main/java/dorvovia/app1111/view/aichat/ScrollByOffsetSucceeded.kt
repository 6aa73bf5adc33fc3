/*
 * Animates a pixel scroll of twice totalHeight, returning true on completion and false after
 * logging any thrown Exception.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

import timber.log.Timber

internal suspend fun scrollByOffsetSucceeded(listState: LazyListState, totalHeight: Int) =
    try {
        // Example: totalHeight 400 scrolls by 800f.
        listState.animateScrollBy(totalHeight.toFloat() * 2)
        true
    }
    catch(exception: Exception) {
        Timber.e("LayoutInfo: scroll by offset failed $exception")
        false
    }
