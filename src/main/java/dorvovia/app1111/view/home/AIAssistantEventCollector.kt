/*
 * Hands each non-null result emitted into the flow to the fragment's onResult; null emissions are
 * dropped without any call.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.flow.FlowCollector

class AIAssistantEventCollector(
    private val fragment: HomeBaseFragment
) : FlowCollector<ResultHttpData?> {
    override suspend fun emit(value: ResultHttpData?) {
        value?.let { data ->
            fragment.onResult(data)
        }
    }
}
