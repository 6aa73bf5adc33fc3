/*
 * Handles the result of the V5 work-experience fetch. Progress is dismissed first, whatever the
 * outcome. On success the data is stored on the fragment and all state is refreshed.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.ResultHttpData

import dorvovia.app1111.extension.handler

/**
 * 處理 V5 API 抓取工作經歷資料回傳結果
 *
 */
internal class FetchWorkExperienceResultHandler(
    private val fragment: ResumeExperienceFragment,
    private val result: ResultHttpData
) {
    fun handle() {
        fragment.dismissProgressView()
        result.handler(
            fragment.baseActivity,
            {
                // A response of another type stores null, and the refresh still runs.
                fragment.workExperienceData = result.rtnData as? WorkExperienceData
                fragment.refreshAllState()
            },
            { error("工作經歷資料抓取失敗") }
        )
    }
}
