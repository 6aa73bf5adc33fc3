/*
 * Routes a logged-in user's application for one job, stopping early if the job detail fetch
 * returns null. While the progress view shows, it asks DistinctSimilarJobHelper for similar jobs.
 * A non-empty list opens SimilarApplyFragment; otherwise a DeliveryFragment opens for the single
 * job.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import com.lorderel.api.data.JobData.UserData

import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.helper.DistinctSimilarJobHelper
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment

class LoginSuccessDeliverTask(
    private val fragment: AIAssistantChatFragment,
    private val jobId: String,
    private val userData: UserData
) {
    suspend fun run() {
        val jobData = fragment.fetchJobDetail(jobId) ?: return
        fragment.showProgressView()
        // takeIf turns an empty list into null, so no results and a failed lookup both take the
        // delivery fallback.
        val similarJobs = DistinctSimilarJobHelper(userData).getDistinctSimilarJobApi(
            jobId, fragment.baseActivity)?.takeIf { it.isNotEmpty() }
        // Hiding progress here, before navigating, keeps it from staying up over the next page.
        fragment.dismissProgressView()
        similarJobs
            ?.let { SimilarApplyFragment.newInstance(jobData, it) }
            ?.let { fragment.gotoNextPage(it) }
            ?: DeliveryFragment.newInstance(
                DeliveryFragment.DeliveryFrom.OTHER,
                listOf(jobData.toDeliveryData())
            ).apply {
                fragment.gotoNextPage(this)
            }
    }
}
