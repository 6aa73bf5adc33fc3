/*
 * Loads one page of part-time job search results, logging the request payload first and then
 * choosing the extra-search or normal search call.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.search.JobVacanciesType

import dorvovia.app1111.R

/**
 * LoadSearchData
 *
 * @param isFirst
 * @return
 */
private suspend fun PartTimeHomeFragment.loadSearchData(isFirst: Boolean): ResultHttpData? {
    // A first load resets the shared searchPage to page 1 with size 20; otherwise its current
    // values are used unchanged, as nothing here advances them.
    if (isFirst) {
        PartTimeHomeFragment.searchPage.pageIndex = 1
        PartTimeHomeFragment.searchPage.pageSize = 20
    }
    val (pageIndex, pageSize) = PartTimeHomeFragment.searchPage
    // This is set before logging so the log and the request both carry the type.
    searchData.type = JobVacanciesType.PART_TIME.code
    callApiCatchLog(
        CatchLogEvent.API,
        R.string.event_job_home_api_find_job,
        searchData.toJSONObject().apply {
            put("pageSize", pageSize)
            put("page", pageIndex)
            put("userID", userId)
        }.toString(),
    )
    // Extra search sends the change-condition params instead of searchData.
    return if (isExtraSearchStart) {
        val map: MutableMap<String, Any> = changeConditionData.searchParams.toMutableMap()
        getSearchMoreData(map, pageIndex, pageSize)
    } else {
        getSearchData(searchData, pageIndex, pageSize, getUserData())
    }
}
