/*
 * Forwards each KeywordUiState collected from the flow to the fragment's handleKeywordState, one
 * value at a time.
 */
package dorvovia.app1111.view.home

import kotlinx.coroutines.flow.FlowCollector

class FastOnJobHomeFragmentSetObserver21(
    private val fragment: FastOnJobHomeFragment,
) : FlowCollector<FastOnJobHomeViewModel.KeywordUiState> {
    override suspend fun emit(value: FastOnJobHomeViewModel.KeywordUiState) {
        fragment.handleKeywordState(value)
    }
}
