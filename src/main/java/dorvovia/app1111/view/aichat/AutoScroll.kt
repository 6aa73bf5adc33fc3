/*
 * Scrolls the chat list toward its newest message, but only when a message that isn't a welcome or
 * "Last_" placeholder exists, items are laid out, the scrolled-up check passes, and the last
 * message index differs from the last visible item index. It then clears the scrolled-up flag and
 * waits briefly. Next it starts one scroll job that nobody waits for, plus three concurrent scroll
 * attempts in the shared scope. It awaits those three results and logs them.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class AutoScroll(
    private val lastMarkdownSize: MutableState<IntSize>,
    private val isAutoScrolling: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val messages: State<List<AIChatMessage>>,
    private val listState: LazyListState,
    private val hasScrolledUpTrigger: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        Timber.d("markdown target ${lastMarkdownSize.value}")

        // Only scroll once a message other than the welcome/last placeholders exists
        val target = readMessages(messages).takeIf {
            it.isNotEmpty()
        }?.firstOrNull {
            // This is a substring match, so an id containing "Welcome" or "Last_" anywhere is
            // skipped.
            !it.id.contains("Welcome") && !it.id.contains("Last_")
        } ?: return

        // This reads the current layout once through the snapshot flow rather than observing later
        // changes.
        val layoutInfo = snapshotFlow { listState.layoutInfo }.first()

        // Without this guard, the later visibleItemsInfo.last() calls would throw
        // NoSuchElementException on an empty list.
        if (layoutInfo.visibleItemsInfo.isEmpty()) return

        if (hasScrolledUp(hasScrolledUpTrigger)) {
            Timber.d("Skip is autoScroll ${isAutoScrolling.value}")
            return
        }
        Timber.d("Message Last: ${readMessages(
            messages
        ).lastIndex}, visible last: ${layoutInfo.visibleItemsInfo.last().index}, autoscroll: ${isAutoScrolling.value}")
        // Message indexes are compared with list item indexes. For example, with 5 messages
        // (lastIndex 4) and a last visible item at index 4, nothing scrolls.
        if (readMessages(messages).lastIndex == layoutInfo.visibleItemsInfo.last().index) {
            Timber.d(
                "Skip last ${readMessages(
                    messages
                ).lastIndex} == ${layoutInfo.visibleItemsInfo.last().index}"
            )
            return
        }

        setHasScrolledUp(hasScrolledUpTrigger, false)
        Timber.d("LayoutInfo ${layoutInfo.visibleItemsInfo.size}, ${layoutInfo.visibleItemsInfo.last().index}, ${readMessages(
            messages
        ).lastIndex}")

        // This is the viewport height in pixels. For example, offsets 0 to 1800 give 1800.
        val containerHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset

        // Yielding and then waiting 200 ms lets pending work and layout run before scrolling
        // starts.
        yield()
        delay(200)

        // This mutable box, starting at -1, is shared with the launched job so the job can update
        // it across iterations.
        val lastItemOffsetRef = Ref.IntRef()
        lastItemOffsetRef.element = -1

        // This job is not awaited, so it may still be running after invoke returns.
        scope.launch {
            keepScrollingToEnd(layoutInfo, lastItemOffsetRef, listState)
        }

        val result2 = scope.async {
            scrollByOffsetSucceeded(listState, containerHeight)
        }

        val result3 = scope.async {
            animateByItemSucceeded(listState, messages)
        }

        val result4 = scope.async {
            scrollToLastItemSucceeded(listState, messages)
        }

        // The awaits run in order. If any attempt throws, its await rethrows here and the
        // remaining results are not logged.
        val scrollResult2 = result2.await()
        val scrollResult3 = result3.await()
        val scrollResult4 = result4.await()
        Timber.e("LayoutInfo: Scroll result $scrollResult2, $scrollResult3, $scrollResult4,autoScroll $isAutoScrolling")
    }
}
