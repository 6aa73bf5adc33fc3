/*
 * Boolean flow that emits only its source's true values, by routing each collection through a
 * filtering collector.
 */
package dorvovia.app1111

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebSocketConnectedFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(WebSocketConnectedCollector(collector))
    }
}
