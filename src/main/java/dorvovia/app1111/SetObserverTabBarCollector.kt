/*
 * Shows the bottom tab bar when the flag is true and sets it to GONE otherwise, then asks again
 * for window insets.
 */
package dorvovia.app1111

import android.view.View
import androidx.core.view.ViewCompat
import kotlinx.coroutines.flow.FlowCollector

internal class SetObserverTabBarCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(isVisible: Boolean) {
        activity.binding.bottomTabBar.visibility =
            if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Showing or hiding the bar changes the container's layout, so the container is asked to
        // re-dispatch window insets after each change.
        ViewCompat.requestApplyInsets(activity.binding.container)
    }
}
