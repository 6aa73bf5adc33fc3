/*
 * Reacts to popup state emissions by displaying the popup carried by each Showing state, and
 * ignores every other state.
 */
package dorvovia.app1111.manager

import kotlinx.coroutines.flow.FlowCollector

private class HomePagePopupManagerStateCollector(
    private val manager: HomePagePopupManager
) : FlowCollector<HomePagePopupManager.State> {

    override suspend fun emit(value: HomePagePopupManager.State) {
        if (value is HomePagePopupManager.State.Showing) {
            manager.displayPopup(value.popup)
        }
    }
}
