/*
 * Shows the progress layout while the flag is true and sets it to GONE otherwise, so it takes no
 * space.
 */
package dorvovia.app1111

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SetObserverProgressCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.clProgressLayout.visibility =
            if (value) View.VISIBLE else View.GONE
    }
}
