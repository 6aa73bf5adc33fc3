/*
 * Runs after the login prompt during an application. It shows progress, fetches distinct similar
 * jobs only when the job allows multi-apply, then either applies to the single job or opens
 * SimilarApplyFragment with those jobs. A failed login falls back to the single application.
 */
package dorvovia.app1111.view.Application

import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.Apply
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.helper.DistinctSimilarJobHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import kotlinx.coroutines.launch

class JobDetailLoginCallback(
    private val fragment: DeliveryFragment,
    private val jobDetailData: JobDetailData,
    private val positionID: String
) : LoginSuccessCallBack {
    override fun OnLoginSuccess(userData: UserData?) {
        fragment.lifecycleScope.launch {
            // 開始載入
            fragment.showProgressView()
            // userData must be non-null on this path, or the !! throws. Other jobs skip the
            // network call and get null.
            val distinctSimilarJobs = if (jobDetailData.isMultiApply == Apply.MultiValid.value) {
                DistinctSimilarJobHelper(userData!!)
                    .getDistinctSimilarJobApi(positionID, fragment.baseActivity)
            } else null
            // 顯示有相似的職缺
            if (distinctSimilarJobs.isNullOrEmpty()) {
                // Both null and an empty list mean there is nothing similar, so the plain single
                // application is sent.
                fragment.dismissProgressView()
                fragment.singleDeliver(jobDetailData) //單投

            } else {
                fragment.dismissProgressView()
                // The fetched similar jobs go to the next page together with the original job
                // detail.
                FragmentSwitchManager.gotoNextPage(
                    fragment.baseActivity,
                    SimilarApplyFragment.newInstance(
                        jobDetailData,
                        distinctSimilarJobs
                    )
                )
            }

        }
    }

    /**
     * With no login there is no user to query similar jobs for, so only the single application is
     * made.
     */
    override fun OnLoginFail() {
        fragment.dismissProgressView()
        fragment.singleDeliver(jobDetailData)
    }
}
