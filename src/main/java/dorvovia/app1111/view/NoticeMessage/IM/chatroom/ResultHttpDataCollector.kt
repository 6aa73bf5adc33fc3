/*
 * Passes every ResultHttpData the collected flow emits straight to the fragment's
 * handleResultHttpData, one value at a time in emission order.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.flow.FlowCollector

class ResultHttpDataCollector(private val fragment: IMDetailFragment) : FlowCollector<ResultHttpData> {
    override suspend fun emit(value: ResultHttpData) {
        fragment.`handleResultHttpData`(value)
    }
}
