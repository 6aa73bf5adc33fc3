/*
 * Collector wrapper that passes on only true values to the wrapped collector and drops every
 * false.
 */
package dorvovia.app1111

import kotlinx.coroutines.flow.FlowCollector

class VoiceConnectedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
