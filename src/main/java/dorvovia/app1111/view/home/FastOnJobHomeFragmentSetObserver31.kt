/*
 * Passes each ResultHttpData emitted by the collected flow on to the fragment's
 * handleResultHttpData, so the fragment reacts to HTTP results.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.flow.FlowCollector

class FastOnJobHomeFragmentSetObserver31(
    private val fragment: FastOnJobHomeFragment,
) : FlowCollector<ResultHttpData> {
    override suspend fun emit(value: ResultHttpData) {
        fragment.handleResultHttpData(value)
    }
}
