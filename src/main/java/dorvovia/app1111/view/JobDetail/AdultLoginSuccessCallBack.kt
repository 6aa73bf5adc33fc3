/*
 * Opens the resume-delivery page on the job detail fragment after a login attempt, whether it
 * succeeds or fails. On success, a job flagged as multi-apply first gets a distinct similar-job
 * list. That list is fetched once per position id, cached in the fragment's distinctSimilarList
 * map and passed to the page. Other jobs open the page with null.
 */
package dorvovia.app1111.view.JobDetail

import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.Apply
import dorvovia.app1111.helper.DistinctSimilarJobHelper
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import kotlinx.coroutines.launch

internal class AdultLoginSuccessCallBack(
    private val detailFragment: JobDetailPageFragment,
    private val data: JobDetailData?
) : LoginSuccessCallBack {
    /**
     * Failure still opens the delivery page, through the no-argument overload, after hiding any
     * progress view.
     */
    override fun OnLoginFail() {
        detailFragment.dismissProgressView()
        detailFragment.openDeliverResumePage()
    }

    override fun OnLoginSuccess(userData: UserData?) {
        // Runs in the fragment's lifecycleScope, so the suspending API call below is cancelled
        // with the fragment's lifecycle.
        detailFragment.lifecycleScope.launch {
            detailFragment.showProgressView()
            // When data is null this comparison is false, so the job is treated as single-apply.
            val multiApply = data?.isMultiApply == Apply.MultiValid.value
            if (multiApply) {
                val positionId = data?.positionID ?: ""
                // A cached list for this position skips the network call entirely.
                if (detailFragment.distinctSimilarList[positionId] != null) {
                    val similarListData = detailFragment.distinctSimilarList[positionId]
                    detailFragment.dismissProgressView()
                    detailFragment.openDeliverResumePage(similarListData)
                }else {
                    //打api
                    val api = DistinctSimilarJobHelper(userData!!)
                    // Requires non-null userData here, since the double-bang throws otherwise.
                    val similarJobList = api.getDistinctSimilarJobApi(positionId, detailFragment.baseActivity)
                    // Only a non-null result is cached, so a failed fetch is retried on the next
                    // successful login and the page opens with null this time.
                    similarJobList?.let { detailFragment.distinctSimilarList[positionId] = it }
                    val similarListData = detailFragment.distinctSimilarList[positionId]
                    detailFragment.dismissProgressView()
                    detailFragment.openDeliverResumePage(similarListData)
                }
            } else {
                detailFragment.dismissProgressView()
                detailFragment.openDeliverResumePage(null)
            }
        }
    }
}
