/*
 * Opens the delivery page for one job. It fetches the job detail through the fragment, stops if
 * null comes back, and navigates to a DeliveryFragment built from that single job.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.view.Application.DeliveryFragment

class LoginFailDeliverTask(private val fragment: AIAssistantChatFragment, private val jobId: String) {
    suspend fun run() {
        val jobData = fragment.fetchJobDetail(jobId) ?: return
        val deliveryFragment = DeliveryFragment.newInstance(
            DeliveryFragment.DeliveryFrom.OTHER,
            listOf(jobData.toDeliveryData())
        )
        fragment.gotoNextPage(deliveryFragment)
    }
}
