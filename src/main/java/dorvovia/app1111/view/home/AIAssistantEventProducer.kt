/*
 * Starts the home-screen requests as child coroutines of a producer scope, so their results reach
 * the channel in completion order rather than launch order.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class AIAssistantEventProducer(
    private val fragment: HomeBaseFragment,
) {
    // Runs the home requests concurrently; each list result is sent to the channel as it arrives.
    fun ProducerScope<ResultHttpData?>.produceEvents() {
        launch {
            val result = fragment.callApiUserApplyRecordList()
            send(result)
        }
        launch {
            val result = fragment.callApiGetResumeList()
            send(result)
        }
        launch {
            val result = fragment.callApiGetCompanyNoticeList()
            send(result)
        }
        launch {
            val result = fragment.callApiGetInterviewInvitationList()
            send(result)
        }
        // This call's return value is never sent, so the channel receives at most four results,
        // and any null ones are later skipped by the collector.
        launch {
            fragment.callApiGetResumeSearchConditionData()
        }
    }
}
