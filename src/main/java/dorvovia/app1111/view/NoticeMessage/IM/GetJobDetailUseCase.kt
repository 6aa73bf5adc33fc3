/*
 * Fetches one job's detail from the API and returns it as a Result. A callback-based request is
 * turned into a suspend call, then invoke checks the response code and the returned company ID
 * before handing back the JobDetailData, logging any failure.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.function.connect.ResultHttpData

import core_lib.R

import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.prefs.UserPreference

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * 取得職缺詳情用例
 */
class GetJobDetailUseCase(
    private val apiManager: ApiManager,
    private val userPreference: UserPreference,
) {
    /**
     * Suspends until the ApiManager callback fires, then resumes with its ResultHttpData. The user
     * ID comes from UserPreference's static getUserData and is null when that returns null.
     */
    private suspend fun getApiJobDetail(
        jobId: String,
    ): ResultHttpData = suspendCoroutine { continuation ->
        val userId = UserPreference.getUserData()?.userID
        apiManager.getJobDetail(
            ApiAction.API_JOB_ACTION_JOB_DETAIL,
            jobId,
            userId,
            { data ->
                continuation.resume(data)
            },
            true

        )
    }

    suspend operator fun invoke(
        jobId: String,
    ): Result<JobDetailData?> = withContext(Dispatchers.IO) {
        // runCatching turns both exceptions thrown below into a failed Result instead of
        // propagating them, so callers must inspect the Result.
        val result = runCatching {
            val data = getApiJobDetail(
                jobId = jobId,
            )

            // Any code other than 200 fails with the translated network-error text.
            when (data.rtnCode) {
                200 -> {}
                else -> {
                    throw Exception(
                        LanguageHelper.INSTANCE.getTranslatedText(R.string.apply_networkErrorTryLater)
                    )
                }
            }

            // A rtnData that is not a JobDetailData casts to null. A null value or an empty
            // companyID both count as a missing job, so a successful Result always carries a
            // JobDetailData with a non-empty companyID.
            val jobDetail = (data.rtnData as? JobDetailData).also {
                if (it?.companyID.isNullOrEmpty()) {
                    throw JobNotFoundException()
                }
            }

            Timber.d("取得職缺詳情成功 - JobID: $jobId")
            jobDetail
        }

        result.onFailure { e ->
            Timber.e(e, "取得職缺詳情失敗 - JobID: $jobId")
        }
    }
}
