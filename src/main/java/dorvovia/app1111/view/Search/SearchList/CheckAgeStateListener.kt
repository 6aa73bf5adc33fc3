/*
 * Handles the age-check result for the job search list. For adults, the isCallApi flag picks one
 * of two paths. When it is true, the listener requests the resume match list through ApiManager,
 * with the fragment as the callback. Otherwise, for a recruiting job it checks the login token and
 * then opens either the delivery screen or the similar-apply screen. The progress view is shown
 * before each async step and dismissed before navigating, and underage results do nothing.
 */
package dorvovia.app1111.view.Search.SearchList

import androidx.lifecycle.lifecycleScope

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.Apply

import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.helper.DistinctSimilarJobHelper
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment

import kotlinx.coroutines.launch

class CheckAgeStateListener(
    private val isCallApi: Boolean?,
    private val fragment: JobSearchListFragment,
    private val jobDetailData: JobDetailData?,
) : OnCheckAgeStateListener {
    override fun adultState() {
        // isCallApi must be exactly true. A null or false value falls through to the job-detail
        // path.
        if (isCallApi == true) {
            fragment.showProgressView()
            ApiManager.getInstance().getResumeMatchList(
                ApiAction.API_JOB_ACTION_RESUME_MATCH,
                fragment.userId,
                fragment,
            )
        } else {
            // When jobDetailData is null or isRecruitFlag is false, nothing happens and no
            // progress view is shown.
            jobDetailData?.let { data ->
                if (data.isRecruitFlag) {
                    fragment.showProgressView()
                    fragment.checkToken(
                        fragment.userId,
                        fragment.userPwd,
                        object : LoginSuccessCallBack {
                            // The lookup runs in the fragment's lifecycleScope, so it is cancelled
                            // when the fragment is destroyed.
                            override fun OnLoginSuccess(userData: UserData?) {
                                fragment.lifecycleScope.launch {
                                    fragment.showProgressView()
                                    // Only multi-apply jobs look up similar jobs to offer
                                    val similarItems =
                                        if (data.isMultiApply == Apply.MultiValid.value) {
                                            // userData is forced non-null here, so a success
                                            // callback with null user data throws only for
                                            // multi-apply jobs. takeIf turns an empty result into
                                            // null.
                                            DistinctSimilarJobHelper(userData!!).getDistinctSimilarJobApi(
                                                data.positionID,
                                                fragment.baseActivity,
                                            )
                                                ?.takeIf { it.isNotEmpty() }
                                        } else {
                                            null
                                        }
                                    // The progress view is dismissed before either navigation
                                    // below, so both paths leave it hidden.
                                    fragment.dismissProgressView()
                                    (
                                        similarItems ?: run {
                                            // With no similar jobs, the user goes straight to
                                            // delivery with this single job. That covers
                                            // non-multi-apply jobs and null or empty results, and
                                            // return@launch skips the similar-apply screen.
                                            fragment.gotoNextPage(
                                                DeliveryFragment.newInstance(
                                                    DeliveryFragment.DeliveryFrom.OTHER,
                                                    listOf(data.toDeliveryData()),
                                                ),
                                            )
                                            return@launch
                                        }
                                    ).also {
                                        // Here the list is known to be non-empty and is passed
                                        // with the job.
                                        fragment.gotoNextPage(
                                            SimilarApplyFragment.newInstance(
                                                data,
                                                it,
                                            ),
                                        )
                                    }
                                }
                            }

                            // A failed token check still continues to the delivery screen with
                            // this job, after hiding progress.
                            override fun OnLoginFail() {
                                fragment.dismissProgressView()
                                fragment.gotoNextPage(
                                    DeliveryFragment.newInstance(
                                        DeliveryFragment.DeliveryFrom.OTHER,
                                        listOf(data.toDeliveryData()),
                                    ),
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    override fun underageState() {
        // Do nothing
    }
}
