/*
 * After login, chooses the next page for applying to a job. If the job allows multi-apply, it
 * fetches distinct similar jobs while a progress view is shown. It then opens the similar-apply
 * page with those jobs, or the delivery page for this single job.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.Apply
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.helper.DistinctSimilarJobHelper
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment

suspend fun JobSearchResultFragment.onLoginSuccessJobInterview(jobDetailData: JobDetailData, userData: UserData?) {

    showProgressView()

    val multiApplyData = if (jobDetailData.isMultiApply == Apply.MultiValid.value) {
        // userData must be non-null on this path. takeIf turns an empty result into null, so a
        // multi-apply job with no similar jobs still goes to the delivery page.
        DistinctSimilarJobHelper(userData!!).getDistinctSimilarJobApi(jobDetailData.positionID, baseActivity)?.takeIf { it.isNotEmpty() }
    } else {
        null
    }

    dismissProgressView()

    if (multiApplyData == null) {
        gotoNextPage(
            DeliveryFragment.newInstance(
                DeliveryFragment.DeliveryFrom.OTHER,
                listOf(
                    jobDetailData.toDeliveryData()
                )
            )
        )
    } else {
        gotoNextPage(
            SimilarApplyFragment.newInstance(
                jobDetailData,
                multiApplyData
            )
        )
    }

}
