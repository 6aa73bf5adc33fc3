/*
 * Forwards each UiState emitted by the collected flow to the fragment's handleUIState, in emission
 * order.
 */
package dorvovia.app1111.view.home

import kotlinx.coroutines.flow.FlowCollector

class FastOnJobHomeFragmentSetObserver11(
    private val fragment: FastOnJobHomeFragment,
) : FlowCollector<FastOnJobHomeViewModel.UiState> {
    override suspend fun emit(value: FastOnJobHomeViewModel.UiState) {
        fragment.handleUIState(value)
    }
}
