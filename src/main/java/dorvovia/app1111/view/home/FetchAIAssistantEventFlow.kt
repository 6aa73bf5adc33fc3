/*
 * Turns the AI-assistant events into a flow by running an AIAssistantEventProducer, built around
 * this fragment, inside a channelFlow.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

fun HomeBaseFragment.fetchAIAssistantEventFlow(): Flow<ResultHttpData?> = channelFlow {
    with(AIAssistantEventProducer(this@fetchAIAssistantEventFlow)) { produceEvents() }
}
