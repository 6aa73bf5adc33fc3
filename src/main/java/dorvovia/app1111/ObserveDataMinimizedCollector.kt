/*
 * Shows or hides the call icon as the minimized flag changes: true shows it at once, and false
 * hides it after a one-second pause.
 */
package dorvovia.app1111

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ObserveDataMinimizedCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(minimize: Boolean) {
        // wait a second before hiding the call icon
        if (!minimize) {
            // Because emit suspends here, the next value is not processed until this delay and the
            // hide below have finished.
            delay(1.toDuration(DurationUnit.SECONDS))
        }
        Timber.Forest.d("MainActivity minimized $minimize")
        activity.binding.callIconView.visibility =
            if (!minimize) View.GONE else View.VISIBLE
    }
}
