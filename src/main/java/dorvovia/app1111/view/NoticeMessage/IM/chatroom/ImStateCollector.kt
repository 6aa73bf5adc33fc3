/*
 * Passes every ImState the collected flow emits straight to the fragment's handleIMState, one
 * value at a time in emission order.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import kotlinx.coroutines.flow.FlowCollector

class ImStateCollector(private val fragment: IMDetailFragment) : FlowCollector<IMDetailViewModel.ImState> {
    override suspend fun emit(value: IMDetailViewModel.ImState) {
        fragment.`handleIMState`(value)
    }
}
