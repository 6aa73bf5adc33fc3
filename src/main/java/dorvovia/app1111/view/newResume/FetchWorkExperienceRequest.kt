/*
 * Fetches the work-experience data for the fragment's resume through the V5 repository, using the
 * given user data. A separate handler deals with the result.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData

/**
 * 處理 V5 API 抓取工作經歷資料請求
 *
 */
internal class FetchWorkExperienceRequest(
    private val fragment: ResumeExperienceFragment,
    private val userData: UserData
) {
    suspend fun request(): ResultHttpData =
        fragment.v5ApiRepository.getWorkExperienceInfo(userData, fragment.resumeGuid)
}
