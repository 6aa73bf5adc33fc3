/*
 * Passes every UiState the collected flow emits straight to the fragment's handleUIState, one
 * value at a time in emission order.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val fragment: IMDetailFragment) : FlowCollector<IMDetailViewModel.UiState> {
    override suspend fun emit(value: IMDetailViewModel.UiState) {
        fragment.`handleUIState`(value)
    }
}
