/*
 * Links job list scrolling to the fragment. While the list is dragged or settling, the assistant
 * view enters embedded mode, and it is told to auto-exit once scrolling stops. When the bottom is
 * reached, the view model's search state decides whether lazy loading closes or the next page is
 * fetched.
 */
package dorvovia.app1111.view.home

import androidx.recyclerview.widget.RecyclerView

class FastOnJobHomeFragmentJobListScrollListener21(
    private val fragment: FastOnJobHomeFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Exceptions thrown while reaching the fragment's views are caught and ignored.
        runCatching {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    fragment.binding.aiAssistantView.setAutoExitEmbeddedMode(1)
                }

                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING,
                    -> {
                    fragment.binding.aiAssistantView.setEnterEmbeddedMode()
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        runCatching {
            // canScrollVertically(1) is false once the list cannot move further down, so the last
            // rows are on screen.
            if (!recyclerView.canScrollVertically(1)) {
                val isFinished = fragment.viewModel.state.value.jobListState.searchState == FastOnJobHomeViewModel.SearchState.IS_FINISHED
                val isSearchedResult = fragment.viewModel.state.value.jobListState.searchState == FastOnJobHomeViewModel.SearchState.IS_SEARCHED_RESULT
                // A finished search stops paging. Search states other than the two checked here do
                // nothing at the bottom.
                if (isFinished) {
                    fragment.closeLazyLoad()
                    return
                }
                if (isSearchedResult) {
                    // Passing true asks for the next page rather than starting a fresh search.
                    fragment.fetchJobList(true)
                    return
                }
            }
        }
    }
}
