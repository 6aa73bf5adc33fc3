package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import androidx.lifecycle.lifecycleScope

import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData

import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.view.Application.DeliveryFragment

import kotlinx.coroutines.launch

/**
 * The age check before applying from the result list: only the adult branch acts. The token is
 * checked first, then onLoginSuccessJobInterview opens the similar-job apply or the delivery page;
 * a failed login still opens delivery of this job, as in the legacy list's CheckAgeStateListener.
 */
class JobInterviewedAction(
    private val fragment: JobSearchResultFragment,
    private val jobDetailData: JobDetailData,
) : OnCheckAgeStateListener {
    override fun adultState() {
        fragment.showProgressView()
        fragment.checkToken(
            fragment.userId,
            fragment.userPwd,
            object : LoginSuccessCallBack {
                override fun OnLoginSuccess(userData: UserData?) {
                    fragment.lifecycleScope.launch {
                        fragment.onLoginSuccessJobInterview(jobDetailData, userData)
                    }
                }

                override fun OnLoginFail() {
                    fragment.dismissProgressView()
                    fragment.gotoNextPage(
                        DeliveryFragment.newInstance(
                            DeliveryFragment.DeliveryFrom.OTHER,
                            listOf(jobDetailData.toDeliveryData()),
                        ),
                    )
                }
            },
        )
    }

    override fun underageState() {
        // Do nothing
    }
}
